// SKELETON: filled by its issue
package com.brilevio.amazon.client2231547;

import android.app.Activity;
import android.app.Application;

import com.tencent.mm.sdk.openapi.IWXAPI;

public class MyApplication extends Application {
    public static MyApplication instance;
    public static IWXAPI wxApi;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void addActivity(Activity activity) {
    }
}
