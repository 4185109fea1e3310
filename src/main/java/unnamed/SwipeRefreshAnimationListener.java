/*
 * Animation listener for a SwipeRefreshLayout, where kind selects what happens when an animation
 * ends; start and repeat events do nothing. Kind 0 runs its own end branch. Every other kind
 * replaces the circle view B's animation with a 150 ms SwipeRefreshScaleAnimation.
 */
package unnamed;

import android.view.animation.Animation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimationListener implements Animation.AnimationListener {
    public final int kind;
    public final SwipeRefreshLayout layout;

    public SwipeRefreshAnimationListener(SwipeRefreshLayout swipeRefreshLayout, int kind) {
        this.kind = kind;
        this.layout = swipeRefreshLayout;
    }

    private final void ignoreRepeat(Animation animation) {
    }

    private final void ignoreStart(Animation animation) {
    }

    private final void ignoreEnd(Animation animation) {
    }

    private final void ignoreAnimation(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.kind) {
            case 0:
                SwipeRefreshLayout swipeRefreshLayout = this.layout;
                // When c is false, the listener only calls f() and returns, skipping the steps
                // below.
                if (!swipeRefreshLayout.c) {
                    swipeRefreshLayout.f();
                    return;
                }
                // Otherwise H gets alpha 255 and is started. b.onRefresh() runs only when M is set
                // and b is non-null, and u records the current top of B.
                swipeRefreshLayout.H.setAlpha(255);
                swipeRefreshLayout.H.start();
                if (swipeRefreshLayout.M && swipeRefreshLayout.b != null) {
                    swipeRefreshLayout.b.onRefresh();
                }
                swipeRefreshLayout.u = swipeRefreshLayout.B.getTop();
                return;
            default:
                SwipeRefreshLayout swipeRefreshLayout2 = this.layout;
                swipeRefreshLayout2.J = new SwipeRefreshScaleAnimation(swipeRefreshLayout2, 1);
                swipeRefreshLayout2.J.setDuration(150L);
                RefreshCircleView circleView = swipeRefreshLayout2.B;
                // The view's listener field is cleared and its running animation stopped before
                // the new scale animation, built with argument 1, is started on it.
                circleView.animationListener = null;
                circleView.clearAnimation();
                swipeRefreshLayout2.B.startAnimation(swipeRefreshLayout2.J);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (this.kind) {
        }
        return;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.kind) {
        }
        return;
    }
}
