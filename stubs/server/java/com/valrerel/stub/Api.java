// Stand-in replacement of the app's server for local runs and tests: the handlers of every path of the
// app's HttpService, answering from the store's state and the request's fields.
package com.valrerel.stub;

import com.valrerel.stub.StubServer.Fail;
import com.valrerel.stub.StubServer.Handler;
import com.valrerel.stub.StubServer.Params;
import com.valrerel.stub.StubServer.Upload;
import com.valrerel.stub.Store.AddressRec;
import com.valrerel.stub.Store.AllocationRec;
import com.valrerel.stub.Store.CartRec;
import com.valrerel.stub.Store.CategoryRec;
import com.valrerel.stub.Store.CustomerRec;
import com.valrerel.stub.Store.ItemRec;
import com.valrerel.stub.Store.MemberProductRec;
import com.valrerel.stub.Store.MemberRec;
import com.valrerel.stub.Store.OrderRec;
import com.valrerel.stub.Store.Param;
import com.valrerel.stub.Store.ProductRec;
import com.valrerel.stub.Store.RecordRec;
import com.valrerel.stub.Store.RegionRec;
import com.valrerel.stub.Store.Spec;
import com.valrerel.stub.Store.WithdrawRec;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static com.valrerel.stub.StubServer.local;
import static com.valrerel.stub.StubServer.money;
import static com.valrerel.stub.StubServer.obj;
import static com.valrerel.stub.StubServer.ok;
import static com.valrerel.stub.StubServer.page;
import static com.valrerel.stub.StubServer.url;

final class Api {
    /** Stock below this makes a line of the member's automatic re-order list, which refills to REFILL. */
    static final int LOW = 5, REFILL = 10;

    private final StubServer srv;
    private final Store st;
    private final Store.Seed s;
    private final Random random = new Random();

    Api(StubServer srv) {
        this.srv = srv;
        this.st = srv.store;
        this.s = st.s;
    }

    private void on(String path, Handler h) { srv.api.put(path, h); }

    void register() {
        account();
        addresses();
        catalogue();
        cart();
        orders();
        shop();
        store();
    }

    // ---------------------------------------------------------------- login, codes, profile

    private void account() {
        on("/mobi/agent/AaLogin", p -> {
            String userName = p.text("userName", "用户名"), password = p.text("password", "密码");
            MemberRec m = null;
            for (MemberRec x : s.members) if (userName.equals(x.userName) || userName.equals(x.mobile)) m = x;
            if (m == null || !password.equals(m.password)) throw new Fail("用户名或密码错误");
            if (m.status != 1) throw new Fail("账号正在审核中，请耐心等待");
            return ok("登录成功", member(m));
        });
        on("/mobi/agent/AbSendActiveCode", p -> {
            String mobile = p.text("mobile", "手机号");
            if (byMobile(mobile) == null) throw new Fail("该手机号未注册");
            sendCode(mobile);
            return ok("验证码已发送", null);
        });
        on("/mobi/agent/AbValidateActiveCode", p -> {
            String mobile = p.text("mobile", "手机号");
            checkCode(mobile, p.text("activeCode", "验证码"));
            st.verified.add(mobile);
            return ok("验证成功", null);
        });
        on("/mobi/agent/AbResetPassword", p -> {
            String mobile = p.text("mobile", "手机号"), pwd = p.text("newPwd", "新密码");
            MemberRec m = byMobile(mobile);
            if (m == null) throw new Fail("该手机号未注册");
            if (!st.verified.remove(mobile)) throw new Fail("请先验证手机号");
            st.codes.remove(mobile);
            m.password = pwd;
            srv.log("PASSWORD reset " + m.userName);
            return ok("修改成功", null);
        });
        on("/mobi/agent/AbUpdatePassword", p -> {
            MemberRec m = mem(p.integer("id"));
            String old = p.text("oldPwd", "原密码"), pwd = p.text("newPwd", "新密码");
            if (!old.equals(m.password)) throw new Fail("原密码错误");
            m.password = pwd;
            srv.log("PASSWORD changed " + m.userName);
            return ok("修改成功", null);
        });
        on("/mobi/agent/AbSendCode", p -> {
            String mobile = p.text("mobile", "手机号");
            if (!mobile.matches("1\\d{10}")) throw new Fail("手机号码不合法");
            if (byMobile(mobile) != null) throw new Fail("该手机号已被注册");
            sendCode(mobile);
            return ok("验证码已发送", null);
        });
        on("/mobi/agent/AbValidateCode", p -> {
            MemberRec m = mem(p.integer("id"));
            String mobile = p.text("mobile", "手机号");
            checkCode(mobile, p.text("activeCode", "验证码"));
            MemberRec other = byMobile(mobile);
            if (other != null && other != m) throw new Fail("该手机号已被注册");
            st.codes.remove(mobile);
            m.mobile = mobile;
            return ok("更换成功", null);
        });
        on("/mobi/shop/AiGetInfo", p -> ok(member(mem(p.integer("id")))));
        on("/mobi/shop/AiUpdateLogo", p -> {
            MemberRec m = mem(p.integer("id"));
            String image = p.str("image"), slogan = p.str("slogan");
            if (image == null && slogan == null) throw new Fail("没有要修改的内容");
            if (image != null) m.logo = local(image);
            if (slogan != null) m.slogan = slogan;
            return ok("修改成功", null);
        });
        on("/mobi/agent/AaImage", p -> {
            Upload u = p.files.get("image");
            if (u == null && !p.files.isEmpty()) u = p.files.values().iterator().next();
            if (u == null || u.data.length == 0) throw new Fail("请选择图片");
            String ext = isPng(u.data) ? "png" : u.type.contains("png") ? "png" : u.type.contains("gif") ? "gif" : "jpg";
            String type = ext.equals("png") ? "image/png" : ext.equals("gif") ? "image/gif" : "image/jpeg";
            String name = "u" + (srv.uploads.size() + 1) + "." + ext;
            srv.uploads.put(name, new Upload(u.data, type));
            srv.log("UPLOAD /upload/" + name + " " + u.data.length + " bytes");
            return ok("上传成功", url("/upload/" + name));
        });
    }

    private static boolean isPng(byte[] d) { return d.length > 4 && (d[0] & 255) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G'; }

    private void sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        st.codes.put(mobile, code);
        st.verified.remove(mobile);
        srv.log("SMS " + mobile + " " + code);
    }

    private void checkCode(String mobile, String code) {
        String sent = st.codes.get(mobile);
        if (sent == null) throw new Fail("请先获取验证码");
        if (!sent.equals(code)) throw new Fail("验证码错误");
    }

    private MemberRec byMobile(String mobile) {
        for (MemberRec m : s.members) if (mobile.equals(m.mobile)) return m;
        return null;
    }

    private MemberRec mem(int id) {
        MemberRec m = st.member(id);
        if (m == null) throw new Fail("用户不存在");
        return m;
    }

    Map<String, Object> member(MemberRec m) {
        return obj("id", m.id, "type", m.type, "userName", m.userName, "nickName", m.nickName,
                "name", m.name != null ? m.name : m.nickName, "mobile", m.mobile, "logo", url(m.logo),
                "address", m.address, "slogan", m.slogan, "kfMobile", s.kfMobile, "status", m.status,
                "createTime", m.createTime);
    }

    // ---------------------------------------------------------------- addresses and regions

