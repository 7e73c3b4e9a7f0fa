package backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Everything the stand-in backend holds: the seed (settings, areas, catalogue, members; fields
 * named like the seed's snake_case keys) and what members create while it runs. One instance is
 * shared by every handler and by anything else in the same JVM (a chat server); lock on it.
 */
final class Data {
    static final Gson SEED = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    Setting setting;
    Map<String, String> pages = new HashMap<>();
    List<Area> areas = new ArrayList<>();
    List<Zip> zipcodes = new ArrayList<>();
    List<Category> categories = new ArrayList<>();
    List<Shop> stores = new ArrayList<>();
    List<Product> products = new ArrayList<>();
    List<Banner> banners = new ArrayList<>();
    List<MenuItem> menu = new ArrayList<>();
    List<Member> members = new ArrayList<>();
    List<GroupOrder> groupOrders = new ArrayList<>();

    // Created while running
    transient Map<String, Session> sessions = new HashMap<>();
    transient Map<Long, Pending> pendings = new HashMap<>();
    transient Map<Long, Reset> resets = new HashMap<>();
    transient Map<String, List<Line>> carts = new HashMap<>();
    transient Map<Long, Task> tasks = new HashMap<>();
    transient List<Order> orders = new ArrayList<>();
    transient Map<String, Map<String, Object>> answered = new HashMap<>();
    transient List<Map<String, String>> tickets = new ArrayList<>();
    transient Map<String, Upload> files = new HashMap<>();
    transient List<ChatServer.Chat> chats = new ArrayList<>();
    transient List<ChatServer.Message> messages = new ArrayList<>();
    transient long nextId = 10000;

    /** Gson builds Data with its no-arg constructor, so the runtime fields start empty. */
    static Data load(InputStream in) {
        return SEED.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
    }

    /** Takes every field of [fresh] (a newly loaded seed), dropping all that was created meanwhile. */
    void resetFrom(Data fresh) {
        for (java.lang.reflect.Field field : Data.class.getDeclaredFields()) {
            if (java.lang.reflect.Modifier.isStatic(field.getModifiers())) continue;
            try {
                field.set(this, field.get(fresh));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    long newId() {
        return ++nextId;
    }

    static final class Setting {
        String encryptKey;
        int minApiVersion;
        String currency;
        String frontCurrencySymbol;
        String enableDelivery;
        String enableTakeout;
        String enableCreditCard;
        int chatPort;
        String timeZone;
    }

    static final class Area {
        long id;
        String name;
        List<District> districts = new ArrayList<>();
    }

    static final class District {
        long id;
        String name;
        List<Ward> wards = new ArrayList<>();
    }

    static final class Ward {
        long id;
        String name;
        double lat, lng;
    }

    static final class Zip {
        String zipcode;
        long wardId;
        String street;
    }

    /** A category lists its stores, or opens one store (default_store_id) or a web page (external_link). */
    static final class Category {
        long id, defaultStoreId;
        String code, name, externalLink = "";
    }

    /** A store; open/close are "HH:mm" (close may be "24:00"), closed_days ISO weekdays (1 = Monday). */
    static final class Shop {
        long id;
        String name, subName, address, description, ownerName, ownerComment, open, close;
        long wardId;
        double lat, lng;
        List<Integer> closedDays = new ArrayList<>();
        List<Long> districtIds = new ArrayList<>();
        String deliveryTax, pickupTax, payment;
        double baseFee, feePerKm;
        int prepMinutes, limitDeliveryDay, limitPickupDay;
        List<SaleCondition> saleConditions = new ArrayList<>();
    }

    static final class SaleCondition {
        long id;
        String amountType, amount, amountDiscount, unit;
    }

    static final class Product {
        long id, storeId, categoryId;
        String code, name, description;
        double price, discountedPrice;
        /** combo: exactly one item of each option group is chosen */
        boolean featured, sellable, combo;
        int sellNum, wantCount;
        List<Size> sizes = new ArrayList<>();
        List<OptionGroup> options = new ArrayList<>();
    }

    static final class Size {
        long id;
        String name;
        double price, discountedPrice;
    }

    static final class OptionGroup {
        long id;
        String name;
        List<OptionItem> items = new ArrayList<>();
    }

    static final class OptionItem {
        long id;
        String name;
        double price;
    }

    static final class Banner {
        int slot;
        String type, contentId, objectName, url;
        long storeId;
    }

    /** A row of the drawer menu: type as the app reads it (5 opens url, relative to this server), child_item its rows. */
    static final class MenuItem {
        String name, url = "";
        int type;
        List<MenuItem> childItem = new ArrayList<>();
    }

    static final class Member {
        long id, pupId;
        String email, passwordSha256, fullname, phone, avatar, language, fbId, fbToken, deviceToken;
        /** awaitingProfile: made by a verified phone registration whose sign-up details (SubmitMember) are still to come */
        boolean deleted, awaitingProfile;
        List<Addr> addresses = new ArrayList<>();
        List<Card> cards = new ArrayList<>();
        List<Notice> notices = new ArrayList<>();
        Set<Long> wishes = new LinkedHashSet<>();
        /** store id -> last visit (epoch millis), most recent last */
        LinkedHashMap<Long, Long> visits = new LinkedHashMap<>();
        List<Integer> notificationTypes = new ArrayList<>();
    }

    static final class Addr {
        long id, areaId, districtId, wardId;
        String address, zipcode, name;
        Double lat, lng;
        boolean isDefault;
    }

    static final class Card {
        long seq;
        String holder, number, month, year, type;
    }

    static final class Notice {
        long id, taskId, createdAt;
        String type, title, body, bodyHtml, youtube = "", imageUrl = "", attachment = "";
        boolean read;
    }

    /** A login: the form field accessKey and the Authorization header both name it. */
    static final class Session {
        String accessKey, auth, memberKey;
        long memberId;
    }

    /** A registration waiting for its code; fields are the sign-up form as sent. */
    static final class Pending {
        long id;
        String code;
        long expires, sentAt;
        int attempts;
        Map<String, String> fields = new HashMap<>();
    }

    /** A password reset of one member: verified once the mailed code was typed. */
    static final class Reset {
        long memberId, expires, sentAt;
        String code, token;
        int attempts;
        boolean verified;
    }

    /** A cart line: product, chosen size and option items, quantity. */
    static final class Line {
        long id, productId;
        Long sizeId;
        List<Long> optionIds = new ArrayList<>();
        double qty;
    }

    /** A priced draft order made by EstimatedList, submitted by SubmitOrder. */
    static final class Task {
        long id, memberId, storeId;
        List<Line> lines = new ArrayList<>();
        boolean pickUp, buyNow;
        Addr address;
        boolean submitted;
    }

    static final class Order {
        long id, memberId, storeId, createdAt;
        String code, billId, deliveryTime;
        List<Line> lines = new ArrayList<>();
        boolean pickUp;
        int paymentType, paymentStatus, status;
        double subtotal, discount, tax, fee, total;
        Addr address;
        /** A card payment's one-time code, the token the app sends back with it, its end and the wrong tries. */
        String otp, otpInfo;
        long otpUntil;
        int otpTries;
    }

    /**
     * A group order a member started at a store (code = the invitation's group id); invited
     * members add their lines to it until it ends.
     */
    static final class GroupOrder {
        String code, deliveryTime;
        long ownerId, storeId;
        boolean ended;
        transient Map<Long, List<Line>> invitees = new HashMap<>();
    }

    static final class Upload {
        String contentType;
        byte[] bytes;
    }
}
