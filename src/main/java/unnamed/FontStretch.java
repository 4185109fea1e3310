/*
 * Maps CSS font-stretch keywords to width percentages, from 50 for ultra-condensed through 100 for
 * normal to 200 for ultra-expanded.
 */
package unnamed;

import java.util.HashMap;

public abstract class FontStretch
{
	public static final HashMap stretchRatios;

	static
	{
		// Static blocks run in textual order, so the map exists before the next block puts the
		// nine Float values in it.
		stretchRatios = new HashMap(9);
	}

	static
	{
		FontStretch.stretchRatios.put("ultra-condensed", Float.valueOf(50.0f));
		FontStretch.stretchRatios.put("extra-condensed", Float.valueOf(62.5f));
		FontStretch.stretchRatios.put("condensed", Float.valueOf(75.0f));
		FontStretch.stretchRatios.put("semi-condensed", Float.valueOf(87.5f));
		FontStretch.stretchRatios.put("normal", Float.valueOf(100.0f));
		FontStretch.stretchRatios.put("semi-expanded", Float.valueOf(112.5f));
		FontStretch.stretchRatios.put("expanded", Float.valueOf(125.0f));
		FontStretch.stretchRatios.put("extra-expanded", Float.valueOf(150.0f));
		FontStretch.stretchRatios.put("ultra-expanded", Float.valueOf(200.0f));
	}
}
