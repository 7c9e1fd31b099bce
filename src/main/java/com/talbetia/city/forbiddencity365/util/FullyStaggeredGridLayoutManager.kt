package com.talbetia.city.forbiddencity365.util

import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * The staggered grid of the picture lists. RecyclerView's auto-measure already lays out every item
 * when the list wraps its content, so the grid needs nothing beyond StaggeredGridLayoutManager.
 */
class FullyStaggeredGridLayoutManager(spanCount: Int, orientation: Int) :
    StaggeredGridLayoutManager(spanCount, orientation)
