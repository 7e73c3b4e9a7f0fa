/*
 * Shows a white dialog with an optional title, a message, and confirm and cancel buttons, all
 * taken from constructor values. The layout is inflated in onCreateView and filled in
 * onViewCreated, where each button click hands the shown Dialog to the matching callback.
 */
package com.torraro.shopping.core.widget

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.torraro.delivery.R

class BaseWhiteDialog(val title: String? = null,
                      val msg: String? = null,
                      val btnConfirmText: String? = null,
                      val btnCancelText: String? = null,
                      val cancelAbleOnOutSide: Boolean = false,
                      val listening: ((Dialog) -> Unit)? = null,
                      val cancelListening: ((Dialog) -> Unit)? = null) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A light Material dialog theme with no action bar, sized by the theme's minimum width.
        setStyle(
                DialogFragment.STYLE_NORMAL,
                android.R.style.Theme_Material_Light_Dialog_NoActionBar_MinWidth
        )

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.view_white_dialog, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent window background leaves only the layout's own background visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        view.findViewById<TextView>(R.id.tv_dialog_title).text = title
        // Null or blank titles hide the title view entirely.
        view.findViewById<TextView>(R.id.tv_dialog_title).visibility = if (title.isNullOrBlank()) View.GONE else View.VISIBLE

        view.findViewById<TextView>(R.id.tv_dialog_msg).text = msg

        view.findViewById<Button>(R.id.btn_confirm).text = btnConfirmText
        view.findViewById<Button>(R.id.btn_cancel).text = btnCancelText
        view.findViewById<Button>(R.id.btn_confirm).apply {
            setOnClickListener {
                // The button does not dismiss the dialog; the callback receives it and must
                // dismiss it if needed.
                listening?.invoke(requireDialog())
            }
        }
        view.findViewById<Button>(R.id.btn_cancel).apply {
            // Without a cancel callback the cancel button is hidden, leaving only confirm.
            visibility = if (cancelListening == null) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        view.findViewById<Button>(R.id.btn_cancel).apply {
            setOnClickListener {
                cancelListening?.invoke(requireDialog())
            }
        }
        // One flag governs both the back key and outside touches; with the default false, neither
        // closes the dialog.
        isCancelable = cancelAbleOnOutSide
        dialog?.setCanceledOnTouchOutside(cancelAbleOnOutSide)

    }

    override fun onDestroyView() {

        super.onDestroyView()
    }
}
