/*
 * Action callback that, each time the action resumes, redraws the HTML header of the person detail
 * page's activity from the page's current person.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.PersonDetailPageView;

public final class PersonDetailActionCallback implements ActionCallback {
	
	private PersonDetailPageView personDetailPage;
	
	public PersonDetailActionCallback(PersonDetailPageView personDetailPage) {
		this.personDetailPage = personDetailPage;
	}

	@Override
	public final void onResume() {
	  	PersonDetailPageView.getActivity(personDetailPage).showHtmlHeader(
	  		PersonDetailPageView.getPerson(personDetailPage));
	  }
	}
