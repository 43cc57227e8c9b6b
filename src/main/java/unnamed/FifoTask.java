/*
 * Runs background work one task at a time on a single shared worker thread, in submission order,
 * and reports the results through a shared handler. The constructor ties a FifoWorkerCallable to
 * this task and wraps it in a FifoFutureTask. execute stores the arguments on that callable and
 * submits the future. The worker calls doInBackground, then FifoFutureTask posts the outcome to
 * FifoHandler, which calls onResult and moves state from RUNNING to FINISHED.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadFactory;

public abstract class FifoTask
{
	private static final ThreadFactory threadFactory;
	private static final ExecutorService executor;
	static final FifoHandler handler;
	/**
	 * Written by execute on the caller's thread and by the handler on its thread, hence volatile.
	 */
	volatile FifoTaskState state;
	private final FifoCallable worker;
	final FutureTask future;
	
	static {
        threadFactory = new FifoThreadFactory();
        // The single-thread executor means a slow doInBackground delays every later task of every
        // subclass.
        executor = Executors.newSingleThreadExecutor(threadFactory);
        handler = new FifoHandler();
    }
	
	public FifoTask() {
        state = FifoTaskState.PENDING;
        worker = new FifoWorkerCallable(this);
        future = new FifoFutureTask(this, worker);
    }
	
	protected static void onPreExecute() {
		return;
	}

	protected abstract Object doInBackground(final Object ... obj);
	
	protected void onResult(final Object o) {
        return;
    }
	
	protected static void onCancelledTask() {
        return;
    }
	
	public final FifoTask execute(final Object ... array) {
        // Each instance runs once: RUNNING or FINISHED throws, so a new instance is needed for
        // each run.
        if (this.state != FifoTaskState.PENDING) {
            switch (this.state) {
                case RUNNING: {
                    throw new IllegalStateException("Cannot execute task: the task is already running.");
                }
                case FINISHED: {
                    throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
                }
                default:
                    break;
            }
        }
        this.state = FifoTaskState.RUNNING;
        // The arguments must be stored before submission so that call sees them on the worker
        // thread.
        this.worker.params = array;
        FifoTask.executor.execute(this.future);
        return this;
    }
}
