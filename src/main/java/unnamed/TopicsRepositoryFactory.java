/*
 * Picks a topics implementation from the SDK extension version and wraps it so callers can fetch
 * topics as a ListenableFuture. create returns null when no wrapper applies, so callers must check
 * for null. fetchTopics launches FetchTopicsAction in a scope built from
 * DispatcherConstants.dispatcher and turns its result into a future.
 */
package unnamed;

import android.adservices.topics.TopicsManager;
import android.content.Context;
import android.os.Build;

import com.google.common.util.concurrent.ListenableFuture;

public final class TopicsRepositoryFactory {
  public final SuspendHelper repository;

  public TopicsRepositoryFactory(SuspendHelper repository) {
    this.repository = repository;
  }

  public static final TopicsRepositoryFactory create(Context context) {
    int sdkVersion = Build.VERSION.SDK_INT;
    SdkExtensions2 sdkExtensions = SdkExtensions2.INSTANCE;
    // Below API 30 the version counts as 0. A version of 5 or above builds TopicsWrapper with 1,
    // exactly 4 builds it with 0, and anything lower leaves object null.
    int version = sdkVersion >= 30 ? sdkExtensions.getExtensionVersion() : 0;

    TopicsWrapper object = null;
    if (version >= 5) {
      TopicsManager manager = context.getSystemService(TopicsManager.class);
      object = new TopicsWrapper(manager, 1);
    } else {
      int version1 = sdkVersion >= 30 ? sdkExtensions.getExtensionVersion() : 0;
      if (version1 == 4) {
        TopicsManager manager1 = context.getSystemService(TopicsManager.class);
        object = new TopicsWrapper(manager1, 0);
      }
    }

    if (object != null) {
      return new TopicsRepositoryFactory(object);
    }

    return null;
  }

  public ListenableFuture<TopicsResponse> fetchTopics(TopicsRequest request) {
    CoroutineContextHolder ioDispatcher = CoroutineDispatchers.io;

    return CoroutineFutures.toListenableFuture(
        CoroutineLauncher.launchAsync(
            CoroutineScopeFactory.create(DispatcherConstants.dispatcher),
            new FetchTopicsAction(this, request, null)));
  }
}
