package unnamed;

/**
 * Re-arms one tap guard of the audio list screen after its delay: mode 0 the file dialog, modes 1
 * and 3 the recorder, the other modes the general click guard.
 */
public final class ResetClickTask implements Runnable {
    public final TextToSpeechFragment fragment;
    public final int mode;

    public ResetClickTask(TextToSpeechFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                fragment.canShowFileDialog = true;
                break;
            case 1:
            case 3:
                fragment.canOpenRecorder = true;
                break;
            default:
                fragment.canClick = true;
                break;
        }
    }
}
