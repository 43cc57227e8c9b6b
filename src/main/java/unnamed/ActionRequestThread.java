/*
 * Runs a server-side action off the UI thread and sends the response to the UI through
 * ActionDispatcher.mainHandler. Without form parameters every value goes in the URL; with them,
 * the values go in a form body. The number of returned items picks the next step: a chooser, a
 * direct run, or a result dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

final class ActionRequestThread extends Thread{
	final InnerItem listener;
	final Activity activity;
	final ActionItem item;
	private ActionParam params[];
	private String token;
	private ProgressDialog dialog;
	ActionRequestThread(ActionParam actionParams[],Activity activity, ActionItem item, String token, InnerItem listener, ProgressDialog dialog)
		{
			this.params = actionParams;
			this.activity = activity;
			this.item = item;
			this.token = token;
			this.listener = listener;
			this.dialog = dialog;
		}

		public final void run()
		{
			try {
				ActionResponse response=null;
				String sourceId = item.sourceId;
				// The action parameter and token are appended as they are, with no separator
				// added, so they need to carry their own.
				String extraParams = item.actionParam + this.token;
				if(this.params==null) {
					// all parameters go into the query string
					String url = RequestParams.getApiUrl(this.activity, item.baseUrl) + "/action/Result." + RequestParams.format
							+ "?ActionID=" + item.actionId + "&ZID=" + item.zid + RequestParams.buildParams(this.activity);
					if (sourceId != null) {
						url = url + "&SourceID=" + sourceId;
					}
					url = url + extraParams;
					response=new ActionResponse(HttpClient.request(this.activity, url, item.cacheTime, false, true));
				}
				else {
					// parameters are sent in the request body together with the form values
					String url = RequestParams.getApiUrl(this.activity, item.baseUrl) + "/action/Result." + RequestParams.format;
					String body = "ActionID=" + item.actionId + "&ZID=" + item.zid + RequestParams.buildParams(this.activity);
					if (sourceId != null) {
						body = body + "&SourceID=" + sourceId;
					}
					body = body + extraParams;
					response=new ActionResponse(HttpClient.postForm(this.activity, url, body, this.params));
				}
				// With 2 or more items the user picks from a chooser; with exactly 1 it runs at
				// once; with none the response message is shown.
				if (response.items.size() > 1)
					ActionDispatcher.mainHandler.post(new ShowResultListRunnable(this, response));
				else if (response.items.size() == 1) {
					ActionItem subItem = (ActionItem)response.items.get(0);
					ActionDispatcher.mainHandler.post(new ShowSingleResultRunnable(this, subItem));
				}
				else {
					ActionDispatcher.mainHandler.post(new ShowResultDialogRunnable(this, response));
				}
			}
			catch(Exception e) {
				// Errors, including a failed request or a null response, are shown through
				// showResultAlert with no result, which gives the plain message dialog.
				dialog.dismiss();
				ActionDispatcher.showResultAlert(activity, e.getMessage(), null);
			}

			dialog.dismiss();
		}
	}
