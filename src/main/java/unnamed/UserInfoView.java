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
	public UserInfoView(final UserInfoActivity context, final Context content) {
		super(content);	
		activity = context;
		final LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.cuser, this);
		final Resources resource = this.getResources();
		activity.showHeader(resource.getString(R.string.userinfo), null);
		final SharedPreferences spName = activity.getSharedPreferences("login", 0);
		final String User = spName.getString("username", "");
		final String Password = spName.getString("password", "");
		 ((TextView) this.findViewById(R.id.cusertxt)).setText(context.getString(R.string.currentuser)+"："+User);
		 ((TextView) this.findViewById(R.id.cpswtxt)).setText(context.getString(R.string.currentpassword)+"："+(Password.equals("")?context.getString(R.string.messagestring7):Password));
		 final TextView butView = (TextView)findViewById(R.id.userlogout);
		 final String  BtnLabel = context.getSharedPreferences("login", 0).getString("loginstr", "");
			if (BtnLabel.equals("")){ 
				butView.setText(getResources().getString(R.string.reg));
			}
			butView.setOnClickListener(new LogoutClickListener(this, context, BtnLabel));
	}
}
