package unnamed;

import android.view.View;

/**
 * Click listener on the parts of a home native card that NativeAdManager fills from one of the
 * app's own advertise items: opens the item's link and records the click.
 */
public final class NativeAdClickListener implements View.OnClickListener {
    public final NativeAdManager manager;
    public final Integer adsId;
    public final String url;

    public NativeAdClickListener(NativeAdManager manager, Integer adsId, String url) {
        this.manager = manager;
        this.adsId = adsId;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        // Needs an ads id and a URL longer than one character, like the app's other advert clicks.
        if (adsId == null || url == null || url.length() <= 1) {
            return;
        }
        ActivityValidator.openUrl(manager.activity, url);
        InHouseAdManager.getInstance().trackAdClick(adsId, 7, true);
    }
}
