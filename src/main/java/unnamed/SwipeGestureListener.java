/*
 * Gesture callbacks for LayoutRelative that act only while both menuEnabled and gestureEnabled are
 * true. A touch down asks the layout to display its menu, and a scroll reports whether the finger
 * moved right along an almost horizontal line.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.brilevio.amazon.client2231547.component.LayoutRelative;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    private LayoutRelative relative;
    
    public SwipeGestureListener(final LayoutRelative view) {
        super();
        this.relative = view;
    }
    
    @Override
    public final boolean onDown(final MotionEvent motionEvent) {
        if (this.relative.menuEnabled && this.relative.gestureEnabled) {
            LayoutRelative.displayMenu(this.relative, true);
        }
        // The superclass result is returned, so the menu call does not change whether the down
        // event counts as handled.
        return super.onDown(motionEvent);
    }
    
    @Override
    public final boolean onScroll(final MotionEvent motionEvent, final MotionEvent motionEvent2, final float distanceX, final float distanceY) {
        // Either event may be null, and then the scroll is not claimed.
        if (motionEvent == null || motionEvent2 == null) {
            return false;
        }
        if (!this.relative.menuEnabled || !this.relative.gestureEnabled) {
            return false;
        }
        if (!LayoutRelative.isMenuDisplayed(this.relative) && LayoutRelative.getActivityRefresher(this.relative) != null) {
            LayoutRelative.getActivityRefresher(this.relative);
        }
        // True only for a rightward drag with under 6 pixels of vertical drift, e.g. from
        // x=100,y=50 to x=160,y=53: -60 < 0 and 3 < 6.
        return motionEvent.getX() - motionEvent2.getX() < 0.0f && Math.abs(motionEvent.getY() - motionEvent2.getY()) < 6.0f;
    }
}
