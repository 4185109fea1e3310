/*
 * Tracks which of a fixed number of slots became active or inactive since the last check. A slot
 * counts as active while its versions entry is above zero. collectChanges reports only when togle
 * is set and computed is clear. It then clears togle and sets computed, and while computed stays
 * true every call returns null.
 */
package unnamed;

import java.util.Arrays;

public final class ChangeTracker {
    public final int[] changes;
    public final boolean[] lastState;
    public final long[] versions;
    public boolean togle = false;
    public boolean computed = false;

    public ChangeTracker(int i) {
        this.versions = new long[i];
        this.lastState = new boolean[i];
        this.changes = new int[i];
        Arrays.fill(this.versions, 0L);
        Arrays.fill(this.lastState, false);
    }

    public final int[] collectChanges() {
        synchronized (this) {
            boolean a1 = this.togle;
            if (a1) {
                if (!this.computed) {
                    int length = this.versions.length;
                    for (int i = 0; i < length; i++) {
                        boolean local = this.versions[i] > 0;
                        if (local != this.lastState[i]) {
                            // 1 marks a slot that became active, 2 one that became inactive, 0 no
                            // change. Example: versions[0]=3 with lastState[0]=false gives
                            // changes[0]=1.
                            this.changes[i] = local ? 1 : 2;
                        } else {
                            this.changes[i] = 0;
                        }
                        this.lastState[i] = local;
                    }
                    this.computed = true;
                    this.togle = false;
                    // The returned array is the tracker's own, so the next run overwrites it.
                    return this.changes;
                }
            }
            return null;
        }
    }
}
