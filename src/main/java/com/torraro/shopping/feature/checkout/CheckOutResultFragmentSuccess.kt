/*
 * Shows the confirmation screen after a successful checkout, reading the cart lines, prices and
 * fees from a CheckOutViewModel shared across the checkout_flow navigation graph. onViewCreated
 * binds the back press and submit button to gotoHomeScreen and sets the order title from the
 * navigation args. onActivityCreated then fills the cart list and price rows, and switches some
 * texts when AppSingleton holds a group-order invitation. gotoHomeScreen clears that invitation
 * state before leaving, so the next flow starts without it.
 */
package com.torraro.shopping.feature.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import com.torraro.delivery.R
import com.torraro.shopping.core.base.BaseFragment
import com.torraro.shopping.core.data.observe
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.data.source.local.entity.Product
import com.torraro.shopping.core.util.StringUtils
import com.torraro.shopping.core.widget.LoadingButton
import com.torraro.shopping.feature.checkout.adapter.CartConfirmAdapter
import java.text.SimpleDateFormat
import java.util.Date

class CheckOutResultFragmentSuccess : BaseFragment() {

    /**
     * Read lazily by the viewModel delegate, so it must be assigned before viewModel is first
     * accessed, or access throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var groupOrderId: String? = null
    private val args: CheckOutResultFragmentSuccessArgs by navArgs()

    /**
     * Scoped to the checkout_flow graph, so this screen sees the same instance and values as the
     * other checkout screens in that graph.
     */
    private val viewModel: CheckOutViewModel by navGraphViewModels(R.id.checkout_flow) { viewModelFactory }

    /**
     * Built on first use in onActivityCreated; curUserAddress is passed as its value at that
     * moment, so later address changes don't reach the adapter.
     */
    private val adapterConfirm: CartConfirmAdapter by lazy {
        CartConfirmAdapter(null, null, null, null, true, viewModel.curUserAddress.value, checkOutViewModel = viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_order_result_success, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle so the callback goes away with the view; back press goes home
        // instead of returning into checkout.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            gotoHomeScreen()
        }

        requireView().findViewById<LoadingButton>(R.id.btn_order_result_submit).setOnClickListener {
            if (isMultiClicked()) {
                return@setOnClickListener
            }
            // Unlike a back press, the submit button also sets this flag before leaving.
            AppSingleton.isOpenOrderHistory = true
            gotoHomeScreen()
        }


        val postAnswerResponse = args.postAnswerResponse
        groupOrderId = args.groupOrderId
        // A group order is recognised only by a non-null groupOrderId argument.
        val isGroupOrder = groupOrderId != null

        try {
            requireView().findViewById<TextView>(R.id.tv_order_detail).text =
                    when (isGroupOrder) {
                        true -> resources.getString(R.string.order_details_group_oder)
                        else -> resources.getString(R.string.order_details)
                    }

            requireView().findViewById<TextView>(R.id.tv_restaurant_name).visibility =
                    when (isGroupOrder) {
                        true -> View.VISIBLE
                        else -> View.GONE
                    }

            if (isGroupOrder) {
                // Exits onViewCreated early when no Product is in the cart; the cast below depends
                // on this check.
                viewModel.items.value?.firstOrNull { it is Product } ?: return
                requireView().findViewById<TextView>(R.id.tv_restaurant_name).text =
                        (viewModel.items.value?.firstOrNull { it is Product } as Product).storeName
            }

        } catch (e: Exception) {
            // Errors are only logged, and views keep whatever was set before the failure.
            e.printStackTrace()
        }
    }

    /**
     * A null price counts as 0.0; with frontCurrencySymbol the text is currency then amount with
     * no space, otherwise amount, a space, then currency.
     */
    fun setupPrice(tvPrice: TextView?, price: Double?) {
        if (tvPrice == null) return
        val newPrice =
                if (AppSingleton.frontCurrencySymbol) viewModel.currency + StringUtils.convertPriceFromDouble(price
                        ?: 0.0) else StringUtils.convertPriceFromDouble(price
                        ?: 0.0) + " " + viewModel.currency
        tvPrice.text = newPrice
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Empties the menu; setHasOptionsMenu in onCreate makes this callback run, so no option
        // items show on this screen.
        menu.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.rc_product_cart).adapter = adapterConfirm
        observe(viewModel.items) { cartProducts ->
            if (cartProducts != null) {
                // Items of view type 106 are left out of the confirmation list
                adapterConfirm.updateData(cartProducts.filter { it.getType() != 106 })
            }
        }


