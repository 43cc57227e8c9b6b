package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.brilevio.amazon.client2231547.R;

/** Shows the message of a failed request as a long toast, posted to the main thread. */
public final class ShowErrorRunnable implements Runnable {
	private Context context;
	private Exception error;

	public ShowErrorRunnable(Context context, Exception error) {
		this.context = context;
		this.error = error;
	}

	@Override
	public final void run() {
		Toast.makeText(context, context.getString(R.string.wrong) + ": " + error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
