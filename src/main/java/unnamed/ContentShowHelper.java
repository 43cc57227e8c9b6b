/*
 * Takes a content view on construction but keeps no reference to it.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.ContentShowView;

public final class ContentShowHelper {

	public ContentShowHelper(ContentShowView contentShowView) {
		super();
	}

}
