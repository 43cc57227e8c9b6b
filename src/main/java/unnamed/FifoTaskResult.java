/*
 * Pairs a FifoTask with the values sent to FifoHandler; a single result object arrives as
 * params[0].
 */
package unnamed;

@SuppressWarnings("rawtypes")
final class FifoTaskResult
{
    final FifoTask task;
    final Object[] params;
    
    FifoTaskResult(final FifoTask task, final Object... params) {		
        this.task = task;
        this.params = params;
    }
}
