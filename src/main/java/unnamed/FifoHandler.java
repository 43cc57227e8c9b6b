/*
 * Runs on the thread of the looper it was created with and dispatches each message from
 * FifoFutureTask by code: 1 delivers the result and marks the task FINISHED, 2 calls onPreExecute,
 * and 3 calls onCancelledTask.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class FifoHandler extends Handler
{
    FifoHandler() {
    }
    
    @Override
    public final void handleMessage(final Message message) {
        final FifoTaskResult asyncTaskResult = (FifoTaskResult) message.obj;
        switch (message.what) {
            case 1: { //onResult
                // params[0] is the single result wrapped by FifoTaskResult's varargs, replaced by
                // null for a cancelled future; state becomes FINISHED only after onResult returns,
                // so the callback still sees RUNNING.
                asyncTaskResult.task.onResult(asyncTaskResult.task.future.isCancelled() ? null : asyncTaskResult.params[0]);
                asyncTaskResult.task.state = FifoTaskState.FINISHED;
                break;
            }
            
            case 2: {  //onPreExecute
                FifoTask.onPreExecute();
                break;
            }
            
            case 3: {
                FifoTask.onCancelledTask();
                break;
            }
        }
    }
}
