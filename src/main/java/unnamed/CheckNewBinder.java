/*
 * An empty Binder; its constructor accepts the service but stores nothing.
 */
package unnamed;

import android.os.Binder;

import com.brilevio.amazon.client2231547.CheckNewService;

public final class CheckNewBinder extends Binder {
    public CheckNewBinder(CheckNewService service) {
    }
}
