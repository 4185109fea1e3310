/*
 * Forwards to Window.setDecorFitsSystemWindows, which needs API 30 or later.
 */
package unnamed;

import android.view.Window;

public abstract class WindowInsetsHelper
{
	public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows)
	{
		window.setDecorFitsSystemWindows(decorFitsSystemWindows);
	}
}
