package unnamed;

import com.android.billingclient.api.Purchase;
import com.ui.activity.NEWBusinessCardMainActivity;

import java.util.List;

/**
 * Main-thread end of a product-details query made from the home screen (kind 3). The home screen
 * shows no prices, so it only records in the billing log how many products came back, unless
 * the screen has gone in the meantime.
 * Kind 7 is the same step for the purchase sheet (PremiumBottomSheet): the purchases BillingManager
 * reported decide whether the sheet shows the user as premium (one-time product or subscription)
 * or not; the flag is the sheet's applyDefault for an unpaid user.
 */
public final class ProductDetailsTask implements Runnable {
    public final NEWBusinessCardMainActivity activity;
    public final PremiumBottomSheet sheet;
    public final List products;
    public final BillingSource source;
    public final int kind;
    public final boolean fromRestore;

    public ProductDetailsTask(NEWBusinessCardMainActivity activity, List products, BillingSource source, int kind, boolean fromRestore) {
        this.activity = activity;
        this.sheet = null;
        this.products = products;
        this.source = source;
        this.kind = kind;
        this.fromRestore = fromRestore;
    }

    public ProductDetailsTask(PremiumBottomSheet sheet, List purchases, BillingSource source, int kind, boolean applyDefault) {
        this.activity = null;
        this.sheet = sheet;
        this.products = purchases;
        this.source = source;
        this.kind = kind;
        this.fromRestore = applyDefault;
    }

    @Override
    public void run() {
        if (this.kind == 7) {
            showSheetPurchases();
            return;
        }
        if (!AppUtils.isActivityAlive(this.activity)) {
            return;
        }
        int count = this.products == null ? 0 : this.products.size();
        AppUtils.logBillingState(this.activity, "HOME_SCREEN", "onProductDetailsLoaded() products: " + count + " \n");
    }

    /**
     * Kind 7: a purchased ad-free product makes the user premium for life, any other purchased
     * product of the app is a subscription; with none the sheet shows the plans to buy.
     */
    public void showSheetPurchases() {
        PremiumBottomSheet sheet = this.sheet;
        if (!AppUtils.isActivityAlive(sheet.activity) || !sheet.isAdded()) {
            return;
        }
        Purchase subscription = null;
        if (this.products != null) {
            for (Purchase purchase : (List<Purchase>) this.products) {
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                    continue;
                }
                if (purchase.getProducts().contains(sheet.adFreeProductId)) {
                    sheet.userHasPurchased(purchase, true, this.source);
                    sheet.refreshHostScreens();
                    return;
                }
                subscription = purchase;
            }
        }
        if (subscription != null) {
            sheet.userHasPurchased(subscription, false, this.source);
        } else {
            sheet.userHasNotPurchase(this.fromRestore, this.source, "onPurchasesUpdated() \n");
        }
        sheet.refreshHostScreens();
    }
}
