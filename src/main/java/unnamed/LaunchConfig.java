package unnamed;

import android.graphics.Color;

import java.io.Serializable;

/** The launch (advert) view of the home screen: its background colour and how long it stays up. */
public final class LaunchConfig implements Serializable {
	private static final long serialVersionUID = 1L;
	public int backgroundColor = Color.BLACK;
	public int delayMillis = 3000;

	public LaunchConfig(ItemParser launch) throws WrappedException {
		if (launch != null) {
			this.backgroundColor = (launch.has("BackgroundColor") ? launch.getInt("BackgroundColor") : Color.BLACK);
			this.delayMillis = (launch.has("DelayMillis") ? launch.getInt("DelayMillis") : 3000);
		}
	}
}
