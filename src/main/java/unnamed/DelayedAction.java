package unnamed;

import com.ui.activity.EditActivity;

/**
 * A small piece of work posted with a delay (or to the UI thread) by a screen. target is the
 * screen that posted it and kind picks the work; kinds are numbered per screen.
 * EditActivity: 0 and 1 download the template's resource zip after the storage step, 2 enables
 * the Edit button again after a tap disabled it. EditorFragment: 0 enables the save button again,
 * 1 the guide button, 2 lets the music tool open the audio picker again. PremiumBottomSheet: 0 (1 s after its view is built) starts the purchase
 * button's shimmer, 1 shows the subscription prices and offers again, 2 (once the products are
 * verified) shows the prices of what the sheet sells.
 */
public final class DelayedAction implements Runnable {

    public final Object target;
    public final int kind;

    public DelayedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.target instanceof EditActivity) {
            EditActivity activity = (EditActivity) this.target;
            switch (this.kind) {
                case 0:
                case 1:
                    activity.downloadResourceZip(activity.sampleZipFile);
                    return;
                case 2:
                    if (activity.editButton != null) {
                        activity.editButton.setEnabled(true);
                    }
                    return;
                default:
                    return;
            }
        }
        if (this.target instanceof PremiumBottomSheet) {
            PremiumBottomSheet sheet = (PremiumBottomSheet) this.target;
            if (!AppUtils.isActivityAlive(sheet.activity) || !sheet.isAdded()) {
                return;
            }
            switch (this.kind) {
                case 0:
                    if (sheet.shimmerView != null) {
                        sheet.shimmerView.startShimmer();
                    }
                    return;
                case 1:
                    sheet.updateSubsPriceByCurrency("offerTask() \n> ");
                    return;
                case 2:
                    if (sheet.purchaseTypeSetting.equals(sheet.inAppType) || sheet.purchaseTypeSetting.equals(sheet.bothType)) {
                        sheet.updateInAppPriceByCurrency(" onProductDetailsResponse() \n> ");
                    }
                    if (sheet.purchaseTypeSetting.equals(sheet.subsType) || sheet.purchaseTypeSetting.equals(sheet.bothType)) {
                        sheet.updateSubsPriceByCurrency(" onProductDetailsResponse() \n> ");
                    }
                    return;
                default:
                    return;
            }
        }
        if (this.target instanceof EditorFragment) {
            EditorFragment fragment = (EditorFragment) this.target;
            switch (this.kind) {
                case 0:
                    if (fragment.deleteImage != null) {
                        fragment.deleteImage.setEnabled(true);
                    }
                    return;
                case 1:
                    if (fragment.duplicateImage != null) {
                        fragment.duplicateImage.setEnabled(true);
                    }
                    return;
                case 2:
                    fragment.pendingCatalogLoad = true;
                    return;
                default:
                    return;
            }
        }
    }
}
