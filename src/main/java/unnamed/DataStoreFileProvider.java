/*
 * Builds the file that backs a preferences store: the store's name plus ".preferences_pb", inside
 * a "datastore" folder of the app's files directory. It runs as a zero-argument function, so the
 * path is worked out again on each call, and the null checks fail at once if the context or name
 * is missing.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class DataStoreFileProvider extends FunctionImpl implements ZeroArgFunction {
    final Context applicationContext;
    final PreferencesStore preferencesStore;

    public DataStoreFileProvider(Context context, PreferencesStore preferencesStore) {
        super(0);
        this.applicationContext = context;
        this.preferencesStore = preferencesStore;
    }

    @Override
    public final File invoke() {
        Context applicationContext = this.applicationContext;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        String str = this.preferencesStore.name;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "name");
        // concat(suffix, prefix) yields prefix followed by suffix
        String concat = str + ".preferences_pb";
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(concat, "fileName");
        // The application context's files directory is used, so the same path comes back whatever
        // context was passed in; a store named "settings" maps to
        // files/datastore/settings.preferences_pb.
        return new File(applicationContext.getApplicationContext().getFilesDir(), "datastore/" + concat);
    }
}
