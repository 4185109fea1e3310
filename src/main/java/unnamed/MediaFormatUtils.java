/*
 * Wraps single platform calls. Most methods read one MediaFormat key with a fallback, so an absent
 * key yields a sentinel value instead of an exception. The remaining methods map an inspector
 * property, build a MediaSession, or create an inspector exception.
 */
package unnamed;

import android.content.Context;
import android.media.MediaFormat;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

/**
 * Static helpers for reading media format keys and other platform APIs.
 */
public abstract class MediaFormatUtils {

    /**
     * Returns -1 when no color-transfer entry exists. The range and standard getters use the same
     * -1 for unset.
     */
    public static int getColorTransfer(MediaFormat format) {
        return format.getInteger("color-transfer", -1);
    }

    public static int getColorRange(MediaFormat format) {
        return format.getInteger("color-range", -1);
    }

    public static int getColorStandard(MediaFormat format) {
        return format.getInteger("color-standard", -1);
    }

    /**
     * A missing rotation defaults to 0, not -1, because 0 is itself a valid rotation.
     */
    public static int getRotationDegrees(MediaFormat format) {
        return format.getInteger("rotation-degrees", 0);
    }

    /**
     * The int -1 is widened to -1.0f, so callers compare against a negative float.
     */
    public static float getFrameRate(MediaFormat mediaFormat) {
        return mediaFormat.getFloat("frame-rate", -1);
    }

    public static int getBitrate(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("bitrate", -1);
    }

    /**
     * The default here is 0, so a missing key cannot be told apart from a stored 0.
     */
    public static int getFormatInt(MediaFormat mediaFormat, String key) {
        return mediaFormat.getInteger(key, 0);
    }


    /**
     * The second argument reaches mapInt as its attribute id, and the return value is the property
     * id the mapper assigns.
     */
    public static int mapIconPadding(PropertyMapper m, int defaultValue) {
        return m.mapInt("iconPadding", defaultValue);
    }

    /**
     * An absent offset reads as Long.MAX_VALUE, which lies above any real microsecond value.
     */
    public static long getSubsampleOffsetUs(MediaFormat mediaFormat) {
        return mediaFormat.getLong("subsample-offset-us-long", Long.MAX_VALUE);
    }

    public static MediaSession createMediaSession(Context context, String tag, Bundle options) {
        return new MediaSession(context, tag, options);
    }

    public static InspectionCompanion.UninitializedPropertyMapException newUninitializedPropertyMapException() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    /**
     * Defaults to 1.0f, meaning square pixels, when the ratio key is missing.
     */
    public static float getPixelAspectRatio(MediaFormat mediaFormat) {
        return mediaFormat.getFloat("pixel-width-height-ratio-float", 1.0f);
    }

    public static int getChannelCount(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("channel-count", -1);
    }

    public static int getSampleRate(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("sample-rate", -1);
    }

    /**
     * A missing delay reads as 0 rather than -1. The padding getter does the same.
     */
    public static int getEncoderDelay(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("encoder-delay", 0);
    }

    public static int getEncoderPadding(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("encoder-padding", 0);
    }

    public static int getCaptionServiceNumber(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("caption-service-number", -1);
    }

    public static int getWidth(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("width", -1);
    }

    public static int getHeight(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("height", -1);
    }

    public static int getMaxInputSize(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("max-input-size", -1);
    }

    /**
     * Reads a custom key that is not a platform constant. It returns -1 unless something has
     * stored a value under it.
     */
    public static int getExoPcmEncoding(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("exo-pcm-encoding", -1);
    }
}
