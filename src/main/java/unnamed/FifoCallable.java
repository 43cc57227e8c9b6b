/*
 * Callable base that carries the argument array FifoTask.execute stores before the work runs.
 */
package unnamed;

import java.util.concurrent.Callable;

abstract class FifoCallable implements Callable
{
    Object[] params;
}
