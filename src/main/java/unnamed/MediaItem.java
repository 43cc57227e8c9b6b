package unnamed;

import java.io.Serializable;

/** One field of a form page. */
public final class MediaItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public String key = "";
	public String sourceId = "";
	public String catalogId = "";

	public MediaItem(ItemParser field) throws WrappedException {
		this.key = (field.has("Key") ? field.getString("Key") : "");
		this.sourceId = (field.has("SourceID") ? field.getString("SourceID") : "");
		this.catalogId = (field.has("CatalogID") ? field.getString("CatalogID") : "");
	}
}
