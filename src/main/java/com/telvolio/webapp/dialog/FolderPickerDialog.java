/*
 * Shows a list for browsing external storage, starting at its root, and reports a chosen path
 * through OnPickListener. Tapping a directory changes currentPath, clears the adapter and reloads
 * it through loadFiles. loadFiles lists subdirectories and, optionally, files matching the
 * filters, sorts them and prepends a parent entry. Without filters only folders appear and OK
 * reports the folder being viewed; with filters OK reports the file last tapped. The selection
 * lives in the adapter and is reset to -1 on every reload, so it never carries across folders.
 */
package com.telvolio.webapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telvolio.webapp.adapter.BaseRecyclerAdapter;
import com.telvolio.webapp.adapter.BaseViewHolder;
import com.telvolio.webapp.ke.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FolderPickerDialog extends Dialog {

    private static final String rootPath = Environment
            .getExternalStorageDirectory().toString();
    private TextView titleView;
    private TextView cancelView;
    private ListView folderList;
    private TextView okView;
    private OnPickListener listener;
    private final String wildcard = "*";
    private FolderAdapter folderAdapter;
    private String currentPath;
    private String[] filters;

    public FolderPickerDialog(Context context, OnPickListener listener, String... filters) {
        super(context);
        this.listener = listener;
        // An empty varargs array is stored as null, which puts the dialog in folder-only mode.
        this.filters = (filters == null || filters.length == 0) ? null : filters;
        initView(context);
    }


    private void initView(Context context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The title feature must be dropped before setContentView, and the view lookups below
        // depend on this layout.
        setContentView(R.layout.select_folder_dialog);
        titleView = (TextView) this.findViewById(R.id.title_tv);
        folderList = (ListView) this.findViewById(R.id.folder_lv);
        cancelView = (TextView) this.findViewById(R.id.cancel_tv);
        okView = (TextView) this.findViewById(R.id.ok_tv);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FolderPickerDialog.this.dismiss();
            }
        });
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmSelection();
                FolderPickerDialog.this.dismiss();
            }
        });
        // setCurrentPath writes to titleView, so it has to run after the views are found.
        setCurrentPath(rootPath);
        // The adapter must exist before loadFiles, because loadFiles adds its results straight
        // into it.
        folderAdapter = new FolderAdapter(context, R.layout.folder_item);
        loadFiles();
        folderList.setAdapter(folderAdapter);
        folderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only directories navigate, and the parent entry counts as one. Tapping a file
                // selects it.
                if (folderAdapter.getItem(position).isDirectory()) {
                    setCurrentPath(folderAdapter.getItem(position).getAbsolutePath());
                    // The adapter is cleared first because loadFiles appends to it.
                    folderAdapter.clear();
                    loadFiles();
                    folderAdapter.notifyDataSetChanged();
                } else {
                    folderAdapter.setSelectedPosition(position);
                }
            }
        });

    }

    /**
     * In folder mode the reported path is the folder shown in the title. In filter mode it is the
     * item at the selected position, passed on as null when getItem yields no file.
     */
    private void confirmSelection() {
        if (listener != null) {
            if (filters == null) {
                listener.onPickEvent(currentPath);
            } else {
                File file = folderAdapter.getItem(folderAdapter.getSelectedPosition());
                listener.onPickEvent(file == null ? null : file.getAbsolutePath());
            }
            dismiss();
        }
    }

    private void setCurrentPath(String currentPath) {
        this.currentPath = currentPath;
        titleView.setText(currentPath);
    }

    private void loadFiles() {
        List<File> list = new ArrayList<>();
        File[] files = new File(currentPath).listFiles();
        // listFiles returns null for an unreadable path, which then lists only the up entry.
        if (files == null) files = new File[0];

        for (File file : files) {
            if (file.isDirectory()) {
                list.add(file);
            } else {
                // Files are listed only when filters exist. A leading "*" accepts every file.
                // Otherwise suffixes match, so "a.jpg" passes ".jpg". A file matching two filters
                // is added once.
                if (filters != null && filters.length > 0) {
                    // Only the first filter is checked for the wildcard, so a "*" later in the
                    // list is compared as a suffix.
                    if (wildcard.equals(filters[0])) {
                        list.add(file);
                        continue;
                    }
                    for (int i = 0; i < filters.length; i++) {
                        if (file.getAbsolutePath().endsWith(filters[i])) {
                            list.add(file);
                            break;
                        }
                    }
                }
            }
        }

        // directories first, then by name
        Collections.sort(list, new Comparator() {
            public int compare(final Object o1, final Object o2) {
                return compareFiles((File) o1, (File) o2);
            }

            // For f1 "alpha" and f2 "Beta", -("beta".compareTo("alpha")) is negative, so names
            // sort ascending and ignore case.
            public int compareFiles(final File f1, final File f2) {
                if (f1.isDirectory() && f2.isFile())
                    return -1;
                else if (f1.isFile() && f2.isDirectory())
                    return 1;
                else {
                    return -f2.getName().toLowerCase()
                            .compareTo(f1.getName().toLowerCase());
                }
            }
        });
        // entry for going up one level, shown unless at the root
        if (!isRootPath(currentPath)) {
            // The up entry is inserted after sorting so it always sits at position 0, which
            // convert relies on for its label.
            list.add(0, new File(currentPath).getParentFile());
        }
        folderAdapter.addAll(list);
        // Each reload clears any earlier file selection.
        folderAdapter.setSelectedPosition(-1);
    }

    private boolean isRootPath(String currentPath) {
        // Paths are compared as exact strings, so only the storage root itself hides the up entry.
        return rootPath.equals(currentPath);
    }

    /**
     * Adapter over the listed File objects that also remembers the tapped row for
     * confirmSelection.
     */
    class FolderAdapter extends BaseRecyclerAdapter<File> {

        /**
         * -1 means no file is selected.
         */
        private int selectedPosition = -1;

        public FolderAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        protected void convert(BaseViewHolder holder, File file) {
            ImageView iconView = (ImageView) holder.getView(R.id.icon);
            TextView textView = (TextView) holder.getView(R.id.text);
            iconView.setBackgroundResource(file.isFile() ? R.drawable.ic_file : R.drawable.folder);
            // Below the root, row 0 gets a fixed up-level label matching the parent entry that
            // loadFiles put there. Other rows show the file name.
            textView.setText(!isRootPath(currentPath) && holder.getPosition() == 0 ? "上级/" : file.getName());
        }

        public void setSelectedPosition(int position) {
            this.selectedPosition = position;
            // Redraws the rows so the new selection is shown.
            notifyDataSetChanged();
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }
    }

    /**
     * Receives the picked path, which in filter mode is null when no file was found at the
     * selected position.
     */
    public interface OnPickListener {
        void onPickEvent(String path);
    }
}
