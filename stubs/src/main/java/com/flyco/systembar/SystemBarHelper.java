package com.flyco.systembar;

import android.content.Context;
import android.content.res.Resources;

/** Stand-in for FlycoSystemBar's helper: the status bar's height in pixels. */
public class SystemBarHelper {

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
