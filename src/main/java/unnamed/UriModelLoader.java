/*
 * Decides whether a model can be loaded and builds the load result for it. canHandle accepts only
 * Uris with the file, content or android.resource scheme. transform wraps the Uri in a DM and
 * pairs it with a loader from the injected UriImageLoader.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UriModelLoader implements BitmapTransformer {
   public static final Set ALLOWED_SCHEMES;
   public final UriImageLoader urlMapper;

   static {
      // The set is unmodifiable, so the accepted schemes cannot change at runtime.
      ALLOWED_SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(new String[]{"file","content","android.resource"})));
   }

   public UriModelLoader(UriImageLoader urlMapper) {
      this.urlMapper = urlMapper;
   }

   @Override
   public final boolean canHandle(Object model) {
      // The model must be a Uri; any other type throws ClassCastException here.
      Uri uri = (Uri)model;
      // A Uri without a scheme gives null from getScheme, which is not in the set, so it is
      // rejected.
      return ALLOWED_SCHEMES.contains(uri.getScheme());
   }

   @Override
   public final CC transform(Object model, int width, int height, DN options) {
      Uri uri = (Uri)model;
      return new CC(new DM(uri), this.urlMapper.newLoader(uri));
   }
}
