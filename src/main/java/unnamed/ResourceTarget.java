package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target whose loaded resource goes to accept. Clearing the load does nothing: the
 * resource was already handed on.
 */
public abstract class ResourceTarget extends CustomTarget<Object> {

    public abstract void accept(Object value, Transition request);

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        accept(resource, transition);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
