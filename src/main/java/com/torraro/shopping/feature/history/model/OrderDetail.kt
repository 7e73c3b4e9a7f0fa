/*
 * Holds one order-history entry parsed from JSON by Gson and passes it between Android components
 * as a Parcelable. The status map and curStatus drive a step display: getGetListStatusView returns
 * the step labels and records the current position in currentStep, and getTotalStep gives the step
 * count. getTotalProduct turns the products or grouped cart data into one flat list of header rows
 * and product rows. The Parcel constructor and writeToParcel must read and write the fields in the
 * same order.
 */
package com.torraro.shopping.feature.history.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.torraro.shopping.core.data.source.local.entity.Product
import com.torraro.shopping.core.widget.ItemChangeAble
import com.torraro.shopping.feature.home.model.CartItem
import com.torraro.shopping.feature.home.model.CartType
import com.google.gson.annotations.SerializedName
import timber.log.Timber

@Keep
data class OrderDetail(
    @SerializedName("pack_id") private val packId: String?,
    @SerializedName("delivery_date") var deliveryDate: String?,
    @SerializedName("list_product") private val products: List<Product>,
    @SerializedName("list_status") private val listStatus: MutableMap<Int, String>,
    @SerializedName("status") private val curStatus:Int,
    @SerializedName("item_id")val itemId:Long,
    @SerializedName("is_repeat")val isRepeat:Int,
    @SerializedName("item_type")val itemType:Int,
    @SerializedName("show_order_total_items") private val totalPack:String?,
    @SerializedName("group_data") private val groupData:List<CartItem>?,
    @SerializedName("type") private val type:String?,
    @SerializedName("multiple_status_list") val restaurantStatus: @JvmSuppressWildcards MutableList<RestaurantStatus>
    ):Parcelable,ItemChangeAble{
    /**
     * Index of the listStatus entry whose key equals curStatus. Only getGetListStatusView sets it,
     * so it stays 0 until that runs. It is left out of the parcel, equals and hashCode.
     */
    @JvmField
    var currentStep:Int = 0
    /**
     * Two entries count as the same item when packId and curStatus match, even if other fields
     * differ. equals then decides whether their content changed.
     */
    override fun areItemsTheSame(newData: Any): Boolean {
        return newData is OrderDetail&& this.packId == newData.packId
                &&this.curStatus==newData.curStatus
    }
    fun getGetListStatusView():List<String>{
        // Walks the entries in the map's own iteration order. For example,
        // {1:"Placed",3:"Packed",5:"Sent"} with curStatus 3 returns ["Placed","Packed","Sent"] and
        // sets currentStep to 1. If no key matches, currentStep keeps its earlier value.
        val listStatusText = listStatus.entries.mapIndexed{i,entrySet ->
            Timber.e("$i [key ${entrySet.key} ${entrySet.value}] [$curStatus]")
            if (entrySet.key == curStatus) {
                currentStep = i
            }

            entrySet.value
        }
        return listStatusText
    }
    /**
     * For the group-order and multiple-store types, each group adds a PackHeader titled with its
     * name (empty if null) and then its cartData, so null groupData gives an empty list. Any other
     * type adds one untitled header and then products.
     */
    fun getTotalProduct() =
        if(type == CartType.GROUP_ORDER.type) {
            mutableListOf<ItemChangeAble>().apply{
                groupData?.forEach {
                    add(PackHeader(it.name ?: ""))
                    addAll(
                        it.cartData ?: arrayListOf<Product>()
                    )
                }
            }.toList()
        } else if(type == CartType.MULTIPLE_STORE.type) mutableListOf<ItemChangeAble>().apply{
            groupData?.forEach {
                add(PackHeader(it.name ?: ""))
                addAll(
                    it.cartData ?: arrayListOf<Product>()
                )
            }
        }.toList() else
            mutableListOf<ItemChangeAble>().apply {
                add(PackHeader())
                addAll(products)
            }.toList()
    fun getTotalStep() = listStatus.size
    /**
     * Compares every constructor field but not currentStep, so two entries that differ only in
     * step position are equal.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is OrderDetail && this.packId == other.packId
                && this.deliveryDate == other.deliveryDate
                && this.products == other.products
                && this.listStatus == other.listStatus
                && this.curStatus == other.curStatus
                && this.itemId == other.itemId
                &&this.isRepeat == other.isRepeat
                &&this.itemType == other.itemType
                &&this.totalPack == other.totalPack
                &&this.groupData == other.groupData
                &&this.type == other.type
                &&this.restaurantStatus == other.restaurantStatus
    }
    /**
     * Combines the same fields as equals, multiplying by 31 between fields. Kotlin's nullable
     * hashCode gives 0 for null fields, so equal objects get equal hashes.
     */
    override fun hashCode(): Int
        = packId.hashCode().times(31)
            .plus(deliveryDate.hashCode())
            .times(31)
            .plus(products.hashCode())
            .times(31)
            .plus(listStatus.hashCode())
            .times(31)
            .plus(curStatus.hashCode())
            .times(31)
            .plus(itemId.hashCode())
            .times(31)
            .plus(isRepeat.hashCode())
            .times(31)
            .plus(itemType.hashCode())
            .times(31)
            .plus(totalPack.hashCode())
            .times(31)
            .plus(groupData.hashCode())
            .times(31)
            .plus(type.hashCode())
            .times(31)
            .plus(restaurantStatus.hashCode())


    /**
     * Title row put in front of a group's products. Its type is -1, and rows match when their
     * titles match.
     */
    data class PackHeader(val titleHeader:String = ""):ItemChangeAble{
        override fun areItemsTheSame(newData: Any): Boolean {
            return newData is PackHeader&& this.titleHeader == newData.titleHeader
        }

        override fun getType(): Int = -1

    }
    /**
     * Reads the fields in the exact order writeToParcel writes them, so a change to one needs the
     * same change in the other. Each list and the map are read after their counts, and
     * mutableMapOf keeps the entries in the order they were written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        mutableListOf<Product>().apply {
            repeat(parcel.readInt()) {
                add(Product.CREATOR.createFromParcel(parcel))
            }
        },
        mutableMapOf<Int, String>().apply {
            repeat(parcel.readInt()) {
                put(parcel.readInt(), parcel.readString()!!)
            }
        },
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt().let {
            when{
                it != 0 ->  {
                    mutableListOf<CartItem>().apply {
                        repeat(parcel.readInt()) {
                            add(CartItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                else -> null
            }
        },
        parcel.readString(),
        mutableListOf<RestaurantStatus>().apply {
            repeat(parcel.readInt()) {
                // Each status is read back through Java serialization, which needs
                // RestaurantStatus to be Serializable.
                add(parcel.readSerializable() as RestaurantStatus)
            }
        }
        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packId)
        parcel.writeString(deliveryDate)
        parcel.writeInt(products.size)
        products.forEach {
            it.writeToParcel(parcel,0)
        }
        parcel.writeInt(listStatus.size)
        listStatus.iterator().forEach {
            parcel.writeInt(it.key)
            parcel.writeString(it.value)
        }
        parcel.writeInt(curStatus)
        parcel.writeLong(itemId)
        parcel.writeInt(isRepeat)
        parcel.writeInt(itemType)
        parcel.writeString(totalPack)
        if (groupData!=null){
            parcel.writeInt(1)
            parcel.writeInt(groupData.size)
            groupData.forEach {
                it.writeToParcel(parcel,0)
            }

        } else parcel.writeInt(0)
        parcel.writeString(type)
        parcel.writeInt(restaurantStatus.size)
            restaurantStatus.forEach {
            parcel.writeSerializable(it)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable needs this CREATOR to rebuild entries through the Parcel constructor and to
     * allocate typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<OrderDetail> {
        override fun createFromParcel(parcel: Parcel): OrderDetail {
            return OrderDetail(parcel)
        }

        override fun newArray(size: Int): Array<OrderDetail?> {
            return arrayOfNulls(size)
        }
    }
}
