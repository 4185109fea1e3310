/*
 * Holds one audio clip's settings as a Gson-annotated bean: name, start and end positions, total
 * duration in milliseconds and a repeat flag. Each field is read and written under the snake_case
 * JSON key in its annotation. Each field starts with a default value, and the class is
 * Serializable so the whole object can be passed between components.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AudioJson implements Serializable {

    @Expose
    @SerializedName ("audio_name")
    private String audioName = "";

    /**
     * Positions are boxed Integer, unlike the long duration, so the position setters accept null
     * and the getters can then return it.
     */
    @Expose
    @SerializedName ("audio_start_pos")
    private Integer audioStartPos = 0;

    @Expose
    @SerializedName ("audio_end_pos")
    private Integer audioEndPos = 0;

    @Expose
    @SerializedName ("audio_total_duration_in_millisec")
    private long audioDurationMilliSec = 0;

    /**
     * JSON must use exactly the key spelling "audio_on_repease_mode"; any other spelling leaves
     * the flag at its default of true.
     */
    @Expose
    @SerializedName ("audio_on_repease_mode")
    private boolean isAudioRepeat = true;

    

    public long getAudioDurationMilliSec() {
        return audioDurationMilliSec;
    }

    public Integer getAudioEndPos() {
        return audioEndPos;
    }

    public String getAudioName() {
        return audioName;
    }

    public Integer getAudioStartPos() {
        return audioStartPos;
    }

    public boolean isAudioRepeat() {
        return isAudioRepeat;
    }

    public void setAudioDurationMilliSec(long audioDurationMilliSec) {
        this.audioDurationMilliSec = audioDurationMilliSec;
    }

    public void setAudioEndPos(Integer audioEndPos) {
        this.audioEndPos = audioEndPos;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public void setAudioRepeat(boolean audioRepeat) {
        isAudioRepeat = audioRepeat;
    }

    public void setAudioStartPos(Integer audioStartPos) {
        this.audioStartPos = audioStartPos;
    }

    @Override
    public String toString() {
        return "AudioJson{" +
                "audioName='" + audioName + '\'' +
                ", audioStartPos=" + audioStartPos +
                ", audioEndPos=" + audioEndPos +
                ", audioDurationMilliSec=" + audioDurationMilliSec +
                ", isAudioRepeat=" + isAudioRepeat +
                '}';
    }
}
