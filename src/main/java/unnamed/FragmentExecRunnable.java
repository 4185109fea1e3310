/*
 * A Runnable that, when run, asks a captured FragmentManager to pop its top back-stack entry,
 * provided the manager is non-null and count is positive. All three fields are fixed at
 * construction and read only in run, so the object can be posted to a handler or executor and run
 * later. Every type value, including those reaching the default branch, leads to the same gated
 * pop. Any Throwable from the pop is printed and swallowed, so run never throws to its caller.
 */
package unnamed;

public final class FragmentExecRunnable implements Runnable {
   /**
    * Only selects a switch branch in run; no branch behaves differently.
    */
   public final int type;
   /**
    * May be null; run then does nothing.
    */
   public final androidx.fragment.app.FragmentManager fragmentManager;
   /**
    * Used only as a yes-or-no gate for the pop, never as a number of entries.
    */
   public final int count;

   /**
    * Arguments come in the order manager, count, type, unlike the field order. Swapping count and
    * type at a call site still compiles, because both are int.
    */
   public FragmentExecRunnable(androidx.fragment.app.FragmentManager fm, int count, int type) {
      this.type = type;
      this.fragmentManager = fm;
      this.count = count;
   }

   @Override
   public final void run() {
      // All eleven numbered cases (0 to 10) and the default run identical code.
      switch (this.type) {
         case 0: {
            try {
               androidx.fragment.app.FragmentManager manager = this.fragmentManager;
               // With count 0 or negative the pop is skipped. Any positive count, for example 5,
               // still pops exactly one entry, not five.
               if (manager != null && this.count > 0) {
                  // popBackStack queues the pop rather than doing it at once, so the entry is
                  // removed when the manager next runs its pending transactions.
                  manager.popBackStack();
               }
            } catch (Throwable e) {
               e.printStackTrace();
            }

            // Without this return, control would fall through into the next case and attempt the
            // pop a second time.
            return;
         }
         case 1: {
            try {
               androidx.fragment.app.FragmentManager manager = this.fragmentManager;
               if (manager != null && this.count > 0) {
                  manager.popBackStack();
               }
            } catch (Throwable e) {
               e.printStackTrace();
            }

            return;
         }
         case 2: {
            try {
               androidx.fragment.app.FragmentManager manager = this.fragmentManager;
               if (manager != null && this.count > 0) {
                  manager.popBackStack();
               }
            } catch (Throwable e) {
               e.printStackTrace();
            }

            return;
         }
         case 3: {
            try {
               androidx.fragment.app.FragmentManager manager = this.fragmentManager;
               if (manager != null && this.count > 0) {
                  manager.popBackStack();
               }
            } catch (Throwable e) {
               e.printStackTrace();
            }

            return;
         }
         case 4: {
            try {
               androidx.fragment.app.FragmentManager manager = this.fragmentManager;
               if (manager != null && this.count > 0) {
                  manager.popBackStack();
               }
            } catch (Throwable e) {
               e.printStackTrace();
            }

            return;
         }
         case 5: {
            try {
               androidx.fragment.app.FragmentManager manager = this.fragmentManager;
               if (manager != null && this.count > 0) {
                  manager.popBackStack();
               }
            } catch (Throwable e) {
               e.printStackTrace();
            }

            return;
         }
         case 6: {
            try {
               androidx.fragment.app.FragmentManager manager = this.fragmentManager;
               if (manager != null && this.count > 0) {
                  manager.popBackStack();
               }
            } catch (Throwable e) {
               e.printStackTrace();
            }

            return;
         }
         case 7: {
            try {
               androidx.fragment.app.FragmentManager manager = this.fragmentManager;
               if (manager != null && this.count > 0) {
                  manager.popBackStack();
               }
            } catch (Throwable e) {
               e.printStackTrace();
            }

            return;
         }
         case 8: {
            try {
               androidx.fragment.app.FragmentManager manager = this.fragmentManager;
               if (manager != null && this.count > 0) {
                  manager.popBackStack();
               }
            } catch (Throwable e) {
               e.printStackTrace();
            }

            return;
         }
         case 9: {
            try {
               androidx.fragment.app.FragmentManager manager = this.fragmentManager;
               if (manager != null && this.count > 0) {
                  manager.popBackStack();
               }
            } catch (Throwable e) {
               e.printStackTrace();
            }

            return;
         }
         case 10: {
            try {
               androidx.fragment.app.FragmentManager manager = this.fragmentManager;
               if (manager != null && this.count > 0) {
                  manager.popBackStack();
               }
            } catch (Throwable e) {
               e.printStackTrace();
            }

            return;
         }
         // Reached for type values below 0 or above 10, and performs the same gated single pop.
         default: {
            try {
               androidx.fragment.app.FragmentManager manager = this.fragmentManager;
               if (manager != null && this.count > 0) {
                  manager.popBackStack();
               }
            } catch (Throwable e) {
               e.printStackTrace();
            }

         }
      }
   }
}
