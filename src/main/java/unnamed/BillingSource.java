package unnamed;

/**
 * What started a billing request. It is passed back with every BillingListener callback, so the
 * screen can tell a sync at app start or on resume from a restore or a purchase it launched.
 * AUTO_SYNC_BY_PLAYSTORE marks purchase updates that Google Play sends on its own.
 */
public enum BillingSource {
    INITIAL_SYNC,
    AUTO_SYNC,
    AUTO_SYNC_BY_PLAYSTORE,
    RESTORE,
    PURCHASE_IN_APP,
    PURCHASE_SUBS
}
