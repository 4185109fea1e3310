/*
 * Groups unrelated callback implementations in one class whose instances differ only by typeId.
 * Its main work is parseValue, which reads colours, scaled numbers and points from a JSON reader
 * and picks the branch by typeId; the static constants are the shared instances. It also converts
 * DataStore preferences to and from their protobuf form, picks a text direction from the first
 * strongly directional character, and lifts a dragged RecyclerView item above its siblings. The
 * WebView provider methods report no features and throw for everything else. Instances hold no
 * state beyond typeId.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.logging.Logger;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import com.google.gson.stream.JsonToken;
import androidx.appcompat.view.menu.MenuBuilder;
import com.bumptech.glide.load.engine.Resource;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.PreferencesProto;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class ConverterType implements ValueParser, TextDirectionListener, ChildDrawHandler, com.bumptech.glide.load.model.ModelLoaderFactory, ValueTransformer, androidx.webkit.internal.WebViewProviderFactory, MenuCloseListener, Callback2 {
    /**
     * Selects the parseValue branch; it is set once in the constructor, and parseValue is the only
     * method that reads it.
     */
    public final int typeId;
    public static final ConverterType PERCENT_POINT;
    public static final ConverterType COLOR;
    public static final ConverterType DOUBLE_VALUE;
    public static final ConverterType INT_VALUE;
    public static final ConverterType STRING_VALUE;
    public static final ConverterType BOOL_VALUE;
    public static final ConverterType ENUM_VALUE;
    public static final ConverterType FLOAT_VALUE;
    public static final ConverterType LONG_VALUE;
    public static final ConverterType ROUNDED_INT;
    public static final ConverterType RAW_OBJECT;
    public static final ConverterType SIZE;
    public static final ConverterType CORNER;
    public static final ConverterType POINT_F;
    public static final ConverterType POINT_OR_NUMBER;
    public static final ConverterType FRACTION;
    public static final ConverterType ALPHA;
    public static final ConverterType PADDING;
    public static final ConverterType MARGIN;
    public static final ConverterType TEXT_SIZE;
    public static final ConverterType SCALE;
    public static final ConverterType ROTATION;
    public static final ConverterType OFFSET;
    public static final ConverterType DASH;
    /**
     * Zero-length array returned by getWebViewFeatures; being empty and shared, it can be handed
     * out on every call without copying.
     */
    public static final String[] EMPTY_STRINGS = new String[0];

    /**
     * Reads one value from the JSON reader and multiplies linear results by scale. typeIds 1, 7,
     * 10, 14 and 15 have their own branches, and every other typeId falls through to the
     * percentage-scale branch at the end.
     */
    @Override
    public Object parseValue(EscapeTable jsonReader, float scale) throws ValueParseException {
        PointF point;
        switch (this.typeId) {
            // Colour: reads three or four numbers, optionally inside an array; the fourth (alpha)
            // is read only when the next token is a number, otherwise it defaults to 1.0.
            case 1:
                boolean isArray = jsonReader.peek() == JsonToken.BEGIN_ARRAY;
                if (isArray) {
                    jsonReader.beginArray();
                }
                double red = jsonReader.nextDouble();
                double green = jsonReader.nextDouble();
                double blue = jsonReader.nextDouble();
                double alpha = jsonReader.peek() == JsonToken.NUMBER ? jsonReader.nextDouble() : 1.0d;
                if (isArray) {
                    jsonReader.endArray();
                }
                // When red, green and blue are all at most 1, they are treated as 0..1 fractions
                // and stretched to 0..255; alpha is stretched only if it is also at most 1.
                // Example: [1, 0.5, 0] gives red 255, green 127.5, blue 0 and alpha 255, and the
                // int casts below truncate green to 127.
                if (red <= 1.0d && green <= 1.0d && blue <= 1.0d) {
                    red *= 255.0d;
                    green *= 255.0d;
                    blue *= 255.0d;
                    if (alpha <= 1.0d) {
                        alpha *= 255.0d;
                    }
                }
                return Color.argb((int) alpha, (int) red, (int) green, (int) blue);
            // Plain number multiplied by scale, with no rounding.
            case 7:
                return JsonUtils.readDouble(jsonReader) * scale;
            // Number multiplied by scale and then rounded to the nearest whole value, so 2.6 at
            // scale 1 becomes 3.
            case 10:
                return Math.round(JsonUtils.readDouble(jsonReader) * scale);
            case 14:
                return JsonUtils.readPoint(jsonReader, scale);
            // Point from an array, an object or two bare numbers; arrays and objects both go to
            // readPoint, which receives scale and applies it itself.
            case 15:
                JsonToken peek = jsonReader.peek();
                if (peek == JsonToken.BEGIN_ARRAY) {
                    point = JsonUtils.readPoint(jsonReader, scale);
                } else if (peek == JsonToken.BEGIN_OBJECT) {
                    point = JsonUtils.readPoint(jsonReader, scale);
                } else {
                    // Any token other than a number here (a string, null, end of array) fails with
                    // IllegalArgumentException rather than ValueParseException.
                    if (peek != JsonToken.NUMBER) {
                        throw new IllegalArgumentException("Cannot convert json to point. Next token is " + peek);
                    }
                    // Two consecutive numbers become x and y, each scaled; the remaining values in
                    // the enclosing container are skipped, so the reader is left at its end.
                    point = new PointF(((float) jsonReader.nextDouble()) * scale, ((float) jsonReader.nextDouble()) * scale);
                    while (jsonReader.hasNext()) {
                        jsonReader.skipValue();
                    }
                }
                return point;
            default:
                // Remaining typeIds: reads x and y, skips any extra values and converts from
                // percent. Example: [50, 200] at scale 1 gives a ScaleXY of 0.5 and 2.0.
                boolean isPointArray = jsonReader.peek() == JsonToken.BEGIN_ARRAY;
                if (isPointArray) {
                    jsonReader.beginArray();
                }
                float x = (float) jsonReader.nextDouble();
                float y = (float) jsonReader.nextDouble();
                while (jsonReader.hasNext()) {
                    jsonReader.skipValue();
                }
                if (isPointArray) {
                    jsonReader.endArray();
                }
                return new com.airbnb.lottie.value.ScaleXY((x / 100.0f) * scale, (y / 100.0f) * scale);
        }
    }

    /**
     * Scans the first charCount characters and returns 1 for left-to-right, 0 for right-to-left,
     * or 2 when no character decides. It stops at the first character that is strongly directional
     * or an embedding/override mark. Example: "12ab" passes the digits (European number, still 2)
     * and returns 1 at 'a'; an empty range returns 2.
     */
    public int getTextDirection(CharSequence charSequence, int charCount) {
        int flags = 2;
        for (int i = 0; i < charCount && flags == 2; i++) {
            byte directionality = Character.getDirectionality(charSequence.charAt(i));
            androidx.core.text.TextDirectionHeuristicCompat heuristic = androidx.core.text.TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;
            // Java directionality 0 is plain left-to-right; 1 and 2 are right-to-left and Arabic
            // right-to-left.
            if (directionality != 0) {
                if (directionality == 1 || directionality == 2) {
                    flags = 0;
                } else {
                    // 14 and 15 are left-to-right embedding and override, and 16 and 17 are their
                    // right-to-left counterparts; any other class keeps the scan going.
                    switch (directionality) {
                        case 14:
                        case 15:
                            flags = 1;
                            break;
                        case 16:
                        case 17:
                            flags = 0;
                            break;
                        default:
                            flags = 2;
                            break;
                    }
                }
            } else {
                flags = 1;
            }
        }
        return flags;
    }

    /**
     * Failures are ignored; nothing is logged or rethrown.
     */
    public void handleFailure(Throwable throwable) {}

    /**
     * Every WebView provider method except getWebViewFeatures throws
     * UnsupportedOperationException, so the empty feature list is the only answer this factory
     * gives.
     */
    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    /**
     * Applies the drag offsets as translation on every call, and while the item is actively
     * dragged, lifts it above its siblings.
     */
    public void onChildDraw(RecyclerView recyclerView, View view, float dX, float dY, boolean isCurrentlyActive) {
        // The saved-elevation tag doubles as a marker that the lift was already done, so elevation
        // is raised and recorded only on the first active frame of a drag.
        if (isCurrentlyActive && view.getTag(com.calnodor.animation.video.maker.R.id.item_touch_helper_previous_elevation) == null) {
            WeakHashMap viewTags = ViewTagStore.tags;
            Float previousElevation = androidx.core.view.ViewCompat.getElevation(view);
            int childCount = recyclerView.getChildCount();
            float maxElevation = 0.0f;
            // Finds the highest elevation among the other children, leaving out the dragged view
            // itself. Example: siblings at 2 and 4 put the dragged view at 5.
            for (int i = 0; i < childCount; i++) {
                View child = recyclerView.getChildAt(i);
                if (child != view) {
                    WeakHashMap childTags = ViewTagStore.tags;
                    float elevation = androidx.core.view.ViewCompat.getElevation(child);
                    if (elevation > maxElevation) {
                        maxElevation = elevation;
                    }
                }
            }
            androidx.core.view.ViewCompat.setElevation(view, maxElevation + 1.0f);
            // Keeps the elevation from before the lift on the view itself, under the
            // item-touch-helper tag id.
            view.setTag(com.calnodor.animation.video.maker.R.id.item_touch_helper_previous_elevation, previousElevation);
        }
        view.setTranslationX(dX);
        view.setTranslationY(dY);
    }

    @Override
    public boolean canHandle(MenuBuilder menu) {
        return false;
    }

    /**
     * Decodes the preferences proto into MutablePreferences keyed by Preferences.Key. Checked failures are rethrown
     * unchecked through sneakyThrow.
     */
    public Preferences readPreferences(FileInputStream fileInputStream) {
        // The outer try sends every failure, including the checked CorruptionException, through
        // sneakyThrow, so the method rethrows it unchanged without declaring it.
        try {
            PreferencesProto.PreferenceMap preferencesProto;
            try {
                // A malformed stream surfaces as CorruptionException, with the protobuf parse
                // error as its cause.
                preferencesProto = PreferencesProto.PreferenceMap.parseFrom(fileInputStream);
            } catch (androidx.datastore.preferences.protobuf.InvalidProtocolBufferException e) {
                throw new CorruptionException("Unable to parse preferences proto.", e);
            }
            Preferences.Pair[] emptyPairs = new Preferences.Pair[0];
            // The working map starts empty, and the zero-length pair array added to it changes
            // nothing.
            MutablePreferences preferencesMap = new MutablePreferences(new java.util.LinkedHashMap(), false);
            Preferences.Pair[] pairs = Arrays.copyOf(emptyPairs, 0);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pairs, "pairs");
            preferencesMap.putAll(pairs);
            Map map = preferencesProto.getPreferencesMap();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(map, "preferencesProto.preferencesMap");
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String key = (String) entry.getKey();
                PreferencesProto.Value preferenceValueProto = (PreferencesProto.Value) entry.getValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(key, "name");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(preferenceValueProto, "value");
                // Each stored value becomes a typed key of the same name, chosen by which field of
                // the value message is set. A null case, or a value with no field set, is reported
                // as corruption.
                androidx.datastore.preferences.PreferencesProto.Value.ValueCase valueCase = preferenceValueProto.getValueCase();
                if (valueCase == null) {
                    throw new CorruptionException("Value case is null.", null);
                }
                switch (valueCase) {
                    case BOOLEAN:
                        preferencesMap.set(PreferencesKeys.booleanKey(key), preferenceValueProto.getBoolean());
                        break;
                    case FLOAT:
                        preferencesMap.set(PreferencesKeys.floatKey(key), preferenceValueProto.getFloat());
                        break;
                    case DOUBLE:
                        preferencesMap.set(PreferencesKeys.doubleKey(key), preferenceValueProto.getDouble());
                        break;
                    case INTEGER:
                        preferencesMap.set(PreferencesKeys.intKey(key), preferenceValueProto.getInteger());
                        break;
                    case LONG:
                        preferencesMap.set(PreferencesKeys.longKey(key), preferenceValueProto.getLong());
                        break;
                    case STRING:
                        Preferences.Key<String> stringKey = PreferencesKeys.stringKey(key);
                        String string = preferenceValueProto.getString();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "value.string");
                        preferencesMap.set(stringKey, string);
                        break;
                    case STRING_SET:
                        Preferences.Key<Set<String>> stringSetKey = PreferencesKeys.stringSetKey(key);
                        java.util.List<String> stringsList = preferenceValueProto.getStringSet().getStringsList();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(stringsList, "value.stringSet.stringsList");
                        // The repeated strings are turned into a set, so duplicates in the stream
                        // collapse.
                        preferencesMap.set(stringSetKey, CollectionUtils.toSet(stringsList));
                        break;
                    case VALUE_NOT_SET:
                        throw new CorruptionException("Value not set.", null);
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
            }
            // The result is built from a fresh LinkedHashMap copy of the entries, so later changes
            // to the working map do not reach it.
            Map unmodifiableMap = Collections.unmodifiableMap(preferencesMap.asMap());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(unmodifiableMap, "unmodifiableMap(preferencesMap)");
            return new MutablePreferences(new java.util.LinkedHashMap(unmodifiableMap), true);
        } catch (Throwable throwable) {
            // Declared as throwing, so the compiler accepts this line as the end of the catch.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
    }

    /**
     * Mirror of readPreferences: each entry is encoded by the runtime type of its value under the
     * key's name, and all entries go into one PreferenceMap message written to the stream.
     */
    public void writePreferences(Object preferences, java.io.OutputStream outputStream) throws IOException {
        Map unmodifiableMap = Collections.unmodifiableMap(((Preferences) preferences).asMap());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(unmodifiableMap, "unmodifiableMap(preferencesMap)");
        PreferencesProto.PreferenceMap.Builder builder = PreferencesProto.PreferenceMap.newBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) unmodifiableMap.entrySet()) {
            Preferences.Key key = (Preferences.Key) entry.getKey();
            Object value = entry.getValue();
            String name = key.getName();
            PreferencesProto.Value valueProto;
            // Values that are not Boolean, Float, Double, Integer, Long, String or Set fail with
            // IllegalStateException naming their class; a Set is written as a string set.
            if (value instanceof Boolean) {
                PreferencesProto.Value.Builder valueBuilder = PreferencesProto.Value.newBuilder();
                valueBuilder.setBoolean((Boolean) value);
                valueProto = valueBuilder.build();
            } else if (value instanceof Float) {
                PreferencesProto.Value.Builder valueBuilder = PreferencesProto.Value.newBuilder();
                valueBuilder.setFloat(((Number) value).floatValue());
                valueProto = valueBuilder.build();
            } else if (value instanceof Double) {
                PreferencesProto.Value.Builder valueBuilder = PreferencesProto.Value.newBuilder();
                valueBuilder.setDouble(((Number) value).doubleValue());
                valueProto = valueBuilder.build();
            } else if (value instanceof Integer) {
                PreferencesProto.Value.Builder valueBuilder = PreferencesProto.Value.newBuilder();
                valueBuilder.setInteger(((Number) value).intValue());
                valueProto = valueBuilder.build();
            } else if (value instanceof Long) {
                PreferencesProto.Value.Builder valueBuilder = PreferencesProto.Value.newBuilder();
                valueBuilder.setLong(((Number) value).longValue());
                valueProto = valueBuilder.build();
            } else if (value instanceof String) {
                PreferencesProto.Value.Builder valueBuilder = PreferencesProto.Value.newBuilder();
                valueBuilder.setString((String) value);
                valueProto = valueBuilder.build();
            } else {
                if (!(value instanceof Set)) {
                    throw new IllegalStateException("PreferencesSerializer does not support type: " + value.getClass().getName());
                }
                PreferencesProto.Value.Builder valueBuilder = PreferencesProto.Value.newBuilder();
                androidx.datastore.preferences.PreferencesProto.StringSet.Builder stringSetBuilder = androidx.datastore.preferences.PreferencesProto.StringSet.newBuilder();
                stringSetBuilder.getClass();
                stringSetBuilder.addAllStrings((Set) value);
                valueBuilder.setStringSet(stringSetBuilder);
                valueProto = valueBuilder.build();
            }
            builder.getClass();
            name.getClass();
            builder.putPreferences(name, valueProto);
        }
        // The output buffer is sized to the encoded message but capped at 4096 bytes. A 300-byte
        // map uses a 300-byte buffer, and a 10,000-byte map uses a 4096-byte one that is drained
        // to the stream as it fills.
        PreferencesProto.PreferenceMap preferencesProto = builder.build();
        int size = preferencesProto.getSerializedSize();
        Logger logger = ProtoUtil.logger;
        if (size > 4096) {
            size = 4096;
        }
        androidx.datastore.preferences.protobuf.CodedOutputStream codedOutputStream = androidx.datastore.preferences.protobuf.CodedOutputStream.newInstance(outputStream, size);
        preferencesProto.writeTo(codedOutputStream);
        // Flush pushes the buffered bytes to the stream and runs only when something was written;
        // the stream itself is left open for the caller.
        if (codedOutputStream.getTotalBytesWritten() > 0) {
            codedOutputStream.flush();

        }
    }

    /**
     * The public constructor accepts any id, and an id not matched in parseValue takes its default
     * branch.
     */
    public ConverterType(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    /**
     * Glide factory that returns the shared UnitModelLoader, whatever multi-model factory is
     * passed in.
     */
    @Override
    public com.bumptech.glide.load.model.ModelLoader build(com.bumptech.glide.load.model.MultiModelLoaderFactory multiFactory) {
        return com.bumptech.glide.load.model.UnitModelLoader.getInstance();
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    /**
     * The only provider query that succeeds; it reports no WebView features.
     */
    @Override
    public String[] getWebViewFeatures() {
        return EMPTY_STRINGS;
    }

    @Override
    public org.chromium.support_lib_boundary.ServiceWorkerControllerBoundaryInterface getServiceWorkerController() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public org.chromium.support_lib_boundary.TracingControllerBoundaryInterface getTracingController() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public org.chromium.support_lib_boundary.ProxyControllerBoundaryInterface getProxyController() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }


    /**
     * Identity transform: the cached resource is returned as given, and options are ignored.
     */
    @Override
    public Resource apply(Resource cachedValue, Options options) {
        return cachedValue;
    }

    @Override
    public void handle(StateEvent stateEvent) {
        Objects.toString(stateEvent);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable is thrown as it is.
        // Inferring T as RuntimeException at the call site spares the caller a throws clause, and
        // the RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    static {
        // Each constant is a shared instance whose id picks its parseValue branch. Only COLOR,
        // FLOAT_VALUE, ROUNDED_INT, POINT_F and POINT_OR_NUMBER match explicit cases; all the
        // others parse as percentage scales.
        PERCENT_POINT = new ConverterType(0);
        COLOR = new ConverterType(1);
        DOUBLE_VALUE = new ConverterType(2);
        INT_VALUE = new ConverterType(3);
        STRING_VALUE = new ConverterType(4);
        BOOL_VALUE = new ConverterType(5);
        ENUM_VALUE = new ConverterType(6);
        FLOAT_VALUE = new ConverterType(7);
        LONG_VALUE = new ConverterType(8);
        ROUNDED_INT = new ConverterType(10);
        RAW_OBJECT = new ConverterType(11);
        SIZE = new ConverterType(12);
        CORNER = new ConverterType(13);
        POINT_F = new ConverterType(14);
        POINT_OR_NUMBER = new ConverterType(15);
        FRACTION = new ConverterType(16);
        ALPHA = new ConverterType(17);
        PADDING = new ConverterType(18);
        MARGIN = new ConverterType(19);
        TEXT_SIZE = new ConverterType(20);
        SCALE = new ConverterType(21);
        ROTATION = new ConverterType(22);
        OFFSET = new ConverterType(23);
        DASH = new ConverterType(24);
    }

    /** Glide's ModelLoaderFactory: nothing to release. */
    @Override
    public void teardown() {
    }
}
