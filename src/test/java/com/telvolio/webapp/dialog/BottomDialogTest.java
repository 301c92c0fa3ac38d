/*
 * Checks BottomDialog's window once shown: it is as tall as the display less the status bar and
 * sits at the bottom.
 */
package com.telvolio.webapp.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BottomDialogTest {

    @Test
    public void isAsTallAsTheScreenLessTheStatusBarAtTheBottom() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BottomDialog dialog = new BottomDialog(activity);
        dialog.show();
        Resources resources = activity.getResources();
        // The status bar's height is read from the platform's status_bar_height dimen.
        int statusBar = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
        // A zero height would let the next check pass without anything being subtracted.
        assertTrue(statusBar > 0);
        WindowManager.LayoutParams window = dialog.getWindow().getAttributes();
        // For example, a 1920-pixel display with a 50-pixel status bar expects a window 1870
        // pixels tall.
        assertEquals(resources.getDisplayMetrics().heightPixels - statusBar, window.height);
        assertEquals(Gravity.BOTTOM, window.gravity);
    }
}
