package unnamed;

/**
 * The app's static font list (asset atm_static_font.json, stored as static_font_list_json):
 * {code, message, data: {static_font_list: [{atm_static_font_name, font_url}]}}.
 */
public class StaticFontResponse extends ApiEnvelope<StaticFontData> {

    public StaticFontData getData() {
        return this.data;
    }
}
