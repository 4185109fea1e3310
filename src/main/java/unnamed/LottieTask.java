/*
 * Runs a callable that yields a LottieResult, either at once on the calling thread or on a shared
 * cached thread pool. The outcome is stored exactly once, and a TaskRunnable is then posted to the
 * main looper. Listeners added after a result is stored are called straight away, on the adding
 * thread, with the stored value or throwable, and are also kept in their sets.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LottieTask {
  /**
   * Shared by every task; a cached pool creates threads on demand and reuses idle ones.
   */
  public static final ExecutorService threadPool = Executors.newCachedThreadPool();
  /**
   * LinkedHashSet keeps insertion order and ignores a listener that is added twice.
   */
  public final LinkedHashSet successListeners = new LinkedHashSet(1);
  public final LinkedHashSet failureListeners = new LinkedHashSet(1);
  public final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
  /**
   * Volatile, so a result written on a pool thread is visible to the main thread and to the
   * listener-adding methods.
   */
  public volatile LottieResult result = null;

  public LottieTask(Callable callable, boolean runNow) {
    if (runNow) {
      try {
        // Any throwable from call() is wrapped as a failed result, so construction always ends
        // with a result set.
        setResult((LottieResult) callable.call());
        return;
      } catch (Throwable th) {
        setResult(new LottieResult(th));
        return;
      }
    }
    threadPool.execute(() -> {
      try {
        setResult((LottieResult) callable.call());
      } catch (Throwable th) {
        setResult(new LottieResult(th));
      }
    });
  }

  public static void notifyFailureListeners(LottieTask task, Throwable e) {
    synchronized (task) {
      // Iterates over a copy, so a listener can remove itself during the loop without a
      // ConcurrentModificationException.
      ArrayList list = new ArrayList(task.failureListeners);
      if (list.isEmpty()) {
        com.airbnb.lottie.utils.Logger.warning("Lottie encountered an error but no failure listener was added:", e);
      } else {
        for (ResultListener listener : (ArrayList<ResultListener>) list) {
          listener.onResult(e);
        }
      }
    }
  }

  public final synchronized void addFailureListener(ResultListener listener) {
    LottieResult taskResult = this.result;
    // A subscriber added late gets the stored error immediately, and is then added to the set as
    // well.
    if (taskResult != null && taskResult.throwable != null) {
      listener.onResult(taskResult.throwable);
    }
    this.failureListeners.add(listener);
  }

  public final synchronized void addSuccessListener(ResultListener listener) {
    LottieResult taskResult = this.result;
    if (taskResult != null && taskResult.value != null)  {
      listener.onResult(taskResult.value);
    }
    this.successListeners.add(listener);
  }

  public final synchronized void removeFailureListener(ResultListener failureCallback) {
    this.failureListeners.remove(failureCallback);
  }

  public final void setResult(LottieResult taskResult) {
    // Only the first result is kept; any later call throws IllegalStateException.
    if (this.result == null) {
      this.result = taskResult;
      TaskRunnable taskRunnable = new TaskRunnable(this, 1);
      this.mainThreadHandler.post(taskRunnable);
      return;
    }
    throw new IllegalStateException("A task may only be set once.");
  }
}
