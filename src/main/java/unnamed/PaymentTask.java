/*
 * Fetches payment order data off the UI thread and then starts the matching payment flow.
 * doInBackground stores the parsed PayResponse on the activity through setPayTask and returns its
 * success flag. onPostExecute, on the UI thread, reads that stored response and hands its order
 * info to SignatureVerifier for pay type 1 or to UnionPayHelper for pay type 2.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.brilevio.amazon.client2231547.PaylistActivity;
import com.brilevio.amazon.client2231547.R;

/**
 * 付款Task.
 *
 */
public final class PaymentTask  extends AsyncTask{
	
		final PaylistActivity activity;
		private ActionItem request;
        private Context context;
        private int payType;

	/**
	 * Begins payment.
	 */
	@Override
	protected final Object doInBackground(Object[] arg0) {
		return runPayment();
	}
	
	/**
	 * Handles payment results.
	 */
        @Override
	protected final void onPostExecute(Object result0) {
		Boolean result = (Boolean) result0;
		if (result.booleanValue()) {
			try {
				switch (payType) {
				case 1:

					SignatureVerifier verifier = new SignatureVerifier();
					// Only when startPay returns true is the current progress dialog swapped for a
					// "paying" one.
					if (verifier.startPay(PaylistActivity.getPayTask(activity).orderInfo,PaylistActivity.getHandler(activity), 1, activity)) {
						activity.dismissProgress();
						PaylistActivity.setProgressDialog(activity,AppUtils.showProgress(activity, null,activity.getString(R.string.paying),false));
					}
					break;
				case 2:
					this.activity.dismissProgress();
					String tn = PaylistActivity.getPayTask(activity).orderInfo;
					// A non-zero return from startPay with mode "00" leads to a prompt offering to
					// install the payment plugin; its cancel button only closes the dialog.
					if (UnionPayHelper.startPay(activity,null, null, tn, "00") != 0) {
						AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
						builder.setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.msg_install_unionpay).setPositiveButton(R.string.button_ok,new InstallPluginListener(this)).setNegativeButton(R.string.button_cancel,new DismissListener(this));
						AlertDialog dialog = builder.create();
						dialog.show();

					}
					break;
				}
			} catch (Exception ex) {
				Toast.makeText(activity,R.string.remote_call_failed,Toast.LENGTH_SHORT).show();
			}
		} else {
			// A refused order shows the server's message; a failed request, that the service did not answer.
			activity.dismissProgress();
			PayResponse response = PaylistActivity.getPayTask(activity);
			Toast.makeText(activity, response != null && !response.status.success ? response.status.message : activity.getString(R.string.remote_call_failed), Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
  }

  /**
   * Constructor.
   *
   * @param activity a <code>PaylistActivity</code> instance
   * @param request the action item describing the payment
   * @param c the context used for the request
   * @param payType the selected payment type
   */
  public PaymentTask(PaylistActivity activity,ActionItem request,Context c,int payType) {
	this.activity = activity;
    this.request = request;
    this.context=c;
    this.payType=payType;
  }

  /**
   * Makes a payment request and parses the corresponding response.
   *
   * @return <code>false</code> if any error occurs
   */
  private Boolean runPayment() {
	    boolean result = false;
	    try {
	      Context context=this.context;
	      ActionItem request = this.request;
	      int type = this.payType;
	      // Example: actionId 5, sourceId "3", zid 0 and actionParam "&k=v" give
	      // ?ActionID=5&SourceID=3&ZID=0&k=v&PayType=1&...; actionParam follows the ZID value
	      // directly, so it needs its own leading '&'.
	      String url=RequestParams.getApiUrl(context, request.baseUrl)+"/pay/PayGet."+RequestParams.format+"?ActionID="+request.actionId+"&SourceID="+request.sourceId+"&ZID="+request.zid+request.actionParam
	      +"&PayType="+type+"&UIControl="+request.uiControl+RequestParams.buildParams(context);
	      
	      String r = HttpClient
	          .request(context,url,request.cacheTime,request.cacheTime>=0,false);
	      // Stored before its status is read, so onPostExecute and the result handler reach it
	      // through getPayTask; any exception here yields false.
	      PaylistActivity.setPayTask(activity, new PayResponse(r));
	      result = PaylistActivity.getPayTask(activity).status.success;
	    } catch (Exception ex) {
	      ex.printStackTrace();
	      result = false;
	    }
	    return Boolean.valueOf(result);
  }
  
}
