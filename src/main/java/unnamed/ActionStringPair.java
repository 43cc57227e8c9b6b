/*
 * Holds a key string and a value string as a pair of public fields.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.ActionView;

public final class ActionStringPair {
    public String key;
    public String value;

    public ActionStringPair(ActionView view, String key, String value) {
        this.key = key;
        this.value = value;
    }
}
