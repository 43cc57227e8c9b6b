/*
 * Bundles a media item with the View that shows it and its position. The constructor leaves the
 * items list null.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class ActionItemHolder {
    public ArrayList items;
    public MediaItem item;
    public View view;
    public int position;

    public ActionItemHolder(MediaItem item, View view, int position) {
        this.item = item;
        this.view = view;
        this.position = position;
    }
}
