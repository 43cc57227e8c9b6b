package com.brilevio.amazon.client2231547.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ModuleConfig;
import unnamed.ThemeColors;

/**
 * Text of a module page cell: mode 1 (highlighted) sits on the dark theme colour, mode 2 on the
 * light one, and a module with a divider type gets a frame in the matching border colour.
 */
public class FrameTextView extends TextView {
    private Paint framePaint;

    public FrameTextView(Context context) {
        super(context);
    }

    public FrameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void bindConfig(ModuleConfig config, int mode, ThemeColors colors) {
        setBackgroundColor(mode == 1 ? colors.darkBg : colors.lightBg);
        if (config.dividerType != 0) {
            this.framePaint = new Paint();
            this.framePaint.setStyle(Paint.Style.STROKE);
            this.framePaint.setColor(config.dividerType == 1 ? colors.darkBorder : colors.lightBorder);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.framePaint != null) {
            canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, this.framePaint);
        }
    }
}
