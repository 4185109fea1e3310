package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The asset en_words.json: {"en_words": [...]}, the English words offered as search suggestions.
 */
public class WordsResponse {

    @SerializedName("en_words")
    @Expose
    private ArrayList<String> enWords;

    public ArrayList<String> getEnWords() {
        return this.enWords;
    }

    public void setEnWords(ArrayList<String> enWords) {
        this.enWords = enWords;
    }
}
