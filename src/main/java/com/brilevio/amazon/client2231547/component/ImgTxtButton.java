/*
 * Builds a centred horizontal row, clickable and focusable, on the detail button background: the
 * icon first, then the text, both taken from resource ids. Both listeners are attached last and
 * are given the whole button, so they see it with both children already added.
 */
package com.brilevio.amazon.client2231547.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilevio.amazon.client2231547.R;

import unnamed.ButtonFocusListener;
import unnamed.ButtonTouchListener;

/**
 * A button made of an icon and a text (tagged "mText"); the text takes the pressed colour while
 * touched or focused.
 */
public class ImgTxtButton extends LinearLayout {

    public ImgTxtButton(Context context, int iconId, int textId) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.detail_button);
        setClickable(true);
        setFocusable(true);
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconId);
        addView(icon);
        TextView text = new TextView(context);
        // The tag is the only marker set on either child, so code holding only the button can tell
        // the text from the icon.
        text.setTag("mText");
        text.setText(textId);
        text.setTextColor(getResources().getColor(R.color.btncolor));
        addView(text);
        setOnTouchListener(new ButtonTouchListener(this));
        setOnFocusChangeListener(new ButtonFocusListener(this));
    }
}
