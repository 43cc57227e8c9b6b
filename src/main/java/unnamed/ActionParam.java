package unnamed;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** One form field posted with /action/Result: its name and value, or an attached file. */
public final class ActionParam {
	public final String key;
	public final String value;
	public final File file;

	public ActionParam(String key, String value) {
		this.key = key;
		this.value = value;
		this.file = null;
	}

	public ActionParam(String key, File file) {
		this.key = key;
		this.value = file.getName();
		this.file = file;
	}

	/** The field as it is appended to a form-encoded body: key=value, both encoded. */
	@Override
	public String toString() {
		try {
			return URLEncoder.encode(this.key, "UTF-8") + "=" + URLEncoder.encode(this.value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
