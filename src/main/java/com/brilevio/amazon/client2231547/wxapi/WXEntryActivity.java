/*
 * Receives callbacks from the SDK handler held in MyApplication.wxApi and closes itself after each
 * one. onCreate and onNewIntent pass the incoming intent to handleIntent, which calls onReq or
 * onResp on this activity. onResp shows a toast naming the outcome before finishing.
 */
package com.brilevio.amazon.client2231547.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.brilevio.amazon.client2231547.MyApplication;
import com.brilevio.amazon.client2231547.R;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import unnamed.AppUtils;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.wxApi.handleIntent(getIntent(), this);
		AppUtils.printDebug("onCreate");

	}
	@Override
	public void onReq(BaseReq baseReq) {
		AppUtils.printDebug("onReq");
		finish();
	}
	@Override
	public void onResp(BaseResp resp) {
		// Four cases map the SDK error code to a string resource; any code other than the three
		// listed gets the unknown-error text.
		int result = 0;
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			result = R.string.errcode_success;
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = R.string.errcode_cancel;
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = R.string.errcode_deny;
			break;
		default:
			result = R.string.errcode_unknown;
		}

		Toast.makeText(this, result, Toast.LENGTH_LONG).show();
		AppUtils.printDebug("onResp");
		finish();
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		AppUtils.printDebug("onNewIntent");
		// Replacing the stored intent makes later getIntent calls return this new one, not the one
		// that first launched the activity.
		setIntent(intent);
		MyApplication.wxApi.handleIntent(intent, this);
		finish();
	}
}
