/*
 * Checks that starting MainActivity shows a WebView that has loaded the page named by the web_url
 * string.
 */
package com.telvolio.webapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.telvolio.webapp.ke.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsWebFragmentsPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The WebView is the fragment's whole view, so it is the content area's first child.
        WebView page = (WebView) content.getChildAt(0);
        assertEquals(activity.getString(R.string.web_url), shadowOf(page).getLastLoadedUrl());
    }
}
