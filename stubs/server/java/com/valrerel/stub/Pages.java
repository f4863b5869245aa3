// Stand-in replacement of the app's server for local runs and tests: the plain HTML pages the app
// opens in a WebView (about page, a member's share page, a product's description).
package com.valrerel.stub;

import com.valrerel.stub.Store.MemberProductRec;
import com.valrerel.stub.Store.MemberRec;
import com.valrerel.stub.Store.PageRec;
import com.valrerel.stub.Store.ProductRec;

import static com.valrerel.stub.StubServer.url;

final class Pages {
    private final Store st;

    Pages(StubServer srv) { st = srv.store; }

    /** The page for a GET path, or null when there is none (the server then answers 404). */
    String page(String path, StubServer.Params p) {
        switch (path) {
            case "/mobi/agent/AaaGetByType": {
                PageRec page = st.s.pages.get(p.str("type") == null ? "1" : p.str("type"));
                if (page == null) return null;
                return html(page.title, "<h1>" + esc(page.title) + "</h1>" + paragraphs(page.body));
            }
            case "/mobi/shop/AhShare": {
                MemberRec m = st.member(p.integer("id", 0));
                if (m == null) return null;
                StringBuilder b = new StringBuilder();
                b.append("<img class=\"logo\" src=\"").append(esc(url(m.logo))).append("\" alt=\"logo\">");
                b.append("<h1>").append(esc(m.nickName)).append("</h1>");
                b.append("<p>").append(esc(m.slogan != null ? m.slogan : "关注云裳服饰，成为时尚客！")).append("</p>");
                b.append("<p>地址：").append(esc(m.address)).append("　电话：").append(esc(m.mobile)).append("</p>");
                b.append("<h2>推荐商品</h2><ul>");
                java.util.Set<Integer> shown = new java.util.HashSet<>();
                for (MemberProductRec mp : st.s.memberProducts) {
                    if (mp.memberId != m.id || mp.status != 1 || !shown.add(mp.productId)) continue;
                    ProductRec pr = st.productById.get(mp.productId);
                    b.append(item(pr, mp.name != null ? mp.name : pr.productName));
                }
                for (ProductRec pr : st.s.products)
                    if (shown.size() < 3 && pr.isNew == 1 && shown.add(pr.id)) b.append(item(pr, pr.productName));
                b.append("</ul>");
                return html("我是" + m.nickName, b.toString());
            }
            case "/mobi/agent/AeProductInfo": {
                ProductRec pr = st.productById.get(p.integer("id", 0));
                if (pr == null) return null;
                StringBuilder b = new StringBuilder("<h1>" + esc(pr.productName) + "</h1>" + paragraphs(pr.description));
                b.append("<p>颜色：").append(esc(String.join("、", pr.colors))).append("</p>");
                b.append("<p>尺码：").append(esc(String.join("、", pr.sizes))).append("</p>");
                for (String i : pr.images) b.append("<img src=\"").append(esc(url(i))).append("\" alt=\"\">");
                return html(pr.productName, b.toString());
            }
            default:
                return null;
        }
    }

    private static String item(ProductRec pr, String name) {
        return "<li><img src=\"" + esc(url(pr.images.isEmpty() ? null : pr.images.get(0))) + "\" alt=\"\">" + esc(name) + "</li>";
    }

    private static String paragraphs(String text) {
        if (text == null) return "";
        StringBuilder b = new StringBuilder();
        for (String line : text.split("\n")) if (!line.trim().isEmpty()) b.append("<p>").append(esc(line.trim())).append("</p>");
        return b.toString();
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + esc(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:16px;color:#323232}img{max-width:100%;display:block;margin:8px 0}"
                + "img.logo{width:96px;height:96px}ul{padding:0;list-style:none}li img{width:120px}</style>"
                + "</head><body>" + body + "</body></html>";
    }

    static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
