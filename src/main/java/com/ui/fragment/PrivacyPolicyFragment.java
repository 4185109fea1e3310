/*
 * Loads a fixed policy page into an inflated WebView and switches between progress bar, page and
 * error view from the WebViewClient callbacks. onReceivedError only records a main-frame failure
 * in isShowErrorWiew, and onPageFinished reads that flag to choose which of the page and the error
 * view is shown. Retry clicks go through DispatchingClickListener with kind 7.
 */
package com.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.calnodor.animation.video.maker.R;

import unnamed.DispatchingClickListener;

/**
 * Shows the privacy policy page in a web view. While the page loads a progress bar shows; if it
 * fails an error view with "retry" replaces the page, and retry loads it again.
 */
public class PrivacyPolicyFragment extends Fragment {
    public static final String PRIVACY_POLICY_URL = "https://app.example/privacy-policy/";

    public WebView webView;
    public View progressBar;
    public View errorView;
    /**
     * Read by onPageFinished; errors for sub-resources such as images or scripts do not set it.
     */
    public boolean isShowErrorWiew;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_privacy_policy_ui2, container, false);
        webView = view.findViewById(R.id.privacyWebView);
        progressBar = view.findViewById(R.id.privacyProgressBar);
        errorView = view.findViewById(R.id.privacyErrorView);
        view.findViewById(R.id.privacyRetry).setOnClickListener(new DispatchingClickListener(this, 7));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Runs each time a load begins, so a retry brings the spinner back and hides any
                // error view.
                showProgressBarWithoutHide();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only the main document counts; a failed image or script leaves the page shown.
                if (request.isForMainFrame()) {
                    isShowErrorWiew = true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished also fires after a failed load, which is why the error decision
                // is made here rather than in onReceivedError.
                progressBar.setVisibility(View.GONE);
                errorView.setVisibility(isShowErrorWiew ? View.VISIBLE : View.GONE);
                webView.setVisibility(isShowErrorWiew ? View.GONE : View.VISIBLE);
            }
        });
        // Shown before loadUrl so the spinner covers the gap until onPageStarted.
        showProgressBarWithoutHide();
        webView.loadUrl(PRIVACY_POLICY_URL);
        return view;
    }

    /**
     * Shows the progress bar and hides the error view, leaving the web view as it is.
     */
    public void showProgressBarWithoutHide() {
        progressBar.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // The null check and reset keep a second call from touching a destroyed WebView.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
