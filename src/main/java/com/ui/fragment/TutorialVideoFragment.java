/*
 * Builds its whole view in code: a full-size WebView with JavaScript on, a centred spinner and a
 * full-size error column with a message and a retry button, stacked in a FrameLayout so later
 * children draw over earlier ones. A main-frame load error sets isShowErrorView, and
 * onPageFinished uses it to show either the page or the error view while hiding the spinner. Retry
 * clicks go to DispatchingClickListener with kind 13.
 */
package com.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calnodor.animation.video.maker.R;

import unnamed.Constants;
import unnamed.DispatchingClickListener;

/**
 * Shows the tutorial video page (Constants.TUTORIAL_URL) in a WebView, with a spinner while it
 * loads and an error view whose Retry reloads it (DispatchingClickListener kind 13).
 */
public class TutorialVideoFragment extends Fragment {
    public WebView webView;
    public ProgressBar progressBar;
    public View errorView;
    public boolean isShowErrorView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        // -1 is MATCH_PARENT and -2 below is WRAP_CONTENT.
        root.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        progressBar = new ProgressBar(inflater.getContext());
        root.addView(progressBar, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));

        LinearLayout error = new LinearLayout(inflater.getContext());
        error.setOrientation(LinearLayout.VERTICAL);
        error.setGravity(Gravity.CENTER);
        TextView message = new TextView(inflater.getContext());
        message.setText(R.string.media_tutorial_error);
        error.addView(message);
        Button retry = new Button(inflater.getContext());
        retry.setText(R.string.media_retry);
        retry.setOnClickListener(new DispatchingClickListener(this, 13));
        error.addView(retry);
        // Hidden until a failed load; added last so it covers the WebView when shown.
        error.setVisibility(View.GONE);
        errorView = error;
        root.addView(error, new FrameLayout.LayoutParams(-1, -1));

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                // onPageFinished also fires after a failure, so the flag set in onReceivedError is
                // read here.
                errorView.setVisibility(isShowErrorView ? View.VISIBLE : View.GONE);
                webView.setVisibility(isShowErrorView ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Sub-resource failures are ignored; only the main document switches to the error
                // view.
                if (request.isForMainFrame()) {
                    isShowErrorView = true;
                }
            }
        });
        // errorView must already be assigned here, since showProgressBarWithoutHide dereferences
        // it.
        showProgressBarWithoutHide();
        webView.loadUrl(Constants.TUTORIAL_URL);
        return root;
    }

    /**
     * Leaves the WebView's visibility alone, so after a failure it stays GONE until the next
     * onPageFinished decides again.
     */
    public void showProgressBarWithoutHide() {
        errorView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        // Unlike PrivacyPolicyFragment this neither checks for null nor clears the field, so
        // webView still refers to the destroyed view afterwards.
        webView.destroy();
        super.onDestroyView();
    }
}
