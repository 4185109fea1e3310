/*
 * Builds an Android ColorStateList from a selector XML resource, optionally resolved against a
 * theme. createFromXml skips to the first start tag and hands off to createFromXmlInner. That
 * method walks the selector's direct item children and reads each item's color, alpha multiplier
 * and optional L* target. It turns the item's remaining boolean attributes into a state spec and
 * appends the spec and color to growing parallel arrays. An item whose color points at a non-color
 * resource is parsed recursively through createFromXml, and that list's default color is used. The
 * per-thread TypedValue is the only state shared between calls.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParserException;

// Create Color State List From XML File
public abstract class ColorStateListInflater
{
    /**
     * One TypedValue per thread, created on first need and reused for every resources.getValue
     * lookup on that thread, so no two threads write the same buffer.
     */
    public static final ThreadLocal typedValueCache = new ThreadLocal<>();

    /**
     * Throws XmlPullParserException when the document contains no element at all; whether the root
     * is a selector is checked by createFromXmlInner.
     */
    public static ColorStateList createFromXml(Resources resources, XmlResourceParser parser, Resources.Theme theme) throws XmlPullParserException, IOException {
        AttributeSet attrs = Xml.asAttributeSet(parser);

        int type;
        // In XmlPullParser, 2 is START_TAG and 1 is END_DOCUMENT, so this skips the prolog,
        // whitespace and comments until the root element or the end of input.
        do {
            type = parser.next();
        } while(type != 2 && type != 1);

        if (type != 2) {
            throw new XmlPullParserException("No start tag found");
        } else {
            return createFromXmlInner(resources, parser, attrs, theme);
        }
    }

    /**
     * Expects the parser on the root start tag and returns the items in document order; a selector
     * with no items yields a list built from zero-length arrays.
     */
    public static ColorStateList createFromXmlInner(Resources resources, XmlResourceParser parser, AttributeSet attrs, Resources.Theme theme) throws XmlPullParserException, IOException {
        String name = parser.getName();
        if (!name.equals("selector")) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + name);
        } else {
            // Items count only as direct children, one level below the selector; an END_TAG (3)
            // above that depth means the selector itself closed.
            int innerDepth = parser.getDepth() + 1;
            // Both arrays start with room for 20 items, and count is the number actually filled.
            Object[] stateSpecs = new int[20][];
            int[] colors = new int[20];
            int count = 0;

            while (true) {
                int type = parser.next();
                if (type == 1) {
                    break;
                }

                int depth = parser.getDepth();
                if (depth < innerDepth && type == 3) {
                    break;
                }

                // item elements nested deeper than innerDepth, and any other tag name, are
                // ignored.
                if (type == 2 && depth <= innerDepth && parser.getName().equals("item")) {
                    TypedArray array;
                    // Without a theme, attributes are read through Resources alone; with one,
                    // through the theme's styled attributes with no default style.
                    if (theme == null) {
                        array = resources.obtainAttributes(attrs, com.calnodor.animation.video.maker.R.styleable.ColorStateListItem);
                    } else {
                        array = theme.obtainStyledAttributes(attrs, com.calnodor.animation.video.maker.R.styleable.ColorStateListItem, 0, 0);
                    }

                    // -1 means the color attribute is not a resource reference, so the value is an
                    // inline literal read by getColor below.
                    int resourceId = array.getResourceId(com.calnodor.animation.video.maker.R.styleable.ColorStateListItem_android_color, -1);
                    int color;
                    if (resourceId != -1) {
                        TypedValue value = (TypedValue) typedValueCache.get();
                        if (value == null) {
                            value = new TypedValue();
                            typedValueCache.set(value);
                        }

                        // resolveRefs is true, so reference chains are followed to the final value
                        // before its type is checked.
                        resources.getValue(resourceId, value, true);
                        // Types 28 to 31 are TypedValue's color-int range; any other type is
                        // treated as a nested color state list XML.
                        if (value.type >= 28 && value.type <= 31) {
                            color = array.getColor(com.calnodor.animation.video.maker.R.styleable.ColorStateListItem_android_color, -65281);
                        } else {
                            // A nested list contributes only its default color; any failure while
                            // parsing it falls back to reading the attribute directly, with -65281
                            // as the default.
                            try {
                                color = createFromXml(resources, resources.getXml(resourceId), theme).getDefaultColor();
                            } catch (Exception e) {
                                color = array.getColor(com.calnodor.animation.video.maker.R.styleable.ColorStateListItem_android_color, -65281);
                            }
                        }
                    } else {
                        // Inline literal: getColor returns -65281 when the attribute is absent.
                        color = array.getColor(com.calnodor.animation.video.maker.R.styleable.ColorStateListItem_android_color, -65281);
                    }

                    float alphaMod;
                    // The android:alpha attribute takes precedence over the app alpha attribute;
                    // with neither, the multiplier is 1, which leaves alpha unchanged.
                    if (array.hasValue(com.calnodor.animation.video.maker.R.styleable.ColorStateListItem_android_alpha)) {
                        alphaMod = array.getFloat(com.calnodor.animation.video.maker.R.styleable.ColorStateListItem_android_alpha, 1.0F);
                    } else if (array.hasValue(com.calnodor.animation.video.maker.R.styleable.ColorStateListItem_alpha)) {
                        alphaMod = array.getFloat(com.calnodor.animation.video.maker.R.styleable.ColorStateListItem_alpha, 1.0F);
                    } else {
                        alphaMod = 1.0F;
                    }

                    float lStar;
                    // On API 31 and later, android:lStar wins when present; older releases read
                    // only the app lStar, and -1 marks an absent value.
                    if (Build.VERSION.SDK_INT >= 31) {
                        if (array.hasValue(com.calnodor.animation.video.maker.R.styleable.ColorStateListItem_android_lStar)) {
                            lStar = array.getFloat(com.calnodor.animation.video.maker.R.styleable.ColorStateListItem_android_lStar, -1.0F);
                        } else {
                            lStar = array.getFloat(com.calnodor.animation.video.maker.R.styleable.ColorStateListItem_lStar, -1.0F);
                        }
                    } else {
                        lStar = array.getFloat(com.calnodor.animation.video.maker.R.styleable.ColorStateListItem_lStar, -1.0F);
                    }

                    // The TypedArray is recycled before the raw AttributeSet is walked, and array
                    // is not read after this point.
                    array.recycle();
                    int attributeCount = attrs.getAttributeCount();
                    int[] stateSpec = new int[attributeCount];
                    int stateCount = 0;

                    // Each attribute other than android color, both alpha attributes and the app
                    // lStar is taken as a state; for example, state_pressed="true" stores +id and
                    // state_enabled="false" stores -id, so the spec matches pressed and not
                    // enabled.
                    for (int index = 0; index < attributeCount; ++index) {
                        int attrId = attrs.getAttributeNameResource(index);
                        if (attrId != android.R.attr.color && attrId != android.R.attr.alpha && attrId != com.calnodor.animation.video.maker.R.attr.alpha && attrId != com.calnodor.animation.video.maker.R.attr.lStar) {
                            // Attributes that are false are stored as negative ids
                            if (!attrs.getAttributeBooleanValue(index, false)) {
                                attrId = -attrId;
                            }

                            stateSpec[stateCount] = attrId;
                            stateCount++;
                        }
                    }

                    // trimStateSet cuts the array down to the stateCount ids actually stored.
                    stateSpec = StateSet.trimStateSet(stateSpec, stateCount);
                    boolean hasLStar;
                    // Only L* values within 0..100 count, so the -1 default leaves the color's
                    // lightness alone.
                    if (lStar >= 0.0F && lStar <= 100.0F) {
                        hasLStar = true;
                    } else {
                        hasLStar = false;
                    }

                    // The color is rewritten only when the alpha multiplier differs from 1 or an
                    // L* target is set; otherwise it is stored exactly as read.
                    if (alphaMod != 1.0F || hasLStar) {
                        // Alpha is scaled and rounded, for example 255 * 0.5 + 0.5 = 128, then
                        // passed to Logger4.clamp with bounds 0 and 255; it comes from the color
                        // before any L* change.
                        int alpha = Logger4.clamp((int) ((float) Color.alpha(color) * alphaMod + 0.5F), 0, 255);
                        // Breaking out of this block after a full-chroma match skips the rest of
                        // the L* search and goes straight to the alpha merge.
                        adjustLStar: {
                            if (hasLStar) {
                                // Search for a color with the requested L* that keeps the hue and as much chroma as possible
                                Cam16Color baseCam = Cam16Color.fromColor(color);
                                CamViewingConditions viewingConditions = CamViewingConditions.DEFAULT;
                                float chroma = baseCam.chroma;
                                // Near-gray colors (chroma below 1) and targets that round to 0 or
                                // 100 skip the search and take the CamMath.colorFromLstar result
                                // in the else branch.
                                if (!(chroma < 1.0) && !(Math.round(lStar) <= 0.0) && !(Math.round(lStar) >= 100.0)) {
                                    float rawHue = baseCam.hue;
                                    float hue;
                                    // Hue is limited to 0..360 before use.
                                    if (rawHue < 0.0F) {
                                        hue = 0.0F;
                                    } else {
                                        hue = Math.min(360.0F, rawHue);
                                    }

                                    // testChroma is the chroma being tried, lowChroma the highest
                                    // chroma known to match, and chroma the upper bound (the
                                    // original value, then the last failure); the outer loop
                                    // bisects until the bounds are less than 0.4 apart.
                                    float testChroma = chroma;
                                    Cam16Color bestCam = null;
                                    boolean firstPass = true;
                                    float lowChroma = 0.0F;
                                    while (Math.abs(lowChroma - chroma) >= 0.4F) {
                                        float bestLStarDiff = 1000.0F;
                                        float bestDistance = 1000.0F;
                                        float low = 0.0F;
                                        float high = 100.0F;
                                        Cam16Color candidate = null;
                                        // The inner loop bisects CAM16 J between 0 and 100 at
                                        // testChroma and hue, stops once the interval is narrower
                                        // than 0.01, and keeps the best acceptable color it has
                                        // seen.
                                        while (Math.abs(low - high) > 0.01F) {
                                            float mid = (high - low) / 2.0F + low;
                                            int argb = Cam16Color.fromJch(mid, testChroma, hue).toColor(CamViewingConditions.DEFAULT);
                                            // Linearizes the candidate's sRGB channels and takes Y
                                            // from the second row of SRGB_TO_XYZ, scaled to 0..1.
                                            float red = CamMath.linearized(Color.red(argb));
                                            float green = CamMath.linearized(Color.green(argb));
                                            float blue = CamMath.linearized(Color.blue(argb));
                                            float[] row = CamMath.SRGB_TO_XYZ[1];
                                            float redPart = red * row[0];
                                            float redGreenPart = green * row[1] + redPart;
                                            float relativeY = (blue * row[2] + redGreenPart) / 100.0F;
                                            float argbLStar;
                                            // CIE L* from relative luminance, with a linear branch
                                            // at or below 0.008856452 and a cube-root branch above
                                            // it; for example, Y = 0.18 gives 116 * 0.5646 - 16 ≈
                                            // 49.5.
                                            if (relativeY <= 0.008856452F) {
                                                argbLStar = relativeY * 903.2963F;
                                            } else {
                                                argbLStar = (float) Math.cbrt(relativeY) * 116.0F - 16.0F;
                                            }

                                            float lStarDiff = Math.abs(lStar - argbLStar);
                                            // A candidate counts only if its L* is within 0.2 of
                                            // the target and its distance after re-fitting at the
                                            // requested hue is at most 1; on equal distances, the
                                            // later candidate replaces the earlier one.
                                            if (lStarDiff < 0.2F) {
                                                Cam16Color found = Cam16Color.fromColor(argb);
                                                Cam16Color target = Cam16Color.fromJch(found.j, found.chroma, hue);
                                                float deltaJ = found.jstar - target.jstar;
                                                float deltaA = found.astar - target.astar;
                                                float deltaB = found.bstar - target.bstar;
                                                // Distance is 1.41 times the Euclidean J*, a*, b*
                                                // difference raised to 0.63, measuring how far the
                                                // rendered color drifted from the same J and chroma
                                                // at the requested hue.
                                                float distance = (float) (Math.pow(Math.sqrt(deltaB * deltaB + (deltaA * deltaA + deltaJ * deltaJ)), 0.63) * 1.41);
                                                if (distance <= 1.0F && distance <= bestDistance) {
                                                    bestDistance = distance;
                                                    candidate = found;
                                                    bestLStarDiff = lStarDiff;
                                                }
                                            }

                                            // An exact match on both measures ends the J search
                                            // early.
                                            if (bestLStarDiff == 0.0F && bestDistance == 0.0F) {
                                                break;
                                            }

                                            // The bisection relies on L* rising with J: a result
                                            // that is too dark moves low up, and otherwise high
                                            // comes down.
                                            if (argbLStar < lStar) {
                                                low = mid;
                                            } else {
                                                high = mid;
                                            }
                                        }

                                        // The first pass uses the color's own chroma, and a hit is
                                        // taken directly; a miss switches to bisection from the
                                        // midpoint, so chroma 40 tries 20 next.
                                        if (firstPass) {
                                            if (candidate != null) {
                                                color = candidate.toColor(viewingConditions);
                                                break adjustLStar;
                                            }

                                            testChroma = (chroma - lowChroma) / 2.0F + lowChroma;
                                            firstPass = false;
                                        } else {
                                            // A miss lowers the upper bound to testChroma, and a
                                            // hit records the candidate and raises the lower
                                            // bound; from 20 with bounds 0 and 40, a hit tries 30
                                            // and a miss tries 10.
                                            if (candidate == null) {
                                                chroma = testChroma;
                                            } else {
                                                bestCam = candidate;
                                                lowChroma = testChroma;
                                            }

                                            testChroma = (chroma - lowChroma) / 2.0F + lowChroma;
                                        }
                                    }

                                    // If no chroma level matched, the color falls back to the gray
                                    // of the requested L*.
                                    if (bestCam == null) {
                                        color = CamMath.colorFromLstar(lStar);
                                    } else {
                                        color = bestCam.toColor(viewingConditions);
                                    }
                                } else {
                                    color = CamMath.colorFromLstar(lStar);
                                }
                            }
                        }

                        // Keeps the RGB bits (16777215 is 0xFFFFFF) and places the scaled alpha in
                        // the top byte.
                        color = color & 16777215 | alpha << 24;
                    }

                    // When the next item would exceed an array's length, the array is replaced by
                    // one of size 8 if count is at most 4, or count * 2 otherwise; starting at 20,
                    // the 21st item grows it to 40.
                    int newCount = count + 1;
                    int grownSize = 8;
                    if (newCount > colors.length) {
                        int[] grownColors = new int[count <= 4 ? 8 : count * 2];
                        System.arraycopy(colors, 0, grownColors, 0, count);
                        colors = grownColors;
                    }

                    colors[count] = color;
                    if (newCount > stateSpecs.length) {
                        // The new array takes stateSpecs' runtime component type, int[], so it
                        // stays an int[][] and the final arraycopy into outStateSpecs does not
                        // throw ArrayStoreException.
                        Class componentType = stateSpecs.getClass().getComponentType();
                        if (count > 4) {
                            grownSize = count * 2;
                        }

                        Object[] grownSpecs = (Object[]) Array.newInstance(componentType, grownSize);
                        System.arraycopy(stateSpecs, 0, grownSpecs, 0, count);
                        stateSpecs = grownSpecs;
                    }

                    stateSpecs[count] = stateSpec;
                    count = newCount;
                }
            }

            // Copies into arrays sized exactly to count, because ColorStateList pairs specs and
            // colors by index.
            int[] outColors = new int[count];
            int[][] outStateSpecs = new int[count][];
            System.arraycopy(colors, 0, outColors, 0, count);
            System.arraycopy(stateSpecs, 0, outStateSpecs, 0, count);
            return new ColorStateList(outStateSpecs, outColors);
        }
    }
}
