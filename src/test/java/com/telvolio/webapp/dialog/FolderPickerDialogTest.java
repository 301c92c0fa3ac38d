/*
 * Tests FolderPickerDialog's two modes on a root holding two folders and two files. Without a
 * filter it lists only folders, ordered ignoring case, lets taps go down into a folder and back
 * up, and OK reports the folder shown. With filters it lists folders and then the files that
 * match, and OK reports the file tapped.
 */
package com.telvolio.webapp.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.telvolio.webapp.ke.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FolderPickerDialogTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final String[] picked = new String[1];
    private File root;

    @Before
    public void makeFiles() throws Exception {
        // The root the dialog opens at, fixed when the class first loads.
        root = new File(((TextView) new FolderPickerDialog(activity, null).findViewById(R.id.title_tv)).getText().toString());
        // Mixed case checks the order: plain String order would put B before a, yet the dialog
        // shows a first.
        new File(root, "B").mkdirs();
        new File(root, "a").mkdirs();
        // C.txt matches neither filter of the file-mode test; a.jpg matches both.
        new File(root, "C.txt").createNewFile();
        new File(root, "a.jpg").createNewFile();
    }

    private String label(FolderPickerDialog dialog, int position) {
        ListView list = dialog.findViewById(R.id.folder_lv);
        // Asks the adapter for a new row, so a label can be read whether or not the list has laid
        // that row out.
        TextView text = list.getAdapter().getView(position, null, list).findViewById(R.id.text);
        return text.getText().toString();
    }

    private void tap(FolderPickerDialog dialog, int position) {
        ListView list = dialog.findViewById(R.id.folder_lv);
        // Runs the list's item listener for position with a null view, as a tap on that row would.
        list.performItemClick(null, position, position);
    }

    @Test
    public void folderModeBrowsesAndReportsTheFolderShown() {
        FolderPickerDialog dialog = new FolderPickerDialog(activity, path -> picked[0] = path);
        assertEquals("a", label(dialog, 0));
        assertEquals("B", label(dialog, 1));
        assertEquals(2, ((ListView) dialog.findViewById(R.id.folder_lv)).getCount());
        // Tapping row 1 opens B, whose first row is the way back up.
        tap(dialog, 1);
        assertEquals("上级/", label(dialog, 0));
        // Row 0 in B leads back to root, where row 0 is a, so the second tap opens a and OK
        // reports its path.
        tap(dialog, 0);
        tap(dialog, 0);
        dialog.findViewById(R.id.ok_tv).performClick();
        assertEquals(new File(root, "a").getAbsolutePath(), picked[0]);
    }

    @Test
    public void fileModeListsFoldersThenMatchingFilesOnceAndReportsTheTappedFile() {
        // Both filters match a.jpg, yet it is listed once: a, B, then a.jpg make three rows.
        FolderPickerDialog dialog = new FolderPickerDialog(activity, path -> picked[0] = path, ".jpg", "g");
        assertEquals(3, ((ListView) dialog.findViewById(R.id.folder_lv)).getCount());
        assertEquals("a.jpg", label(dialog, 2));
        // Tapping a file selects it rather than opening anything, so OK reports the file's own
        // path.
        tap(dialog, 2);
        dialog.findViewById(R.id.ok_tv).performClick();
        assertEquals(new File(root, "a.jpg").getAbsolutePath(), picked[0]);
    }
}
