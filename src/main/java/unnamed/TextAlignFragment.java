/*
 * Inflates the text editor's alignment tab, makes this fragment the click handler of its three
 * buttons and turns each tap into one onAlignSelected call on the listener set from outside.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnodor.animation.video.maker.R;

/**
 * Alignment tab of the text editor: left, center and right buttons. A tap reports the alignment
 * index the editor uses (0 right, 1 left, 2 center) through the listener's onAlignSelected.
 */
public class TextAlignFragment extends BaseFragment implements View.OnClickListener {
    public BackgroundListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_align_fragment, container, false);
        view.findViewById(R.id.btnTextAlignLeft).setOnClickListener(this);
        view.findViewById(R.id.btnTextAlignCenter).setOnClickListener(this);
        view.findViewById(R.id.btnTextAlignRight).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // listener is a public field assigned after creation; it is null before that and again
        // after onDestroy, and a tap then does nothing.
        if (this.listener == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.btnTextAlignLeft) {
            this.listener.onAlignSelected(1);
        } else if (id == R.id.btnTextAlignCenter) {
            this.listener.onAlignSelected(2);
        } else if (id == R.id.btnTextAlignRight) {
            this.listener.onAlignSelected(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the listener keeps the destroyed tab from holding a reference to it and makes
        // any late click a no-op.
        this.listener = null;
    }
}
