/*
 * Sizes a bottom sheet dialog to fill the screen below the status bar and pins its window to the
 * bottom edge, applying the size in onCreate after the base class has built its window.
 */
package com.telvolio.webapp.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.Gravity;
import android.view.ViewGroup;

import com.telvolio.webapp.utils.ScreenUtils;

public class BottomDialog extends BottomSheetDialog {

    private Context context;

    public BottomDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int screenHeight = ScreenUtils.getScreenHeight(context);
        int statusBarHeight = com.flyco.systembar.SystemBarHelper.getStatusBarHeight(getContext());
        // For example, a 1920 px screen with a 72 px status bar gives 1848, and a result of zero
        // falls back to MATCH_PARENT.
        int dialogHeight = screenHeight - statusBarHeight;
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight ==0 ? ViewGroup.LayoutParams.MATCH_PARENT : dialogHeight);
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
