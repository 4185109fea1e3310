/*
 * Per-key record for a disk cache. For each of the cache's valueCount values it keeps a byte
 * length, a committed file and a temporary file, both in the cache directory. currentEditor and
 * readable track whether an edit is in progress and whether committed files exist.
 */
package unnamed;

import java.io.File;

public final class Entry {
    public final long[] lengths;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    public final String key;
    public final DiskCache cache;
    public boolean readable;
    public ModuleConfig currentEditor;

    public Entry(DiskCache diskCache, String str) {
        this.cache = diskCache;
        this.key = str;
        this.lengths = new long[diskCache.valueCount];
        this.cleanFiles = new File[diskCache.valueCount];
        this.dirtyFiles = new File[diskCache.valueCount];
        // The file names are key.i and key.i.tmp. For example, key "a" with two values gives a.0,
        // a.0.tmp, a.1 and a.1.tmp. setLength cuts the builder back to the "key." prefix on each
        // pass.
        StringBuilder sb = new StringBuilder(str);
        sb.append('.');
        int length = sb.length();
        for (int i = 0; i < diskCache.valueCount; i++) {
            sb.append(i);
            String sb2 = sb.toString();
            File file = diskCache.directory;
            this.cleanFiles[i] = new File(file, sb2);
            sb.append(".tmp");
            this.dirtyFiles[i] = new File(file, sb.toString());
            sb.setLength(length);
        }
    }

    /**
     * Every length is preceded by a space. For example, {10, 0} gives " 10 0", and zero values
     * give an empty string.
     */
    public final String joinLengths() {
        StringBuilder sb = new StringBuilder();
        for (long j : this.lengths) {
            sb.append(' ');
            sb.append(j);
        }
        return sb.toString();
    }
}
