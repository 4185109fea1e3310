package unnamed;

/**
 * The kind of request BillingManager runs once the billing client is connected: the product
 * details (inventory), the user's purchases, or a purchase flow for a one-time product or a
 * subscription.
 */
public enum BillingAction {
    QUERY_INVENTORY,
    QUERY_PURCHASE,
    PURCHASE_FLOW_IN_APP,
    PURCHASE_FLOW_SUBS
}
