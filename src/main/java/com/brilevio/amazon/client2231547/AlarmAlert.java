/*
 * Shows the new content from a notification in a dialog that cannot be cancelled. The intent
 * extras are copied into a ContentInfo, and its text becomes the message. The two buttons either
 * open the main page with that info or dismiss the alert.
 */
package com.brilevio.amazon.client2231547;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import unnamed.ContentInfo;
import unnamed.DismissAlarmListener;
import unnamed.OpenMainListener;

/**
 * Opened from the new-content notification: asks whether to open the pushed item in main.
 */
public class AlarmAlert extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContentInfo info = new ContentInfo();
        Bundle bundle = getIntent().getExtras();
        // A missing key reads as 0, or as null for NewContent. With no extras at all, the info
        // keeps the values ContentInfo's constructor gave it.
        if (bundle != null) {
            info.scid = bundle.getInt("SCID");
            info.softId = bundle.getInt("SoftID");
            info.newLastId = bundle.getLong("NewLastID");
            info.newContent = bundle.getString("NewContent");
            info.zhuiType = bundle.getInt("ZhuiType");
            info.zhuiId = bundle.getInt("ZhuiID");
        }
        new AlertDialog.Builder(this).setIcon(R.drawable.icon32x32)
                .setTitle(getString(R.string.new_) + getString(R.string.app_name) + getString(R.string.message))
                .setMessage(info.newContent).setCancelable(false)
                .setPositiveButton(R.string.ensure, new OpenMainListener(this, info))
                .setNegativeButton(R.string.close, new DismissAlarmListener(this)).show();
    }
}
