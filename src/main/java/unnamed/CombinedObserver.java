/*
 * Links three animation sources taken from an ObserverConfig into one change signal. The
 * constructor registers each source with the given layer and subscribes itself to all three. Any
 * change on any source then makes run call every Action added through addListener, in the order
 * they were added. The sources must be LiveValue instances and the handler a TaskHandler, or the
 * casts throw.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CombinedObserver implements NamedListener, Action {
    public final ArrayList listeners = new ArrayList();
    public final boolean enabled;
    public final TaskHandler handler;
    public final LiveValue liveA;
    public final LiveValue liveB;
    public final LiveValue liveC;

    public CombinedObserver(BaseLayer layer, ObserverConfig config) {
        this.enabled = config.enabled;
        this.handler = (TaskHandler) config.handler;

        AnimationBase sourceA = config.provider.getSource();
        this.liveA = (LiveValue) sourceA;

        AnimationBase sourceB = ((SourceHolder) config.sourceB).getSource();
        this.liveB = (LiveValue) sourceB;

        AnimationBase sourceC = ((SourceHolder) config.sourceC).getSource();
        this.liveC = (LiveValue) sourceC;

        layer.register(sourceA);
        layer.register(sourceB);
        layer.register(sourceC);

        sourceA.addListener(this);
        sourceB.addListener(this);
        sourceC.addListener(this);
    }

    @Override
    public void applyChanges(List changes, List old) {

    }

    @Override
    public void run() {
        // Listeners run in the order they were added on the calling thread; a duplicate entry runs
        // twice.
        for (int i = 0; i < listeners.size(); i++) {
            ((Action) listeners.get(i)).run();
        }
    }

    public void addListener(Action l) {
        listeners.add(l);
    }
}
