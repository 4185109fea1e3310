/*
 * Decides whether a worker needs a foreground step before it runs, and completes the future at
 * once when none is needed.
 */
package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;

public final class WorkForegroundRunnable implements Runnable
{
	public static final int NO_FLAGS = 0;

	static
	{
		Logger2.tag("WorkForegroundRunnable");
	}

	public final ResultFuture future = new ResultFuture();
	public final Context context;
	public final WorkRecord workSpec;
	public final ListenableWorker worker;
	public final ForegroundNotifier foregroundUpdater;
	public final TaskScheduler taskExecutor;

	public WorkForegroundRunnable(Context context, WorkRecord workSpec, ListenableWorker worker, WorkForegroundNotifier foregroundUpdater, TaskScheduler taskExecutor)
	{
		this.context = context;
		this.workSpec = workSpec;
		this.worker = worker;
		this.foregroundUpdater = foregroundUpdater;
		this.taskExecutor = taskExecutor;
	}

	@Override
	public final void run()
	{
		// Completes with null when the work does not ask for foreground or
		// AndroidVersion.isAtLeastSdkS returns true. In that case no step is scheduled.
		if (!workSpec.foregroundRequired || AndroidVersion.isAtLeastSdkS())
		{
			future.set(null);
		}
		else
		{
			// Runs the foreground steps on the scheduler's callback executor
			final ResultFuture future = new ResultFuture();
			final WorkTaskScheduler workTaskExecutor = (WorkTaskScheduler) taskExecutor;
			((CallbackExecutor) workTaskExecutor.callbackExecutor).execute(new ForegroundStep(this, future, 0));
			// Step 1 is registered on the same executor as a listener of the local future, which
			// shadows the field. It runs only once that local future completes.
			future.addListener(new ForegroundStep(this, future, 1), (CallbackExecutor) workTaskExecutor.callbackExecutor);
		}
	}
}
