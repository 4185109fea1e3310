/*
 * Turns billing enum constants into small case numbers for switch statements. Each table is sized
 * to its enum's value count and indexed by ordinal. Listed constants get 1, 2, and so on in the
 * order written, and any constant not listed stays 0.
 */
package unnamed;

// Ordinal lookup tables for switches over the billing enums.
public abstract class BillingSwitchMaps {
    public static final int[] $SwitchMap$unnamed$PlanType = new int[PlanType.values().length];
    public static final int[] $SwitchMap$unnamed$BillingRequestType;

    static {
        try {
            $SwitchMap$unnamed$PlanType[PlanType.BASE_PLAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PlanType[PlanType.OFFER_PLAN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$BillingRequestType = new int[BillingRequestType.values().length];
        try {
            $SwitchMap$unnamed$BillingRequestType[BillingRequestType.QUERY_INVENTORY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$BillingRequestType[BillingRequestType.QUERY_PURCHASE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$BillingRequestType[BillingRequestType.PURCHASE_FLOW_IN_APP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$BillingRequestType[BillingRequestType.PURCHASE_FLOW_SUBS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
