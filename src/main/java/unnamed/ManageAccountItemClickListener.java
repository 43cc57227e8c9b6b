/*
 * Opens an account-management screen for the tapped row of the list built in ManageAccountView.
 * The row position picks the target activity, so the case order has to match the adapter's string
 * array: change username, password, change account, user info. Every launched intent carries
 * isExtends=true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brilevio.amazon.client2231547.ChangePasswordActivity;
import com.brilevio.amazon.client2231547.ChangeUsernameActivity;
import com.brilevio.amazon.client2231547.LoginActivity;
import com.brilevio.amazon.client2231547.ManageAccountActivity;
import com.brilevio.amazon.client2231547.UserInfoActivity;

/*************************************
* 跳转到对应管理活动
* ***********************************/
final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener
{

    private ManageAccountView owner;

    ManageAccountItemClickListener(ManageAccountView owner,ManageAccountActivity activity)
    {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView listView, View view, int position, long id)
    {
        Intent intent = new Intent();
        // Only positions 0 to 3 set a target class, matching the four rows the adapter holds.
        switch(position)
        {
            case 0:intent.setClass(owner.activity, ChangeUsernameActivity.class);break;
            case 1:intent.setClass(owner.activity, ChangePasswordActivity.class);break;
            case 2:intent.setClass(owner.activity, LoginActivity.class);break;
            case 3:intent.setClass(owner.activity, UserInfoActivity.class);break;//跳转到对应活动
        }

        intent.putExtra("isExtends",true);//附加isExtends标志
        owner.activity.startActivity(intent);

    }


}
