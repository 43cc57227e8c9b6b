package unnamed;

import com.brilevio.amazon.client2231547.view.CShakeView;

/**
 * 摇一摇开始
 * 
 * 
 */
public final class ShakeViewCallback implements ActionCallback {
	private CShakeView view;

	public ShakeViewCallback(CShakeView view) {
		this.view = view;
	}

	@Override
	public final void onResume() {
		// Starts shake detection when the activity resumes. ShakeStopCallback stops it.
		CShakeView.getShakeDetector(view).register();
	}
}
