/*
 * A Kotlin no-argument function that, when invoked, sets the view's background to the drawable the
 * GradientDrawer holds at that moment and returns Sentinel.INSTANCE.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.functions.Function0;

public final class SetBackgroundLambda extends FunctionImpl implements Function0 {

    final View view;
    final GradientDrawer gradientDrawer;

    public SetBackgroundLambda(final View view, final GradientDrawer gradientDrawer) {
        super(0);
        this.view = view;
        this.gradientDrawer = gradientDrawer;
    }

    @Override
    public Object invoke() {
        applyBackground();
        return Sentinel.INSTANCE;
    }

    public final void applyBackground() {
        view.setBackgroundDrawable(gradientDrawer.drawable);
    }
}
