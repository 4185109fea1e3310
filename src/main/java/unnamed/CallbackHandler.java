/*
 * Handler with two modes. The no-argument constructor yields one that ignores every message. The
 * looper constructor yields one that runs each message's callback and then decrements a count in
 * the BaseState carried in message.obj. That count and the shared HandlerRegistry.states map are
 * updated under a lock on the map.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;

public final class CallbackHandler extends Handler {
        // 0 runs message callbacks, any other value ignores messages
        public final int type;

        public CallbackHandler() {
            super();
            // The default-looper handler is put in ignore mode.
            type = 1;
        }

        public CallbackHandler(Looper looper) {
            super(looper);
            // A handler on an explicit looper runs callbacks.
            type = 0;
        }

        @Override
        public void handleMessage(Message message) {
            if (type != 0) {
                return;
            }
            final Runnable callback = message.getCallback();
            if (callback != null) {
                callback.run();
                // Runs only after the callback succeeds. It needs message.obj to be a BaseState,
                // or the cast fails.
                handleCallback(message);
            } else {
                super.handleMessage(message);
            }
        }

        private void handleCallback(Message message) {
            final BaseState state = (BaseState) message.obj;
            final HashMap<Object, BaseState> states = HandlerRegistry.states;
            synchronized (states) {
                // When the count reaches zero, the entry under the null key is removed and put
                // back only if it is a different state. For example, a count of 1 going to 0 for
                // the stored state leaves the key absent.
                if (--state.value == 0) {
                    final BaseState stateToRemove = states.remove(null);
                    if (stateToRemove != state) {
                        states.put(null, stateToRemove);
                    }
                }
            }
        }
    }
