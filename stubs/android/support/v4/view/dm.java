// Stand-in for the support library's ViewPager.OnPageChangeListener, kept under its obfuscated name dm.
package android.support.v4.view;

public interface dm {

    /** A page was selected. */
    void a(int position);

    /** The pager scrolled to the position. */
    void a(int position, float positionOffset, int positionOffsetPixels);

    /** The scroll state changed. */
    void b(int state);
}
