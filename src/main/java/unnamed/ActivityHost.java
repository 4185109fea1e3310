package unnamed;

/**
 * The screen (an Activity) that hosts the in-app update flow of AppUpdateHelper: the flow is
 * started for its result on it, and a cancelled mandatory update closes it.
 */
public interface ActivityHost {
}
