/*
 * Wraps an org.json object and turns each JSONException from parsing or a typed lookup into
 * WrappedException, so callers handle one checked exception type. Nested objects and arrays come
 * back as ItemParser and JsonArray over the same data. Model classes pair has() with a getter to
 * fall back to a default, because a getter on a missing or mistyped key throws.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object: the reading half of the bundled JSON reader (with JsonArray and
 * WrappedException). Hands the parsing on to the platform's org.json.
 */
public class ItemParser {
	final JSONObject object;

	public ItemParser(String json) throws WrappedException {
		try {
			this.object = new JSONObject(json);
		} catch (JSONException e) {
			throw new WrappedException(e);
		}
	}

	ItemParser(JSONObject object) {
		this.object = object;
	}

	/** True when the key is present and not JSON null. */
	public boolean has(String key) {
		// Excluding JSON null lets callers use their default for a reply like {"Title":null}
		// instead of reading the null value.
		return this.object.has(key) && !this.object.isNull(key);
	}

	public String getString(String key) throws WrappedException {
		try {
			return this.object.getString(key);
		} catch (JSONException e) {
			throw new WrappedException(e);
		}
	}

	public int getInt(String key) throws WrappedException {
		try {
			return this.object.getInt(key);
		} catch (JSONException e) {
			throw new WrappedException(e);
		}
	}

	public long getLong(String key) throws WrappedException {
		try {
			return this.object.getLong(key);
		} catch (JSONException e) {
			throw new WrappedException(e);
		}
	}

	public boolean getBoolean(String key) throws WrappedException {
		try {
			return this.object.getBoolean(key);
		} catch (JSONException e) {
			throw new WrappedException(e);
		}
	}

	public ItemParser getObject(String key) throws WrappedException {
		try {
			return new ItemParser(this.object.getJSONObject(key));
		} catch (JSONException e) {
			throw new WrappedException(e);
		}
	}

	public JsonArray getArray(String key) throws WrappedException {
		try {
			return new JsonArray(this.object.getJSONArray(key));
		} catch (JSONException e) {
			throw new WrappedException(e);
		}
	}

	public String toString() {
		return this.object.toString();
	}
}
