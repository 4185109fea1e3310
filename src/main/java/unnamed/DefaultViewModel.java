package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The plain view model a factory hands out for any class it has no special view model for.
 */
public final class DefaultViewModel extends ViewModel {
}
