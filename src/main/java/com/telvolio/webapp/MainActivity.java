/*
 * Starts the app with a WebFragment filling the window's content area.
 */
package com.telvolio.webapp;

import android.app.Activity;
import android.os.Bundle;

import com.telvolio.webapp.fragment.WebFragment;

/** The start: the content is a WebFragment. */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment by itself, so adding one again
        // would stack a second page.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new WebFragment()).commit();
        }
    }
}
