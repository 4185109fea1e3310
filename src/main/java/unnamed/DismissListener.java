/*
 * Routes a popup-dismiss callback to one of three actions chosen by kind, and casts target to the
 * type that action expects.
 */
package unnamed;

import android.widget.PopupWindow;

public final class DismissListener implements PopupWindow.OnDismissListener {
    public final Object target;
    public final int kind;

    public DismissListener(final Object target, final int kind) {
        super();
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onDismiss() {
        switch (kind) {
            // Any kind other than 0 or 1 treats target as a PopupPositioner. It removes the scroll
            // and attach-state listeners from the anchor view so they stop firing after dismissal,
            // then forwards the call to the positioner's own DismissListener if one is set.
            default:
                final PopupPositioner popupPositioner=(PopupPositioner)target;
                popupPositioner.anchorView.getViewTreeObserver().removeOnScrollChangedListener(popupPositioner.scrollChangedListener);
                popupPositioner.anchorView.removeOnAttachStateChangeListener(popupPositioner.attachStateChangeListener);
                DismissListener listener=popupPositioner.dismissListener;
                if(listener!=null){
                    listener.onDismiss();
                    return ;
                }else{
                    return ;
                }
            // Kind 1 clears the isFirstTime flag of the editor fragment, reached through the
            // wrapped runnable's target.
            case 1:
                ((EditorFragment)((DispatchRunnable2)target).target).isFirstTime=false;
                return ;
            // Kind 0 only dismisses the MenuPopupHelper.
            case 0:
                ((androidx.appcompat.view.menu.MenuPopupHelper)target).dismiss();
                return ;
        }
    }
}
