/*
 * Shows the checkout cart, fills the shared CheckOutViewModel from navigation arguments, and turns
 * that view model's events into prices, dialogs and navigation. refreshCartList runs on resume, on
 * group order events and after a group order is started or deleted. It passes the argument
 * products to updateCartList, which publishes them to _items. The items observer then feeds the
 * adapter or leaves the screen. Adapter callbacks take one of three paths: buy-it-now, a group
 * order invitation whose local list lives in AppSingleton.cartOrderInvitation and is broadcast
 * over EventBus, or the regular cart handled by the view model.
 */
package com.torraro.shopping.feature.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import com.torraro.delivery.R
import com.torraro.shopping.core.EventObserver
import com.torraro.shopping.core.base.BaseFragment
import com.torraro.shopping.core.data.DataRepository
import com.torraro.shopping.core.data.invisible
import com.torraro.shopping.core.data.observe
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.data.source.local.entity.LogisticsItem
import com.torraro.shopping.core.data.source.local.entity.Product
import com.torraro.shopping.core.event.CartListDataUpdateLocalEvent
import com.torraro.shopping.core.event.GroupOrderUpdate
import com.torraro.shopping.core.util.StringUtils
import com.torraro.shopping.core.widget.BaseDialog
import com.torraro.shopping.core.widget.ItemChangeAble
import com.torraro.shopping.core.widget.LoadingButton
import com.torraro.shopping.databinding.FragmentCartDetailBinding
import com.torraro.shopping.feature.checkout.adapter.CartDetailAdapter
import com.torraro.shopping.feature.home.MainActivity
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class CartDetailFragment : BaseFragment() {

    /**
     * Every observer and view lookup is wired here, after onCreateView has inflated the binding,
     * so requireView() and binding are both available.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The new group order id goes both to this fragment and to AppSingleton, and the list is
        // then rebuilt for it.
        viewModel.startGroupOrderSuccess.observe(viewLifecycleOwner, EventObserver {
            groupOrderId = it.groupOrderId
            AppSingleton.groupOrderId = groupOrderId
            refreshCartList()
        })
        viewModel.deleteGroupOderSuccess.observe(viewLifecycleOwner, EventObserver {
            groupOrderId = null
            refreshCartList()
            AppSingleton.groupOrderId = null
        })
        // Only logged-in users are handled. A blank groupId in the status keeps the current
        // groupOrderId. The estimate flag is cleared before the call, so later status events do
        // not request the estimate again.
        viewModel.cartListStatus.observe(viewLifecycleOwner, EventObserver { it ->
            if (AppSingleton.isLogged()) {
                if (!it.groupId.isNullOrBlank()) {
                    groupOrderId = it.groupId
                }
                Timber.d("ESTIMATEDLIST ===>   ${AppSingleton.isCallEsimatedList}")
                if (AppSingleton.isCallEsimatedList) {
                    AppSingleton.isCallEsimatedList = false
                    viewModel.getEstimatedList(null, groupOrderId)
                }
            }
        })

        // Once invitee products are added, the local invitation cart is emptied and the empty list
        // is broadcast. This also ends invitation mode, because isGroupOderInvitation needs a
        // non-empty list. The app then moves to the success result with the invitation's group id.
        viewModel.addInviteeProductsStatus.observe(viewLifecycleOwner, EventObserver {
            AppSingleton.cartOrderInvitation = arrayListOf()
            EventBus.getDefault()
                .post(CartListDataUpdateLocalEvent(AppSingleton.cartOrderInvitation))

            findNavController().navigate(
                R.id.action_cartDetailFragment_to_checkOutResultFragmentSuccess,
                bundleOf(
                    "postAnswerResponse" to null,
                    "groupOrderId" to AppSingleton.groupOrderIdInvitation
                )
            )
        })

        // The discount row is visible only for a positive amount; 0.0 hides it.
        viewModel.discountAmount.observe(viewLifecycleOwner) {
            this.setupPrice(view?.findViewById(R.id.tv_discount), it)
            enableDiscount(requireView().findViewById(R.id.group_discount), it > 0)
        }

        viewModel.errEvent.observe(viewLifecycleOwner, EventObserver {
            BaseDialog(
                "Đơn hàng trống",
                "Xin vui lòng chọn đơn hàng!",
                "Đồng ý",
                false,
                onEventMessage = {
                    it?.dismiss()
                }
            ).show(childFragmentManager, "CART_NULL")
        })

        // The pair holds the row position and an optional message. The row is redrawn even when a
        // message is shown, so the quantity field shows the view model's value again.
        viewModel.itemModified.observe(viewLifecycleOwner, EventObserver { pair ->
            pair.second?.let { showWhiteDialog(it) }
            adapter.notifyItemChanged(pair.first)
        })

        viewModel.errEventMessages.observe(viewLifecycleOwner, EventObserver {
            showWhiteDialog(it)
        })

        // loading and loadingModify both drive the same progress dialog.
        viewModel.loading.observe(viewLifecycleOwner, EventObserver { showLoading ->
            if (showLoading) showProgressDialog() else hideProgressDialog()
        })
        viewModel.loadingModify.observe(viewLifecycleOwner, EventObserver { isLoading ->
            if (isLoading) showProgressDialog()
            else hideProgressDialog()
        })

        // The fragment's current groupOrderId is passed, and it is null for a personal cart.
        // Navigation errors are printed and otherwise ignored.
        viewModel.nextToConfirmScreen.observe(viewLifecycleOwner, EventObserver {
            try {
                hideProgressDialog()

                findNavController().navigate(
                    R.id.action_cartDetailFragment_to_cartConfirmFragment, bundleOf(
                        "GroupOrderId" to groupOrderId
                    )
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        })

        // A list made only of non-Product entries, such as a lone pack header, counts as empty and
        // also leaves the screen.
        observe(viewModel.items) { list ->
            if (list.isNullOrEmpty()) {
                navigateBackIfCartDetail()
            } else {
                if (list.any { it is Product }) {
                    adapter.updateData(list)
                    if (list[0] is Product) {
                        val storeId = (list[0] as Product).storeId
                    }
                } else {
                    navigateBackIfCartDetail()
                }
            }
        }
        // Both this and the productCostAfterDiscount observer below write the same TextView, so
        // whichever emits last sets the shown price.
        observe(viewModel.productCost) {
            setupPrice(view?.findViewById(R.id.tv_order_product_cost), it)

        }

        val list = requireView().findViewById<RecyclerView>(R.id.rc_product_cart)
        list.adapter = adapter

        // In invitation mode the local invitation cart goes to the group order from the arguments.
        // Otherwise an estimate is requested for groupOrderId.
        requireView().findViewById<LoadingButton>(R.id.btn_cart_submit).setOnClickListener {
            if (isMultiClicked()) return@setOnClickListener
            hideKeyboard()

            if (isGroupOderInvitation()) {
                args.groupOrderId?.apply {
                    viewModel.addInviteeProducts(this, AppSingleton.cartOrderInvitation)
                }

            } else {
                viewModel.getEstimatedList(null, groupOrderId)
            }
        }
        requireView().findViewById<LoadingButton>(R.id.btn_cart_submit)
            .text = getString(R.string.string_checkout_btn_goto_confirm_order)

        viewModel.productCostAfterDiscount.observe(viewLifecycleOwner) {
            setupPrice(view?.findViewById(R.id.tv_order_product_cost), it)
        }

        binding.setLoading(viewModel.loading)
        binding.executePendingBindings()

        if (args.buyItNow) {
            (activity as? MainActivity)?.supportActionBar?.title =
                getString(R.string.string_buy_it_now_cart_label)
        }
        (activity as? MainActivity)?.findViewById<AppCompatImageView>(R.id.toolbar_logo)
            ?.let { it.invisible() }

        // The returned Unregistrar is kept so onDestroyView can remove the listener along with the
        // view.
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(
            requireActivity(),
            object : KeyboardVisibilityEventListener { override fun onVisibilityChanged(isOpen: Boolean) {
                view?.findViewById<LoadingButton>(R.id.btn_cart_submit)?.apply {
                    // The submit button is hidden while the soft keyboard is open, and always for guests.
                    visibility = if (isOpen || !AppSingleton.isLogged()) View.GONE else View.VISIBLE
                }
            } })
        // The button is made visible first. The guest branch below hides it again and the keyboard
        // listener may hide it later.
        requireView().findViewById<LoadingButton>(R.id.btn_cart_submit).visibility = View.VISIBLE
        if (isGroupOderInvitation()) {
            requireView().findViewById<LoadingButton>(R.id.btn_cart_submit)
                .text = resources.getString(R.string.add_items_to_group_order)
        }

        if (!AppSingleton.isLogged()) {
            // Guests only get the login and sign-up buttons
            requireView().findViewById<LoadingButton>(R.id.btn_cart_submit).visibility = View.GONE
            requireView().findViewById<View>(R.id.ll_guest).visibility = View.VISIBLE

            // The same listener class serves both buttons: 0 is passed for login and 1 for
            // sign-up.
            requireView().findViewById<LoadingButton>(R.id.btn_login)
                .setOnClickListener(CartDetailLoginClickListener(0, this))
            requireView().findViewById<LoadingButton>(R.id.btn_signup)
                .setOnClickListener(CartDetailLoginClickListener(1, this))
        }

    }

    /**
     * The view model is scoped to the checkout_flow navigation graph, so other screens in that
     * graph get the same instance. viewModelFactory must be set before the first access.
     */
    val viewModel by navGraphViewModels<CheckOutViewModel>(R.id.checkout_flow) {
        viewModelFactory
    }
    val args: CartDetailFragmentArgs by navArgs()
    /**
     * The adapter is built lazily on first use, when it is attached to the RecyclerView in
     * onActivityCreated.
     */
    private val adapter: CartDetailAdapter by lazy {
        CartDetailAdapter(onRemoved = {
            if (it != null) {

                // Removing an item in buy-it-now mode abandons the purchase and goes back. For
                // guests the stored guest cart and sale conditions are also emptied.
                if (viewModel.buyNow) {
                    try {
                        if (!AppSingleton.isLogged()) {
                            AppSingleton.cartOfGuest = arrayListOf()
                            AppSingleton.saleConditions = emptyArray()
                        }
                        findNavController().popBackStack()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                } else if (isGroupOderInvitation()) {
                    // The item is removed from both the view model's local list and the
                    // AppSingleton invitation list, then the invitation list is broadcast.
                    viewModel.removeCartItemLocal(it)

                    AppSingleton.cartOrderInvitation.remove(it)
                    EventBus.getDefault().post(
                        CartListDataUpdateLocalEvent(
                            AppSingleton.cartOrderInvitation
                        )
                    )
                } else {
                    // Removing the last product of a group order deletes the whole group order
                    val isRemoveAllGroup = (viewModel.items.value?.filterIsInstance<Product>()?.size == 1)
                    // groupOrderId is copied into a local value so the null check also covers the
                    // deleteGroupOrder call.
                    val groupId = groupOrderId
                    if (isRemoveAllGroup && groupId != null) {
                        viewModel.deleteGroupOrder(groupId)
                    } else {
                        viewModel.removeCartItem(it)
                    }
                }
            }

        }, onModify = { position: Int, product: Product?, qty: Double ->
            if (qty <= 0) {
                adapter.notifyItemChanged(position)
                showWhiteDialog(getString(R.string.string_checkout_qty_request))
                return@CartDetailAdapter
            }
            hideKeyboard()
            if (!args.buyItNow) {
                // Invitation edits stay local. The product is removed, given the new quantity and
                // appended again, so it moves to the end of the invitation list. The removal runs
                // before qty changes, so it looks up the product as it was.
                if (isGroupOderInvitation()) {
                    viewModel.modifyProductDataLocal(product, position, qty)

                    if (product != null) {

                        AppSingleton.cartOrderInvitation.remove(product)
                        product.qty = qty
                        AppSingleton.cartOrderInvitation.add(product)
                    }
                    val listData =
                        CartListDataUpdateLocalEvent(
                            AppSingleton.cartOrderInvitation
                        )
                    EventBus.getDefault().post(listData)

                } else {
                    // Regular cart edits go through the view model with the row position.
                    viewModel.modifyProductData(product, qty, position)
                }
            } else {
                viewModel.modifyProductDataByItNow(product, position, qty)
            }
        }, onClickDetail = { product ->
            if (product != null) {
                try {
                    with(product) {
                        findNavController().navigate(
                            R.id.action_cartDetailFragment_to_productDetailFragment2,
                            bundleOf(
                                "name" to name,
                                "id" to productId.toString(),
                                "groupOrderId" to null,
                                "storeId" to storeId
                            )
                        )
                    }

                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }
        })
    }
    /**
     * groupOrderId is null for a personal cart. It is set by a started group order or a cart
     * status with a group id, and cleared by deletion.
     */
    private var groupOrderId: String? = null
    private var keyboardUnregistrar: Unregistrar? = null
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var binding: FragmentCartDetailBinding

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun groupOrderUpdate(event: GroupOrderUpdate) {
        // Behind another screen the cart refreshes when it is back (onResume): a second fetch
        // here could answer after the new estimate and take the confirmation's rows away.
        if (isResumed) refreshCartList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The options menu is enabled only so onPrepareOptionsMenu can clear whatever the activity
        // added.
        setHasOptionsMenu(true)
        // The fragment is registered from onCreate until onDestroy, so group order updates arrive
        // even while its view is gone; they are acted on only while the cart is in front.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_cart_detail,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        // The keyboard listener is removed before the view goes away, because its callback looks
        // up the submit button in the view.
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = null
        super.onDestroyView()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.clear()
    }

    override fun onResume() {
        super.onResume()
        // The cart is rebuilt every time the screen comes back to the front.
        refreshCartList()
    }

    /**
     * Before the login flow opens, the guest cart, the buy-now flag and any sale conditions from
     * the arguments are saved in AppSingleton. Existing sale conditions are kept when the argument
     * is null.
     */
    fun gotoLogin(isRegister: Boolean, isLoginOnly: Boolean) {

        AppSingleton.cartOfGuest = viewModel.items.value as ArrayList<ItemChangeAble>
        AppSingleton.isBuyNow = args.buyItNow
        args.saleCondition?.let {
            AppSingleton.saleConditions = it
        }

        findNavController().navigate(
            R.id.loginAction,
            bundleOf(
                "isLoginAsGuest" to false,
                "isRegister" to isRegister,
                "isLoginOnly" to isLoginOnly
            )
        )
    }

    private fun navigateBackIfCartDetail() {
        // Leaves the cart screen once it has no products left
        findNavController().currentDestination?.let {
            if (it.id == R.id.cartDetailFragment) {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * A null price is shown as 0. The currency goes before the formatted amount when
     * frontCurrencySymbol is set. Otherwise it follows after a space: with currency "VND", the
     * result is either "VND" plus the amount or the amount plus " VND".
     */
    private fun setupPrice(textView: TextView?, price: Double?) {
        textView?.text = if (AppSingleton.frontCurrencySymbol) {
            viewModel.currency.plus(
                StringUtils.convertPriceFromDouble(
                    price ?: 0.0
                )
            )
        } else {
            StringUtils.convertPriceFromDouble(price ?: 0.0)
                .plus(" ")
                .plus(viewModel.currency)
        }
    }

    /**
     * Nothing is rebuilt without cartListData in the arguments. Buy-it-now products are first
     * reduced to their selected prices and checked options.
     */
    fun refreshCartList() {
        args.saleCondition?.let {
            viewModel._saleCondition.value = it.toList()
        }
        args.cartListData?.let {
            viewModel.apply {
                val cartListData = if (args.buyItNow)
                    it.toList().map { getProductFilterSelectedItem(it) }
                else
                    it.toList()
                updateCartList(cartListData, args.buyItNow, isGroupOderInvitation())
            }
        }
    }

    /**
     * Products with qty 0.0 are dropped. The currency comes from the first kept product, falling
     * back to "VND", and stays unchanged when nothing is kept. A buy-it-now list gets a PackHeader
     * at index 0 with the first product's store name, or "". Only a regular cart fetches from the
     * server. updateProductCost runs last, so it sees the final items.
     */
    private fun updateCartList(
        products: List<Product>,
        isBuyNow: Boolean = false,
        isGroupOderInvitation: Boolean = false
    ) {
        viewModel.apply {
            buyNow = isBuyNow
            _items.value = ArrayList<Product>().also {
                for (product in products) {
                    if (product.qty != 0.0) {
                        it.add(product)
                    }
                }
                if (it.isNotEmpty()) {
                    currency = it[0].productCurrency ?: "VND"
                }
            }

            if (isBuyNow)
                _items.value = _items.value?.toMutableList()?.apply {
                    val name = this.filterIsInstance<Product>().firstOrNull()?.storeName ?: ""
                    add(0, LogisticsItem.PackHeader(name, null))
                }

            if (!isBuyNow && !isGroupOderInvitation) getCartList()

            updateProductCost()
        }
    }

    /**
     * Invitation mode needs both a group id argument and a non-empty local invitation list.
     */
    fun isGroupOderInvitation(): Boolean {
        return if (args.groupOrderId != null && AppSingleton.cartOrderInvitation.isNotEmpty()) true else false
    }

    companion object {
        /**
         * A copy is returned, and the option entries are copied before filtering, so the argument
         * product's lists are not reassigned. For example, an option with details A checked and B
         * unchecked keeps only A, and an option with nothing checked is dropped.
         */
        fun getProductFilterSelectedItem(product: Product): Product {
            return product.copy().apply {
                priceList = product.priceList?.filter { it.isSelected }?.toMutableList()
                optionList = product.optionList?.map { it.copy() }?.toMutableList()
                optionList = optionList?.filter {
                    it.listOptionDetail.any { it.isChecked }
                }?.toMutableList()
                optionList?.forEach {
                    it.listOptionDetail =
                        it.listOptionDetail.filter { it.isChecked }.toMutableList()
                }
            }
        }

        fun enableDiscount(view: View, enable: Boolean) {
            view.visibility = if (enable) View.VISIBLE else View.GONE
        }

        /**
         * Adds the view model's tax (null counts as 0) before formatting, so a price of 100 with
         * tax 10 shows 110. The currency is placed the same way as in setupPrice.
         */
        @JvmStatic
        fun setupPriceWithTax(tv: TextView?, price: Double?, viewModel: CheckOutViewModel) {
            tv?.text = if (AppSingleton.frontCurrencySymbol) {
                viewModel.currency.plus(
                    StringUtils.convertPriceFromDouble(
                        (price ?: 0.0) + (viewModel.tax.value
                            ?: 0.0)
                    )
                )
            } else {
                StringUtils.convertPriceFromDouble(
                    (price ?: 0.0) + (viewModel.tax.value ?: 0.0)
                )
                    .plus(" ")
                    .plus(viewModel.currency)
            }
        }

    }
}
