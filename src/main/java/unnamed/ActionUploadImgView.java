/*
 * Inflates the upload-image action layout into this LinearLayout and exposes its upload and select
 * areas, preview image and delete button as public fields. The constructor only looks these views
 * up, so click handling and visibility belong to the code holding the fields.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.ActionView;

public final class ActionUploadImgView extends LinearLayout {
    public RelativeLayout uploadLayout;
    public RelativeLayout selectLayout;
    public ImageView showImage;
    public Button deleteButton;

    public ActionUploadImgView(ActionView actionview, Context context) {
        super(context);
        inflate(context, R.layout.action_uploadimg, this);
        this.uploadLayout = (RelativeLayout) findViewById(R.id.uploadimglayout);
        this.selectLayout = (RelativeLayout) findViewById(R.id.selectimglayout);
        this.showImage = (ImageView) findViewById(R.id.showimg);
        this.deleteButton = (Button) findViewById(R.id.delete);
    }
}
