/*
 * Runnable that changes a FontSearchFragment's backing lists and notifies the matching adapter,
 * choosing the change by mode. Modes 0 and 1 append a marker item with id -11 to tagList or
 * fontFamilies, unless the last element is already one. Mode 2 appends a null element to
 * fontFamilies, and any other mode removes the last element of fontFamilies. Every failure is
 * caught and printed.
 */
package unnamed;

public final class ListItemUpdater implements Runnable {
    public final int mode;
    public final FontSearchFragment target;

    public ListItemUpdater(FontSearchFragment target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                FontSearchFragment obVideoCatFragment = this.target;
                try {
                    // Appends when the list is empty, or when the last element is non-null with an
                    // id other than -11. A null last element blocks the append, and back-to-back
                    // runs add at most one marker.
                    if (obVideoCatFragment.tagList.size() == 0 || (obVideoCatFragment.tagList.get(obVideoCatFragment.tagList.size() - 1) != null && ((TagItem) obVideoCatFragment.tagList.get(obVideoCatFragment.tagList.size() - 1)).getId() != -11)) {
                        obVideoCatFragment.tagList.add(new TagItem(-11));
                        // After add, size - 1 is the index of the new element, for example 4 for a
                        // list that had four items.
                        obVideoCatFragment.adapter.notifyItemInserted(obVideoCatFragment.tagList.size() - 1);
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                break;
            }
            case 1: {
                FontSearchFragment obFontSearchTabFragment = this.target;
                try {
                    // Same rule as mode 0, applied to fontFamilies; nothing happens when
                    // fontFamilies is null.
                    if ((obFontSearchTabFragment.fontFamilies != null && obFontSearchTabFragment.fontFamilies.size() == 0) || (obFontSearchTabFragment.fontFamilies != null && obFontSearchTabFragment.fontFamilies.get(obFontSearchTabFragment.fontFamilies.size() - 1) != null && ((FontCatalog) obFontSearchTabFragment.fontFamilies.get(obFontSearchTabFragment.fontFamilies.size() - 1)).getCatalogId().intValue() != -11)) {
                        obFontSearchTabFragment.fontFamilies.add(new FontCatalog(-11));
                        if (obFontSearchTabFragment.obFontSearchFamilyAdapter != null && obFontSearchTabFragment.fontFamilies != null) {
                            obFontSearchTabFragment.obFontSearchFamilyAdapter.notifyItemInserted(obFontSearchTabFragment.fontFamilies.size() - 1);
                        }
                    }
                } catch (Throwable th2) {
                    th2.printStackTrace();
                }
                break;
            }
            case 2: {
                FontSearchFragment obFontSearchTabFragment2 = this.target;
                try {
                    if (obFontSearchTabFragment2.fontFamilies != null) {
                        obFontSearchTabFragment2.fontFamilies.add(null);
                        if (obFontSearchTabFragment2.obFontSearchFamilyAdapter != null) {
                            obFontSearchTabFragment2.obFontSearchFamilyAdapter.notifyItemInserted(obFontSearchTabFragment2.fontFamilies.size() - 1);
                        }
                    }
                } catch (Throwable th3) {
                    th3.printStackTrace();
                }
                break;
            }
            default: {
                FontSearchFragment obFontSearchTabFragment3 = this.target;
                try {
                    if (obFontSearchTabFragment3.fontFamilies != null) {
                        // On an empty list, remove(-1) throws and the error is caught. Otherwise
                        // the new size equals the removed item's old index: a five-item list loses
                        // index 4, its size becomes 4, and position 4 is reported as removed.
                        obFontSearchTabFragment3.fontFamilies.remove(obFontSearchTabFragment3.fontFamilies.size() - 1);
                        if (obFontSearchTabFragment3.obFontSearchFamilyAdapter != null) {
                            obFontSearchTabFragment3.obFontSearchFamilyAdapter.notifyItemRemoved(obFontSearchTabFragment3.fontFamilies.size());
                        }
                    }
                } catch (Throwable th4) {
                    th4.printStackTrace();
                }
                break;
            }
        }
    }
}
