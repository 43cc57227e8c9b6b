package unnamed;

import android.os.Bundle;

/**
 * BaseActivity's save-state listener: a page view writes its state into the bundle.
 */
public interface SaveStateCallback {
    void saveState(Bundle outState);
}
