package unnamed;

/**
 * Told when a multi-step job (unpacking, exporting) moves to another step.
 */
public interface StepListener {
    void onStepChanged(int step);
}
