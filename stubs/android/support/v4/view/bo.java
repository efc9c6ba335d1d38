// Stand-in for the support library's PagerAdapter, kept under its obfuscated name bo.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class bo {

    /** The number of pages. */
    public abstract int a();

    /** Whether the page view belongs to the page object. */
    public abstract boolean a(View view, Object object);

    /** Removes the page at the position from the container. */
    public abstract void a(ViewGroup container, int position, Object object);

    /** Makes the page at the position and adds it to the container. */
    public abstract Object a(ViewGroup container, int position);
}
