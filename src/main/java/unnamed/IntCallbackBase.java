/*
 * Abstract CallbackBase, also a Collector and Flow, whose subclasses must accept an integer
 * position.
 */
package unnamed;

public abstract class IntCallbackBase extends CallbackBase implements Collector, Flow {

    public abstract void setPosition(int position);
}
