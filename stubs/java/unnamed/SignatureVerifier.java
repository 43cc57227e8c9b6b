package unnamed;

import android.app.Activity;
import android.os.Handler;

/**
 * Stand-in for the Alipay payment app behind the app's SignatureVerifier wrapper. There is no
 * Alipay here: every order is answered unpaid, as the payer would report a user cancel, with a
 * Message(what, "resultStatus={6001};...") to the given handler. Only a test's own
 * {@link #setAnswer(String)} call may give it another (e.g. a signed "{9000}") result string.
 */
public final class SignatureVerifier {

	private static String answer;

	/** Test hook: the result string the next orders are answered with (null: user cancel). */
	public static void setAnswer(String result) {
		answer = result;
	}

	public boolean startPay(String orderInfo, Handler handler, int what, Activity activity) {
		String result = answer != null ? answer : "resultStatus={6001};memo={};result={}";
		handler.sendMessage(handler.obtainMessage(what, result));
		return true;
	}
}
