/*
 * Base RecyclerView adapter that shows ItemChangeAble rows, optionally with one header row before
 * them and one footer row after them. Data enters through updateData, which stores it as
 * originalData and hands it to an AsyncListDiffer. Every count, view type and bind reads the
 * differ's currentList. Subclasses supply row views and binding, while types -1, -2 and -99 are
 * kept for header, footer and loading rows. Paging runs through addLoading, which posts a trailing
 * loading row, and updateLoadMoreData, which appends the next page and drops that row.
 */
package com.torraro.shopping.core.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torraro.delivery.R
import com.torraro.shopping.core.data.inflate

abstract class BaseRecyclerAdapter(listening: OnItemClickListening? = null,
                                   var withHeader: Boolean = false,
                                   var withFooter: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var originalData: List<ItemChangeAble>? = null
        private set

    /**
     * Created on first use; diffCallback diffs each submitted list against the shown one, and the
     * resulting changes reach this adapter as item notifications.
     */
    val mDiffer: AsyncListDiffer<ItemChangeAble> by lazy {
        val callback = AdapterListUpdateCallback(this)
        val config = AsyncDifferConfig.Builder(diffCallback)
                .build()
        AsyncListDiffer(
                callback,
                config
        )
    }

    /**
     * Default header is an empty View, used when withHeader is true and this is not overridden.
     */
    open fun getHeaderView(context: Context, parent: ViewGroup): View {
        return View(context)
    }


    /**
     * For example, three items with both header and footer enabled give a count of five.
     */
    override fun getItemCount(): Int {
        var addedSize = 0
        if (withHeader) {
            addedSize++
        }
        if (withFooter) {
            addedSize++
        }
        return mDiffer.currentList.size + addedSize
    }

    private val onItemClickListener: OnItemClickListening? = listening
    open fun getItemHolder(context: Context, parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return DefaultViewHolder(getItemView(context, parent, i), onItemClickListener, withHeader)
    }

    // -1: header, -2: footer, -99: loading item
    override fun getItemViewType(i: Int): Int {
        if (withHeader && i==0){
            return -1
        } else if (withFooter && i == itemCount - 1) {
            return -2
        }
        // With a header and footer around three items, adapter positions 1 to 3 map to list
        // indices 0 to 2.
        val position = if (withHeader) i - 1 else i
        if (mDiffer.currentList[position] is LoadingItem) {
            return -99
        }
        // Subclass types must avoid -1, -2 and -99, or their rows are built as header, footer or
        // loading holders.
        return mDiffer.currentList[position].getType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {

        var position = i
        if (withHeader) {
            position--
        }
        if (holder is HeaderViewHolder) {
            // The header binder receives the raw adapter position, not the shifted index.
            bindHeaderData(holder.itemView,i)
        } else if (holder is FooterViewHolder) {
            // the footer has no data to bind
        } else if (holder !is LoadingViewHolder && position in 0..mDiffer.currentList.lastIndex) {
            bindData(holder, mDiffer.currentList[position], position)
        }

    }

    abstract fun <T : ItemChangeAble, H : RecyclerView.ViewHolder> bindData(holder: H, item: T, position: Int)
    open fun bindHeaderData(itemView: View, i: Int) {

    }

    abstract fun getItemView(context: Context, parent: ViewGroup, viewType: Int): View

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val holder = when (i) {
            -99 -> {
                LoadingViewHolder(parent.inflate(R.layout.item_loading))
            }
            -1 -> {
                val headerView=getHeaderView(context,parent)
                HeaderViewHolder(headerView)
            }
            -2 -> {
                FooterViewHolder(View(context))
            }
            else -> {

                // Every other type goes to getItemHolder, by default a DefaultViewHolder wrapping
                // the subclass's view and reporting clicks.
                getItemHolder(context, parent, i)
            }
        }

        return holder
    }

    fun removeCurrentItem(item: ItemChangeAble) {
        // Drops every item that areItemsTheSame matches, not just the first; with no data yet,
        // null is submitted.
        val newList: ArrayList<ItemChangeAble>? = originalData
                ?.filter { !it.areItemsTheSame(item) }
                ?.let { ArrayList(it) }
        updateData(newList)
    }


    fun updateData(data: List<ItemChangeAble>?, everyChange: Boolean = false) {

        if (everyChange) {
            // Submitting null first empties the shown list, so the next list is inserted whole
            // instead of being diffed against the old rows.
            mDiffer.submitList(null)

        }
        originalData = data
        mDiffer.submitList(data)
    }

    /** Appends one loading row, posted so that it never runs inside a scroll callback. */
    fun addLoading() {
        Handler(Looper.getMainLooper()).post(AddLoadingRunnable(this))
    }

    fun updateLoadMoreData(list: List<ItemChangeAble>?, everyChange: Boolean = false) {

        // Starts from the displayed list, not originalData; if it is empty nothing is submitted.
        // Example: shown [A, B, loading] plus [C] gives [A, B, C].
        val currentList = mDiffer.currentList.toMutableList()
        if (currentList.isNotEmpty()) {
            list?.takeIf { it.isNotEmpty() }?.let {
                currentList.addAll(
                        it

                )
            }
            updateData(currentList.filter { it !is LoadingItem }, everyChange)
        }
    }


    companion object {


        val diffCallback: DiffUtil.ItemCallback<ItemChangeAble> = object : DiffUtil.ItemCallback<ItemChangeAble>() {
            override fun areItemsTheSame(
                    oldItem: ItemChangeAble,
                    newItem: ItemChangeAble
            ): Boolean {
                return oldItem.areItemsTheSame(newItem)
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(
                    oldItem: ItemChangeAble,
                    newItem: ItemChangeAble
            ): Boolean {
                // Contents compare by equals, so items without an equals override match only
                // themselves.
                return oldItem == newItem
            }
        }
    }


    inner class DefaultViewHolder(itemView: View, listening: OnItemClickListening?, hasHeader: Boolean) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Removes the header offset; NO_POSITION (-1), as during a removal animation,
                    // gives a negative index and the click is ignored.
                    val i = if (hasHeader) 1 else 0
                    val position = adapterPosition - i
                    if (position >= 0) {
                        listening?.onItemClicked(mDiffer.currentList[position])
                    }
                }
            })
        }
    }

    inner class LoadingViewHolder(loadingView: View) : RecyclerView.ViewHolder(loadingView)
    
    inner class HeaderViewHolder(headerView: View) : RecyclerView.ViewHolder(headerView)

    inner class FooterViewHolder(footerView: View) : RecyclerView.ViewHolder(footerView)


    class LoadingItem : ItemChangeAble {
        override fun getType(): Int = -99

        /**
         * Matches any item, so an old loading row counts as the same row as whatever new item it
         * is compared with.
         */
        override fun areItemsTheSame(newData: Any): Boolean {
            return true
        }
    }
}
