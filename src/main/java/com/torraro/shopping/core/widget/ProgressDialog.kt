/*
 * DialogFragment that shows a progress layout on a transparent, undimmed window, lets cancelAble
 * (null counts as false) decide both back-press and outside-touch cancelling, and reports
 * dismissal through the optional listening callback.
 */
package com.torraro.shopping.core.widget

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.torraro.delivery.R

class ProgressDialog(var cancelAble: Boolean? = false, private val listening: ((Dialog?) -> Unit)? = null) : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.view_progress_dialog, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Done here because the dialog and its window exist by this point.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.setCanceledOnTouchOutside(cancelAble ?: false)
        isCancelable = cancelAble ?: false


    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onDismiss(dl: DialogInterface) {
        super.onDismiss(dl)
        listening?.let {
            // Receives the fragment's dialog property rather than the DialogInterface argument.
            it(dialog)
        }
    }
}
