// Stand-in for StaggedRV's list view (com.atech.staggedrv), which no registry serves: a
// FrameLayout holding the RecyclerView rv, which link() sets up as a vertical staggered grid.
// This stand-in has no pull-to-refresh or load-more of its own (the screens wrap it in a
// SmartRefreshLayout), so enableRefresh and enableLoadMore have nothing to switch.
package com.atech.staggedrv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggedRecyclerView extends FrameLayout {
    private final RecyclerView rv;

    public StaggedRecyclerView(Context context) {
        this(context, null);
    }

    public StaggedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rv = new RecyclerView(context);
        addView(rv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRv() {
        return rv;
    }

    public void link(StaggedAdapter<?> adapter, int spanCount) {
        rv.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
        rv.setAdapter(adapter);
    }

    public void enableRefresh(boolean enable) {
    }

    public void enableLoadMore(boolean enable) {
    }

    /** The list itself is what scrolls, so it takes the setting too. */
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        super.setNestedScrollingEnabled(enabled);
        if (rv != null) rv.setNestedScrollingEnabled(enabled);
    }
}
