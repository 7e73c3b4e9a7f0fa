/*
 * Binds one search-result card to a PupAddress and a PupSearchAdapter.HandlePupAddress with the
 * same dirty-flag scheme. Setters OR a bit into mDirtyFlags, and executeBindings uses those bits
 * to update the title, the address and the selection group. Nothing is observed, so later changes
 * to the PupAddress fields appear only after setPupAddress or invalidateAll. A tap on the inner
 * layout reaches _internalCallbackOnClick, which passes the current PupAddress to the adapter's
 * onItemClick.
 */
package com.torraro.shopping.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.app.AppOpsManagerCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.torraro.delivery.R
import com.torraro.shopping.core.data.source.local.entity.PupAddress
import com.torraro.shopping.feature.authentication.accountinput.pupsearch.PupSearchAdapter
import com.torraro.shopping.generated.callback.OnClickListener

class ItemPupSearchBindingImpl : ItemPupSearchBinding,
    OnClickListener.Listener {
    /**
     * Bits: 0x1 pupAddress set, 0x2 selected set, 0x4 full invalidation; every bit starts set
     * until the constructor calls invalidateAll.
     */
    var mDirtyFlags: Long = -1L

    // views
    val mboundView0: CardView
    val mboundView1: ConstraintLayout

    // listeners
    val mCallback2: View.OnClickListener

    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds))

    /**
     * The 0 tells the base type that no observable fields are tracked, which matches onFieldChange
     * always returning false.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent, root, 0,
        bindings[6] as Barrier?,
        bindings[7] as Group?,
        bindings[4] as Group?,
        bindings[3] as TextView?,
        bindings[5] as ImageView?,
        bindings[2] as TextView?
    ) {
        // Clearing the tags removes the layout's binding markers, and tagging the root with this
        // binding lets it be found from that view.
        groupSelection.setTag(null)
        mboundView0 = bindings[0] as CardView
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as ConstraintLayout
        mboundView1.setTag(null)
        tvAddress.setTag(null)
        tvTitleStore.setTag(null)
        root.setTag(R.id.dataBinding, this)
        mCallback2 = OnClickListener(this, 1)
        // The first full bind also attaches the click listener.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun setPupAddress(PupAddress: PupAddress?) {
        mPupAddress = PupAddress
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(22)
        super.requestRebind()
    }

    /**
     * Selected is read only when the card is tapped, so its 0x2 bit requests a rebind but matches
     * no mask in executeBindings.
     */
    override fun setSelected(Selected: PupSearchAdapter.HandlePupAddress?) {
        mSelected = Selected
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(25)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            com.torraro.shopping.BR.pupAddress -> setPupAddress(variable as PupAddress?)
            com.torraro.shopping.BR.selected -> setSelected(variable as PupSearchAdapter.HandlePupAddress?)
            else -> return false
        }
        return true
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * 0x5 covers a new PupAddress or a full invalidation; for example, after only setSelected the
     * flags are 0x2, and no view changes.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val pupAddress: PupAddress? = mPupAddress
        // Defaults to 0, which is View.VISIBLE, so the group is hidden only for a non-null address
        // whose isSelected is false; a null address leaves the group visible, with null title and
        // address text.
        var pupAddressIsSelectedViewVisibleViewGone = 0
        var pupAddressAddress: String? = null
        var pupAddressName: String? = null
        if (dirtyFlags and 0x5L != 0L && pupAddress != null) {
            // read PupAddress.name
            pupAddressName = pupAddress.name
            // read PupAddress.isSelected ? View.VISIBLE : View.GONE
            if (!pupAddress.isSelected) {
                pupAddressIsSelectedViewVisibleViewGone = View.GONE
            }
            // read PupAddress.address
            pupAddressAddress = pupAddress.address
        }
        if (dirtyFlags and 0x5L != 0L) {
            groupSelection.setVisibility(
                pupAddressIsSelectedViewVisibleViewGone
            )
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvAddress, pupAddressAddress)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvTitleStore, pupAddressName)
        }
        // The click listener is attached only on a full invalidation, which the constructor
        // triggers once.
        if (dirtyFlags and 0x4L != 0L) {
            mboundView1.setOnClickListener(mCallback2)
        }
    }

    /**
     * sourceId is not checked because mCallback2 is the only callback; the adapter's onItemClick
     * is read at tap time, and nothing happens when Selected or that callback is null.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // localize variables for thread safety
        // PupAddress
        val PupAddress: PupAddress? = mPupAddress
        // Selected
        val Selected: PupSearchAdapter.HandlePupAddress? = mSelected
        // Selected != null
        val SelectedJavaLangObjectNull = Selected != null

        if (SelectedJavaLangObjectNull) {
            // Selected.getAdapter()
            val SelectedGetAdapter: PupSearchAdapter? = Selected!!.adapter
            // Selected.getAdapter().getOnItemClick()
            val SelectedGetAdapterGetOnItemClick = SelectedGetAdapter!!.onItemClick

            if (SelectedGetAdapterGetOnItemClick != null) {
                SelectedGetAdapterGetOnItemClick.invoke(PupAddress!!)
            }
        }
    }

    /**
     * tv_select, barrier and group carry only ids and take slots 5, 6 and 7 in the 8-slot array
     * filled by mapBindings.
     */
    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.tv_select, 5)
            sViewsWithIds.put(R.id.barrier, 6)
            sViewsWithIds.put(R.id.group, 7)
        }
    }
}
