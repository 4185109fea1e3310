/*
 * Plain holder with public fields for a view group, content and anchor views, a menu builder, four
 * padding values, a saved bundle, two presenters and five flags; it has no behavior and all fields
 * start null, 0 or false.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import androidx.appcompat.view.menu.MenuBuilder;

public final class ViewState {
    public android.view.ViewGroup model;
    public View contentView;
    public View anchorView;
    public MenuBuilder adapterRef;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    public Bundle savedState;
    public androidx.appcompat.view.menu.ListMenuPresenter listener;
    public Presenter presenterRef;
    public boolean flagK;
    public boolean flagL;
    public boolean flagM;
    public boolean flagN;
    public boolean flagO;

    public ViewState() {
    }
}
