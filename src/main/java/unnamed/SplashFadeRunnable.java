/*
 * Fades the splash view from fully opaque to transparent over 1000 ms and sets it to GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.brilevio.amazon.client2231547.main;

public final class SplashFadeRunnable implements Runnable {
	private main mainActivity;

	public SplashFadeRunnable(main activity) {

		mainActivity = activity;
	}

	@Override
	public final void run() {
		AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
		fadeOut.setDuration(1000);
		main.getSplashView(mainActivity).startAnimation(fadeOut);
		main.getSplashView(mainActivity).setVisibility(View.GONE);
	}
}
