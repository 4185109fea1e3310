/*
 * Handles one page of a Volley sample-list response for SampleCardFragment. It always clears the
 * progress and error indicators first, then acts only while the activity is alive and the fragment
 * attached. It also needs a response whose data carries an isNextPage value. It records the server
 * base URL, or reports a missing one to Crashlytics, and appends samples whose jsonId is not
 * already listed while starting their image loads. It then updates the adapter's paging state from
 * isNextPage, using the fragment, query and page captured when the listener was built.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.ArrayList;

public final class SampleResponseListener implements Response.Listener {
    public final SampleCardFragment fragment;
    public final String query;
    public final Integer page;

    public SampleResponseListener(SampleCardFragment fragment, String query, Integer page) {
        this.fragment = fragment;
        this.query = query;
        this.page = page;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        SampleListResponse response = (SampleListResponse) obj;
        SampleCardFragment sampleCardFragment = this.fragment;
        // Progress and error views are hidden before the validity check, so they
        // clear even for a detached fragment.
        sampleCardFragment.hideProgressBar();
        sampleCardFragment.stopRefreshing();
        sampleCardFragment.progressView.setVisibility(View.GONE);
        sampleCardFragment.errorView.setVisibility(View.GONE);
        // A closed activity or detached fragment stops here, and nothing is added.
        if (AppUtils.isActivityAlive(sampleCardFragment.activity) && sampleCardFragment.isAdded()) {
            String query = this.query;
            // A null response, null data or null isNextPage skips the whole update, although the
            // indicators are still hidden.
            if (response != null && response.getData() != null && response.getData().getIsNextPage() != null) {
                if (response.getData().getBaseUrl() != null && !response.getData().getBaseUrl().isEmpty()) {
                    SessionManager.getInstance().setBaseUrl(response.getData().getBaseUrl());
                    // fontBaseUrl is built from the value read back from SessionManager with
                    // fonts/ appended directly, and no separator is inserted.
                    Constants.fontBaseUrl = SessionManager.getInstance().getBaseUrl() + "fonts/";
                } else {
                    // A null or empty base URL is not stored; instead, a report carrying the
                    // query, whether the URL was null or empty, and the full response JSON is
                    // recorded through Crashlytics.
                    String errorTag = Constants.responseErrorTag;
                    String hasBaseUrl = "true";
                    if (!(response.getData().getBaseUrl() != null)) {
                        hasBaseUrl = "false";
                    }
                    String isBaseUrlEmpty = response.getData().getBaseUrl() != null && response.getData().getBaseUrl().isEmpty() ? "true" : "false";
                    String json = new Gson().toJson(response, SampleListResponse.class);
                    String message = AppUtils.buildPrefixErrorReport(errorTag, query, hasBaseUrl, isBaseUrlEmpty, json);
                    if (FirebaseCrashlytics.getInstance() != null) {
                        StringUtils.recordError(message, FirebaseCrashlytics.getInstance());
                    }
                }
                ArrayList responseSamples = response.getData().getSampleList();
                ArrayList<SampleEntity> arrayList = sampleCardFragment.sampleList;
                // page must be non-null, because it is unboxed on the paging paths below.
                Integer num = this.page;
                // A null or empty sample list takes the handleEmptyResult path.
                if (responseSamples != null && response.getData().getSampleList().size() > 0) {
                    sampleCardFragment.adapter.showLoader = Boolean.FALSE;
                    response.getData().getSampleList().size();
                    response.getData().getSampleList().toString();
                    ArrayList<SampleEntity> samples = response.getData().getSampleList();
                    ArrayList<SampleEntity> arrayList2 = new ArrayList<>();
                    if (samples != null && samples.size() != 0) {
                        for (SampleEntity sampleEntity : samples) {
                            Integer jsonId = sampleEntity.getJsonId();
                            // Skip samples that are already in the list
                            boolean alreadyShown = false;
                            // Compares with every listed sample by jsonId using equals, so a null
                            // jsonId in the response never matches, and duplicates within one
                            // response are not filtered.
                            for (SampleEntity sampleEntity2 : arrayList) {
                                if (sampleEntity2 != null && sampleEntity2.getJsonId() != null && sampleEntity2.getJsonId().equals(jsonId)) {
                                    alreadyShown = true;
                                }
                            }
                            if (!alreadyShown) {
                                arrayList2.add(sampleEntity);
                                String sampleImage = sampleEntity.getSampleImage();
                                // The image loader is created lazily; if the screen has gone away
                                // by then, the sample stays queued for the list but its image load
                                // is skipped.
                                if (sampleCardFragment.imageLoader == null) {
                                    if (!AppUtils.isActivityAlive(sampleCardFragment.activity) || !sampleCardFragment.isAdded()) {
                                        continue;
                                    } else {
                                        sampleCardFragment.imageLoader = new ImageLoader2(sampleCardFragment.activity);
                                    }
                                }
                                if (sampleCardFragment.attachedListener != null) {
                                    CommonUtils.reportClassError(SampleCardFragment.class, ": setSampleCardImg");
                                }
                                // Starts a normal-priority load of the sample image through
                                // imageLoader.
                                sampleCardFragment.imageLoader.loadImage(sampleImage, new ImageLoadCallback(6), new ImageLoadListener(1), com.bumptech.glide.Priority.NORMAL);
                            }
                        }
                    }
                    ArrayList arrayList3 = new ArrayList(arrayList2);
                    // Page 1 with nothing new goes to handleEmptyResult; later pages append even
                    // zero items and notify an empty range.
                    if (num.intValue() == 1) {
                        if (arrayList3.size() > 0) {
                            arrayList3.size();
                            arrayList3.toString();
                            arrayList.addAll(arrayList3);
                            arrayList.toString();
                            // The start index is taken after addAll, so if adapter.items is this
                            // list, 10 old rows plus 3 new gives 13 - 3 = 10, the first new row.
                            sampleCardFragment.adapter.notifyItemRangeInserted(sampleCardFragment.adapter.items.size() - arrayList3.size(), arrayList3.size());
                        } else {
                            SampleCardFragment.handleEmptyResult(sampleCardFragment, num, response.getData().getIsNextPage());
                        }
                    } else {
                        arrayList.addAll(arrayList3);
                        sampleCardFragment.adapter.notifyItemRangeInserted(sampleCardFragment.adapter.items.size() - arrayList3.size(), arrayList3.size());
                    }
                } else {
                    SampleCardFragment.handleEmptyResult(sampleCardFragment, num, response.getData().getIsNextPage());
                }
                // isNextPage was checked non-null above; when more pages exist, nextPage becomes
                // page + 1 and hasMore TRUE, and the last page sets hasMore FALSE.
                if (response.getData().getIsNextPage()) {
                    sampleCardFragment.adapter.nextPage = num.intValue() + 1;
                    sampleCardFragment.adapter.hasMore = Boolean.TRUE;
                } else {
                    sampleCardFragment.adapter.hasMore = Boolean.FALSE;
                    sampleCardFragment.hideProgressBar();
                    sampleCardFragment.stopRefreshing();
                    // This step runs at most once per fragment, because every last-page response
                    // sets defaultSamplesAdded to true whatever was added.
                    if (!sampleCardFragment.defaultSamplesAdded) {
                        ArrayList<SampleEntity> defaultSamples = new ArrayList<>();
                        ImageListResponse imageListResponse = new Gson().fromJson(sampleCardFragment.defaultSamplesJson, ImageListResponse.class);
                        if (imageListResponse != null && imageListResponse.getImageList() != null) {
                            imageListResponse.getImageList().size();
                        }
                        if (defaultSamples.size() > 0) {
                            arrayList.addAll(defaultSamples);
                            sampleCardFragment.adapter.notifyItemRangeInserted(sampleCardFragment.adapter.items.size() - defaultSamples.size(), defaultSamples.size());
                            sampleCardFragment.defaultSamplesAdded = true;
                        }
                    }
                    sampleCardFragment.defaultSamplesAdded = true;
                }
                if (response.getData().getExtraData() != null && response.getData().getExtraData().size() > 0) {
                    response.getData().getExtraData().size();
                }
            }
        }
    }
}
