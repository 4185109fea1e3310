/*
 * Passes an ActionProvider visibility change on to the linked menu item. menuItem is not set by
 * the constructor, so it starts null, and any change before it is assigned is ignored.
 */
package unnamed;

import android.view.ActionProvider;

public final class ActionProviderVisibilityListener
    implements ActionProvider.VisibilityListener {
  public final ActionProvider actionProvider;

  public TypedHolder menuItem;

  public final TB menu;

  public ActionProviderVisibilityListener(TB menu, ActionProvider actionProvider) {
    this.menu = menu;
    this.actionProvider = actionProvider;
  }

  @Override
  public void onActionProviderVisibilityChanged(boolean isVisible) {
    if (menuItem != null) {
      PB item = (PB) menuItem.value;
      item.u.onItemVisibleChanged(item);
    }
  }
}
