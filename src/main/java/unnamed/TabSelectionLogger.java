/*
 * Tab listener whose three callbacks each turn the tab text into a string with Objects.toString
 * and discard the result, so the events have no further effect.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public final class TabSelectionLogger implements TabLayout.OnTabSelectedListener
{
    @Override
    public final void onTabReselected(TabLayout.Tab tab)
    {

        Objects.toString(tab.getText());
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab)
    {

        Objects.toString(tab.getText());
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab)
    {

        Objects.toString(tab.getText());
    }
}
