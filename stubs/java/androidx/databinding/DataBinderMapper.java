// Stand-in for androidx.databinding.DataBinderMapper: the data binding runtime is not served by the
// registry this build uses. Only the members the app's generated DataBinderMapperImpl overrides.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Maps a layout's root view (or views) to the binding class generated for that layout. */
public abstract class DataBinderMapper {

    /** Returns the binding for a root view tagged "layout/NAME_0", or null when this mapper does not know it. */
    public abstract ViewDataBinding getDataBinder(View view);

    /** Returns the binding for a merge layout's views, or null when this mapper does not know it. */
    public abstract ViewDataBinding getDataBinderForViews(View[] views);

    /** Mappers of the libraries this module depends on; none by default. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
