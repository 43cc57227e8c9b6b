/*
 * LinearLayout that inflates the module_text layout into itself and exposes its moduleimage_text
 * FrameTextView. It applies no styling, so sizing, colours and alignment are left to callers
 * through textView.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.component.FrameTextView;
import com.brilevio.amazon.client2231547.component.ModulePageLayout;

public final class ModuleTextLayout extends LinearLayout {
    public FrameTextView textView;

    public ModuleTextLayout(ModulePageLayout layout, Context context) {
        super(context);
        inflate(context, R.layout.module_text, this);
        this.textView = (FrameTextView) findViewById(R.id.moduleimage_text);
    }
}
