/*
 * Reacts to gallery selection on the album screen by toggling whether the activity's mainView is
 * touchable and rewriting the position label as a one-based index over the total.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.brilevio.amazon.client2231547.AlbumActivity;

final class AlbumSelectionListener implements AdapterView.OnItemSelectedListener {
    private AlbumLayout layout;

    AlbumSelectionListener(AlbumLayout layout, AlbumActivity albumActivity) {
        this.layout = layout;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long l) {
        // Only the first picture makes the activity's mainView touchable; any other turns it off.
        if (i == 0) {
            layout.activity.mainView.setTouchable(true);
        } else {
            layout.activity.mainView.setTouchable(false);
        }
        // Position i is zero-based, so selecting the third of eight pictures shows "3/8".
        AlbumActivity.getPositionView(layout.activity).setText((i + 1) + "/" + AlbumActivity.getPicList(layout.activity).length);
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {

    }
}
