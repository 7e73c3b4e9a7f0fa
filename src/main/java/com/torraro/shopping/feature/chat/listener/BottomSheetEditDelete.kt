/*
 * Wraps a bottom sheet that has edit, delete and cancel rows, where a caller sets the actionEdit
 * and actionDelete callbacks and then calls show with a list position. Tapping edit or delete
 * passes that stored position to the matching callback and then hides the sheet, while cancel only
 * hides it.
 */
package com.torraro.shopping.feature.chat.listener

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.torraro.delivery.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetEditDelete(var context: Context) {

    private var mBottomSheetDialog: BottomSheetDialog? = null
    /**
     * Inflated once, during construction, so the cast throws a ClassCastException at that point if
     * the context is not an Activity.
     */
    private val view: View =
        (context as Activity).layoutInflater.inflate(R.layout.bottomsheet_edit_delete, null)

    /**
     * Holds the last value passed to show and is read by the edit and delete listeners, so it
     * stays the same until the next show call.
     */
    var position = 0;
    var actionDelete: ((position: Int) -> Unit)? = null
    var actionEdit: ((position: Int) -> Unit)? = null

    init {
        mBottomSheetDialog = BottomSheetDialog(context)
        mBottomSheetDialog!!.setContentView(view)
        val _fragment_history_bottom_sheet_payButton =
            view.findViewById<LinearLayout>(R.id.fragment_history_bottom_sheet_edit)
        val _fragment_history_bottom_sheet_cancel =
            view.findViewById<LinearLayout>(R.id.fragment_history_bottom_sheet_delete)
        val _fragment_history_bottom_sheet_close =
            view.findViewById<LinearLayout>(R.id.fragment_history_bottom_sheet_cancel)

        // The callback runs before the sheet hides, and if actionEdit is null the tap only hides
        // the sheet.
        _fragment_history_bottom_sheet_payButton.setOnClickListener {
            actionEdit?.invoke(position)
            mBottomSheetDialog?.hide()
        }
        _fragment_history_bottom_sheet_cancel.setOnClickListener {
            actionDelete?.invoke(position)
            mBottomSheetDialog?.hide()
        }
        _fragment_history_bottom_sheet_close.setOnClickListener {
            mBottomSheetDialog?.hide()
        }
    }

    /**
     * Stores the position before showing, so the listeners report the row this call was made for.
     */
    fun show(position: Int) {
        this.position = position
        mBottomSheetDialog?.show()
    }
}
