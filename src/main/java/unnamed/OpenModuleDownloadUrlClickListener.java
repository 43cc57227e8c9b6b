/*
 * Confirm button of the module page's download prompt. It opens the download URL with an
 * ACTION_VIEW intent from the page's activity, and the system picks the handling app.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.brilevio.amazon.client2231547.view.ModulePageView;

final class OpenModuleDownloadUrlClickListener implements DialogInterface.OnClickListener {
	 private String url;
	 private ModulePageDownloadListener owner;
	 
	  OpenModuleDownloadUrlClickListener(ModulePageDownloadListener owner,String url) {
		this.owner = owner;  
	    this.url=url;
	  }
	  
	  @Override
	  public final void onClick(
			    DialogInterface dialog, int id) 
	  {
	    Intent myIntent = new Intent(
	  		  Intent.ACTION_VIEW);
	  	Uri uri = Uri.parse(url);
	  	myIntent.setData(uri);
	  	// owner.modulePage is the page whose web view started the download.
	  	ModulePageView.getActivity(owner.modulePage).startActivity(myIntent);
	  }
}
