/*
 * Shows a bottom-anchored dialog for editing one text value. onCreate reads a serialized TextJson
 * from the arguments and seeds the initial text. onCreateView and onViewCreated then inflate the
 * layout, fill the input and wire the OK, clear and close buttons. OK with non-empty text passes
 * the text to the editor's onPathChanged. Otherwise, and on close or cancel, the editor's onResume
 * is called. In each of these cases the keyboard is hidden. textEditorFragment is never assigned
 * here, so the caller must set it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.calnodor.animation.video.maker.R;

public class TextEditDialogFragment extends DialogFragment implements View.OnClickListener {
    public EditText textInput;
    public ImageView closeButton;
    public ImageView clearButton;
    public ImageView okButton;
    /**
     * Every use below checks this for null first, so the dialog still works when no editor is
     * attached.
     */
    public TextEditorFragment textEditorFragment;
    /**
     * Starts empty, so onViewCreated can always call setText and take the length for the
     * selection.
     */
    public String initialText = "";
    public TextJson textJson = null;


    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Any exception while styling the window is printed and swallowed, which leaves the dialog
        // with its default window.
        try {
            if (getDialog() != null && getDialog().getWindow() != null) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width window whose
                // height fits its content.
                getDialog().getWindow().setLayout(-1, -2);
                getDialog().getWindow().setGravity(80);
                getDialog().getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_rounded_rectangle_90_white));
                getDialog().getWindow().setSoftInputMode(21);
                getDialog().getWindow().clearFlags(258);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 523 with a non-null intent is handled; it replaces the input with the
        // selected_quote extra. Other results are ignored.
        if (requestCode == 523 && intent != null) {
            textInput.setText(intent.getStringExtra("selected_quote"));
            intent.getStringExtra("selected_quote");
        }
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        // Hides the keyboard from the activity when the input or the activity is gone; otherwise
        // it hides it from the input view.
        if (textInput == null || !AppUtils.isContextAlive(getActivity())) {
            KeyboardUtils.hideKeyboard(getActivity());
        } else {
            KeyboardUtils.hideKeyboardFromView(getActivity(), textInput);
        }
        TextEditorFragment editor = textEditorFragment;
        if (editor != null) {
            // Cancelling makes the same editor onResume call as the close button.
            editor.onResume();
        }
    }

    @Override
    public final void onClick(View view) {
        // Branches on the view id. Clear empties the input and keeps the dialog open. Close and OK
        // hide the keyboard and dismiss the dialog. Any other id does nothing.
        int id = view.getId();
        if (id != R.id.btnClear) {
            if (id != R.id.btnClose) {
                if (id == R.id.btnOk) {
                    // Empty text is treated as no change, and the editor only gets onResume. For
                    // example, pressing clear and then OK sends nothing to onPathChanged.
                    if (textEditorFragment == null || textInput.getText().length() <= 0) {
                        TextEditorFragment editor = textEditorFragment;
                        if (editor != null) {
                            editor.onResume();
                        }
                    } else {
                        String text = textInput.getText().toString();
                        textEditorFragment.onPathChanged(text);
                    }
                    if (textInput != null && AppUtils.isContextAlive(getActivity())) {
                        KeyboardUtils.hideKeyboardFromView(getActivity(), textInput);
                    }
                    try {
                        // Dismisses only while the dialog is showing. A failure is printed, not
                        // rethrown.
                        if (getDialog() != null && getDialog().isShowing()) {
                            getDialog().dismiss();
                            return;
                        }
                        return;
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            } else {
                TextEditorFragment editor = textEditorFragment;
                if (editor != null) {
                    editor.onResume();
                }
                if (textInput != null && AppUtils.isContextAlive(getActivity())) {
                    KeyboardUtils.hideKeyboardFromView(getActivity(), textInput);
                }
                try {
                    if (getDialog() != null && getDialog().isShowing()) {
                        getDialog().dismiss();
                        return;
                    }
                    return;
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    return;
                }
            }
        } else {
            textInput.setText("");
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // If the key is missing, textJson stays null and initialText stays "".
            this.textJson = (TextJson) arguments.getSerializable("textjson");
        }
        TextJson textJson = this.textJson;
        // The check reads getText, but the seeded value comes from getDupText. A TextJson with
        // empty text therefore leaves initialText as "".
        if (!(textJson == null || textJson.getText() == null || this.textJson.getText().isEmpty())) {
            this.initialText = this.textJson.getDupText();
        }
        if (AppUtils.isContextAlive(getActivity())) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Passing false leaves attaching the view to the dialog. The lookups are kept in fields
        // for onViewCreated and onClick.
        View view = layoutInflater.inflate(R.layout.text_dialog_edit_text_picker, viewGroup, false);
        this.textInput = (EditText) view.findViewById(R.id.ipText);
        this.okButton = (ImageView) view.findViewById(R.id.btnOk);
        this.clearButton = (ImageView) view.findViewById(R.id.btnClear);
        this.closeButton = (ImageView) view.findViewById(R.id.btnClose);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        EditText editText = this.textInput;
        // Software layer type 1 is applied on API 26 and 27.
        if (editText != null && Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {
            editText.setLayerType(1, null);
        }
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new KeyListener(this, 0));
        }
        TextJson textJson = this.textJson;
        // Single-line mode is set before setText, so the initial text goes into a field that is
        // already single-line.
        if (textJson != null && !textJson.isMultiline()) {
            this.textInput.setSingleLine(true);
            this.textInput.setSelection(this.textInput.getText().length());
        }
        this.textInput.setText(this.initialText);
        // Places the caret after the last character. For example, "Hello" puts it at index 5.
        this.textInput.setSelection(this.initialText.length());
        this.textInput.requestFocus();
        this.okButton.setOnClickListener(this);
        this.clearButton.setOnClickListener(this);
        this.closeButton.setOnClickListener(this);
        // The watcher is added last, so the setText above does not trigger it.
        this.textInput.addTextChangedListener(new SearchTextWatcher(this, 1));
    }

    @Override
    public final void show(FragmentManager fragmentManager, String tag) {
        try {
            // getClass throws on a null manager, and the catch turns that into a logged message.
            fragmentManager.getClass();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, tag);
            // Allowing state loss lets the dialog be added after the activity has saved its state.
            // Any remaining failure is logged instead of propagated.
            transaction.commitAllowingStateLoss();
        } catch (Throwable unused) {
            AppUtils.logException(new Throwable("Can not perform this action after onSaveInstanceState : Issue Resolve"));
        }
    }



}
