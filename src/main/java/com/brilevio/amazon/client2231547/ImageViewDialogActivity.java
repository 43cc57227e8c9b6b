// SKELETON: filled by its issue
package com.brilevio.amazon.client2231547;

import android.app.Activity;

public class ImageViewDialogActivity extends Activity {
}
