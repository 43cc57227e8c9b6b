/*
 * Takes the HTML activity in its constructor but keeps nothing and has no behaviour.
 */
package unnamed;

import com.brilevio.amazon.client2231547.HtmlModeActivity;

public final class HtmlModeHelper {

    public HtmlModeHelper(HtmlModeActivity activity) {
    }
}
