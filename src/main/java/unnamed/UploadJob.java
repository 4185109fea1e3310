/*
 * Packs the arguments for one of two deferred calls into four shared fields. The Uploader
 * constructor pairs with execute, which runs as a synchronization-guard critical section. The
 * String constructor pairs with handle, which passes the session data and the arriving provider to
 * the Crashlytics proxy.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class UploadJob implements Deferred.DeferredHandler, SynchronizationGuard.CriticalSection {
    public final Object first;
    public final Object second;
    public final Object third;
    public final long timestamp;

    public UploadJob(Uploader first, Iterable second, TransportContext third, long timestamp) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.timestamp = timestamp;
    }

    /**
     * Here first and second hold strings and third holds the session data, matching the casts in
     * handle; execute on an object built this way throws ClassCastException.
     */
    public UploadJob(String first, String second, long timestamp, StaticSessionData third) {
        this.first = first;
        this.second = second;
        this.timestamp = timestamp;
        this.third = third;
    }

    @Override
    public Object execute() {
        return Uploader.b((Uploader) this.first, (Iterable) this.second, (TransportContext) this.third, this.timestamp);
    }

    @Override
    public void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy.a((String) this.first, (String) this.second, this.timestamp, (StaticSessionData) this.third, provider);
    }

}
