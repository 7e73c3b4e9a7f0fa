package com.torraro.shopping;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torraro.delivery.R;
import com.torraro.shopping.databinding.ActivityMainBindingImpl;
import com.torraro.shopping.databinding.FragmentAddCreditCardBindingImpl;
import com.torraro.shopping.databinding.FragmentCartDetailBindingImpl;
import com.torraro.shopping.databinding.FragmentOrderDetailBindingImpl;
import com.torraro.shopping.databinding.ItemLogisticsBindingImpl;
import com.torraro.shopping.databinding.ItemLogisticsSubPackBindingImpl;
import com.torraro.shopping.databinding.ItemNotificationBindingImpl;
import com.torraro.shopping.databinding.ItemOrderDetailBindingImpl;
import com.torraro.shopping.databinding.ItemOrderHistoryBindingImpl;
import com.torraro.shopping.databinding.ItemOrderHistoryHeaderBindingImpl;
import com.torraro.shopping.databinding.ItemOrderHistorySubBindingImpl;
import com.torraro.shopping.databinding.ItemOrderProductBindingImpl;
import com.torraro.shopping.databinding.ItemPaymentTypeBindingImpl;
import com.torraro.shopping.databinding.ItemPupSearchBindingImpl;
import com.torraro.shopping.databinding.ItemReferralBindingImpl;
import com.torraro.shopping.databinding.ItemSellPickupBindingImpl;
import com.torraro.shopping.databinding.ItemStoreInfoBindingImpl;
import com.torraro.shopping.databinding.ItemStoreListBindingImpl;
import com.torraro.shopping.databinding.NavHeaderBindingImpl;
import com.torraro.shopping.databinding.ViewLoadingFullBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids and root view tags to the generated binding classes for this app's 20
 * data-bound layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to a dense number from 1 to 20 used by the switch in
     * getDataBinder. Unknown ids read back as 0.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

    /**
     * Reverse lookup from a root view tag, such as "layout/nav_header_0", to its layout resource
     * id. It is used by getLayoutId.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys;

        static {
            // Sized for the 20 entries below. Every key must match a tag string checked in
            // getDataBinder.
            HashMap<String, Integer> tmpMap = new HashMap<>(20);
            sKeys = tmpMap;
            tmpMap.put("layout/activity_main_0", Integer.valueOf(R.layout.activity_main));
            sKeys.put("layout/fragment_add_credit_card_0", Integer.valueOf(R.layout.fragment_add_credit_card));
            sKeys.put("layout/fragment_cart_detail_0", Integer.valueOf(R.layout.fragment_cart_detail));
            sKeys.put("layout/fragment_order_detail_0", Integer.valueOf(R.layout.fragment_order_detail));
            sKeys.put("layout/item_logistics_0", Integer.valueOf(R.layout.item_logistics));
            sKeys.put("layout/item_logistics_sub_pack_0", Integer.valueOf(R.layout.item_logistics_sub_pack));
            sKeys.put("layout/item_notification_0", Integer.valueOf(R.layout.item_notification));
            sKeys.put("layout/item_order_detail_0", Integer.valueOf(R.layout.item_order_detail));
            sKeys.put("layout/item_order_history_0", Integer.valueOf(R.layout.item_order_history));
            sKeys.put("layout/item_order_history_header_0", Integer.valueOf(R.layout.item_order_history_header));
            sKeys.put("layout/item_order_history_sub_0", Integer.valueOf(R.layout.item_order_history_sub));
            sKeys.put("layout/item_order_product_0", Integer.valueOf(R.layout.item_order_product));
            sKeys.put("layout/item_payment_type_0", Integer.valueOf(R.layout.item_payment_type));
            sKeys.put("layout/item_pup_search_0", Integer.valueOf(R.layout.item_pup_search));
            sKeys.put("layout/item_referral_0", Integer.valueOf(R.layout.item_referral));
            sKeys.put("layout/item_sell_pickup_0", Integer.valueOf(R.layout.item_sell_pickup));
            sKeys.put("layout/item_store_info_0", Integer.valueOf(R.layout.item_store_info));
            sKeys.put("layout/item_store_list_0", Integer.valueOf(R.layout.item_store_list));
            sKeys.put("layout/nav_header_0", Integer.valueOf(R.layout.nav_header));
            sKeys.put("layout/view_loading_full_0", Integer.valueOf(R.layout.view_loading_full));
        }
    }

    static {
        // These numbers must match the case labels in getDataBinder exactly. Renumbering one side
        // alone sends layouts to the wrong binding or to null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_credit_card, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart_detail, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_detail, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_logistics, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_logistics_sub_pack, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_detail, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_history, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_history_header, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_history_sub, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_product, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_type, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pup_search, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_referral, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sell_pickup, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_info, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_list, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loading_full, 20);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Adds the base adapters mapper so that layouts it knows are resolved as well as the ones
        // here.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = null;
        // The result is 0 for a layout id not in the table, because SparseIntArray returns 0 when
        // a key is missing.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // The tag is read only for known layouts. An unknown layout enters the switch with a null
        // tag, matches no case and falls through to return null. A known layout whose root has no
        // tag goes to the else branch and throws.
        if (localizedLayoutId <= 0 || (tag = view.getTag()) != null) {
            switch (localizedLayoutId) {
                case 1:
                    // The tag must equal the exact string. Any other tag, including a different
                    // variant suffix, throws below with the tag it received.
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case 2:
                    if ("layout/fragment_add_credit_card_0".equals(tag)) {
                        return new FragmentAddCreditCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_add_credit_card is invalid. Received: " + tag);
                case 3:
                    if ("layout/fragment_cart_detail_0".equals(tag)) {
                        return new FragmentCartDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_cart_detail is invalid. Received: " + tag);
                case 4:
                    if ("layout/fragment_order_detail_0".equals(tag)) {
                        return new FragmentOrderDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_order_detail is invalid. Received: " + tag);
                case 5:
                    if ("layout/item_logistics_0".equals(tag)) {
                        return new ItemLogisticsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_logistics is invalid. Received: " + tag);
                case 6:
                    if ("layout/item_logistics_sub_pack_0".equals(tag)) {
                        return new ItemLogisticsSubPackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_logistics_sub_pack is invalid. Received: " + tag);
                case 7:
                    if ("layout/item_notification_0".equals(tag)) {
                        return new ItemNotificationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
                case 8:
                    if ("layout/item_order_detail_0".equals(tag)) {
                        return new ItemOrderDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order_detail is invalid. Received: " + tag);
                case 9:
                    if ("layout/item_order_history_0".equals(tag)) {
                        return new ItemOrderHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order_history is invalid. Received: " + tag);
                case 10:
                    if ("layout/item_order_history_header_0".equals(tag)) {
                        return new ItemOrderHistoryHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order_history_header is invalid. Received: " + tag);
                case 11:
                    if ("layout/item_order_history_sub_0".equals(tag)) {
                        return new ItemOrderHistorySubBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order_history_sub is invalid. Received: " + tag);
                case 12:
                    if ("layout/item_order_product_0".equals(tag)) {
                        return new ItemOrderProductBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order_product is invalid. Received: " + tag);
                case 13:
                    if ("layout/item_payment_type_0".equals(tag)) {
                        return new ItemPaymentTypeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_payment_type is invalid. Received: " + tag);
                case 14:
                    if ("layout/item_pup_search_0".equals(tag)) {
                        return new ItemPupSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_pup_search is invalid. Received: " + tag);
                case 15:
                    if ("layout/item_referral_0".equals(tag)) {
                        return new ItemReferralBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_referral is invalid. Received: " + tag);
                case 16:
                    if ("layout/item_sell_pickup_0".equals(tag)) {
                        return new ItemSellPickupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sell_pickup is invalid. Received: " + tag);
                case 17:
                    if ("layout/item_store_info_0".equals(tag)) {
                        return new ItemStoreInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_store_info is invalid. Received: " + tag);
                case 18:
                    if ("layout/item_store_list_0".equals(tag)) {
                        return new ItemStoreListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_store_list is invalid. Received: " + tag);
                case 19:
                    if ("layout/nav_header_0".equals(tag)) {
                        return new NavHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nav_header is invalid. Received: " + tag);
                case 20:
                    if ("layout/view_loading_full_0".equals(tag)) {
                        return new ViewLoadingFullBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_loading_full is invalid. Received: " + tag);
            }
        } else {
            throw new RuntimeException("view must have a tag");
        }
        // Reached only for layouts this mapper does not know, so that another mapper can try them.
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // Returns 0 for a null tag or a tag not in sKeys. For example, "layout/item_referral_0"
        // gives R.layout.item_referral, and "layout/other_0" gives 0.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null for a null or empty array, for an unknown layout, or when the first view is
        // tagged. It throws only when a known layout's first view has no tag.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    public static class InnerBrLookup {
        public static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<>();

        static {
            for (java.lang.reflect.Field field : BR.class.getFields()) {
                try {
                    sKeys.put(field.getInt(null), field.getName());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
