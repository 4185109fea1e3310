/*
 * Starts an activity-result request through an ActivityResultRegistry under a fixed string key,
 * with a fixed contract. launch looks the key up in the registry's HashMap b. When an Integer is
 * found, the key is added to d, and the Integer, contract and input go to the registry's b method.
 * A key with no entry throws IllegalStateException. Both switch branches run the same steps, so
 * every kind value behaves alike. unregister hands the key to the registry's unregister.
 */
package unnamed;

import androidx.activity.result.ActivityResultRegistry;

import java.util.HashMap;

public final class RegistryLauncher extends LauncherBase {
    public final int kind;
    public final ActivityResultRegistry registry;
    public final String key;
    public final ActivityResultContract contract;

    public RegistryLauncher(ActivityResultRegistry registry, String key, ActivityResultContract contract, int kind) {
        super();
        this.kind = kind;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void launch(Object input) {
        switch (kind) {
            default: {
                ActivityResultRegistry resultRegistry = registry;
                HashMap hashMap = resultRegistry.b;
                String s = key;
                Integer num = (Integer) hashMap.get(s);
                ActivityResultContract resultContract = contract;
                if (num != null) {
                    // The key enters d before the call. If b throws, the catch removes the key
                    // again and rethrows, so a failed launch leaves d as it was.
                    resultRegistry.d.add(s);
                    try {
                        resultRegistry.b(num, resultContract, input);
                        return;
                    } catch (Exception e) {
                        resultRegistry.d.remove(s);
                        throw e;
                    }
                }
                throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + resultContract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
            }
            case 0: {
                ActivityResultRegistry resultRegistry = registry;
                HashMap hashMap = resultRegistry.b;
                String s = key;
                Integer num = (Integer) hashMap.get(s);
                ActivityResultContract resultContract = contract;
                if (num != null) {
                    resultRegistry.d.add(s);
                    try {
                        resultRegistry.b(num, resultContract, input);
                        return;
                    } catch (Exception e) {
                        resultRegistry.d.remove(s);
                        throw e;
                    }
                }
                throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + resultContract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
            }
        }
    }

    public void unregister() {
        this.registry.unregister(this.key);
    }
}
