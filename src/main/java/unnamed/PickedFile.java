package unnamed;

/**
 * One file returned by the file picker: its local path and its display name.
 */
public class PickedFile {
    public String path;
    public String name;
}
