/*
 * Account screen that inflates the cuser layout, sets the header and shows the stored username and
 * password from the "login" preferences. The stored login string sets the button label and is
 * handed to LogoutClickListener, which decides which dialog a tap opens. ConfirmLogoutListener
 * clears these same preference keys.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.UserInfoActivity;

public final class UserInfoView extends RelativeLayout {
	final UserInfoActivity activity;
	/**
	 * All values are read once here, so the screen does not refresh if the preferences change
	 * later.
	 */
	public UserInfoView(final UserInfoActivity activity, final Context context) {
		super(context);	
		this.activity = activity;
		final LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.cuser, this);
		final Resources resource = this.getResources();
		activity.showHeader(resource.getString(R.string.userinfo), null);
		final SharedPreferences spName = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
		final String user = spName.getString("username", "");
		// An empty stored password is shown as the messagestring7 text rather than blank.
		final String password = spName.getString("password", "");
		 ((TextView) this.findViewById(R.id.cusertxt)).setText(activity.getString(R.string.currentuser)+"："+user);
		 ((TextView) this.findViewById(R.id.cpswtxt)).setText(activity.getString(R.string.currentpassword)+"："+(password.equals("")?activity.getString(R.string.messagestring7):password));
		 final TextView butView = (TextView)findViewById(R.id.userlogout);
		 final String  loginStr = activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
			// With no stored login the button reads as register; otherwise it keeps its layout
			// label.
			if (loginStr.equals("")){ 
				butView.setText(getResources().getString(R.string.reg));
			}
			// The same loginStr is passed on, so the label and the dialog the click opens always
			// agree.
			butView.setOnClickListener(new LogoutClickListener(this, activity, loginStr));
	}
}
