/*
 * A ListItem subtype that adds nothing but a fixed serialization version.
 */
package unnamed;

public final class ListEntryImage extends ListItem {
    private static final long serialVersionUID = -892905031929311426L;
}
