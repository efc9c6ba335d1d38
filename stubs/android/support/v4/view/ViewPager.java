// Stand-in for the support library's ViewPager: shows one page at a time, without swiping.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private final List<dm> listeners = new ArrayList<>();
    private bo adapter;
    private int currentItem;
    private Object currentPage;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the adapter's first page. */
    public void setAdapter(bo adapter) {
        removeAllViews();
        this.adapter = adapter;
        currentItem = 0;
        // Builds only page 0, unlike the support ViewPager, which also builds its neighbour.
        currentPage = adapter.a() > 0 ? adapter.a(this, 0) : null;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Adds a page listener. */
    public void a(dm listener) {
        listeners.add(listener);
    }

    /** Moves to the item, kept within the adapter's pages, and tells each listener. */
    public void a(int item, boolean smoothScroll) {
        item = Math.max(0, Math.min(item, adapter.a() - 1));
        if (item == currentItem) {
            return;
        }
        adapter.a(this, currentItem, currentPage);
        currentItem = item;
        currentPage = adapter.a(this, item);
        for (dm listener : listeners) {
            listener.a(item);
            listener.a(item, 0f, 0);
        }
    }
}
