/*
 * Dialog choice handler. An index below the action count runs that action, and an index equal to
 * the count reruns the content view's load on a new thread, but only when the result did not
 * succeed.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.view.ContentShowView;

public final class ItemChoiceListener implements
		DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dlg,
			final int whichButton) {

		if (whichButton < info.actions.size()) {
			ActionDispatcher.handleContextAction(context,
					info.actions.get(whichButton), null);
		} else
			if ((whichButton == info.actions.size()) && (!info.success))

			{
				Thread th = new Thread(view.loadRunnable);//不设置后台线程
				th.start();
			}

	}
	private ContentShowView view;
	private ActionResult info;
	private Context context;
	private CharSequence[] sel;


	public ItemChoiceListener(ContentShowView view, ActionResult info, Context context, CharSequence[] sel) {
		this.view = view;
		this.info = info;
		this.context = context;
		this.sel = sel;
	}


}
