/*
 * Runs on the worker thread and passes the arguments stored by FifoTask.execute to the task's
 * doInBackground.
 */
package unnamed;

final class FifoWorkerCallable extends FifoCallable
{
	private FifoTask task;
	
	FifoWorkerCallable(final FifoTask task) {
        this.task = task;
    }
	
	@Override
    public final Object call() {
        return this.task.doInBackground(this.params);
    }
}
