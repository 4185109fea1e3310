/*
 * Builds its small layout in code, a status line and one button, both worded from whether the
 * passed background is a video. A tap on the button is passed to the host through listener. The
 * listener is dropped on detach, so taps after that do nothing.
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnodor.animation.video.maker.R;

/**
 * The "video" tab of the background editor: tells whether the design has a video background
 * ("backgroundjson" argument, background type 3) and opens the video background picker through
 * listener (openBackgroundEditor2), which returns the chosen video to the editor.
 */
public class VideoEditorFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set from outside before use; it stays null until assigned, and a null listener makes the
     * button tap a no-op.
     */
    public BackgroundListener listener;
    public BackgroundConfig backgroundJson;
    public Button chooseButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Read once per creation; with no arguments the field stays null, which the view
            // treats as no video background.
            backgroundJson = (BackgroundConfig) arguments.getSerializable("backgroundjson");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(baseActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView state = new TextView(baseActivity);
        // The null check comes before the comparison because the type is unboxed there and a null
        // value would throw.
        boolean hasVideo = backgroundJson != null && backgroundJson.getBackgroundType() != null
                && backgroundJson.getBackgroundType() == 3;
        state.setText(hasVideo ? R.string.media2_video_background_set : R.string.media2_video_background_none);
        root.addView(state);
        chooseButton = new Button(baseActivity);
        chooseButton.setText(hasVideo ? R.string.media2_replace_video : R.string.media2_choose_video);
        root.addView(chooseButton);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Wired here rather than in onCreateView's caller, since chooseButton only exists after
        // onCreateView has run.
        chooseButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only clicks from chooseButton count, and nothing happens once onDetach has cleared the
        // listener.
        if (v == chooseButton && listener != null) {
            listener.openBackgroundEditor2();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops a detached fragment from calling into its former host.
        listener = null;
    }
}
