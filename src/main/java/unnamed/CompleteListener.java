package unnamed;

/**
 * BaseActivity's result listener: a page view reloads its data, e.g. when a child activity
 * reports FLAG_REPORT.
 */
public interface CompleteListener {
    void reload();
}
