/*
 * The dialog's text and OK callback come from constructor properties, and the buttons are wired
 * only after the layout is inflated in onCreateView.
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

/**
 * Message dialog with an optional title, one OK button and, when showCancel is set, a cancel
 * button. OK hands the dialog to onEventMessage and then closes it; cancel only closes it.
 */
class BaseDialog(
    val title: String? = null,
    val message: String? = null,
    val buttonOkText: String? = null,
    val showCancel: Boolean = false,
    val onEventMessage: ((Dialog?) -> Unit)? = null
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The light, minimum-width dialog theme without an action bar sets the window's size, and
        // the layout draws the visible card.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog_NoActionBar_MinWidth)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.view_white_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing the window background leaves only the inflated layout's own drawing visible
        // around the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        view.findViewById<TextView>(R.id.tv_dialog_title).apply {
            text = title
            // A null, empty or whitespace-only title hides the view, so no empty gap appears above
            // the message.
            visibility = if (title.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        view.findViewById<TextView>(R.id.tv_dialog_msg).text = message
        view.findViewById<Button>(R.id.btn_confirm).apply {
            text = buttonOkText
            setOnClickListener {
                // The callback runs before dismissal, so the Dialog it receives is still showing.
                // dismissAllowingStateLoss closes the dialog without throwing even after the host
                // has saved its state.
                onEventMessage?.invoke(dialog)
                dismissAllowingStateLoss()
            }
        }
        view.findViewById<Button>(R.id.btn_cancel).apply {
            text = getString(R.string.key_cancel)
            visibility = if (showCancel) View.VISIBLE else View.GONE
            setOnClickListener { dismissAllowingStateLoss() }
        }
        // Back presses and outside touches do nothing, so the two buttons are the only ways to
        // close the dialog.
        isCancelable = false
    }
}