    private void addresses() {
        on("/mobi/agent/AgAddressList", p -> {
            int userId = p.integer("userId");
            List<Object> out = new ArrayList<>();
            for (AddressRec a : s.addresses) if (a.memberId == userId && !a.isReturn) out.add(address(a));
            return ok(out);
        });
        on("/mobi/agent/AgSaveAddress", p -> {
            MemberRec m = mem(p.integer("userId"));
            Integer id = p.optInt("addressId");
            AddressRec a = id == null ? null : findAddress(id, false);
            if (id != null && (a == null || a.memberId != m.id)) throw new Fail("地址不存在");
            if (a == null) {
                AddressRec added = new AddressRec();
                fillAddress(added, p);
                added.id = st.nextId("addresses", s.addresses, x -> x.id, 0);
                added.memberId = m.id;
                added.isDefault = defaultAddress(m.id) == null;
                s.addresses.add(added);
                return ok("保存成功", address(added));
            }
            fillAddress(a, p);
            return ok("保存成功", address(a));
        });
        on("/mobi/agent/AgSetDefault", p -> {
            int userId = p.integer("userId");
            AddressRec a = findAddress(p.integer("addressId"), false);
            if (a == null || a.memberId != userId) throw new Fail("地址不存在");
            for (AddressRec x : s.addresses) if (x.memberId == userId && !x.isReturn) x.isDefault = x == a;
            return ok("设置成功", null);
        });
        on("/mobi/agent/AgDeleteAddress", p -> {
            AddressRec a = findAddress(p.integer("addressId"), false);
            if (a == null) throw new Fail("地址不存在");
            s.addresses.remove(a);
            if (a.isDefault) for (AddressRec x : s.addresses)
                if (x.memberId == a.memberId && !x.isReturn) { x.isDefault = true; break; }
            return ok("删除成功", null);
        });
        on("/mobi/agent/AgGetDefault", p -> {
            AddressRec a = defaultAddress(p.integer("userId"));
            if (a == null) throw new Fail(2, "你还没有添加收货地址");
            return ok(address(a));
        });
        on("/mobi/shop/AkAddressList", p -> {
            int id = p.integer("id");
            for (AddressRec a : s.addresses) if (a.memberId == id && a.isReturn) return ok(address(a));
            return ok("暂无退货地址", null);
        });
        on("/mobi/shop/AkSaveAddress", p -> {
            MemberRec m = mem(p.integer("id"));
            AddressRec a = null;
            for (AddressRec x : s.addresses) if (x.memberId == m.id && x.isReturn) a = x;
            Integer id = p.optInt("addressId");
            if (id != null && (a == null || a.id != id)) throw new Fail("地址不存在");
            if (a == null) {
                AddressRec added = new AddressRec();
                fillAddress(added, p);
                added.id = st.nextId("addresses", s.addresses, x -> x.id, 0);
                added.memberId = m.id;
                added.isReturn = true;
                s.addresses.add(added);
                return ok("保存成功", address(added));
            }
            fillAddress(a, p);
            return ok("保存成功", address(a));
        });
        on("/mobi/agent/AgGetProvinces", p -> ok(regions(s.provinces)));
        on("/mobi/agent/AgGetCitys", p -> {
            RegionRec prov = region(s.provinces, p.integer("provinceId"));
            return ok(regions(prov == null ? new ArrayList<RegionRec>() : prov.list));
        });
        // The app sends the city's id under the name "districtId": that is the server's contract.
        on("/mobi/agent/AgGetDistricts", p -> {
            int cityId = p.integer("districtId");
            for (RegionRec prov : s.provinces) {
                RegionRec city = region(prov.list, cityId);
                if (city != null) return ok(regions(city.list));
            }
            return ok(new ArrayList<>());
        });
    }

    private void fillAddress(AddressRec a, Params p) {
        String name = p.text("name", "收货人"), mobile = p.text("mobile", "手机号"), address = p.text("address", "详细地址");
        if (!mobile.matches("1\\d{10}")) throw new Fail("手机号码不合法");
        a.name = name; a.mobile = mobile; a.address = address;
        a.provinceId = p.integer("provinceId", 0);
        a.cityId = p.integer("cityId", 0);
        a.districtId = p.integer("districtId", 0);
        String detail = p.str("cityDetail");
        a.cityDetail = detail != null && !detail.trim().isEmpty() ? detail.trim() : regionText(a);
    }

    private String regionText(AddressRec a) {
        StringBuilder sb = new StringBuilder();
        RegionRec prov = region(s.provinces, a.provinceId);
        if (prov != null) {
            sb.append(prov.value);
            RegionRec city = region(prov.list, a.cityId);
            if (city != null) {
                sb.append(city.value);
                RegionRec d = region(city.list, a.districtId);
                if (d != null) sb.append(d.value);
            }
        }
        return sb.toString();
    }

    private AddressRec findAddress(int id, boolean isReturn) {
        for (AddressRec a : s.addresses) if (a.id == id && a.isReturn == isReturn) return a;
        return null;
    }

    private AddressRec defaultAddress(int memberId) {
        AddressRec first = null;
        for (AddressRec a : s.addresses) {
            if (a.memberId != memberId || a.isReturn) continue;
            if (a.isDefault) return a;
            if (first == null) first = a;
        }
        return first;
    }

    /** isDeleted is the app's name for the default mark: 2 = the default address, 0 = another. */
    Map<String, Object> address(AddressRec a) {
        return obj("id", a.id, "provinceId", a.provinceId, "cityId", a.cityId, "districtId", a.districtId,
                "isDeleted", a.isDefault ? 2 : 0, "name", a.name, "mobile", a.mobile, "address", a.address,
                "cityDetail", a.cityDetail);
    }

    private static RegionRec region(List<RegionRec> list, int id) {
        for (RegionRec r : list) if (r.id == id) return r;
        return null;
    }

    private static List<Object> regions(List<RegionRec> list) {
        List<Object> out = new ArrayList<>();
        for (RegionRec r : list) out.add(obj("id", r.id, "value", r.value));
        return out;
    }

    // ---------------------------------------------------------------- ads, categories, products

    private void catalogue() {
        on("/mobi/agent/AoAdveList", p -> {
            int type = p.integer("type", 1);
            List<Object> out = new ArrayList<>();
            for (Store.AdRec a : s.ads)
                if (a.type == type) out.add(obj("image", url(a.image), "imgPath", url(a.image), "detailId", a.detailId));
            return ok(out);
        });
        on("/mobi/agent/AcProductType", p -> {
            List<Object> out = new ArrayList<>();
            for (CategoryRec c : s.categories) out.add(obj("id", c.id, "name", c.name, "image", url(c.image)));
            return ok(out);
        });
        on("/mobi/agent/AcProductTypeMore", p -> {
            Integer id = p.optInt("id");
            List<Object> out = new ArrayList<>();
            for (CategoryRec c : s.categories) {
                if (id != null && id != c.id) continue;
                List<Object> children = new ArrayList<>();
                for (CategoryRec ch : c.list) children.add(obj("id", ch.id, "name", ch.name, "image", url(ch.image)));
                out.add(obj("id", c.id, "name", c.name, "image", url(c.image), "list", children));
            }
            return ok(out);
        });
        on("/mobi/agent/AcProductBrand", p -> {
            List<Object> out = new ArrayList<>();
            for (Store.BrandRec b : s.brands) out.add(obj("id", b.id, "name", b.name));
            return ok(out);
        });
        on("/mobi/agent/AdNewProduct", p -> {
            List<ProductRec> list = new ArrayList<>(s.products);
            list.sort(Comparator.<ProductRec>comparingInt(x -> -x.isNew)
                    .thenComparing(x -> x.createTime, Comparator.reverseOrder()).thenComparingInt(x -> -x.id));
            return ok(products(page(list, p.optInt("pageNo"), p.optInt("pageSize"))));
        });
        on("/mobi/agent/AdProductList", p -> {
            Integer brandId = p.optInt("brandId"), parentId = p.optInt("parentId"), catId = p.optInt("catId");
            Integer orderBy = p.optInt("orderBy");
            List<ProductRec> list = new ArrayList<>();
            for (ProductRec x : s.products) if (matches(x, null, brandId, catId, parentId)) list.add(x);
            int by = orderBy == null ? -1 : orderBy;
            if (by == 1) list.sort(Comparator.<ProductRec, String>comparing(x -> x.createTime).reversed());
            else if (by == 2) list.sort(Comparator.comparingInt(x -> -saleNum(x)));
            else if (by == 3) list.sort(Comparator.comparingDouble(x -> x.currentPrice));
            return ok(products(page(list, p.optInt("pageNo"), p.optInt("pageSize"))));
        });
        on("/mobi/agent/AeProductDetail", p -> ok(productDetail(product(p.integer("id")))));
        on("/mobi/agent/AeProductParam", p -> {
            ProductRec pr = product(p.integer("id"));
            String color = p.text("color", "颜色"), size = p.text("size", "尺码");
            Param pa = null;
            for (Param x : pr.params)
                if ((x.color.text.equals(color) || String.valueOf(x.color.id).equals(color))
                        && (x.size.text.equals(size) || String.valueOf(x.size.id).equals(size))) pa = x;
            if (pa == null) throw new Fail("该规格不存在");
            MemberRec m = st.member(p.integer("userId", 0));
            return ok(paramSpec(pa, st.stockOf(m == null ? 0 : supplier(m), pa.id), pa.price));
        });
    }

