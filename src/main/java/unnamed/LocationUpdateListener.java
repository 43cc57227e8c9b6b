/*
 * Takes location fixes and provider changes and uses them to start the first content load. Each
 * fix is saved on the main activity and formatted into RequestParams.latLon. While no app config
 * exists, a fix or a disabled provider starts the load runnable on a new thread. The activity's
 * loading flag keeps it from being started again while a load is in progress.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;

import com.brilevio.amazon.client2231547.main;

public final class LocationUpdateListener implements LocationListener {
	private main mainActivity;

	public LocationUpdateListener(main activity) {

		mainActivity = activity;
	}

	@Override
	public final void onLocationChanged(Location location) {

		main.setLocation(mainActivity, location);
		// Latitude and longitude are joined with a comma, e.g. 31.2 and 121.5 give "31.2,121.5".
		RequestParams.latLon = main.getLocation(mainActivity).getLatitude()
				+ "," + main.getLocation(mainActivity).getLongitude();
		// Once an app config exists, later fixes only refresh the saved location and latLon.
		if (main.getAppConfig(mainActivity) == null)
		{
			AppUtils.printDebug("locationManager.removeUpdates");
			// 把network的listener删除。
			if (LocationManager.NETWORK_PROVIDER.equals(location
					.getProvider())) {
				// Only fixes from the network provider unregister this listener; fixes from other
				// providers keep it registered.
				main.getLocationManager(mainActivity).removeUpdates(
						this);
			}
			if (!main.isLoading(mainActivity)) {
				AppUtils.printDebug("loadContent 3");
				main.setLoading(mainActivity, true);
				new Thread(main.getLoadContentRunnable(mainActivity)).start();
			}
		}
	}

	// Provider的状态在可用、暂时不可用和无服务三个状态直接切换时触发此函数
	@Override
	public final void onStatusChanged(String provider, int status, Bundle extras) {

		switch (status) {
		// GPS状态为可见时
		case LocationProvider.AVAILABLE:
			AppUtils.logInfo("GPS", "当前GPS状态为可见状态");
			break;
		case LocationProvider.OUT_OF_SERVICE:
			AppUtils.logInfo("GPS", "当前GPS状态为服务区外状态");
			break;
		case LocationProvider.TEMPORARILY_UNAVAILABLE:
			AppUtils.logInfo("GPS", "当前GPS状态为暂停服务状态");
			break;
		}
	}

	@Override
	public final void onProviderEnabled(String provider) {
	}

	@Override
	public final void onProviderDisabled(String provider) {

		// A disabled provider sends no fix, so the load starts here without coordinates instead of
		// waiting.
		if (main.getAppConfig(mainActivity) == null) {
			if (!main.isLoading(mainActivity)) {
				main.setLoading(mainActivity, true);
				new Thread(main.getLoadContentRunnable(mainActivity)).start();

			}
		}
	}
}
