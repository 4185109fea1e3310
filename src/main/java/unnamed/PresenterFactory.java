package unnamed;

public interface PresenterFactory {
    /**
     * Builds a BitmapTransformer bound to the given image loader.
     */
    BitmapTransformer createPresenter(ImageLoader2 iLoader);

}
