package unnamed;

/**
 * BaseActivity's resume listener: a page view re-applies its header or state when the activity
 * resumes.
 */
public interface ActionCallback {
    void onResume();
}
