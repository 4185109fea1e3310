/*
 * One View.OnClickListener class serves many screens. The constructor pairs a target object with
 * an integer kind. On each click onClick switches on kind, casts target to the adapter, fragment,
 * dialog, toolbar or popup helper that kind expects, and runs that screen's action. The actions
 * clear a text field, dismiss or close a UI, forward an adapter's stored position or id to its
 * callback, or show a progress bar before reloading web or list content.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ui.fragment.PrivacyPolicyFragment;
import com.ui.fragment.TutorialVideoFragment;

public final class DispatchingClickListener implements View.OnClickListener {
    // selects how the target is handled on click
    public final int kind;
    /**
     * Its runtime type must match what kind expects, because onClick casts it without checking; a
     * mismatched pair throws ClassCastException only when the view is tapped.
     */
    public final Object target;

    public DispatchingClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            // Clears the permission flow's input field, but only if that view has been created.
            case 0: {
                TextView textView = ((StoragePermissionFlow) obj).inputView;
                if (textView != null) {
                    textView.setText("");
                }
                return;
            }
            case 1:
                ((DismissibleFragment) obj).close();
                return;
            // Posts a runnable carrying the adapter's selectedPosition to the search fragment's
            // root view, so it runs on a later UI loop pass. If the root view is null the click
            // has no effect beyond logging.
            case 2: {
                StockImageAdapter stockImageAdapter = (StockImageAdapter) obj;
                TaggedCallback taggedCallback = stockImageAdapter.loadMoreListener;
                if (taggedCallback != null) {
                    int intValue = stockImageAdapter.selectedPosition;
                    String str = SearchFragment.TAG;
                    CoroutineLauncher.log();
                    View view2 = ((SearchFragment) taggedCallback.target).rootView;
                    if (view2 != null) {
                        view2.post(new PostRunnable(intValue, 11, taggedCallback));
                    }
                } else {
                    CoroutineLauncher.log();
                }
                return;
            }
            // Closes through the holder's callback; nothing happens if no callback is attached.
            case 3: {
                LoadCallback3 loadCallback3 = (LoadCallback3) ((CallbackHolder) obj).callback;
                if (loadCallback3 != null) {
                    loadCallback3.onDismiss();
                }
                return;
            }
            // Posts the selected position to the host fragment's root view, so it runs on a later
            // UI loop pass. A missing listener only leads to a trace call.
            case 4: {
                ListItemAdapter listItemAdapter = (ListItemAdapter) obj;
                DialogButtonListener dialogButtonListener = listItemAdapter.itemClickListener;
                if (dialogButtonListener != null) {
                    int intValue2 = listItemAdapter.selectedPosition;
                    View rootView = ((HostFragment) dialogButtonListener.target).rootView;
                    if (rootView != null) {
                        rootView.post(new PositionRunnable(intValue2, 0, dialogButtonListener));
                    }
                } else {
                    ErrorMessages.trace();
                }
                return;
            }
            case 5:
                ((Dialog) obj).dismiss();
                return;
            // Passes lastItemId to the listener, if one is set.
            case 6: {
                SearchTagAdapter searchTagAdapter = (SearchTagAdapter) obj;
                ClickCallback clickCallback = searchTagAdapter.listener;
                if (clickCallback != null) {
                    clickCallback.onItemClick(searchTagAdapter.lastItemId);
                }
                return;
            }
            // The error flag is reset and the progress bar shown before loadUrl, so the page
            // reload starts from a loading state.
            case 7: {
                PrivacyPolicyFragment privacyPolicyFragment = (PrivacyPolicyFragment) obj;
                privacyPolicyFragment.isShowErrorWiew = false;
                privacyPolicyFragment.showProgressBarWithoutHide();
                privacyPolicyFragment.webView.loadUrl("https://app.example/privacy-policy/");
                return;
            }
            // Passes nextPage to the item listener, if one is set.
            case 8: {
                SearchResultAdapter searchResultAdapter = (SearchResultAdapter) obj;
                ClickCallback clickCallback2 = searchResultAdapter.itemClickListener;
                if (clickCallback2 != null) {
                    clickCallback2.onItemClick(searchResultAdapter.nextPage);
                }
                return;
            }
            // The progress bar is made visible first, and loadStickers then runs.
            case 9: {
                StickerListFragment stickerListFragment = (StickerListFragment) obj;
                stickerListFragment.progressBar.setVisibility(View.VISIBLE);
                stickerListFragment.loadStickers();
                return;
            }
            case 10: {
                ContentListFragment contentListFragment = (ContentListFragment) obj;
                contentListFragment.progressBar.setVisibility(View.VISIBLE);
                contentListFragment.reloadContent();
                return;
            }
            case 11:
                ((Toolbar) obj).collapseActionView();
                return;
            case 12: {
                PopupPositioner popupPositioner = (PopupPositioner) obj;
                if (popupPositioner.dismissible) {
                    popupPositioner.popupWindow.dismiss();
                }
                return;
            }
            // Follows the same reset, show progress and load order as kind 7, using the tutorial
            // URL constant.
            case 13: {
                TutorialVideoFragment tutorialVideoFragment = (TutorialVideoFragment) obj;
                tutorialVideoFragment.isShowErrorView = false;
                tutorialVideoFragment.showProgressBarWithoutHide();
                tutorialVideoFragment.webView.loadUrl(Constants.TUTORIAL_URL);
                return;
            }
            // Handles every kind outside 0 to 13, negatives included, as a background catalog
            // reload.
            default: {
                BackgroundListFragment backgroundListFragment = (BackgroundListFragment) obj;
                backgroundListFragment.progressBar.setVisibility(View.VISIBLE);
                backgroundListFragment.requestCatalogList();
                return;
            }
        }
    }
}
