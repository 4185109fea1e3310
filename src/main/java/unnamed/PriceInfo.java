/*
 * Reads a billing price JSON object into a currency code, formatted price text and an amount in
 * micros. A missing key leaves optString's empty string or optLong's zero instead of throwing.
 */
package unnamed;

import org.json.JSONObject;

public final class PriceInfo {
    public final String currencyCode;
    public final String formattedPrice;
    public final long amountMicros;

    public PriceInfo(JSONObject priceInfo) {
        priceInfo.optString("billingPeriod");
        currencyCode = priceInfo.optString("priceCurrencyCode");
        formattedPrice = priceInfo.optString("formattedPrice");
        amountMicros = priceInfo.optLong("priceAmountMicros");
        priceInfo.optInt("recurrenceMode");
        priceInfo.optInt("billingCycleCount");
    }
}
