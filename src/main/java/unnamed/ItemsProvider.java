package unnamed;

import java.util.List;

/**
 * Hands out a list of items (e.g. animation keyframes) and says whether it holds one fixed item.
 */
public interface ItemsProvider {

    List getItems();

    boolean hasSingleItem();
}
