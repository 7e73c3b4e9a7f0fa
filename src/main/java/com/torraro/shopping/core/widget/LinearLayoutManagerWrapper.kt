/*
 * Vertical, non-reversed linear layout manager with predictive item animations turned off.
 */
package com.torraro.shopping.core.widget

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearLayoutManagerWrapper(context: Context) : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
    override fun supportsPredictiveItemAnimations() = false
}
