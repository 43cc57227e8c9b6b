package com.brilevio.amazon.client2231547.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.brilevio.amazon.client2231547.R;

import unnamed.ActionItem;
import unnamed.DialogClickListener;
import unnamed.DialogKeyListener;

/**
 * Shows a server action's result message (extra "ReturnCode") with its first action as the
 * button. Started for result 60234. On a successful result ("Status") the button answers with
 * the action's "UIControl" code (BaseActivity FLAG_*); otherwise it dispatches the action
 * ("ActionItem"). Back closes it.
 */
public class AlertDialogActivity extends Activity
{
  private boolean success;
  private int uiControl;
  private ActionItem actionItem;

  public static boolean isSuccess(AlertDialogActivity activity)
  {
    return activity.success;
  }

  public static int getUiControl(AlertDialogActivity activity)
  {
    return activity.uiControl;
  }

  public static ActionItem getActionItem(AlertDialogActivity activity)
  {
    return activity.actionItem;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    success = getIntent().getBooleanExtra("Status", false);
    uiControl = getIntent().getIntExtra("UIControl", 0);
    actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
    String button = actionItem != null && !actionItem.title.equals("") ? actionItem.title : getString(R.string.close);
    new AlertDialog.Builder(this).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
        .setMessage(getIntent().getStringExtra("ReturnCode"))
        .setPositiveButton(button, new DialogClickListener(this))
        .setOnKeyListener(new DialogKeyListener(this))
        .setCancelable(false)
        .show();
  }
}
