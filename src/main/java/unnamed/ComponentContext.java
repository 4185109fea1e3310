/*
 * Holds shared collaborators bound to the application context, plus two objects created on demand.
 * The constructor stores each argument unchanged except the supplier, which it wraps with
 * GlideSuppliers.memorize so later lookups reuse one result. getComponent builds its component
 * once under the instance lock and keeps it in a public field.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;
import java.util.Map;

public final class ComponentContext extends ContextWrapper
{

    public static final DefaultOptions defaults = new DefaultOptions();


    public final CacheHolder lifecycle;

    public final ComponentBuilder builder;

    public final List modules;

    public final ArrayPool registry;

    public final Map factories;

    public final MultiCallbacks cache;

    public final com.bumptech.glide.util.GlideSuppliers.GlideSupplier lazyProvider;

    public final MultiTypeHandler options;

    public final int logLevel;

    public ApplicationComponent component;

    public ComponentContext(Context context, ArrayPool arraypool, com.bumptech.glide.util.GlideSuppliers.GlideSupplier moduleconfig, MultiCallbacks multicallbacks, ComponentBuilder componentbuilder, ArrayMap arraymap, List list, 
            CacheHolder cacheholder, MultiTypeHandler multitypehandler, int i)
    {
        // The wrapper is based on the application context rather than on the passed context
        // itself.
        super(context.getApplicationContext());
        registry = arraypool;
        cache = multicallbacks;
        builder = componentbuilder;
        modules = list;
        factories = arraymap;
        lifecycle = cacheholder;
        options = multitypehandler;
        logLevel = i;
        // The memoized wrapper means repeated getLazyInstance calls return the first supplied
        // value instead of asking the original supplier each time.
        lazyProvider = com.bumptech.glide.util.GlideSuppliers.memorize(moduleconfig);
    }

    // Built lazily on first access.
    public final synchronized ApplicationComponent getComponent()
    {
        ApplicationComponent result;
        // Because the method is synchronized, concurrent first calls run builder.build().lock()
        // only once, as long as the field stays null.
        if (component == null)
            component = (ApplicationComponent)builder.build().lock();
        result = component;
        return result;
    }

    public final RequestManager getLazyInstance()
    {
        // The cast assumes the supplier yields a RequestManager; any other type fails here with
        // ClassCastException.
        return (RequestManager)lazyProvider.get();
    }

}
