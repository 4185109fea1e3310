package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * The window-decor state of an AppCompat screen as the dispatchers' AppCompat cases read it (their
 * window insets, action-mode fade and panel menu handling): the window and its content views, the
 * status guard laid over the status bar, the action-mode bar (panelView) with its fade and popup,
 * and the open panel menus (panelStates). Closing a panel tells the window callback.
 */
public class ExpandablePanel {
    /** Feature id of the action bar's menu panel (Window.FEATURE_SUPPORT_ACTION_BAR). */
    public static final int FEATURE_SUPPORT_ACTION_BAR = 108;

    public Context context;
    public Window window;
    public ViewGroup decorContent;
    public ViewGroup rootGroup;
    public View insetView;
    public View statusGuard;
    public Rect insetsRect;
    public Rect overlayRect;
    public boolean overlayMode;
    public boolean hasActionBar;
    public boolean isDestroyed;
    public ActionBarContextView panelView;
    public PopupWindow popupWindow;
    public ViewPropertyAnimatorCompat fadeAnimator;
    public ViewState[] panelStates;

    /** Closes the panel of state; doCallback also tells the window callback. */
    public void closePanel(ViewState state, boolean doCallback) {
        if (doCallback) {
            notifyPanelClosed(state.paddingLeft, state, state.adapterRef);
        }
        if (state.contentView != null && state.contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) state.contentView.getParent()).removeView(state.contentView);
        }
        state.flagM = false;
        state.flagN = false;
        state.flagO = false;
    }

    /** Tells the window callback the panel featureId with menu closed. */
    public void notifyPanelClosed(int featureId, ViewState state, Menu menu) {
        if (menu == null && state != null) {
            menu = state.adapterRef;
        }
        if (isDestroyed || window == null) {
            return;
        }
        Window.Callback callback = window.getCallback();
        if (callback != null) {
            callback.onPanelClosed(featureId, menu);
        }
    }

    /** The action bar's menu closed. */
    public void collapse(MenuBuilder menu) {
        if (isDestroyed || window == null) {
            return;
        }
        Window.Callback callback = window.getCallback();
        if (callback != null) {
            callback.onPanelClosed(FEATURE_SUPPORT_ACTION_BAR, menu);
        }
    }
}
