package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/*
 * Ring buffer of 128 task slots, indexed by producer and consumer counters
 */
public final class WorkQueue {
    /**
     * Each updater looks its field up by the name string, and the field must be volatile; renaming
     * a field makes class initialization fail.
     */
    public static final AtomicReferenceFieldUpdater lastScheduledTaskUpdater = AtomicReferenceFieldUpdater.newUpdater(WorkQueue.class, Object.class, "lastScheduledTask");
    public static final AtomicIntegerFieldUpdater producerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "producerIndex");
    public static final AtomicIntegerFieldUpdater consumerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "consumerIndex");
    public static final AtomicIntegerFieldUpdater blockingTasksInBufferUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "blockingTasksInBuffer");
    private volatile Object lastScheduledTask = null;
    private volatile int producerIndex = 0;
    private volatile int consumerIndex = 0;
    private volatile int blockingTasksInBuffer;
    public final AtomicReferenceArray buffer = new AtomicReferenceArray(128);

    // Adds the task to the buffer; returns the task itself when the buffer is full, otherwise null
    public final SchedulerTask add(SchedulerTask task) {
        // Protocol: group 1 writes the task, then increments index, group 2 reads the index, and then the task
        if (producerIndexUpdater.get(this) - consumerIndexUpdater.get(this) == 127) {
            // The queue is full
            return task;
        }
        if (task.taskContext.taskMode == 1) {
            blockingTasksInBufferUpdater.incrementAndGet(this);
        }
        int index = producerIndexUpdater.get(this) & 0x7F;
        // poll advances consumerIndex before clearing the slot, so a producer can find the slot
        // still occupied and must spin.
        while (buffer.get(index) != null) {
            Thread.yield(); // Wait for workers to catch up
        }
        buffer.lazySet(index, task);
        producerIndexUpdater.incrementAndGet(this); // Commit the task
        return null;
    }

    /*
     * Takes the next task from the buffer; returns null when the buffer is empty
     */
    public final SchedulerTask poll() {
        // Protocol: group 1 writes the task, then increments index, group 2 reads the index, and then the task
        while (true) {
            // Read index first
            int index = consumerIndexUpdater.get(this);
            // Check queue is empty
            if (index - producerIndexUpdater.get(this) == 0) return null;
            // Try read at current index
            int idx = index & 0x7F;
            // Claiming the index by compare-and-set gives each index to one consumer; a loser
            // rereads and retries.
            if (consumerIndexUpdater.compareAndSet(this, index, index + 1)) {
                // Take the task out of its slot
                SchedulerTask job = (SchedulerTask) buffer.getAndSet(idx, null);
                // Null means trySteal already took this slot's task; the claimed index is skipped.
                if (job == null) continue;
                if (job.taskContext.taskMode == 1) {
                    blockingTasksInBufferUpdater.decrementAndGet(this);
                }
                return job;
            }
        }
    }

    // Takes the task at the given index if its blocking flag matches blockingOnly
    public final SchedulerTask trySteal(int index, boolean blockingOnly) {
        // Does not move consumerIndex; it leaves a null slot that poll later skips. The blocking
        // count drops only for mode 1 tasks, matching add.
        int slot = index & 0x7F;
        SchedulerTask task = (SchedulerTask) buffer.get(slot);
        if (task != null && (task.taskContext.taskMode == 1) == blockingOnly) {
            do {
                if (buffer.compareAndSet(slot, task, null)) {
                    if (blockingOnly) {
                        blockingTasksInBufferUpdater.decrementAndGet(this);
                    }
                    return task;
                }
            } while (buffer.get(slot) == task);
        }
        return null;
    }
}
