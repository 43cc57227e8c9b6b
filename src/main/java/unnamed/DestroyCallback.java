package unnamed;

/**
 * BaseActivity's destroy listener: a page view releases what it holds when the activity is
 * destroyed.
 */
public interface DestroyCallback {
    void onDestroy();
}
