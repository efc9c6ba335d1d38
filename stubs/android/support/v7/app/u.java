// Stand-in for the support library's activity base, kept under its obfuscated name u.
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class u extends Activity {

    /** Makes the toolbar this screen's action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
