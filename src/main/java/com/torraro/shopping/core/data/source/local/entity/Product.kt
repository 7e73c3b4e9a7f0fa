/*
 * Holds one shop product, parsed from JSON by Gson key names and passed between Android components
 * as a Parcelable, and works out its display strings and totals. Unit prices come from the
 * discounted price when it is above 0, or the base price otherwise; a non-empty size or option
 * list replaces these with sums taken from those lists. Totals multiply a unit price by the
 * quantity read through totalQty. Display helpers pick the currency label and place it before or
 * after the number according to AppSingleton.frontCurrencySymbol. writeToParcel and CREATOR must
 * write and read the fields in the same order.
 */
package com.torraro.shopping.core.data.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.torraro.shopping.core.data.model.ToppingOptionModel
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.util.StringUtils
import com.torraro.shopping.core.widget.ItemChangeAble
import com.torraro.shopping.feature.store.model.ProductSizeItem
import com.torraro.shopping.feature.store.model.ProductToppingOption
import com.google.gson.annotations.SerializedName
import java.text.NumberFormat
import java.util.Locale
import timber.log.Timber

/**
 * Pairs such as codeData/codeData1 and imagesData/imagesData1 read two JSON keys for one value,
 * and the getters fall back from the first to the second. available is JVM-transient, so Gson
 * skips it, while writeToParcel still carries it.
 */
