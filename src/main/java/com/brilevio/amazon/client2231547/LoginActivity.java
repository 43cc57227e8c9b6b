// SKELETON: filled by its issue
package com.brilevio.amazon.client2231547;

public class LoginActivity extends android.app.Activity {
}
