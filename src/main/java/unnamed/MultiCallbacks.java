package unnamed;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

/**
 * Callbacks whose answer is to do nothing beyond closing what they were handed. The kind names the
 * place: 9 the "my animation" message dialog, 10 "not now" in the rating dialog, 11 / 29 the
 * purchase sheet's close, 17 the shared instance used by the colour-picker loaders, 27 Dexter's
 * permission-request errors (printed), 28 the gradient list loader.
 */
public final class MultiCallbacks implements MenuCloseListener, PermissionRequestErrorListener, RateDialogListener, StringConsumer {
    public static MultiCallbacks instance;

    /** The preset gradients JSON (obColorPickerGradientColors.json) read by the gradient list loader (kind 28). */
    public static String gradientColorsJson;

    public final int kind;

    public MultiCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onError(DexterError error) {
        System.err.println("Dexter permission request error: " + error);
    }

    @Override
    public final void setData(String str) {
        gradientColorsJson = str;
    }

    @Override
    public final void onRateClicked(RatingDialog dialog) {
        dialog.dismiss();
    }
}
