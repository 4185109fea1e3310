package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * The editor's preset gradients (left-to-right GradientDrawables of two colours), built when the
 * editor attaches, with the context they were made for.
 */
public final class GradientPalette {
    public ArrayList gradients;
    public boolean enabled;
    public Context context;
}
