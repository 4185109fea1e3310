package unnamed;

/**
 * A fixed copy of a holder's two parts: where its files live and the source of its data.
 */
public final class Snapshot {
    public final com.bumptech.glide.util.GlideSuppliers.GlideSupplier files;
    public final ComposeSource source;

    public Snapshot(com.bumptech.glide.util.GlideSuppliers.GlideSupplier files, ComposeSource source) {
        this.files = files;
        this.source = source;
    }
}
