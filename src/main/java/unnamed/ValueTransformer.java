package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * Turns a decoded image resource into the resource type that was asked for.
 */
public interface ValueTransformer {
    Resource apply(Resource resource, Options options);
}
