// Stands in for the audio picker library's (com.talrono audiopicker) text-to-speech page.
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.calnodor.animation.video.maker.R;
import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Turns a typed text (up to 4000 characters, counted by SearchTextWatcher kind 0) into speech with
 * the device's text-to-speech engine in a language picked from the engine's languages
 * (LoadLanguagesTask). Save asks for the audio permission (MultiplePermissionsHandler kind 0),
 * writes the speech to a file (AudioSaveListener makes an mp3 of it and adds it to
 * TextToSpeech_table) and opens it in the preview, from where it goes to the editor.
 */
public class MediaPermissionTask extends BaseAudioFragment {
    /** Request code of the app settings page opened from the permission dialog. */
    public static final int REQUEST_SETTINGS = 2202;

    public TextToSpeech tts;
    public final ArrayList<Locale> available_locs = new ArrayList<>();
    public final ArrayList<String> online_languages = new ArrayList<>();
    public final ArrayList<String> offline_languages = new ArrayList<>();
    public Spinner spinnerLanguage;
    public LinearLayout linearSpinnerLay;
    public EditText edittxt;
    public TextView counter;
    public View rootView;
    /** Guards against double taps; RefreshRunnable kinds 0 and 1 re-arm them. */
    public boolean isClickedRefreshBtn;
    public boolean isClick = true;
    public Locale selectedLocale = Locale.getDefault();

    /** Reloads the engine's languages into the spinner. */
    public static void refreshContent(MediaPermissionTask task) {
        if (task.tts == null || !task.isAdded()) {
            return;
        }
        task.available_locs.clear();
        task.online_languages.clear();
        task.offline_languages.clear();
        new LoadLanguagesTask(task).execute(Boolean.TRUE);
    }

    public static void onPermissionGranted(MediaPermissionTask task) {
        task.saveSpeech();
    }

    /** Offers the app settings page; coming back from it (requestCode) asks again. */
    public static void showSettingsDialog(MediaPermissionTask task, int requestCode) {
        if (!ActivityValidator.isValid(task.baseActivity) || !task.isAdded()) {
            return;
        }
        // TaskHolder's default kind calls requestMediaPermissions(requestCode) on the positive button.
        BaseAudioPickerFragment.showSettingsDialog(task, task.baseActivity, new TaskHolder(requestCode, -1, task));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        edittxt = new EditText(getContext());
        edittxt.setHint(R.string.obaudiopicker_tts_hint);
        edittxt.setMinLines(4);
        edittxt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4000)});
        root.addView(edittxt);
        counter = new TextView(getContext());
        counter.setText("0/4000");
        root.addView(counter);
        linearSpinnerLay = new LinearLayout(getContext());
        spinnerLanguage = new Spinner(getContext());
        linearSpinnerLay.addView(spinnerLanguage);
        Button refreshButton = new Button(getContext());
        refreshButton.setText(R.string.obaudiopicker_refresh);
        refreshButton.setOnClickListener(v -> {
            if (!isClickedRefreshBtn) {
                isClickedRefreshBtn = true;
                new Handler().post(new RefreshRunnable(this, 2));
                new Handler().postDelayed(new RefreshRunnable(this, 0), 1000L);
            }
        });
        linearSpinnerLay.addView(refreshButton);
        root.addView(linearSpinnerLay);
        Button saveButton = new Button(getContext());
        saveButton.setText(R.string.obaudiopicker_save);
        saveButton.setOnClickListener(v -> {
            if (isClick) {
                isClick = false;
                requestPermissions();
                new Handler().postDelayed(new RefreshRunnable(this, 1), 1000L);
            }
        });
        root.addView(saveButton);
        rootView = root;
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        edittxt.addTextChangedListener(new SearchTextWatcher(this, 0));
        spinnerLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                selectLanguage((String) parent.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        tts = new TextToSpeech(getContext(), status -> {
            if (!isAdded()) {
                return;
            }
            if (status == TextToSpeech.SUCCESS) {
                refreshContent(this);
            } else {
                showMessage(getString(R.string.obaudiopicker_language_not_supported));
            }
        });
    }

    /** Fills the spinner with the installed (offline) or all available languages and selects locale. */
    public void refreshLanguageSpinner(boolean offline, Locale locale) {
        ArrayList<String> names = offline ? offline_languages : online_languages;
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerLanguage.setAdapter(adapter);
        int index = locale != null ? names.indexOf(locale.getDisplayName()) : -1;
        if (index >= 0) {
            spinnerLanguage.setSelection(index);
        }
    }

    /** The last entry ("other language") opens the engine's settings to install one. */
    public void selectLanguage(String name) {
        if (name == null) {
            return;
        }
        if (name.equals(getString(R.string.obaudiopicker_tts_select_other_language))) {
            try {
                startActivity(new Intent("com.android.settings.TTS_SETTINGS"));
            } catch (RuntimeException e) {
                showMessage(getString(R.string.obaudiopicker_language_not_supported));
            }
            return;
        }
        for (Locale locale : available_locs) {
            if (locale.getDisplayName().equals(name)) {
                selectedLocale = locale;
                tts.setLanguage(locale);
                return;
            }
        }
    }

    public void requestPermissions() {
        if (edittxt.getText().toString().trim().isEmpty()) {
            showMessage(getString(R.string.obaudiopicker_tts_empty));
            return;
        }
        ArrayList<String> permissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 33) {
            permissions.add("android.permission.READ_MEDIA_AUDIO");
        } else {
            permissions.add("android.permission.READ_EXTERNAL_STORAGE");
            if (Build.VERSION.SDK_INT < 29) {
                permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
        }
        Dexter.withContext(baseActivity).withPermissions(permissions)
                .withListener(new MultiplePermissionsHandler(this, 0)).onSameThread().check();
    }

    /** Opens this app's settings page; its result comes back with requestCode. */
    public void requestMediaPermissions(int requestCode) {
        if (!ActivityValidator.isValid(baseActivity) || !isAdded()) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", baseActivity.getPackageName(), null));
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SETTINGS) {
            requestPermissions();
        }
    }

    /** Speaks the text into a wav file; AudioSaveListener takes it from there. */
    public void saveSpeech() {
        String text = edittxt.getText().toString().trim();
        if (text.isEmpty() || tts == null) {
            return;
        }
        showProgressBarWithoutHide();
        File file = AudioTools.newFile(baseActivity, "speech", "wav");
        String utteranceId = file.getName();
        tts.setOnUtteranceProgressListener(new AudioSaveListener(this, file, text, selectedLocale.getDisplayName()));
        Bundle params = new Bundle();
        params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utteranceId);
        if (tts.synthesizeToFile(text, params, file, utteranceId) != TextToSpeech.SUCCESS) {
            hideProgressBar();
            showSnackbar(getString(R.string.obaudiopicker_err_tts_save_audio));
        }
    }

    /** Opens the saved speech in the preview, from where it is handed to the editor. */
    public void openPreview(String path, String title) {
        if (!ActivityValidator.isValid(baseActivity) || !isAdded()) {
            return;
        }
        AudioPreviewDialog.showFor(this, path, title, "", false);
    }

    public void showMessage(String message) {
        showSnackbar(message);
    }

    public void showSnackbar(String message) {
        if (rootView != null && message != null) {
            Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroy() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
        super.onDestroy();
    }
}