    private ProductRec product(int id) {
        ProductRec p = st.productById.get(id);
        if (p == null) throw new Fail("商品不存在");
        return p;
    }

    /** A product matches a name (contained), brand, category (the category or its child) and parent category. */
    private boolean matches(ProductRec x, String name, Integer brandId, Integer catId, Integer parentId) {
        if (name != null && !name.trim().isEmpty() && !x.productName.contains(name.trim())) return false;
        if (brandId != null && x.brandId != brandId) return false;
        CategoryRec c = st.categoryById.get(x.catId);
        int parent = c == null ? 0 : c.parentId;
        if (catId != null && x.catId != catId && parent != catId) return false;
        return parentId == null || parent == parentId || x.catId == parentId;
    }

    /** Pieces of a product sold: the platform's figure plus what the orders here sold. */
    int saleNum(ProductRec p) {
        int n = p.saleNum;
        for (OrderRec o : s.orders) for (ItemRec it : o.items) if (it.productId == p.id) n += sold(o, it);
        return n;
    }

    /** Pieces an order item counts as sold: shipped pieces of a purchase; all of a paid, not refunded retail order. */
    static int sold(OrderRec o, ItemRec it) {
        if (o.kind.equals("retail")) return o.status >= 1 && o.status <= 5 ? it.num : 0;
        return it.num - it.waitNum;
    }

    String img(ProductRec p) { return p.images.isEmpty() ? null : url(p.images.get(0)); }

    /** The product's colours and sizes, joined by "," (the app splits it; it holds no "%"). */
    static String elements(ProductRec p) {
        List<String> all = new ArrayList<>(p.colors);
        all.addAll(p.sizes);
        return String.join(",", all);
    }

    Map<String, Object> productSummary(ProductRec p) {
        return obj("id", p.id, "productId", p.id, "productName", p.productName, "productImg", img(p),
                "price", money(p.price), "currentPrice", money(p.currentPrice), "saleNum", saleNum(p),
                "elements", elements(p), "brandId", p.brandId, "catId", p.catId, "isNew", p.isNew,
                "createTime", p.createTime);
    }

    private List<Object> products(List<ProductRec> list) {
        List<Object> out = new ArrayList<>();
        for (ProductRec p : list) out.add(productSummary(p));
        return out;
    }

    Map<String, Object> productDetail(ProductRec p) {
        Map<String, Object> m = productSummary(p);
        List<Object> images = new ArrayList<>(), colors = new ArrayList<>(), sizes = new ArrayList<>(), params = new ArrayList<>();
        for (String i : p.images) images.add(obj("image", url(i), "imgPath", url(i), "detailId", p.id));
        for (Spec c : p.colorSpecs) colors.add(obj("id", c.id, "productId", p.id, "color", c.text, "text1", c.text, "image", url(c.image)));
        for (Spec z : p.sizeSpecs) sizes.add(obj("id", z.id, "productId", p.id, "size", z.text, "text2", z.text));
        for (Param pa : p.params) params.add(paramSpec(pa, st.stockOf(0, pa.id), pa.price));
        m.put("imageList", images);
        m.put("colorList", colors);
        m.put("sizeList", sizes);
        m.put("paramList", params);
        m.put("description", p.description);
        return m;
    }

    Map<String, Object> paramSpec(Param pa, int value, double price) {
        return obj("id", pa.id, "productId", pa.product.id, "color", pa.color.text, "size", pa.size.text,
                "text1", pa.color.text, "text2", pa.size.text, "value", value, "price", money(price),
                "image", url(pa.color.image), "colorId", pa.color.id, "sizeId", pa.size.id);
    }

    /** The member one buys from: the parent member, or the platform (0) for the top level. */
    int supplier(MemberRec m) {
        MemberRec parent = st.member(m.parentId);
        return parent == null ? 0 : parent.id;
    }

    /** The size + colour asked for: by its own id, or by a size id together with a colour id. */
    private Param resolveParam(Integer productId, int paramId, Integer colorId) {
        Param pa = st.paramById.get(paramId);
        if (pa == null && colorId != null) {
            Spec size = st.specById.get(paramId), color = st.specById.get(colorId);
            if (size != null && color != null) {
                ProductRec p = st.productById.get(size.productId);
                for (Param x : p.params) if (x.size == size && x.color == color) pa = x;
            }
        }
        if (pa == null || productId != null && productId != 0 && pa.product.id != productId) throw new Fail("请选择商品规格");
        return pa;
    }

    // ---------------------------------------------------------------- purchase cart and ordering