        // With an invitation, a second observer joins the first; both stay registered and each
        // calls updateData on every change, one without type-106 items and one with the full list.
        AppSingleton.groupOrderIdInvitation?.let {
            observe(viewModel.items) { cartProducts ->
                if (cartProducts != null) {
                    adapterConfirm.updateData(cartProducts)
                }
            }

            requireView().findViewById<TextView>(R.id.tv_order_status).text = resources.getText(R.string.your_order_has_been_added)

            AppSingleton.invitationTime?.let { invitationTime ->
                requireView().findViewById<TextView>(R.id.tv_group_order_delivery_time).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_group_order_delivery_time).text =
                        String.format(resources.getString(
                                R.string.scheduled_for, try {
                            // Parses the stored time and shows it as abbreviated month, day, year,
                            // "at" and 12-hour time with AM/PM, in the default locale; if parsing
                            // fails the raw string is shown.
                            val inputDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            val d: Date = inputDateFormat.parse(invitationTime)
                            val outputDateFormat = SimpleDateFormat("MMM dd, yyyy 'at' hh:mm a")
                            val formattedDate: String = outputDateFormat.format(d)
                            formattedDate
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            invitationTime
                        }
                        ))

                // The my-items label appears only when an invitation time is set.
                requireView().findViewById<TextView>(R.id.tv_my_items).visibility = View.VISIBLE
            }

            // Replaces the title set in onViewCreated with one naming the invitation.
            AppSingleton.invitationName?.let { invitationName ->
                requireView().findViewById<TextView>(R.id.tv_order_detail).text =
                        String.format(resources.getString(R.string.order_details_name_s_group_order, invitationName))
            }


        }

        viewModel.apply {
            discountAmount.observe(viewLifecycleOwner, { discountAmount ->
                setupPrice(requireView().findViewById(R.id.tv_discount), discountAmount)

                // The discount group is shown only for an amount above zero.
                CartDetailFragment.enableDiscount(requireView().findViewById(R.id.group_discount),
                        discountAmount > 0.0)
            })

            // Read once through value rather than observed, so later changes to the product cost
            // don't update this row.
            setupPrice(requireView().findViewById(R.id.tv_order_product_cost),
                    productCostAfterDiscount.value)

            requireView().findViewById<TextView?>(R.id.tv_delivery_fees)?.apply {
                val newPrice = viewModel.formattedFee.value ?: ""
                // Missing logistics counts as delivery; for pickup the whole fee group is hidden,
                // and a null fee gives empty text.
                val checkPickup = viewModel.curLogistics.value?.isPickUp ?: false
                requireView().findViewById<Group>(R.id.group_delivery_fee).visibility = if(checkPickup) View.GONE else View.VISIBLE
                text = newPrice
            }

            requireView().findViewById<TextView>(R.id.tv_price_with_tax).apply {
                CartDetailFragment.setupPriceWithTax(this, productCostAfterDiscount.value
                    , viewModel
                    )
            }

            // Runs before orderCost is read below, so the total shown is the value after this
            // call.
            updateOrderCost()

            setupPrice(requireView().findViewById(R.id.tv_total_amount),
                    viewModel.orderCost.value)
        }
    }


    private fun gotoHomeScreen() {
        // Invitation fields are reset only when an invitation id exists, and the invitation cart
        // becomes a new empty list.
        if (AppSingleton.groupOrderIdInvitation != null) {
            AppSingleton.groupOrderIdInvitation = null
            AppSingleton.invitationTime = null
            AppSingleton.invitationName = null
            AppSingleton.cartOrderInvitation = ArrayList()
        }
        // Pops back to home and keeps it; when homeFragment isn't on the back stack, the pop
        // returns false and the activity is finished instead.
        if (!findNavController().popBackStack(R.id.homeFragment, false)) {
            activity?.apply {
                finish()
            }
        }
    }
}
