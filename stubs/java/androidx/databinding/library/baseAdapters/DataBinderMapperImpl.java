// Stand-in for androidx.databinding.library.baseAdapters.DataBinderMapperImpl, the mapper of the data
// binding runtime's own module (the runtime is not served by the registry this build uses). That module
// has no layouts, so it maps nothing.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(View view) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinderForViews(View[] views) {
        return null;
    }
}
