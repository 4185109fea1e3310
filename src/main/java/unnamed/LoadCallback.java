/*
 * Callback contract for a load: success with the resource, model, source and keys, failure with
 * its exception, or cancellation.
 */
package unnamed;

public interface LoadCallback {
  void onSuccess(DigestUpdater resource, Object model, com.bumptech.glide.load.data.DataFetcher dataSource, CacheLocation safeKey,
      DigestUpdater originalKey);

  void onFailure(DigestUpdater resource, Exception e, com.bumptech.glide.load.data.DataFetcher dataSource, CacheLocation safeKey);

  void onCancel();
}
