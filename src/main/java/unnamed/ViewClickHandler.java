/*
 * A single OnClickListener whose kind, fixed at construction, picks what a click does to target;
 * each case casts target to the type it expects, so a target of the wrong type throws
 * ClassCastException on click. Kinds 0 to 28 each have a case, and any other kind goes to
 * CategoryFragment.handleClick. Many cases follow one retry pattern: show a progress or error bar,
 * then reload. Others close an activity or action mode, pass an item to a listener, load a fixed
 * web page, or pick an audio row.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import com.talrono.audiopicker.ui.activity.ObAudioPickerMainActivity;
import com.talrono.audiopicker.ui.activity.ObBaseAudioActivity;
import com.talrono.obfontpicker.ui.fragment.ObFontHowToUseGboardFragment;
import com.talrono.obfontpicker.ui.fragment.ObFontHowToUseSamsungFragment;
import com.talrono.obfontpicker.ui.fragment.ObFontHowToUseSwiftFragment;
import com.talrono.obfontpicker.ui.fragment.ObFontTutorialVideoFragment;
import com.talrono.obinhouseads.ui.activity.ObAdsMainActivity;
import com.ui.activity.FullScreenActivity;

import java.util.ArrayList;

/** Click listener shared by many screens; {@code kind} selects what the click does on {@code target}. */
public final class ViewClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (kind) {
            // Ends the action mode.
            case 0:
                ((androidx.appcompat.view.ActionMode) target).finish();
                return;
            // Sends a copy of the message stored for whichever of the three buttons was tapped.
            // Message.obtain copies the stored message because a sent message is recycled, so the
            // stored one stays usable for later clicks.
            case 1:
                PopupMenuHolder holder = (PopupMenuHolder) target;
                Message message = null;
                if (view == holder.button1 && holder.button1Message != null) {
                    message = Message.obtain(holder.button1Message);
                } else {
                    if (view == holder.button2 && holder.button2Message != null) {
                        message = Message.obtain(holder.button2Message);
                    } else {
                        if (view == holder.button3 && holder.button3Message != null) {
                            message = Message.obtain(holder.button3Message);
                        }
                    }
                }

                if (message != null) {
                    message.sendToTarget();
                }
                // Sent on every click, even when the button had no message, with host as its
                // object.
                holder.handler.obtainMessage(1, holder.host).sendToTarget();

                return;
            // Retry pattern, shared by cases 2, 3, 4, 8, 9, 10 to 12, 19 and 23: the progress or
            // error bar is shown first, then the data is loaded again.
            case 2:
                RevealPanel revealPanel = ((RevealPanel) target);
                revealPanel.progressView.setVisibility(View.VISIBLE);
                revealPanel.loadData();
                return;
            case 3:
                BaseFragment2 baseFragment2 = ((BaseFragment2) target);
                baseFragment2.errorProgressBar.setVisibility(View.VISIBLE);
                baseFragment2.loadImages();
                return;
            case 4:
                FadePanel fadePanel = ((FadePanel) target);
                fadePanel.progressView.setVisibility(View.VISIBLE);
                fadePanel.loadData();
                return;


            // No callback means the click is ignored.
            case 5:
                ItemBinder itemBinder = (ItemBinder) target;
                ClickCallback clickCallback = itemBinder.clickCallback;
                if (clickCallback != null) {
                    clickCallback.onItemClick(itemBinder.item);
                }
                return;

            case 6:
                ((FontFragment) target).handleClick();
                return;

