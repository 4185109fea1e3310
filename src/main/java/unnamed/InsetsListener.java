package unnamed;

import androidx.core.view.OnApplyWindowInsetsListener;

/**
 * Applies the window insets (status and navigation bars, keyboard) to the view it is set on.
 */
public interface InsetsListener extends OnApplyWindowInsetsListener {
}
