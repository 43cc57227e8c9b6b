/*
 * Feeds the menu bar a list of ActionItem entries and renders each one as an icon and a label.
 * getView picks the icon, text and click listener by item id. Four fixed ids get built-in buttons.
 * Any other id gets an icon chosen from its code and title, or loaded from its URL. The click
 * listeners read the adapter's menuBar, activity and url fields.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.BaseMenuBar;

import java.util.ArrayList;

public final class MenuBarAdapter extends BaseAdapter {

	final BaseMenuBar menuBar;
	private ArrayList items;
	BaseActivity activity;
	private LayoutInflater inflater;
	String url;

	public MenuBarAdapter(BaseMenuBar menuBar, BaseActivity activity,
                           ArrayList items, String url) {
		this.menuBar = menuBar;
		this.activity = activity;
		this.items = items;
		this.url = url;
		this.inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		final ActionItem item = (ActionItem) this.items.get(position);
		// A null entry returns the recycled view unchanged, and that view may itself be null.
		if (item == null) {
			return convertView;
		}

		View v = convertView;
		MenuItemHolder holder;
		// A new row is inflated when there is no recycled view or when its tag is not a
		// MenuItemHolder, so views from other layouts are never reused.
		if (convertView == null || convertView.getTag() == null
				|| !(convertView.getTag() instanceof MenuItemHolder)) {
			holder = new MenuItemHolder(this);
			v = inflater.inflate(R.layout.menubar_item, null);
			holder.icon = (ImageView) v.findViewById(R.id.icon);
			holder.label = (TextView) v.findViewById(R.id.name);
			v.setTag(holder);
		} else {
			holder = (MenuItemHolder) convertView.getTag();
		}

		// Ids 100, 102, 101 and 105 are the fixed home, refresh, options and image download
		// buttons. Each sets a fresh listener on the row.
		switch (item.id) {
		case 100:
			holder.icon.setBackgroundResource(R.drawable.button_icon_home);
			holder.label.setText(menuBar.getResources().getString(
					R.string.backhome));
			v.setOnClickListener(new OpenHomeListener(this));
			break;
		case 102:
			holder.icon.setBackgroundResource(R.drawable.button_icon_refresh);
			holder.label.setText(menuBar.getResources().getString(
					R.string.refresh));
			v.setOnClickListener(new RefreshListener(this));
			break;
		case 101:
			holder.icon.setBackgroundResource(R.drawable.button_icon_option);
			holder.label.setText(menuBar.getResources().getString(
					R.string.option));
			v.setOnClickListener(new OptionsListener(this));
			break;
		case 105:
			holder.icon.setBackgroundResource(R.drawable.button_icon_save);
			holder.label.setText(menuBar.getResources().getString(
					R.string.downloadimage));
			v.setOnClickListener(new DownloadImageListener(this));
			break;
		default:
			// The tests run in order and the first match wins. For example, code 500 with a title
			// that contains both the reply2all and the reply strings gets the reply-all icon,
			// because that test comes first. Codes 401 and 800 match whatever the title is.
			int iconId = 0;
			try {
				Context activity = this.activity;
				int settingType = item.actionType;
				int code = item.code;
				String text = item.title;
				if (code == 401) {
					iconId = R.drawable.button_icon_dz;
				} else if (settingType == 5 && code == 1
						&& text.indexOf(activity.getString(R.string.annex)) != -1) {
					iconId = R.drawable.button_icon_attach;
				} else if (code == 500
						&& text.indexOf(activity.getString(R.string.share2wb)) != -1) {
					iconId = R.drawable.button_icon_twitter;
				} else if (code == 500
						&& text.indexOf(activity.getString(R.string.share)) != -1) {
					iconId = R.drawable.button_icon_fenxiang;
				} else if (code == 800) {
					iconId = R.drawable.button_icon_fav;
				} else if (code == 500
						&& text.indexOf(activity.getString(R.string.reply2all)) != -1) {
					iconId = R.drawable.button_icon_replyall;
				} else if (code == 500
						&& text.indexOf(activity.getString(R.string.reply)) != -1) {
					iconId = R.drawable.button_icon_reply;
				} else if (code == 500
						&& text.indexOf(activity.getString(R.string.forwarding)) != -1) {
					iconId = R.drawable.button_icon_fw;
				} else if (text.indexOf(activity.getString(R.string.buy)) != -1
						|| text.indexOf(activity.getString(R.string.offered)) != -1) {
					iconId = R.drawable.button_icon_buy;
				} else if (text.indexOf(activity.getString(R.string.evaluate)) != -1) {
					iconId = R.drawable.button_icon_pingjia;
				} else if (text.indexOf(activity.getString(R.string.wang)) != -1) {
					iconId = R.drawable.button_icon_wangwang;
				} else if (text.indexOf(activity.getString(R.string.shop)) != -1) {
					iconId = R.drawable.button_icon_view;
				} else if (code == 500) {
					iconId = R.drawable.button_icon_write;
				}

			} catch (Exception ex) {

			}
			// Any exception in the tests above, such as a null text, is swallowed and leaves iconId
			// at 0.
			if (iconId != 0) {
				holder.icon.setBackgroundResource(iconId);
			} else {
				// With no built-in icon, a non-empty iconUrl is switched from 32x32 to 64x64 and
				// loaded into the icon view. The rewrite is stored back on the item, so later
				// calls find nothing left to replace.
				if (!item.iconUrl.equals("")) {
					item.iconUrl = item.iconUrl.replace("32x32", "64x64");
					BaseMenuBar.getImageLoader(menuBar).loadImage(activity,
							item.iconUrl, holder.icon, null, 0, 0,
							null, 0);
				}
			}
			// An empty title leaves the label text that the row already had.
			if (!item.title.equals("")) {
				holder.label.setText(item.title);
			}
			v.setOnClickListener(new MenuBarItemClickListener(this, item));
			break;
		}
		return v;
	}

}
