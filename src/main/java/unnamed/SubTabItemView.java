/*
 * One sub-tab item: it inflates its layout and exposes the selection indicator and the name text
 * as public fields for callers to set.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.R;

public final class SubTabItemView extends LinearLayout {

    public SubTabItemView(BaseActivity activity, Context context) {
        super(context);
        inflate(context, R.layout.subtabbar_item, this);
        selectView = findViewById(R.id.tabselect);
        nameView = (TextView) findViewById(R.id.tabname);
    }
    public View selectView;
    public TextView nameView;
}
