// SKELETON: filled by its issue
package com.brilevio.amazon.client2231547;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

public class MyWebChromeClient extends WebChromeClient {
	public MyWebChromeClient(WebChromeClient client) {
	}

	public void openFileChooser(ValueCallback uploadFile, String acceptType, String capture) {
	}

	public void openFileChooser(ValueCallback uploadFile, String acceptType) {
	}

	public void openFileChooser(ValueCallback uploadFile) {
	}
}
