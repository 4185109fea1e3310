/*
 * Factory for merge-paths content: it builds a kC for the shape only when the animation allows
 * merge paths, and otherwise logs a warning and returns null.
 */
package unnamed;

public final class MergePathsFactory implements ContentsFactory {
    public final MergePathsModel mode;
    public final boolean hidden;

    /**
     * The name argument is not stored; only mode and hidden are kept.
     */
    public MergePathsFactory(String name, MergePathsModel mode, boolean hidden) {
        this.mode = mode;
        this.hidden = hidden;
    }

    @Override
    public Nameable create(AnimationLayer drawable, M7 layer) {
        if (!drawable.enableMergePaths) {
            LogUtils.warn("Animation contains merge paths but they are disabled.");
            // Callers must handle a null result here.
            return null;
        }
        return new kC(this);
    }

    @Override
    public String toString() {
        return "MergePaths{" +
                "mode=" +
                mode +
                '}';
    }
}
