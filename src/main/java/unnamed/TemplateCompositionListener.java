package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

/**
 * Takes the editor's template composition once it has loaded from the draft's Lottie JSON: it is
 * set on the editor's canvas with the draft's edited texts and played at the draft's fast speed
 * with the draft's music. A template opened for the first time (not a re-edit) is
 * then saved once, so the new design is kept in My Animations.
 */
public final class TemplateCompositionListener implements LottieListener<LottieComposition> {
    public final EditorFragment fragment;
    public final boolean isAlreadyFromReedit;

    public TemplateCompositionListener(EditorFragment fragment, boolean isAlreadyFromReedit) {
        this.fragment = fragment;
        this.isAlreadyFromReedit = isAlreadyFromReedit;
    }

    @Override
    public void onResult(LottieComposition composition) {
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded() || fragment.lottieView == null) {
            return;
        }
        fragment.lottieView.setComposition(composition);
        // The draft's texts as the text tool left them (dupText) go back on the canvas.
        if (fragment.draftData != null && fragment.draftData.getTextJsonList() != null) {
            for (TextJson text : fragment.draftData.getTextJsonList()) {
                if (text.getDupText() != null && !text.getDupText().isEmpty()) {
                    fragment.applyStickerText(text.getDupText(), text, false);
                }
            }
        }
        // The draft's fast speed, restored into speedConfig with the draft (0 when none was set, as the export reads it),
        // plays on the canvas; startAudio below times the music by the canvas's speed.
        if (fragment.speedConfig != null && fragment.speedConfig.getSpeedFastValue() > 0) {
            fragment.lottieView.setSpeed(fragment.speedConfig.getSpeedFastValue());
        }
        // The draft's music (for a new design the default track) is prepared on the composition's
        // duration, then the canvas and the music start together from the beginning.
        if (!fragment.audioName.isEmpty()) {
            fragment.startAudio(fragment.audioName);
        }
        fragment.restartPlayback();
        if (!isAlreadyFromReedit) {
            fragment.saveProject("");
        }
    }
}
