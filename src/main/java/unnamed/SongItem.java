package unnamed;

/**
 * A song of the music picker's list: its title, file path and length in milliseconds.
 */
public final class SongItem {
    public String title;
    public String path;
    public long duration;

    public SongItem(String title, String path, long duration) {
        this.title = title;
        this.path = path;
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }
}
