/*
 * Opens the phone dialer for the map card being shown. A click reads the phone number from the
 * activity's card info and prefixes it with "tel:". It then starts an ACTION_DIAL intent, which
 * fills in the number without placing the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brilevio.amazon.client2231547.MapCardActivity;

/*******************************
* 打电话
* ************************************/
final class CallClickListener implements View.OnClickListener
{
    private MapCardLoader loader;

    CallClickListener(MapCardLoader loader)
    {
        this.loader = loader;
    }

    @Override
    public void onClick(View v)
    {
        //跳转到电话界面
        Uri uri = Uri.parse("tel:"+ MapCardActivity.getCardInfo(loader.activity).phone);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        loader.activity.startActivity(intent);
    }

}