data class Product(
    @SerializedName("id") var id: Long,
    @SerializedName("productid") val productId: Long,
    @SerializedName("name") val name: String,
    @SerializedName("code") val codeData: String?,
    @SerializedName("product_code") val codeData1: String?,
    @SerializedName("price") val price: Double,
    @SerializedName("discounted_price") val priceDiscount: Double,
    @SerializedName("formatted_price") val fmPrice: String?,
    @SerializedName("formatted_discounted_price") val fmDiscountPrice: String?,
    @SerializedName("description") val description: String?,

    @SerializedName("thumbnail") val imagesData: List<String>?,
    @SerializedName("image") val imagesData1: List<String>?,

    @SerializedName("money_label") val productCurrency: String?,
    @SerializedName("quantity") var qty: Double,
    // Fill "1" for combos
    @SerializedName("is_combo") val combo: String?,

    @JvmField @Transient var available: Double,

    @SerializedName("brandid") val brandId: Long,
    @SerializedName("brandName") val brandName: String?,
    @SerializedName("category") val categoryIdData: String?,
    @SerializedName("categoryid") val categoryIdData1: String?,
    @SerializedName("category_code") val categoryName: String?,
    @SerializedName("formatted_amount") val priceTotalFormatted: String?,

    @SerializedName("weight") val weight: String?,

    // hot_deal_price
    @SerializedName("hot_deal_price") val hotdealPrice: Int?,

    @SerializedName("storeid") val storeId: String?,

    @SerializedName("is_show") val isShow: String?,
    @SerializedName("sell_show_gross") val sellShowGross: String?,

    @SerializedName("store_name") val storeName: String?,

    @SerializedName("group_member_id")
    val groupMemberId: String?,

    @SerializedName("price_list")
    var priceList: MutableList<ProductSizeItem>?,

    @SerializedName("option_list")
    var optionList: MutableList<ProductToppingOption>?,

    @SerializedName("working_time")
    val workingTime: String?

) : Parcelable, ItemChangeAble {

    // Runs only through this constructor, as in createFromParcel: a quantity of 0.0 becomes 1.0,
    // and any other value, including a negative one, is kept and logged.
    init {
        if (qty == 0.0) qty = 1.0
        else Timber.e("Previous qty: $qty")
    }

    // Gson can build an instance without running init, so totals read the quantity through this.
    private val totalQty: Double
        get() = if (qty == 0.0) 1.0 else qty

    // Nothing written holds a file descriptor, so no content flags are set.
    override fun describeContents(): Int {
        return 0
    }

    // Writes every constructor field in declaration order, and createFromParcel reads them back in
    // that same order. Adding, removing or reordering a field needs the same change in both
    // places, or every later value is read into the wrong field.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(productId)
        parcel.writeString(name)
        parcel.writeString(codeData)
        parcel.writeString(codeData1)
        parcel.writeDouble(price)
        parcel.writeDouble(priceDiscount)
        parcel.writeString(fmPrice)
        parcel.writeString(fmDiscountPrice)
        parcel.writeString(description)

        parcel.writeStringList(imagesData)
        parcel.writeStringList(imagesData1)

        parcel.writeString(productCurrency)
        parcel.writeDouble(qty)
        parcel.writeString(combo)

        // available is written even though Gson never fills it, so a value set in code survives
        // the parcel round trip.
        parcel.writeDouble(available)
        parcel.writeLong(brandId)
        parcel.writeString(brandName)
        parcel.writeString(categoryIdData)
        parcel.writeString(categoryIdData1)
        parcel.writeString(categoryName)
        parcel.writeString(priceTotalFormatted)
        parcel.writeString(weight)

        // A 1 or 0 int comes before the nullable hot-deal price so the reader knows whether a
        // value int follows; null writes only the 0.
        hotdealPrice?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(storeId)
        parcel.writeString(isShow)
        parcel.writeString(sellShowGross)
        parcel.writeString(storeName)
        parcel.writeString(groupMemberId)

        // Each list is written as a flag, its size, and then each item's own parcel form. An empty
        // list writes 1 and 0 and reads back as an empty list, not null.
        priceList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { productSizeItem ->
                productSizeItem.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)

        optionList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { productToppingOption ->
                productToppingOption.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)

        parcel.writeString(workingTime)
    }

    // Identity check for list diffing. Quantity, options and the other fields are ignored, so a
    // changed qty still counts as the same item. Codes are compared after falling back from code
    // to product_code to "", so two products with no code on either side match.
    override fun areItemsTheSame(newData: Any): Boolean {
        return newData is Product
                && // Check same id, codeData, price
                id == newData.id && productId == newData.productId && name == newData.name
                && (codeData ?: codeData1 ?: "") == (newData.codeData ?: newData.codeData1 ?: "")
                && price == newData.price
                && groupMemberId == newData.groupMemberId
    }

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            // Arguments follow writeToParcel's order. name uses !! because the constructor needs a
            // non-null String.
            return Product(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),

                parcel.createStringArrayList(),
                parcel.createStringArrayList(),

                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),

                parcel.readDouble(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),

                if (parcel.readInt() != 0) parcel.readInt() else null,

                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),

                if (parcel.readInt() != 0) {
                    // The size is read only when the flag was non-zero. Each item's CREATOR must
                    // read exactly what its writeToParcel wrote, or the fields after it shift.
                    val size = parcel.readInt()
                    ArrayList<ProductSizeItem>(size).apply {
                        for (i in 0 until size) {
                            add(ProductSizeItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null,

                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<ProductToppingOption>(size).apply {
                        for (i in 0 until size) {
                            add(ProductToppingOption.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null,

                parcel.readString()
            )
        }

        /**
         * Required by Parcelable.Creator for typed arrays; every slot starts null.
         */
        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }

    // An empty list counts as missing. For example, thumbnail [] and image [a] gives [a], and if
    // both are missing or empty the result is a new empty list.
    fun getImages(): List<String> {
        return when {
            !imagesData.isNullOrEmpty() -> imagesData
            !imagesData1.isNullOrEmpty() -> imagesData1
            else -> arrayListOf()
        }
    }

    val getImageToShow: String
        get() {
            val images = getImages()
            // Returns the first image, or an empty string when there are none.
            return if (images.isEmpty()) "" else images[0]
        }

    fun getCurrency(): String {
        return when {
            // A hot deal, meaning hotdealPrice is above 0, takes priority over the product's own
            // money label. A null or empty label falls back to VND.
            isHotDeal() -> "|BLUE|"
            !TextUtils.isEmpty(productCurrency) -> productCurrency!!
            else -> "VND"
        }
    }

    fun getPriceConverted(): String {
        // Formats getPriceEst, which is the price for one unit, not the total for the quantity.
        var price = StringUtils.convertPriceFromDouble(getPriceEst());
        return if (AppSingleton.frontCurrencySymbol) getCurrency() + price else "${price} ${getCurrency()}"
    }

    fun getBlueConverted(): String {
        // A null hot-deal price is formatted as 0.
        return StringUtils.convertPriceFromDouble((hotdealPrice ?: 0).toDouble()) + " |BLUE|"
    }

    // Multiplies the hot-deal price by the quantity; for example, qty 3 and hotdealPrice 10
    // formats 30. The suffix from getCurrency is the hot-deal label whenever hotdealPrice is above
    // 0.
    val getBlueTotal: String
        get() {
            // Convert total price
            return StringUtils.convertPriceFromDouble((totalQty * (hotdealPrice ?: 0)))+ " " + getCurrency()
        }

    val getPriceTotal: String
        get() {
            // Convert total price
            return if (AppSingleton.frontCurrencySymbol) getCurrency() + StringUtils.convertPriceFromDouble(
                getPriceTotalDouble()
            ) else "${StringUtils.convertPriceFromDouble(getPriceTotalDouble())} ${getCurrency()}"
        }

    // Same layout as getPriceTotal, but the amount counts only selected sizes and checked
    // toppings.
    val getPriceTotalBySelectedItem: String
        get() {
            return if (AppSingleton.frontCurrencySymbol) getCurrency() + StringUtils.convertPriceFromDouble(
                getPriceTotalDoubleBySelectedItem()
            ) else "${StringUtils.convertPriceFromDouble(getPriceTotalDoubleBySelectedItem())} ${getCurrency()}"
        }

    // Quantity, grouped in English format once it has two or more digits
    fun getQtyToShow(): String {
        // Fractional quantities are truncated, so 2.7 shows as 2.
        var qtyText = qty.toInt().toString()
        // Single-digit values are returned as they are. Longer ones get English grouping, so 1234
        // becomes 1,234.
        if (qtyText.length >= 2) {
            val plainText = qtyText.replace(StringUtils.GROUP_DECIMAL_SEPERATOR, "")
            val numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH)
            // If parsing or formatting throws, the result is an empty string rather than an
            // exception.
            qtyText = try {
                numberFormat.format(plainText.toDouble())
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
        return qtyText
    }

    // When size or option lists exist, getPriceEst includes every size and every topping, not only
    // the selected ones.
    fun getPriceTotalDouble(): Double {
        return totalQty * getPriceEst()
    }

    fun getPriceTotalDoubleBySelectedItem(): Double {
        // Unit price built from choices: the sum of the selected sizes, each at its discount when
        // above 0, plus each option's checked topping total. With no size list, the product's own
        // price stands in for the size sum. Example: a selected size at price 30 with discount 25,
        // toppings totalling 5, and qty 2 gives 2 × (25 + 5) = 60.
        return totalQty * (if (hasSizeOrTopping) {
            var updatePrice = if (priceList?.isNotEmpty() == true) {
                // If no size is selected, the size part is 0 and only the toppings count.
                priceList?.filter { it.isSelected }?.sumOf { if (it.priceDiscount > 0) it.priceDiscount else it.price } ?: 0.0
            } else {
                if (priceDiscount > 0) priceDiscount else price
            }

            var totalOption = 0.0
            optionList?.forEach {
                totalOption += it.totalToppingPriceChecked
            }

            updatePrice + totalOption
        } else {
            if (priceDiscount > 0) priceDiscount else price
        })
    }

    // With sizes, uses getPriceOfAllItem directly. Without sizes, getPriceEst still switches to
    // getPriceOfAllItem when options exist.
    fun getPriceTotalDoubleByPrice(): Double {
        return totalQty * (if (hasSize) getPriceOfAllItem() else getPriceEst())
    }

    // A positive discount beats the base price: price 50 with discount 0 gives 50, and with
    // discount 40 gives 40.
    fun getPriceEst(): Double {
        return if (hasSizeOrTopping) getPriceOfAllItem() else {
            if(priceDiscount > 0) priceDiscount else price
        }
    }

    val hasSize: Boolean
        get() = priceList?.isNotEmpty() == true

    val hasSizeOrTopping: Boolean
        get() = priceList?.isNotEmpty() == true || optionList?.isNotEmpty() == true

    // Adds up every size entry, selected or not, plus every option's totalToppingPriceAll. For
    // example, sizes 20 and 30 with no discounts and options totalling 5 give 55.
    fun getPriceOfAllItem(): Double {
        var updatePrice = 0.0
        if (priceList?.isNotEmpty() == true) {
            priceList?.forEach {
                updatePrice = updatePrice.plus(if (it.priceDiscount > 0) it.priceDiscount else it.price)
            }
        } else {
            updatePrice = if(priceDiscount > 0) priceDiscount else price
        }
        var totalOption = 0.0
        optionList?.forEach {
            totalOption += it.totalToppingPriceAll
        }
        return updatePrice + totalOption
    }

    // Returns the id of the first size marked selected. A null priceList gives null.
    fun getPriceSizeId(): String? {
        return priceList?.first {
            it.isSelected
        }?.id
    }

    fun isHotDeal(): Boolean = (hotdealPrice ?: 0) > 0

    val hasDescription: Boolean
        get() {
            return !description.isNullOrEmpty()
        }

    // The size line and the topping lines are joined by a newline only when both are non-blank.
    fun getProductOptionText(): String {
        var optionText = ""
        if (!getProductSizeText().isNullOrBlank()) {
            optionText += getProductSizeText()
        }
        if (!getProductToppingText().isNullOrBlank()) {
            if (optionText.isNotBlank()) optionText += "\n"
            optionText += getProductToppingText()
        }
        return optionText
    }

    fun getProductSizeText(): String? {
        if (priceList.isNullOrEmpty()) {
            return null
        } else {
            // Uses the first entry in priceList, whatever its isSelected value.
            val selectedSize = priceList?.firstOrNull()
            // Builds the text as the name followed by that entry's discount text in parentheses,
            // labelled with getCurrency.
            return buildString {
                append(selectedSize?.name)
                append(" (")
                append(selectedSize?.getPriceDiscountText(getCurrency()))
                append(")")
            }
        }
    }

    fun getProductToppingText(): String? {
        if (optionList.isNullOrEmpty()) {
            return null
        } else {
            var textTopping = ""
            // Each option's text goes on its own line, with no leading newline before the first
            // one.
            optionList?.forEach {
                if (textTopping.isNotBlank()) textTopping += "\n"
                textTopping += it.totalToppingText(getCurrency())
            }
            return textTopping
        }
    }

    // Any value other than the string "1", including null, means the product is not a combo.
    val isCombo: Boolean get() = combo == "1"

    // Turns the checked details of every option into pairs of option id and detail id. Returns
    // null when there are no options, and an empty list when options exist but none are checked.
    fun getSelectedTopping(): MutableList<ToppingOptionModel>? {
        if (optionList.isNullOrEmpty()) {
            return null
        }

        val toppingList = mutableListOf<ToppingOptionModel>()

        optionList?.forEach {
            val itemList = it.listOptionDetail.filter { it.isChecked }

            if (itemList.isNotEmpty()) {
                itemList.forEach { item ->
                    toppingList.add(ToppingOptionModel(
                        optionTypeId = it.id,
                        optionNameId = item.id
                    ))
                }
            }
        }

        return toppingList
    }
}
