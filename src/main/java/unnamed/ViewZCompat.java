/*
 * Sets a view's Z through ViewSetterApi, except on API 28, which uses the base class. Once that
 * method is found missing, useNative stays false and later calls do nothing.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public class ViewZCompat extends ViewCompatBase {
    public static boolean useNative = true;

    public ViewZCompat(int i) {
        super(i);
    }

    @Override
    public void setZ(View view, int translation) {
        if (Build.VERSION.SDK_INT == 28) {
            super.setZ(view, translation);
        } else if (useNative) {
            try {
                ViewSetterApi.setZ(view, translation);
            } catch (NoSuchMethodError unused) {
                useNative = false;
            }
        }
    }
}
