/*
 * Builds an item in code, with no layout file: an image stacked over its centred 10-unit name.
 * Both views are public so the screen can set their content and colours and take a tap on either
 * one.
 */
package com.bravinex.mt.pxe_x120.viewItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

// One source item: its image above its name.
public class V_SourceItem extends LinearLayout {

    public ImageView img_source;
    public TextView txt_source;

    public V_SourceItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        img_source = new ImageView(context);
        txt_source = new TextView(context);
        txt_source.setTextSize(10);
        txt_source.setGravity(Gravity.CENTER);
        addView(img_source);
        addView(txt_source);
    }
}
