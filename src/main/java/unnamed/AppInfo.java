package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * Device and build facts sent with catalog requests and shown on the about screen: the country
 * code and the installed version code. Uses the application context that ATMApplication gives
 * VersionManager.
 */
public final class AppInfo {

    private static AppInfo instance;

    public static AppInfo getInstance() {
        if (instance == null) {
            instance = new AppInfo();
        }
        return instance;
    }

    private Context context() {
        return VersionManager.getInstance().context;
    }

    /**
     * The upper-case country of the network, else of the SIM, else of the device locale (e.g.
     * "US").
     */
    public String getCountryCode() {
        Context context = context();
        if (context != null) {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony != null) {
                String country = telephony.getNetworkCountryIso();
                if (country == null || country.isEmpty()) {
                    country = telephony.getSimCountryIso();
                }
                if (country != null && !country.isEmpty()) {
                    return country.toUpperCase(Locale.ENGLISH);
                }
            }
        }
        return Locale.getDefault().getCountry().toUpperCase(Locale.ENGLISH);
    }

    /** The installed version code, or 0 when the package can't be read. */
    public int getVersionCode() {
        Context context = context();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= 28 ? (int) info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
