/*
 * Binds one logistics entry (a LogisticsItem, the current Address, a view-only flag, a
 * CheckOutViewModel and three click listeners) onto a card of radio buttons, labels and boxes.
 * Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under a lock, derives texts, checked states and visibilities
 * only for the groups whose bits are set, and writes them to the views. Three LiveData values of
 * the view model are observed through slots 0 to 2, and their changes reach onFieldChange, which
 * sets bits 0x1, 0x2 and 0x4. Clicks come back through numbered OnClickListener callbacks into
 * _internalCallbackOnClick, and the two delivery-mode radio buttons write the pick-up choice back
 * into viewModel.isPickUp.
 */
package com.torraro.shopping.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.torraro.delivery.R
import com.torraro.shopping.core.data.source.local.entity.Address
import com.torraro.shopping.core.data.source.local.entity.LogisticsItem
import com.torraro.shopping.core.widget.OnItemClickListening
import com.torraro.shopping.feature.checkout.CheckOutViewModel
import com.torraro.shopping.feature.location.model.AddressInfo
import com.torraro.shopping.generated.callback.OnClickListener

/**
 * Implements OnClickListener.Listener so that every view callback built in the constructor, each
 * with its own source id, ends in _internalCallbackOnClick.
 */
class ItemLogisticsBindingImpl : ItemLogisticsBinding,
    OnClickListener.Listener {
    /**
     * Root card of the layout; only its tag is cleared, and no expression writes to it.
     */
    @JvmField
    val mboundView0: CardView

    /**
     * Shows storeName; it is written only when the item or a full rebind is dirty (mask 0x408).
     */
    @JvmField
    val mboundView10: TextView

    /**
     * Shows storeAddress under the same 0x408 condition as mboundView10.
     */
    @JvmField
    val mboundView11: TextView

    /**
     * Visible when the item is not pick-up (pickUpGoneVisibility) and gone for pick-up items.
     */
    @JvmField
    val mboundView20: FrameLayout

    /**
     * Shares addressVisibility with ivLocation, so both follow currentAdress.isShowAddress() and
     * are hidden when there is no address.
     */
    @JvmField
    val mboundView21: ImageView

    /**
     * Visible only for pick-up items.
     */
    @JvmField
    val mboundView22: FrameLayout

    /**
     * Shows pickUpTitle: the store name for pick-up items, otherwise the current full address.
     */
    @JvmField
    val mboundView23: TextView

    /**
     * Receives both pickUpAddress and pickUpVisibility, so its address text is visible only for
     * pick-up items.
     */
    @JvmField
    val mboundView24: TextView

    /**
     * Shows estimatedTime (the ready-time text for pick-up items, the delivery-time text
     * otherwise); its resources also supply both format strings.
     */
    @JvmField
    val mboundView26: TextView

    /**
     * Visible only when viewModel.isMultipleStore holds true.
     */
    @JvmField
    val mboundView27: TextView

    /**
     * Visible only when isNotPickUp ends false in the 0x60a block of executeBindings.
     */
    @JvmField
    val mboundView8: LinearLayout

    /**
     * Source id 4, attached to flScheduleTime; passes 1 to mScheduleTimeClick.
     */
    @JvmField
    val mCallback6: View.OnClickListener

    /**
     * Source id 7, attached to mboundView14; passes the current item to mItemClick.
     */
    @JvmField
    val mCallback9: View.OnClickListener

    /**
     * Source id 3, attached to flScheduleDate; passes 0 to mScheduleTimeClick.
     */
    @JvmField
    val mCallback5: View.OnClickListener

    /**
     * Source id 6, attached to rdDelivery; passes 1 to mOnItemLogisticChanged.
     */
    @JvmField
    val mCallback8: View.OnClickListener

    /**
     * Source id 2, attached to rbSchedule; passes 1 to mScheduleTimeClick.
     */
    @JvmField
    val mCallback4: View.OnClickListener

    /**
     * Source id 8, attached to mboundView19; passes the current item to mItemClick.
     */
    @JvmField
    val mCallback10: View.OnClickListener

    /**
     * Source id 5, attached to rdSelfPickup; passes 0 to mOnItemLogisticChanged.
     */
    @JvmField
    val mCallback7: View.OnClickListener

    /**
     * Source id 1, attached to rbAsap; sets isASAP on the current item.
     */
    @JvmField
    val mCallback3: View.OnClickListener

    /**
     * Visible unless viewOnly is true; mboundView18 always takes the opposite state.
     */
    @JvmField
    val mboundView1: LinearLayout

    /**
     * Carries only a click callback; no value is bound to it.
     */
    @JvmField
    val mboundView14: LinearLayout

    /**
     * Visible only when viewOnly is true.
     */
    @JvmField
    val mboundView18: LinearLayout

    /**
     * Carries only a click callback, like mboundView14.
     */
    @JvmField
    val mboundView19: ConstraintLayout

    /**
     * Hidden when the item has no delivery options or the view model is in pick-up mode.
     */
    @JvmField
    val mboundView12: LinearLayout

    /**
     * Two-way path for rdDelivery: a change in its checked state writes the opposite value into
     * viewModel.isPickUp, so checking delivery means isPickUp becomes false. It does nothing while
     * there is no view model or no isPickUp LiveData.
     */
    @JvmField
    var rdDeliveryandroidCheckedAttrChanged: InverseBindingListener? =
        object : InverseBindingListener {
            override fun onChange() {
                // Inverse of viewModel.isPickUp.getValue()
                val isViewModelIsPickUpGet: Boolean = rdDelivery.isChecked()
                // viewModel
                val viewModel: CheckOutViewModel? = mViewModel
                if (viewModel != null) {
                    // viewModel.isPickUp
                    val viewModelIsPickUp: MutableLiveData<Boolean>? = viewModel.isPickUp
                    if (viewModelIsPickUp != null) {
                        // The value is negated because rdDelivery is bound from !isPickUp in
                        // executeBindings, and both directions must agree.
                        viewModelIsPickUp.setValue(!isViewModelIsPickUpGet)
                    }
                }
            }
        }

    /**
     * Counterpart for rdSelfPickup: its checked state is written into viewModel.isPickUp
     * unchanged, matching the way executeBindings sets it from the pick-up value.
     */
    @JvmField
    var rdSelfPickupandroidCheckedAttrChanged: InverseBindingListener? =
        object : InverseBindingListener {
            override fun onChange() {
                // Inverse of viewModel.isPickUp.getValue()
                val isViewModelIsPickUpGet: Boolean = rdSelfPickup.isChecked()
                // viewModel
                val viewModel: CheckOutViewModel? = mViewModel
                if (viewModel != null) {
                    // viewModel.isPickUp
                    val viewModelIsPickUp: MutableLiveData<Boolean>? = viewModel.isPickUp
                    if (viewModelIsPickUp != null) {
                        viewModelIsPickUp.setValue(isViewModelIsPickUpGet)
                    }
                }
            }
        }

    /**
     * Pending-change bits: 0x1, 0x2 and 0x4 for the three observed LiveData values, 0x8 item, 0x10
     * currentAdress, 0x20 viewOnly, 0x40 scheduleTimeClick, 0x80 onItemLogisticChanged, 0x100
     * itemClick, 0x200 viewModel and 0x400 for everything. Higher bits are set only on the local
     * copy inside executeBindings. It starts at -1 (all bits), and the constructor replaces that
     * with 0x400. All reads and writes happen under synchronized(this).
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Derives every bound value in a fixed order: item and address values first, then the view
     * model LiveData, then mode-dependent texts, and last the view writes. Each step is gated by a
     * mask of the snapshot bits. Earlier steps OR extra local bits into the snapshot to select
     * which later branches run.
     */
    public override fun executeBindings() {
        var mDirtyFlags: Long
        // Takes the snapshot and clears the shared flags in one locked step. A setter that runs
        // during binding then sets fresh bits and triggers another pass, so its change is not
        // lost.
        synchronized(this) { mDirtyFlags = this.mDirtyFlags; this.mDirtyFlags = 0 }

        // Each variable is read once, so the whole pass uses one consistent set even if a setter
        // runs meanwhile.
        val item: LogisticsItem? = mItem
        val currentAdress: Address? = mCurrentAdress
        val viewOnly: Boolean? = mViewOnly
        val viewModel: CheckOutViewModel? = mViewModel

        // Extra bits are set on the local flags to mark which conditional values still have to be computed
        var formattedFee: String? = null
        var isAsap = false
        var storePickUp: AddressInfo? = null
        var storePickUpIsNull = false
        var deliveryOptionsIsNull = false
        // Visibility locals default to 0, which is View.VISIBLE; each view write below uses the
        // same mask as the block that computes its value, so a default is never written unless
        // that block ran.
        var pickUpGoneVisibility = 0
        var deliveryTime: String? = null
        var isPickUp = false
        var rbAlphaAsap = 0.0f
        var storeName: String? = null
        var storeAddress: String? = null
        var dateToShow: String? = null
        var deliveryFeeText: String? = null
        var isSchedule = false
        var pickUpVisibility = 0
        var enableAsap = false
        // 0x61a covers the isPickUp LiveData (0x2), item (0x8), currentAdress (0x10), viewModel
        // (0x200) and a full rebind (0x400). The inner blocks narrow this further.
        if ((mDirtyFlags and 0x61aL) != 0L) {
            if ((mDirtyFlags and 0x408L) != 0L) {
                if (item != null) {
                    deliveryTime = item.deliveryTime
                    // The fallback is a zero-padded hour:minute string: for example,
                    // hourOfDayDelivery 9 and minutesDelivery 5 give "09:05".
                    if (deliveryTime == null) {
                        val hour: String = String.format("%02d", item.hourOfDayDelivery)
                        val minutes: String = String.format("%02d", item.minutesDelivery)
                        deliveryTime = hour + ":" + minutes
                    }
                    dateToShow = item.dateToShow
                    formattedFee = item.getFormattedFee()
                    isAsap = item.isASAP
                    enableAsap = item.enableASAP
                }
                mDirtyFlags = mDirtyFlags or (if (enableAsap) 0x40000000000L else 0x20000000000L)
                deliveryFeeText =
                    String.format(tvDeliveryFees.getResources().getString(R.string.delivery_fee), formattedFee)
                isSchedule = !isAsap
                // A disabled ASAP option is drawn at half opacity; the value is applied together
                // with the other rbAsap writes below.
                rbAlphaAsap = if (enableAsap) 1.0f else 0.5f
            }
            // Store pick-up and delivery options also feed the box visibilities that follow the
            // view model reads. For that reason this block runs when only isPickUp or the view
            // model changed, too.
            if ((mDirtyFlags and 0x60aL) != 0L) {
                var deliveryOptions: List<Address>? = null
                if (item != null) {
                    storePickUp = item.getStorePickUp()
                    deliveryOptions = item.getDeliveryOptions()
                }
                // Names are copied here only on item or full changes; otherwise storeName and
                // storeAddress stay null until the 0x5000000 block may fill them.
                if ((mDirtyFlags and 0x408L) != 0L && storePickUp != null) {
                    storeName = storePickUp.name
                    storeAddress = storePickUp.address
                }
                storePickUpIsNull = storePickUp == null
                deliveryOptionsIsNull = deliveryOptions == null
                // These local bits steer later steps: 0x200000 (store pick-up present) and 0x800
                // (delivery options present) make the 0x200800 block read viewModel.isPickUp
                // again.
                mDirtyFlags = mDirtyFlags or (if (storePickUpIsNull) 0x400000L else 0x200000L)
                mDirtyFlags = mDirtyFlags or (if (deliveryOptionsIsNull) 0x1000L else 0x800L)
            }
            // 0x418 covers item, currentAdress or a full rebind. With a null item, isPickUp stays
            // false and the item is treated as delivery.
            if ((mDirtyFlags and 0x418L) != 0L) {
                if (item != null) {
                    isPickUp = item.isPickUp
                }
                if ((mDirtyFlags and 0x408L) != 0L) {
                    // A pick-up item marks 0x10000000000 so that the ready-time text is built. Any
                    // other item marks 0x8000000 and 0x8000000000 so that the fee-success and
                    // delivery-time texts are built.
                    mDirtyFlags = if (isPickUp) {
                        mDirtyFlags or 0x10000L or 0x10000000L or 0x400000000L or 0x10000000000L
                    } else {
                        mDirtyFlags or 0x8000L or 0x8000000L or 0x200000000L or 0x8000000000L
                    }
                }
                // Pick-up sets 0x1000000 and 0x4000000, which read storeName and storeAddress from
                // the store. Otherwise 0x800000 and 0x2000000 take the text from currentAdress.
                // This also runs for an address-only change, where the 0x408 copies above were
                // skipped.
                mDirtyFlags = if (isPickUp) {
                    mDirtyFlags or 0x1000000L or 0x4000000L
                } else {
                    mDirtyFlags or 0x800000L or 0x2000000L
                }
                if ((mDirtyFlags and 0x408L) != 0L) {
                    pickUpGoneVisibility = if (isPickUp) View.GONE else View.VISIBLE
                    pickUpVisibility = if (isPickUp) View.VISIBLE else View.GONE
                }
            }
        }

        var addressFullAddress: String? = null
        var addressVisibility = 0
        // 0x410 covers a currentAdress change or a full rebind. With a null address the text stays
        // null, isShowAddress counts as false, and both location icons are hidden.
        if ((mDirtyFlags and 0x410L) != 0L) {
            var addressIsShowAddress = false
            if (currentAdress != null) {
                addressFullAddress = currentAdress.getFullAddress()
                addressIsShowAddress = currentAdress.isShowAddress()
            }
            mDirtyFlags = mDirtyFlags or (if (addressIsShowAddress) 0x40000000L else 0x20000000L)
            addressVisibility = if (addressIsShowAddress) View.VISIBLE else View.GONE
        }

        var box18Visibility = 0
        var box1Visibility = 0
        if ((mDirtyFlags and 0x420L) != 0L) {
            // safeUnbox turns a null flag into false, so a missing viewOnly shows mboundView1 and
            // hides mboundView18.
            val isViewOnly: Boolean = ViewDataBinding.safeUnbox(viewOnly)
            mDirtyFlags = if (isViewOnly) {
                mDirtyFlags or 0x40000L or 0x100000000L
            } else {
                mDirtyFlags or 0x20000L or 0x80000000L
            }
            box18Visibility = if (isViewOnly) View.VISIBLE else View.GONE
            box1Visibility = if (isViewOnly) View.GONE else View.VISIBLE
        }

        var isNotPickUp = false
        var viewModelIsPickUpValue: Boolean? = null
        var selectDateVisibility = 0
        var rdDeliveryChecked = false
        var multipleStoreVisibility = 0
        var viewModelIsPickUp: LiveData<Boolean>? = null
        var viewModelIsPickUpGet = false
        // 0x607 covers any of the three observed LiveData values, the view model or a full rebind.
        // Each LiveData is registered again on its slot, so onFieldChange hears later updates from
        // the current view model.
        if ((mDirtyFlags and 0x607L) != 0L) {
            if ((mDirtyFlags and 0x601L) != 0L) {
                val viewModelIsEnableSelectDate = if (viewModel != null) viewModel.isEnableSelectDate else null
                // Slot 0 matches case 0 of onFieldChange, which sets bit 0x1. Passing null removes
                // the observer when there is no view model.
                updateLiveDataRegistration(0, viewModelIsEnableSelectDate)
                val enableSelectDate: Boolean = ViewDataBinding.safeUnbox(
                    if (viewModelIsEnableSelectDate != null) viewModelIsEnableSelectDate.value else null
                )
                mDirtyFlags = mDirtyFlags or (if (enableSelectDate) 0x100000L else 0x80000L)
                selectDateVisibility = if (enableSelectDate) View.VISIBLE else View.GONE
            }
            if ((mDirtyFlags and 0x602L) != 0L) {
                viewModelIsPickUp = if (viewModel != null) viewModel.isPickUp else null
                updateLiveDataRegistration(1, viewModelIsPickUp)
                viewModelIsPickUpValue = if (viewModelIsPickUp != null) viewModelIsPickUp.value else null
                // A null view model or null value unboxes to false, which means delivery mode;
                // rdDelivery then shows as checked.
                viewModelIsPickUpGet = ViewDataBinding.safeUnbox(viewModelIsPickUpValue)
                isNotPickUp = !viewModelIsPickUpGet
                rdDeliveryChecked = ViewDataBinding.safeUnbox(isNotPickUp)
            }
            if ((mDirtyFlags and 0x604L) != 0L) {
                val viewModelIsMultipleStore = if (viewModel != null) viewModel.isMultipleStore else null
                updateLiveDataRegistration(2, viewModelIsMultipleStore)
                val isMultipleStore: Boolean = ViewDataBinding.safeUnbox(
                    if (viewModelIsMultipleStore != null) viewModelIsMultipleStore.value else null
                )
                mDirtyFlags = mDirtyFlags or (if (isMultipleStore) 0x1000000000L else 0x800000000L)
                multipleStoreVisibility = if (isMultipleStore) View.VISIBLE else View.GONE
            }
        }

        // Runs for pick-up items whose item or address changed, since the 0x418 step set 0x1000000
        // and 0x4000000. Example: only currentAdress changes (flags 0x10), so the 0x408 copies
        // were skipped, and these lines read the store name and address again for pickUpTitle and
        // pickUpAddress.
        if ((mDirtyFlags and 0x5000000L) != 0L) {
            if (item != null) {
                storePickUp = item.getStorePickUp()
            }
            if ((mDirtyFlags and 0x1000000L) != 0L && storePickUp != null) {
                storeName = storePickUp.name
            }
            if ((mDirtyFlags and 0x4000000L) != 0L && storePickUp != null) {
                storeAddress = storePickUp.address
            }
        }
        // For a non-pick-up item, bit 0x800000 or 0x2000000 forces a fresh full-address read;
        // otherwise the value from the 0x410 block, or null, is used.
        val currentAdressFullAddress: String? =
            if ((mDirtyFlags and 0x2800000L) != 0L && currentAdress != null) currentAdress.getFullAddress()
            else addressFullAddress
        var deliveryFeeSuccessText: String? = null
        // The success fee text is built only when the 0x408 step marked a non-pick-up item.
        if ((mDirtyFlags and 0x8000000L) != 0L) {
            deliveryFeeSuccessText =
                String.format(tvDeliveryFeesSuccess.getResources().getString(R.string.delivery_fee), formattedFee)
        }
        var estimatedDeliveryTime: String? = null
        // The two estimate texts use mboundView26 only to reach resources; which one is built
        // depends on the mode bits set in the 0x408 step.
        if ((mDirtyFlags and 0x8000000000L) != 0L) {
            estimatedDeliveryTime =
                String.format(mboundView26.getResources().getString(R.string.estimated_delivery_time), deliveryTime)
        }
        var estimatedReadyTime: String? = null
        if ((mDirtyFlags and 0x10000000000L) != 0L) {
            estimatedReadyTime =
                String.format(mboundView26.getResources().getString(R.string.estimated_ready_time), deliveryTime)
        }
        var box8Visibility = 0
        // 0x200800 means a store pick-up or delivery options exist. The current isPickUp value is
        // then read again, with a fallback to the value taken in the 0x602 block.
        if ((mDirtyFlags and 0x200800L) != 0L) {
            if (viewModel != null) {
                viewModelIsPickUp = viewModel.isPickUp
            }
            updateLiveDataRegistration(1, viewModelIsPickUp)
            viewModelIsPickUpGet = ViewDataBinding.safeUnbox(
                if (viewModelIsPickUp != null) viewModelIsPickUp.value else viewModelIsPickUpValue
            )
            if ((mDirtyFlags and 0x200000L) != 0L) {
                isNotPickUp = !viewModelIsPickUpGet
            }
        }

        var box12Visibility = 0
        // Box 12 is hidden when the item has no delivery options or the view model is in pick-up
        // mode. Box 8 shows only when a store pick-up exists and the view model's isPickUp is
        // true; a null store pick-up forces isNotPickUp to true, which hides it.
        if ((mDirtyFlags and 0x60aL) != 0L) {
            val hideBox12: Boolean = if (deliveryOptionsIsNull) true else viewModelIsPickUpGet
            if (storePickUpIsNull) {
                isNotPickUp = true
            }
            mDirtyFlags = mDirtyFlags or (if (hideBox12) 0x4000000000L else 0x2000000000L)
            mDirtyFlags = mDirtyFlags or (if (isNotPickUp) 0x4000L else 0x2000L)
            box12Visibility = if (hideBox12) View.GONE else View.VISIBLE
            box8Visibility = if (!isNotPickUp) View.VISIBLE else View.GONE
        }

        var pickUpTitle: String? = null
        var pickUpAddress: String? = null
        if ((mDirtyFlags and 0x418L) != 0L) {
            // A pick-up item shows the store's name and address; any other item shows the current
            // full address in both places.
            pickUpTitle = if (isPickUp) storeName else currentAdressFullAddress
            pickUpAddress = if (isPickUp) storeAddress else currentAdressFullAddress
        }
        var estimatedTime: String? = null
        // In pick-up mode the success fee line is replaced by the store_pickup text.
        if ((mDirtyFlags and 0x408L) != 0L) {
            if (isPickUp) {
                deliveryFeeSuccessText = tvDeliveryFeesSuccess.getResources().getString(R.string.store_pickup)
            }
            estimatedTime = if (isPickUp) estimatedReadyTime else estimatedDeliveryTime
        } else {
            deliveryFeeSuccessText = null
        }

        // Bit 0x400 is set only by the constructor and invalidateAll, so listeners are attached on
        // full rebinds only. The callbacks read mItem and the listener fields at click time, so
        // replacing those fields later needs no new listener.
        if ((mDirtyFlags and 0x400L) != 0L) {
            flScheduleDate.setOnClickListener(mCallback5)
            flScheduleTime.setOnClickListener(mCallback6)
            mboundView14.setOnClickListener(mCallback9)
            mboundView19.setOnClickListener(mCallback10)
            rbSchedule.setOnClickListener(mCallback4)
            rdDelivery.setOnClickListener(mCallback8)
            val deliveryCheckedListener: InverseBindingListener? = rdDeliveryandroidCheckedAttrChanged
            if (deliveryCheckedListener == null) {
                rdDelivery.setOnCheckedChangeListener(null)
            } else {
                // The lambda wraps the inverse listener, so any checked change of rdDelivery is
                // written back into viewModel.isPickUp.
                rdDelivery.setOnCheckedChangeListener { _, _ -> deliveryCheckedListener.onChange() }
            }
            rdSelfPickup.setOnClickListener(mCallback7)
            val selfPickupCheckedListener: InverseBindingListener? = rdSelfPickupandroidCheckedAttrChanged
            if (selfPickupCheckedListener == null) {
                rdSelfPickup.setOnCheckedChangeListener(null)
            } else {
                rdSelfPickup.setOnCheckedChangeListener { _, _ -> selfPickupCheckedListener.onChange() }
            }
        }
        if ((mDirtyFlags and 0x601L) != 0L) {
            flScheduleDate.setVisibility(selectDateVisibility)
        }
        if ((mDirtyFlags and 0x410L) != 0L) {
            ivLocation.setVisibility(addressVisibility)
            mboundView21.setVisibility(addressVisibility)
            TextViewBindingAdapter.setText(tvStoreAddress, currentAdressFullAddress)
        }
        if ((mDirtyFlags and 0x420L) != 0L) {
            mboundView1.setVisibility(box1Visibility)
            mboundView18.setVisibility(box18Visibility)
        }
        if ((mDirtyFlags and 0x408L) != 0L) {
            TextViewBindingAdapter.setText(mboundView10, storeName)
            TextViewBindingAdapter.setText(mboundView11, storeAddress)
            mboundView20.setVisibility(pickUpGoneVisibility)
            mboundView22.setVisibility(pickUpVisibility)
            mboundView24.setVisibility(pickUpVisibility)
            TextViewBindingAdapter.setText(mboundView26, estimatedTime)
            // The ASAP and schedule buttons take opposite checked states from isAsap. A disabled
            // ASAP option is also made non-clickable and dimmed to 0.5 alpha.
            CompoundButtonBindingAdapter.setChecked(rbAsap, isAsap)
            rbAsap.setEnabled(enableAsap)
            rbAsap.setOnClickListener(mCallback3)
            rbAsap.setClickable(enableAsap)
            CompoundButtonBindingAdapter.setChecked(rbSchedule, isSchedule)
            TextViewBindingAdapter.setText(tvDeliveryFees, deliveryFeeText)
            TextViewBindingAdapter.setText(tvDeliveryFeesSuccess, deliveryFeeSuccessText)
            TextViewBindingAdapter.setText(tvScheduleDate, dateToShow)
            TextViewBindingAdapter.setText(tvScheduleTime, deliveryTime)
            // View.setAlpha is available from API level 11 onward, hence the SDK check.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                rbAsap.setAlpha(rbAlphaAsap)
            }
        }
        if ((mDirtyFlags and 0x60aL) != 0L) {
            mboundView12.setVisibility(box12Visibility)
            mboundView8.setVisibility(box8Visibility)
        }
        if ((mDirtyFlags and 0x418L) != 0L) {
            TextViewBindingAdapter.setText(mboundView23, pickUpTitle)
            TextViewBindingAdapter.setText(mboundView24, pickUpAddress)
        }
        if ((mDirtyFlags and 0x604L) != 0L) {
            mboundView27.setVisibility(multipleStoreVisibility)
        }
        // 0x602 covers the isPickUp LiveData, the view model or a full rebind. rdDelivery gets the
        // negated pick-up value and rdSelfPickup gets the value itself, which mirrors the two
        // inverse listeners.
        if ((mDirtyFlags and 0x602L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(rdDelivery, rdDeliveryChecked)
            CompoundButtonBindingAdapter.setChecked(rdSelfPickup, viewModelIsPickUpGet)
        }
    }

    /**
     * Marks everything dirty with 0x400 (1024) and schedules a pass, which also attaches all click
     * and checked listeners again.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1024
        }
        requestRebind()
    }

    /**
     * True while any bit is pending, including bits such as 0x80 that change no view.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Maps numeric variable ids to setters: 28 viewModel, 3 currentAdress, 29 viewOnly, 16
     * onItemLogisticChanged, 9 item, 24 scheduleTimeClick, 10 itemClick. Any other id returns
     * false, and a value of the wrong type fails at the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var hasVariable = true
        if (28 == variableId) {
            setViewModel(variable as CheckOutViewModel?)
        } else if (3 == variableId) {
            setCurrentAdress(variable as Address?)
        } else if (29 == variableId) {
            setViewOnly(variable as Boolean?)
        } else if (16 == variableId) {
            setOnItemLogisticChanged(variable as OnItemClickListening?)
        } else if (9 == variableId) {
            setItem(variable as LogisticsItem?)
        } else {
            hasVariable = if (24 == variableId) {
                setScheduleTimeClick(variable as OnItemClickListening?)
                true
            } else if (10 != variableId) {
                false
            } else {
                setItemClick(variable as OnItemClickListening?)
                true
            }
        }
        return hasVariable
    }

    /**
     * Every setter follows the same order: store the field, OR its bit under the lock, notify the
     * id used in setVariable, then request a rebind. Bit 0x200 lies in both the 0x607 and 0x61a
     * masks, so a new view model registers all three LiveData observers again.
     */
    override fun setViewModel(viewModel: CheckOutViewModel?) {
        mViewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 512L }
        notifyPropertyChanged(28)
        super.requestRebind()
    }

    /**
     * Bit 0x10 feeds the 0x410 and 0x418 masks: the address icons, the address text and the
     * pick-up title.
     */
    override fun setCurrentAdress(currentAdress: Address?) {
        mCurrentAdress = currentAdress
        synchronized(this) { mDirtyFlags = mDirtyFlags or 16L }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    /**
     * Bit 0x20 feeds only the 0x420 mask, which toggles mboundView1 and mboundView18.
     */
    override fun setViewOnly(viewOnly: Boolean?) {
        mViewOnly = viewOnly
        synchronized(this) { mDirtyFlags = mDirtyFlags or 32L }
        notifyPropertyChanged(29)
        super.requestRebind()
    }

    /**
     * Bit 0x80 appears in no mask of executeBindings. The callbacks read mOnItemLogisticChanged
     * when a click happens, so a new listener takes effect without any view update.
     */
    override fun setOnItemLogisticChanged(onItemLogisticChanged: OnItemClickListening?) {
        mOnItemLogisticChanged = onItemLogisticChanged
        synchronized(this) { mDirtyFlags = mDirtyFlags or 128L }
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    /**
     * Bit 0x8 reaches most derived values through the 0x408, 0x418 and 0x60a masks.
     */
    override fun setItem(item: LogisticsItem?) {
        mItem = item
        synchronized(this) { mDirtyFlags = mDirtyFlags or 8L }
        notifyPropertyChanged(9)
        super.requestRebind()
    }

    /**
     * Bit 0x40 also appears in no mask; callback ids 2, 3 and 4 read this field at click time.
     */
    override fun setScheduleTimeClick(scheduleTimeClick: OnItemClickListening?) {
        mScheduleTimeClick = scheduleTimeClick
        synchronized(this) { mDirtyFlags = mDirtyFlags or 64L }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    /**
     * Bit 0x100 appears in no mask either; callback ids 7 and 8 read this field at click time.
     */
    override fun setItemClick(itemClick: OnItemClickListening?) {
        mItemClick = itemClick
        synchronized(this) { mDirtyFlags = mDirtyFlags or 256L }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 isEnableSelectDate, 1
     * isPickUp, 2 isMultipleStore. Returning true tells the base class that a rebind is needed;
     * unknown slots return false.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelIsEnableSelectDate(observable as MutableLiveData<*>?, fieldId)
            1 -> return onChangeViewModelIsPickUp(observable as MutableLiveData<*>?, fieldId)
            2 -> return onChangeViewModelIsMultipleStore(observable as MediatorLiveData<*>?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelIsEnableSelectDate(viewModelIsEnableSelectDate: MutableLiveData<*>?, fieldId: Int): Boolean {
        // Only fieldId 0, a change of the whole value, counts. It sets bit 0x1, which the 0x601
        // mask picks up.
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsPickUp(viewModelIsPickUp: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            // Bit 0x2 feeds the 0x602 radio states and the 0x60a box visibilities.
            synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsMultipleStore(viewModelIsMultipleStore: MediatorLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            // Bit 0x4 feeds only the 0x604 mask, which toggles mboundView27.
            synchronized(this) { mDirtyFlags = mDirtyFlags or 4L }
            return true
        }
        return false
    }

    /**
     * Dispatches a click by the source id its OnClickListener received in the constructor. Each
     * case reads the current field at click time and does nothing when that field is null.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        when (sourceId) {
            1 -> {
                val item = mItem
                if (item != null) {
                    // Only the item is changed here; no dirty bit is set, so the views change only
                    // when something else triggers a rebind.
                    item.isASAP = true
                    return
                }
                return
            }
            2 -> {
                val onItemClickListening: OnItemClickListening? = mScheduleTimeClick
                if (onItemClickListening != null) {
                    // rbSchedule (id 2) and flScheduleTime (id 4) both pass 1, while
                    // flScheduleDate (id 3) passes 0.
                    onItemClickListening.onItemClicked(1)
                    return
                }
                return
            }
            3 -> {
                val onItemClickListening2: OnItemClickListening? = mScheduleTimeClick
                if (onItemClickListening2 != null) {
                    onItemClickListening2.onItemClicked(0)
                    return
                }
                return
            }
            4 -> {
                val onItemClickListening4: OnItemClickListening? = mScheduleTimeClick
                if (onItemClickListening4 != null) {
                    onItemClickListening4.onItemClicked(1)
                    return
                }
                return
            }
            5 -> {
                val onItemClickListening5: OnItemClickListening? = mOnItemLogisticChanged
                if (onItemClickListening5 != null) {
                    // rdSelfPickup (id 5) reports 0 and rdDelivery (id 6) reports 1 to
                    // mOnItemLogisticChanged.
                    onItemClickListening5.onItemClicked(0)
                    return
                }
                return
            }
            6 -> {
                val onItemClickListening6: OnItemClickListening? = mOnItemLogisticChanged
                if (onItemClickListening6 != null) {
                    onItemClickListening6.onItemClicked(1)
                    return
                }
                return
            }
            7 -> {
                val item = mItem
                val itemClick: OnItemClickListening? = mItemClick
                if (itemClick != null) {
                    // The current item, which may be null, is passed to the click listener; ids 7
                    // and 8 behave the same way.
                    itemClick.onItemClicked(item)
                    return
                }
                return
            }
            8 -> {
                val item2 = mItem
                val itemClick2: OnItemClickListening? = mItemClick
                if (itemClick2 != null) {
                    itemClick2.onItemClicked(item2)
                    return
                }
                return
            }
            else -> return
        }
    }

    /**
     * Lists views that have ids but no bound expression, with their slots in the bindings array,
     * so that mapBindings can place them for the superclass constructor.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.iv_oder_address_change, 29)
            sViewsWithIds.put(R.id.tv_order_logistics_type, 28)
        }
    }

    /**
     * Walks the inflated tree once and collects 30 views into an array indexed by slot.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 30, null, sViewsWithIds)
    )

    /**
     * The superclass receives the count of 3 observed LiveData slots and the views that have ids;
     * the remaining bound views are kept as mboundView fields. The tag of each bound view is
     * cleared once it has been mapped.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(bindingComponent, root, 3, bindings[4] as FrameLayout, bindings[6] as FrameLayout, bindings[15] as ImageView, bindings[29] as ImageView, bindings[2] as RadioButton, bindings[3] as RadioButton, bindings[13] as RadioButton, bindings[9] as RadioButton, bindings[17] as TextView, bindings[25] as TextView, bindings[28] as TextView, bindings[5] as TextView, bindings[7] as TextView, bindings[16] as TextView) {
        flScheduleDate.setTag(null)
        flScheduleTime.setTag(null)
        ivLocation.setTag(null)
        val cardView = bindings[0] as CardView
        mboundView0 = cardView
        mboundView0.setTag(null)
        val linearLayout = bindings[1] as LinearLayout
        mboundView1 = linearLayout
        mboundView1.setTag(null)
        val textView = bindings[10] as TextView
        mboundView10 = textView
        mboundView10.setTag(null)
        val textView2 = bindings[11] as TextView
        mboundView11 = textView2
        mboundView11.setTag(null)
        val linearLayout2 = bindings[12] as LinearLayout
        mboundView12 = linearLayout2
        mboundView12.setTag(null)
        val linearLayout3 = bindings[14] as LinearLayout
        mboundView14 = linearLayout3
        mboundView14.setTag(null)
        val linearLayout4 = bindings[18] as LinearLayout
        mboundView18 = linearLayout4
        mboundView18.setTag(null)
        val constraintLayout = bindings[19] as ConstraintLayout
        mboundView19 = constraintLayout
        mboundView19.setTag(null)
        val frameLayout = bindings[20] as FrameLayout
        mboundView20 = frameLayout
        mboundView20.setTag(null)
        val imageView = bindings[21] as ImageView
        mboundView21 = imageView
        mboundView21.setTag(null)
        val frameLayout2 = bindings[22] as FrameLayout
        mboundView22 = frameLayout2
        mboundView22.setTag(null)
        val textView3 = bindings[23] as TextView
        mboundView23 = textView3
        mboundView23.setTag(null)
        val textView4 = bindings[24] as TextView
        mboundView24 = textView4
        mboundView24.setTag(null)
        val textView5 = bindings[26] as TextView
        mboundView26 = textView5
        mboundView26.setTag(null)
        val textView6 = bindings[27] as TextView
        mboundView27 = textView6
        mboundView27.setTag(null)
        val linearLayout5 = bindings[8] as LinearLayout
        mboundView8 = linearLayout5
        mboundView8.setTag(null)
        rbAsap.setTag(null)
        rbSchedule.setTag(null)
        rdDelivery.setTag(null)
        rdSelfPickup.setTag(null)
        tvDeliveryFees.setTag(null)
        tvDeliveryFeesSuccess.setTag(null)
        tvScheduleDate.setTag(null)
        tvScheduleTime.setTag(null)
        tvStoreAddress.setTag(null)
        // Stores this binding on the root under R.id.dataBinding, so it can be found again from
        // the root view.
        root.setTag(R.id.dataBinding, this)
        // Source ids 1 to 8 given here are the cases handled in _internalCallbackOnClick.
        mCallback6 = OnClickListener(this, 4)
        mCallback9 = OnClickListener(this, 7)
        mCallback5 = OnClickListener(this, 3)
        mCallback8 = OnClickListener(this, 6)
        mCallback4 = OnClickListener(this, 2)
        mCallback10 = OnClickListener(this, 8)
        mCallback7 = OnClickListener(this, 5)
        mCallback3 = OnClickListener(this, 1)
        // Starts with a full 0x400 pass, which attaches all listeners and fills every view once.
        synchronized(this) { mDirtyFlags = 1024 }
        requestRebind()
    }
}
