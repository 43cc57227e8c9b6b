/*
 * Destroy callback that unregisters the shake view's detector; ShakeViewCallback registers it
 * again on resume.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.CShakeView;

/**
 * 摇一摇停止
 * 
 * 
 */
public final class ShakeStopCallback implements DestroyCallback {
	private CShakeView view;

	public ShakeStopCallback(CShakeView view) {
		this.view = view;
	}

	@Override
	public final void onDestroy() {
		CShakeView.getShakeDetector(view).unregister();
	}
}
