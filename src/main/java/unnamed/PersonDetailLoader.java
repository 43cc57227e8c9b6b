/*
 * Loads a person's detail page on whatever thread runs it, guarded by the view's loading flag so
 * an overlapping run does nothing. It fetches the page with the view's page info, then either
 * fills in the detail or posts a status or error runnable to the view's handler. In every branch
 * the loading flag is cleared and the loading dialog is dismissed.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.PersonDetailPageView;

public final class PersonDetailLoader implements Runnable {
	final PersonDetailPageView view;

	public PersonDetailLoader(PersonDetailPageView v) {
		view = v;
	}
	@Override
	public final void run() {
		if (!PersonDetailPageView.isLoading(view)){//没有打开，才开始打开
			PersonDetailPageView.setLoading(view, true);	
			
		
			AppUtils.logDebug("ZhuiDebug", "StartLoadingHtml");
			try {
				 PersonDetailPageView.setPerson(view, AppUtils.fetchContentPageHtml(PersonDetailPageView.getActivity(view), PersonDetailPageView.getPageInfo(view).zid, PersonDetailPageView.getPageInfo(view).actionId, "", PersonDetailPageView.getPageInfo(view).actionParam, 1, 0, "", "", 200, PersonDetailPageView.getPageInfo(view), true));
				AppUtils.logDebug("ZhuiDebug", "EndLoadingHtml");
				// A failed status is passed to the view's handler in a runnable instead of being
				// shown here.
				if (!PersonDetailPageView.getPerson(view).statusInfo.success) {
					final ActionResult info = PersonDetailPageView.getPerson(view).statusInfo;
					PersonDetailPageView.setLoading(view, false);
					PersonDetailPageView.getLoadingDialog(view).dismiss();
					PersonDetailPageView.getHandler(view).post(
							new PersonActionRunnable(this,
									info));
				} else {
					PersonDetailPageView.loadDetail(view, PersonDetailPageView.getActivity(view),
							 PersonDetailPageView.getPerson(view).contentObject.weiboPersonal);
					PersonDetailPageView.setLoading(view, false);
					PersonDetailPageView.getLoadingDialog(view).dismiss();

				}
			} catch (Exception e) {
				e.printStackTrace();
				PersonDetailPageView.setLoading(view, false);
				PersonDetailPageView.getLoadingDialog(view).dismiss();

				PersonDetailPageView.getHandler(view)
						.post(new PersonDetailErrorDialog(
								this, e));
			}
		}
	}	
}
