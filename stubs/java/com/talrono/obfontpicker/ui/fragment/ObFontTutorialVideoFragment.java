// Stands in for a help page of the maker's font picker library (com.talrono obfontpicker), which is
// not available: The font picker's tutorial video page shown in a WebView, with a retry view when it fails to load.
package com.talrono.obfontpicker.ui.fragment;

/**
 * The font picker's tutorial video page: the Gboard help page's WebView with this page; its error view retries through
 * ViewClickHandler kind 26.
 */
public class ObFontTutorialVideoFragment extends ObFontHowToUseGboardFragment {
    public static final String PAGE_URL = "https://www.youtube.com/watch?v=a8ShdflDmIc";

    public ObFontTutorialVideoFragment() {
        super(PAGE_URL, 26);
    }
}
