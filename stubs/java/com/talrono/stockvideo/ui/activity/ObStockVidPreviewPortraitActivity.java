// Stands in for the portrait preview screen of the maker's stock video library
// (com.talrono stockvideo), which is not available. It plays one stock video ("stockObj" in the
// "bundle" extra) and returns it, downloaded, as the background video.
package com.talrono.stockvideo.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnodor.animation.video.maker.R;
import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.ActivityValidator;
import unnamed.BaseActivity;
import unnamed.MultiplePermissionsHandler;
import unnamed.StockItemAdapter;
import unnamed.StockVideo;
import unnamed.TaggedCallback;

/**
 * Portrait stock video preview. "Set as background" saves the video under files/stock_video and
 * returns "selected_video" (the file path) and "orientation". A tapped tag goes back to the list
 * with result 199 and "stockTag" (isFromFive 0) or opens a new list searching it (isFromFive 1).
 */
public class ObStockVidPreviewPortraitActivity extends BaseActivity implements View.OnClickListener {
    public static final int TAG_ID = 0;
    /** Set while a download runs, so a second tap does not start another. */
    public static int staticFlag = 0;

    public StockVideo stockVideo;
    public int orientation = 1;
    public int isFromFive;
    public VideoView videoView;
    public ProgressBar progressBar;
    public TextView sourceText;
    public TextView userText;
    public Button setBackgroundButton;
    public final ArrayList<String> tags = new ArrayList<>();
    public String videoDir;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            stockVideo = (StockVideo) bundle.getSerializable("stockObj");
            orientation = bundle.getInt("orientation", orientation);
            isFromFive = bundle.getInt("is_from_five", 0);
        }
        File folder = new File(getFilesDir(), "stock_video");
        folder.mkdirs();
        videoDir = folder.getAbsolutePath();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout videoFrame = new FrameLayout(this);
        videoView = new VideoView(this);
        videoFrame.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        progressBar = new ProgressBar(this);
        videoFrame.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(videoFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        RecyclerView tagList = new RecyclerView(this);
        tagList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        StockItemAdapter tagAdapter = new StockItemAdapter(tags, 0, 1);
        tagAdapter.extra = tagCallback();
        tagList.setAdapter(tagAdapter);
        root.addView(tagList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout credits = new LinearLayout(this);
        sourceText = new TextView(this);
        userText = new TextView(this);
        credits.addView(sourceText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        credits.addView(userText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(credits);
        setBackgroundButton = new Button(this);
        setBackgroundButton.setText(R.string.ob_stock_set_background);
        root.addView(setBackgroundButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        setBackgroundButton.setOnClickListener(this);
        sourceText.setOnClickListener(this);
        userText.setOnClickListener(this);
        if (stockVideo != null) {
            tags.addAll(Arrays.asList(stockVideo.getTags().split("\\s*,\\s*")));
            tagAdapter.notifyDataSetChanged();
            sourceText.setText("Pixabay");
            userText.setText(stockVideo.getUser());
            sourceText.setPaintFlags(sourceText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            userText.setPaintFlags(userText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            loadVideo(stockVideo.getVideoURL());
        } else {
            hideProgressBar();
        }
    }

    /** Receives the tapped tags. */
    public Object tagCallback() {
        return new TaggedCallback(this, TAG_ID);
    }

    public void loadVideo(String url) {
        if (url == null || url.isEmpty()) {
            hideProgressBar();
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        videoView.setOnPreparedListener(player -> {
            player.setLooping(true);
            hideProgressBar();
            videoView.start();
        });
        videoView.setOnErrorListener((player, what, extra) -> {
            hideProgressBar();
            return true;
        });
        videoView.setVideoURI(Uri.parse(url));
    }

    public void hideProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == setBackgroundButton) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                setAsBackground();
            } else {
                requestStoragePermission();
            }
        } else if (v == sourceText) {
            ActivityValidator.openUrl(this, "https://pixabay.com/en/");
        } else if (v == userText && stockVideo != null) {
            ActivityValidator.openUrl(this, "https://pixabay.com/users/" + stockVideo.getUser() + "-" + stockVideo.getUserId());
        }
    }

    /** Kind of MultiplePermissionsHandler that handles this screen's storage permission answer. */
    public int permissionKind() {
        return 10;
    }

    public void requestStoragePermission() {
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        Dexter.withContext(this).withPermissions(permissions).withListener(new MultiplePermissionsHandler(this, permissionKind())).onSameThread().check();
    }

    /** Downloads the video (once) and returns it. */
    public void setAsBackground() {
        if (stockVideo == null || stockVideo.getVideoURL() == null || staticFlag != 0) {
            return;
        }
        String url = stockVideo.getVideoURL();
        File target = new File(videoDir, stockVideo.getId() + "_" + url.substring(url.lastIndexOf('/') + 1));
        if (target.exists() && target.length() > 0) {
            finishWithVideo(target.getAbsolutePath());
            return;
        }
        staticFlag = 1;
        progressBar.setVisibility(View.VISIBLE);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean saved = unnamed.FileUtils3.downloadFile(url, target, 0);
            main.post(() -> {
                staticFlag = 0;
                if (!ActivityValidator.isActivityAlive(this)) {
                    return;
                }
                hideProgressBar();
                if (saved) {
                    finishWithVideo(target.getAbsolutePath());
                } else {
                    showMessage(getString(R.string.ob_stock_err_download));
                }
            });
        }).start();
    }

    public void finishWithVideo(String videoPath) {
        Intent intent = new Intent();
        intent.putExtra("selected_video", videoPath);
        intent.putExtra("orientation", orientation);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void showMessage(String message) {
        View root = findViewById(android.R.id.content);
        if (root != null && message != null) {
            Snackbar.make(root, message, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null && stockVideo != null && !videoView.isPlaying()) {
            videoView.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }
}
