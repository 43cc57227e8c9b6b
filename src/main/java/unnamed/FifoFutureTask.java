/*
 * Wraps a FifoTask's work and, once that work completes or is cancelled, posts the outcome to
 * FifoTask's shared handler. The handler then runs the result callbacks on its own thread rather
 * than on the worker.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

final class FifoFutureTask extends FutureTask
{
    private FifoTask task;
    
    FifoFutureTask(final FifoTask asyncTask, final Callable callable) {
        super(callable);
        task = asyncTask;
    }
    
    @Override
    protected final void done() {
        Object result;
        try {
            result = this.get();
        }
        catch (InterruptedException e) {
            // An interruption is logged and treated as a null result, which is still delivered
            // with code 1.
            Log.w("FifoAsyncTask", e);
            result = null;
        }
        catch (ExecutionException ex) {
            // An exception thrown by doInBackground is rethrown on the worker thread wrapped with
            // its cause, and no message is sent.
            throw new RuntimeException("An error occured while executing doInBackground()", ex.getCause());
        }
        catch (CancellationException ex) {
            // Cancellation posts code 3, which leads to onCancelledTask instead of onResult.
            FifoTask.handler.obtainMessage(3, new FifoTaskResult(this.task, null)).sendToTarget();
            return;
        }
        catch (Throwable t) {
            throw new RuntimeException("An error occured while executing doInBackground()", t);
        }
        FifoTask.handler.obtainMessage(1, new FifoTaskResult(this.task, result)).sendToTarget();
    }
}
