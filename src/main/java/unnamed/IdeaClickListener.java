package unnamed;

/**
 * Told which idea card was tapped.
 */
public interface IdeaClickListener {
    void onIdeaClick(IdeaItem item);
}
