/*
 * Handler that does one of two jobs, chosen by its constructor: it drives an AdTimer countdown, or
 * it forwards StateEvent messages to a Callback2 on the main thread. In countdown mode each
 * message works out the time left while holding the timer's lock. It then finishes the timer,
 * schedules one last message for the remainder, or logs a tick and schedules the next message one
 * step later.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

public final class CountdownHandler extends Handler {
  public final int kind;
  public final Object target;

  /**
   * With no looper given, the handler binds to the calling thread's looper, so that thread must
   * already have one.
   */
  public CountdownHandler(AdTimer adTimer) {
    super();
    this.kind = 0;
    this.target = adTimer;
  }

  public CountdownHandler(Callback2 callback2) {
    super(Looper.getMainLooper());
    this.kind = 1;
    this.target = callback2;
  }

  @Override public final void handleMessage(Message message) {
    switch (this.kind) {
      case 0:
        synchronized (this.target) {
          AdTimer adTimer = (AdTimer) this.target;
          long remaining = adTimer.pendingDelay;
          if (remaining <= 0) {
            // With no pending delay, the time left is measured against nextAllowedTime, and a
            // deadline in the past is clamped to 0.
            remaining = adTimer.nextAllowedTime - SystemClock.elapsedRealtime();
            if (remaining < 0) {
              remaining = 0;
            }
          }
          if (remaining <= 0) {
            ((AdTimer) this.target).handler.removeMessages(1);
            ((AdTimer) this.target).onFinish();
          } else if (remaining < ((AdTimer) this.target).stepMillis) {
            sendMessageDelayed(obtainMessage(1), remaining);
          } else {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            AdTimer adTimer2 = (AdTimer) this.target;
            adTimer2.getClass();
            Logger4.debug("xF", "onTick: millisUntilFinished " + remaining);
            // The delay subtracts the time spent in this tick and adds whole steps until it is no
            // longer negative. Example: with stepMillis 1000 and a tick taking 2300 ms, -1300
            // becomes -300, then 700.
            long delay;
            // Skip whole steps that were missed while ticking
            for (delay = ((AdTimer) this.target).stepMillis - (SystemClock.elapsedRealtime() - elapsedRealtime);
                delay < 0; delay += ((AdTimer) this.target).stepMillis) {
            }
            sendMessageDelayed(obtainMessage(1), delay);
          }
        }
        return;
      default:
        // Only what 1 carries a StateEvent in obj; any other code goes to the base Handler.
        if (message.what != 1) {
          super.handleMessage(message);
          return;
        } else if (this.target != null) {
          Callback2 callback2 = (Callback2) this.target;
          callback2.handle((StateEvent) message.obj);
          return;
        } else {
          return;
        }
    }
  }
}
