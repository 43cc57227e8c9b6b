package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

/**
 * Stand-in for the UnionPay payment plugin behind the app's UnionPayHelper wrapper. There is no
 * plugin here: every order comes back unpaid, as the plugin's screen would return it, through the
 * activity's onActivityResult with extra "pay_result" = "cancel". Only a test's own
 * {@link #setAnswer(String)} call may make it answer "success".
 */
public final class UnionPayHelper {

	private static String answer = "cancel";

	/** Test hook: the "pay_result" the next orders come back with. */
	public static void setAnswer(String payResult) {
		answer = payResult;
	}

	/** Returns 0 (plugin present) and hands the answer back to the activity on its main thread. */
	public static int startPay(final Activity activity, String spId, String sysProvider, String tn, String mode) {
		final Intent data = new Intent().putExtra("pay_result", answer);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				try {
					Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
					m.setAccessible(true);
					m.invoke(activity, 10, Activity.RESULT_OK, data);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		return 0;
	}

	/** No plugin to install here. */
	public static void installPlugin(Context context) {
	}
}
