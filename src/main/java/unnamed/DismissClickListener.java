/*
 * Click listener that dismisses the AlertDialog held in a ModuleConfig's dialog field; both kind
 * branches do the same thing.
 */
package unnamed;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener
{
    public final int kind;
    public final ModuleConfig owner;

    /**
     * Only the ModuleConfig is stored, not its dialog, so the click uses whatever dialog the field
     * holds at that moment, including one set after this listener was made.
     */
    public DismissClickListener(ModuleConfig moduleConfig, int i)
    {
        this.kind = i;
        this.owner = moduleConfig;
    }

    @Override
    public final void onClick(View view)
    {
        switch(this.kind)
        {
            case 0:
                // owner.dialog must be a androidx.appcompat.app.AlertDialog or null. When it is null there is nothing
                // to dismiss; any other type throws ClassCastException.
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) this.owner.dialog;
                if (dialog != null)
                {
                    dialog.dismiss();
                }
                break;

            default:
                // The cast and null rule described for case 0 apply here too.
                androidx.appcompat.app.AlertDialog dialog2 = (androidx.appcompat.app.AlertDialog) this.owner.dialog;
                if (dialog2 != null)
                {
                    dialog2.dismiss();
                }
                break;
        }
    }
}
