package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Shows a server's answer (StatusInfo message) as a long toast, posted to the main thread. */
public final class ShowMessageRunnable implements Runnable {
	private Context context;
	private String message;

	public ShowMessageRunnable(Context context, String message) {
		this.context = context;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}
}
