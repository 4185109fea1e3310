/*
 * Routes a view click to one of many actions, chosen by an integer kind. Target and tag hold the
 * objects that action needs, such as an adapter, fragment or activity plus a view holder, anchor
 * view, dialog, audio item or string. The constructors only store these. onClick casts them to the
 * types its case expects, so a kind that does not match its target and tag fails with a
 * ClassCastException at click time. The actions forward list item clicks to listeners, move a
 * color selection, open the layer editor, pick audio, gate rewarded ads, open a web page and
 * dismiss dialogs, or show a purchase sheet. Any kind outside 0 to 28 runs the default branch.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.talrono.stockimage.ui.activity.ObStockImgPreviewLandscapeActivity;
import com.talrono.stockimage.ui.activity.ObStockImgPreviewPortraitActivity;
import com.calnodor.animation.video.maker.R;
import com.ui.activity.AnimatedVideoPreviewActivity;
import com.ui.activity.PreviewActivity;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class OnClickDispatcher implements View.OnClickListener {
    /**
     * Selects the action in onClick. Values 0 to 28 have their own case. 29, set by the
     * ModuleConfig constructor, or any other value runs the default purchase-sheet branch.
     */
    public final int kind;

    /**
     * The object each action works on, such as an adapter, fragment, activity or ModuleConfig.
     * onClick casts it to the type its case expects, so it must match kind.
     */
    public final Object target;

    /**
     * Per-action extra: a view holder, anchor ImageView, dialog, one-element dialog array, audio
     * item or string. Only some cases test it for null: the anchor cases, the loading-dialog cases
     * and the tag-string cases.
     */
    public final Object tag;

    public OnClickDispatcher(int kind, Object target, Object tag) {
        this.kind = kind;
        this.target = target;
        this.tag = tag;
    }

    /**
     * Builds the default-branch dispatcher. Kind 29 matches no case, and the tag is an empty
     * string, which that branch stores as come_from when no session is active.
     */
    public OnClickDispatcher(ModuleConfig config) {
        this.kind = 29;
        this.target = config;
        this.tag = "";
    }

    @Override
    public final void onClick(View view) {
        // Local copies of the three final fields, used under these names in the switch.
        Object responseHandler = tag;
        Object requestExecutor = target;
        int action = kind;
        // Only case 20 uses rewardAllowed: 1 allows, 0 asks for a reward.
        int rewardAllowed = 1;
        // Assigned and used only in case 10, for the holder of the clicked swatch.
        AudioItemViewHolder holder;
        switch (action) {
            // Opens a color picker preset to the tapped background video's color, but only while
            // the listener's fragment is added and its activity is alive. If Color.parseColor
            // rejects the color string, it throws IllegalArgumentException. The catch below prints
            // that and any other failure, so no dialog appears.
            case 0:
                PremiumAdapter premiumAdapter = (PremiumAdapter) requestExecutor;
                MultiHandler colorPickerListener = (MultiHandler) premiumAdapter.listener;
                if (colorPickerListener != null) {
                    BackgroundVideo background = (BackgroundVideo) premiumAdapter.items.get(((PremiumViewHolder) responseHandler).getBindingAdapterPosition());
                    background.toString();
                    BackgroundVideoReplaceFragment backgroundVideoReplaceFragment = (BackgroundVideoReplaceFragment) colorPickerListener.value;
                    backgroundVideoReplaceFragment.getClass();
                    try {
                        if (AppUtils.isContextAlive(backgroundVideoReplaceFragment.activity) && backgroundVideoReplaceFragment.isAdded()) {
                            int color = Color.parseColor(background.getColor());
                            ColorPickerDialog colorPickerDialog = ColorPickerDialog.newInstance(backgroundVideoReplaceFragment.activity);
                            if (colorPickerDialog != null) {
                                // The change listener and the preset color are set before show.
                                // updateSelectedColor runs after selectedColor is assigned, so the
                                // dialog opens on that color. The dialog is also made
                                // non-cancelable.
                                colorPickerDialog.colorListener = new ActionHandler2(backgroundVideoReplaceFragment, 4, background,  false)::onColorChanged;
                                colorPickerDialog.setCancelable(false);
                                colorPickerDialog.selectedColor = color;
                                colorPickerDialog.updateSelectedColor();
                                colorPickerDialog.show();
                            }
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
                return;
            // Rewarded-ad action for the animated video preview. When online and the activity is
            // alive, it shows the loaded rewarded ad, or the retry flow when none is loaded, and
            // returns even if that call throws. Offline, or online with a dead activity, it falls
            // through to a no-connection snackbar anchored on the tag's ImageView; a null tag
            // skips the snackbar. Cases 3 and 28 follow the same shape.
            case 1:
                boolean animatedPreviewOnline = ActivityValidator.isOnline();
                AnimatedVideoPreviewActivity activity = (AnimatedVideoPreviewActivity) requestExecutor;
                if (animatedPreviewOnline) {
                    if (AppUtils.isContextAlive(activity)) {
                        try {
                            if (AdMobManager.getInstance().isAdLoadedRewardedAd()) {
                                AdMobManager.getInstance().showRewardedAd(activity, activity);
                            } else {
                                AdMobManager.getInstance().showRetryRewardedAd(activity);
                            }
                            return;
                        } catch (Throwable th) {
                            th.printStackTrace();
                            return;
                        }
                    }
                }
                ImageView animatedPreviewAnchor = (ImageView) responseHandler;
                if (animatedPreviewAnchor != null) {
                    AppUtils.showSnackbar(activity, activity.getString(R.string.err_no_unable_to_connect), animatedPreviewAnchor);
                    return;
                }
                return;
            // Forwards a sticker card click to the adapter callback with the image id and
            // compressed image of the item at the holder's bound position. With no callback, the
            // click does nothing.
            case 2:
                CardStickerAdapter cardStickerAdapter = (CardStickerAdapter) requestExecutor;
                if (cardStickerAdapter.callback != null) {
                    CardViewHolder cardViewHolder = (CardViewHolder) responseHandler;
                    // NO_POSITION means the holder is not bound to an item, so the click is dropped
                    // rather than indexing items with it. Cases 4, 6, 7, 8, 9 and 27 use the same
                    // guard.
                    if (cardViewHolder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        cardStickerAdapter.callback.onItemClick(cardStickerAdapter.items.get(cardViewHolder.getBindingAdapterPosition()).getImgId().intValue(), cardStickerAdapter.items.get(cardViewHolder.getBindingAdapterPosition()).getCompressedImg());
                        return;
                    }
                    return;
                }
                return;
            // Same online, alive and ad-loaded checks as case 1, for a background list fragment.
            // The fallback snackbar uses a fixed message and is anchored to the fragment's
            // anchorView as well as the tag's ImageView.
            case 3:
                boolean backgroundListOnline = ActivityValidator.isOnline();
                BackgroundListFragment2 baseFragment = (BackgroundListFragment2) requestExecutor;
                if (backgroundListOnline) {
                    if (AppUtils.isContextAlive(baseFragment.activity)) {
                        try {
                            if (AdMobManager.getInstance().isAdLoadedRewardedAd()) {
                                AdMobManager.getInstance().showRewardedAd(baseFragment, baseFragment.activity);
                            } else {
                                AdMobManager.getInstance().showRetryRewardedAd(baseFragment);
                            }
                            return;
                        } catch (Throwable th) {
                            th.printStackTrace();
                            return;
                        }
                    }
                }
                ImageView backgroundListAnchor = (ImageView) responseHandler;
                if (backgroundListAnchor != null) {
                    AppUtils.showAnchoredSnackbar(baseFragment.activity, backgroundListAnchor, baseFragment.anchorView, "No internet connection.");
                    return;
                }
                return;
            // Same as case 2 for the child image adapter. Each element of items is cast to
            // ImageItem before its id and compressed image are read.
            case 4:
                UnsplashChildAdapter childAdapter = (UnsplashChildAdapter) requestExecutor;
                if (childAdapter.listener != null) {
                    UnsplashChildViewHolder unsplashChildViewHolder = (UnsplashChildViewHolder) responseHandler;
                    if (unsplashChildViewHolder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        childAdapter.listener.onItemClick(((ImageItem) childAdapter.items.get(unsplashChildViewHolder.getBindingAdapterPosition())).getImgId().intValue(), ((ImageItem) childAdapter.items.get(unsplashChildViewHolder.getBindingAdapterPosition())).getCompressedImg());
                        return;
                    }
                    return;
                }
                return;
            // Selects the color at the clicked view's layout position. The old selection's card
            // goes back to defaultColor, then the listener gets the new color, then
            // selectedPosition, the tag holder's highlight and selectedView are updated.
            case 5:
                ColorAdapter colorAdapter = (ColorAdapter) requestExecutor;
                int pos = colorAdapter.recyclerView.getChildLayoutPosition(view);
                // findViewHolderForAdapterPosition returns null when the previously selected item
                // is not laid out, for example after scrolling off screen. In that case only the
                // new card changes.
                ColorViewHolder colorViewHolder = (ColorViewHolder) colorAdapter.recyclerView.findViewHolderForAdapterPosition(colorAdapter.selectedPosition);
                if (colorViewHolder != null) {
                    colorViewHolder.cardView.setCardBackgroundColor(colorAdapter.defaultColor);
                }
                // Whether or not a view was selected before, the listener hears the new color
                // before selectedPosition moves to it.
                if (colorAdapter.selectedView != null) {
                    colorAdapter.colorListener.onColorChanged((Integer) colorAdapter.colors.get(pos));
                    colorAdapter.selectedPosition = pos;
                    ((ColorViewHolder) responseHandler).cardView.setCardBackgroundColor(colorAdapter.selectedColor);
                    colorAdapter.selectedView = view;
                    return;
                }
                colorAdapter.colorListener.onColorChanged((Integer) colorAdapter.colors.get(pos));
                colorAdapter.selectedPosition = pos;
                ((ColorViewHolder) responseHandler).cardView.setCardBackgroundColor(colorAdapter.selectedColor);
                colorAdapter.selectedView = view;
                return;
            // Reports an option click. The bound position is checked but not passed, so the
            // listener is not told which option was tapped.
            case 6:
                OptionAdapter optionAdapter = (OptionAdapter) requestExecutor;
                if (optionAdapter.listener != null) {
                    OptionViewHolder optionHolder = (OptionViewHolder) responseHandler;
                    if (optionHolder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        optionAdapter.listener.onOptionClick();
                        return;
                    }
                    return;
                }
                return;
            case 7:
                LayerListAdapter layerListAdapter = (LayerListAdapter) requestExecutor;
                if (layerListAdapter.requestManager != null) {
                    LayerViewHolder layerHolder = (LayerViewHolder) responseHandler;
                    // Case 7 opens the editor for the tapped layer. It hides the tools panel and
                    // the bottom sheet, then loads the matching JSON.
                    if (layerHolder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        ImageLoader2 layerListener = layerListAdapter.requestManager;
                        layerHolder.getBindingAdapterPosition();
                        LayerItem layer = layerListAdapter.layers.get(layerHolder.getBindingAdapterPosition());
                        EditorFragment abstractActivityMain = (EditorFragment) layerListener.editor;
                        // The tools panel is hidden, and the bottom sheet set to hidden, before
                        // any tool fragment opens. setState is skipped when the sheet is already
                        // hidden.
                        abstractActivityMain.animateToolsPanel(false);
                        if (abstractActivityMain.bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                            abstractActivityMain.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                        }
                        layer.getLayerName();
                        layer.getLayerType();
                        Bundle bundle = new Bundle();
                        // Each branch finds the first JSON in its list with the same layer name
                        // and copies the list item's visibility onto it. It converts x and y with
                        // the canvas width and height and keeps opacity, scale and rotation on the
                        // editor. It then opens tool fragment 1 for text, 3 for shape or 2 for
                        // image, with that JSON in a bundle.
                        switch (layer.getLayerType()) {
                            case TEXT:
                                List textLayers = (List) layerListener.textLayers;
                                if (textLayers != null && textLayers.size() > 0) {
                                    Iterator it = textLayers.iterator();
                                    while (it.hasNext()) {
                                        TextJson textJson = (TextJson) it.next();
                                        if (textJson.getLayerName().equals(layer.getLayerName())) {
                                            textJson.setStickerVisible(layer.isStickerVisible());
                                            abstractActivityMain.posX = abstractActivityMain.computeScaledWidth(abstractActivityMain.canvasWidth, textJson.getX());
                                            abstractActivityMain.posY = abstractActivityMain.computeScaledHeight(abstractActivityMain.canvasHeight, textJson.getY());
                                            abstractActivityMain.selectedLayer = textJson;
                                            // dupText is copied only when the text is non-null and
                                            // non-empty. selectedLayer was just set to textJson,
                                            // so both checks read the same object.
                                            if (!(textJson.getText() == null || abstractActivityMain.selectedLayer.getText().isEmpty())) {
                                                abstractActivityMain.dupText = abstractActivityMain.selectedLayer.getDupText();
                                            }
                                            abstractActivityMain.selectedLayer.toString();
                                            abstractActivityMain.textOpacity = textJson.getOpacity();
                                            abstractActivityMain.textScale = textJson.getScale();
                                            abstractActivityMain.textRotation = textJson.getRotate();
                                            break;
                                        }
                                    }
                                }
                                // When the list is null or empty, or no name matches,
                                // selectedLayer is left as it was. The bundle then carries
                                // whatever the editor held before.
                                bundle.putSerializable("textjson", abstractActivityMain.selectedLayer);
                                abstractActivityMain.showToolFragment(1, bundle);
                                break;
                            case SHAPE:
                                // Same lookup for shapes. The match is stored in colorSetting,
                                // which is the value the bundle passes.
                                List shapeLayers = (List) layerListener.shapeLayers;
                                if (shapeLayers != null && shapeLayers.size() > 0) {
                                    Iterator it = shapeLayers.iterator();
                                    while (it.hasNext()) {
                                        ShapeLayerJson shapeJson = (ShapeLayerJson) it.next();
                                        if (shapeJson.getLayerName().equals(layer.getLayerName())) {
                                            shapeJson.setStickerVisible(layer.isStickerVisible());
                                            abstractActivityMain.colorSetting = shapeJson;
                                            abstractActivityMain.shapeXOffset = abstractActivityMain.computeScaledWidth(abstractActivityMain.canvasWidth, shapeJson.getX());
                                            abstractActivityMain.shapeYOffset = abstractActivityMain.computeScaledHeight(abstractActivityMain.canvasHeight, shapeJson.getY());
                                            abstractActivityMain.shapeOpacity = shapeJson.getOpacity();
                                            abstractActivityMain.shapeScale = shapeJson.getScale();
                                            abstractActivityMain.shapeRotation = shapeJson.getRotate();
                                            break;
                                        }
                                    }
                                }
                                bundle.putSerializable("shapejson", abstractActivityMain.colorSetting);
                                abstractActivityMain.showToolFragment(3, bundle);
                                break;
                            case IMAGE:
                                // Same lookup for image stickers, with the match stored in
                                // scaleLayer.
                                List stickerLayers = (List) layerListener.stickerLayers;
                                if (stickerLayers != null && stickerLayers.size() > 0) {
                                    Iterator it = stickerLayers.iterator();
                                    while (it.hasNext()) {
                                        StickerJson stickerJson = (StickerJson) it.next();
                                        if (stickerJson.getLayerName().equals(layer.getLayerName())) {
                                            stickerJson.setStickerVisible(layer.isStickerVisible());
                                            abstractActivityMain.stickerXOffset = abstractActivityMain.computeScaledWidth(abstractActivityMain.canvasWidth, stickerJson.getX());
                                            abstractActivityMain.stickerYOffset = abstractActivityMain.computeScaledHeight(abstractActivityMain.canvasHeight, stickerJson.getY());
                                            abstractActivityMain.stickerOpacity = stickerJson.getOpacity();
                                            abstractActivityMain.stickerScale = stickerJson.getScale();
                                            abstractActivityMain.stickerRotation = stickerJson.getRotate();
                                            abstractActivityMain.scaleLayer = stickerJson;
                                            break;
                                        }
                                    }
                                }
                                bundle.putSerializable("stickerjson", abstractActivityMain.scaleLayer);
                                abstractActivityMain.showToolFragment(2, bundle);
                                break;
                            // Other layer types only get the tools panel and bottom sheet hidden
                            // above.
                            default:
                                break;
                        }
                    }
                }
                return;
            // Marks the item at the bound position as checked by reporting Boolean.TRUE. This case
            // never reports false, so this click cannot uncheck an item.
            case 8:
                SelectionAdapter checkableAdapter = (SelectionAdapter) requestExecutor;
                if (checkableAdapter.selectionListener != null) {
                    SelectableHolder checkableHolder = (SelectableHolder) responseHandler;
                    if (checkableHolder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        checkableAdapter.selectionListener.onItemChecked(checkableHolder.getBindingAdapterPosition(), Boolean.TRUE);
                        return;
                    }
                    return;
                }
                return;
            // Forwards the playlist item at the bound position to an item-select listener, reached
            // through the adapter's click handler and its helper. A null click handler, an unbound
            // holder or a null listener ends the click.
            case 9:
                PlaylistViewHolder playlistHolder = (PlaylistViewHolder) responseHandler;
                playlistHolder.getBindingAdapterPosition();
                CardMediaHelper clickHandler = (CardMediaHelper) ((MusicListPlaylistAdapter) requestExecutor).clickHandler;
                if (clickHandler != null && playlistHolder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    playlistHolder.getBindingAdapterPosition();
                    Object item = ((MusicListPlaylistAdapter) requestExecutor).items.get(playlistHolder.getBindingAdapterPosition());
                    clickHandler.getClass();
                    Objects.toString(item);
                    ItemSelectListener selectListener = ((ReorderableAdapter) clickHandler.helper).selectListener;
                    if (selectListener != null) {
                        ((FontViewHolder) clickHandler.target).getBindingAdapterPosition();
                        selectListener.onItemSelected(item);
                        return;
                    }
                    return;
                }
                return;
            case 10:
                ColorPickerAdapter colorPickerAdapter = (ColorPickerAdapter) requestExecutor;
                // The clicked swatch's index is its layout position in the adapter's RecyclerView.
                // It indexes items, the color strings parsed below.
                int swatchPosition = ((androidx.recyclerview.widget.RecyclerView) colorPickerAdapter.recyclerView).getChildLayoutPosition(view);
                // Case 10 un-highlights the previous swatch while its holder is on screen: icon
                // gone and a transparent border.
                AudioItemViewHolder previousHolder = (AudioItemViewHolder) ((androidx.recyclerview.widget.RecyclerView) colorPickerAdapter.recyclerView).findViewHolderForAdapterPosition(colorPickerAdapter.selectedIndex);
                if (previousHolder != null) {
                    previousHolder.icon.setVisibility(View.GONE);
                    previousHolder.cardView.setBackgroundResource(R.drawable.ob_color_picker_selectborder_transperant);
                }
                // Color.parseColor turns the item's color string into an ARGB int, the value the
                // dialog receives.
                int swatchColor = Color.parseColor((String) colorPickerAdapter.items.get(swatchPosition));
                ColorPickerDialog colorPickerDialog = (ColorPickerDialog) colorPickerAdapter.listener;
                // The dialog is updated only while its activity is alive. It scrolls its own list
                // to the same position, printing and ignoring any failure, then stores the hex and
                // position and calls onColorPicked.
                if (Logger4.isActivityAlive(colorPickerDialog.activity)) {
                    try {
                        if (colorPickerDialog.colorRecyclerView != null) {
                            Logger4.scrollToPosition(colorPickerDialog.activity, colorPickerDialog.colorRecyclerView, swatchPosition);
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                    int selectionMode = ColorPickerDialog.selectionMode;
                    // Integer.toHexString gives all 32 bits as hex without padding; for example
                    // 0xFF00FF00 becomes ff00ff00. normalizeHex then turns that into the stored
                    // form.
                    colorPickerDialog.selectedHex = Logger4.normalizeHex(Integer.toHexString(swatchColor));
                    colorPickerDialog.selectedPosition = swatchPosition;
                    Integer.toHexString(swatchColor);
                    colorPickerDialog.onColorPicked(swatchColor, true, true);
                }
                // The adapter selection and the clicked swatch's highlight change even when the
                // dialog's activity is gone.
                colorPickerAdapter.selectedIndex = swatchPosition;
                // The clicked swatch gets the select border and a visible icon, the reverse of
                // what the previous holder got above.
                holder = (AudioItemViewHolder) responseHandler;
                holder.cardView.setBackgroundResource(R.drawable.ob_color_picker_select_border);
                holder.icon.setVisibility(View.VISIBLE);
                return;
            // Passes the tapped track's data, title and duration to the adapter's audio listener.
            // With no listener, the click does nothing. Cases 12 and 13 do the same for a playlist
            // adapter and for an audio file.
            case 11:
                MusicTrack track = (MusicTrack) responseHandler;
                track.getData();
                FileUtils3.logDebug();
                FreeAudioListPlaylistAdapter freeAudioListPlaylistAdapter = (FreeAudioListPlaylistAdapter) requestExecutor;
                if (freeAudioListPlaylistAdapter.listener != null) {
                    track.getData();
                    FileUtils3.logDebug();
                    freeAudioListPlaylistAdapter.listener.onAudioSelected(track.getData(), track.getTitle(), track.getDuration());
                    return;
                }
                return;
            case 12:
                MusicTrack playlistTrack = (MusicTrack) responseHandler;
                playlistTrack.getData();
                FileUtils3.logDebug();
                // Here the adapter's listener field is cast to AudioSelectListener before the
                // call.
                MusicListPlaylistAdapter musicListPlaylistAdapter = (MusicListPlaylistAdapter) requestExecutor;
                if (musicListPlaylistAdapter.listener != null) {
                    playlistTrack.getData();
                    FileUtils3.logDebug();
                    ((AudioSelectListener) musicListPlaylistAdapter.listener).onAudioSelected(playlistTrack.getData(), playlistTrack.getTitle(), playlistTrack.getDuration());
                    return;
                }
                return;
            case 13:
                AudioFile audioFile = (AudioFile) responseHandler;
                audioFile.getData();
                FileUtils3.logDebug();
                FreeAudioListPlaylistAdapter audioFileAdapter = (FreeAudioListPlaylistAdapter) requestExecutor;
                if (audioFileAdapter.listener != null) {
                    audioFile.getData();
                    FileUtils3.logDebug();
                    audioFileAdapter.listener.onAudioSelected(audioFile.getData(), audioFile.getTitle(), audioFile.getDuration());
                    return;
                }
                return;
            // Opens a fixed web page while the picker fragment is added and its activity alive,
            // then dismisses the dialog stored in the tag if it is showing. The tag is a
            // one-element array read at click time, so a dialog placed in it after this dispatcher
            // was built is the one dismissed. Cases 17 and 22 work the same way; case 22 checks
            // only the activity.
            case 14:
                ChildPickerFragment childPickerFragment = (ChildPickerFragment) requestExecutor;
                Activity pickerActivity = childPickerFragment.activity;
                if (NetworkChecks.isActivityAlive(pickerActivity) && childPickerFragment.isAdded()) {
                    NetworkChecks.openUrl(pickerActivity, "https://pixabay.com/en/");
                }
                Dialog pickerDialog = ((androidx.appcompat.app.AlertDialog[]) responseHandler)[0];
                if (pickerDialog != null && pickerDialog.isShowing()) {
                    ((androidx.appcompat.app.AlertDialog[]) responseHandler)[0].dismiss();
                    return;
                }
                return;
            // Runs only when a reward-ad close listener is registered in AppState and the fragment
            // is added with a live activity. It dismisses the tag's loading dialog if there is one
            // and clears the reward tag. It then asks the listener, which must be a
            // BackgroundImageFragment, to show the stock image ad for the fragment's activity.
            case 15:
                AdCloseListener adsManagerListener = AppState.getInstance().listener;
                if (adsManagerListener != null) {
                    ChildPickerFragment mainFragment = (ChildPickerFragment) requestExecutor;
                    if (NetworkChecks.isActivityAlive(mainFragment.getActivity()) && mainFragment.isAdded()) {
                        androidx.appcompat.app.AppCompatDialog loadingDialog = (androidx.appcompat.app.AlertDialog) responseHandler;
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        AppState.getInstance().setRewardTag("");
                        BaseActivity mainActivity = (BaseActivity) mainFragment.getActivity();
                        ((BackgroundImageFragment) adsManagerListener).showStockImageAd(mainActivity);
                        return;
                    }
                    return;
                }
                return;
            case 16:
                AdCloseListener adCloseListener = AppState.getInstance().listener;
                // Same steps as case 15, with a search fragment supplying the activity and the
                // added check.
                if (adCloseListener != null) {
                    SearchFragment searchFragment = (SearchFragment) requestExecutor;
                    if (NetworkChecks.isActivityAlive(searchFragment.getActivity()) && searchFragment.isAdded()) {
                        androidx.appcompat.app.AppCompatDialog loadingDialog = (androidx.appcompat.app.AlertDialog) responseHandler;
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        AppState.getInstance().setRewardTag("");
                        BaseActivity mainActivity = (BaseActivity) searchFragment.getActivity();
                        ((BackgroundImageFragment) adCloseListener).showStockImageAd(mainActivity);
                        return;
                    }
                    return;
                }
                return;
            case 17:
                SearchFragment searchFragment = (SearchFragment) requestExecutor;
                Activity searchActivity = searchFragment.activity;
                if (NetworkChecks.isActivityAlive(searchActivity) && searchFragment.isAdded()) {
                    NetworkChecks.openUrl(searchActivity, "https://pixabay.com/en/");
                }
                Dialog searchDialog = ((androidx.appcompat.app.AlertDialog[]) responseHandler)[0];
                if (searchDialog != null && searchDialog.isShowing()) {
                    ((androidx.appcompat.app.AlertDialog[]) responseHandler)[0].dismiss();
                    return;
                }
                return;
            // Like case 15, but the target is the landscape preview activity itself, so nothing is
            // checked before the dialog is dismissed and the ad requested. Case 19 does the same
            // for the portrait preview activity.
            case 18:
                AdCloseListener landscapeCloseListener = AppState.getInstance().listener;
                if (landscapeCloseListener != null) {
                    androidx.appcompat.app.AppCompatDialog loadingDialog = (androidx.appcompat.app.AlertDialog) responseHandler;
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    AppState.getInstance().setRewardTag("");
                    ObStockImgPreviewLandscapeActivity obStockImgPreviewLandscapeActivity = (ObStockImgPreviewLandscapeActivity) requestExecutor;
                    ((BackgroundImageFragment) landscapeCloseListener).showStockImageAd(obStockImgPreviewLandscapeActivity);
                    return;
                }
                return;
            case 19:
                AdCloseListener portraitCloseListener = AppState.getInstance().listener;
                if (portraitCloseListener != null) {
                    androidx.appcompat.app.AppCompatDialog loadingDialog = (androidx.appcompat.app.AlertDialog) responseHandler;
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    AppState.getInstance().setRewardTag("");
                    ObStockImgPreviewPortraitActivity obStockImgPreviewPortraitActivity = (ObStockImgPreviewPortraitActivity) requestExecutor;
                    ((BackgroundImageFragment) portraitCloseListener).showStockImageAd(obStockImgPreviewPortraitActivity);
                    return;
                }
                return;
            // Decides whether a stock video may be used without a reward. It reads the stored
            // reward time from the fallback ActionHandler2's shared preferences and compares its
            // reward count with AppState's rewardLimit. The tag string goes to onSuccess when
            // allowed and to onFailure when denied.
            case 20:
                StockItemAdapter stockItemAdapter = (StockItemAdapter) requestExecutor;
                stockItemAdapter.getClass();
                ActionHandler2.getFallbackInstance().getRewardCount();
                CoroutineLauncher.logDebug();
                SharedPreferences sharedPreferences = (SharedPreferences) ActionHandler2.getFallbackInstance().data;
                // A missing time reads as 0, which is not today and is before now. So the first
                // click ever takes the new-day branch and is allowed.
                long rewardTime = sharedPreferences.getLong("obstockvideo_reward_time", 0);
                int counter = NetworkChecks.counter;
                long now = Calendar.getInstance().getTimeInMillis();
                CoroutineLauncher.logDebug();
                CoroutineLauncher.logDebug();
                boolean isToday = DateUtils.isToday(rewardTime);
                CoroutineLauncher.logDebug();
                // When the stored time is today or later, access is allowed only if it is not in
                // the future and the count is under the limit. With limit 3 and count 3 today,
                // rewardAllowed becomes 0. A stored time later than now, for example after the
                // clock moved back, also denies.
                if (isToday || rewardTime >= now) {
                    if (rewardTime > now || AppState.getInstance().rewardLimit <= ActionHandler2.getFallbackInstance().getRewardCount()) {
                        rewardAllowed = 0;
                    }
                } else {
                    // A new day: store the time and reset the reward count
                    ActionHandler2 obPref = ActionHandler2.getFallbackInstance();
                    long resetTime = Calendar.getInstance().getTimeInMillis();
                    obPref.getClass();
                    CoroutineLauncher.logDebug();
                    // The time is written through the editor held in extra, and apply saves it
                    // asynchronously. The count is then reset to 0, and rewardAllowed stays 1.
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) obPref.extra;
                    editor.putLong("obstockvideo_reward_time", resetTime);
                    editor.apply();
                    ActionHandler2.getFallbackInstance().setRewardCount(0);
                }
                CoroutineLauncher.logDebug();
                String stockTag = (String) responseHandler;
                // When allowed, a null tag or a missing callback does nothing. When denied,
                // onFailure is called whenever a callback exists, even with a null tag.
                if (rewardAllowed != 0) {
                    StringCallback callback = (StringCallback) stockItemAdapter.extra;
                    if (!(callback == null || stockTag == null)) {
                        callback.onSuccess(stockTag);
                        return;
                    } else {
                        return;
                    }
                } else if ((StringCallback) stockItemAdapter.extra != null) {
                    CoroutineLauncher.logDebug();
                    ((StringCallback) stockItemAdapter.extra).onFailure(stockTag);
                    return;
                } else {
                    return;
                }
            // Disables the tapped item's view so it takes no further clicks. It then posts a
            // TaskRunnable with code 14 to run after 100 ms on the current thread's looper, and
            // tells the adapter's listener the wait finished.
            case 21:
                ((StockVideoViewHolder) responseHandler).itemView.setEnabled(false);
                new Handler().postDelayed(new TaskRunnable(this, 14), 100);
                StatusListener waitTimeFinished = ((StockVideoAdapter) requestExecutor).listener;
                if (waitTimeFinished != null) {
                    waitTimeFinished.onWaitFinished();
                    return;
                }
                return;
            case 22:
                HostFragment stockVideoInfoFragment = (HostFragment) requestExecutor;
                Activity infoActivity = stockVideoInfoFragment.activity;
                if (ActivityValidator.isActivityAlive(infoActivity)) {
                    ActivityValidator.openUrl(infoActivity, "https://pixabay.com/en/");
                }
                Dialog infoDialog = ((androidx.appcompat.app.AlertDialog[]) responseHandler)[0];
                if (infoDialog != null && infoDialog.isShowing()) {
                    ((androidx.appcompat.app.AlertDialog[]) responseHandler)[0].dismiss();
                    return;
                }
                return;
            // Forwards the tag string straight to the adapter's onSuccess callback, with none of
            // case 20's reward checks. A null callback or tag does nothing.
            case 23:
                StringCallback pixabayStockVideoListeners = (StringCallback) ((StockItemAdapter) requestExecutor).extra;
                if (pixabayStockVideoListeners != null) {
                    String selectedTag = (String) responseHandler;
                    if (selectedTag != null) {
                        pixabayStockVideoListeners.onSuccess(selectedTag);
                        return;
                    }
                    return;
                }
                return;
            // Needs a registered stock video reward-close listener and a live, added host
            // fragment. It dismisses the loading dialog and clears the reward tag. Then, if the
            // activity is alive and the listener fragment is added, it shows the purchase sheet
            // with come_from naming the background video pick screen and MultiCallbacks code 11.
            case 24:
                RewardAdCloseStockVideoListener rewardAdCloseStockVideoListener = StockVideoManager.getInstance().rewardAdCloseListener;
                if (rewardAdCloseStockVideoListener != null) {
                    HostFragment mainFragment = (HostFragment) requestExecutor;
                    if (ActivityValidator.isActivityAlive(mainFragment.getActivity()) && mainFragment.isAdded()) {
                        androidx.appcompat.app.AppCompatDialog loadingDialog = (androidx.appcompat.app.AlertDialog) responseHandler;
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        StockVideoManager.getInstance().setRewardTag("");
                        BaseActivity mainActivity = (BaseActivity) mainFragment.getActivity();
                        Fragment videoPickFragment = (BackgroundVideoFragment) rewardAdCloseStockVideoListener;
                        // Both conditions must hold for the sheet; otherwise only the dialog and
                        // the reward tag are handled.
                        if (AppUtils.isContextAlive(mainActivity) && videoPickFragment.isAdded()) {
                            Bundle bundle = StringUtils.createBundle("come_from", "bg_pick_video_screen");
                            ActionHandler.getInstance().showPurchaseSheet(mainActivity, bundle, new MultiCallbacks(11));
                        }
                        return;
                    }
                    return;
                }
                return;
            // Opens the fixed web page when the host fragment is added and its activity is alive.
            // It then dismisses the dialog in slot 0 of the tag array, with no showing check.
            case 25:
                HostFragment hostFragment = (HostFragment) requestExecutor;
                Activity hostActivity = hostFragment.activity;
                if (ActivityValidator.isActivityAlive(hostActivity) && hostFragment.isAdded()) {
                    ActivityValidator.openUrl(hostActivity, "https://pixabay.com/en/");
                }
                ((androidx.appcompat.app.AlertDialog[]) responseHandler)[0].dismiss();
                return;
            // Reads the saved audio's fields for logging, then passes its id, data and title to
            // onSavedAudioSelected. Duration is not part of this call.
            case 26:
                SavedAudio savedAudio = (SavedAudio) responseHandler;
                savedAudio.getData();
                FileUtils3.logDebug();
                savedAudio.getTitle();
                FileUtils3.logDebug();
                savedAudio.getId();
                FileUtils3.logDebug();
                savedAudio.getCreateTime();
                FileUtils3.logDebug();
                savedAudio.getUpdateTime();
                FileUtils3.logDebug();
                FreeAudioListPlaylistAdapter savedAudioAdapter = (FreeAudioListPlaylistAdapter) requestExecutor;
                AudioSelectListener audioSelectListener = savedAudioAdapter.listener;
                if (audioSelectListener != null) {
                    audioSelectListener.onSavedAudioSelected(savedAudio.getId(), savedAudio.getData(), savedAudio.getTitle());
                    return;
                }
                return;
            // Same as case 2 for the sticker adapter, reading from its stickers list and calling
            // stickerListener.
            case 27:
                StickerAdapter stickerAdapter = (StickerAdapter) requestExecutor;
                if (stickerAdapter.stickerListener != null) {
                    ItemViewHolder stickerViewHolder = (ItemViewHolder) responseHandler;
                    if (stickerViewHolder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        stickerAdapter.stickerListener.onItemClick(((ImageItem) stickerAdapter.stickers.get(stickerViewHolder.getBindingAdapterPosition())).getImgId().intValue(), ((ImageItem) stickerAdapter.stickers.get(stickerViewHolder.getBindingAdapterPosition())).getCompressedImg());
                        return;
                    }
                    return;
                }
                return;
            // Same as case 1 for the preview activity: a rewarded ad when online and alive,
            // otherwise the no-connection snackbar on the tag's ImageView.
            case 28:
                boolean previewOnline = ActivityValidator.isOnline();
                PreviewActivity previewActivity = (PreviewActivity) requestExecutor;
                if (previewOnline) {
                    if (AppUtils.isContextAlive(previewActivity)) {
                        try {
                            if (AdMobManager.getInstance().isAdLoadedRewardedAd()) {
                                AdMobManager.getInstance().showRewardedAd(previewActivity, previewActivity);
                            } else {
                                AdMobManager.getInstance().showRetryRewardedAd(previewActivity);
                            }
                            return;
                        } catch (Throwable th) {
                            th.printStackTrace();
                            return;
                        }
                    }
                }
                ImageView previewAnchor = (ImageView) responseHandler;
                if (previewAnchor != null) {
                    AppUtils.showSnackbar(previewActivity, previewActivity.getString(R.string.err_no_unable_to_connect), previewAnchor);
                    return;
                }
                return;
            // Purchase-sheet action for a ModuleConfig. clickEnabled acts as a latch: it is
            // cleared before the sheet is shown, so repeat clicks skip the sheet while it stays
            // false. With an active session the sheet gets an empty bundle and MultiCallbacks code
            // 22. Otherwise it gets come_from from the tag and code 23.
            default:
                ModuleConfig config = (ModuleConfig) requestExecutor;
                if (config.clickEnabled) {
                    config.clickEnabled = false;
                    if (SessionManager.getInstance().isActive()) {
                        config.getClass();
                        ActionHandler.getInstance().showPurchaseSheet((FragmentActivity) (Activity) config.activity, new Bundle(), new MultiCallbacks(22));
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("come_from", (String) responseHandler);
                        ActionHandler.getInstance().showPurchaseSheet((FragmentActivity) (Activity) config.activity, bundle, new MultiCallbacks(23));
                    }
                }
                // Posted after 1500 ms on every click, whether or not the sheet was shown.
                new Handler().postDelayed(new TaskRunnable(this, 17), 1500);
                return;
        }
    }
}
