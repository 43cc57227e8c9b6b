// Stand-in for the WeChat SDK's BaseReq: a request the app sends to the WeChat app.
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {
    /** The app's own id for the request; the answer carries it back. */
    public String transaction;
}
