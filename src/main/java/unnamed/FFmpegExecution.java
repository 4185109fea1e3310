package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One ffmpeg run started by FFmpegRunner: its id, command and, once finished, its return code.
 */
public final class FFmpegExecution {
    private static final AtomicLong nextId = new AtomicLong(1);

    public final long executionId;
    public final String[] command;
    public volatile Integer returnCode;

    public FFmpegExecution(String[] command) {
        this.executionId = nextId.getAndIncrement();
        this.command = command;
    }

    @Override
    public String toString() {
        return "FFmpegExecution{executionId=" + executionId + ", command=" + Arrays.toString(command) + "}";
    }
}
