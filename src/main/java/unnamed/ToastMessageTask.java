/*
 * Shows a failed catalog response's server message as a long toast. It is posted to the
 * ActionView's handler from the fetch thread.
 */
package unnamed;

import android.widget.Toast;

import com.brilevio.amazon.client2231547.view.ActionView;

final class ToastMessageTask implements Runnable
{
    private CatalogSpinnerListener listener;
    private String message;

    ToastMessageTask(CatalogSpinnerListener owner, String message)
    {
        super();
        listener = owner;
        this.message = message;
    }

    @Override
    public final void run()
    {
        Toast.makeText(ActionView.getActivity(listener.view), message, Toast.LENGTH_LONG).show();
    }
}
