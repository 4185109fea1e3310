package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeAlphaAnimation extends Animation {

    public final SwipeRefreshLayout refreshLayout;
    public final int startAlpha;
    public final int endAlpha;


    public SwipeAlphaAnimation(SwipeRefreshLayout refreshLayout, int startAlpha, int endAlpha) {
        this.refreshLayout = refreshLayout;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        ProgressDrawable _mProgress = refreshLayout.H;
        int l = this.startAlpha;
        // Linear interpolation between startAlpha and endAlpha. For example, start 76, end 255 and
        // time 0.5 give 76 + 179 × 0.5 = 165.5, which the cast truncates to 165.
        _mProgress.setAlpha((int) (l + ((this.endAlpha - l) * interpolatedTime)));
    }
}
