package com.flyco.systembar;

import android.content.Context;
import android.content.res.Resources;

/** Stand-in for FlycoSystemBar's helper, named as it is called: a(Context) is the status bar's height in pixels. */
public class a_2 {

    public static int a(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
