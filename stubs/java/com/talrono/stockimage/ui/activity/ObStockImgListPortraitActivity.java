// Stands in for the list (search) screen of the maker's stock image library
// (com.talrono stockimage), which is not available. It searches the backend's stock images and
// opens the chosen one in the preview screen, whose result it passes back to its own caller.
package com.talrono.stockimage.ui.activity;

import unnamed.AppState;
import unnamed.Constants;
import unnamed.StockImage;
import unnamed.StockSearchListActivity;
import unnamed.SearchResponse;

/**
 * Stock image search (StockSearchListActivity). The "bundle" extra may carry "stockTag" (first
 * search; else AppState.stockTag) and "orientation". A picked image opens the preview of the same
 * orientation; its RESULT_OK ("img_path", "bg_color", "orientation") is handed back as this screen's
 * result, and a tag tapped there (result 199, "stockTag") is searched here.
 */
public class ObStockImgListPortraitActivity extends StockSearchListActivity<StockImage> {
    public static final int PREVIEW_REQUEST_CODE = 1901;

    @Override
    public String defaultTag() {
        return AppState.getInstance().stockTag;
    }

    @Override
    public String searchUrl() {
        return Constants.PRIMARY_URL;
    }

    @Override
    public Class<SearchResponse> responseClass() {
        return SearchResponse.class;
    }

    @Override
    public java.util.List<StockImage> hitsOf(Object response) {
        return ((SearchResponse) response).getHits();
    }

    @Override
    public String thumbnailUrl(StockImage image) {
        return image.getWebformatURL();
    }

    @Override
    public Class<?> previewActivity(int orientation) {
        return orientation == 2 ? ObStockImgPreviewLandscapeActivity.class : ObStockImgPreviewPortraitActivity.class;
    }

    @Override
    public String fromFiveKey() {
        return "is_from_five_img";
    }

    @Override
    public int previewRequestCode() {
        return PREVIEW_REQUEST_CODE;
    }
}
