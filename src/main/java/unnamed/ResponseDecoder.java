package unnamed;

/**
 * Told when a file download starts (or resumes).
 */
public interface ResponseDecoder {

    void onStartOrResume();
}
