package com.valrerel.fiddypoem.ui.shop;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valrerel.fiddypoem.AppDriver;
import com.valrerel.fiddypoem.entity.Product;
import com.valrerel.fiddypoem.http.HttpClient;

import java.io.IOException;

/** What the shop screens' tests do alike: a row's own views, a list's rows, stock on the server. */
final class ShopSteps {
    private ShopSteps() {
    }

    /** The view with the id in the list row (or cell) that shows the text. */
    static View inRow(AppDriver app, String text, String idName) {
        int id = app.top().getResources().getIdentifier(idName, "id", app.top().getPackageName());
        // Starts at the text's parent, not the text's own view, and stops at the first ancestor
        // holding the id. That ancestor is the nearest row or cell around the text.
        for (View row = app.findText(text); row.getParent() instanceof View; ) {
            row = (View) row.getParent();
            if (row.findViewById(id) != null) {
                return row.findViewById(id);
            }
        }
        // Reached the root view without finding the id anywhere around the text.
        throw new AssertionError("no " + idName + " beside '" + text + "'");
    }

    static void typeInRow(AppDriver app, String text, String idName, String value) {
        app.type(inRow(app, text, idName), value);
    }

    /** Taps the views one after another, each before the app has handled the server's answer to the last. */
    static void tapQuickly(AppDriver app, View... views) throws InterruptedException {
        for (View view : views) {
            view.performClick();
            // Waits up to 5 s while the server still has a request open or the main looper has
            // nothing queued. The next tap comes once the answer is queued but not yet handled;
            // after 5 s it comes anyway.
            for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end
                    && (AppDriver.server().busy() > 0 || shadowOf(Looper.getMainLooper()).isIdle()); ) {
                Thread.sleep(5);
            }
        }
        // Only now are the queued answers to all the taps handled.
        app.settle();
    }

    static int rows(AppDriver app) {
        // Counts the adapter's items, including rows not laid out on screen.
        return ((RecyclerView) app.find("recycler_view")).getAdapter().getItemCount();
    }

    /** Pieces the member holds of one size and colour ("颜色:红色,尺码:S"), as the server answers. */
    static int stock(int memberId, int productId, String elements) throws IOException {
        for (Product p : HttpClient.getHttpService().getProductStoreDetail(memberId, productId).execute().body().getResult()) {
            if (p.getElements().equals(elements)) {
                // These rows report stock in their saleNum field.
                return p.getSaleNum();
            }
        }
        // 0 when the member holds none of that size and colour.
        return 0;
    }
}
