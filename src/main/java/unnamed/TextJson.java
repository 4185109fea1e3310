/*
 * Serializable holder for one text layer, mapped to JSON through Gson @SerializedName and @Expose
 * annotations. It carries the text itself, its styling (colors, stroke, font, opacity, spacing,
 * alignment), its placement (x, y, scale, rotation) and links to other layers by name and parent
 * index. With Gson, the implicit no-argument constructor runs the field initializers, so keys
 * missing from the JSON keep their defaults: empty keyText and dupText, scale 1, rotation 0, type
 * TEXT, visible. Boxed fields without a default stay null, and so do their getters.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TextJson implements Serializable {

    /**
     * Boxed, so it is null until set or read from "text_index".
     */
    @SerializedName("text_index")
    @Expose
    private Integer text_index;
    @SerializedName("text")
    @Expose
    private String text;
    /**
     * Defaults to an empty string rather than null, so callers can use it without a null check.
     */
    @SerializedName("key_text")
    @Expose
    private String keyText = "";
    @SerializedName("dup_text")
    @Expose
    private String dupText = "";
    @SerializedName("layer_name")
    @Expose
    private String layerName;
    /**
     * Its JSON key "parentIndex" is camelCase, unlike the snake_case keys nearby. Renaming either
     * side breaks reading of stored data.
     */
    @SerializedName("parentIndex")
    @Expose
    private Integer parentIndex;
    @SerializedName("parent_layer_name")
    @Expose
    private String parentLayerName;
    @SerializedName("color")
    @Expose
    private String color;
    /**
     * Float and Integer style fields are boxed, so unboxing a getter result that was never set
     * throws a NullPointerException.
     */
    @SerializedName("stroke_width")
    @Expose
    private Float strokeWidth;
    @SerializedName("stroke_color")
    @Expose
    private String strokeColor;
    /**
     * The JSON key is "fontPath", but toString labels this value fontName.
     */
    @SerializedName("fontPath")
    @Expose
    private String fontPath;
    @SerializedName("opacity")
    @Expose
    private Integer opacity;
    @SerializedName("fontSize")
    @Expose
    private Integer fontSize;

    @SerializedName("letter_spacing")
    @Expose
    private Float letterSpacing;

    @SerializedName("line_spacing")
    @Expose
    private Float lineSpacing;

    /**
     * Stored as a TextAlignment enum, so Gson maps the JSON value to one of its constants.
     */
    @SerializedName("alignment")
    @Expose
    private TextAlignment alignment;

    /**
     * A primitive, so it is false when the key is absent, as is isadded below.
     */
    @SerializedName("is_multiline")
    @Expose
    private boolean isMultiline = false;

    /**
     * Starts at 1, so a layer read without "scale" keeps its unscaled size instead of null.
     */
    @SerializedName("scale")
    @Expose
    private Float scale = 1f;

    @SerializedName("x")
    @Expose
    private Float x;

    @SerializedName("y")
    @Expose
    private Float y;

    @SerializedName("isadded")
    @Expose
    private boolean isadded;


    /**
     * Defaults to TEXT when the key is absent.
     */
    @SerializedName("layer_type")
    @Expose
    private LayerType layerType = LayerType.TEXT;


    /**
     * Starts true, so layers read without this key stay visible.
     */
    @SerializedName("is_sticker_visible")
    @Expose
    private boolean isStickerVisible = true;

    /**
     * The JSON key is "text_rotation" while the Java name is rotate; it starts at 0.
     */
    @SerializedName("text_rotation")
    @Expose
    private Float rotate = 0f;


    public TextAlignment getAlignment() {
        return alignment;
    }

    public String getColor() {
        return color;
    }

    public String getDupText() {
        return dupText;
    }

    public String getFontPath() {
        return fontPath;
    }

    public Integer getFontSize() {
        return fontSize;
    }

    public String getKeyText() {
        return keyText;
    }

    public String getLayerName() {
        return layerName;
    }

    public LayerType getLayerType() {
        return layerType;
    }

    public Float getLetterSpacing() {
        return letterSpacing;
    }

    public Float getLineSpacing() {
        return lineSpacing;
    }

    public Integer getOpacity() {
        return opacity;
    }

    public Integer getParentIndex() {
        return parentIndex;
    }

    public String getParentLayerName() {
        return parentLayerName;
    }

    public Float getRotate() {
        return rotate;
    }

    public Float getScale() {
        return scale;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public Float getStrokeWidth() {
        return strokeWidth;
    }

    public String getText() {
        return text;
    }

    /**
     * The accessor keeps the field's underscore, giving getText_index and setText_index.
     */
    public Integer getText_index() {
        return text_index;
    }

    public Float getX() {
        return x;
    }

    public Float getY() {
        return y;
    }

    /**
     * The getter takes the field name as written, which yields the doubled "is" prefix.
     */
    public boolean isIsadded() {
        return isadded;
    }

    public boolean isMultiline() {
        return isMultiline;
    }

    public boolean isStickerVisible() {
        return isStickerVisible;
    }

    public void setAlignment(TextAlignment alignment) {
        this.alignment = alignment;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDupText(String dupText) {
        this.dupText = dupText;
    }

    public void setFontPath(String fontPath) {
        this.fontPath = fontPath;
    }

    public void setFontSize(Integer fontSize) {
        this.fontSize = fontSize;
    }

    public void setIsadded(boolean isadded) {
        this.isadded = isadded;
    }

    public void setKeyText(String keyText) {
        this.keyText = keyText;
    }

    public void setLayerName(String layerName) {
        this.layerName = layerName;
    }

    public void setLayerType(LayerType layerType) {
        this.layerType = layerType;
    }

    public void setLetterSpacing(Float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    public void setLineSpacing(Float lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    /**
     * Has no "is" prefix, unlike the field isMultiline it writes.
     */
    public void setMultiline(boolean multiline) {
        isMultiline = multiline;
    }

    public void setOpacity(Integer opacity) {
        this.opacity = opacity;
    }

    public void setParentIndex(Integer parentIndex) {
        this.parentIndex = parentIndex;
    }

    public void setParentLayerName(String parentLayerName) {
        this.parentLayerName = parentLayerName;
    }

    public void setRotate(Float rotate) {
        this.rotate = rotate;
    }

    public void setScale(Float scale) {
        this.scale = scale;
    }

    public void setStickerVisible(boolean stickerVisible) {
        isStickerVisible = stickerVisible;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStrokeWidth(Float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setText_index(Integer text_index) {
        this.text_index = text_index;
    }

    public void setX(Float x) {
        this.x = x;
    }

    public void setY(Float y) {
        this.y = y;
    }

    @Override
    public String toString() {
        // Lists every field in declaration-like order, printing nulls as "null". fontPath appears
        // under the label fontName.
        return "TextJson{" +
                "text_index=" + text_index +
                ", text='" + text + '\'' +
                ", keyText='" + keyText + '\'' +
                ", dupText='" + dupText + '\'' +
                ", layerName='" + layerName + '\'' +
                ", parentIndex=" + parentIndex +
                ", parentLayerName='" + parentLayerName + '\'' +
                ", color='" + color + '\'' +
                ", strokeWidth=" + strokeWidth +
                ", strokeColor='" + strokeColor + '\'' +
                ", fontName='" + fontPath + '\'' +
                ", fontSize=" + fontSize +
                ", letterSpacing=" + letterSpacing +
                ", lineSpacing=" + lineSpacing +
                ", opacity=" + opacity +
                ", alignment=" + alignment +
                ", isMultiline=" + isMultiline +
                ", scale=" + scale +
                ", x=" + x +
                ", y=" + y +
                ", isadded=" + isadded +
                ", layerType=" + layerType +
                ", isStickerVisible=" + isStickerVisible +
                ", rotate=" + rotate +
                '}';
    }
}
