// Stands in for the landscape preview screen of the maker's stock image library
// (com.talrono stockimage), which is not available. It shows one stock image ("stockObj" in the
// "bundle" extra) and returns it, downloaded, as the background, like the portrait preview but with
// the landscape orientation in the result.
package com.talrono.stockimage.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnodor.animation.video.maker.R;
import com.karumi.dexter.Dexter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.ActivityValidator;
import unnamed.AppState;
import unnamed.BackgroundImageFragment;
import unnamed.BaseActivity;
import unnamed.MultiplePermissionsHandler;
import unnamed.StockImage;
import unnamed.StockItemAdapter;
import unnamed.StringCallback;

/**
 * Landscape stock image preview. "Set as background" saves the large image under
 * files/stock_image and returns "img_path", "bg_color" -1 and "orientation" landscape; a tapped
 * tag goes back to the list with result 199 and "stockTag".
 */
public class ObStockImgPreviewLandscapeActivity extends BaseActivity implements View.OnClickListener, StringCallback {
    public static final String TAG = "ObStockImgPreviewLand";

    public StockImage stockImage;
    public ImageView previewImage;
    public ProgressBar progressBar;
    public TextView sourceText;
    public TextView userText;
    public final ArrayList<String> tags = new ArrayList<>();
    public String imageDir;
    private boolean downloading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ob_stock_img_activity_stock_preview);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            stockImage = (StockImage) bundle.getSerializable("stockObj");
        }
        previewImage = findViewById(R.id.previewStockImage);
        progressBar = findViewById(R.id.progressBar);
        sourceText = findViewById(R.id.txtSource);
        userText = findViewById(R.id.txtBy);
        findViewById(R.id.btnBack).setOnClickListener(this);
        findViewById(R.id.btnSetBackground).setOnClickListener(this);
        findViewById(R.id.btnMoreApp).setVisibility(View.GONE);
        sourceText.setOnClickListener(this);
        userText.setOnClickListener(this);

        File folder = new File(getFilesDir(), "stock_image");
        folder.mkdirs();
        imageDir = folder.getAbsolutePath();

        RecyclerView tagList = findViewById(R.id.tagList);
        tagList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        StockItemAdapter tagAdapter = new StockItemAdapter(tags, 0, 0);
        tagAdapter.extra = this;
        tagList.setAdapter(tagAdapter);

        if (stockImage != null) {
            Glide.with(this).load(stockImage.getLargeImageURL()).into(previewImage);
            tags.addAll(Arrays.asList(stockImage.getTags().split("\\s*,\\s*")));
            tagAdapter.notifyDataSetChanged();
            sourceText.setText("Pixabay");
            userText.setText(stockImage.getUser());
            sourceText.setPaintFlags(sourceText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            userText.setPaintFlags(userText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnBack) {
            finish();
        } else if (id == R.id.btnSetBackground) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                setAsBackground();
            } else {
                requestStoragePermission();
            }
        } else if (id == R.id.txtSource) {
            ActivityValidator.openUrl(this, "https://pixabay.com/en/");
        } else if (id == R.id.txtBy && stockImage != null) {
            ActivityValidator.openUrl(this, "https://pixabay.com/users/" + stockImage.getUser() + "-" + stockImage.getUserId());
        }
    }

    public void requestStoragePermission() {
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        Dexter.withContext(this).withPermissions(permissions).withListener(new MultiplePermissionsHandler(this, 7)).onSameThread().check();
    }

    /** Downloads the large image (once) and returns it. */
    public void setAsBackground() {
        if (stockImage == null || stockImage.getLargeImageURL() == null || downloading) {
            return;
        }
        String url = stockImage.getLargeImageURL();
        File target = new File(imageDir, url.substring(url.lastIndexOf('/') + 1));
        if (target.exists() && target.length() > 0) {
            finishWithImage(target.getAbsolutePath());
            return;
        }
        downloading = true;
        progressBar.setVisibility(View.VISIBLE);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean saved = unnamed.FileUtils3.downloadFile(url, target, 0);
            main.post(() -> {
                downloading = false;
                if (!ActivityValidator.isActivityAlive(this)) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                if (saved) {
                    finishWithImage(target.getAbsolutePath());
                } else {
                    Toast.makeText(this, R.string.ob_stock_err_download, Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }

    public void finishWithImage(String imgPath) {
        if (AppState.getInstance().listener != null) {
            ((BackgroundImageFragment) AppState.getInstance().listener).finishWithImage(-1, imgPath);
        }
        Intent intent = new Intent();
        intent.putExtra("img_path", imgPath);
        intent.putExtra("bg_color", -1);
        intent.putExtra("orientation", Configuration.ORIENTATION_LANDSCAPE);
        setResult(RESULT_OK, intent);
        finish();
    }

    /** A tapped tag: the list searches it. */
    @Override
    public void onSuccess(String tag) {
        if (tag != null) {
            Intent intent = new Intent();
            intent.putExtra("stockTag", tag);
            setResult(199, intent);
            finish();
        }
    }

    @Override
    public void onFailure(String message) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen stays open only while the picker's caller is registered.
        if (AppState.getInstance().listener == null) {
            finish();
        }
    }
}