            case 7:
                ((FullScreenActivity) target).finish();
                return;
            case 8:
                HomeFragment homeFragment = ((HomeFragment) target);
                homeFragment.errorProgressBar.setVisibility(View.VISIBLE);
                HomeFragment.loadStickerCatalog(homeFragment);
                return;
            case 9:
                SearchFragment2 searchFragment2 = ((SearchFragment2) target);
                searchFragment2.errorProgressBar.setVisibility(View.VISIBLE);
                searchFragment2.reload();
                return;
            // Cases 10, 11 and 12 behave the same way: each casts to FontPanelFragment and calls
            // loadData(true).
            case 10:
                FontPanelFragment toolbarFragment = ((FontPanelFragment) target);
                toolbarFragment.progressView.setVisibility(View.VISIBLE);
                toolbarFragment.loadData(true);
                return;
            case 11:
                FontPanelFragment fontPanelFragment = ((FontPanelFragment) target);
                fontPanelFragment.progressView.setVisibility(View.VISIBLE);
                fontPanelFragment.loadData(true);
                return;
            case 12:
                FontPanelFragment gradientPanelFragment = ((FontPanelFragment) target);
                gradientPanelFragment.progressView.setVisibility(View.VISIBLE);
                gradientPanelFragment.loadData(true);
                return;
            // Finishes after any shared-element transition.
            case 13:
                ((ObAdsMainActivity) target).finishAfterTransition();
                return;
            // Finishes at once when autoSave is set or no purchase is pending. Otherwise, for
            // example with autoSave false and pendingPurchase true, it does not finish here and
            // shows an interstitial ad only if the activity is still valid.
            case 14:
                ObAudioPickerMainActivity obAudioPickerMainActivity = ((ObAudioPickerMainActivity) target);
                if (AppSettings.getInstance().autoSave || !AppSettings.getInstance().pendingPurchase) {
                    obAudioPickerMainActivity.finish();
                } else {
                    if (ActivityValidator.isActivityValid(obAudioPickerMainActivity)) {
                        AdMobManager.getInstance().showInterstitialAd(obAudioPickerMainActivity, obAudioPickerMainActivity, AdEvent.INSIDE_EDITOR, true);
                    }
                }
                return;
            case 15:
                ((ObBaseAudioActivity) target).finish();
                return;
            case 16:
                // Posts the item position to the category RecyclerView as a PostRunnable with 10,
                // so it runs later on the UI thread. categoryCallback.target must be a
                // CategoryFragment.
                GradientHolder gradientHolder = (GradientHolder) target;
                CategoryCallback categoryCallback = gradientHolder.callback;
                if (categoryCallback != null) {
                    int position = gradientHolder.position;
                    FileUtils3.trace();
                    CategoryFragment categoryFragment = (CategoryFragment) categoryCallback.target;
                    categoryFragment.recyclerCategoryView.post(new PostRunnable(position, 10, categoryCallback));
                } else {
                    FileUtils3.trace();
                }
                return;
            case 17:
                ((ProgressScreen) target).handleClick();
                return;
            case 18:
                ((FontViewHolder) target).itemView.performClick();
                return;
            case 19:
                ActionPanel actionPanel = ((ActionPanel) target);
                actionPanel.progressView.setVisibility(View.VISIBLE);
                actionPanel.loadData();
                return;
            // Cases 20, 21, 22 and 26 follow one pattern: clear the error flag, show a progress
            // bar that does not hide, and load a fixed page into the fragment's WebView.
            case 20:
                ObFontHowToUseGboardFragment gboardFragment = (ObFontHowToUseGboardFragment) target;
                gboardFragment.isShowErrorWiew = false;
                gboardFragment.showProgressBarWithoutHide();
                gboardFragment.webView.loadUrl("https://support.google.com/gboard/answer/7068494?co=GENIE.Platform%3DAndroid&hl=en");
                return;
            case 21:
                ObFontHowToUseSamsungFragment samsungFragment = (ObFontHowToUseSamsungFragment) target;
                samsungFragment.isShowErrorWiew = false;
                samsungFragment.showProgressBarWithoutHide();
                samsungFragment.webView.loadUrl("https://www.samsung.com/au/support/mobile-devices/customise-keyboard-layout/");
                return;
            case 22:
                ObFontHowToUseSwiftFragment swiftFragment = (ObFontHowToUseSwiftFragment) target;
                swiftFragment.isShowErrorWiew = false;
                swiftFragment.showProgressBarWithoutHide();
                swiftFragment.webView.loadUrl("https://support.swiftkey.com/hc/en-us/articles/201764661-Can-I-use-Microsoft-SwiftKey-with-more-than-one-language-");

                return;
            case 23:
                SubPanel subPanel = ((SubPanel) target);
                subPanel.progressView.setVisibility(View.VISIBLE);
                subPanel.loadData();
                return;
            // A missing listener is reported through
            // CancellableContinuationHelper.onListenerMissing, whereas case 25 ignores it.
            case 24:
                ClickSinkHolder clickSinkHolder = (ClickSinkHolder) target;
                ActionListener actionListener = clickSinkHolder.actionListener;
                if (actionListener != null) {
                    actionListener.onItemClick(clickSinkHolder.item);
                } else {
                    CancellableContinuationHelper.onListenerMissing();
                }

                return;
            case 25:
                CallbackHolder callbackHolder = (CallbackHolder) target;
                ActionListener actionListener6 = callbackHolder.actionListener;
                if (actionListener6 != null) {
                    actionListener6.onItemClick(callbackHolder.item);
                }
                return;
            case 26:
                ObFontTutorialVideoFragment tutorialFragment = (ObFontTutorialVideoFragment) target;
                tutorialFragment.isShowErrorWiew = false;
                tutorialFragment.showProgressBarWithoutHide();
                tutorialFragment.webView.loadUrl("https://www.youtube.com/watch?v=a8ShdflDmIc");
                return;
            case 27:
                AudioListFragment audioListFragment = (AudioListFragment) target;
                // Without a selection listener or rows, the click does nothing.
                if (audioListFragment.selectionListener != null && audioListFragment.rows != null) {
                    for (AudioRow audioRowNew : (ArrayList<AudioRow>) audioListFragment.rows) {
                        // Rows are matched by view id. The matching row becomes selected, shows
                        // its indicator, notifies the listener with its source and false, writes
                        // its position into the static selectionMode, and applies its value. Every
                        // other row's indicator is hidden. If two rows share an id, the last one
                        // processed stays selected.
                        if (view.getId() == audioRowNew.viewId) {
                            audioListFragment.selectedRow = audioRowNew;
                            audioRowNew.indicatorView.setVisibility(View.VISIBLE);
                            audioListFragment.selectionListener.onRowSelected(audioListFragment.selectedRow.source, false);
                            int mode = AudioListFragment.selectionMode;
                            AudioRow audioRow2 = audioListFragment.selectedRow;
                            AudioListFragment.selectionMode = audioRow2.position;
                            audioListFragment.applySelection(audioRow2.value);
                        } else {
                            audioRowNew.indicatorView.setVisibility(View.GONE);
                        }
                    }
                }
                return;
            case 28:
                ((PlayerScreen) target).handleClick();
                return;

            // Any kind outside 0 to 28 lands here, so target must then be a CategoryFragment.
            default:
                FileUtils3.trace();
                CategoryFragment.handleClick((CategoryFragment) target);
                return;
        }
    }
}
