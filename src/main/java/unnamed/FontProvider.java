/*
 * Supplies typefaces for the animation's text layers from the editor's draft. fetchFont walks
 * draftData's text entries and matches one by layer name. It returns the typeface cached in
 * fontTypefaceMap under that entry's font path.
 */
package unnamed;

import android.graphics.Typeface;

import java.util.List;
import com.airbnb.lottie.FontAssetDelegate;

public final class FontProvider extends FontAssetDelegate {
    public final EditorFragment host;

    public FontProvider(EditorFragment host) {
        this.host = host;
    }

    @Override
    public Typeface fetchFont(String layerName) {
        EditorFragment h = host;
        if (h.draftData != null && h.draftData.getTextJsonList() != null && h.draftData.getTextJsonList().size() > 0) {
            List<TextJson> liTextJsonList = h.draftData.getTextJsonList();
            if (liTextJsonList != null && liTextJsonList.size() > 0) {
                for (TextJson oTextJsonn : liTextJsonList) {
                    if (oTextJsonn != null && oTextJsonn.getLayerName() != null && oTextJsonn.getLayerName().length() > 0) {
                        // The first matching entry with a non-empty font path decides the result,
                        // and matching entries without a path are skipped. Null comes back when
                        // there is no draft, nothing matches, or the map holds no typeface for
                        // that path.
                        if (layerName.equals(oTextJsonn.getLayerName())) {
                            if (oTextJsonn.getFontPath() != null && oTextJsonn.getFontPath().length() > 0) {
                                return (Typeface) h.fontTypefaceMap.get(oTextJsonn.getFontPath());
                            }
                        }
                    }
                }
            }
        }
        return null;
    }
}
