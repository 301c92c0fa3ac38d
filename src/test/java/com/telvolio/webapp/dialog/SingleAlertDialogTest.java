/*
 * Checks that SingleAlertDialog's update fills its five text views and shows the dialog, that back
 * leaves it open, and that its button closes it.
 */
package com.telvolio.webapp.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.telvolio.webapp.ke.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SingleAlertDialogTest {

    @Test
    public void updateFillsAndShowsOnlyTheButtonHidesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SingleAlertDialog dialog = new SingleAlertDialog(activity, "", null);
        // update alone brings the dialog up; the test never calls show.
        dialog.update("title", "message", "site", "company", "OK");
        assertTrue(dialog.isShowing());
        int[] ids = {R.id.tvTitle, R.id.tvContent, R.id.tvSite, R.id.tvCompany, R.id.tv_ok};
        String[] texts = {"title", "message", "site", "company", "OK"};
        // Each id is checked against the text update put in the same place, from title down to the
        // button.
        for (int i = 0; i < ids.length; i++) {
            assertEquals(texts[i], ((TextView) dialog.findViewById(ids[i])).getText().toString());
        }
        // The dialog stays open on back, so the button is the only way out tested.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_ok).performClick();
        assertFalse(dialog.isShowing());
    }
}
