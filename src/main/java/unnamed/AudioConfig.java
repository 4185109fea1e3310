package unnamed;

/**
 * Encoding settings of the audio picker's exports (AppSettings.audioConfig).
 */
public final class AudioConfig {
    public int sampleRate = 44100;
    public int channels = 2;
    public int bitrate = 128000;
}