    private void cart() {
        on("/mobi/agent/AfAddCart", p -> {
            MemberRec m = mem(p.integer("userId"));
            Param pa = resolveParam(p.optInt("productId"), p.integer("paramId"), p.optInt("colorId"));
            int num = p.integer("num");
            if (num <= 0) throw new Fail("数量必须大于0");
            CartRec line = null;
            for (CartRec c : s.carts) if (c.memberId == m.id && c.paramId == pa.id && c.kind.equals("cart")) line = c;
            int total = num + (line == null ? 0 : line.num);
            if (total > st.stockOf(supplier(m), pa.id)) throw new Fail("库存不足");
            if (line == null) line = newLine(m, pa, "cart");
            line.num = total;
            return ok("加入采购单成功", cartLine(line));
        });
        on("/mobi/agent/AiBuyNow", p -> {
            MemberRec m = mem(p.integer("userId"));
            Param pa = resolveParam(p.optInt("productId"), p.integer("paramId"), p.optInt("colorId"));
            int num = p.integer("num");
            if (num <= 0) throw new Fail("数量必须大于0");
            if (num > st.stockOf(supplier(m), pa.id)) throw new Fail("库存不足");
            s.carts.removeIf(c -> c.memberId == m.id && c.kind.equals("buynow"));
            CartRec line = newLine(m, pa, "buynow");
            line.num = num;
            return ok(cartLine(line));
        });
        on("/mobi/agent/AfCartList", p -> ok(lines(p.integer("userId"), "cart")));
        on("/mobi/agent/AmCartList", p -> {
            MemberRec m = mem(p.integer("userId"));
            Map<Integer, Integer> mine = st.stock.get(m.id);
            s.carts.removeIf(c -> c.memberId == m.id && c.kind.equals("repair") && st.stockOf(m.id, c.paramId) >= LOW);
            if (mine != null) for (Map.Entry<Integer, Integer> e : new java.util.TreeMap<>(mine).entrySet()) {
                if (e.getValue() >= LOW) continue;
                boolean listed = false;
                for (CartRec c : s.carts) listed |= c.memberId == m.id && c.kind.equals("repair") && c.paramId == e.getKey();
                if (!listed) newLine(m, st.paramById.get(e.getKey()), "repair").num = REFILL - e.getValue();
            }
            return ok(lines(m.id, "repair"));
        });
        on("/mobi/agent/AfCartNum", p -> {
            CartRec c = line(p.integer("id"));
            int num = p.integer("num");
            if (num <= 0) throw new Fail("数量必须大于0");
            if (num > st.stockOf(supplier(mem(c.memberId)), c.paramId)) throw new Fail("库存不足");
            c.num = num;
            return ok(cartLine(c));
        });
        on("/mobi/agent/AfDeleteCart", p -> {
            List<CartRec> lines = lines(p.ints("ids"));
            s.carts.removeAll(lines);
            return ok("删除成功", null);
        });
        on("/mobi/agent/AfPayCart", p -> {
            List<CartRec> lines = lines(p.ints("ids"));
            MemberRec m = sameMember(lines);
            checkStock(m, lines);
            List<Object> list = new ArrayList<>();
            int count = 0;
            double total = 0;
            for (CartRec c : lines) {
                list.add(cartLine(c));
                count += c.num;
                total += st.paramById.get(c.paramId).price * c.num;
            }
            return ok(obj("id", 0, "status", 0, "count", count, "amount", money(total), "totalFee", money(total),
                    "totalMoney", money(total), "createTime", Store.now(), "list", list));
        });
        on("/mobi/agent/AhCreateOrder", p -> placeOrder(lines(p.ints("ids")), p.integer("addressId")));
        on("/mobi/agent/AiCreateOrder", p -> placeOrder(lines(p.ints("id")), p.integer("addressId")));
    }

    private CartRec newLine(MemberRec m, Param pa, String kind) {
        CartRec c = new CartRec();
        c.id = st.nextId("carts", s.carts, x -> x.id, 0);
        c.memberId = m.id;
        c.productId = pa.product.id;
        c.paramId = pa.id;
        c.kind = kind;
        s.carts.add(c);
        return c;
    }

    private CartRec line(int id) {
        for (CartRec c : s.carts) if (c.id == id) return c;
        throw new Fail("采购单不存在");
    }

    private List<CartRec> lines(List<Integer> ids) {
        if (ids.isEmpty()) throw new Fail("请选择商品");
        List<CartRec> out = new ArrayList<>();
        for (int id : ids) out.add(line(id));
        return out;
    }

    private List<Object> lines(int memberId, String kind) {
        List<Object> out = new ArrayList<>();
        for (CartRec c : s.carts) if (c.memberId == memberId && c.kind.equals(kind)) out.add(cartLine(c));
        return out;
    }

    private MemberRec sameMember(List<CartRec> lines) {
        for (CartRec c : lines) if (c.memberId != lines.get(0).memberId) throw new Fail("请选择商品");
        return mem(lines.get(0).memberId);
    }

    private void checkStock(MemberRec m, List<CartRec> lines) {
        Map<Integer, Integer> want = new LinkedHashMap<>();
        for (CartRec c : lines) want.merge(c.paramId, c.num, Integer::sum);
        for (Map.Entry<Integer, Integer> e : want.entrySet()) {
            Param pa = st.paramById.get(e.getKey());
            if (e.getValue() > st.stockOf(supplier(m), pa.id))
                throw new Fail("库存不足: " + pa.product.productName + " " + pa.color.text + " " + pa.size.text);
        }
    }

    Map<String, Object> cartLine(CartRec c) {
        Param pa = st.paramById.get(c.paramId);
        MemberRec m = st.member(c.memberId);
        return obj("id", c.id, "itemId", c.id, "productId", pa.product.id, "paramId", pa.id, "colorId", pa.color.id,
                "productName", pa.product.productName, "elements", pa.elements(), "price", money(pa.price),
                "num", c.num, "count", st.stockOf(m == null ? 0 : supplier(m), pa.id),
                "totalPrice", money(pa.price * c.num), "image", url(pa.color.image), "productImg", url(pa.color.image));
    }

    private Map<String, Object> placeOrder(List<CartRec> lines, int addressId) {
        MemberRec m = sameMember(lines);
        AddressRec a = findAddress(addressId, false);
        if (a == null || a.memberId != m.id) throw new Fail("请选择收货地址");
        checkStock(m, lines);
        OrderRec o = new OrderRec();
        o.id = st.nextId("orders", s.orders, x -> x.id, 0);
        o.kind = "purchase";
        o.buyerId = m.id;
        o.sellerId = supplier(m);
        o.name = a.name;
        o.mobile = a.mobile;
        o.address = (a.cityDetail == null ? "" : a.cityDetail) + a.address;
        o.createTime = Store.now();
        o.orderNo = Store.orderNo(o);
        for (CartRec c : lines) {
            ItemRec it = new ItemRec();
            it.itemId = st.nextSeq();
            it.productId = c.productId;
            it.paramId = c.paramId;
            it.num = it.waitNum = c.num;
            it.price = st.paramById.get(c.paramId).price;
            o.items.add(it);
        }
        s.orders.add(o);
        s.carts.removeAll(lines);
        srv.log("ORDER " + o.orderNo + " buyer " + o.buyerId + " seller " + o.sellerId);
        return ok("下单成功", order(o));
    }

    // ---------------------------------------------------------------- orders

