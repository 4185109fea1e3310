/*
 * Enumerates the six audio formats as plain enum constants.
 */
package unnamed;

public enum AudioFormat {

    MP3,

    WAV,

    M4A,

    AAC,

    OGG,

    AMR
}
