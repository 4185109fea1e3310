package com.ui.user_guide;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calnodor.animation.video.maker.R;

/**
 * The user guide opened from the settings and the editor: the steps of making an animated video,
 * from picking a template to sharing the export. Back closes it.
 */
public class UserGuideActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_guide_ui2);
        findViewById(R.id.btnUserGuideBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnUserGuideBack) {
            finish();
        }
    }
}
