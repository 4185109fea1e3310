/*
 * Answers attribution registration calls asynchronously. registerSource, registerTrigger and
 * getMeasurementStatus each wrap a coroutine object around this registrar and return a
 * ListenableFuture for its outcome. Argument checks run on the calling thread before anything is
 * launched.
 */
package unnamed;

import android.net.Uri;
import android.view.InputEvent;

import com.google.common.util.concurrent.ListenableFuture;

public final class AttributionRegistrar extends AttributionManagerBase {
    public final AttributionDataSource dataSource;

    public AttributionRegistrar(AttributionDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public ListenableFuture<EmptyResult> registerSource(Uri uri, InputEvent inputEvent) {
        // checkNotNull throws a NullPointerException carrying the given name when uri is null, so
        // no coroutine is started for a null source.
        kotlin.jvm.internal.Intrinsics.checkNotNull(uri, "attributionSource");
        // Each call builds a new scope on the shared dispatcher and hands the coroutine this
        // registrar plus the request data; the caller receives the outcome through the returned
        // future.
        return CoroutineFutures.toListenableFuture(CoroutineLauncher.async(CoroutineScopeFactory.create(CoroutineDispatchers.dispatcher), new RegisterSourceCoroutine(this, uri, inputEvent, null)));
    }

    @Override
    public ListenableFuture<EmptyResult> registerTrigger(Uri uri) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(uri, "trigger");
        return CoroutineFutures.toListenableFuture(CoroutineLauncher.async(CoroutineScopeFactory.create(CoroutineDispatchers.dispatcher), new RegisterTriggerCoroutine(this, uri, null)));
    }

    public ListenableFuture<EmptyResult> deleteRegistrations(DeletionRequest deletionRequest) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(deletionRequest, "deletionRequest");
        throw null;
    }

    public ListenableFuture<EmptyResult> registerWebSource(SourceRequest sourceRequest) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(sourceRequest, "request");
        throw null;
    }

    public ListenableFuture<EmptyResult> registerWebTrigger(TriggerRequest triggerRequest) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(triggerRequest, "request");
        throw null;
    }

    @Override
    public ListenableFuture<Integer> getMeasurementStatus() {
        // Uses the same launch pattern with no request data, and the status arrives as an Integer
        // future.
        return CoroutineFutures.toListenableFuture(CoroutineLauncher.async(CoroutineScopeFactory.create(CoroutineDispatchers.dispatcher), new DeleteRegistrationsCoroutine(this, null)));
    }
}
