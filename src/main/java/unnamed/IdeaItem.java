package unnamed;

import java.io.Serializable;

/**
 * One entry of an "ideas" card list (a sample design shown as a card), handed to the
 * IdeaClickListener when its card is tapped.
 */
public class IdeaItem implements Serializable {
}
