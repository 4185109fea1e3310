/*
 * Relays a tap in the popup list to its spinner: the spinner selects the tapped position, fires
 * its own item-click listener if one is set (passing the adapter's item id), and the popup is then
 * dismissed.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
    public final SpinnerPopupWindow dialog;

    public SpinnerItemClickListener(SpinnerPopupWindow popup) {
        this.dialog = popup;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        SpinnerPopupWindow popup = this.dialog;

        popup.spinner.setSelection(i);

        if (popup.spinner.getOnItemClickListener() != null) {
            popup.spinner.performItemClick(view, i, popup.adapter.getItemId(i));
        }

        popup.dismiss();

    }


}
