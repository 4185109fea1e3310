// Stands in for a part of the maker's colour picker library (gradient editor), which is not
// available.
package unnamed;

import android.view.View;

/**
 * One colour stop of the gradient editor (AudioListFragment): its row view (source, with the id
 * viewId), the mark shown while it is selected, its place in the gradient and its colour (value).
 */
public class AudioRow {
    public View source;
    public View indicatorView;
    public int viewId;
    public int position;
    public int value;

    public AudioRow(View source, View indicatorView, int position, int value) {
        this.source = source;
        this.indicatorView = indicatorView;
        this.viewId = source.getId();
        this.position = position;
        this.value = value;
    }
}
