package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.ProductDetails;

import java.util.Currency;
import java.util.List;

/**
 * Price helpers of the purchase sheet (PremiumBottomSheet): the base-plan price of a subscription
 * from the product details BillingManager loaded, the currency symbol of a price, and the discount
 * of a longer plan (or the one-time product) against the same time bought in the base plan.
 * Plan numbers as the sheet uses them: 5 weekly, 1 monthly, 2 six months, 3 twelve months.
 */
public final class PriceUtils {

    public static final String TAG = "PriceUtils";

    /** Weeks in a month, in six months and in a year. */
    public static final double WEEKS_PER_MONTH = 4.34524;
    public static final double WEEKS_PER_SIX_MONTHS = 26.0715;
    public static final double WEEKS_PER_YEAR = 52.14288;

    private PriceUtils() {
    }

    /** The store's formatted price, or the sheet's default text while there is none. */
    public static String getPriceOrDefault(String defaultPrice, String formattedPrice) {
        if (formattedPrice == null || formattedPrice.isEmpty()) {
            return defaultPrice;
        }
        return formattedPrice;
    }

    /**
     * The first pricing phase of the subscription's base plan (its offer without an offer id), or
     * null when the product details of productId are not loaded. log is the sheet's trace of the
     * calls that led here.
     */
    public static ProductDetails.PricingPhase getSubscriptionPrice(Context context, String productId, String log) {
        ProductDetails details = BillingManager.getInstance().productDetailsMap.get(productId);
        if (details == null || details.getSubscriptionOfferDetails() == null) {
            if (BillingManager.getInstance().isProductDetailsQueried()) {
                Log.w(TAG, log + "> getSubscriptionPrice() \n > Product Id:" + productId + "\n");
            }
            return null;
        }
        for (ProductDetails.SubscriptionOfferDetails offer : details.getSubscriptionOfferDetails()) {
            if (offer.getOfferId() == null) {
                List<ProductDetails.PricingPhase> phases = offer.getPricingPhases().getPricingPhaseList();
                if (!phases.isEmpty()) {
                    return phases.get(0);
                }
            }
        }
        Log.w(TAG, log + "> getSubscriptionPrice() no base plan \n > Product Details:" + details + "\n");
        return null;
    }

    /** The symbol of the price's currency, or defaultSymbol when the code is unknown. */
    public static String getCurrencySymbol(ProductDetails.PricingPhase price, String defaultSymbol) {
        try {
            return Currency.getInstance(price.getPriceCurrencyCode()).getSymbol();
        } catch (IllegalArgumentException | NullPointerException e) {
            return defaultSymbol;
        }
    }

    /** Percent saved by paying priceMicros instead of fullPriceMicros; 0 when nothing is saved. */
    public static int getDiscountPercent(long fullPriceMicros, long priceMicros) {
        if (fullPriceMicros <= 0 || priceMicros >= fullPriceMicros) {
            return 0;
        }
        return (int) ((fullPriceMicros - priceMicros) * 100 / fullPriceMicros);
    }

    /**
     * Percent saved by the plan (price planPriceMicros) against buying its length in the base plan
     * (price basePriceMicros).
     */
    public static int getPlanDiscountPercent(int basePlan, int plan, long basePriceMicros, long planPriceMicros) {
        double units = getPlanLength(plan, basePlan);
        return getDiscountPercent((long) (basePriceMicros * units), planPriceMicros);
    }

    /** How many base plans make one plan: e.g. six months are 26.07 weeks or 6 months. */
    public static double getPlanLength(int plan, int basePlan) {
        return weeksOf(plan) / weeksOf(basePlan);
    }

    public static double weeksOf(int plan) {
        switch (plan) {
            case 1:
                return WEEKS_PER_MONTH;
            case 2:
                return WEEKS_PER_SIX_MONTHS;
            case 3:
                return WEEKS_PER_YEAR;
            default:
                return 1.0;
        }
    }
}
