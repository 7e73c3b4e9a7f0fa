/*
 * Removes every row typed -99 from a copy of the adapter's data, appends one loading item and
 * submits the copy.
 */
package com.torraro.shopping.core.widget

class AddLoadingRunnable(private val adapter: BaseRecyclerAdapter) : java.lang.Runnable {
    override fun run() {
        val currentList = adapter.originalData.orEmpty().toMutableList()
        val iterator = currentList.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.getType() == -99) {
                iterator.remove()
            }
        }

        // Because of the earlier removal, exactly one row typed -99 ends up last.
        currentList.add(BaseRecyclerAdapter.LoadingItem())
        adapter.updateData(currentList)
    }
}
