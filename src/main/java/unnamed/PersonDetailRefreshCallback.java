/*
 * Completion listener whose reload restarts the person detail page's loading and passes the page's
 * activity to it.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.PersonDetailPageView;

public final class PersonDetailRefreshCallback implements CompleteListener {
	 
	 private PersonDetailPageView personDetailPage;
	 
	 public PersonDetailRefreshCallback(PersonDetailPageView personDetailPage) {
	   this.personDetailPage = personDetailPage;
	 }
	
	 @Override
	 public final void reload() {
	    PersonDetailPageView.startLoading(personDetailPage, 
	       PersonDetailPageView.getActivity(this.personDetailPage));
	}
}