    private void orders() {
        on("/mobi/agent/AjOrderList", p -> {
            int userId = p.integer("userId");
            Integer status = p.optInt("status");
            List<OrderRec> list = new ArrayList<>();
            for (OrderRec o : s.orders)
                if (o.sellerId == userId && (status == null || status == -1 || o.status == status)) list.add(o);
            return ok(orders(page(newestFirst(list), p.optInt("pageNo"), p.optInt("pageSize"))));
        });
        on("/mobi/agent/AjAgentOrderList", p -> {
            int userId = p.integer("userId");
            Integer status = p.optInt("status");
            List<OrderRec> list = new ArrayList<>();
            for (OrderRec o : s.orders)
                if (o.kind.equals("purchase") && o.buyerId == userId && (status == null || status == -1 || o.status == status)) list.add(o);
            return ok(orders(page(newestFirst(list), p.optInt("pageNo"), p.optInt("pageSize"))));
        });
        on("/mobi/agent/AjConfirmOrder", p -> {
            OrderRec o = order(p.integer("orderId"));
            if (!o.kind.equals("purchase") || o.buyerId != p.integer("userId")) throw new Fail("订单不存在");
            if (o.status == 0 || o.status == 3) throw new Fail("订单尚未全部发货");
            if (o.status != 1) throw new Fail("订单已确认收货");
            o.status = 2;
            for (ItemRec it : o.items) st.addStock(o.buyerId, it.paramId, it.num - it.waitNum);
            return ok("确认收货成功", null);
        });
        on("/mobi/agent/AjSendOrder", p -> {
            OrderRec o = order(p.integer("orderId"));
            if (!o.kind.equals("purchase")) throw new Fail("零售订单无需配送");
            if (o.status != 0 && o.status != 3) throw new Fail("订单已配送");
            String image = p.str("image"), expressNo = p.str("expressNo");
            if ((image == null || image.isEmpty()) && (expressNo == null || expressNo.trim().isEmpty()))
                throw new Fail("请上传货运单或输入货运单号");
            List<Integer> ids = p.ints("ids");
            List<Integer> nums = p.ints("numArr");
            if (ids.isEmpty()) throw new Fail("请选择需要配送的商品");
            if (ids.size() != nums.size()) throw new Fail("数量输入错误");
            Map<Integer, Integer> need = new LinkedHashMap<>();
            List<ItemRec> items = new ArrayList<>();
            for (int i = 0; i < ids.size(); i++) {
                ItemRec it = null;
                for (ItemRec x : o.items) if (x.itemId == ids.get(i)) it = x;
                if (it == null) throw new Fail("订单中没有该商品");
                if (nums.get(i) <= 0 || nums.get(i) > it.waitNum) throw new Fail("数量输入错误");
                items.add(it);
                need.merge(it.paramId, nums.get(i), Integer::sum);
            }
            if (o.sellerId != 0) for (Map.Entry<Integer, Integer> e : need.entrySet()) {
                Param pa = st.paramById.get(e.getKey());
                if (st.stockOf(o.sellerId, pa.id) < e.getValue())
                    throw new Fail("库存不足: " + pa.product.productName + " " + pa.color.text + " " + pa.size.text);
            }
            String now = Store.now();
            for (int i = 0; i < items.size(); i++) {
                ItemRec it = items.get(i);
                int n = nums.get(i);
                it.waitNum -= n;
                if (o.sellerId != 0) st.addStock(o.sellerId, it.paramId, -n);
                RecordRec r = new RecordRec();
                r.id = st.nextSeq();
                r.num = n;
                r.expressNo = expressNo == null ? null : expressNo.trim();
                r.image = local(image);
                r.sendTime = now;
                it.records.add(r);
            }
            if (expressNo != null && !expressNo.trim().isEmpty()) o.expressNo = expressNo.trim();
            if (image != null && !image.isEmpty()) o.express = local(image);
            boolean all = true;
            for (ItemRec it : o.items) all &= it.waitNum == 0;
            o.status = all ? 1 : 3;
            srv.log("SHIP " + o.orderNo + " status " + o.status);
            return ok("配送成功", order(o));
        });
    }

    private OrderRec order(int id) {
        for (OrderRec o : s.orders) if (o.id == id) return o;
        throw new Fail("订单不存在");
    }

    private static List<OrderRec> newestFirst(List<OrderRec> list) {
        list.sort(Comparator.<OrderRec, String>comparing(o -> o.createTime).thenComparingInt(o -> o.id).reversed());
        return list;
    }

    private List<Object> orders(List<OrderRec> list) {
        List<Object> out = new ArrayList<>();
        for (OrderRec o : list) out.add(order(o));
        return out;
    }

    Map<String, Object> order(OrderRec o) {
        int count = 0;
        double total = 0;
        List<Object> items = new ArrayList<>();
        for (ItemRec it : o.items) {
            count += it.num;
            total += it.price * it.num;
            items.add(item(it));
        }
        return obj("id", o.id, "orderNo", o.orderNo, "status", o.status, "tempStatus", o.tempStatus, "count", count,
                "amount", money(total), "totalFee", money(total), "totalMoney", money(total), "name", o.name,
                "mobile", o.mobile, "address", o.address, "message", o.message, "createTime", o.createTime,
                "expressNo", o.expressNo, "express", url(o.express), "reason", o.reason, "list", items);
    }

    Map<String, Object> item(ItemRec it) {
        Param pa = st.paramById.get(it.paramId);
        List<Object> records = new ArrayList<>();
        RecordRec last = null;
        for (RecordRec r : it.records) {
            records.add(obj("id", r.id, "num", r.num, "expressNo", r.expressNo, "sendTime", r.sendTime, "image", url(r.image)));
            last = r;
        }
        return obj("id", it.itemId, "itemId", it.itemId, "productId", pa.product.id, "paramId", pa.id,
                "colorId", pa.color.id, "productName", pa.product.productName, "elements", pa.elements(),
                "price", money(it.price), "num", it.num, "waitNum", it.waitNum, "count", it.num,
                "totalPrice", money(it.price * it.num), "image", url(pa.color.image), "productImg", url(pa.color.image),
                "expressNo", last == null ? null : last.expressNo, "sendTime", last == null ? null : last.sendTime,
                "recordList", records);
    }

    // ---------------------------------------------------------------- shop management (agents and stores)

