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
		// Fades the splash from fully opaque to transparent over 1000 ms.
		AlphaAnimation aa = new AlphaAnimation(1, 0);
		aa.setDuration(1000);
		main.getSplashView(mainActivity).startAnimation(aa);
		main.getSplashView(mainActivity).setVisibility(View.GONE);
	}
}
