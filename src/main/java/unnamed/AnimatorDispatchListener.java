/*
 * One animator listener whose reaction is picked by kind, which also fixes the type the target is
 * cast to: 0 an ActionBarOverlayLayout, 1 an AnimatedDrawable, 2 an EditorFragment, 3 an
 * AnimatedViewState, and any other an androidx Transition. The animator calls the overridden
 * hooks. Each hook switches on kind and either updates the target or falls back to the adapter's
 * empty default. A kind paired with the wrong target type fails with a ClassCastException at the
 * first hook that casts it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.Player;

import java.util.ArrayList;

public final class AnimatorDispatchListener extends AnimatorListenerAdapter {
    /**
     * Set at construction and never changed; it must match the target's type as listed for each
     * hook.
     */
    public final int kind;
    public final Object target;

    public AnimatorDispatchListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                // Cancel and end reset the same two overlay fields: the animator reference goes to
                // null and the fling flag to false. Either way of finishing therefore leaves the
                // overlay in one state.
                CommonUtils.setLibraryField(actionBarOverlayLayout, "mCurrentActionBarTopAnimator", null);
                CommonUtils.setLibraryField(actionBarOverlayLayout, "mAnimatingForFling", false);
                return;
            case 2:
                super.onAnimationCancel(animator);
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                CommonUtils.setLibraryField(actionBarOverlayLayout, "mCurrentActionBarTopAnimator", null);
                CommonUtils.setLibraryField(actionBarOverlayLayout, "mAnimatingForFling", false);
                return;
            case 1:
                AnimatedDrawable drawable = (AnimatedDrawable) this.target;
                // The callbacks are copied before the loop, so a callback that adds or removes
                // callbacks during its own call does not change the list being walked.
                ArrayList arrayList = new ArrayList(drawable.callbacks);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback) arrayList.get(i)).onAnimationEnd(drawable);
                }
                return;
            case 2:
                super.onAnimationEnd(animator);
                EditorFragment editorFragment = (EditorFragment) this.target;
                // The player is paused only when the fragment has saved state and a player exists;
                // otherwise ending does nothing beyond the adapter call.
                if (editorFragment.hasSavedState) {
                    Player player = editorFragment.player;
                    if (player != null) {
                        player.pause();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                AnimatedViewState state = (AnimatedViewState) this.target;
                // Resets the value to 0 and asks the view, when present, to redraw with it.
                state.animationValue = 0.0f;
                View view = state.targetView;
                if (view != null) {
                    view.invalidate();
                    return;
                }
                return;
            default:
                // Ends the transition, then detaches this listener so a later run of the same
                // animator does not end it again.
                CommonUtils.callLibrary((androidx.transition.Transition) this.target, "end");
                animator.removeListener(this);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorPauseListener
    public void onAnimationPause(Animator animator) {
        switch (this.kind) {
            case 2:
                super.onAnimationPause(animator);
                return;
            default:
                super.onAnimationPause(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 2:
                super.onAnimationRepeat(animator);
                EditorFragment editorFragment = (EditorFragment) this.target;
                // Each repeat restarts playback and reapplies the audio repeat flag from the
                // current audio data, if there is any.
                editorFragment.restartPlayback();
                AudioJson audioJson = editorFragment.audioData;
                if (audioJson != null) {
                    editorFragment.setAudioRepeat(audioJson.isAudioRepeat(), false);
                    return;
                }
                return;
            default:
                super.onAnimationRepeat(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorPauseListener
    public void onAnimationResume(Animator animator) {
        switch (this.kind) {
            case 2:
                super.onAnimationResume(animator);
                return;
            default:
                super.onAnimationResume(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 1:
                AnimatedDrawable drawable = (AnimatedDrawable) this.target;
                // Copied for the same reason as in onAnimationEnd.
                ArrayList arrayList = new ArrayList(drawable.callbacks);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback) arrayList.get(i)).onAnimationStart(drawable);
                }
                return;
            case 2:
                super.onAnimationStart(animator);
                animator.isRunning();
                EditorFragment editorFragment = (EditorFragment) this.target;
                AudioJson audioJson = editorFragment.audioData;
                if (audioJson != null) {
                    editorFragment.setAudioRepeat(audioJson.isAudioRepeat(), false);
                }
                // Nothing is shown while the fragment is loading, and the label keeps its previous
                // text.
                if (!editorFragment.isLoading) {
                    TextView durationText = editorFragment.durationText;
                    LottieAnimationView lottieView = editorFragment.lottieView;
                    double duration;
                    if (lottieView != null) {
                        float speed = Math.abs(lottieView.getSpeed());
                        // Seconds are milliseconds divided by the absolute speed and then by 1000,
                        // so reverse playback counts like forward: 6000 ms at speed -2 gives 3.0,
                        // shown as formatTime(3). With no Lottie view the label shows
                        // formatTime(0).
                        duration = lottieView.getDuration() / speed / 1000.0;
                        Math.round(lottieView.getProgress() * 100.0);
                    } else {
                        duration = 0.0;
                    }
                    // The double is truncated toward zero before formatting, so 2.9 seconds shows
                    // as 2.
                    durationText.setText(FileUtils2.formatTime((int) duration));
                    return;
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
