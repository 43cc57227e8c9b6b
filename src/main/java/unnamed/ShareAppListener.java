package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.R;

/** Options "share app": the system share chooser with the app's name and its server's address. */
final class ShareAppListener implements View.OnClickListener {
	private OptionListAdapter owner;

	ShareAppListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.sendRequest(owner.activity, RequestParams.getApiUrl(owner.activity, ""),
				owner.activity.getString(R.string.app_name));
	}
}
