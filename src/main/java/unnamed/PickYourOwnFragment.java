package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.calnodor.animation.video.maker.R;
import com.ui.ATMApplication;
import com.ui.activity.PreviewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * "Pick Your Own" page of the background video picker (page 0 of BackgroundVideoFragment): the
 * user picks a video from the device, a copy is made in the preview screen's video folder, and the
 * copy opens in the preview screen the same way a downloaded catalog video does. The pick is
 * started from the activity with request 200, which BackgroundVideoFragment forwards back to this
 * page.
 */
public class PickYourOwnFragment extends BaseFragment implements View.OnClickListener {
    public static final int REQUEST_PICK_VIDEO = 200;

    /** The host's snackbar anchor, set by BackgroundVideoFragment. */
    public LinearLayout anchorView;
    public View pickButton;
    public ProgressBar progressBar;
    public boolean pickInProgress = false;
    public boolean createYourOwn = false;
    public float sampleWidth = 0f;
    public float sampleHeight = 0f;
    public int orientation = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            sampleWidth = arguments.getFloat("sample_width");
            sampleHeight = arguments.getFloat("sample_height");
            createYourOwn = arguments.getBoolean("selected_create_your_own");
            orientation = arguments.getInt("orientation", 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pick_your_own, container, false);
        pickButton = view.findViewById(R.id.btnPickVideo);
        progressBar = view.findViewById(R.id.progressBar);
        pickButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnPickVideo && !pickInProgress && AppUtils.isContextAlive(activity)) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("video/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                pickInProgress = true;
                // Started from the activity so the result reaches BackgroundVideoFragment, which
                // hands request 200 to this page.
                activity.startActivityForResult(Intent.createChooser(intent, getString(R.string.pick_own_chooser_title)), REQUEST_PICK_VIDEO);
            } catch (Throwable e) {
                pickInProgress = false;
                showError(getString(R.string.err_failed_to_pick_video));
            }
        }
    }

    /**
     * The picked video is copied off the main thread; the copy (or an empty list when it failed)
     * goes to the picker callback, which calls onVideoPicked or showError on the main thread.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_VIDEO) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            resetState();
            return;
        }
        final Uri uri = data.getData();
        final Activity host = activity;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        final MultiHandler callback = new MultiHandler(this, 16);
        new Thread(() -> {
            ArrayList<PickedFile> picked = new ArrayList<>();
            PickedFile file = copyToCache(host, uri);
            if (file != null) {
                picked.add(file);
            }
            callback.onFilesPicked(picked);
        }).start();
    }

    /**
     * Copies the content behind uri into the folder where PreviewActivity finds the videos it has
     * (ATMApplication.collectionPreviewVideoFolder); null when it cannot be read.
     */
    public static PickedFile copyToCache(Activity host, Uri uri) {
        File dir = new File(FileUtils2.getExternalPath(host, ATMApplication.collectionPreviewVideoFolder));
        File out = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = host.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                out.delete();
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            out.delete();
            return null;
        }
        PickedFile file = new PickedFile();
        file.path = out.getAbsolutePath();
        file.name = out.getName();
        return file;
    }

    /** Ends the pick in progress, so the button picks again. */
    public void resetState() {
        pickInProgress = false;
    }

    public void hideProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /** Opens the picked video in the preview screen; its result (1617) goes to the activity. */
    public void onVideoPicked(String path) {
        hideProgressBar();
        if (!AppUtils.isContextAlive(activity) || !isAdded() || path == null || path.isEmpty()) {
            return;
        }
        // As a file URL the preview takes the copy's name, finds it in its folder and plays it.
        String url = Uri.fromFile(new File(path)).toString();
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra("orientation", orientation);
        intent.putExtra("is_from_sticker", createYourOwn ? 1 : 0);
        intent.putExtra("img_path", url);
        intent.putExtra("img_path_thumbnail", url);
        intent.putExtra("selected_create_your_own", createYourOwn);
        intent.putExtra("sample_height", sampleHeight);
        intent.putExtra("sample_width", sampleWidth);
        intent.putExtra("video_id", "");
        intent.putExtra("is_free", true);
        activity.startActivityForResult(intent, 1617);
    }

    public void showError(String message) {
        hideProgressBar();
        if (AppUtils.isContextAlive(activity) && isAdded() && pickButton != null) {
            AppUtils.showAnchoredSnackbar(activity, pickButton, anchorView, message);
        }
    }
}
