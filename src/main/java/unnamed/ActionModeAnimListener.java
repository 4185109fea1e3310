/*
 * Ends the show or hide animation of an action-mode container on a DecorActionBar host, and the
 * phase chosen at construction decides the cleanup. Phase 0 resets any content translation, hides
 * the container, clears the running animation, runs a deferred destroy callback once and asks the
 * overlay layout to reapply insets. Every other phase only clears the running animation and
 * requests a new layout of the container.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.util.WeakHashMap;

public final class ActionModeAnimListener extends AnimationListenerBase {
    public final int phase;
    public final DecorActionBar host;

    public ActionModeAnimListener(final DecorActionBar host, final int phase) {
        super();
        this.phase = phase;
        this.host = host;
    }

    @Override
    public final void onAnimationEnd() {
        final DecorActionBar host = this.host;
        // Phase 0 is the hiding path. Any other value, such as 1, takes the default branch.
        switch (this.phase) {
            case 0: {
                if (host.contentAnimationsEnabled) {
                    final View contentView = host.contentView;
                    if (contentView != null) {
                        contentView.setTranslationY(0.0f);
                        host.containerView.setTranslationY(0.0f);
                    }
                }
                host.containerView.setVisibility(View.GONE);
                host.containerView.setTransitioning(false);
                host.currentAnimation = null;
                final ActionModeCallback callback = host.deferredModeCallback;
                if (callback != null) {
                    callback.onDestroyActionMode(host.deferredMode);
                    // Both deferred fields are cleared after the call so the callback cannot fire
                    // again on a later animation end.
                    host.deferredMode = null;
                    host.deferredModeCallback = null;
                }
                final ActionBarOverlayLayout overlay = host.overlayLayout;
                if (overlay != null) {
                    final WeakHashMap animatorMap = ViewCompatState.animatorMap;
                    ViewCompatHelper.requestApplyInsets((View)overlay);
                }
                return;
            }
            default: {
                host.currentAnimation = null;
                host.containerView.requestLayout();
                return;
            }
        }
    }
}
