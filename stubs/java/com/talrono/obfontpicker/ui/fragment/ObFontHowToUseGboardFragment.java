// Stands in for a help page of the maker's font picker library (com.talrono obfontpicker), which is
// not available: How to use the fonts with Gboard shown in a WebView, with a retry view when it fails to load.
// The library's other help pages (Samsung, SwiftKey, tutorial video) extend this one with their own page
// and retry kind.
package com.talrono.obfontpicker.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import unnamed.ViewClickHandler;

/**
 * How to use the fonts with Gboard. A failed load shows the error view; tapping it (ViewClickHandler kind 20) loads the page again.
 */
public class ObFontHowToUseGboardFragment extends Fragment {
    public static final String PAGE_URL = "https://support.google.com/gboard/answer/7068494?co=GENIE.Platform%3DAndroid&hl=en";

    public WebView webView;
    public ProgressBar progressBar;
    public TextView errorView;
    public boolean isShowErrorWiew;
    /** The page shown, and the ViewClickHandler kind whose click loads it again. */
    public final String pageUrl;
    public final int retryKind;

    public ObFontHowToUseGboardFragment() {
        this(PAGE_URL, 20);
    }

    public ObFontHowToUseGboardFragment(String pageUrl, int retryKind) {
        this.pageUrl = pageUrl;
        this.retryKind = retryKind;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        webView = new WebView(inflater.getContext());
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(inflater.getContext());
        root.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        errorView = new TextView(inflater.getContext());
        errorView.setText("Unable to load the page. Tap to retry.");
        errorView.setGravity(Gravity.CENTER);
        errorView.setVisibility(View.GONE);
        errorView.setOnClickListener(new ViewClickHandler(this, retryKind));
        root.addView(errorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    isShowErrorWiew = true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideProgressBar();
            }
        });
        showProgressBarWithoutHide();
        webView.loadUrl(pageUrl);
        return root;
    }

    /** Shows the progress (and hides the error view) while the page loads. */
    public void showProgressBarWithoutHide() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (isShowErrorWiew && errorView != null) {
            errorView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }
    }
}