    private void shop() {
        on("/mobi/agent/AlCityList", p -> ok(members(children(p.integer("userId"), 2), p.str("name"))));
        on("/mobi/agent/AlShopList", p -> ok(members(children(p.integer("userId"), 3), p.str("name"))));
        on("/mobi/agent/ApShopList", p -> ok(members(storesUnder(p.integer("userId")), p.str("name"))));
        on("/mobi/agent/AlAddAccount", p -> {
            MemberRec parent = mem(p.integer("userId"));
            if (parent.type != 1 && parent.type != 2) throw new Fail("门店不能添加下级账号");
            String nickName = p.text("nickName", "名称"), userName = p.text("userName", "用户名");
            String password = p.text("password", "密码"), mobile = p.text("mobile", "手机号"), address = p.text("address", "地址");
            if (!mobile.matches("1\\d{10}")) throw new Fail("手机号码不合法");
            for (MemberRec x : s.members) {
                if (userName.equals(x.userName)) throw new Fail("用户名已存在");
                if (mobile.equals(x.mobile)) throw new Fail("该手机号已被注册");
            }
            MemberRec m = new MemberRec();
            m.id = st.nextId("members", s.members, x -> x.id, 0);
            m.type = parent.type + 1;
            m.parentId = parent.id;
            m.status = 0;
            m.nickName = m.name = nickName;
            m.userName = userName;
            m.password = password;
            m.mobile = mobile;
            m.address = address;
            m.logo = "/img/logo" + m.id + ".png";
            m.createTime = Store.now();
            s.members.add(m);
            srv.log("ACCOUNT " + userName + " type " + m.type + " under " + parent.id + " (awaiting review)");
            return ok("添加成功等待审核", member(m));
        });
        on("/mobi/agent/AkShopValueA", p -> {
            MemberRec m = st.member(p.integer("userId", 0));
            if (m == null) return obj("code", 1, "message", "用户不存在");
            return shopValue(m);
        });
        on("/mobi/agent/AkShopValueB", p -> {
            MemberRec m = mem(p.integer("userId"));
            int num = p.integer("num");
            if (num < 0) throw new Fail("数量不能小于0");
            m.shopValue = num;
            return ok("设置成功", null);
        });
        on("/mobi/agent/AlSaleNum", p -> {
            int userId = p.integer("userId");
            Map<Integer, Integer> byProduct = new LinkedHashMap<>();
            for (OrderRec o : s.orders) if (o.sellerId == userId)
                for (ItemRec it : o.items) if (sold(o, it) > 0) byProduct.merge(it.productId, sold(o, it), Integer::sum);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : byProduct.entrySet()) {
                ProductRec pr = st.productById.get(e.getKey());
                out.add(obj("id", pr.id, "productId", pr.id, "productName", pr.productName, "productImg", img(pr),
                        "saleNum", e.getValue(), "num", e.getValue(), "elements", elements(pr)));
            }
            out.sort(Comparator.comparingInt(x -> -(Integer) x.get("saleNum")));
            return ok(out);
        });
        on("/mobi/agent/AlSaleNumDetail", p -> {
            int userId = p.integer("userId");
            ProductRec pr = product(p.integer("productId"));
            Map<Integer, Integer> byParam = new LinkedHashMap<>();
            for (OrderRec o : s.orders) if (o.sellerId == userId)
                for (ItemRec it : o.items) if (it.productId == pr.id && sold(o, it) > 0) byParam.merge(it.paramId, sold(o, it), Integer::sum);
            List<Object> out = new ArrayList<>();
            for (Param pa : pr.params) if (byParam.containsKey(pa.id)) out.add(paramRow(pa, byParam.get(pa.id)));
            return ok(out);
        });
        on("/mobi/agent/AlProductStore", p -> {
            int userId = p.integer("userId");
            Integer type = p.optInt("type");
            Map<Integer, Integer> mine = st.stock.get(userId);
            List<Object> out = new ArrayList<>();
            for (ProductRec pr : s.products) {
                if (mine == null || !matches(pr, p.str("name"), p.optInt("brandId"), p.optInt("catId"), null)) continue;
                boolean held = false;
                int total = 0;
                for (Param pa : pr.params) if (mine.containsKey(pa.id)) { held = true; total += mine.get(pa.id); }
                if (!held || type != null && type == 1 && total <= 0) continue;
                Map<String, Object> m = productSummary(pr);
                m.put("saleNum", total);
                m.put("num", total);
                out.add(m);
            }
            return ok(out);
        });
        on("/mobi/agent/AlProductStoreDetail", p -> {
            int userId = p.integer("userId");
            ProductRec pr = product(p.integer("productId"));
            Map<Integer, Integer> mine = st.stock.get(userId);
            List<Object> out = new ArrayList<>();
            if (mine != null) for (Param pa : pr.params) if (mine.containsKey(pa.id)) out.add(paramRow(pa, mine.get(pa.id)));
            return ok(out);
        });
        on("/mobi/agent/ApGetInfo", p -> {
            Param pa = resolveParam(null, p.integer("paramId"), p.optInt("colorId"));
            int num = p.integer("num");
            if (num <= 0) throw new Fail("数量必须大于0");
            return ok(obj("id", pa.id, "productId", pa.product.id, "paramId", pa.id, "colorId", pa.color.id,
                    "productName", pa.product.productName, "elements", pa.elements(), "num", num,
                    "productImg", url(pa.color.image), "price", money(pa.price)));
        });
        on("/mobi/agent/ApAllotted", p -> {
            MemberRec me = mem(p.integer("userId"));
            int fromId = p.integer("fromId"), toId = p.integer("toId");
            if (fromId == toId) throw new Fail("调出和调入门店不能相同");
            List<MemberRec> allowed = storesUnder(me.id);
            MemberRec from = mem(fromId), to = mem(toId);
            if (!allowed.contains(from) || !allowed.contains(to)) throw new Fail("无权调拨该门店");
            List<Integer> params = p.ints("paramIds"), colors = p.ints("colorIds"), nums = p.ints("numArr");
            List<Integer> productIds = p.ints("productIds");
            if (params.isEmpty()) throw new Fail("请添加产品");
            if (nums.size() != params.size()) throw new Fail("数量输入错误");
            Map<Integer, Integer> need = new LinkedHashMap<>();
            for (int i = 0; i < params.size(); i++) {
                Param pa = resolveParam(i < productIds.size() ? productIds.get(i) : null, params.get(i), i < colors.size() ? colors.get(i) : null);
                if (nums.get(i) <= 0) throw new Fail("数量必须大于0");
                need.merge(pa.id, nums.get(i), Integer::sum);
            }
            AllocationRec a = new AllocationRec();
            for (Map.Entry<Integer, Integer> e : need.entrySet()) {
                Param pa = st.paramById.get(e.getKey());
                if (st.stockOf(fromId, pa.id) < e.getValue())
                    throw new Fail("调出门店库存不足: " + pa.product.productName + " " + pa.color.text + " " + pa.size.text);
                ItemRec it = new ItemRec();
                it.itemId = st.nextSeq();
                it.productId = pa.product.id;
                it.paramId = pa.id;
                it.num = e.getValue();
                it.price = pa.price;
                a.items.add(it);
            }
            for (ItemRec it : a.items) {
                st.addStock(fromId, it.paramId, -it.num);
                st.addStock(toId, it.paramId, it.num);
            }
            a.id = st.nextId("allocations", s.allocations, x -> x.id, 0);
            a.fromId = fromId;
            a.toId = toId;
            a.createTime = Store.now();
            s.allocations.add(a);
            srv.log("ALLOT " + a.id + " " + fromId + " -> " + toId);
            return ok("提交成功", allocation(a));
        });
        on("/mobi/agent/AkProductList", p -> {
            MemberRec m = mem(p.integer("id"));
            int type = p.integer("type", 1);
            Integer status = p.optInt("status"), brandId = p.optInt("brandId"), catId = p.optInt("catId");
            String name = p.str("name");
            List<Object> out = new ArrayList<>();
            if (type == 2) {
                for (MemberProductRec mp : s.memberProducts) {
                    ProductRec pr = st.productById.get(mp.productId);
                    if (mp.memberId != m.id || status != null && mp.status != status || !matches(pr, null, brandId, catId, null)) continue;
                    if (name != null && !name.trim().isEmpty() && !pr.productName.contains(name.trim())
                            && (mp.name == null || !mp.name.contains(name.trim()))) continue;
                    out.add(memberProduct(m, mp, pr));
                }
            } else {
                for (ProductRec pr : s.products) {
                    if (!matches(pr, name, brandId, catId, null)) continue;
                    Map<String, Object> row = productSummary(pr);
                    int held = 0;
                    for (Param pa : pr.params) held += st.stockOf(m.id, pa.id);
                    row.put("num", held);
                    MemberProductRec mp = memberProductOf(m.id, pr.id);
                    row.put("status", mp == null ? 2 : mp.status);
                    row.put("isRecommend", mp == null ? 0 : mp.isRecommend);
                    out.add(row);
                }
            }
            return ok(page(out, p.optInt("pageNo"), p.optInt("pageSize")));
        });
        on("/mobi/agent/AkProductEdit", p -> {
            MemberRec m = mem(p.integer("userId"));
            int id = p.integer("productId");
            MemberProductRec mp = memberProductById(m.id, id);
            ProductRec pr = mp != null ? st.productById.get(mp.productId) : product(id);
            if (mp == null) mp = memberProductOf(m.id, pr.id);
            Map<String, Object> out = mp != null ? memberProduct(m, mp, pr) : productSummary(pr);
            List<Object> params = new ArrayList<>();
            for (Param pa : pr.params) {
                Double price = mp == null ? null : mp.prices.get(pa.id);
                params.add(paramSpec(pa, st.stockOf(m.id, pa.id), price != null ? price : pr.price));
            }
            out.put("paramList", params);
            out.put("startPrice", money(pr.startPrice));
            out.put("endPrice", money(pr.endPrice));
            if (mp == null) {
                out.put("status", 2);
                out.put("isRecommend", 0);
                out.put("scale", 0);
            }
            return ok(out);
        });
        on("/mobi/agent/AkProductTop", p -> {
            MemberRec m = mem(p.integer("userId"));
            int id = p.integer("productId");
            MemberProductRec mp = memberProductById(m.id, id);
            ProductRec pr = mp != null ? st.productById.get(mp.productId) : product(id);
            if (mp == null) mp = memberProductOf(m.id, pr.id);
            List<Integer> ids = p.ints("paramIds");
            List<Double> prices = p.doubles("priceArr");
            if (ids.size() != prices.size()) throw new Fail("价格格式错误");
            for (int i = 0; i < ids.size(); i++) {
                Param pa = st.paramById.get(ids.get(i));
                if (pa == null || pa.product != pr) throw new Fail("商品规格不存在");
                if (prices.get(i) < pr.startPrice || prices.get(i) > pr.endPrice)
                    throw new Fail("商品价格设置在" + pr.startPrice + "到" + pr.endPrice + "区间之内!");
            }
            String scale = p.str("scale");
            double scaleValue = 0;
            if (scale != null && !scale.trim().isEmpty()) {
                try { scaleValue = Double.parseDouble(scale.trim()); } catch (NumberFormatException e) { throw new Fail("佣金格式错误"); }
                if (scaleValue < 0 || scaleValue > 100) throw new Fail("佣金必须在0到100之间");
            }
            if (mp == null) {
                mp = new MemberProductRec();
                mp.id = st.nextId("memberProducts", s.memberProducts, x -> x.id, 5000);
                mp.memberId = m.id;
                mp.productId = pr.id;
                for (Param pa : pr.params) mp.prices.put(pa.id, pr.price);
                s.memberProducts.add(mp);
            }
            for (int i = 0; i < ids.size(); i++) mp.prices.put(ids.get(i), money(prices.get(i)));
            String name = p.str("name");
            if (name != null && !name.trim().isEmpty()) mp.name = name.trim();
            if (scale != null && !scale.trim().isEmpty()) mp.scale = scaleValue;
            Integer status = p.optInt("status"), isRecommend = p.optInt("isRecommend");
            if (status != null) mp.status = status;
            if (isRecommend != null) mp.isRecommend = isRecommend;
            return ok("保存成功", memberProduct(m, mp, pr));
        });
        on("/mobi/agent/AabDeletePro", p -> {
            int id = p.integer("id");
            for (Iterator<MemberProductRec> i = s.memberProducts.iterator(); i.hasNext(); ) {
                MemberProductRec mp = i.next();
                if (mp.id != id) continue;
                if (mp.status == 1) throw new Fail("请先下架该商品");
                i.remove();
                return ok("删除成功", null);
            }
            if (st.productById.containsKey(id)) throw new Fail("平台产品不能删除");
            throw new Fail("商品不存在");
        });
        on("/mobi/shop/AjGetOrder", p -> {
            int id = p.integer("id"), type = p.integer("type", 1);
            List<AllocationRec> list = new ArrayList<>();
            for (AllocationRec a : s.allocations) if (type == 2 ? a.fromId == id : a.toId == id) list.add(a);
            list.sort(Comparator.<AllocationRec, String>comparing(a -> a.createTime).thenComparingInt(a -> a.id).reversed());
            List<Object> out = new ArrayList<>();
            for (AllocationRec a : list) out.add(allocation(a));
            return ok(out);
        });
        on("/mobi/shop/AjConfirm", p -> {
            int id = p.integer("id"), orderId = p.integer("orderId");
            for (AllocationRec a : s.allocations) {
                if (a.id != orderId) continue;
                if (a.fromId == id) {
                    if (a.fromStatus == 1) throw new Fail("已确认出库");
                    a.fromStatus = 1;
                    return ok("确认出库成功", allocation(a));
                }
                if (a.toId == id) {
                    if (a.toStatus == 1) throw new Fail("已确认入库");
                    a.toStatus = 1;
                    return ok("确认入库成功", allocation(a));
                }
                throw new Fail("无权处理该调拨单");
            }
            throw new Fail("调拨单不存在");
        });
        on("/mobi/agent/AnOrderIncome", p -> {
            MemberRec m = mem(p.integer("userId"));
            String today = LocalDate.now().toString(), month = today.substring(0, 7);
            double all = 0, thisMonth = 0, day = 0;
            int count = 0;
            for (OrderRec o : s.orders) {
                double v = income(o);
                if (o.sellerId != m.id || v <= 0) continue;
                count++;
                all += v;
                if (o.createTime.startsWith(month)) thisMonth += v;
                if (o.createTime.startsWith(today)) day += v;
            }
            return ok(obj("id", m.id, "name", m.nickName, "nickName", m.nickName, "status", count, "allIncome", money(all),
                    "monthIncome", money(thisMonth), "dayIncome", money(day), "time", today, "createTime", Store.now()));
        });
        on("/mobi/agent/AnOrderIncomeList", p -> {
            int userId = p.integer("userId");
            List<OrderRec> list = new ArrayList<>();
            for (OrderRec o : s.orders) if (o.sellerId == userId && income(o) > 0) list.add(o);
            List<Object> out = new ArrayList<>();
            for (OrderRec o : page(newestFirst(list), p.optInt("pageNo"), p.optInt("pageSize")))
                out.add(obj("id", o.id, "status", o.status, "name", o.name, "nickName", o.name, "time", o.createTime,
                        "createTime", o.createTime, "orderNo", o.orderNo, "price", money(income(o)), "amount", money(income(o))));
            return ok(out);
        });
    }

    /** What a sold order brought its seller: the price of the pieces counted as sold. */
    static double income(OrderRec o) {
        double v = 0;
        for (ItemRec it : o.items) v += sold(o, it) * it.price;
        return v;
    }

    private List<MemberRec> children(int id, int type) {
        List<MemberRec> out = new ArrayList<>();
        for (MemberRec m : s.members) if (m.parentId == id && m.type == type && m.id != id) out.add(m);
        return out;
    }

    /** The stores (type 3) below a member: itself if a store, its stores, its shops' stores. */
    private List<MemberRec> storesUnder(int id) {
        List<MemberRec> out = new ArrayList<>();
        MemberRec me = st.member(id);
        if (me != null && me.type == 3) out.add(me);
        for (MemberRec m : s.members) {
            if (m.type != 3 || m.id == id) continue;
            MemberRec parent = st.member(m.parentId);
            if (m.parentId == id || parent != null && parent.parentId == id) out.add(m);
        }
        return out;
    }

    private List<Object> members(List<MemberRec> list, String name) {
        List<Object> out = new ArrayList<>();
        for (MemberRec m : list) {
            String n = name == null ? "" : name.trim();
            if (n.isEmpty() || contains(m.nickName, n) || contains(m.name, n) || contains(m.userName, n) || contains(m.mobile, n))
                out.add(member(m));
        }
        return out;
    }

    private static boolean contains(String hay, String needle) { return hay != null && hay.contains(needle); }

    private Map<String, Object> paramRow(Param pa, int n) {
        return obj("id", pa.id, "productId", pa.product.id, "paramId", pa.id, "colorId", pa.color.id,
                "productName", pa.product.productName, "elements", pa.elements(), "saleNum", n, "num", n,
                "productImg", url(pa.color.image), "price", money(pa.price));
    }

    private MemberProductRec memberProductOf(int memberId, int productId) {
        for (MemberProductRec mp : s.memberProducts) if (mp.memberId == memberId && mp.productId == productId) return mp;
        return null;
    }

    private MemberProductRec memberProductById(int memberId, int id) {
        for (MemberProductRec mp : s.memberProducts) if (mp.memberId == memberId && mp.id == id) return mp;
        return null;
    }

    /** A member's product: id and productId are the member's product id (ids from 5001, apart from the platform's). */
    private Map<String, Object> memberProduct(MemberRec m, MemberProductRec mp, ProductRec pr) {
        Map<String, Object> row = productSummary(pr);
        double low = Double.MAX_VALUE;
        for (double v : mp.prices.values()) low = Math.min(low, v);
        int held = 0;
        for (Param pa : pr.params) held += st.stockOf(m.id, pa.id);
        row.put("id", mp.id);
        row.put("productId", mp.id);
        row.put("productName", mp.name != null ? mp.name : pr.productName);
        row.put("price", money(mp.prices.isEmpty() ? pr.price : low));
        row.put("status", mp.status);
        row.put("isRecommend", mp.isRecommend);
        row.put("scale", mp.scale == Math.rint(mp.scale) ? (Object) (int) mp.scale : (Object) mp.scale);
        row.put("num", held);
        return row;
    }

    private Map<String, Object> allocation(AllocationRec a) {
        MemberRec from = st.member(a.fromId), to = st.member(a.toId);
        List<Object> items = new ArrayList<>();
        int count = 0;
        for (ItemRec it : a.items) {
            Param pa = st.paramById.get(it.paramId);
            items.add(obj("id", pa.id, "productId", pa.product.id, "paramId", pa.id, "colorId", pa.color.id,
                    "productName", pa.product.productName, "elements", pa.elements(), "num", it.num,
                    "productImg", url(pa.color.image)));
            count += it.num;
        }
        return obj("id", a.id, "createTime", a.createTime, "fromId", a.fromId, "toId", a.toId,
                "fromName", from == null ? "" : from.nickName, "toName", to == null ? "" : to.nickName,
                "fromStatus", a.fromStatus, "toStatus", a.toStatus, "count", count, "list", items);
    }

    /** The ShopValue answer (sent as it is, not in a ResultDO): a shop's figures and its set number. */
    private Map<String, Object> shopValue(MemberRec m) {
        int sold = 0, orders = 0, stock = 0;
        double amount = 0;
        for (OrderRec o : s.orders) {
            if (o.sellerId != m.id) continue;
            orders++;
            for (ItemRec it : o.items) sold += sold(o, it);
            amount += income(o);
        }
        Map<Integer, Integer> mine = st.stock.get(m.id);
        if (mine != null) for (int n : mine.values()) stock += n;
        return obj("code", 0, "message", "成功", "id", m.id, "userId", m.id, "nickName", m.nickName, "name", m.nickName,
                "mobile", m.mobile, "logo", url(m.logo), "address", m.address, "num", m.shopValue,
                "saleNum", sold, "saleAmount", money(amount), "stockNum", stock, "orderCount", orders,
                "childCount", children(m.id, 3).size() + children(m.id, 2).size());
    }

    // ---------------------------------------------------------------- a store's shoppers, makers, returns, commission

    private void store() {
        on("/mobi/shop/AcApplyInfo", p -> {
            int id = p.integer("id"), type = p.integer("type", -1);
            List<Object> out = new ArrayList<>();
            for (CustomerRec c : s.customers) {
                if (c.storeId != id || c.applyStatus < 0) continue;
                if (type == 0 && c.applyStatus != 0 || type == 1 && c.applyStatus == 0) continue;
                out.add(customer(c));
            }
            return ok(out);
        });
        on("/mobi/shop/AdConfirmInfo", p -> {
            CustomerRec c = null;
            for (CustomerRec x : s.customers) if (x.id == p.integer("id")) c = x;
            if (c == null || c.applyStatus < 0) throw new Fail("申请不存在");
            int type = p.integer("type");
            if (type != 1 && type != 2) throw new Fail("参数错误: type");
            if (c.applyStatus != 0) throw new Fail("该申请已处理");
            c.applyStatus = type;
            return ok(type == 1 ? "已同意申请" : "已拒绝申请", null);
        });
        on("/mobi/shop/AeMemberList", p -> {
            int id = p.integer("id");
            List<Object> out = new ArrayList<>();
            for (CustomerRec c : s.customers) if (c.storeId == id) out.add(customer(c));
            return ok(page(out, p.optInt("pageNo"), p.optInt("pageSize")));
        });
        on("/mobi/shop/AfWithdrawList", p -> {
            int id = p.integer("id"), type = p.integer("type", 0);
            List<Object> out = new ArrayList<>();
            for (WithdrawRec w : s.withdrawals)
                if (w.storeId == id && (type == 0 ? w.status == 0 : w.status != 0)) out.add(withdraw(w));
            return ok(out);
        });
        on("/mobi/shop/AgdoWithdraw", p -> {
            int type = p.integer("type");
            for (WithdrawRec w : s.withdrawals) {
                if (w.id != p.integer("id")) continue;
                if (type != 1 && type != 2) throw new Fail("参数错误: type");
                if (w.status != 0) throw new Fail("该申请已处理");
                w.status = type;
                return ok(type == 1 ? "已同意提现" : "已拒绝提现", null);
            }
            throw new Fail("提现申请不存在");
        });
        on("/mobi/shop/AlOrderList", p -> {
            int userId = p.integer("userId"), status = p.integer("status", 0);
            List<OrderRec> list = new ArrayList<>();
            for (OrderRec o : s.orders)
                if (o.sellerId == userId && o.kind.equals("retail") && o.tempStatus == (status == 0 ? 1 : 2)) list.add(o);
            return ok(orders(page(newestFirst(list), p.optInt("pageNo"), p.optInt("pageSize"))));
        });
        // A return: tempStatus 1 asked (agree = AlDoBack type 1, refuse = type 2), 2 agreed and waiting
        // for the goods (AlDoBackOther: received, refunded, stock back), 3 done, 0 none or refused.
        on("/mobi/shop/AlDoBack", p -> {
            OrderRec o = order(p.integer("orderId"));
            int type = p.integer("type");
            if (o.tempStatus != 1) throw new Fail("该退货申请已处理");
            if (type == 1) {
                o.tempStatus = 2;
                return ok("已同意退货", null);
            }
            if (type != 2) throw new Fail("参数错误: type");
            o.tempStatus = 0;
            o.status = o.prevStatus;
            return ok("已拒绝退货", null);
        });
        on("/mobi/shop/AlDoBackOther", p -> {
            OrderRec o = order(p.integer("orderId"));
            if (o.tempStatus != 2) throw new Fail("该订单不在待确认退货状态");
            o.tempStatus = 3;
            o.status = 6;
            for (ItemRec it : o.items) st.addStock(o.sellerId, it.paramId, it.num);
            return ok("已确认退货", null);
        });
        on("/mobi/shop/AaGetCommision", p -> {
            MemberRec m = mem(p.integer("id"));
            return ok(obj("oneScale", m.oneScale, "twoScale", m.twoScale, "threeScale", m.threeScale));
        });
        on("/mobi/shop/AbSetCommision", p -> {
            MemberRec m = mem(p.integer("id"));
            int one = scale(p, "oneScale"), two = scale(p, "twoScale"), three = scale(p, "threeScale");
            if (one + two + three > 100) throw new Fail("不能大于100");
            // New ratios wait for the platform's review; the current ones stay in force until then.
            m.scaleRequest = new int[] {one, two, three};
            srv.log("COMMISSION " + m.userName + " " + one + "/" + two + "/" + three + " (awaiting review)");
            return ok("申请已提交，等待审核", obj("oneScale", one, "twoScale", two, "threeScale", three));
        });
    }

    private static int scale(Params p, String k) {
        String v = p.text(k, "佣金比例");
        int n;
        try { n = Integer.parseInt(v); } catch (NumberFormatException e) { throw new Fail("请输入整数佣金比例"); }
        if (n < 0 || n > 100) throw new Fail("佣金比例必须在0到100之间");
        return n;
    }

    private Map<String, Object> customer(CustomerRec c) {
        return obj("id", c.id, "name", c.name, "nickName", c.nickName, "userName", c.nickName, "mobile", c.mobile,
                "logo", url(c.logo), "createTime", c.createTime, "status", c.applyStatus, "type", 0);
    }

    private Map<String, Object> withdraw(WithdrawRec w) {
        CustomerRec c = null;
        for (CustomerRec x : s.customers) if (x.id == w.customerId) c = x;
        String nick = c == null ? "" : c.nickName;
        return obj("id", w.id, "status", w.status, "nickName", nick, "name", c == null ? nick : c.name,
                "amount", money(w.amount), "price", money(w.amount), "createTime", w.createTime, "time", w.createTime);
    }
}
