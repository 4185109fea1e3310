package unnamed;

/**
 * Align panel of the sticker editor: the same four nudge buttons, moving the selected sticker.
 */
public class AlignmentFragment extends AlignTabFragment {

    @Override
    public void moveLeft() {
        listener.onLogoMoveLeft();
    }

    @Override
    public void moveUp() {
        listener.onStickerMoveUp();
    }

    @Override
    public void moveDown() {
        listener.onStickerMoveDown();
    }

    @Override
    public void moveRight() {
        listener.onStickerMoveRight();
    }
}
