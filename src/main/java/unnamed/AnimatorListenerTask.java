/*
 * Drives the start and end of a panel's fade animation, with the behaviour chosen by the kind code
 * given at construction. Kinds 0 and 1 make the panel view visible on start. On end they restore
 * full alpha, detach the listener and drop the panel's fadeAnimator; kind 0 reaches the panel
 * through a PanelHolder, and kind 1 is given the panel itself. Any other kind expects a
 * PanelCallback whose helper is the panel, and on end hides the view, dismisses its popup or
 * refreshes insets, calls killMode and clears the animator.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.WeakHashMap;
import androidx.core.view.ViewCompat;

public final class AnimatorListenerTask extends AnimationListenerBase implements androidx.core.view.ViewPropertyAnimatorListener {
    /**
     * The runtime type must match kind (PanelHolder for 0, ExpandablePanel for 1, PanelCallback
     * for anything else) or the casts throw ClassCastException.
     */
    public final Object target;
    public final int kind;

    public AnimatorListenerTask(Object holder, int i) {
        this.kind = i;
        this.target = holder;
    }

    @Override
    public void onAnimationStart() {
        Object obj = target;
        switch (kind) {
            case 0:
                PanelHolder panelHolder = (PanelHolder) obj;
                panelHolder.panel.panelView.setVisibility(View.VISIBLE);
                return;
            case 1:
                ExpandablePanel panel = (ExpandablePanel) obj;
                panel.panelView.setVisibility(View.VISIBLE);
                // Asking the parent to apply insets again lets insets be redispatched now that the
                // panel view is visible.
                if (panel.panelView.getParent() instanceof View) {
                    View view = (View) panel.panelView.getParent();
                    WeakHashMap weakHashMap = ViewTagStore.views;
                    ViewCompat.requestApplyInsets(view);
                    return;
                }
                return;
            default:
        }
    }

    @Override
    public final void onAnimationEnd() {
        Object obj = target;
        switch (kind) {
            case 0:
                PanelHolder panelHolder = (PanelHolder) obj;
                panelHolder.panel.panelView.setAlpha(1.0f);
                ExpandablePanel holderPanel = panelHolder.panel;
                // fadeAnimator must be non-null when the end callback arrives; the listener is
                // detached before the reference is dropped.
                holderPanel.fadeAnimator.setListener(null);
                holderPanel.fadeAnimator = null;
                return;
            case 1:
                ExpandablePanel panel = (ExpandablePanel) obj;
                panel.panelView.setAlpha(1.0f);
                panel.fadeAnimator.setListener(null);
                panel.fadeAnimator = null;
                return;
            default:
                PanelCallback callback = (PanelCallback) obj;
                ((ExpandablePanel) callback.helper).panelView.setVisibility(View.GONE);
                ExpandablePanel callbackPanel = (ExpandablePanel) callback.helper;
                PopupWindow popupWindow = callbackPanel.popupWindow;
                // A panel shown in a popup is dismissed; otherwise its parent is asked to reapply
                // insets.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                } else if (callbackPanel.panelView.getParent() instanceof View) {
                    View view = (View) callbackPanel.panelView.getParent();
                    WeakHashMap weakHashMap = ViewTagStore.views;
                    ViewCompat.requestApplyInsets(view);
                }
                callbackPanel.panelView.killMode();
                callbackPanel.fadeAnimator.setListener(null);
                callbackPanel.fadeAnimator = null;
                ViewGroup viewGroup = callbackPanel.rootGroup;
                WeakHashMap weakHashMap = ViewTagStore.views;
                // The root group also gets new insets so its layout reflects the panel being gone.
                ViewCompat.requestApplyInsets(viewGroup);
                return;
        }
    }

    // As a ViewPropertyAnimatorListener (set on ViewPropertyAnimatorCompat) the view callbacks
    // run the same steps as the Animator ones.
    @Override
    public void onAnimationStart(View view) {
        onAnimationStart();
    }

    @Override
    public void onAnimationEnd(View view) {
        onAnimationEnd();
    }

    /**
     * Cancellation takes no action of its own.
     */
    @Override
    public void onAnimationCancel(View view) {
    }
}
