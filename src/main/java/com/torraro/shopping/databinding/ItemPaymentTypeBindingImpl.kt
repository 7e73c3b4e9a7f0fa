/*
 * Binds one payment-method row to a CardItem, a CheckOutViewModel and two OnItemClickListening
 * callbacks using the androidx.databinding dirty-flag scheme. Each setter or observed change ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under the lock and updates only the views whose masks match. The view model's isCash LiveData is
 * observed as local field 0, so its changes come back through onFieldChange into executeBindings.
 * Card number and CVC edits travel the other way, through two InverseBindingListeners that write
 * into the current CardItem, and all four click listeners route into _internalCallbackOnClick by
 * id.
 */
package com.torraro.shopping.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.AppOpsManagerCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData

import com.torraro.delivery.R
import com.torraro.shopping.core.data.source.local.entity.CardItem
import com.torraro.shopping.core.widget.OnItemClickListening
import com.torraro.shopping.feature.card.adapter.CardAdapter
import com.torraro.shopping.feature.checkout.CheckOutViewModel
import com.torraro.shopping.feature.checkout.enum_.SupportPaymentType
import com.torraro.shopping.generated.callback.OnClickListener

/**
 * The 1 passed to the base type is the number of observable fields this binding tracks, matching
 * local field 0 used for isCash; the array indices are the slots mapBindings filled for each named
 * view.
 */
