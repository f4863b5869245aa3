// Stand-in replacement of the app's server for local runs and tests: the server's data, held in
// memory and loaded from the one seed file (stubs/server/seed.json) at start. Nothing is written back.
package com.valrerel.stub;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The server's state. Every access goes through the server, which holds the store's lock. */
final class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    // ---- records; field names are the seed file's names ----
    static class MemberRec {
        int id, type, parentId, status = 1, shopValue, oneScale, twoScale, threeScale;
        String userName, password, mobile, nickName, name, logo, address, slogan, createTime;
        Integer daysAgo;
        int[] scaleRequest;
    }
    static class CategoryRec { int id; String name, image; List<CategoryRec> list = new ArrayList<>(); transient int parentId; }
    static class BrandRec { int id; String name; }
    static class ProductRec {
        int id, brandId, catId, isNew, saleNum;
        String productName, description, createTime;
        Integer daysAgo;
        double price, currentPrice;
        Double startPrice, endPrice;
        List<String> colors = new ArrayList<>(), sizes = new ArrayList<>();
        Map<String, Double> sizePrice = new HashMap<>();   // extra price per size, e.g. {"XL": 10}
        transient List<Spec> colorSpecs = new ArrayList<>(), sizeSpecs = new ArrayList<>();
        transient List<Param> params = new ArrayList<>();
        transient List<String> images = new ArrayList<>();
    }
    /** A colour or a size of a product. */
    static class Spec { int id, productId; String text, image; }
    /** One size + colour of a product: what stock, carts and order items refer to. */
    static class Param {
        int id; ProductRec product; Spec color, size; double price;
        String elements() { return "颜色:" + color.text + ",尺码:" + size.text; }
    }
    /** Stock lines of the seed; productId 0 = every product, no colour/size = every param. */
    static class StockRec { int memberId, productId, num; String color, size; }
    /** A product a member sells on (its own name, prices, shelf status, commission). */
    static class MemberProductRec {
        int id, memberId, productId, status = 1, isRecommend;
        String name; double scale; Double price;
        Map<Integer, Double> prices = new LinkedHashMap<>();
    }
    static class AdRec { int type, detailId; String image; }
    static class RegionRec { int id; String value; List<RegionRec> list = new ArrayList<>(); }
    static class AddressRec {
        int id, memberId, provinceId, cityId, districtId;
        boolean isDefault, isReturn;
        String name, mobile, address, cityDetail;
    }
    /** kind: "cart" (the purchase cart), "buynow" (one buy-now line), "repair" (auto re-order). */
    static class CartRec { int id, memberId, productId, paramId, num; String color, size, kind = "cart"; }
    static class ItemRec {
        int itemId, productId, paramId, num, waitNum, shipped = -1;
        String color, size; Double price;
        List<RecordRec> records = new ArrayList<>();
    }
    static class RecordRec { int id, num; String expressNo, sendTime, image; }
    /** kind "purchase": a member's order to its supplier (seller 0 = the platform); "retail": a shopper's order at a store. */
    static class OrderRec {
        int id, buyerId, sellerId, status, tempStatus, prevStatus = 4;
        String kind = "purchase", orderNo, name, mobile, address, message, createTime, expressNo, express, reason;
        Integer daysAgo;
        List<ItemRec> items = new ArrayList<>();
    }
    static class AllocationRec {
        int id, fromId, toId, fromStatus, toStatus;
        String createTime; Integer daysAgo;
        List<ItemRec> items = new ArrayList<>();
    }
    /** A store's shopper; applyStatus -1 none, 0 applied to become a maker, 1 agreed, 2 refused. */
    static class CustomerRec { int id, storeId, applyStatus = -1; String name, nickName, mobile, logo, createTime; Integer daysAgo; }
    static class WithdrawRec { int id, storeId, customerId, status; double amount; String createTime; Integer daysAgo; }
    static class PageRec { String title, body; }

    static class Seed {
        String kfMobile;
        List<MemberRec> members = new ArrayList<>();
        List<CategoryRec> categories = new ArrayList<>();
        List<BrandRec> brands = new ArrayList<>();
        List<ProductRec> products = new ArrayList<>();
        List<StockRec> stock = new ArrayList<>();
        List<MemberProductRec> memberProducts = new ArrayList<>();
        List<AdRec> ads = new ArrayList<>();
        List<RegionRec> provinces = new ArrayList<>();
        List<AddressRec> addresses = new ArrayList<>();
        List<CartRec> carts = new ArrayList<>();
        List<OrderRec> orders = new ArrayList<>();
        List<AllocationRec> allocations = new ArrayList<>();
        List<CustomerRec> customers = new ArrayList<>();
        List<WithdrawRec> withdrawals = new ArrayList<>();
        Map<String, PageRec> pages = new HashMap<>();
        Map<String, String> colorHex = new HashMap<>();
    }

    final Seed s;
    final Map<Integer, ProductRec> productById = new HashMap<>();
    final Map<Integer, Param> paramById = new HashMap<>();
    final Map<Integer, Spec> specById = new HashMap<>();
    final Map<Integer, CategoryRec> categoryById = new HashMap<>();
    /** memberId -> paramId -> pieces in stock; member 0 is the platform's warehouse. */
    final Map<Integer, Map<Integer, Integer>> stock = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();      // mobile -> last code sent
    final Set<String> verified = new HashSet<>();            // mobiles whose code was checked
    private int seq = 1;                                     // order item and record ids

    Store(Path seedFile) throws IOException {
        try (Reader r = new InputStreamReader(Files.newInputStream(seedFile), StandardCharsets.UTF_8)) {
            s = new Gson().fromJson(r, Seed.class);
        }
        for (MemberRec m : s.members) m.createTime = time(m.createTime, m.daysAgo, m.id);
        for (CategoryRec c : s.categories) {
            categoryById.put(c.id, c);
            for (CategoryRec ch : c.list) { ch.parentId = c.id; categoryById.put(ch.id, ch); }
        }
        for (ProductRec p : s.products) buildProduct(p);
        for (StockRec st : s.stock) {
            for (ProductRec p : s.products) {
                if (st.productId != 0 && st.productId != p.id) continue;
                for (Param pa : p.params) {
                    if ((st.color == null || st.color.equals(pa.color.text)) && (st.size == null || st.size.equals(pa.size.text)))
                        stock.computeIfAbsent(st.memberId, k -> new HashMap<>()).put(pa.id, st.num);
                }
            }
        }
        for (MemberProductRec mp : s.memberProducts) {
            ProductRec p = productById.get(mp.productId);
            if (mp.prices.isEmpty()) for (Param pa : p.params) mp.prices.put(pa.id, mp.price != null ? mp.price : p.price);
        }
        for (CartRec c : s.carts) c.paramId = param(c.productId, c.color, c.size).id;
        for (OrderRec o : s.orders) {
            o.createTime = time(o.createTime, o.daysAgo, o.id);
            if (o.orderNo == null) o.orderNo = orderNo(o);
            boolean retail = o.kind.equals("retail");
            for (ItemRec it : o.items) fillItem(it, o.expressNo, o.express, o.createTime, retail, retail || o.status == 1 || o.status == 2);
        }
        for (AllocationRec a : s.allocations) {
            a.createTime = time(a.createTime, a.daysAgo, a.id);
            for (ItemRec it : a.items) fillItem(it, null, null, a.createTime, true, true);
        }
        for (CustomerRec c : s.customers) c.createTime = time(c.createTime, c.daysAgo, c.id);
        for (WithdrawRec w : s.withdrawals) w.createTime = time(w.createTime, w.daysAgo, w.id);
    }

    private void buildProduct(ProductRec p) {
        productById.put(p.id, p);
        for (int i = 0; i < p.colors.size(); i++) {
            Spec c = spec(p.id * 1000 + 100 + i, p.id, p.colors.get(i));
            c.image = "/img/p" + p.id + "c" + i + "-" + hex(c.text) + ".png";
            p.colorSpecs.add(c);
            p.images.add(c.image);
        }
        for (int i = 0; i < p.sizes.size(); i++) p.sizeSpecs.add(spec(p.id * 1000 + 200 + i, p.id, p.sizes.get(i)));
        for (int ci = 0; ci < p.colorSpecs.size(); ci++)
            for (int si = 0; si < p.sizeSpecs.size(); si++) {
                Param pa = new Param();
                pa.id = p.id * 1000 + 500 + ci * 10 + si;
                pa.product = p; pa.color = p.colorSpecs.get(ci); pa.size = p.sizeSpecs.get(si);
                Double extra = p.sizePrice.get(pa.size.text);
                pa.price = p.currentPrice + (extra == null ? 0 : extra);
                p.params.add(pa);
                paramById.put(pa.id, pa);
            }
        if (p.startPrice == null) p.startPrice = p.currentPrice;
        if (p.endPrice == null) p.endPrice = Math.round(p.price * 1.5) * 1.0;
        p.createTime = time(p.createTime, p.daysAgo, p.id);
    }

    private Spec spec(int id, int productId, String text) {
        Spec sp = new Spec(); sp.id = id; sp.productId = productId; sp.text = text;
        specById.put(id, sp);
        return sp;
    }

    /** Completes a seed order item; a purchase item shipped (all, or "shipped" pieces) gets one waybill record. */
    private void fillItem(ItemRec it, String expressNo, String express, String time, boolean recordless, boolean allSent) {
        Param pa = it.paramId != 0 ? paramById.get(it.paramId) : param(it.productId, it.color, it.size);
        it.paramId = pa.id; it.productId = pa.product.id;
        if (it.price == null) it.price = pa.price;
        it.itemId = nextSeq();
        int shipped = it.shipped >= 0 ? it.shipped : (allSent ? it.num : 0);
        it.waitNum = it.num - shipped;
        if (shipped > 0 && !recordless) {
            RecordRec r = new RecordRec();
            r.id = nextSeq(); r.num = shipped; r.expressNo = expressNo; r.image = express; r.sendTime = time;
            it.records.add(r);
        }
    }

    /** The param of a product by colour and size text; fails when the seed names an unknown one. */
    Param param(int productId, String color, String size) {
        ProductRec p = productById.get(productId);
        if (p != null) for (Param pa : p.params)
            if (pa.color.text.equals(color) && pa.size.text.equals(size)) return pa;
        throw new IllegalArgumentException("seed: no product " + productId + " " + color + " " + size);
    }

    String hex(String color) {
        String h = s.colorHex.get(color);
        return h != null ? h : String.format("%06x", color.hashCode() & 0xffffff);
    }

    int nextSeq() { return seq++; }

    static String now() { return LocalDateTime.now().format(TIME); }

    /** A seed time: given as text, or as days before today (kept recent so "this month" and "today" show data). */
    static String time(String given, Integer daysAgo, int id) {
        if (given != null) return given;
        int d = daysAgo == null ? 30 : daysAgo;
        LocalDateTime t = LocalDate.now().minusDays(d).atTime(8 + Math.abs(id) % 10, Math.abs(id * 7) % 60);
        if (t.isAfter(LocalDateTime.now())) t = LocalDateTime.now().withNano(0);
        return t.format(TIME);
    }

    static String orderNo(OrderRec o) {
        return (o.kind.equals("retail") ? "R" : "P") + o.createTime.replaceAll("[^0-9]", "").substring(0, 8) + String.format("%05d", o.id);
    }

    int stockOf(int memberId, int paramId) {
        Map<Integer, Integer> m = stock.get(memberId);
        Integer n = m == null ? null : m.get(paramId);
        return n == null ? 0 : n;
    }

    void addStock(int memberId, int paramId, int delta) {
        stock.computeIfAbsent(memberId, k -> new HashMap<>()).put(paramId, stockOf(memberId, paramId) + delta);
    }

    MemberRec member(int id) {
        for (MemberRec m : s.members) if (m.id == id) return m;
        return null;
    }

    private final Map<String, Integer> lastIds = new HashMap<>();

    /** A new id of a kind: above every id of the list and every id issued before (ids are not reused). */
    <T> int nextId(String kind, List<T> list, java.util.function.ToIntFunction<T> id, int min) {
        int max = Math.max(min, lastIds.getOrDefault(kind, 0));
        for (T t : list) max = Math.max(max, id.applyAsInt(t));
        lastIds.put(kind, max + 1);
        return max + 1;
    }
}
