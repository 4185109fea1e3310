package unnamed;

/**
 * Told that the editor's background draft save has finished; the saved project is already in the
 * provider, so there is nothing left to do on screen.
 */
public final class RunnableCallback implements ResultCallback {
    public final EditorFragment fragment;
    public final int kind;

    public RunnableCallback(EditorFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onResult(Object result) {
        System.out.println("EditorFragment: draft saved");
    }
}
