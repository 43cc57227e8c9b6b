package unnamed;

final class FifoWorkerCallable extends FifoCallable
{
	private FifoTask task;
	
	FifoWorkerCallable(final FifoTask task) {
        super((byte) 0);
        this.task = task;
    }
	
	@Override
    public final Object call() {
        return this.task.doInBackground((Object[]) this.params);
    }
}
