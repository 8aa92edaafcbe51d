/*
 * Colours an activity's status bar from a colour resource; the window must draw system bar
 * backgrounds for that colour to show, so the flag is set first.
 */
package com.bravinex.mt.pxe_x120.util;

import android.app.Activity;
import android.view.WindowManager;

public class ToolsUtil {

    public static void setWindowStatusBarColor(Activity activity, int colorRes) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorRes));
    }
}
