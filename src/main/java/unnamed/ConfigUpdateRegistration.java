/*
 * Runnable that, when run, passes its producer scope and a Firebase Remote Config ConfigUpdate to
 * the static method a of the registration class.
 */
package unnamed;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt$configUpdates$1$registration$1;

public final class ConfigUpdateRegistration implements Runnable
{
    /**
     * kind only picks a switch branch, and both branches make the same call with owner and update,
     * so every int value behaves the same.
     */
    public final int kind;
    public final UpdateProducer owner;
    public final ConfigUpdate update;

    public ConfigUpdateRegistration(UpdateProducer producerScope, ConfigUpdate configUpdate, int i)
    {
        this.kind = i;
        this.owner = producerScope;
        this.update = configUpdate;
    }

    @Override
    public final void run()
    {
        switch(this.kind)
        {
            case 0:
                RemoteConfigKt$configUpdates$1$registration$1.a(this.owner, this.update);
                break;

            default:
                com.google.firebase.remoteconfig.RemoteConfigKt$configUpdates$1$registration$1.a(this.owner, this.update);
                break;
        }
    }
}
