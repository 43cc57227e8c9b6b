/*
 * Reads one map place from JSON and keeps every field, the coordinates included, as a string. A
 * null reader, or a missing or null key, leaves that field as "".
 */
package unnamed;

import java.io.Serializable;

/** A place on the map list, and its card. Latitude and longitude are decimal strings. */
public final class MapListItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public String title = "";
	public String latitude = "";
	public String longitude = "";
	public String imageUrl = "";
	public String vehicleText = "";
	public String address = "";
	public String phone = "";

	public MapListItem(ItemParser item) throws WrappedException {
		if (item != null) {
			this.title = (item.has("Title") ? item.getString("Title") : "");
			// getString also accepts a numeric JSON value and returns its text, so 31.2 becomes
			// "31.2"; any numeric parsing is left to the code that uses it.
			this.latitude = (item.has("Latitude") ? item.getString("Latitude") : "");
			this.longitude = (item.has("Longitude") ? item.getString("Longitude") : "");
			this.imageUrl = (item.has("ImageURL") ? item.getString("ImageURL") : "");
			this.vehicleText = (item.has("VehicleText") ? item.getString("VehicleText") : "");
			this.address = (item.has("Address") ? item.getString("Address") : "");
			this.phone = (item.has("Phone") ? item.getString("Phone") : "");
		}
	}
}
