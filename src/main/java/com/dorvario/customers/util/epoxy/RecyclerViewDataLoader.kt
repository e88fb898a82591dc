/*
 * Loads more data into a RecyclerView as the user scrolls. One load runs first, then a scroll
 * listener calls the loader again once the last visible item gets within a set distance of the
 * end. The loader returns whether the data is finished, and a true result makes the listener
 * remove itself. The listener and the coroutines it launches share isDataOver, isLoading and the
 * last scroll delta. For a LinearLayoutManager, the layout manager is first replaced by one built
 * from FillParams.
 */
package com.dorvario.customers.util.epoxy

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RecyclerViewDataLoader(
    private val fillParams: FillParams,
    private val offsetPositionStartDataLoading: Int = 10
) {
    /**
     * Last dy seen by either listener; a callback with the same dy is skipped.
     */
    private var epoxyOffsetY = 0
    private var isDataOver = false
    private var isLoading = false
    /**
     * Kept so that the listener can remove itself once the data is over.
     */
    private var listener: RecyclerView.OnScrollListener? = null

    data class FillParams(
        val isReverseLayout: Boolean,
        val isStackFromEnd: Boolean
    )

    suspend fun setDataLoader(
        recyclerView: RecyclerView,
        loadData: suspend () -> Boolean
    ) {
        /**
         * The first load finishes before any listener is attached. If it already returns true, the
         * listener is still added and removes itself on the first scroll. A layout manager of any
         * other type gets no listener.
         */
        isDataOver = loadData()
        when (recyclerView.layoutManager) {
            is LinearLayoutManager -> {
                loaderLinearLayout(recyclerView, loadData)
            }
            is StaggeredGridLayoutManager -> {
                loaderStaggeredGridLayout(recyclerView, loadData)
            }
        }
    }

    private fun setRevert(recyclerView: RecyclerView) {
        // Only reverseLayout and stackFromEnd carry over; any other setting of the previous
        // manager is lost, and a new LinearLayoutManager is vertical.
        val mLayout = LinearLayoutManager(recyclerView.context)
        mLayout.reverseLayout = fillParams.isReverseLayout
        mLayout.stackFromEnd = fillParams.isStackFromEnd
        recyclerView.layoutManager = mLayout
    }

    private suspend fun loaderLinearLayout(
        recyclerView: RecyclerView,
        loadData: suspend () -> Boolean
    ) {
        setRevert(recyclerView)
        // Loads run on the caller's context but under a fresh Job.
        val mCoroutine = CoroutineScope(coroutineContext + Job())
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (isDataOver) {
                    listener?.let {
                        recyclerView.removeOnScrollListener(it)
                    }
                    listener = null
                    return
                }

                // Ignore repeated callbacks with the same scroll delta
                if (epoxyOffsetY == dy) {
                    return
                } else {
                    epoxyOffsetY = dy
                }
                val totalItemCount = recyclerView.layoutManager!!.itemCount
                val lastVisibleItem =
                    (recyclerView.layoutManager!! as LinearLayoutManager).findLastVisibleItemPosition()
                // Example: 50 items, last visible position 40, offset 10 gives 50 <= 50, so a load
                // starts.
                if (!isLoading && totalItemCount <= lastVisibleItem + offsetPositionStartDataLoading) {
                    mCoroutine.launch {
                        // The flag stays set until loadData returns, so scrolling during a load
                        // does not launch another.
                        this@RecyclerViewDataLoader.isLoading = true
                        isDataOver = loadData()
                        this@RecyclerViewDataLoader.isLoading = false
                    }
                }
            }
        }
        this.listener = scrollListener
        recyclerView.addOnScrollListener(scrollListener)
    }

    private suspend fun loaderStaggeredGridLayout(
        recyclerView: RecyclerView,
        loadData: suspend () -> Boolean
    ) {
        val mCoroutine = CoroutineScope(coroutineContext + Job())
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (isDataOver) {
                    listener?.let {
                        recyclerView.removeOnScrollListener(it)
                    }
                    listener = null
                    return
                }

                // Ignore repeated callbacks with the same scroll delta
                if (epoxyOffsetY == dy) {
                    return
                } else {
                    epoxyOffsetY = dy
                }
                val totalItemCount = recyclerView.layoutManager!!.itemCount
                val lastVisibleItem =
                    (recyclerView.layoutManager!! as StaggeredGridLayoutManager)
                        .findLastVisibleItemPositions(null)
                val spanCount =
                    (recyclerView.layoutManager!! as StaggeredGridLayoutManager).spanCount
                // Integer division: offset 10 with 3 spans gives 3, so 60 items and a last
                // position of 57 gives 60 <= 60 and starts a load.
                if (!isLoading && totalItemCount <= lastVisibleItem.last() + (offsetPositionStartDataLoading / spanCount)) {
                    mCoroutine.launch {
                        isLoading = true
                        isDataOver = loadData()
                        isLoading = false
                    }
                }
            }
        }
        listener = scrollListener
        recyclerView.addOnScrollListener(scrollListener)
    }
}
