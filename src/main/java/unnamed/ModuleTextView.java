/*
 * Text tile for a module page: inflates module_text, then sizes, colours, pads and aligns its
 * FrameTextView from the module config. The highlighted flag picks the highlight text colour and
 * passes style variant 1 rather than 2 to bindConfig.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.component.FrameTextView;
import com.brilevio.amazon.client2231547.component.ModulePageLayout;

public final class ModuleTextView extends LinearLayout {
    public FrameTextView textView;

    public ModuleTextView(ModulePageLayout layout, Context context, ModuleConfig moduleConfig, boolean highlighted) {
        super(context);
        inflate(context, R.layout.module_text, this);
        this.textView = (FrameTextView) findViewById(R.id.moduleimage_text);
        // Width is fixed only for multi-column layouts, meaning a positive column count and a
        // layout type above 1.
        if (moduleConfig.columnCount > 0 && moduleConfig.layoutType > 1) {
            // The page item width, less 20, is split into columnCount columns, less 3 each. An
            // item width of 340 with 4 columns gives 320/4 - 3 = 77.
            this.textView.getLayoutParams().width = ((ModulePageLayout.getItemWidth(layout) - 20) / moduleConfig.columnCount) - 3;
            if (moduleConfig.layoutType == 3) {
                this.textView.setSingleLine(true);
            }
        }
        this.textView.bindConfig(moduleConfig, highlighted ? 1 : 2, ModulePageLayout.getColors(layout));
        if (highlighted) {
            this.textView.setTextColor(moduleConfig.highlightTextColor);
        } else {
            this.textView.setTextColor(moduleConfig.textColor);
        }
        this.textView.setTextSize(15.0f);
        this.textView.setPadding(10, 10, 10, 10);
        // Text align 1 centres the text, and 2 and 3 centre it vertically against the left or
        // right edge. Any other value keeps the layout's own gravity.
        switch (moduleConfig.textAlign) {
            case 1:
                this.textView.setGravity(Gravity.CENTER);
                return;
            case 2:
                this.textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                return;
            case 3:
                this.textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                return;
            default:
                return;
        }
    }
}
