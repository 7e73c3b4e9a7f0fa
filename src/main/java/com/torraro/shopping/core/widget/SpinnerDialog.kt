/*
 * DialogFragment listing the sources strings in a RecyclerView through SpinnerDialogAdapter; the
 * adapter's row callback is forwarded to itemClick and then the dialog dismisses. Both values live
 * only in constructor properties, which is why a re-created instance closes itself in onCreate.
 */
package com.torraro.shopping.core.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torraro.delivery.R
import com.torraro.shopping.core.widget.spinner.SpinnerDialogAdapter

class SpinnerDialog(var sources: List<String> = emptyList(), var itemClick: (Int) -> Unit = {}) : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog that the system re-creates (after a rotation or a restored process) has lost
        // its list and the caller's callback, so it closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        // Uses the platform Material light dialog theme without an action bar, at minimum width.
        this.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog_NoActionBar_MinWidth);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.spinner_dialog, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val spinnerList = requireView().findViewById<RecyclerView>(R.id.rc_spinner)

        spinnerList.layoutManager = LinearLayoutManager(activity)


        val adapter: SpinnerDialogAdapter = SpinnerDialogAdapter(sources, itemClick = {
            itemClick.invoke(it)
            this.dismiss()

        })

        spinnerList.adapter = adapter
        // Back press and outside taps can close it.
        this.isCancelable = true
    }
}