class ItemPaymentTypeBindingImpl private constructor(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemPaymentTypeBinding(
    bindingComponent,
    root,
    1,
    bindings[8] as TextView?,
    bindings[10] as LinearLayout?,
    bindings[5] as LinearLayout?,
    bindings[2] as RadioButton?,
    bindings[3] as RadioButton?,
    bindings[4] as TextView?,
    bindings[11] as TextView?
), OnClickListener.Listener {
    // views
    val mboundView0: LinearLayout
    val mboundView1: LinearLayout
    val mboundView6: LinearLayout
    val mboundView7: AppCompatImageView
    /**
     * Holds the CVC EditText; init assigns it before any binding pass can read it.
     */
    lateinit var mboundView9: EditText

    // listeners
    val mCallback17: View.OnClickListener
    val mCallback15: View.OnClickListener
    val mCallback16: View.OnClickListener
    val mCallback18: View.OnClickListener

    // Inverse Binding Event Handlers
    val etCardNumberandroidTextAttrChanged: InverseBindingListener =
        object : InverseBindingListener {
            // Runs when the user edits etCardNumber; it reads the text and stores it into the
            // current CardItem, so with no item bound the edit stays only in the view.
            override fun onChange() {
                // Inverse of mItem.cardNumber
                val cardNumber: String = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(
                    etCardNumber
                )
                // Set it to the actual source.
                val mItem: CardItem? = this@ItemPaymentTypeBindingImpl.mItem
                if (mItem != null) {
                    mItem!!.cardNumber = cardNumber
                }
            }
        }
    val mboundView9androidTextAttrChanged: InverseBindingListener =
        object : InverseBindingListener {
            // Works like the card-number listener but writes CardItem.cvc, and does nothing while
            // no item is bound.
            override fun onChange() {
                // Inverse of mItem.cvc
                val cvc: String = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView9)
                // Set it to the actual source.
                val mItem: CardItem? = this@ItemPaymentTypeBindingImpl.mItem
                if (mItem != null) {
                    mItem!!.cvc = cvc
                }
            }
        }

    /**
     * Bit map: 0x1 isCash LiveData changed, 0x2 changeCardTypeClick set, 0x4 item set, 0x10
     * itemClick set, 0x20 viewModel set, 0x40 full invalidation; every bit starts set until init
     * calls invalidateAll.
     */
    var mDirtyFlags: Long = -1L

    /**
     * mapBindings walks the inflated layout and fills a 12-slot array, using sViewsWithIds to
     * place the two views that carry only an id.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds)
    )

    /**
     * Clearing the tags removes the layout's binding markers from the views, and tagging the root
     * with this binding lets it be found again from that view.
     */
    init {
        etCardNumber.setTag(null)
        llCreditCardInformation.setTag(null)
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as LinearLayout
        mboundView1.setTag(null)
        mboundView6 = bindings[6] as LinearLayout
        mboundView6.setTag(null)
        mboundView7 = bindings[7] as AppCompatImageView
        mboundView7.setTag(null)
        mboundView9 = bindings[9] as EditText
        mboundView9.setTag(null)
        rbCash.setTag(null)
        rbCreaditCard.setTag(null)
        tvAddCreditCard.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // Each callback carries the id that _internalCallbackOnClick switches on: 1 is wired to
        // rbCash, 2 to rbCreaditCard, 3 to tvAddCreditCard and 4 to mboundView6.
        mCallback17 = OnClickListener(this, 3)
        mCallback15 = OnClickListener(this, 1)
        mCallback16 = OnClickListener(this, 2)
        mCallback18 = OnClickListener(this, 4)
        // Schedules the first full bind, which also attaches the text watchers and click
        // listeners.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replacing the flags instead of ORing them is enough, because every mask tested in
            // executeBindings (0x44, 0x40, 0x61, 0x60) contains 0x40.
            mDirtyFlags = 0x40L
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

    /**
     * The listener is only read at click time, so its 0x2 bit requests a rebind but matches no
     * mask in executeBindings.
     */
    override fun setChangeCardTypeClick(ChangeCardTypeClick: OnItemClickListening?) {
        mChangeCardTypeClick = ChangeCardTypeClick
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    /**
     * Setting 0x4 refreshes only the card number, CVC and logo: 0x4 & 0x44 is nonzero, while 0x4 &
     * 0x61 is zero, so isCash is not reread.
     */
    override fun setItem(Item: CardItem?) {
        mItem = Item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(9)
        super.requestRebind()
    }

    /**
     * Like changeCardTypeClick, this listener is read only at click time, and bit 0x10 matches no
     * mask in executeBindings.
     */
    override fun setItemClick(ItemClick: OnItemClickListening?) {
        mItemClick = ItemClick
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    /**
     * 0x20 is in masks 0x61 and 0x60, so a new view model re-registers the isCash observer and
     * recomputes the checked state, the alpha and all three visibilities.
     */
    override fun setViewModel(ViewModel: CheckOutViewModel?) {
        mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(28)
        super.requestRebind()
    }

    /**
     * Dispatches by BR id to the typed setter; unknown ids return false and change nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            com.torraro.shopping.BR.changeCardTypeClick -> setChangeCardTypeClick(variable as OnItemClickListening?)
            com.torraro.shopping.BR.item -> setItem(variable as CardItem?)
            com.torraro.shopping.BR.itemClick -> setItemClick(variable as OnItemClickListening?)
            com.torraro.shopping.BR.viewModel -> setViewModel(variable as CheckOutViewModel?)
            else -> return false
        }
        return true
    }

    /**
     * Only local field 0 (isCash) with fieldId 0 marks 0x1; returning true asks the base type to
     * schedule a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // ViewModel.isCash
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * The flags are copied and zeroed under the lock, so a setter that runs during this pass
     * leaves fresh bits for the next pass instead of having them lost.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var itemCardType: String? = null
        var itemCvc: String? = null
        var itemCardNumber: String? = null
        val item: CardItem? = mItem
        val viewModel: CheckOutViewModel? = mViewModel
        var viewModelIsCash = false
        var notViewModelIsCash = false
        var creditCardInformationAlpha = 0f
        var creditCardInformationVisibility = 0
        var paymentTypeVisibility = 0
        var addCreditCardVisibility = 0
        // Item values are read only when the item changed or everything was invalidated; with a
        // null item they stay null, and both fields receive null text.
        if (dirtyFlags and 0x44L != 0L && item != null) {
            itemCardType = item.cardType
            itemCvc = item.cvc
            itemCardNumber = item.cardNumber
        }
        if (dirtyFlags and 0x61L != 0L) {
            // read ViewModel.isCash
            val viewModelIsCashLiveData: LiveData<*>? = viewModel?.isCash
            // Moves the observer to the current view model's isCash LiveData, or drops it when
            // there is none, so later updates arrive as onFieldChange(0, ...).
            updateLiveDataRegistration(0, viewModelIsCashLiveData)
            // safeUnbox turns a null value into false, so with no view model or no value yet the
            // credit-card choice is checked, the card section is at full alpha and the CVC field
            // is enabled.
            viewModelIsCash = ViewDataBinding.safeUnbox(viewModelIsCashLiveData?.value as Boolean?)
            if (viewModelIsCash) {
                dirtyFlags = dirtyFlags or 0x1000L
            } else {
                dirtyFlags = dirtyFlags or 0x800L
            }
            // read ViewModel.isCash ? 0.5f : 1.0f
            creditCardInformationAlpha = if (viewModelIsCash) 0.5f else 1.0f
            // read !(ViewModel.isCash)
            notViewModelIsCash = !viewModelIsCash
            // The visibilities depend on isShowCard() and a supportedPaymentType value that is
            // read without registering an observer, so they are recomputed only when the view
            // model is set or everything is invalidated, not when isCash changes.
            if (dirtyFlags and 0x60L != 0L) {
                var viewModelIsShowCard = false
                var showPaymentTypes = false
                var showAddCreditCard = false
                if (viewModel != null) {
                    viewModelIsShowCard = viewModel.isShowCard()
                    val supportedPaymentTypeValue = viewModel.supportedPaymentType.value
                    // read ViewModel.supportedPaymentType.getValue() == null || ViewModel.supportedPaymentType.getValue() == SupportPaymentType.BOTH.type
                    showPaymentTypes = supportedPaymentTypeValue == null ||
                        supportedPaymentTypeValue == SupportPaymentType.BOTH.type
                    // read !(ViewModel.isShowCard()) && ViewModel.supportedPaymentType.getValue() == SupportPaymentType.CREDIT_CARD.type
                    showAddCreditCard = !viewModel.isShowCard() &&
                        supportedPaymentTypeValue == SupportPaymentType.CREDIT_CARD.type
                }
                if (viewModelIsShowCard) {
                    dirtyFlags = dirtyFlags or 0x400L
                } else {
                    dirtyFlags = dirtyFlags or 0x200L
                }
                if (showPaymentTypes) {
                    dirtyFlags = dirtyFlags or 0x100L
                } else {
                    dirtyFlags = dirtyFlags or 0x80L
                }
                if (showAddCreditCard) {
                    dirtyFlags = dirtyFlags or 0x4000L
                } else {
                    dirtyFlags = dirtyFlags or 0x2000L
                }
                // With a null view model all three booleans stay false, so all three sections are
                // GONE.
                creditCardInformationVisibility = if (viewModelIsShowCard) View.VISIBLE else View.GONE
                paymentTypeVisibility = if (showPaymentTypes) View.VISIBLE else View.GONE
                addCreditCardVisibility = if (showAddCreditCard) View.VISIBLE else View.GONE
            }
        }
        if (dirtyFlags and 0x44L != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(etCardNumber, itemCardNumber)
            // The logo is drawn only for a non-empty card type; a null or empty type leaves
            // mboundView7 showing whatever it showed before.
            if (itemCardType != null) {
                val context: Context = mboundView7.getContext()
                if (!itemCardType.isEmpty()) {
                    CardAdapter.cardLogo(context, mboundView7, itemCardType)
                }
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView9, itemCvc)
        }
        // Watchers and click listeners are attached only on a full invalidation, which init
        // triggers once.
        if (dirtyFlags and 0x40L != 0L) {
            // The three nulls mean there are no before, on or after callbacks; only the inverse
            // listener is notified, and it copies the text back into the item.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(
                etCardNumber, null, null,
                null, etCardNumberandroidTextAttrChanged
            )
            mboundView6.setOnClickListener(mCallback18)
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(
                mboundView9, null, null,
                null, mboundView9androidTextAttrChanged
            )
            rbCash.setOnClickListener(mCallback15)
            rbCreaditCard.setOnClickListener(mCallback16)
            tvAddCreditCard.setOnClickListener(mCallback17)
        }
        if (dirtyFlags and 0x61L != 0L) {
            // setAlpha runs only on SDK 11 and up; on older builds the card section is not dimmed
            // for cash.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                llCreditCardInformation.setAlpha(creditCardInformationAlpha)
            }
            // Choosing cash disables the CVC field and dims the card section to 0.5 alpha; the two
            // radio buttons are set as opposites of the same value.
            mboundView9.setEnabled(notViewModelIsCash)
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(
                rbCash,
                viewModelIsCash
            )
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(
                rbCreaditCard,
                notViewModelIsCash
            )
        }
        if (dirtyFlags and 0x60L != 0L) {
            llCreditCardInformation.setVisibility(creditCardInformationVisibility)
            mboundView1.setVisibility(paymentTypeVisibility)
            tvAddCreditCard.setVisibility(addCreditCardVisibility)
        }
    }

    /**
     * The listener fields are read into locals at click time, so the listener set most recently is
     * the one invoked, and a null listener makes the click do nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            // rbCash and rbCreaditCard report positions 0 and 1 to changeCardTypeClick.
            1 -> {
                // localize variables for thread safety
                // ChangeCardTypeClick
                val ChangeCardTypeClick: OnItemClickListening? = mChangeCardTypeClick
                // ChangeCardTypeClick != null
                val ChangeCardTypeClickJavaLangObjectNull = ChangeCardTypeClick != null

                if (ChangeCardTypeClickJavaLangObjectNull) {
                    ChangeCardTypeClick!!.onItemClicked(0)
                }
            }
            2 -> {
                // localize variables for thread safety
                // ChangeCardTypeClick
                val ChangeCardTypeClick: OnItemClickListening? = mChangeCardTypeClick
                // ChangeCardTypeClick != null
                val ChangeCardTypeClickJavaLangObjectNull = ChangeCardTypeClick != null

                if (ChangeCardTypeClickJavaLangObjectNull) {
                    ChangeCardTypeClick!!.onItemClicked(1)
                }
            }
            // tvAddCreditCard and mboundView6 both report position 0 to itemClick.
            3 -> {
                // localize variables for thread safety
                // ItemClick
                val ItemClick: OnItemClickListening? = mItemClick
                // ItemClick != null
                val ItemClickJavaLangObjectNull = ItemClick != null

                if (ItemClickJavaLangObjectNull) {
                    ItemClick!!.onItemClicked(0)
                }
            }
            4 -> {
                // localize variables for thread safety
                // ItemClick
                val ItemClick: OnItemClickListening? = mItemClick
                // ItemClick != null
                val ItemClickJavaLangObjectNull = ItemClick != null

                if (ItemClickJavaLangObjectNull) {
                    ItemClick!!.onItemClicked(0)
                }
            }
        }
    }

    /**
     * Places the two id-only views at slots 10 and 11 of the array filled by mapBindings; neither
     * view receives a binding of its own.
     */
    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.ll_card_number, 10)
            sViewsWithIds.put(R.id.tv_change, 11)
        }
    }
}
