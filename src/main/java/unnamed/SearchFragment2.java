/*
 * A search screen fragment that offers a text box with autocomplete suggestions from a bundled
 * word list, voice input, a list of recent search keywords and a paged list of tags loaded from
 * the catalog API or from a same-day cache. onAttach sets the activity and sub-category id,
 * onCreateView binds the views, and onViewCreated wires the listeners, loads suggestions and
 * history, builds both adapters and calls reload, which starts loadPage at page 1. loadPage either
 * sends a request without a token, posts a cached response after a short delay, or sends an
 * authorized Volley request; results come back through listener objects built with this fragment.
 * Running a search saves the keyword to history and opens SearchResultActivity for a result, and
 * onActivityResult refreshes the history from the returned list and also handles speech results.
 * The items list is the same instance the tag adapter displays, so every change to it here is
 * paired with an adapter notify call.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.calnodor.animation.video.maker.R;
import com.ui.search_template.activity.SearchResultActivity;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * A simple {@link Fragment} subclass.
 */
public class SearchFragment2 extends BaseFragment implements View.OnClickListener, SearchListener, LoadCallback2 {
    /**
     * Set from the inherited baseActivity in onAttach and set to null in onDetach and onDestroy;
     * most methods pass it to AppUtils.isContextAlive before using it.
     */
    public Activity activity;
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
        AppConfig config = AppConfigHolder.config;
        int flag = AppFlags.flag;
    }

    public AutoCompleteTextView searchInput;
    public RecyclerView tagsRecyclerView;
    public RelativeLayout errorView;
    public ProgressBar errorProgressBar;
    /**
     * Also the tag adapter's own list (assigned in onViewCreated), so it must only be changed
     * together with a notify call. An entry may be null (removed from the end by
     * hideLoadingIndicator) or have id -11 (removed by removeLoadingFooter).
     */
    public final ArrayList<TagItem> items = new ArrayList<>();
    public SearchTagAdapter adapter;
    public RecyclerView historyRecyclerView;
    public ColorPickerAdapter historyAdapter;
    /**
     * Kept as one final instance and refreshed in place with clear and addAll, because
     * historyAdapter holds this same list and sees the changes after notifyDataSetChanged.
     */
    public final ArrayList<String> historyTags = new ArrayList<>();
    public Gson gson;
    public Handler handler;
    public SwipeRefreshLayout refreshLayout;

    /**
     * Matched in onActivityResult to recognise a return from SearchResultActivity; speech input
     * uses request code 3000 instead.
     */
    public final int searchResultRequestCode = 251;

    /**
     * Parsed from a string resource in onAttach and sent as the sub-category in every CatalogInfo
     * request body.
     */
    public int subCategoryId = 0;
    /**
     * search() ignores a key equal to this value ignoring case; it is reset to empty on clear and
     * on every activity result, so the same term can be searched again.
     */
    public String lastQuery = "";
    public ImageView clearButton, voiceButton, searchButton;
    /**
     * Replaced in onViewCreated by the words parsed from the asset file, or by an empty list when
     * loading fails, in which case no suggestion adapter is attached.
     */
    public ArrayList<String> suggestionWords = new ArrayList<>();

    public SearchFragment2() {
        // Required empty public constructor
    }

    /*
     * Returns the items of the given list whose id is not already shown
     * */
    public static ArrayList<TagItem> filterNewItems(SearchFragment2 fragment, ArrayList<TagItem> list) {
        // Returns the entries of list whose id matches no non-null id already in fragment.items;
        // when items is empty the whole list is returned. Example: items with ids {1, 2} and list
        // with ids {2, 3} gives [3]. Duplicates inside list itself are all kept.
        ArrayList<TagItem> newItems = new ArrayList<>();
        ArrayList<TagItem> currentItems = fragment.items;
        if (currentItems.size() == 0) {
            newItems.clear();
            newItems.addAll(list);
        } else if (list != null && list.size() != 0) {
            for (TagItem item : list) {
                int id = item.getId();
                boolean exists = false;
                for (TagItem current : currentItems) {
                    if (current != null && current.getId() != null && current.getId().intValue() == id) {
                        exists = true;
                    }
                }
                if (!exists) {
                    newItems.add(item);
                }
            }
        }
        return newItems;
    }

    /**
     * Stops the refresh spinner and removes any loading footer, then handles the first page and
     * the last page separately.
     */
    public static void handleLoadResult(SearchFragment2 fragment, int page, boolean isLastPage) {
        fragment.hideLoadingIndicator();
        fragment.removeLoadingFooter();
        // Only page 1 with no current items and an existing adapter reaches showEmptyError here.
        if (page == 1) {
            ArrayList<TagItem> currentItems = fragment.items;
            if ((currentItems == null || currentItems.size() == 0) && fragment.adapter != null) {
                ArrayList<TagItem> newItems = new ArrayList<>();
                if (newItems.size() > 0) {
                    currentItems.addAll(newItems);
                    SearchTagAdapter tagAdapter = fragment.adapter;
                    tagAdapter.notifyItemInserted(tagAdapter.items.size());
                } else {
                    fragment.showEmptyError();
                }
            }
        }
        // Turning loadMoreEnabled off stops further paging; this happens only when both the
        // adapter and the recycler view still exist.
        if (isLastPage) {
            SearchTagAdapter tagAdapter = fragment.adapter;
            if (tagAdapter != null) {
                RecyclerView recyclerView = fragment.tagsRecyclerView;
                if (recyclerView != null) {
                    tagAdapter.loadMoreEnabled = Boolean.FALSE;
                    recyclerView.post(new SearchRunnable(fragment, 0));
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses getGson so the instance is created lazily and shared with the parsing and
        // serialising code.
        this.gson = getGson();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns this view and the framework attaches
        // it to the container.
        View rootView = inflater.inflate(R.layout.fragment_search, container, false);

        // Initialize SwipeRefreshLayout
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefresh);
        // Pull to refresh is turned off; the layout is only used as a loading spinner through
        // setRefreshing in loadPage and hideLoadingIndicator.
        refreshLayout.setEnabled(false);

        this.tagsRecyclerView = (RecyclerView) rootView.findViewById(R.id.tagsRecyclerView);
        this.historyRecyclerView = (RecyclerView) rootView.findViewById(R.id.tagsHistoryRecyclerView);
        this.searchInput = (AutoCompleteTextView) rootView.findViewById(R.id.searchedTag);
        this.searchButton = (ImageView) rootView.findViewById(R.id.search_icon);
        this.voiceButton = (ImageView) rootView.findViewById(R.id.btn_voice);
        this.clearButton = (ImageView) rootView.findViewById(R.id.btn_clear);
        this.errorView = (RelativeLayout) rootView.findViewById(R.id.errorView);
        this.errorProgressBar = (ProgressBar) rootView.findViewById(R.id.errorProgressBar);

        TextView labelError = (TextView) rootView.findViewById(R.id.labelError);
        // The app name is inserted into the err_error_list format string.
        labelError.setText(String.format(getString(R.string.err_error_list), getString(R.string.app_name)));

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Relies on activity having been set in onAttach, which the fragment lifecycle runs before
        // onViewCreated.
        refreshLayout.setColorSchemeColors(androidx.core.content.ContextCompat.getColor(activity, R.color.color_blue_lite), androidx.core.content.ContextCompat.getColor(activity, R.color.colorPurple), androidx.core.content.ContextCompat.getColor(activity, R.color.colorSkyBlue));
        refreshLayout.setOnRefreshListener(new TypedHolder(this, 17));

        this.searchInput.setOnEditorActionListener(new EditorActionListener(this, 0));
        this.searchInput.addTextChangedListener(new SearchTextWatcher(this, 2));

        this.errorView.setOnClickListener(new ViewClickHandler(this, 9));

        this.voiceButton.setOnClickListener(this);
        this.clearButton.setOnClickListener(this);
        this.searchButton.setOnClickListener(this);

        // Each branch of the suggestion loading below calls hideProgress, so the progress
        // indicator covers only the asset read and parse.
        showProgress();

        // get suggestion words file list from assets
        suggestionWords.clear();
        ArrayList<String> wordList = new ArrayList<>();
        if (AppUtils.isContextAlive(activity)) {
            // The asset is parsed leniently so small format deviations do not abort parsing; the
            // words come from WordsResponse.getEnWords.
            String wordsList = FileUtils3.readAssetFile(activity, "en_words.json");
            if (!wordsList.isEmpty()) {

                JsonReader reader = new JsonReader(new StringReader(wordsList));
                reader.setLenient(true);
                WordsResponse response = getGson().fromJson(reader, WordsResponse.class);
                if (response != null && response.getEnWords() != null) {
                    if (response.getEnWords() != null) {
                        wordList = response.getEnWords();
                    }
                    hideProgress();
                } else {
                    hideProgress();
                }

            } else {
                hideProgress();
            }
        } else {
            hideProgress();
        }
        // Assigned in every case, so a failed read leaves an empty list and the suggestion adapter
        // is skipped further down.
        suggestionWords = wordList;

        // get recent tags/keywords text list form session
        this.historyTags.clear();
        // History starts from the keywords stored in SessionManager.
        this.historyTags.addAll(SessionManager.getInstance().getSearchTags());

        if (this.tagsRecyclerView != null) {
            // Cleared before the adapter is built so the first page starts from an empty list.
            this.items.clear();

            LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity.getApplicationContext());
            this.tagsRecyclerView.setLayoutManager(layoutManager);

            RecyclerView recyclerView = this.tagsRecyclerView;
            SearchTagAdapter tagAdapter = new SearchTagAdapter();
            // This first list is replaced below by this.items, which makes the adapter and the
            // fragment share one list. Paging starts at page 1 with load more enabled and no load
            // in progress.
            tagAdapter.items = new ArrayList<>();
            tagAdapter.loadMoreEnabled = Boolean.TRUE;
            tagAdapter.isLoading = Boolean.FALSE;
            tagAdapter.pageNumber = 1;
            tagAdapter.items = this.items;
            if (recyclerView != null) {
                // The layout manager was set just above, so this cast succeeds and the scroll
                // listener can trigger paging.
                LinearLayoutManager scrollLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (scrollLayoutManager != null) {
                    recyclerView.addOnScrollListener(new LoadMoreScrollListener(tagAdapter, scrollLayoutManager, 8));
                }
            }
            this.adapter = tagAdapter;
            // Registers this fragment so the adapter's load-more requests reach onLoadMore.
            tagAdapter.loadCallback = this;
            tagAdapter.itemClickListener = new MultiHandler(this, 24);
            tagAdapter.searchListener = this;
            this.tagsRecyclerView.setAdapter(tagAdapter);
        }

        // The history list is made visible only when it has entries; otherwise it keeps its layout
        // visibility.
        if (this.historyTags != null && this.historyTags.size() > 0) {
            this.historyRecyclerView.setVisibility(View.VISIBLE);
        }

        // show recent tag history
        if (this.historyRecyclerView != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity.getApplicationContext());
            this.historyRecyclerView.setLayoutManager(layoutManager);

            RecyclerView historyView = this.historyRecyclerView;
            ColorPickerAdapter tagHistoryAdapter = new ColorPickerAdapter();
            new ArrayList<>();
            // The adapter works in history mode on the shared historyTags list, and this fragment,
            // as SearchListener, receives its callbacks such as onDeleteRecentKeyword.
            tagHistoryAdapter.historyMode = Boolean.TRUE;
            tagHistoryAdapter.items = this.historyTags;
            if (historyView != null) {
                LinearLayoutManager scrollLayoutManager = (LinearLayoutManager) historyView.getLayoutManager();
                if (scrollLayoutManager != null) {
                    historyView.addOnScrollListener(new LoadMoreScrollListener(tagHistoryAdapter, scrollLayoutManager, 9));
                }
            }
            this.historyAdapter = tagHistoryAdapter;
            tagHistoryAdapter.listener = this;
            this.historyRecyclerView.setAdapter(tagHistoryAdapter);
        }

        // Runs after both adapters exist, so the notifyDataSetChanged in reload has a target.
        reload();

        // show search suggestion words
        if (this.searchInput != null && suggestionWords != null && suggestionWords.size() > 0) {
            if (AppUtils.isContextAlive(activity)) {
                SearchSuggestionAdapter adapter = new SearchSuggestionAdapter(activity, this.searchInput, suggestionWords);
                adapter.searchListener = this;
                // A threshold of 1 opens the suggestion dropdown after the first typed character.
                this.searchInput.setThreshold(1);
                this.searchInput.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: btn_clear empties the input, btn_voice starts speech recognition
        // and search_icon searches the typed text.
        int id = v.getId();

        if (id != R.id.btn_clear) {
            if (id != R.id.btn_voice) {
                if (id == R.id.search_icon) {
                    if (this.searchInput != null && AppUtils.isContextAlive(activity)) {
                        // Trimmed so that input made only of whitespace is ignored.
                        String key = this.searchInput.getText().toString().trim();
                        if (!key.isEmpty() && !key.isEmpty()) {
                            search(key);
                            // clear suggestion view
                            if (this.searchInput != null) {
                                this.searchInput.dismissDropDown();
                            }
                            // Hides the keyboard only after a search actually ran.
                            KeyboardUtils.hideKeyboard(this.activity);
                        }
                    }
                }

            } else {
                // Voice input allowed ?
                if (speechAllowed) {
                    // Cleared before launching so that further taps are ignored until
                    // speechAllowed is true again; the 2000 ms delayed runnable below is posted
                    // whether or not a launch happened.
                    speechAllowed = false;

                    try {
                        // Speech input
                        Intent speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                        // Request code 3000 is matched in onActivityResult, where the first entry
                        // of EXTRA_RESULTS is used.
                        startActivityForResult(speechIntent, 3000);
                    } catch (Throwable e) {
                        // speech input error
                        showToast(getString(R.string.speech_not_supported));
                        // Catching Throwable covers devices with no speech recognizer, where
                        // startActivityForResult throws ActivityNotFoundException; the user sees a
                        // snackbar instead of a crash.
                        e.printStackTrace();
                    }
                }

                // prevent user to tap on the button too fast
                Handler handler = new Handler();
                handler.postDelayed(new SearchRunnable(this, 4), 2000L);
            }

        } else {
            if (this.searchInput != null) {
                // Resetting lastQuery lets the same term be searched again after clearing.
                this.searchInput.setText("");
                lastQuery = "";
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // After this, activity is null, so callbacks that arrive later fail their
        // AppUtils.isContextAlive check.
        if (this.activity != null) {
            this.activity = null;
        }

        if (this.gson != null) {
            this.gson = null;
        }

        if (this.handler != null) {
            this.handler = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Removes the footer entry with id -11 when it is last or second last. Example: with 5 items
     * and id -11 at index 4, index 4 is removed and position 4 is notified; with it at index 3,
     * index 3 is removed, the size becomes 4 and position 3 is notified.
     */
    public final void removeLoadingFooter() {
        try {
            // The second-last position is checked only when the last entry is not the marker; an
            // adapter must exist for any removal, and any exception is logged and swallowed.
            if (items.size() > 0 && items.get(items.size() - 1) != null && items.get(items.size() - 1).getId() != null && items.get(items.size() - 1).getId().intValue() == -11 && this.adapter != null) {
                items.remove(items.size() - 1);
                this.adapter.notifyItemRemoved(items.size());

            } else if (items.size() > 1 && items.get(items.size() - 2) != null && items.get(items.size() - 2).getId() != null && items.get(items.size() - 2).getId().intValue() == -11 && this.adapter != null) {
                items.remove(items.size() - 2);
                this.adapter.notifyItemRemoved(items.size() - 1);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDeleteRecentKeyword(String keyword) {
        if (AppUtils.isContextAlive(activity)) {
            // Asks for confirmation before deleting; ActionHandler2 receives the keyword, and the
            // dialog is shown only if createDialog returns one.
            MessageDialog aBuilder = MessageDialog.newInstance(getString(R.string.delete_recent_tag_dialog_title),
                    getString(R.string.delete_recent_tag_dialog_msg), getString(R.string.delete_recent_tag_text_delete),
                    getString(R.string.delete_recent_tag_text_cancel));
            aBuilder.listener = new ActionHandler2(this, 16, keyword, false);
            Dialog dialog = aBuilder.createDialog(activity);
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    @Override
    public void onLoadMore(final int current, final Boolean isReload) {
        if (this.adapter != null && this.tagsRecyclerView != null) {
            // The runnables are posted to the recycler view so they run after the current scroll
            // or layout pass, since RecyclerView does not allow adapter changes during those
            // callbacks. A reload calls loadPage right away with refresh false.
            this.tagsRecyclerView.post(new SearchRunnable(this, 1));

            if (isReload) {
                loadPage(current, false);

            } else {
                this.tagsRecyclerView.post(new SearchRunnable(this, 2));
            }
        }
    }

    @Override
    public void onTagItemClick(int position, String key) {
        if (speechAllowed) {
            speechAllowed = false;

            if (position != -1 && key != null && !key.isEmpty()) {
                // search video by tag key
                search(key);
            }
        }

        // prevent user to tap on the button too fast
        Handler handler = new Handler();
        handler.postDelayed(new SearchRunnable(this, 3), 2000L);

    }

    @Override
    public void onSuggestionClick(String key) {
        // key must not be null; an empty key is ignored.
        if (!key.isEmpty()) {
            // search template by tag key
            search(key);
        }
    }

    /**
     * Empties the list and notifies the adapter before requesting page 1 with refresh true, which
     * shows the spinner.
     */
    public final void reload() {
        this.items.clear();

        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
        loadPage(1, true);
    }

    public final void hideError() {
        if (this.errorView != null && this.errorProgressBar != null) {
            this.errorView.setVisibility(View.GONE);
            this.errorProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Stops the spinner and removes a trailing null placeholder entry. Example: with 4 items whose
     * last is null, index 3 is removed and position 3 is notified.
     */
    public final void hideLoadingIndicator() {
        if (this.refreshLayout != null) {
            this.refreshLayout.setRefreshing(false);
        }

        if (this.items.size() > 0 && StringUtils.getFromEnd(this.items, 1) == null && this.adapter != null) {
            try {
                items.remove(items.size() - 1);
                this.adapter.notifyItemRemoved(items.size());

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Skips a repeat of the last query, saves the keyword to history, then opens
     * SearchResultActivity with the keyword and the current history. Any exception is logged and
     * swallowed.
     */
    public final void search(String key) {
        try {
            // Comparison ignores case, so searching "Cats" after "cats" does nothing until
            // lastQuery is reset.
            if (lastQuery != null && !lastQuery.isEmpty() && lastQuery.equalsIgnoreCase(key)) {
                // same query
                return;
            }

            lastQuery = key;

            // save tag name to local
            this.saveHistory(key, false);

            // search video by key
            if (AppUtils.isContextAlive(activity)) {
                Intent intent = new Intent(activity, SearchResultActivity.class);
                intent.putExtra("tag_name", key);
                // The same extra key is read back from the result in onActivityResult to replace
                // the history.
                intent.putStringArrayListExtra("tag_history_list", historyTags);
                startActivityForResult(intent, searchResultRequestCode);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For any request code, lastQuery is reset and the input is cleared, so the next search
        // always runs.
        super.onActivityResult(requestCode, resultCode, data);

        // on result from search result activity
        lastQuery = "";
        if (this.searchInput != null) {
            // clear
            if (this.searchInput.getText().toString() != null && !this.searchInput.getText().toString().isEmpty()) {
                this.searchInput.setText("");
            }
        }


        // fetch search history from search result activity
        // refresh the tag history
        if (requestCode == searchResultRequestCode && resultCode == Activity.RESULT_OK && data != null) {

            if (data.hasExtra("tag_history_list")) {

                ArrayList<String> historyList = data.getStringArrayListExtra("tag_history_list");

                if (historyList != null && historyList.size() > 0) {

                    if (this.historyTags != null) {
                        this.historyTags.clear();
                        this.historyTags.addAll(historyList);

                        if (this.historyTags != null && this.historyTags.size() > 0) {
                            this.historyRecyclerView.setVisibility(View.VISIBLE);

                            if (historyAdapter != null) {
                                this.historyAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }

        // on result from speech input activity
        if (requestCode == 3000 && resultCode == Activity.RESULT_OK && data != null) {
            // The first recognition result is used; it fills the box with the cursor placed at the
            // end, then runs a search.
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (results != null && results.size() > 0) {
                String heard = results.get(0);
                if (!heard.isEmpty()) {
                    // fill search box and search
                    this.searchInput.setText(heard);
                    this.searchInput.setSelection(heard.length());

                    // search template
                    search(heard);

                    // clear suggestion view
                    if (this.searchInput != null) {
                        this.searchInput.dismissDropDown();
                    }
                }
            }
        }
    }

    /**
     * The error view appears, with its progress bar hidden, only when there are no items;
     * otherwise both are hidden.
     */
    public final void showEmptyError() {
        if (this.items == null || this.items.size() == 0) {
            if (this.errorView != null && this.errorProgressBar != null) {
                this.errorView.setVisibility(View.VISIBLE);
                this.errorProgressBar.setVisibility(View.GONE);
            }
        } else {
            hideError();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity comes from the inherited baseActivity field rather than from the context
        // argument.
        this.activity = baseActivity;
        // Integer.parseInt throws NumberFormatException if the resource does not hold an integer.
        this.subCategoryId = Integer.parseInt(getString(R.string.search_tag_cat_id));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (this.activity != null) {
            this.activity = null;
        }

        if (this.gson != null) {
            this.gson = null;
        }

        if (this.handler != null) {
            this.handler = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the adapter callback, the items and the adapter on the views, and drops the view
        // references, so late scroll or refresh events do not call back into this fragment.
        super.onDestroyView();

        if (this.adapter != null) {
            this.adapter.loadCallback = null;
            this.adapter = null;
        }

        if (this.items != null) {
            this.items.clear();
        }

        if (this.tagsRecyclerView != null) {
            this.tagsRecyclerView.setAdapter(null);
            this.tagsRecyclerView = null;
        }

        if (this.voiceButton != null) {
            this.voiceButton = null;
        }

        if (this.clearButton != null) {
            this.clearButton = null;
        }

        if (this.searchButton != null) {
            this.searchButton = null;
        }

        if (this.refreshLayout != null) {
            this.refreshLayout.setOnRefreshListener(null);
            this.refreshLayout = null;
        }

        if (this.searchInput != null) {
            this.searchInput.setAdapter(null);
            this.searchInput = null;
        }

        if (this.errorView != null) {
            this.errorView = null;
        }

        if (this.errorProgressBar != null) {
            this.errorProgressBar = null;
        }
    }

    /**
     * Saves the key through SessionManager and then reloads the whole list from it, so order and
     * duplicate handling follow SessionManager. Visibility is updated to match. Nothing is saved
     * while historyRecyclerView is null.
     */
    public final void saveHistory(String key, boolean forceSave) {
        if (this.historyTags != null && this.historyRecyclerView != null) {

            SessionManager.getInstance().saveSearchTag(key, forceSave);

            this.historyTags.clear();
            this.historyTags.addAll(SessionManager.getInstance().getSearchTags());

            if (this.historyAdapter != null) {
                this.historyAdapter.notifyDataSetChanged();
            }

            if (this.historyTags.size() > 0) {
                this.historyRecyclerView.setVisibility(View.VISIBLE);
            } else {
                this.historyRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Creates the Gson instance lazily; onDetach and onDestroy set it back to null.
     */
    public final Gson getGson() {
        if (this.gson == null) {
            this.gson = new Gson();
        }
        return this.gson;
    }

    /*
     * Request used while no token is stored
     * */
    public final void requestWithoutToken(int currentPage, Boolean refresh) {
        String baseUrl = Constants.BASE_URL;

        // make request
        GsonRequest getRequest = new GsonRequest(baseUrl, "{}", CatalogResponse.class,
                null, new CatalogResponseListener(this, currentPage, refresh), new NoInternetErrorListener2(this, currentPage));

        if (AppUtils.isContextAlive(this.activity) && this.isAdded()) {
            getRequest.setShouldCache(false);
            getRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.TIMEOUT.intValue(), DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            VolleyQueue.getInstance(this.activity).addToRequestQueue(getRequest);
        }
    }

    /*
     * Loads a page of tags, from today's cache if present, else from the api
     * */
    public final void loadPage(final Integer currentPage, final Boolean refresh) {
        // Removes any footer, shows the spinner, then serves the page from the same-day cache or
        // from the network. Without a token it falls back to requestWithoutToken and returns.
        this.removeLoadingFooter();

        // refreshing page ?
        if (refresh || (currentPage == 1 && (items == null || items.size() == 0))) {
            if (this.refreshLayout != null) {
                this.refreshLayout.setRefreshing(true);
            }
        }

        // get token
        String token = SessionManager.getInstance().getToken();

        // no token stored
        if (token == null || token.length() == 0) {
            this.requestWithoutToken(currentPage, refresh);
            return;
        }

        // Caching defaults to enabled and is sent to the server as 1 or 0.
        Boolean cacheEnable = true;
        if (SessionManager.getInstance() != null) {
            cacheEnable = SessionManager.getInstance().isCacheEnabled();
        }

        CatalogInfo catalogInfo = new CatalogInfo();
        catalogInfo.setPage(currentPage);
        catalogInfo.setItemCount(10);
        catalogInfo.setSubCategoryId(this.subCategoryId);
        catalogInfo.setIsCacheEnable(cacheEnable ? 1 : 0);

        // This JSON is both the request body and the cache key, so each combination of page, item
        // count of 10, sub-category and cache flag is cached separately.
        String requestJson = getGson().toJson(catalogInfo, CatalogInfo.class);

        // Clears the adapter's loading flag before the cache or network path runs.
        if (adapter != null) adapter.isLoading = false;

        // the cached responses are used only on the day they were saved
        SessionManager sManager = SessionManager.getInstance();
        SharedPreferences preferences = (SharedPreferences) sManager.preferences;
        String cachedResponse = "";
        // The current date is formatted and parsed back through the same format so it has the same
        // precision as the stored time. The cache is used only when both parsed dates are equal; a
        // parse failure leaves a date null and clears the cached data.
        String cacheTime = preferences.getString("json_cache_time", "");
        if (cacheTime != null && !cacheTime.isEmpty()) {
            Date now = new Date();
            DateFormat dateFormat = (SimpleDateFormat) sManager.dateFormat;
            Date today = null;
            Date cacheDate = null;
            try {
                cacheDate = dateFormat.parse(cacheTime);
                today = dateFormat.parse(dateFormat.format(now));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (cacheDate != null && today != null && cacheDate.equals(today)) {
                SessionManager cacheManager = SessionManager.getInstance();
                String cacheJson = ((SharedPreferences) cacheManager.preferences).getString("json_cache_data", "");
                // The cache map is rebuilt from the stored JSON each time, clearing the old map
                // first and using cacheType as the Gson target type.
                if (cacheJson != null && !cacheJson.isEmpty()) {
                    HashMap oldCache = (HashMap) cacheManager.cacheMap;
                    if (oldCache != null && oldCache.size() > 0) {
                        ((HashMap) cacheManager.cacheMap).clear();
                    }
                    Gson cacheGson = (Gson) cacheManager.gson;
                    if (cacheGson == null) {
                        cacheGson = new Gson();
                        cacheManager.gson = cacheGson;
                    }
                    cacheManager.cacheMap = (HashMap) cacheGson.fromJson(cacheJson, (Type) cacheManager.cacheType);
                }
                HashMap cacheMap = (HashMap) cacheManager.cacheMap;
                // Looks up the exact request JSON; a missing key leaves cachedResponse empty and
                // the network path runs.
                if (cacheMap != null && cacheMap.size() > 0 && ((HashMap) cacheManager.cacheMap).get(requestJson) != null) {
                    cachedResponse = (String) ((HashMap) cacheManager.cacheMap).get(requestJson);
                }
                if (cachedResponse != null && !cachedResponse.isEmpty()) {
                    ApiResponse tClass = getGson().fromJson(cachedResponse, ApiResponse.class);
                    // load data
                    Handler handler = this.handler;
                    if (handler == null) {
                        handler = new Handler();
                        this.handler = handler;
                    }
                    // The cached response is delivered after 500 ms on a lazily created handler,
                    // and the early return skips the network request.
                    handler.postDelayed(new CachedResponseRunnable(this, tClass, currentPage), 500L);
                    return;
                }
            } else {
                ((SharedPreferences.Editor) sManager.editor).putString("json_cache_data", "");
                ((SharedPreferences.Editor) sManager.editor).apply();
            }
        } else {
            ((SharedPreferences.Editor) sManager.editor).putString("json_cache_data", "");
            ((SharedPreferences.Editor) sManager.editor).apply();
        }

        // Reached when no cached entry was used, including after the cached data was cleared
        // because its time was missing, stale or unparsable.
        HashMap<String, String> headerParams = new HashMap<>();

        // set token to header
        headerParams.put("Authorization", "Bearer ".concat(token));

        // make request
        String requestUrl = Constants.TAG_LIST_URL;
        // The token is sent as a Bearer Authorization header; CacheResponseListener receives the
        // request JSON and page, and TagListErrorListener receives the page and refresh flag.
        GsonRequest getRequest = new GsonRequest(requestUrl, requestJson, ApiResponse.class,
                headerParams, new CacheResponseListener(this, requestJson, currentPage), new TagListErrorListener(this, currentPage, refresh));

        // Queued only while the activity is alive and the fragment is added, with Volley caching
        // off and the same timeout and retry policy as requestWithoutToken.
        if (AppUtils.isContextAlive(this.activity) && this.isAdded()) {
            getRequest.setShouldCache(false);
            getRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.TIMEOUT.intValue(), DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            VolleyQueue.getInstance(this.activity).addToRequestQueue(getRequest);
        }
    }

    /**
     * A shared gate for the voice button and tag clicks; each handler clears it and posts a
     * delayed runnable 2000 ms later.
     */
    public boolean speechAllowed = true;

    /**
     * Shows a snackbar anchored on the tag list, not a toast; it does nothing for an empty
     * message, a missing view or a detached fragment, and any exception is swallowed.
     */
    public final void showToast(String message) {
        try {
            if (message != null && !message.isEmpty() && tagsRecyclerView != null && AppUtils.isContextAlive(activity) && isAdded()) {
                AppUtils.showSnackbar(activity, message, tagsRecyclerView);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
