package unnamed;

import java.io.Serializable;

/**
 * One row of the editor's layer list: the name and type of a text, sticker or shape layer, its
 * index in its own list and whether it is shown.
 */
public class LayerItem implements Serializable {

    private Integer index;
    private String layerName;
    private LayerType layerType;
    private boolean stickerVisible = true;

    public LayerItem() {
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public String getLayerName() {
        return layerName;
    }

    public void setLayerName(String layerName) {
        this.layerName = layerName;
    }

    public LayerType getLayerType() {
        return layerType;
    }

    public void setLayerType(LayerType layerType) {
        this.layerType = layerType;
    }

    public boolean isStickerVisible() {
        return stickerVisible;
    }

    public void setStickerVisible(boolean stickerVisible) {
        this.stickerVisible = stickerVisible;
    }

    @Override
    public String toString() {
        return "LayerItem{index=" + index + ", layerName='" + layerName + "', layerType=" + layerType
                + ", stickerVisible=" + stickerVisible + '}';
    }
}
