/*
 * Four arrow buttons that send left, right, up or down moves to editListener. onCreateView finds
 * the buttons and onViewCreated makes this fragment their touch listener. Each press calls the
 * matching move method, but only while editListener is set; it is assigned from outside.
 * onDestroyView detaches the listeners and drops the views, while onDestroy and onDetach drop
 * editListener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.calnodor.animation.video.maker.R;

public class TextEditFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener {
    /**
     * Receives the move calls; every call is skipped while this is null.
     */
    public BackgroundListener editListener;

    public ImageView rightButton;
    public ImageView leftButton;
    public ImageView bottomButton;
    public ImageView topButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_edit_fragment, container, false);
        //initializing control buttons
        rightButton = view.findViewById(R.id.btnControlRight);
        leftButton = view.findViewById(R.id.btnControlLeft);
        bottomButton = view.findViewById(R.id.btnControlBottom);
        topButton = view.findViewById(R.id.btnControlTop);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Touch listeners are used instead of click listeners; a move is triggered only on the
        // down event of a press, so a single tap moves once.
        this.rightButton.setOnTouchListener(this);
        this.leftButton.setOnTouchListener(this);
        this.bottomButton.setOnTouchListener(this);
        this.topButton.setOnTouchListener(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Each touch listener is removed before its field is nulled, so the old views no longer
        // point back at this fragment.
        if(null != this.topButton){
            this.topButton.setOnTouchListener(null);
            this.topButton = null;
        }

        if(null != this.bottomButton){
            this.bottomButton.setOnTouchListener(null);
            this.bottomButton = null;
        }

        if(null != this.leftButton){
            this.leftButton.setOnTouchListener(null);
            this.leftButton = null;
        }

        if(null != this.rightButton){
            this.rightButton.setOnTouchListener(null);
            this.rightButton = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared on both destroy and detach, so no moves reach the listener once the fragment
        // leaves its host.
        if (null != this.editListener) {
            this.editListener = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (null != this.editListener) {
            this.editListener = null;
        }
    }

    @Override
    public void onClick(View view) {
        // Only the cancel id is handled: it pops the top back-stack entry when one exists and
        // prints any failure instead of throwing.
        switch (view.getId()) {
            case R.id.btnCancel:
                try {
                    FragmentManager fragmentManager = TextEditFragment.this.getFragmentManager();
                    if (null != fragmentManager && fragmentManager.getBackStackEntryCount() > 0) {
                        fragmentManager.popBackStack();
                    } else {
                        TextEditFragment.this.getChildFragmentManager().getBackStackEntryCount();
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Every event other than the initial press is consumed and ignored, so a long press still
        // moves only once.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        // A view id not listed below makes no move, but the event is still consumed.
        switch (view.getId()) {
            case R.id.btnControlLeft:
                if (null != editListener) {
                    editListener.moveLeft();
                }
                break;
            case R.id.btnControlRight:
                if (null != editListener) {
                    editListener.moveRight();
                }
                break;
            case R.id.btnControlTop:
                if (null != editListener) {
                    editListener.moveUp();
                }
                break;
            case R.id.btnControlBottom:
                if (null != editListener) {
                    editListener.moveDown();
                }
                break;
        }

        event.getAction();
        // Returning true claims the gesture, so the later events of the same press come back here
        // and are dropped by the check above.
        return true;
    }
}
