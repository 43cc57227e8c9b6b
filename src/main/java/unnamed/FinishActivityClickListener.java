/*
 * Close button of the detail page's load-error dialog. It finishes the activity of the page whose
 * load threw.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.view.CommodityDetailPageView;

final class FinishActivityClickListener implements DialogInterface.OnClickListener {
	  private ShowLoadErrorTask owner;
	  
      FinishActivityClickListener(ShowLoadErrorTask owner) {
    	this.owner=owner;
      }
	  
	  @Override
	  public final void onClick(
			    DialogInterface dialog, int id) 
	  {
	    // owner.owner is the LoadHtmlTask that failed, which leads to the page view.
	    CommodityDetailPageView.getActivity(owner.owner.view).finish();
	  }
}
