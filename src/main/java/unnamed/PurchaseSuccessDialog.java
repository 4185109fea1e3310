package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.calnodor.animation.video.maker.R;

/**
 * Shown by the purchase sheet (PremiumBottomSheet) right after a purchase went through: thanks the
 * user for going premium; its button closes it.
 */
public final class PurchaseSuccessDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_purchase_success, container, false);
        view.findViewById(R.id.btnPurchaseSuccessClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        return view;
    }
}
