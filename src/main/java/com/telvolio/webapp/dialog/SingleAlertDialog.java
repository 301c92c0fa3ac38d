/*
 * Builds a full-screen alert that can't be cancelled, with title, message, site and company text
 * and one confirm button, then fills and shows it through update. Without a click listener the
 * button only hides the dialog, so a later update call can fill and show the same instance again.
 */
package com.telvolio.webapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvolio.webapp.ke.R;

public class SingleAlertDialog extends Dialog {

    private Context context;
    private TextView titleText;
    private TextView contentText;
    private TextView companyText;
    private TextView siteText;
    private TextView okButton;
    private String message;
    private String confirmText = "确定";
    private View.OnClickListener clickListener;


    public SingleAlertDialog(Context context, String message, View.OnClickListener listener) {
        super(context, R.style.Transparent);
        this.context = context;
        this.clickListener = listener;
        this.message = message;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.single_alert_dialog, null);
        contentText = (TextView) view.findViewById(R.id.tvContent);
        okButton = (TextView) view.findViewById(R.id.tv_ok);
        okButton.setText(confirmText);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(view);
        // Back presses and outside taps are ignored, so the button is the only way to close the
        // dialog.
        setCancelable(false);
        if (clickListener == null) {
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // hide keeps the dialog and its views alive rather than dismissing it.
                    SingleAlertDialog.this.hide();
                }
            });
        } else {
            okButton.setOnClickListener(clickListener);
        }
        titleText = (TextView) view.findViewById(R.id.tvTitle);
        siteText = (TextView) view.findViewById(R.id.tvSite);
        companyText = (TextView) view.findViewById(R.id.tvCompany);
    }


    /**
     * Relies on the views found in initView, so it can only follow construction. Each argument
     * replaces the current text before the dialog is shown.
     */
    public void update(String title, String message, String site, String company, String confirmText) {
        this.message = title;
        this.confirmText = confirmText;
        titleText.setText(title);
        contentText.setText(message);
        siteText.setText(site);
        companyText.setText(company);
        okButton.setText(confirmText);
        super.show();
    }

}
