/*
 * Binds an options menu to a content view and enables that menu only when the view's URL is not
 * the empty string.
 */
package unnamed;

import android.view.Menu;

import com.brilevio.amazon.client2231547.view.ContentShowView;

public class MenuHelper {
    public MenuHelper(ContentShowView container) {
        super();
        contentView = container;
    }
    public void onCreateMenu(Menu menu) {
      ContentShowView.bindMenu(contentView, menu);
      contentView.setMenuEnabled(! ContentShowView.getUrl(contentView).equals(""));
    }

    public final ContentShowView contentView;

}
