// Stands in for mobile-ffmpeg's FFprobe (com.arthenica.mobileffmpeg), which is not served: runs
// Debian's /usr/bin/ffprobe with the same argument list.
package com.arthenica.mobileffmpeg;

/**
 * Synchronous ffprobe run; its output is read with Config.getLastCommandOutput().
 */
public class FFprobe {
    public static int execute(String[] arguments) {
        return Config.nativeFFprobeExecute(arguments);
    }
}
