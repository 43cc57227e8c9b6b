package unnamed;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

final class ModuleItemClickListener2 implements OnClickListener {
	private ModuleItemAdapter2 adapter;
	
	private FeedItem item;

	ModuleItemClickListener2(final ModuleItemAdapter2 adapter, final FeedItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public void onClick(final View v) {
		// The first selected action wins, else the first one. With several actions the item goes
		// along as an InnerItem; with one, none is sent. A null or empty list does nothing.
		if (item.actions != null && item.actions.size() > 0) {
			ActionItem act = (ActionItem) item.actions.get(0);
			for (int i = 0; i < item.actions.size(); i++) {
				if (((ActionItem) item.actions.get(i)).selected) {
					act = (ActionItem) item.actions.get(i);
					break;
				}
			}
			if (item.actions.size() > 1) {
				// 存在多个导航行为时，附带当前项一起分发
				InnerItem innerItem = new InnerItem(true, null, item);
				ActionDispatcher.handleContextAction((Context)(adapter.context), act, innerItem);
			} else if (item.actions.size() == 1) {
				if(act != null) {
					ActionDispatcher.handleContextAction((Context)(adapter.context), act, (InnerItem) null);
				}
			}
		}
	}

}
