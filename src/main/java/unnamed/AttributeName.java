package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Attribute names of the SVG elements the vector reader understands; any other name is
 * UNSUPPORTED. Names with a dash map to constants with an underscore (e.g. "stroke-width").
 */
public enum AttributeName {
    CLASS, clip, clip_path, clipPathUnits, clip_rule, color, cx, cy, direction, dx, dy, fx, fy, d,
    display, fill, fill_opacity, fill_rule, font, font_family, font_size, font_style, font_weight,
    gradientTransform, gradientUnits, height, href, id, opacity, offset, overflow, points, r, rx, ry,
    spreadMethod, stop_color, stop_opacity, stroke, stroke_dasharray, stroke_dashoffset,
    stroke_linecap, stroke_linejoin, stroke_miterlimit, stroke_opacity, stroke_width, style,
    text_anchor, transform, type, version, viewBox, visibility, width, x, x1, x2, y, y1, y2,
    UNSUPPORTED;

    private static final Map<String, AttributeName> BY_NAME = new HashMap<>();

    static {
        for (AttributeName attribute : values()) {
            if (attribute == CLASS) {
                BY_NAME.put("class", attribute);
            } else if (attribute != UNSUPPORTED) {
                BY_NAME.put(attribute.name().replace('_', '-'), attribute);
            }
        }
    }

    public static AttributeName fromString(String name) {
        AttributeName attribute = BY_NAME.get(name);
        return attribute != null ? attribute : UNSUPPORTED;
    }
}
