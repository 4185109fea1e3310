package unnamed;

import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target for loads whose result is handled by their RequestListener (for the editor's
 * background image, ImageLoadCallback): the resource is not used again here.
 */
public final class FallbackImage extends ResourceTarget {
    public final int kind;

    public FallbackImage(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value, Transition request) {
    }
}
