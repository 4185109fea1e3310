package unnamed;

import java.util.ArrayList;
import java.util.List;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * A "done" dialog that celebrates with a confetti burst in its colours; confirmed makes the burst
 * happen once.
 */
public class SuccessDialog extends androidx.fragment.app.DialogFragment {
    public KonfettiView konfettiView;
    public boolean confirmed;
    public List colors = new ArrayList();
}
