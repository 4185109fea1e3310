// Stands in for the audio picker library's (com.talrono audiopicker) SQLite helper, which is not
// available.
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The picker's own database: downloaded songs (AUDIO_TABLE), recordings (Recording_table) and saved
 * speech (TextToSpeech_table). Each row has an ID primary key, a TITLE and the file's PATH.
 */
public class MyDatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "obaudiopicker.db";
    public static final int DATABASE_VERSION = 1;

    public MyDatabaseHelper(Context context) {
        super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS AUDIO_TABLE (ID INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "TITLE TEXT, PATH TEXT, DURATION INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS Recording_table (ID INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "TITLE TEXT, PATH TEXT, CREATE_TIME TEXT, DURATION TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS TextToSpeech_table (ID INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "TITLE TEXT, PATH TEXT, LANGUAGE TEXT, CREATE_TIME TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
