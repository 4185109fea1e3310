package unnamed;

/**
 * The editor's premium-feature prompt: the activity it shows in, the dialog while it is up, the
 * backgrounds one of which is drawn behind it, and whether the purchase button may act.
 */
public final class AdManager2 {
    /** The Activity the prompt is shown in. */
    public Object activity;
    /** The prompt's AlertDialog while it exists. */
    public Object dialog;
    /** An ArrayList of 25 Drawables, one picked at random for each prompt. */
    public Object premiumBackgrounds;
    /** Set once the prompt's purchase button may act. */
    public boolean ready;
}
