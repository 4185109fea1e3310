/*
 * Relays two events to a FontSearchFragment: a position change posts a PostRunnable carrying the
 * count onto the font list view, when that view exists, and a search submit runs searchFonts on
 * the trimmed search text with 1 and TRUE.
 */
package unnamed;

public final class FontSearchListener implements RefreshListener, ActionListener {
    public final FontSearchFragment fragment;

    public FontSearchListener(FontSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositionChanged(int totalCount) {
        FontSearchFragment.access$1000();
        FontSearchFragment fragment = this.fragment;
        if (fragment.listAllFont != null) {
            fragment.listAllFont.post(new PostRunnable(totalCount, 8, this));
        }
    }

    @Override
    public void onSearchSubmitted() {
        FontSearchFragment fragment = this.fragment;
        if (fragment.searchTagText != null) {
            fragment.searchFonts(fragment.searchTagText.getText().toString().trim(), 1, Boolean.TRUE);
        }
    }
}
