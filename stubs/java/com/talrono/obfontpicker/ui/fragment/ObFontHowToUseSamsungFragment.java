// Stands in for a help page of the maker's font picker library (com.talrono obfontpicker), which is
// not available: How to use the fonts with the Samsung keyboard shown in a WebView, with a retry view when it fails to load.
package com.talrono.obfontpicker.ui.fragment;

/**
 * How to use the fonts with the Samsung keyboard: the Gboard help page's WebView with this page; its error view retries through
 * ViewClickHandler kind 21.
 */
public class ObFontHowToUseSamsungFragment extends ObFontHowToUseGboardFragment {
    public static final String PAGE_URL = "https://www.samsung.com/au/support/mobile-devices/customise-keyboard-layout/";

    public ObFontHowToUseSamsungFragment() {
        super(PAGE_URL, 21);
    }
}
