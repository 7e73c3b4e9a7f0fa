/*
 * Implements onBlueItemCallback with an empty body and adds no members.
 */
package com.torraro.shopping.feature.checkout

import com.torraro.shopping.core.widget.onBlueItemCallback

class ItemSelectedCallback : onBlueItemCallback {
}
