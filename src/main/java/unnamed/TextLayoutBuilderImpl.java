package unnamed;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

/**
 * Extends TextLayoutImpl and changes only how the text direction is set on the StaticLayout
 * builder.
 */
public class TextLayoutBuilderImpl extends TextLayoutImpl {
    // Uses the view's own text direction heuristic, read reflectively, falling back to FIRSTSTRONG_LTR
    @Override
    public void configureTextDirection(StaticLayout.Builder builder, TextView textView) {
        WebCompatHelper.setTextDirection(builder, (TextDirectionHeuristic) ReflectionUtils.invokeOrDefault(textView, "getTextDirectionHeuristic", TextDirectionHeuristics.FIRSTSTRONG_LTR));
    }
}
