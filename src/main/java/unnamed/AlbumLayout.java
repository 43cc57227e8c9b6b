/*
 * Builds the album screen by inflating the album layout into itself and reading the "piclist"
 * string array from the activity's launching intent. The gallery, the position label and a new
 * AlbumAdapter are stored on the activity through its static setters. The gallery gets that
 * adapter and an AlbumSelectionListener that keeps the label current.
 */
package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilevio.amazon.client2231547.AlbumActivity;
import com.brilevio.amazon.client2231547.R;

public final class AlbumLayout extends RelativeLayout {
    final AlbumActivity activity;

    public AlbumLayout(AlbumActivity albumActivity, Context ctx) {
        super(ctx);
        this.activity = albumActivity;

        inflate(ctx, R.layout.layout_album, this);

        // The picture list is stored first because the label text and the adapter below read it
        // back.
        AlbumActivity.setPicList(this.activity, this.activity.getIntent().getStringArrayExtra("piclist"));
        AlbumActivity.setGallery(this.activity, (Gallery) findViewById(R.id.gallery2));
        AlbumActivity.setPositionView(this.activity, (TextView) findViewById(R.id.picposition));
        // The label starts at the first picture, e.g. "1/5" for five paths, matching what the
        // selection listener writes for position 0.
        AlbumActivity.getPositionView(this.activity).setText("1/" + AlbumActivity.getPicList(this.activity).length);
        AlbumActivity.setAlbumAdapter(this.activity, new AlbumAdapter(this.activity, this.activity, AlbumActivity.getPicList(this.activity)));
        AlbumActivity.getGallery(this.activity).setAdapter(AlbumActivity.getAlbumAdapter(this.activity));
        AlbumActivity.getGallery(this.activity).setOnItemSelectedListener(new AlbumSelectionListener(this, this.activity));

        this.activity.showHeader(null, null);
    }
}
