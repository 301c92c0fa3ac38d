/*
 * Drives the WebFragment inside MainActivity as the page would: asks for a file through the
 * WebView's chrome client, then checks the UploadDialog that opens and the answer the page gets. A
 * tapped video row starts a pick and a camera row a capture with its own output Uri, and the
 * activity result reaches the page's callback. Cancelling answers null, and showForFragment throws
 * IllegalArgumentException for a plain Fragment.
 */
package com.telvolio.webapp.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.telvolio.webapp.MainActivity;
import com.telvolio.webapp.ke.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UploadDialogTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * Starts as a non-null array so a null answer, as cancelling gives, is told apart from no
     * answer at all.
     */
    private final Uri[][] answer = {{Uri.EMPTY}};

    /** The page asks for a file; the sheet that opens is returned. */
    private UploadDialog askForFile() {
        WebView page = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Null params are fine here, since WebFragment's chooser doesn't read them.
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, uris -> answer[0] = uris, null);
        // Runs the work posted to the main looper before the latest dialog is fetched.
        shadowMainLooper().idle();
        return (UploadDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void opensExpandedAndATappedRowsPickReachesThePage() {
        UploadDialog dialog = askForFile();
        // The sheet only wraps its content after BottomSheetBehavior expands it, so this shows the
        // dialog opened expanded.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, dialog.findViewById(R.id.design_bottom_sheet).getLayoutParams().height);
        ViewGroup rows = dialog.findViewById(R.id.dialog_layout);
        String[] labels = {"图册", "视频", "相机"};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], ((TextView) rows.getChildAt(i).findViewById(R.id.operator)).getText().toString());
        }
        rows.getChildAt(1).performClick();
        assertFalse(dialog.isShowing());
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("video/*", pick.getType());
        Uri video = Uri.parse("content://media/video/7");
        // RESULT_OK with the video Uri comes back to the page as a one-element array.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(video));
        assertArrayEquals(new Uri[]{video}, answer[0]);
    }

    @Test
    public void cameraHandsItsOwnUriToThePage() {
        ((ViewGroup) askForFile().findViewById(R.id.dialog_layout)).getChildAt(2).performClick();
        // The capture intent carries, as EXTRA_OUTPUT, the Uri WebFragment made for the photo.
        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture result carries no data, yet the page still gets the EXTRA_OUTPUT Uri.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        assertArrayEquals(new Uri[]{photo}, answer[0]);
    }

    @Test
    public void cancellingAnswersNoneAndOtherFragmentsAreRefused() {
        // Cancelling the sheet answers the page with null, replacing the starting array.
        askForFile().cancel();
        shadowMainLooper().idle();
        assertNull(answer[0]);
        assertThrows(IllegalArgumentException.class, () -> new UploadDialog(activity).showForFragment(new Fragment()));
    }
}
