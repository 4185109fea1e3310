package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

/**
 * Menu click listener with two modes: kind 0, from the no-argument constructor with target and
 * delegate set afterwards, calls the reflected Method in target on delegate; kind 1 maps the
 * clicked item through a MenuWrapper and passes it to a delegate listener.
 */
public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {
	public static final Class[] PARAMETER_TYPES = {MenuItem.class};
	public final int kind;
	public Object target;
	public Object delegate;

	public MenuItemClickHandler() {
		this.kind = 0;
	}

	@Override
	public boolean onMenuItemClick(MenuItem menuItem) {
		switch (this.kind) {
			case 0:
				try {
					Method m = (Method) target;
					// A boolean return decides whether the click is consumed; other return types
					// count as handled, and reflection failures are rethrown unchecked.
					if (m.getReturnType() == Boolean.TYPE) {
						return (boolean) m.invoke(delegate, menuItem);
					}
					m.invoke(delegate, menuItem);
					return true;
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			default:
				MenuItem itemClickedOnce = ((MenuWrapper) target).getWrappedItem(menuItem);
				return ((MenuItem.OnMenuItemClickListener) delegate).onMenuItemClick(itemClickedOnce);
		}
	}

	public MenuItemClickHandler(MenuWrapper target, MenuItem.OnMenuItemClickListener delegate) {
		this.kind = 1;
		this.target = target;
		this.delegate = delegate;
	}
}
