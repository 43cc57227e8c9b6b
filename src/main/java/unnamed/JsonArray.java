package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A JSON array: the other reading half of the bundled JSON reader. Its values are held in list;
 * objects are read through get/getObject as ItemParser.
 */
public class JsonArray {
	public final List list = new ArrayList();

	JsonArray(JSONArray array) {
		for (int i = 0; i < array.length(); i++) {
			this.list.add(array.opt(i));
		}
	}

	public ItemParser get(int index) throws WrappedException {
		return getObject(index);
	}

	public ItemParser getObject(int index) throws WrappedException {
		Object value = index >= 0 && index < this.list.size() ? this.list.get(index) : null;
		if (!(value instanceof JSONObject)) {
			throw new WrappedException("JsonArray[" + index + "] is not an object.");
		}
		return new ItemParser((JSONObject) value);
	}
}
