/*
 * Tracks a menu bar's hide animation. The bar is marked animating when the animation starts. When
 * it ends, the bar is marked hidden before animating is cleared, so the shown state changes only
 * after the animation completes.
 */
package unnamed;

import android.view.animation.Animation;

import com.brilevio.amazon.client2231547.view.BaseMenuBar;

public final class MenuBarHideAnimationListener implements Animation.AnimationListener {
    private BaseMenuBar menuBar;

    public MenuBarHideAnimationListener(BaseMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    public final void onAnimationStart(Animation animation) {
        BaseMenuBar.setAnimating(this.menuBar, true);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationEnd(Animation animation) {
        BaseMenuBar.setShown(this.menuBar, false);
        BaseMenuBar.setAnimating(this.menuBar, false);
    }
}
