package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * One Gson shared by the screens that read and write stored JSON (purchases, font lists). Callers
 * may set {@link #gson} themselves when it is still null.
 */
public final class GsonHolder {
    public static Gson gson;
    private static GsonHolder instance;

    private GsonHolder() {
    }

    public static synchronized GsonHolder getInstance() {
        if (instance == null) {
            instance = new GsonHolder();
        }
        return instance;
    }

    public Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();
        }
        return gson;
    }
}
