/*
 * Callbacks for a Transition2's life cycle of start, end, cancel, pause and resume. Start and end
 * also come in a form that reports whether the transition runs in reverse.
 */
package unnamed;

public interface TransitionListener {
    void onTransitionStart(Transition2 transition, boolean isReverse);

    void onTransitionEnd(Transition2 transition, boolean isReverse);

    void onTransitionStart(Transition2 transition);

    void onTransitionEnd(Transition2 transition);

    void onTransitionCancel(Transition2 transition);

    void onTransitionPause(Transition2 transition);

    void onTransitionResume(Transition2 transition);
}
