/*
 * Detects shakes from accelerometer readings and passes them to a ShakeCallback. The constructor
 * registers the listener at game rate. Each reading is compared with the previous one, and a
 * change large enough, at least 2 seconds after the last shake, calls the callback and vibrates
 * for 500 ms. setCallback must be called before the first strong movement, since the callback is
 * used with no null check.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

public final class ShakeDetector implements SensorEventListener
{
	private SensorManager sensorManager;
	private Sensor accelerometer;
	private Vibrator vibrator;
	private Context context;
	private ShakeCallback callback;
	/**
	 * Starts at 0, so the first qualifying shake is never held back by the interval.
	 */
	private long lastShakeTime;
	private float lastX;
	private float lastY;
	private float lastZ;
	/**
	 * Compared with 100 times the length of the change vector, so it matches a change of 15 m/s²
	 * between consecutive readings.
	 */
	private static final int THRESHOLD = 1500;
	private static final int INTERVAL_BETWEEN_SHAKES = 2000;
	private static final int ADJUST = SensorManager.SENSOR_DELAY_GAME;
	
	public ShakeDetector(Context context)
	{
		this.context = context;
		register();
	}
	
	public void register()
	{
		this.sensorManager = ((SensorManager)this.context.getSystemService(Context.SENSOR_SERVICE));
		this.vibrator = ((Vibrator)this.context.getSystemService(Context.VIBRATOR_SERVICE));
		// Without a sensor service or an accelerometer no listener is registered, and shakes are
		// never reported.
		if (this.sensorManager != null) {
			this.accelerometer = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		}
		if (this.accelerometer != null) {
			this.sensorManager.registerListener(this, this.accelerometer, ADJUST);
		}
	}
	
	public void unregister()
	{
		// Relies on register having obtained the sensor manager.
		this.sensorManager.unregisterListener(this);
	}
	
	public void setCallback(ShakeCallback callback)
	{
		this.callback = callback;
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {}
	
	@Override
	public void onSensorChanged(SensorEvent event)
	{
		long now = System.currentTimeMillis();
		long elapsed = now - this.lastShakeTime;
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		// Deltas are taken against the previous reading; the first one compares with zeros, so
		// gravity alone (about 9.8) gives a speed near 980, below the threshold.
		float deltaX = x - lastX;
		float deltaY = y - lastY;
		float deltaZ = z - lastZ;
		this.lastX = x;
		this.lastY = y;
		this.lastZ = z;
		// Example: deltas 10, 8, 6 give sqrt(200)=14.1, so 1414, below 1500; deltas 12, 9, 0 give
		// 15, so 1500, which triggers.
		double speed = 100.0D * Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ);
		if (speed >= THRESHOLD && elapsed >= INTERVAL_BETWEEN_SHAKES)
		{
			this.lastShakeTime = now;
			this.callback.onShake();
			this.vibrator.vibrate(500L);
		}
	}
}
