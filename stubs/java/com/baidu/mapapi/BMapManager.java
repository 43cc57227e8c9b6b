// Stand-in for the Baidu map SDK's BMapManager: the map engine the app starts once with its key and
// general listener. There is no engine, network or key server here, so init accepts any key and no
// listener callback is ever made.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

    public BMapManager(Context context) {
    }

    public boolean init(String key, MKGeneralListener listener) {
        return true;
    }
}
