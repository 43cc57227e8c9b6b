// Stand-in for the WeChat SDK's WXAPIFactory and the IWXAPI it makes. The WeChat app is not on this
// device: isWXAppInstalled answers false unless a test's own call to setAppInstalled(true) says
// otherwise. Then sendReq records the request and answers as the app would, by starting the calling
// app's .wxapi.WXEntryActivity with a Resp (errCode ERR_OK) in the Intent, which handleIntent hands
// to the event handler.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

public final class WXAPIFactory {
    private static final String EXTRA_ERR_CODE = "wxapi_resp_errcode";
    private static final String EXTRA_TRANSACTION = "wxapi_resp_transaction";
    private static boolean appInstalled;
    private static BaseReq lastRequest;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /** For tests only: whether the WeChat app counts as installed. */
    public static void setAppInstalled(boolean installed) {
        appInstalled = installed;
    }

    /** The last request the WeChat app took, or null. */
    public static BaseReq getLastRequest() {
        return lastRequest;
    }

    private static final class Api implements IWXAPI {
        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return appInstalled;
        }

        @Override
        public boolean isWXAppInstalled() {
            return appInstalled;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!appInstalled) {
                return false;
            }
            lastRequest = req;
            Intent answer = new Intent()
                    .setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK)
                    .putExtra(EXTRA_TRANSACTION, req.transaction);
            context.startActivity(answer);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                return false;
            }
            SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            handler.onResp(resp);
            return true;
        }
    }
}
