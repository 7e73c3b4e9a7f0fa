/*
 * Items declare identity against another item and a view type, default 100.
 */
package com.torraro.shopping.core.widget

interface ItemChangeAble {
    fun areItemsTheSame(item: Any): Boolean

    fun getType() = 100
}
