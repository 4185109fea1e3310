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
        FileUtils3.checkNotNullExpressionValue(applicationContext, "applicationContext");
        String str = this.preferencesStore.name;
        FileUtils3.checkNotNullParameter(str, "name");
        // concat(suffix, prefix) yields prefix followed by suffix
        String concat = FileUtils3.concat(".preferences_pb", str);
        FileUtils3.checkNotNullParameter(concat, "fileName");
        // The second concat puts "datastore/" first. A name "settings" gives
        // filesDir/datastore/settings.preferences_pb under the application context.
        return new File(applicationContext.getApplicationContext().getFilesDir(), FileUtils3.concat(concat, "datastore/"));
    }
}
