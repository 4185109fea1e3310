package unnamed;

import com.bumptech.glide.request.transition.Transition;

/**
 * Glide's image transition under the app's name (the shape of
 * com.bumptech.glide.request.transition.Transition): moves a target from the image it shows to a
 * newly loaded one. matches returns true when it set the new image itself (a cross-fade), false
 * when the target should simply set it (no transition).
 */
public interface Matcher2 {
    boolean matches(Object current, Transition.ViewAdapter matchContext);
}
