package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A source of values read by collecting it with a suspend function, or through its data collector.
 */
public interface DataProvider {

    Object collect(SuspendFunction2 function, Continuation continuation);

    Collector getData();
}
