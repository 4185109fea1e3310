// Stands in for a help page of the maker's font picker library (com.talrono obfontpicker), which is
// not available: How to use the fonts with SwiftKey shown in a WebView, with a retry view when it fails to load.
package com.talrono.obfontpicker.ui.fragment;

/**
 * How to use the fonts with SwiftKey: the Gboard help page's WebView with this page; its error view retries through
 * ViewClickHandler kind 22.
 */
public class ObFontHowToUseSwiftFragment extends ObFontHowToUseGboardFragment {
    public static final String PAGE_URL = "https://support.swiftkey.com/hc/en-us/articles/201764661-Can-I-use-Microsoft-SwiftKey-with-more-than-one-language-";

    public ObFontHowToUseSwiftFragment() {
        super(PAGE_URL, 22);
    }
}
