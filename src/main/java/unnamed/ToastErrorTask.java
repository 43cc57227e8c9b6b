/*
 * Shows an exception's message from the catalog fetch as a long toast. It runs through the
 * ActionView's handler, using the activity of the view the owning listener holds.
 */
package unnamed;

import android.widget.Toast;

import com.brilevio.amazon.client2231547.view.ActionView;

final class ToastErrorTask implements Runnable
{
    private CatalogSpinnerListener listener;
    private Exception error;

    ToastErrorTask(CatalogSpinnerListener owner, Exception exception)
    {
        super();
        listener = owner;
        error = exception;
    }

    @Override
    public final void run()
    {
        Toast.makeText(ActionView.getActivity(listener.view), error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
