/*
 * Handles the payment result posted as message code 1 with the result text in msg.obj. It closes
 * the progress dialog and checks the result's signature with the key from the stored pay response.
 * On status 9000 it finishes the activity with its uiControl result; otherwise it shows the
 * matching error string. Any failure while parsing shows the raw result text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.brilevio.amazon.client2231547.PaylistActivity;
import com.brilevio.amazon.client2231547.R;

public final class PaymentResultHandler extends Handler {
  private PaylistActivity activity;

  public PaymentResultHandler(PaylistActivity activity){
	  this.activity = activity;
  }
 
  @Override
  public final void handleMessage(Message msg) {
	  try{
	  String result = (String) msg.obj;  
      
      switch (msg.what) {
      case 1: {
    	  activity.dismissProgress();
    	    try{
    	    // The status runs from after "resultStatus=" through the next '}': for
    	    // "resultStatus={9000};memo={}" it is "{9000}".
    	    int statusIndex = result.indexOf("resultStatus=");
    	    int start = "resultStatus=".length() + statusIndex;
    	    String resultStatus = result.substring(start, result.indexOf("}", start)+1);
    	      
  			//验证信息是否一致
    	    PayResultParser resultParser= new PayResultParser(result);  
    	    // A checkSign return of 1 marks a mismatch; the break leaves the switch without acting
    	    // on the status.
    	    if(resultParser.checkSign(PaylistActivity.getPayTask(activity).signKey) == 1){
    	      AppUtils.showAlert(activity,activity.getString(R.string.prompt),activity.getResources().getString(R.string.check_sign_failed),android.R.drawable.ic_dialog_alert);
    	      break;
    	    }
    	      
    	    if(resultStatus.equals("{9000}")){
    	      activity.setResult(activity.actionItem.uiControl);
    	      activity.finish();
    	    }else{
    	      // Braces are stripped to form a resource name, e.g. "{6001}" looks up
    	      // alpay_error_6001; an unknown code gives id 0, getString throws, and the catch
    	      // shows the raw result.
    	      String alipayCode = resultStatus.substring(1, resultStatus.length()-1);
    	      int stringId = activity.getResources().getIdentifier("alpay_error_"+alipayCode,"string",activity.getPackageName());
    	      String errorMsg = activity.getString(stringId);
    	      AppUtils.showAlert(activity,activity.getString(R.string.prompt),errorMsg,R.drawable.infoicon);
    	    }
  		}catch(Exception e){
  			e.printStackTrace();
  			AppUtils.showAlert(activity,activity.getString(R.string.prompt),result,R.drawable.infoicon);
  		}
      }
        break;
      }  
      
      super.handleMessage(msg);
    }catch(Exception e){
		e.printStackTrace();
	  }
  }
  
}
