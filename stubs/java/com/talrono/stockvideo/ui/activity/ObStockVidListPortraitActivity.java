// Stands in for the list (search) screen of the maker's stock video library
// (com.talrono stockvideo), which is not available. It searches the backend's stock videos and
// opens the chosen one in the preview screen, whose result it passes back to its own caller.
package com.talrono.stockvideo.ui.activity;

import unnamed.Constants;
import unnamed.StockSearchListActivity;
import unnamed.SearchResponse2;
import unnamed.StockVideo;
import unnamed.StockVideoManager;

/**
 * Stock video search (StockSearchListActivity). The "bundle" extra may carry "stockTag" (first
 * search; else the StockVideoManager's stock tag or search query) and "orientation". A picked video
 * opens the preview of the same orientation; its RESULT_OK ("selected_video", "orientation") is
 * handed back as this screen's result, and a tag tapped there (result 199, "stockTag") is searched here.
 */
public class ObStockVidListPortraitActivity extends StockSearchListActivity<StockVideo> {
    public static final int PREVIEW_REQUEST_CODE = 1902;

    @Override
    public String defaultTag() {
        StockVideoManager manager = StockVideoManager.getInstance();
        return manager.stockTag == null || manager.stockTag.isEmpty() ? manager.searchQuery : manager.stockTag;
    }

    @Override
    public String searchUrl() {
        return Constants.STOCK_VIDEO_URL;
    }

    @Override
    public Class<SearchResponse2> responseClass() {
        return SearchResponse2.class;
    }

    @Override
    public java.util.List<StockVideo> hitsOf(Object response) {
        return ((SearchResponse2) response).getHits();
    }

    @Override
    public String thumbnailUrl(StockVideo video) {
        return video.getPreviewURL();
    }

    @Override
    public Class<?> previewActivity(int orientation) {
        return orientation == 2 ? ObStockVidPreviewLandscapeActivity.class : ObStockVidPreviewPortraitActivity.class;
    }

    @Override
    public String fromFiveKey() {
        return "is_from_five";
    }

    @Override
    public int previewRequestCode() {
        return PREVIEW_REQUEST_CODE;
    }
}
