/*
 * A NewsItem subtype that adds nothing but a fixed serialization version.
 */
package unnamed;

public final class ListEntryLabel extends NewsItem {
    private static final long serialVersionUID = 8604898584680726441L;
}
