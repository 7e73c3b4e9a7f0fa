/*
 * Wires a RecyclerView to a grid or vertical linear layout with optional spacing, adds an
 * end-of-list scroll listener, and routes it and pull-to-refresh into PaginationListener calls.
 * Reaching the end increments currentPage, adds a loading row and requests the next page, while
 * refresh resets the page to 0 and clears the end and loading flags. The caller must call
 * setLoaded after each page arrives and set isEndByManual when no pages remain.
 */
package com.torraro.shopping.core.widget

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.torraro.delivery.R

import timber.log.Timber

/**
 * Class to handle RecyclerView load more / pull to refresh
 */
class PaginationDelegateManual(private val paginationListener: PaginationListener, private val fixSize: Boolean) : SwipeRefreshLayout.OnRefreshListener {
    private var endScroll: EndLessManualListening? = null
    /**
     * 0 before any load, so the first loadNextPage receives page 1.
     */
    var currentPage = 0
    /**
     * Once true, end-of-list callbacks are logged and skipped until onRefresh clears it.
     */
    var isEndByManual: Boolean = false

    override fun onRefresh() {
        currentPage = 0
        setLoaded()
        isEndByManual = false
        paginationListener?.onPagingRefresh()
    }

    /**
     * Clears the scroll listener's isLoading flag; does nothing before setupRecyclerView has run.
     */
    fun setLoaded() {
        endScroll?.isLoading = false
    }

    fun setupRecyclerView(
            recyclerView: RecyclerView?,
            adapter: BaseRecyclerAdapter,
            isGrid: Boolean = false,
            perPageCount: Int,
            spanCount: Int = 2,
            addDecoration: Boolean? = true /*false for custom decoration*/
    ) {

        recyclerView?.let { rc ->
            val context = rc.context
            val space = context.resources.getDimensionPixelSize(R.dimen.df_recycle_decoration)
            val layoutManager = if (isGrid) {
                GridLayoutManager(context, spanCount).also {
                    // Each call adds one more decoration and one more scroll listener to the same
                    // RecyclerView.
                    if (addDecoration == true) rc.addItemDecoration(GridSpaceDecoration(space, spanCount))
                }
            } else {
                LinearLayoutManagerWrapper(context).also {
                    if (addDecoration == true) rc.addItemDecoration(VerticalSpaceItemDecoration(space))
                }
            }

            rc.layoutManager = layoutManager
            rc.adapter = adapter
            rc.setHasFixedSize(fixSize)

            val endScroll = object : EndLessManualListening(layoutManager, perPageCount) {
                override fun onEndLessOfRV(totalItemsCount: Int) {
                    if (!isEndByManual) {
                        Timber.e(":onEndLessOfRV loading.... [$currentPage] [$totalItemsCount] [$isEndByManual]")
                        paginationListener?.let {
                            // Increment, loading row, then request: the listener gets the new page
                            // number and the totalItemsCount passed in by the scroll listener.
                            currentPage += 1
                            adapter.addLoading()
                            it.loadNextPage(currentPage, perPageCount, totalItemsCount)

                        }
                    } else {
                        Timber.e(":onEndLessOfRV skip [$currentPage] [$totalItemsCount] [$isEndByManual]")
                    }
                }
            }

            // Kept so setLoaded reaches the latest listener.
            this.endScroll = endScroll

            this.endScroll?.let {
                rc.addOnScrollListener(it)
            }
        }

    }

    /**
     * Pull gestures call onRefresh on this delegate.
     */
    fun setupSwipeRefreshLayout(swipeRefreshLayout: SwipeRefreshLayout?) {
        swipeRefreshLayout?.let {
            it.setOnRefreshListener(this)
            it.setColorSchemeResources(R.color.colorAccent)
        }
    }


    interface PaginationListener {
        /**
         * When an API data load is desired
         *
         * @param pageNumber        next page number to be fetched (eg. 1)
         * @param perPageCount      the number of items to fetch
         * @param totalItemsInData  item count passed on by the scroll listener
         */
        fun loadNextPage(pageNumber: Int, perPageCount: Int, totalItemsInData: Int)

        /**
         * When pull to refresh is desired
         */
        fun onPagingRefresh()
    }



}
