/*
 * Shows one store product and lets the user add it to the cart or buy it at once. It requests the
 * detail in onCreate, then draws each emitted result into the banners, prices, size list, topping
 * groups, working time, closed notice and buttons. The size and topping adapters change selection
 * flags on the product's own priceList and optionList, and every change ends in updateTotalPrice,
 * which reads the total back from the product. addToCart checks combo choices and the quantity
 * before handing off to the view model, whose events then pop back, open checkout, show errors or
 * ask to switch stores.
 */
package com.torraro.shopping.feature.store.productDetail

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.torraro.delivery.R
import com.torraro.shopping.MainGraphDirections
import com.torraro.shopping.core.EventObserver
import com.torraro.shopping.core.base.BaseFragment
import com.torraro.shopping.core.data.observe1
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.data.source.local.entity.Product
import com.torraro.shopping.core.event.StoreOpenStatus
import com.torraro.shopping.core.event.UpdateHomeEvent
import com.torraro.shopping.core.event.UpdateRecently
import com.torraro.shopping.core.util.StringUtils
import com.torraro.shopping.core.widget.BaseDialog
import com.torraro.shopping.core.widget.BaseWhiteDialog
import com.torraro.shopping.core.widget.HtmlTextView
import com.torraro.shopping.core.widget.LoadingButton
import com.torraro.shopping.feature.home.MainActivity
import com.torraro.shopping.feature.store.ProductDetailViewModel
import com.torraro.shopping.feature.store.adapter.ProductSizeAdapter
import com.torraro.shopping.feature.store.adapter.ProductToppingTitleAdapter
import com.torraro.shopping.feature.store.adapter.TopBannerAdapter
import com.torraro.shopping.feature.store.adapter.ToppingOptionAdapter
import com.torraro.shopping.feature.store.fragments.TopBannerFragment
import com.torraro.shopping.feature.store.model.ProductToppingOption
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lb.auto_fit_textview.AutoResizeTextView
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class ProductDetailFragment : BaseFragment() {
    /**
     * These lazy values read the navigation args on first use, which is onCreate, so args can be
     * declared below them.
     */
    private val id: String by lazy { args.id }
    private val storeId by lazy { args.storeId }
    val groupOrderId by lazy { args.groupOrderId }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * viewModelFactory must be injected before viewModel is first read, because the delegate
     * resolves the factory on first access.
     */
    val viewModel: ProductDetailViewModel by viewModels { viewModelFactory }
    private val args: ProductDetailFragmentArgs by navArgs()
    /**
     * Holds the adapter of the topping sheet that is open now; showToppingOption replaces it, and
     * the combo callback uses it to redraw every row.
     */
    var toppingOptionAdapter: ToppingOptionAdapter? = null

    /**
     * Null until the detail observer sets it; the lazy adapters and the total are all read from
     * this object.
     */
    var product: Product? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate rather than when the view is made, so one request runs per fragment
        // instance even if the view is rebuilt.
        viewModel.getProductDetail(
            id,
            storeId
        )
    }

    /**
     * At most one topping sheet is kept; onDestroyView detaches and clears it.
     */
    var toppingBottomSheetDialog: BottomSheetDialog? = null

    @SuppressLint("MissingInflatedId")
    private fun showToppingOption(item: ProductToppingOption) {
        val toppings = item.listOptionDetail
        val isCombo = product?.isCombo
        // Dismissing the previous sheet fires its own dismiss listener, so that group's row and
        // the total refresh before the new sheet opens. If there is no activity the dialog stays
        // null and the later calls do nothing.
        toppingBottomSheetDialog?.dismiss()
        toppingBottomSheetDialog = activity?.let { BottomSheetDialog(it) }

        val dialogView = this.layoutInflater.inflate(
            R.layout.bottom_sheet_topping_option, null, false
        )

        try {
            dialogView.findViewById<RecyclerView>(R.id.rc_topping_option).apply {
                layoutManager = LinearLayoutManager(activity)
                toppingOptionAdapter = ToppingOptionAdapter(
                    toppings,
                    product?.productCurrency,
                    isCombo = isCombo ?: false
                ) { position, isChecked ->
                    toppings[position].isChecked = isChecked
                    // Combos allow one choice per group: after a tap, only the tapped row stays
                    // checked. For example, with three toppings and a tap at position 1, the flags
                    // become false, true, false.
                    if (isCombo == true) {
                        toppings.forEach {
                            val itemPosition = toppings.indexOf(it)
                            it.isChecked = itemPosition == position
                        }
                        // The range refresh is posted, so it runs on a later turn of the main loop
                        // instead of inside the adapter's callback.
                        dialogView.findViewById<RecyclerView>(R.id.rc_topping_option).post {
                            toppingOptionAdapter?.notifyItemRangeChanged(0, toppings.size)
                        }
                    }
                }
                adapter = toppingOptionAdapter
            }

            dialogView.findViewById<LoadingButton>(R.id.lb_close).setOnClickListener {
                toppingBottomSheetDialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        toppingBottomSheetDialog?.setContentView(dialogView)
        // On close, the title row of this group is redrawn and the total is worked out again from
        // the new check flags. If optionList is null, row 0 is used.
        toppingBottomSheetDialog?.setOnDismissListener {
            val index = product?.optionList?.indexOf(item) ?: 0
            productToppingAdapter.notifyItemChanged(index)
            updateTotalPrice()
        }
        toppingBottomSheetDialog?.show()
    }

    /**
     * Lazy, so it captures product's optionList the first time the topping list is attached; if
     * product were still null then, it would keep an empty list.
     */
    private val productToppingAdapter by lazy {
        ProductToppingTitleAdapter(product?.optionList ?: arrayListOf(), product?.productCurrency) {
            showToppingOption(it)
        }
    }
    /**
     * Single choice among sizes: the tapped entry is selected, and any other entry that was
     * selected is cleared and its row redrawn. For example, with S selected, tapping L clears S
     * and redraws it, then the total is updated.
     */
    private val productSizeAdapter: ProductSizeAdapter by lazy {
        ProductSizeAdapter(
            product?.priceList ?: arrayListOf(),
            product?.productCurrency
        ) { position ->
            productSizeAdapter.sources.forEachIndexed { index, _ ->
                if (index == position) {
                    productSizeAdapter.sources[index].isSelected = true
                } else {
                    if (productSizeAdapter.sources[index].isSelected) {
                        productSizeAdapter.sources[index].isSelected = false
                        requireView().findViewById<RecyclerView>(R.id.rc_product_size)?.post {
                            try {
                                requireView().findViewById<RecyclerView>(R.id.rc_product_size)?.adapter?.notifyItemChanged(index)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
            updateTotalPrice()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_product_detail, container, false)
    }

    /**
     * Every observer below is tied to viewLifecycleOwner, so it stops when the view is destroyed,
     * even if the fragment lives on.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as? MainActivity)?.supportActionBar?.apply {
            title = args.name
        }
        viewLifecycleOwner.observe1(viewModel.product) {
            it?.also {
                if (it.product?.getImages()?.isNotEmpty() == true) {
                    val fragmentList = mutableListOf<TopBannerFragment>().apply {
                        // Each image URL becomes its own TopBannerFragment page.
                        it.product!!.getImages().forEach {
                            val topBannerFragment = TopBannerFragment()
                            topBannerFragment.url = it
                            add(topBannerFragment)
                        }
                    }
                    requireView().findViewById<ViewPager>(R.id.banner_viewpager).apply {
                        adapter =
                            TopBannerAdapter(childFragmentManager, fragmentList)
                    }

                    // The page limit is set to the page count, so no banner page is torn down
                    // while swiping.
                    requireView().findViewById<ViewPager>(R.id.banner_viewpager).offscreenPageLimit =
                        fragmentList.size

                    requireView().findViewById<WormDotsIndicator>(R.id.spring_dots_indicator)
                        .apply {
                            setViewPager(requireView().findViewById<ViewPager>(R.id.banner_viewpager))
                        }
                }
                requireView().findViewById<ViewPager>(R.id.banner_viewpager).visibility =
                    if (it.product?.getImages()?.isNotEmpty() == true) View.VISIBLE else View.GONE

                product = it.product
                product?.apply {
                    // The quantity goes back to 1 each time a detail is emitted.
                    qty = 1.0
                    requireView().findViewById<TextView>(R.id.tv_title).text = name
                    // frontCurrencySymbol decides whether the currency comes before or after the
                    // formatted amount.
                    requireView().findViewById<TextView>(R.id.tv_price_discount).text =
                        if (AppSingleton.frontCurrencySymbol) "$productCurrency${StringUtils.convertPriceFromDouble(priceDiscount)}" else "${StringUtils.convertPriceFromDouble(priceDiscount)} $productCurrency"
                    val priceBefore =
                        if (AppSingleton.frontCurrencySymbol) "$productCurrency${StringUtils.convertPriceFromDouble(price)}" else "${StringUtils.convertPriceFromDouble(price)}$productCurrency"
                    // The span covers the whole original price string, so it is struck through in
                    // full.
                    SpannableString(priceBefore).apply {
                        setSpan(StrikethroughSpan(), 0, priceBefore.length, 0)
                    }.also {
                        requireView().findViewById<TextView>(R.id.tv_price)?.text = it
                    }
                    // The struck price shows only when there is a real discount. With price 10 and
                    // discount 8 it shows; with both 10, or a discount of 0.0, it is hidden.
                    requireView().findViewById<TextView>(R.id.tv_price).visibility =
                        if (price == priceDiscount || priceDiscount == 0.0) View.GONE else View.VISIBLE
                    requireView().findViewById<HtmlTextView>(R.id.tv_description).text = description
                    requireView().findViewById<HtmlTextView>(R.id.tv_description).visibility =
                        if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
                    requireView().findViewById<LoadingButton>(R.id.lb_add_card)
                        .setOnClickListener(ProductDetailClickListener(0, this@ProductDetailFragment, this))
                    requireView().findViewById<LoadingButton>(R.id.lb_buy_it_now)
                        .setOnClickListener(ProductDetailClickListener(1, this@ProductDetailFragment, this))
                    requireView().findViewById<TextView>(R.id.tv_total)?.apply {
                        text = activity?.getString(
                            R.string.string_checkout_product_total,
                            product?.getPriceTotalBySelectedItem
                        )
                    }
                    requireView().findViewById<ImageView>(R.id.iv_minus)
                        .setOnClickListener(ProductDetailClickListener(2, this@ProductDetailFragment, this))
                    requireView().findViewById<ImageView>(R.id.iv_add)
                        .setOnClickListener(ProductDetailClickListener(3, this@ProductDetailFragment, this))
                    requireView().findViewById<LinearLayout>(R.id.ll_add_to_cart).visibility =
                        if (sellShowGross == "1") View.VISIBLE else View.GONE
                    if (priceList.isNullOrEmpty().not()) {
                        // This makes sure one size is selected. With sizes a and b and none
                        // selected, a becomes selected; if b is already selected, nothing changes.
                        // The outer check ensures the list is not empty, so index 0 exists.
                        product?.priceList?.also { list ->
                            if (list.isNotEmpty().and(list.none { it.isSelected }.not())
                                    .not()
                            ) {
                                list[0].isSelected = true
                            }
                        }
                        // The total is worked out with the default size before the size adapter is
                        // attached.
                        updateTotalPrice()
                        requireView().findViewById<RecyclerView>(R.id.rc_product_size).apply {
                            layoutManager = LinearLayoutManager(activity)
                            adapter = productSizeAdapter
                        }
                    }
                    // The single original-price block shows only when the product has no size
                    // list.
                    requireView().findViewById<LinearLayout>(R.id.ll_orginal_price).visibility =
                        if (priceList.isNullOrEmpty()) View.VISIBLE else View.GONE
                    if (optionList.isNullOrEmpty().not()) {
                        requireView().findViewById<RecyclerView>(R.id.rc_product_topping).apply {
                            layoutManager = LinearLayoutManager(activity)
                            // The topping adapter is first created here, after product has been
                            // set, so it binds to this product's optionList.
                            adapter = productToppingAdapter
                        }
                    }
                    requireView().findViewById<LinearLayout>(R.id.ll_topping).visibility =
                        if (optionList.isNullOrEmpty().not()) View.VISIBLE else View.GONE

                    requireView().findViewById<AutoResizeTextView>(R.id.tv_working_time).visibility =
                        if (workingTime.isNullOrBlank().not()) View.VISIBLE else View.GONE
                    workingTime?.also {
                        requireView().findViewById<AutoResizeTextView>(R.id.tv_working_time).text =
                            it
                    }
                }

                it.closeStore?.also { closeStore ->
                    when (closeStore) {
                        StoreOpenStatus.OPEN_SOON.status -> enableClosedNow(true)
                        StoreOpenStatus.OPENING.status -> enableClosedNow(false)
                        StoreOpenStatus.CLOSED.status -> enableClosedNow(true)
                    }

                    // Validate show product to cart
                    val sellGrossFlag = product?.sellShowGross ?: ""

                    // Display product button
                    val matchedSellFlag = sellGrossFlag == "1"
                    val matchedCloseStatus = closeStore == StoreOpenStatus.OPENING.status

                    // The add-to-cart row needs both sellShowGross "1" and an OPENING store. For
                    // example, "1" with CLOSED hides it.
                    requireView().findViewById<LinearLayout>(R.id.ll_add_to_cart).visibility =
                        if (matchedSellFlag && matchedCloseStatus) View.VISIBLE else View.GONE
                }

                // Both buttons are hidden only for the exact value "0"; null or any other value
                // shows them.
                requireView().findViewById<LoadingButton>(R.id.lb_buy_it_now).visibility =
                    if (it.enableBuyItNow == "0") View.GONE else View.VISIBLE
                requireView().findViewById<LoadingButton>(R.id.lb_add_card).visibility =
                    if (it.enableAddCart == "0") View.GONE else View.VISIBLE
            }
        }

        viewModel.event.observe(viewLifecycleOwner, EventObserver {
            // A false event shows a notice whose OK closes it and goes back; true goes back at
            // once.
            if (!it) {
                val myDialog = BaseDialog(
                    message = getString(R.string.string_store_add_wanted),
                    buttonOkText = getString(R.string.string_dialog_ok),
                    onEventMessage = { dialog ->
                        requireActivity().runOnUiThread {
                            dialog?.dismiss()
                            findNavController().popBackStack()
                        }
                    })
                myDialog.show(childFragmentManager, "WANTED_DIALOG")
            } else {
                requireActivity().runOnUiThread {
                    findNavController().popBackStack()
                }
            }
        })
        viewModel.buyNow.observe(viewLifecycleOwner, EventObserver {
            requireActivity().runOnUiThread {
                // Opens checkout with the added items, the fixed arguments true, 0 and null, and
                // the sale condition list or null if there is none.
                findNavController().navigate(MainGraphDirections.checkoutAction(it.toTypedArray(), true, 0, null, viewModel.saleCondition.value?.toTypedArray()))
            }
        })

        viewModel.err.observe(viewLifecycleOwner, EventObserver {
            val dialog = BaseWhiteDialog(
                msg = it,
                btnConfirmText = getString(R.string.string_dialog_ok),
                listening = { dialog ->
                    dialog?.dismiss()
                }
            )
            dialog.show(childFragmentManager, "ERROR_DIALOG")
        })

        viewModel.loading.observe(viewLifecycleOwner, EventObserver {
            requireView().findViewById<FrameLayout>(R.id.loading).visibility =
                if (it) View.VISIBLE else View.GONE
        })

        // OK clears the group order id and tries again with the current quantity text as a
        // buy-now; Cancel does nothing.
        viewModel.eventConfirmToChangeStore.observe(viewLifecycleOwner, EventObserver {
            showWhiteDialog(
                null,
                it,
                okayClick = {
                    AppSingleton.groupOrderId = null
                    product?.also { product ->
                        addToCart(product, requireView().findViewById<EditText>(R.id.et_quantity).text.toString(), true)
                    }
                }, cancelClick = {

                }
            )

        })

        // In a group order, buy-it-now stays visible but is disabled and dimmed; the observer
        // above changes only its visibility, so this holds.
        groupOrderId?.also {
            requireView().findViewById<LoadingButton>(R.id.lb_buy_it_now).isEnabled = false
            requireView().findViewById<LoadingButton>(R.id.lb_buy_it_now).alpha = 0.5f
        }
    }

    override fun onDestroyView() {
        // The listener is removed first, so dismissing here cannot redraw adapter rows or touch
        // the total while the view is being torn down.
        toppingBottomSheetDialog?.setOnDismissListener(null)
        toppingBottomSheetDialog?.dismiss()
        toppingBottomSheetDialog = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Every time the fragment is destroyed, home and recently-viewed screens are told through
        // the default EventBus to refresh.
        EventBus.getDefault().post(UpdateHomeEvent())
        EventBus.getDefault().post(UpdateRecently())
        super.onDestroy()
    }

    /**
     * Plus and minus call this after changing the quantity. It copies the product's displayed
     * quantity into the field and refreshes the total.
     */
    fun updateQuantityEdittext(product: Product) {
        requireView().findViewById<EditText>(R.id.et_quantity).setText(product.getQtyToShow())
        requireView().findViewById<EditText>(R.id.et_quantity).clearFocus()
        view?.findViewById<TextView>(R.id.tv_total)?.apply {
            text = activity?.getString(
                R.string.string_checkout_product_total,
                product.getPriceTotalBySelectedItem
            )
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateTotalPrice() {
        // Uses view? so it quietly does nothing when no view exists, as when a late callback fires
        // after the view is gone.
        view?.findViewById<TextView>(R.id.tv_total)?.apply {
            text = activity?.getString(
                R.string.string_checkout_product_total,
                product?.getPriceTotalBySelectedItem
            )
        }
    }

    fun addToCart(product: Product, _qty: String?, isBuyNow: Boolean?) {
        // Checks run in order: combo choices first, then quantity; each failing check shows its
        // own dialog and stops.
        if (product.isCombo && !isSelectedForCombo(product)) return
        if (isValidQuantity(_qty)) {
            val qty = _qty ?: return
            // Only letters and digits are kept before parsing, so "1,000" becomes 1000.0; text
            // such as "2a" fails to parse and the method returns without adding.
            product.qty = qty.filter { it.isLetterOrDigit() }.toIntOrNull()?.toDouble() ?: return
            viewModel.add(
                product, isBuyNow, AppSingleton.groupOrderId, product.getPriceSizeId(), product.getSelectedTopping()
            )
        } else {
            return
        }

        // Reached only when the add was sent, since every failing path returns first.
        Timber.d("GROUP_ORDER_ID => ${AppSingleton.groupOrderId}")
    }

    /**
     * Every option group needs at least one checked detail. The first group with none shows a
     * dialog naming it and returns false. A null optionList passes, and any exception counts as a
     * failure.
     */
    fun isSelectedForCombo(product: Product): Boolean {
        try {
            product.optionList?.forEach {
                val selectedItem = it.listOptionDetail
                    .filter { it.isChecked }
                if (selectedItem.isEmpty()) {
                    showWhiteDialog(String.format(getString(R.string.please_choose_your), it.name))
                    return false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    fun isValidQuantity(_qty: String?): Boolean {
        var isValid = true
        if (_qty != null && _qty.isNotBlank()) {
            // Uses the same letter-or-digit filter as addToCart, so both read the same number.
            // Blank or null text is invalid, "0" is invalid, "12" is valid, and a value too large
            // for Int fails to parse and is invalid.
            val qtyString = _qty.toCharArray().filter { it.isLetterOrDigit() }.joinToString("")
            val qty = qtyString.toIntOrNull()
            if (qty != null) {
                if (qty > 0) {
                    isValid = true
                } else {
                    isValid = false
                }
            } else {
                isValid = false
            }
        } else {
            isValid = false
        }
        // One dialog covers every invalid case; the caller just gets false.
        if (!isValid){
            showWhiteDialog(getString(R.string.string_checkout_qty_request))
        }
        return isValid
    }

    /**
     * True shows the store-closed banner and false hides it.
     */
    fun enableClosedNow(bol: Boolean) {
        requireView().findViewById<LinearLayout>(R.id.ll_store_closed).visibility =
            if (bol) View.VISIBLE else View.GONE
    }
}
