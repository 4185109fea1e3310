package unnamed;

public interface PresenterFactory {
    /**
     * Builds a Glide ModelLoader bound to the given image loader.
     */
    com.bumptech.glide.load.model.ModelLoader createPresenter(com.bumptech.glide.load.model.MultiModelLoaderFactory iLoader);

}
