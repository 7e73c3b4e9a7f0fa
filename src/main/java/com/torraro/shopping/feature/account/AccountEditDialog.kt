/*
 * Edits one account value in a dialog. The text field starts with the current value, OK hands the
 * typed text to the callback and closes, and Cancel only closes. The type picks the title and
 * hint. All view setup happens in onViewCreated, because the synthetic view references resolve
 * against the layout inflated in onCreateView.
 */
package com.torraro.shopping.feature.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.torraro.delivery.R
import kotlinx.android.synthetic.main.dialog_acount_edit.*

class AccountEditDialog(
    private var currentValue:String = "",
    private val callback : (String) -> Unit = {},
    private val type: AccountEditType? = null
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog that the system re-creates has lost the caller's callback, so it closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        // Runs in onCreate so the style is set before the dialog window is built.
        setStyle(
            STYLE_NORMAL,
            android.R.style.Theme_Material_Light_Dialog_NoActionBar_MinWidth
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_acount_edit, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only PHONE swaps the title and hint; NAME and null keep the ones from the layout.
        when(type) {
            AccountEditType.NAME -> { }
            AccountEditType.PHONE -> {
                tv_title.text =
                    activity?.resources?.getText(R.string.edit_your_phone)
                edittext.hint =
                    activity?.resources?.getText(R.string.key_phone)
            }

            null -> { }
        }
        edittext.setText(currentValue)
        // Puts the cursor after the last character, so a prefilled "abc" has length 3 and
        // selection 3.
        edittext.text?.length?.let {
            edittext.setSelection(it)
        }
        btn_cancel.setOnClickListener {
            dismiss()
        }
        btn_ok.setOnClickListener {
            // Passes the text exactly as typed, empty included, with no check before the callback
            // runs.
            callback.invoke(edittext.text.toString())
            dismiss()
        }
    }
}
