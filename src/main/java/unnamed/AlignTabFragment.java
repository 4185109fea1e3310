/*
 * Builds the shape editor's align panel. onCreateView wires the four nudge buttons to this
 * fragment, and onClick sends each tap to moveLeft, moveUp, moveDown or moveRight, which pass it
 * on to listener. The listener is set from outside and cleared in onDetach. Subclasses override
 * the four move methods to send the same buttons to other listener calls.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnodor.animation.video.maker.R;

/**
 * Align panel of the shape editor: four buttons nudge the selected shape left, up, down or right,
 * one step each tap, through the listener.
 */
public class AlignTabFragment extends BaseFragment implements View.OnClickListener {

    public BackgroundListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.align_tab_fragment, container, false);
        view.findViewById(R.id.btnAlignLeft).setOnClickListener(this);
        view.findViewById(R.id.btnAlignUp).setOnClickListener(this);
        view.findViewById(R.id.btnAlignDown).setOnClickListener(this);
        view.findViewById(R.id.btnAlignRight).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Drops taps that arrive before a listener was set or after onDetach cleared it.
        if (listener == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.btnAlignLeft) {
            moveLeft();
        } else if (id == R.id.btnAlignUp) {
            moveUp();
        } else if (id == R.id.btnAlignDown) {
            moveDown();
        } else if (id == R.id.btnAlignRight) {
            moveRight();
        }
    }

    public void moveLeft() {
        // Left goes through whichever of the two listener types listener is; when it is neither,
        // the tap does nothing.
        if (listener instanceof EditorOptionListener) {
            ((EditorOptionListener) listener).moveShapeLeft();
        } else if (listener instanceof ShapeEditorFragment) {
            ((ShapeEditorFragment) listener).moveShapeLeft();
        }
    }

    public void moveUp() {
        listener.nudgeStickerUp();
    }

    public void moveDown() {
        listener.moveShapeDown();
    }

    public void moveRight() {
        listener.moveShapeRight();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
