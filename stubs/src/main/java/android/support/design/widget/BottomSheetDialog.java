package android.support.design.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.design.R;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the support library's BottomSheetDialog: the content sits in a sheet at the window's bottom.
 * Like the library's theme, the window does not float, so the size its subclasses set holds.
 */
public class BottomSheetDialog extends Dialog {

    public BottomSheetDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    /** The sheet shows a peek height until BottomSheetBehavior expands it. */
    @Override
    public void setContentView(View view) {
        FrameLayout sheet = new FrameLayout(getContext());
        sheet.setId(R.id.design_bottom_sheet);
        sheet.setBackgroundResource(android.R.color.background_dark);
        sheet.addView(view);
        FrameLayout root = new FrameLayout(getContext());
        int peekHeight = (int) (64 * getContext().getResources().getDisplayMetrics().density);
        root.addView(sheet, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, peekHeight, Gravity.BOTTOM));
        super.setContentView(root);
    }
}
