/*
 * Pages data into a RecyclerView: a scroll listener calls a suspend loader whenever the last
 * visible item comes within a set distance of the item count. setDataLoader makes sure a layout
 * manager exists, can load a first page itself, and then installs the listener that matches that
 * manager. The listeners share isLoading, isDataOver, isFirstRun and epoxyOffsetY. isLoading keeps
 * loads from overlapping, and isDataOver makes the next scroll event remove the listener. The
 * linear path suspends until the caller is cancelled and then clears the view's scroll listeners.
 */
package com.dorvario.teams.util.epoxy

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 列表滚动到距离末尾 offsetPositionStartDataLoading 个条目以内时，自动调用 loadData 加载下一页。
 * loadData 返回 true 表示数据已全部加载，之后会移除滚动监听。
 * isSelfStartLoad 为 true 时，在设置监听前先主动请求一次数据。
 */
class RecyclerViewDataLoader(
    private val fillParams: FillParams,
    private val offsetPositionStartDataLoading: Int = 10,
    private val isSelfStartLoad: Boolean = true,
) {
    // 数据是否已全部加载，为 true 时滚动监听会被移除
    var isDataOver = false
    /**
     * Stays true while a launched load runs, so scroll events in the meantime start no second
     * load.
     */
    var isLoading = false
    private var listener: RecyclerView.OnScrollListener? = null
    /**
     * Lets one scroll event through after isDataOver is already true, but only when the first page
     * was not loaded here.
     */
    private var isFirstRun = true
    /**
     * Last dy handled. Starting at -1 means the first event always passes the check.
     */
    private var epoxyOffsetY = -1

    suspend fun setDataLoader(
        recyclerView: RecyclerView,
        loadData: suspend () -> Boolean,
    ) {
        // Installs a LinearLayoutManager unless a StaggeredGridLayoutManager is already set, so the
        // `when` below sees either that grid manager or the one set here.
        if (recyclerView.layoutManager !is StaggeredGridLayoutManager) setRevert(recyclerView)
        if (isSelfStartLoad) {
            // If this first load already returns true, the first scroll event removes the
            // listener.
            isDataOver = loadData()
        }
        // GridLayoutManager extends LinearLayoutManager, but setRevert replaces any non-staggered
        // manager, so the linear branch always gets a plain LinearLayoutManager.
        when (val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager) {
            is LinearLayoutManager -> {
                loaderLinearLayout(recyclerView) {
                    loadData()
                }
            }

            is StaggeredGridLayoutManager -> {
                loaderStaggeredGridLayout(recyclerView) {
                    loadData()
                }
            }
        }
    }

    private suspend fun loaderLinearLayout(
        recyclerView: RecyclerView,
        loadData: suspend () -> Boolean,
    ) {
        // The child Job ties launched loads to the caller's job. Main.immediate keeps the shared
        // flags on the main thread.
        val scope: CoroutineScope = CoroutineScope(Job(coroutineContext.job) + Dispatchers.Main.immediate)
        // Never resumes, so setDataLoader stays suspended until its coroutine is cancelled.
        suspendCancellableCoroutine<Nothing> { continuation ->
            listener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                    if (isDataOver) {
                        // 数据已加载完：非自启动加载时首次放行一次，否则移除监听
                        if (isFirstRun && !isSelfStartLoad) {
                            isFirstRun = false
                        } else {
                            if (listener != null) {
                                view.removeOnScrollListener(listener!!)
                            }
                            listener = null
                            return
                        }
                    }
                    // Skips repeated events with the same nonzero dy. For example, two events with
                    // dy = 12 check only once, while dy = 0 is checked every time.
                    if (epoxyOffsetY != dy || dy == 0) {
                        epoxyOffsetY = dy
                        val itemCount = view.layoutManager!!.itemCount
                        val lastVisibleItem = (view.layoutManager!! as LinearLayoutManager).findLastVisibleItemPosition()
                        // Example: with 50 items, last visible position 40 and an offset of 10, 50
                        // <= 50 triggers a load.
                        if (!isLoading && itemCount <= lastVisibleItem + offsetPositionStartDataLoading) {
                            scope.launch {
                                isLoading = true
                                // 返回 true 表示数据已全部加载，下次滚动时移除监听
                                isDataOver = loadData()
                                isLoading = false
                            }
                        }
                    }
                }
            }
            listener?.let { recyclerView.addOnScrollListener(it) }
            // Removes every scroll listener on the view, not just this one.
            continuation.invokeOnCancellation { recyclerView.clearOnScrollListeners() }
        }
    }

    /**
     * Builds a new manager each time, replacing whatever non-staggered manager was set.
     */
    private fun setRevert(recyclerView: RecyclerView) {
        val layoutManager = LinearLayoutManager(recyclerView.context)
        layoutManager.reverseLayout = fillParams.isReverseLayout
        layoutManager.stackFromEnd = fillParams.isStackFromEnd
        recyclerView.layoutManager = layoutManager
    }

    private suspend fun loaderStaggeredGridLayout(
        recyclerView: RecyclerView,
        loadData: suspend () -> Boolean,
    ) {
        // Joining a fresh Job to the caller's context gives launched loads their own parent job.
        val scope = CoroutineScope(coroutineContext + Job())

        listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                if (isDataOver) {
                    if (isFirstRun && !isSelfStartLoad) {
                        isFirstRun = false
                    } else {
                        if (listener != null) {
                            view.removeOnScrollListener(listener!!)
                        }
                        listener = null
                        return
                    }
                }
                if (epoxyOffsetY != dy || dy == 0) {
                    epoxyOffsetY = dy
                    val itemCount: Int = view.layoutManager!!.itemCount
                    val lastVisibleItem =
                        (view.layoutManager!! as StaggeredGridLayoutManager).findLastVisibleItemPositions(
                            null
                        )
                    val spanCount = (view.layoutManager!! as StaggeredGridLayoutManager).spanCount
                    // The offset is divided per span with integer division: an offset of 10 with 3
                    // spans gives 3. The last entry of the per-span positions is compared.
                    if (!isLoading && itemCount <= lastVisibleItem.last() + offsetPositionStartDataLoading / spanCount) {
                        scope.launch {
                            isLoading = true
                            // The return value is not assigned, so on this path isDataOver changes
                            // only through the first load in setDataLoader.
                            loadData()
                            isLoading = false
                        }
                    }
                }
            }
        }
        // Returns right after adding the listener and registers no cancellation cleanup.
        recyclerView.addOnScrollListener(listener!!)
    }

    /**
     * Copied onto the LinearLayoutManager that setRevert creates.
     */
    data class FillParams(
        val isReverseLayout: Boolean,
        val isStackFromEnd: Boolean,
    )
}
