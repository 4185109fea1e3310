/*
 * Rotation control page: a seek bar plus two buttons that step its value by 5 and report the
 * result to a BackgroundListener. Views are found in onCreateView, wired in onViewCreated and
 * released in onDestroyView, while the listener is dropped in onDestroy and onDetach. User drags
 * report through onRotationChanged and button presses through onRotateIn and onRotateOut; progress
 * set from code arrives with isUserChange false, so it is not reported again.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.calnodor.animation.video.maker.R;

public class TextRotateFragment extends BaseFragment
    implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

  public AppCompatSeekBar seekBar;

  public ImageView rotateInButton, rotateOutButton;

  public BackgroundListener listener;

  public int rotation = 0;

  @Override
  public final void onClick(View view) {

    switch (view.getId()) {
      case R.id.btnRotateIn:

        // Steps up by 5 from the bar's current value and caps at its max. With the max of 200,
        // progress 198 gives 203, which is stored as 200.
        rotation = 5 + (int) seekBar.getProgress();
        if (rotation > seekBar.getMax()) {
          rotation = seekBar.getMax();
        }
        seekBar.setProgress(rotation);

        int mCurrentRotation = rotation;

        if (listener != null) {
          listener.onRotateIn(mCurrentRotation);
        }

        break;

      case R.id.btnRotateOut:
        // Steps down by 5 and floors at 0, so progress 3 gives -2, which is stored as 0.
        rotation = (int) (seekBar.getProgress() - 5);
        if (rotation < 0) {
          rotation = 0;
        }

        seekBar.setProgress(rotation);

        mCurrentRotation = rotation;

        if (listener != null) {
          listener.onRotateOut(mCurrentRotation);
        }

        break;
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle arg = getArguments();
    if (arg != null) {
      TextJson mTextJson = (TextJson) arg.getSerializable("textjson");
    }
  }

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View returnView = inflater.inflate(R.layout.text_rotate_ui_control_fragment, container, false);

    try {
      rotateInButton = returnView.findViewById(R.id.btnRotateIn);
      rotateOutButton = returnView.findViewById(R.id.btnRotateOut);
      seekBar = returnView.findViewById(R.id.uiControl);
      seekBar.setProgress((int) 0.0f);

      try {
        if (seekBar != null) {
          seekBar.setProgress((int) 0.0f);
        }
      } catch (Throwable t) {
        t.printStackTrace();
      }

    } catch (Throwable e) {
      e.printStackTrace();
    }

    return returnView;
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (listener != null) listener = null;
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();

    // Clearing these references keeps the fragment from holding the destroyed view hierarchy while
    // the fragment instance itself lives on.
    if (seekBar != null) {
      seekBar.setOnSeekBarChangeListener(null);
      seekBar = null;
    }

    if (rotateInButton != null) {
      rotateInButton.setOnTouchListener(null);
      rotateInButton = null;
    }

    if (rotateOutButton != null) {
      rotateOutButton.setOnTouchListener(null);
      rotateOutButton = null;
    }
  }

  @Override
  public final void onDetach() {
    super.onDetach();
    if (listener != null) listener = null;
  }

  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean isUserChange) {
    // Only drags by the user are forwarded. Progress set by the buttons or by the visibility reset
    // arrives here with isUserChange false.
    if (isUserChange) {
      if (listener != null) {
        listener.onRotationChanged(progress);
      }
    }
  }

  @Override
  public final void onStartTrackingTouch(SeekBar seekBar) {}

  @Override
  public final void onStopTrackingTouch(SeekBar seekBar) {}

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    rotateInButton.setOnClickListener(this);
    rotateOutButton.setOnClickListener(this);

    seekBar.setOnSeekBarChangeListener(this);
    // This 200 is the cap that the rotate-in button reads through getMax.
    seekBar.setMax(200);
  }

  @Override
  public final void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Resets only the bar, not the rotation field, and the listener is not told, because the
    // change comes from code.
    if (isVisibleToUser) {
      try {
        if (seekBar != null) {
          seekBar.setProgress((int) 0.0f);
        }
      } catch (Throwable t) {
        t.printStackTrace();
      }
    }
  }
}
