/*
 * Offers three upload choices (album, video and camera) in a full-height bottom sheet and passes
 * the tapped row index to a listener. A caller sets it up with showForFragment, which registers a
 * fragment as both cancel and upload listener, inflates the content and shows the dialog. When
 * shown, the sheet is forced to its expanded state so all rows are visible at once. Tapping a row
 * reports its position and dismisses the dialog.
 */
package com.telvolio.webapp.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvolio.webapp.fragment.WebFragment;
import com.telvolio.webapp.ke.R;
import com.telvolio.webapp.utils.ScreenUtils;

public class UploadDialog extends BottomSheetDialog {

    private Context context;
    private OnUploadListener listener;

    public UploadDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int screenHeight = ScreenUtils.getScreenHeight(context);
        int statusBarHeight = com.flyco.systembar.SystemBarHelper.getStatusBarHeight(getContext());
        // Sizes the sheet to fill the screen below the status bar: for example, 1920 minus 72
        // gives 1848, and zero falls back to MATCH_PARENT.
        int dialogHeight = screenHeight - statusBarHeight;
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : dialogHeight);
        // Clearing the decor padding lets the content reach the window edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
    }

    public void setUploadListener(OnUploadListener listener) {
        this.listener = listener;
    }

    public void showForFragment(Fragment fragment) {

        // Passing this check is not enough on its own, because the casts below also require the
        // fragment to be a WebFragment.
        if (!(fragment instanceof OnUploadListener) || !(fragment instanceof OnCancelListener)) {
            throw new IllegalArgumentException("Fragment must implements UploadDialogListener and OnCancelListener");
        }
        setOnCancelListener((WebFragment) fragment);
        setUploadListener((WebFragment) fragment);
        // Content is inflated on each call, so calling again replaces the previous view tree.
        setupViews(fragment.getContext());
        show();
    }

    private void setupViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.upload_dialog, null);
        setContentView(view);
        setTitle("请选择上传方式");
        RecyclerView rvLayout = (RecyclerView) view.findViewById(R.id.dialog_layout);
        rvLayout.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvLayout.setAdapter(new UploadItemAdapter());
        // Setting STATE_EXPANDED once the dialog shows opens the sheet fully instead of at its
        // default collapsed peek height.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
    }

    public interface OnUploadListener {
        /**
         * position is the row: 0 album, 1 video, 2 camera.
         */
        void onUploadClick(int position);
    }

    class UploadItemHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView labelView;

        public UploadItemHolder(View view) {
            super(view);
            iconView = (ImageView) view.findViewById(R.id.icon);
            labelView = (TextView) view.findViewById(R.id.operator);
        }
    }

    /**
     * A fixed three-row adapter whose row content comes from the position, not from a data list.
     */
    class UploadItemAdapter extends RecyclerView.Adapter<UploadItemHolder> {

        @Override
        public UploadItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.upload_item, parent, false);
            return new UploadItemHolder(itemView);
        }

        @Override
        public void onBindViewHolder(UploadItemHolder holder, final int position) {
            if (position == 0) {
                holder.iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.albm));
                holder.labelView.setText("图册");
            }else if (position == 1) {
                holder.iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.video));
                holder.labelView.setText("视频");
            } else {
                holder.iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.camera));
                holder.labelView.setText("相机");
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap neither reports nor dismisses.
                    if (listener != null) {
                        listener.onUploadClick(position);
                        dismiss();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return 3;
        }

    }
}
