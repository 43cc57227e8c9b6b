// Stand-in for the WeChat SDK's SendMessageToWX: the share request and its answer.
package com.tencent.mm.sdk.openapi;

public final class SendMessageToWX {

    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {
        public WXMediaMessage message;
        /** 0 shares to a chat, 1 to the timeline. */
        public int scene;
    }

    public static class Resp extends BaseResp {
    }
}
