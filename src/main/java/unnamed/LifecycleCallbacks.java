/*
 * Start and stop callbacks, both of which an implementing class must supply.
 */
package unnamed;

public interface LifecycleCallbacks
{
    public abstract void onStart();
    public abstract void onStop();
}
