/*
 * Handles a finished image load and chooses its work by kind. Kinds 0 and 1 cast target to a
 * BannerSyncManager and payload to an AppItem, mark the banner or logo as cached in memory, and
 * save that on a background task. Any other kind casts target to an EditorFragment and value to a
 * Bitmap, fits the bitmap inside the fragment's scaleLayer, gives it to the Lottie view under the
 * layer's asset id, and then saves the project. These casts run outside the try blocks, so a
 * mismatched kind throws ClassCastException to the caller.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import com.airbnb.lottie.LottieAnimationView;

import java.io.Serializable;

public final class ImageResultHandler extends ResourceTarget {
    public final int kind;
    public final Object target;
    public final Serializable payload;

    public ImageResultHandler(Object target, Serializable payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void accept(Object value, com.bumptech.glide.request.transition.Transition request) {
        switch (this.kind) {
            case 0: {
                Drawable drawable = (Drawable) value;
                AppItem data = (AppItem) this.payload;
                KeyboardUtils.hideKeyboard();
                try {
                    // The flag is set on the in-memory item first, and stays unsaved when database
                    // is null. CacheFlagUpdateTask runs on AsyncTask's shared executor with mode 0
                    // for the banner flag, and any failure here is only printed.
                    data.setIsBannerCache(1);
                    DatabaseHelperHolder database = ((BannerSyncManager) this.target).database;
                    if (database != null) {
                        AsyncTask.execute(new CacheFlagUpdateTask(database, data, 0));
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                break;
            }
            case 1: {
                Drawable drawable = (Drawable) value;
                AppItem data = (AppItem) this.payload;
                KeyboardUtils.hideKeyboard();
                try {
                    // Same steps as kind 0, but for the logo flag, with mode 1 passed to
                    // CacheFlagUpdateTask.
                    data.setIsLogoCache(1);
                    DatabaseHelperHolder database = ((BannerSyncManager) this.target).database;
                    if (database != null) {
                        AsyncTask.execute(new CacheFlagUpdateTask(database, data, 1));
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                break;
            }
            default: {
                Bitmap resource = (Bitmap) value;
                EditorFragment self = (EditorFragment) this.target;
                try {
                    int height = resource.getHeight();
                    int width = resource.getWidth();
                    int containerWidth = self.scaleLayer.getWidth();
                    int containerHeight = self.scaleLayer.getHeight();
                    // Fit the longer side of the bitmap to the container (integer arithmetic)
                    float fitWidth;
                    float fitHeight;
                    // Example: a 300x400 bitmap in a 200x400 layer takes the else branch and gives
                    // fitWidth 300*400/400 = 300 and fitHeight 400. A 0x0 bitmap also takes the
                    // else branch and divides by zero; the Throwable handler catches the error, so
                    // nothing is drawn or saved.
                    if (width > height) {
                        fitWidth = containerWidth;
                        fitHeight = height * containerWidth / width;
                    } else {
                        fitWidth = width * containerHeight / height;
                        fitHeight = containerHeight;
                    }
                    float scaledWidth = containerWidth;
                    float scaledHeight;
                    // Shrinks to the layer width while keeping the aspect ratio. In the 300x400
                    // example, 300 is greater than 200, so the size becomes 200 by 400*200/300 =
                    // 266.67. At most one of the two clamps can run, because each fitting branch
                    // has already set one side to the layer size.
                    if (fitWidth > scaledWidth) {
                        scaledHeight = fitHeight * scaledWidth / fitWidth;
                    } else {
                        scaledHeight = fitHeight;
                        scaledWidth = fitWidth;
                    }
                    float maxHeight = containerHeight;
                    // Shrinks to the layer height: a 400x300 bitmap in a 400x200 layer fits as
                    // 400x300 and ends here as 266.67x200.
                    if (fitHeight > maxHeight) {
                        scaledWidth = fitWidth * maxHeight / fitHeight;
                        scaledHeight = maxHeight;
                    }
                    self.scaleLayer.setOriginalImageName((String) this.payload);
                    StickerJson scaleLayerItem = self.scaleLayer;
                    if (scaleLayerItem != null) {
                        if (scaleLayerItem.isStickerVisible()) {
                            // The (int) casts truncate the sizes, so 266.67 becomes 266. The
                            // scaled bitmap goes through fitBitmapToSize at the full layer size,
                            // and is used directly only when that call returns null.
                            Bitmap scaled = Bitmap.createScaledBitmap(resource, (int) scaledWidth, (int) scaledHeight, true);
                            Bitmap resized = EditorFragment.fitBitmapToSize(self, scaled, self.scaleLayer.getWidth(), self.scaleLayer.getHeight());
                            if (resized != null) {
                                LottieAnimationView lottieView = self.lottieView;
                                if (lottieView != null) {
                                    self.scaleLayer.getAssetId();
                                    lottieView.updateBitmap(self.scaleLayer.getAssetId(), resized);
                                }
                            } else if (scaled != null) {
                                LottieAnimationView lottieView2 = self.lottieView;
                                if (lottieView2 != null) {
                                    lottieView2.updateBitmap(self.scaleLayer.getAssetId(), scaled);
                                }
                            }
                        } else {
                            // A hidden layer gets a 10x10 ARGB_8888 bitmap in place of the image.
                            // It is created once and kept in the fragment's overlayBitmap for
                            // later calls.
                            LottieAnimationView animationView = self.lottieView;
                            if (animationView != null) {
                                if (self.overlayBitmap == null) {
                                    self.overlayBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
                                }
                                if (self.overlayBitmap != null) {
                                    animationView.updateBitmap(self.scaleLayer.getAssetId(), self.overlayBitmap);
                                }
                            }
                        }
                    }
                    // Runs after either branch, but is skipped when any step above throws.
                    self.saveProject("");
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                break;
            }
        }
    }
}
