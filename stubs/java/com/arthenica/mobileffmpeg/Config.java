// Stands in for mobile-ffmpeg's Config (com.arthenica.mobileffmpeg), which is not served. The
// commands run in Debian's /usr/bin/ffmpeg and /usr/bin/ffprobe (see FFmpeg and FFprobe).
package com.arthenica.mobileffmpeg;

import unnamed.CropCallback;
import unnamed.SaveRecordingListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Shared state of the ffmpeg runs: the log callback, the output of the last command and the
 * running process, which cancel() ends.
 */
public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;

    /** Log callback: gets every output line of a run, on the thread running it. */
    public static CropCallback a;

    private static final AtomicLong executionIds = new AtomicLong(3000);
    private static final StringBuilder lastCommandOutput = new StringBuilder();
    private static final List<Process> running = new ArrayList<>();
    private static volatile boolean cancelled;

    /** Forgets the output of the previous run. */
    public static void resetStatistics() {
        synchronized (lastCommandOutput) {
            lastCommandOutput.setLength(0);
        }
    }

    /** The full output (stdout and stderr) of the last command. */
    public static String getLastCommandOutput() {
        synchronized (lastCommandOutput) {
            return lastCommandOutput.toString();
        }
    }

    public static int nativeFFmpegExecute(String[] arguments) {
        return run("/usr/bin/ffmpeg", arguments);
    }

    public static int nativeFFprobeExecute(String[] arguments) {
        return run("/usr/bin/ffprobe", arguments);
    }

    /** Ends the running commands; their runs return RETURN_CODE_CANCEL. */
    public static void nativeFFmpegCancel() {
        synchronized (running) {
            cancelled = true;
            for (Process process : running) {
                process.destroy();
            }
        }
    }

    /**
     * Runs the binary with the argument list as given, passes each output line to the log
     * callback and returns the exit code (255 when cancelled or when the binary cannot start).
     */
    static int run(String binary, String[] arguments) {
        long executionId = executionIds.incrementAndGet();
        List<String> command = new ArrayList<>();
        command.add(binary);
        command.addAll(Arrays.asList(arguments));
        resetStatistics();
        Process process;
        synchronized (running) {
            cancelled = false;
            try {
                process = new ProcessBuilder(command).redirectErrorStream(true)
                        .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null"))).start();
            } catch (IOException e) {
                appendOutput(e.toString());
                return RETURN_CODE_CANCEL;
            }
            running.add(process);
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                appendOutput(line);
                CropCallback callback = a;
                if (callback != null) {
                    callback.postToActivity(new SaveRecordingListener(executionId, null, line));
                }
            }
            int code = process.waitFor();
            return cancelled ? RETURN_CODE_CANCEL : code;
        } catch (IOException | InterruptedException e) {
            return RETURN_CODE_CANCEL;
        } finally {
            synchronized (running) {
                running.remove(process);
            }
        }
    }

    private static void appendOutput(String line) {
        synchronized (lastCommandOutput) {
            lastCommandOutput.append(line).append('\n');
        }
    }
}
