/*
 * Firebase ComponentFactory whose kind picks which registrar builds the component from the
 * container: 0 the heartbeat controller, 1 messaging, 2 remote config, and any other value
 * Crashlytics.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

public final class RegistrarComponentFactory implements ComponentFactory {
    public final int kind;
    public final Object source;

    public RegistrarComponentFactory(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        int i = this.kind;
        Object obj = this.source;
        // source must match kind: a Qualified for kinds 0 to 2 and a CrashlyticsRegistrar
        // otherwise, or the cast throws ClassCastException when create runs.
        return switch (i) {
            case 0 -> DefaultHeartBeatController.c((Qualified) obj, componentContainer);
            case 1 -> FirebaseMessagingRegistrar.a((Qualified) obj, componentContainer);
            case 2 -> RemoteConfigRegistrar.a((Qualified) obj, componentContainer);
            default -> CrashlyticsRegistrar.a((CrashlyticsRegistrar) obj, componentContainer);
        };
    }
}
