/*
 * Stops shake detection for a CShakeView by unregistering its detector when onStop is called.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.CShakeView;

public class ShakeHelper {
    public ShakeHelper(CShakeView cshakeview) {
        super();
        shakeView = cshakeview;
    }
    public void onStop() {
        CShakeView.getShakeDetector(shakeView).unregister();
    }
    public final CShakeView shakeView;

}
