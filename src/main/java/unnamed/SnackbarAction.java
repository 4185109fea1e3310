package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Click listener of list rows and info dialogs; the kind says what the click does:
 * <ul>
 * <li>4: the eye of a layer row shows or hides that layer (the row's layer and its text or
 * sticker JSON are flagged, the editor draws or blanks it and saves, the row is redrawn);</li>
 * <li>7: a font row is handed to the font list's click listener;</li>
 * <li>10: a recent search tag is handed to the history's listener;</li>
 * <li>13, 16: "by" of a stock image or video info dialog opens the author's page on the stock
 * site, and the dialog closes.</li>
 * </ul>
 */
public final class SnackbarAction implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object first;
    public final Object second;

    public SnackbarAction(Object owner, int kind, Object first, Object second) {
        this.owner = owner;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 4: {
                LayerListAdapter adapter = (LayerListAdapter) this.owner;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.first;
                LayerItem layer = (LayerItem) this.second;
                EditorFragment editor = adapter.requestManager == null ? null : (EditorFragment) adapter.requestManager.editor;
                boolean visible = !layer.isStickerVisible();
                layer.setStickerVisible(visible);
                if (layer.getLayerType() == LayerType.TEXT && adapter.textLayers != null) {
                    for (TextJson textJson : adapter.textLayers) {
                        if (layer.getLayerName() != null && layer.getLayerName().equals(textJson.getLayerName())) {
                            textJson.setStickerVisible(visible);
                            if (editor != null) {
                                editor.applyStickerText(textJson.getDupText() == null ? "" : textJson.getDupText(), textJson, true);
                            }
                        }
                    }
                } else if (adapter.stickerLayers != null) {
                    for (StickerJson stickerJson : adapter.stickerLayers) {
                        if (layer.getLayerName() != null && layer.getLayerName().equals(stickerJson.getLayerName())) {
                            stickerJson.setStickerVisible(visible);
                            if (editor != null) {
                                editor.scaleLayer = stickerJson;
                                editor.applyStickerImage(stickerJson, true);
                            }
                        }
                    }
                }
                if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    adapter.notifyItemChanged(holder.getBindingAdapterPosition());
                }
                return;
            }
            case 7: {
                FontAspectAdapter adapter = (FontAspectAdapter) this.owner;
                FontCatalog fontCatalog = (FontCatalog) this.first;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.second;
                if (adapter.itemClickListener != null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    adapter.selectedName = fontCatalog.getName();
                    adapter.itemClickListener.onFontItemClick(holder.getBindingAdapterPosition(), fontCatalog);
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            case 10: {
                SearchHistoryAdapter adapter = (SearchHistoryAdapter) this.owner;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.first;
                String tag = (String) this.second;
                if (adapter.listener != null && tag != null && !tag.isEmpty()) {
                    adapter.listener.onHistoryTagClick(holder.getBindingAdapterPosition(), tag);
                }
                return;
            }
            case 17: {
                // A tag row of the search screen's tag list: its tag goes to the tag listener.
                SearchTagAdapter adapter = (SearchTagAdapter) this.owner;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.first;
                String tag = (String) this.second;
                if (adapter.searchListener != null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    adapter.searchListener.onTagItemClick(holder.getBindingAdapterPosition(), tag);
                }
                return;
            }
            case 19: {
                // "Retry" of the premium sheet's billing error snackbar: the failed billing query
                // runs again for the same screen.
                PremiumBottomSheet sheet = (PremiumBottomSheet) this.owner;
                if (AppUtils.isActivityAlive(sheet.activity) && sheet.isAdded()) {
                    BillingManager.getInstance().startSync(false, (BillingAction) this.first, (BillingSource) this.second);
                }
                return;
            }
            case 13: {
                ChildPickerFragment fragment = (ChildPickerFragment) this.owner;
                StockImage image = (StockImage) this.first;
                if (NetworkChecks.isActivityAlive(fragment.activity) && fragment.isAdded()) {
                    NetworkChecks.openUrl(fragment.activity, "https://pixabay.com/users/" + image.getUser() + "-" + image.getUserId());
                }
                dismiss((androidx.appcompat.app.AlertDialog[]) this.second);
                return;
            }
            default: {
                HostFragment fragment = (HostFragment) this.owner;
                StockVideo video = (StockVideo) this.first;
                if (NetworkChecks.isActivityAlive(fragment.activity) && fragment.isAdded()) {
                    NetworkChecks.openUrl(fragment.activity, "https://pixabay.com/users/" + video.getUser() + "-" + video.getUserId());
                }
                dismiss((androidx.appcompat.app.AlertDialog[]) this.second);
            }
        }
    }

    private static void dismiss(androidx.appcompat.app.AlertDialog[] dialogs) {
        Dialog dialog = dialogs[0];
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
