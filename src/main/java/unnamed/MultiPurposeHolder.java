/*
 * A tagged holder whose kind value decides what its extra, payload and code fields mean. Kind 1
 * holds a parsed complex colour, which is a gradient Shader or a ColorStateList. Kind 6 drives a
 * Room migration of WorkManager's database. Kind 7 holds a parsed HTTP or ICY status line. Kinds
 * given through the Fragment constructor choose a confirm-delete dialog handler. The static
 * parsers build kind 1 and kind 7 holders, while migrate, onDialogButton, hasStatefulColor and
 * toString cast the untyped fields according to the kind they expect. A holder must therefore be
 * built with the constructor matching the method that will read it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Xml;

import androidx.work.impl.WorkDatabase_Impl;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class MultiPurposeHolder implements ButtonListener {
    /**
     * Untyped slots whose meaning depends on kind; each reader casts them, so a holder built for
     * one kind and read as another fails with ClassCastException.
     */
    public Object extra;
    public Object payload;
    public int code;
    /**
     * Fixed per constructor; onDialogButton and toString switch on it, and the no-argument
     * constructor leaves it 0.
     */
    public final int kind;

    public MultiPurposeHolder() {
        this.kind = 0;
    }

    public MultiPurposeHolder(androidx.fragment.app.Fragment resultPayload, Serializable serializable, int code, int kind) {

        // payload is the owning fragment or task that onDialogButton casts by kind; extra is the
        // list item and code is the adapter position where a cancelled item is put back.
        this.kind = kind;
        this.payload = resultPayload;
        this.extra = serializable;
        this.code = code;
    }

    // 1
    public MultiPurposeHolder(Shader feature, ColorStateList colorStateList, int defaultColor) {
        // parseComplexColor fills exactly one of extra and payload: a gradient gives a Shader with
        // code 0, and a selector gives a ColorStateList with its default colour in code.
        this.kind = 1;
        this.extra = feature;
        this.payload = colorStateList;
        this.code = defaultColor;
    }

    // 2
    public MultiPurposeHolder(com.bumptech.glide.util.GlideSuppliers.GlideSupplier filesDir) {
        this.kind = 2;
        // payload is assigned before extra, so the MultiTypeHandler built here receives this
        // holder while extra is still null.
        this.payload = IsoReader.lazy(150, new MultiTypeHandler(this, 15));
        this.extra = filesDir;
    }

    public MultiPurposeHolder(MigrationContainer migrationContainer, androidx.room.RoomOpenHelper.Delegate migrationSequence) {
        // extra is the MigrationContainer that migrate reads for its version map and for
        // requiresMigration; payload is the delegate migrate calls for validation and table
        // creation.
        this.kind = 6;
        this.code = 12;
        this.extra = migrationContainer;
        this.payload = migrationSequence;
    }

    // 7: httpVersion is the protocol name, "HTTP/1.0" or "HTTP/1.1"
    public MultiPurposeHolder(String httpVersion, int code, String msg) {
        // toString rebuilds the status line from these three fields.
        this.kind = 7;
        this.payload = httpVersion;
        this.code = code;
        this.extra = msg;
    }


    /**
     * Skips to the first start tag, so any XML before the root element is ignored. A document with
     * no element throws "No start tag found". A "gradient" root gives a Shader holder and a
     * "selector" root gives a ColorStateList holder. Any other root name throws with the parser
     * position.
     */
    public static MultiPurposeHolder parseComplexColor(android.content.res.Resources r, int resId, android.content.res.Resources.Theme theme) throws java.io.IOException, org.xmlpull.v1.XmlPullParserException {
        XmlResourceParser parser = r.getXml(resId);
        AttributeSet attrs = Xml.asAttributeSet(parser);
        int type;
        while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
        }
        if (type != XmlPullParser.START_TAG) {
            throw new org.xmlpull.v1.XmlPullParserException("No start tag found");
        }

        String name = parser.getName();

        switch (name) {
            case "gradient":
                return parseGradient(r, theme, parser, attrs);
            case "selector":
                // The parser is still on the selector tag, so the compat inflater reads its
                // children from there.
                android.content.res.ColorStateList colorStateList = androidx.core.content.res.ColorStateListInflaterCompat.createFromXmlInner(r, parser, attrs, theme);
                int defaultColor = colorStateList.getDefaultColor();
                return new MultiPurposeHolder(null, colorStateList, defaultColor);
            default:
                throw new org.xmlpull.v1.XmlPullParserException(parser.getPositionDescription() + ": unsupported complex color tag " + name);
        }
    }

    /**
     * Each attribute is read only when present on the tag, otherwise it is 0. So an absent type
     * means linear, an absent tileMode means clamp, and absent colours are transparent black.
     */
    private static MultiPurposeHolder parseGradient(Resources r, Resources.Theme theme, XmlResourceParser parser, AttributeSet attrs) throws IOException, XmlPullParserException {
        String name = parser.getName();
        if (!name.equals("gradient")) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid gradient color tag " + name);
        }

        TypedArray a = androidx.core.content.res.TypedArrayUtils.obtainAttributes(r, theme, attrs, com.calnodor.animation.video.maker.R.styleable.GradientColor);
        float x0 = androidx.core.content.res.TypedArrayUtils.hasAttribute(parser, "startX") ? a.getFloat(com.calnodor.animation.video.maker.R.styleable.GradientColor_android_startX, 0) : 0;
        float y0 = androidx.core.content.res.TypedArrayUtils.hasAttribute(parser, "startY") ? a.getFloat(com.calnodor.animation.video.maker.R.styleable.GradientColor_android_startY, 0) : 0;
        float x1 = androidx.core.content.res.TypedArrayUtils.hasAttribute(parser, "endX") ? a.getFloat(com.calnodor.animation.video.maker.R.styleable.GradientColor_android_endX, 0) : 0;
        float y1 = androidx.core.content.res.TypedArrayUtils.hasAttribute(parser, "endY") ? a.getFloat(com.calnodor.animation.video.maker.R.styleable.GradientColor_android_endY, 0) : 0;
        float cx = androidx.core.content.res.TypedArrayUtils.hasAttribute(parser, "centerX") ? a.getFloat(com.calnodor.animation.video.maker.R.styleable.GradientColor_android_centerX, 0) : 0;
        float cy = androidx.core.content.res.TypedArrayUtils.hasAttribute(parser, "centerY") ? a.getFloat(com.calnodor.animation.video.maker.R.styleable.GradientColor_android_centerY, 0) : 0;
        int type2 = androidx.core.content.res.TypedArrayUtils.hasAttribute(parser, "type") ? a.getInt(com.calnodor.animation.video.maker.R.styleable.GradientColor_android_type, 0) : 0;
        int startColor2 = androidx.core.content.res.TypedArrayUtils.hasAttribute(parser, "startColor") ? a.getColor(com.calnodor.animation.video.maker.R.styleable.GradientColor_android_startColor, 0) : 0;
        // Presence is kept apart from the value because a centre colour of 0 still has to produce
        // a three-stop gradient.
        boolean hasCenterColor2 = androidx.core.content.res.TypedArrayUtils.hasAttribute(parser, "centerColor");
        int centerColor2 = androidx.core.content.res.TypedArrayUtils.hasAttribute(parser, "centerColor") ? a.getColor(com.calnodor.animation.video.maker.R.styleable.GradientColor_android_centerColor, 0) : 0;
        int endColor2 = androidx.core.content.res.TypedArrayUtils.hasAttribute(parser, "endColor") ? a.getColor(com.calnodor.animation.video.maker.R.styleable.GradientColor_android_endColor, 0) : 0;
        int tileMode2 = androidx.core.content.res.TypedArrayUtils.hasAttribute(parser, "tileMode") ? a.getInt(com.calnodor.animation.video.maker.R.styleable.GradientColor_android_tileMode, 0) : 0;
        float gradientRadius2 = androidx.core.content.res.TypedArrayUtils.hasAttribute(parser, "gradientRadius") ? a.getFloat(com.calnodor.animation.video.maker.R.styleable.GradientColor_android_gradientRadius, 0) : 0;
        // Released before the children are parsed, because every item below obtains its own
        // TypedArray.
        a.recycle();

        // Parse nested items
        ArrayList<Float> offsets = new ArrayList<>(20);
        ArrayList<Integer> colors = new ArrayList<>(20);

        // Direct children sit one level below the gradient tag. The loop ends at the end of the
        // document or at an END_TAG shallower than that, which is the gradient's own closing tag.
        int depth = parser.getDepth() + 1;
        int next;
        while ((next = parser.next()) != XmlPullParser.END_DOCUMENT &&
                (parser.getDepth() >= depth || next != XmlPullParser.END_TAG)) {
            // Only direct children are handled, and children named anything other than "item" are
            // skipped; tags nested inside an item are not read.
            if (next == XmlPullParser.START_TAG && parser.getDepth() <= depth) {
                if (parser.getName().equals("item")) {
                    // attrs is bound to the same parser, so it now reflects the current item tag
                    // rather than the gradient tag.
                    TypedArray arr = androidx.core.content.res.TypedArrayUtils.obtainAttributes(r, theme, attrs, com.calnodor.animation.video.maker.R.styleable.GradientColorItem);
                    boolean hasColor = arr.hasValue(com.calnodor.animation.video.maker.R.styleable.GradientColorItem_android_color);
                    boolean hasOffset = arr.hasValue(com.calnodor.animation.video.maker.R.styleable.GradientColorItem_android_offset);
                    // An item missing either color or offset stops the whole parse with an
                    // exception, even when earlier items were valid.
                    if (hasColor && hasOffset) {
                        int color = arr.getColor(com.calnodor.animation.video.maker.R.styleable.GradientColorItem_android_color, 0);
                        float offset = arr.getFloat(com.calnodor.animation.video.maker.R.styleable.GradientColorItem_android_offset, 0);
                        arr.recycle();
                        colors.add(color);
                        offsets.add(offset);
                    } else {
                        throw new XmlPullParserException(
                                parser.getPositionDescription()
                                        + ": <item> tag requires a 'color' attribute and a 'offset' "
                                        + "attribute!");
                    }
                }
            }
        }

        ActionHandler2 colorStops = null;
        // Any item children replace the start, centre and end attributes completely; the attribute
        // colours are used only when no item was read.
        if (colors.size() > 0) {
            colorStops = new ActionHandler2(colors, offsets);
        }

        if (colorStops == null) {
            if (hasCenterColor2) {
                // Fallback stops come from the tag's own colours: three when centerColor was
                // present, otherwise start and end.
                colorStops = new ActionHandler2(startColor2,
                        centerColor2, endColor2);
            } else {
                colorStops = new ActionHandler2(startColor2, endColor2);
            }
        }

        Shader shader = null;
        // Type 1 is radial and requires a positive radius, or the parse fails. Tile modes map 2 to
        // MIRROR, 1 to REPEAT and anything else to CLAMP.
        if (type2 == 1) { // radial gradient
            if (gradientRadius2 > 0) {
                Shader.TileMode tm = tileMode2 == 2 ? Shader.TileMode.MIRROR :
                        tileMode2 == 1 ? Shader.TileMode.REPEAT : Shader.TileMode.CLAMP;
                shader = new RadialGradient(cx, cy, gradientRadius2, (int[]) colorStops.data, (float[]) colorStops.extra, tm);
            } else {
                throw new XmlPullParserException(
                        "<gradient> tag requires 'gradientRadius' "
                                + "attribute with radial type");
            }
        } else if (type2 == 2) { // sweep gradient
            // Sweep uses only the centre and the stops; start and end coordinates, radius and tile
            // mode are not used.
            shader = new SweepGradient(cx, cy, (int[]) colorStops.data, (float[]) colorStops.extra);
        } else { // linear gradient
            // Any type other than 1 or 2, including the default 0, builds a linear gradient from
            // start to end.
            Shader.TileMode tm = tileMode2 == 2 ? Shader.TileMode.MIRROR :
                    tileMode2 == 1 ? Shader.TileMode.REPEAT : Shader.TileMode.CLAMP;
            shader = new LinearGradient(x0, y0, x1, y1, (int[]) colorStops.data,
                    (float[]) colorStops.extra, tm);
        }

        return new MultiPurposeHolder(shader, null, 0);
    }

    /**
     * Because of type erasure the cast to T performs no check, so a checked exception escapes
     * without being declared. The RuntimeException return type lets callers write "throw
     * rethrowUnchecked(e)" to satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * An in-memory name in any letter case, or a blank name, has no file and is skipped. Any
     * failure while deleting is ignored.
     */
    public static void deleteDatabaseFile(String fileName) {
        if (fileName.equalsIgnoreCase(":memory:") || fileName.trim().length() == 0) {

            return;
        }
        try {
            SQLiteDatabase.deleteDatabase(new File(fileName));
        } catch (Exception e) {
        }
    }

    /**
     * Example: "HTTP/1.1 404 Not Found" has a space at index 8 and '1' at index 7, giving
     * HTTP/1.1, code "404" from indices 9–11, a space at 12 and the message "Not Found". "ICY 200
     * OK" starts its code at index 4 and counts as HTTP/1.0. Each ProtocolException leaves through
     * rethrowUnchecked, so callers receive it although it is not declared.
     */
    public static MultiPurposeHolder parseStatusLine(String statusLine) {
        try {
            String httpVersion;
            int codeStart;
            if (statusLine.startsWith("HTTP/1.")) {
                if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
                    throw new ProtocolException("Unexpected status line: " + statusLine);
                }

                // Only minor versions 0 and 1 are accepted; "HTTP/1.2 200" or any non-digit at
                // index 7 is rejected.
                int httpMinorVersion = statusLine.charAt(7) - '0';
                codeStart = 9;
                if (httpMinorVersion == 0) {
                    httpVersion = "HTTP/1.0";
                } else if (httpMinorVersion == 1) {
                    httpVersion = "HTTP/1.1";
                } else {
                    throw new ProtocolException("Unexpected status line: " + statusLine);
                }
            } else {
                if (!statusLine.startsWith("ICY ")) {
                    throw new ProtocolException("Unexpected status line: " + statusLine);
                }
                // ICY status lines are treated as HTTP/1.0
                httpVersion = "HTTP/1.0";
                codeStart = 4;
            }

            // At least three characters must follow the version for the code; "HTTP/1.1 20" fails
            // here before parsing.
            if (statusLine.length() < codeStart + 3) {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }

            int code;
            try {
                code = Integer.parseInt(statusLine.substring(codeStart, codeStart + 3));
            } catch (NumberFormatException e) {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }

            String message = "";
            // A line that ends right after the code, such as "HTTP/1.1 200", keeps the empty
            // message. Any longer line needs a space right after the code.
            if (statusLine.length() > codeStart + 3) {
                if (statusLine.charAt(codeStart + 3) != ' ') {
                    throw new ProtocolException("Unexpected status line: " + statusLine);
                }
                message = statusLine.substring(codeStart + 4);
            }
            return new MultiPurposeHolder(httpVersion, code, message);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Looks for a chain of migrations from fromVersion to toVersion. If one exists, it runs the
     * chain, checks the schema and records the master row. If none exists, it throws when a
     * migration is required, and otherwise drops WorkManager's tables and creates them again. A
     * schema mismatch after migrating throws IllegalStateException with the delegate's message.
     */
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase sqLiteDatabase, int fromVersion, int toVersion) {
        List migrations;
        MigrationContainer migrationContainer = ((MigrationContainer) this.extra);
        // payload is the database's Room delegate (for WorkManager's database WorkDatabase_Impl's
        // own, whose members are not public): it is called by reflection.
        androidx.room.RoomOpenHelper.Delegate migrationSequence = ((androidx.room.RoomOpenHelper.Delegate) this.payload);
        if (migrationContainer != null) {
            MigrationMap migrationMap = migrationContainer.migrationMap;
            findPath:
            {
                if (fromVersion == toVersion) {
                    // Equal versions give an empty path, which still drops the FTS triggers,
                    // validates the schema and rewrites the master row.
                    migrations = Collections.emptyList();
                } else {
                    boolean upgrade = (toVersion > fromVersion);
                    ArrayList path = new ArrayList();
                    int next = fromVersion;
                    // Walk from version to version, always taking the furthest reachable step
                    while (upgrade ? next < toVersion : next > toVersion) {
                        TreeMap treeMap = (TreeMap) migrationMap.versions.get(next);
                        if (treeMap != null) {
                            Iterator itemIterator = (upgrade ? treeMap.descendingKeySet() : treeMap.keySet()).iterator();
                            boolean migrationAdded = false;
                            while (itemIterator.hasNext()) {
                                Integer key = (Integer) itemIterator.next();
                                int findVersion = key.intValue();
                                // Example: upgrading from 1 to 4 with steps 1→2, 1→3 and 3→4
                                // checks keys 3 then 2 from version 1 and picks 3, then picks 4
                                // from version 3. The path is [1→3, 3→4]. Downgrades scan keys in
                                // ascending order, so they take the lowest target that is still at
                                // or above toVersion.
                                if (upgrade ? findVersion <= toVersion && findVersion > next : findVersion >= toVersion && findVersion < next) {
                                    path.add(treeMap.get(key));
                                    next = findVersion;
                                    migrationAdded = true;
                                    break;
                                }
                            }
                            if (migrationAdded) {
                                continue;
                            }
                        }
                        // A version with no step, or with no step in range, leaves the path null
                        // and leaves the labelled block, which falls through to the destructive
                        // branch below.
                        migrations = null;
                        break findPath;
                    }
                    migrations = path;
                }
            }
            if (migrations != null) {
                ArrayList triggers = new ArrayList();
                // All trigger names are collected and the cursor is closed in finally before any
                // DROP runs; only names starting with room_fts_content_sync_ are dropped.
                Cursor query = sqLiteDatabase.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                try {
                    while (query.moveToNext()) {
                        triggers.add(query.getString(0));
                    }
                } finally {
                    query.close();
                }
                Iterator iterator = triggers.iterator();
                while (iterator.hasNext()) {
                    String str = (String) iterator.next();
                    if (str.startsWith("room_fts_content_sync_")) {
                        sqLiteDatabase.execSQL("DROP TRIGGER IF EXISTS ".concat(str));
                    }
                }
                iterator = migrations.iterator();
                while (iterator.hasNext()) {
                    ((androidx.room.migration.Migration) iterator.next()).migrate(sqLiteDatabase);
                }
                // The schema check runs the delegate's onValidateSchema through
                // CommonUtils.callLibrary, and the result is wrapped in a CharacterType holding
                // the valid flag and the mismatch message.
                androidx.room.RoomOpenHelper.ValidationResult validation = (androidx.room.RoomOpenHelper.ValidationResult) CommonUtils.callLibrary(migrationSequence, "onValidateSchema", sqLiteDatabase);
                CharacterType characterType = new CharacterType(validation.expectedFoundMsg, validation.isValid);
                if (characterType.valid) {
                    // Recorded only after the schema is confirmed, so a failed validation leaves
                    // the master row unwritten.
                    this.createMasterTable(sqLiteDatabase);
                    return;
                }
                throw new IllegalStateException("Migration didn't properly handle: " + ((String) characterType.message));
            }
        }
        MigrationContainer provider = ((MigrationContainer) this.extra);
        // No migration path found: recreate destructively unless a migration is required.
        if (provider == null
                || provider.requiresMigration(fromVersion, toVersion)) {
            throw new IllegalStateException(
                    "A migration from " + fromVersion + " to " + toVersion
                            + " was required but not found. Please provide"
                            + " the necessary Migration path via "
                            + "RoomDatabase.Builder.addMigration(Migration ...) or allow for "
                            + "destructive migrations via one of the "
                            + "RoomDatabase.Builder.fallbackToDestructiveMigration* methods.");
        }

        // The seven table drops are done by hand so that createAllTables below can rebuild the
        // schema on an empty database.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS `Dependency`");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS `WorkSpec`");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS `WorkTag`");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS `WorkName`");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS `WorkProgress`");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS `Preference`");
        // The enclosing RoomDatabase is read from the delegate's this$0 field, and its mCallbacks
        // list from that database, through CommonUtils.libraryField.
        androidx.room.RoomDatabase database = (WorkDatabase_Impl) CommonUtils.libraryField(migrationSequence, "this$0");
        List callbacks = (List) CommonUtils.libraryField(database, "mCallbacks");
        if (callbacks != null) {
            int size = callbacks.size();
            for (int index = 0; index < size; index++) {
                ((androidx.room.RoomDatabase.Callback) callbacks.get(index)).getClass();
            }
        }
        CommonUtils.callLibrary(migrationSequence, "createAllTables", sqLiteDatabase);
    }

    public void createMasterTable(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // INSERT OR REPLACE on the fixed id keeps a single row under that id, so repeated
        // migrations overwrite it rather than adding rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
    }

    @Override
    public void onDialogButton(DialogInterface dialog, int which) {
        // which is the standard DialogInterface button code: -2 is the negative button and -1 the
        // positive one, and any other value does nothing. Kind 3 handles audio files, kind 4
        // recordings, and every other kind speech items.
        switch (this.kind) {
            case 3:
                StoragePermissionTask fileManager = (StoragePermissionTask) this.payload;
                AudioItem item = (AudioItem) this.extra;
                switch (which) {
                    case -2:
                        FileUtils3.trace();
                        // The negative button puts the item back into the adapter at position
                        // code; an out-of-range code throws IndexOutOfBoundsException.
                        fileManager.adapter.items.add(this.code, item);
                        fileManager.adapter.notifyItemInserted(this.code);
                        break;
                    case -1:
                        if (fileManager.records.size() == 0) {
                            FileUtils3.trace();
                        }
                        FileUtils3.trace();
                        // An empty path or a file that no longer exists skips everything below, so
                        // the database row stays and the list is not refreshed.
                        if (item.getData() != null && item.getData().length() > 0) {
                            item.getData();
                            FileUtils3.trace();
                            if (new File(item.getData()).exists() && fileManager.context != null) {
                                ActivityValidator.deleteFile(item.getData());

                                if (fileManager.adapter != null) {
                                    if (fileManager.wrapper != null) {
                                        // The row is removed by item id from AUDIO_TABLE only when
                                        // the owner has a database wrapper; without one, the file
                                        // is still deleted and the list refreshed.
                                        fileManager.wrapper.helper.getWritableDatabase().delete("AUDIO_TABLE", "ID = ?", new String[]{String.valueOf(item.getId())});
                                        FileUtils3.trace();
                                        item.getId();
                                        FileUtils3.trace();
                                    }

                                    // An empty list is reloaded from its source, while a non-empty
                                    // one only redraws the adapter.
                                    if (fileManager.records.size() == 0) {
                                        fileManager.loadItems();
                                    } else {
                                        fileManager.adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                        break;
                    default:

                        break;
                }
                break;
            case 4:
                TextToSpeechFragment audioRecordFragment = (TextToSpeechFragment) this.payload;
                RecordingItem item2 = (RecordingItem) this.extra;
                switch (which) {
                    case -2:
                        FileUtils3.trace();
                        audioRecordFragment.adapter.items.add(this.code, item2);
                        audioRecordFragment.adapter.notifyItemInserted(this.code);
                        break;
                    case -1:
                        if (audioRecordFragment.items.size() == 0) {
                            FileUtils3.trace();
                        }
                        FileUtils3.trace();
                        if (item2.getData() != null && item2.getData().length() > 0) {
                            item2.getData();
                            FileUtils3.trace();
                            // The same path applies to recordings: without a live context or an
                            // existing file, neither the row nor the view is touched.
                            if (new File(item2.getData()).exists() && audioRecordFragment.context != null) {
                                ActivityValidator.deleteFile(item2.getData());
                                FileUtils3.trace();
                                if (audioRecordFragment.adapter != null) {
                                    if (audioRecordFragment.historyManager != null) {
                                        ((MyDatabaseHelper) audioRecordFragment.historyManager.database).getWritableDatabase().delete("Recording_table", "ID = ?", new String[]{String.valueOf(item2.getId())});
                                        FileUtils3.trace();
                                        item2.getId();
                                        FileUtils3.trace();
                                    }
                                    // An empty recording list switches to the empty view instead
                                    // of redrawing the adapter.
                                    if (audioRecordFragment.items.size() == 0) {
                                        audioRecordFragment.showEmptyView();
                                    } else {
                                        audioRecordFragment.adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                        break;
                    default:

                        break;
                }
                break;
            default:
                // Speech items have no file. The positive button only deletes the row from
                // TextToSpeech_table, and does nothing when the task has no dbHelper.
                SpeechItem item3 = (SpeechItem) this.extra;
                AudioPermissionTask audioPermissionRequestTask = (AudioPermissionTask) this.payload;
                switch (which) {
                    case -2:
                        FileUtils3.trace();
                        audioPermissionRequestTask.adapter.items.add(this.code, item3);
                        audioPermissionRequestTask.adapter.notifyItemInserted(this.code);

                        break;
                    case -1:
                        FileUtils3.trace();
                        if (audioPermissionRequestTask.items.size() == 0) {
                            FileUtils3.trace();
                        }
                        if (audioPermissionRequestTask.dbHelper != null) {
                            ((MyDatabaseHelper) audioPermissionRequestTask.dbHelper.database).getWritableDatabase().delete("TextToSpeech_table", "ID = ?", new String[]{String.valueOf(item3.getId())});
                            FileUtils3.trace();
                            // An empty list shows the empty view, and loadItems still runs after
                            // it in both cases.
                            if (audioPermissionRequestTask.items.size() == 0) {
                                audioPermissionRequestTask.showEmptyView();
                            }

                            audioPermissionRequestTask.loadItems();
                        }
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * Gradient holders always return false; only selector holders whose ColorStateList varies with
     * view state return true.
     */
    public boolean hasStatefulColor() {
        if (((Shader) this.extra) == null) {
            ColorStateList colorStateList = (ColorStateList) this.payload;
            if (colorStateList != null && colorStateList.isStateful()) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public String toString() {
        // Only kind 7 is formatted. Any payload other than exactly "HTTP/1.0" prints as HTTP/1.1,
        // and other kinds use Object's default text.
        switch (this.kind) {
            case 7:
                StringBuilder result = new StringBuilder();

                result.append("HTTP/1.0".equals(this.payload) ? "HTTP/1.0" : "HTTP/1.1");
                result.append(' ');
                result.append(code);
                // An empty message still adds the space, so a holder parsed from "HTTP/1.1 200"
                // prints as "HTTP/1.1 200 " with a trailing space.
                if (extra != null) {
                    result.append(' ');
                    result.append((String) extra);
                }
                return result.toString();
            default:
                return super.toString();
        }
    }
}
