/*
 * Expanding makes the sheet wrap its content, where the library instead moves the sheet to its
 * expanded position.
 */
package android.support.design.widget;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the support library's BottomSheetBehavior: expanding shows the whole sheet. */
public class BottomSheetBehavior {

    public static final int STATE_EXPANDED = 3;
    private final View sheet;

    private BottomSheetBehavior(View sheet) {
        this.sheet = sheet;
    }

    public static BottomSheetBehavior from(View view) {
        return new BottomSheetBehavior(view);
    }

    public void setState(int state) {
        if (state == STATE_EXPANDED) {
            sheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            sheet.requestLayout();
        }
    }
}
