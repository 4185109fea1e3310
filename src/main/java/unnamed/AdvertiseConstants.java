package unnamed;

/**
 * Constant of the in-house advert response handling (AdvertiseResponseListener reads it into a
 * local it does not use further): the advert type, 0 for the app adverts of the link list.
 */
public final class AdvertiseConstants {
    public static int value = 0;

    private AdvertiseConstants() {
    }
}
