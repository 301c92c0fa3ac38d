package android.support.v7.widget;

import android.content.Context;
import android.widget.LinearLayout;

/** Stand-in for the support library's LinearLayoutManager: only the orientation is kept. */
public class LinearLayoutManager {

    public static final int VERTICAL = LinearLayout.VERTICAL;
    final int orientation;

    /**
     * Ignores reverseLayout, unlike the library.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }
}
