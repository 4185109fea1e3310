/*
 * One TextWatcher serves several search and text-entry screens, and type decides which screen
 * class value is cast to: 0 a MediaPermissionTask character counter, 1 a TextEditDialogFragment, 2
 * a SearchFragment2, 3 a FontListViewModel, 4 a FontSearchFragment, 5 a StoragePermissionFlow, and
 * any other type a SearchResultActivity. Most of the work happens in onTextChanged;
 * afterTextChanged acts only for types 4 and 5, and beforeTextChanged does nothing for any type. A
 * value that does not match its type throws ClassCastException at the first callback that casts
 * it.
 */
package unnamed;

import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.ui.search_template.activity.SearchResultActivity;

import java.util.ArrayList;
import androidx.core.content.ContextCompat;

public final class SearchTextWatcher implements TextWatcher {
    public final int type;
    /**
     * Kept as Object and cast to the class for its type in each callback.
     */
    public final Object value;

    /**
     * The caller must pair value with the matching type; nothing is checked here.
     */
    public SearchTextWatcher(Object value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Cases 0 to 3 do nothing here; their work is done in onTextChanged.
        switch (this.type) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                // Type 4 calls _access$400 on the fragment while text remains and _access$500 once
                // the field is cleared.
                if (editable.toString().length() > 0) {
                    FontSearchFragment._access$400((FontSearchFragment) this.value);
                    break;
                } else {
                    FontSearchFragment._access$500((FontSearchFragment) this.value);
                    break;
                }
            case 5:
                boolean granted;
                StoragePermissionFlow storagePermissionFlow = (StoragePermissionFlow) this.value;
                // The permission checked follows the API level: 33 and up READ_MEDIA_AUDIO, 29 to
                // 32 READ_EXTERNAL_STORAGE, and below 29 both WRITE_EXTERNAL_STORAGE and
                // READ_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    granted = ActivityValidator.hasPermissions(storagePermissionFlow.activity, "android.permission.READ_MEDIA_AUDIO");
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        granted = ActivityValidator.hasPermissions(storagePermissionFlow.activity, "android.permission.READ_EXTERNAL_STORAGE");
                    } else {
                        granted = ActivityValidator.hasPermissions(storagePermissionFlow.activity, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                    }
                }
                // Filtering runs only when an adapter exists and the permission is held; otherwise
                // typing changes nothing.
                String query = storagePermissionFlow.searchInput.getText().toString();
                if (query != null && !query.isEmpty()) {
                    FileUtils3.debug();
                    AudioFilterAdapter filterAdapter = storagePermissionFlow.filterAdapter;
                    if (filterAdapter != null && granted) {
                        filterAdapter.filter(query);
                        break;
                    }
                } else {
                    FileUtils3.debug();
                    AudioFilterAdapter filterAdapter2 = storagePermissionFlow.filterAdapter;
                    if (filterAdapter2 != null && granted) {
                        // Clearing the query resets the filter with "" and then shows the empty
                        // view only when audioList is null or has no entries.
                        filterAdapter2.filter("");
                        ArrayList audioList = storagePermissionFlow.audioList;
                        if (audioList != null && audioList.size() > 0) {
                            FileUtils3.debug();
                            // A non-empty query does not touch the empty view here.
                            storagePermissionFlow.emptyView.setVisibility(View.GONE);
                            break;
                        } else {
                            FileUtils3.debug();
                            storagePermissionFlow.emptyView.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                    break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        // Nothing is done before a change for any type.
        switch (this.type) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // screen is cast to the class that matches type in each case below.
        Object screen = this.value;
        switch (this.type) {
            case 0:
                // Type 0 updates the counter whenever characters are inserted or removed,
                // including deletion of the final character.
                if (count > 0 || before > 0) {
                    MediaPermissionTask mediaPermissionTask = (MediaPermissionTask) screen;
                    // Shown as length/4000. From 3500 characters on, the counter turns red.
                    mediaPermissionTask.counter.setText(mediaPermissionTask.edittxt.getText().length() + "/4000");
                    if (mediaPermissionTask.edittxt.getText().length() >= 3500) {
                        mediaPermissionTask.counter.setTextColor(Color.RED);
                        break;
                    } else {
                        // Under 3500 characters the default color is restored only while the
                        // activity is valid and the fragment added, because the color is read from
                        // the activity; otherwise the counter keeps its last color, which may
                        // still be red.
                        if (ActivityValidator.isActivityValid(mediaPermissionTask.baseActivity) && mediaPermissionTask.isAdded()) {
                            mediaPermissionTask.counter.setTextColor(ContextCompat.getColor(mediaPermissionTask.baseActivity, com.calnodor.animation.video.maker.R.color.obaudiopicker_color_tts_counter));
                            break;
                        }
                    }
                }
                break;
            case 1:
                TextEditDialogFragment textEditDialogFragment = (TextEditDialogFragment) screen;
                // Trimming makes whitespace-only input count as empty.
                String strTrim = textEditDialogFragment.textInput.getText().toString().trim();
                if (strTrim != null && !strTrim.isEmpty() && strTrim.length() > 0) {
                    TextEditorFragment textEditorFragment = textEditDialogFragment.textEditorFragment;
                    if (textEditorFragment != null) {
                        textEditorFragment.onTextEdited(strTrim);
                        break;
                    }
                } else {
                    // When the field is blank, the editor receives initialText instead, and
                    // nothing is sent if that is also empty.
                    String initialText = textEditDialogFragment.initialText;
                    if (initialText != null && !initialText.isEmpty()) {
                        TextEditorFragment textEditorFragment2 = textEditDialogFragment.textEditorFragment;
                        if (textEditorFragment2 != null) {
                            textEditorFragment2.onTextEdited(textEditDialogFragment.initialText);
                            break;
                        }
                    }
                }
                break;
            case 2:
                int defaultIndex = SearchFragment2.defaultIndex;
                text.length();
                SearchFragment2 searchFragment = (SearchFragment2) screen;
                // Non-empty text shows the clear button and hides the voice button, and empty text
                // does the reverse; nothing changes unless both buttons exist.
                if (text.length() > 0) {
                    if (searchFragment.voiceButton != null) {
                        ImageView clearButton = searchFragment.clearButton;
                        if (clearButton != null) {
                            clearButton.setVisibility(View.VISIBLE);
                            searchFragment.voiceButton.setVisibility(View.GONE);
                        }
                    }
                } else if (searchFragment.voiceButton != null) {
                    ImageView clearButton2 = searchFragment.clearButton;
                    if (clearButton2 != null) {
                        clearButton2.setVisibility(View.GONE);
                        searchFragment.voiceButton.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 3:
                FontListViewModel fontListViewModel = (FontListViewModel) screen;
                // Type 3 updates the clear button and the adapter flag, then stores the query and
                // runs filtering on every change.
                if (text.length() > 0) {
                    ImageView imageView5 = fontListViewModel.clearSearchButton;
                    if (imageView5 != null) {
                        imageView5.setVisibility(View.VISIBLE);
                    }
                    ReorderableAdapter reorderableAdapter = fontListViewModel.adapter;
                    if (reorderableAdapter != null) {
                        // The adapter's isSearchActive flag follows whether the field has text.
                        reorderableAdapter.isSearchActive = true;
                    }
                } else {
                    ReorderableAdapter reorderableAdapter2 = fontListViewModel.adapter;
                    if (reorderableAdapter2 != null) {
                        reorderableAdapter2.isSearchActive = false;
                    }
                    ImageView imageView6 = fontListViewModel.clearSearchButton;
                    if (imageView6 != null) {
                        imageView6.setVisibility(View.GONE);
                    }
                    // Cleared text hides the empty view and shows the content again.
                    View view = fontListViewModel.emptyView;
                    if (view != null && fontListViewModel.contentView != null) {
                        view.setVisibility(View.GONE);
                        fontListViewModel.contentView.setVisibility(View.VISIBLE);
                    }
                }
                // filterFonts runs at once on every change while searchRunnable waits; the query
                // is stored upper-cased, and SearchFilterCallback lower-cases it again.
                fontListViewModel.searchQuery = text.toString().toUpperCase();
                fontListViewModel.filterFonts();
                // Debounce the search so it only runs after typing has paused
                fontListViewModel.getSearchHandler().removeCallbacks(fontListViewModel.searchRunnable);
                // Each change cancels the pending run first, so typing a and then b within 2000 ms
                // runs searchRunnable once, 2000 ms after b; skipNextSearch suppresses only one
                // posting and is then reset.
                if (!fontListViewModel.skipNextSearch) {
                    fontListViewModel.getSearchHandler().postDelayed(fontListViewModel.searchRunnable, 2000L);
                }
                fontListViewModel.skipNextSearch = false;
                break;
            case 4:
                // Only an emptied field clears currSearchTag; other text leaves it unchanged.
                if (text.length() == 0) {
                    ((FontSearchFragment) screen).currSearchTag = "";
                    break;
                }
                break;
            case 5:
                text.length();
                FileUtils3.debug();
                StoragePermissionFlow storagePermissionFlow = (StoragePermissionFlow) screen;
                // Type 5 shows the clear icon while there is text and hides it when the field is
                // empty, if the icon exists.
                if (text.length() > 0) {
                    ImageView imageView = storagePermissionFlow.clearSearch;
                    if (imageView != null) {
                        imageView.setVisibility(View.VISIBLE);
                    }
                } else {
                    ImageView imageView2 = storagePermissionFlow.clearSearch;
                    if (imageView2 != null) {
                        imageView2.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                // Any other type applies the same clear and voice button swap as type 2, on a
                // SearchResultActivity.
                int noOffset = SearchResultActivity.NO_OFFSET;
                text.length();
                SearchResultActivity activity = (SearchResultActivity) screen;
                if (text.length() > 0) {
                    if (activity.voiceButton != null) {
                        ImageView clearButton3 = activity.clearButton;
                        if (clearButton3 != null) {
                            clearButton3.setVisibility(View.VISIBLE);
                            activity.voiceButton.setVisibility(View.GONE);
                        }
                    }
                } else if (activity.voiceButton != null) {
                    ImageView clearButton4 = activity.clearButton;
                    if (clearButton4 != null) {
                        clearButton4.setVisibility(View.GONE);
                        activity.voiceButton.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }
}
