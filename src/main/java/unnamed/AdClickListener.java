/*
 * When tapped, opens the landing url of the ad at a fixed adapter position and then reports the
 * click with count 1. If no app can handle the url, it shows a long toast. Both switch branches do
 * the same work. Mode 0 first requires the adapter's ad list to be non-null and non-empty, while
 * any other mode checks only the ad's id and url.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.view.View;
import android.widget.Toast;

/** Click listener for an ad item: opens its url and records the click. */
public final class AdClickListener implements View.OnClickListener {
  public final int mode;
  public final AdBannerAdapter adapter;
  public final int position;

  public AdClickListener(AdBannerAdapter adapter, int position, int mode) {
    this.mode = mode;
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    switch (this.mode) {
        case 0:
            // Passes only when adList is non-null and holds at least one item, so an empty list
            // skips both the open and the tracking.
            if ((adapter.adList != null && (adapter.adList == null || adapter.adList.size() != 0))) {
                // The url must be longer than one character, so an empty or one-letter url is
                // ignored and the click is not tracked.
                if (adapter.adList != null && adapter.adList.get(position) != null && adapter.adList.get(position).getAdsId() != null
                    && adapter.adList.get(position).getUrl() != null && adapter.adList.get(position).getUrl().length() > 1) {

                    try {
                        ActivityValidator.openUrl(adapter.context, adapter.adList.get(position).getUrl());
                    } catch (ActivityNotFoundException anfe) {
                        Toast.makeText(adapter.context, com.calnodor.animation.video.maker.R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                    }

                    // Tracking runs after the try block, so the click is counted even when no app
                    // could open the url.
                    InHouseAdManager.getInstance().trackAdClick(adapter.adList.get(position).getAdsId(), 1, true);
                }
            }
            break;
      default:
        if (adapter.adList.get(position).getAdsId() != null && adapter.adList.get(position).getUrl() != null && adapter.adList.get(position).getUrl().length() > 1) {

          try {
            ActivityValidator.openUrl(adapter.context, adapter.adList.get(position).getUrl());
          } catch (ActivityNotFoundException anfe) {
            Toast.makeText(adapter.context, com.calnodor.animation.video.maker.R.string.err_no_app_found, Toast.LENGTH_LONG).show();
          }

          InHouseAdManager.getInstance().trackAdClick(adapter.adList.get(position).getAdsId(), 1, true);
        }
        break;
    }
  }
}
