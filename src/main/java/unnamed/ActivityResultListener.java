package unnamed;

import android.content.Intent;

/**
 * BaseActivity's activity result listener: receives every result the activity gets.
 */
public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
