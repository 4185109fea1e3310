/*
 * Thread that behaves in one of two ways, fixed by its constructor. The name constructor sets mode
 * 0, which drains the TaskRunnable queue until the poison-pill entry appears. The Runnable
 * constructor sets mode 1, which runs the wrapped Runnable at nice value 9, a low priority.
 */
package unnamed;

import android.os.Process;

public final class QueueWorkerThread extends Thread {
   public final int mode;

   public QueueWorkerThread(Runnable runnable) {
      super(runnable);
      this.mode = 1;
   }

   public QueueWorkerThread(String name) {
      super(name);
      this.mode = 0;
   }

   @Override
   public final void run() {
      switch(this.mode) {
      case 0:
         // Drains the queue until the sentinel entry is reached.
         while(true) {
            try {
               TaskRunnable runnable;
               while(true) {
                  // Polling happens under the TaskRunnable class lock. An empty queue loops
                  // straight back and polls again. On the pill, the thread clears it so it is not
                  // seen again and ends.
                  synchronized(TaskRunnable.class) {
                     runnable = TaskRunnable.poll();
                     if (runnable == null) {
                        continue;
                     }

                     if (runnable == TaskRunnable.poisonPill) {
                        TaskRunnable.poisonPill = null;
                        return;
                     }
                  }

                  // The task runs outside the lock, so other threads can enqueue while it
                  // executes.
                  runnable.execute();
               }
            } catch (InterruptedException e) {
            }
         }
      // An InterruptedException only restarts the polling loop, so interrupting this thread does
      // not stop it.
      default:
         Process.setThreadPriority(9);
         super.run();
         return;
      }
   }
}
