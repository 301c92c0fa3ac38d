package com.telvolio.webapp.utils;

import android.content.Context;

public class ScreenUtils {

    /** The display's height in pixels. */
    public static int getScreenHeight(Context context) {
        // Pixels, not dp: divide by density for dp.
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
