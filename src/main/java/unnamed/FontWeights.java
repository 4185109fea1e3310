/*
 * Maps font-weight keywords to numeric weights: normal is 400 and bold is 700, while bolder and
 * lighter are stored as the Float.MAX_VALUE and Float.MIN_VALUE markers.
 */
package unnamed;

import java.util.HashMap;

public abstract class FontWeights
{
    public static final HashMap<String, Float> fontWeights;
    
    static {
        (fontWeights = new HashMap<String, Float>(4)).put("normal", 400.0f);
        FontWeights.fontWeights.put("bold", 700.0f);
        FontWeights.fontWeights.put("bolder", Float.MAX_VALUE);
        FontWeights.fontWeights.put("lighter", Float.MIN_VALUE);
    }
}
