/*
 * The close-tracking EditText again, but the paste context menu item is refused by returning
 * false, so pasting through that menu does nothing.
 */
package com.torraro.shopping.core.widget

import android.content.Context
import android.util.AttributeSet

class EditTextCloseTrackingNoPaste: EditTextCloseTracking {

    constructor(context: Context, attr: AttributeSet?): super(context, attr, 0)
    override fun onTextContextMenuItem(id: Int): Boolean {
        if (id == android.R.id.paste) {
            return false
        }

        return super.onTextContextMenuItem(id)
    }

}
