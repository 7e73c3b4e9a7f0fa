/*
 * Click callbacks, given either the clicked item or its position.
 */
package com.torraro.shopping.core.widget

interface OnItemClickListening {
    fun onItemClicked(item: ItemChangeAble)
    fun onItemClicked(position: Int)
}
