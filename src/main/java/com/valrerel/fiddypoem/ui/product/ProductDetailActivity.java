/*
 * Shows one product fetched by the int extra "id", which is -1 when absent. The screen holds the
 * name, the current and struck-through old price, the sales count, a web page of details and a
 * square, auto-turning image banner. getData's callback fills the image, color and size lists,
 * then creates a ProductWindow from the color and size lists. The car button opens CartActivity.
 * add_car builds a new ProductWindow and shows it with 0, while buy reuses the existing one with
 * 1, so buy does nothing until the product has loaded or add_car has run.
 */
package com.valrerel.fiddypoem.ui.product;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.DeviceUtils;
import com.valrerel.common.widgets.banner.ConvenientBanner;
import com.valrerel.common.widgets.banner.holder.ViewHolderCreator;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.entity.Product;
import com.valrerel.fiddypoem.entity.Specifications;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.fiddypoem.window.ProductWindow;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.member.entity.Image;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 商品详情
 */
public class ProductDetailActivity extends BaseActivity {

    @Bind(R.id.title_text)
    TextView title_text;

    @Bind(R.id.view_pager)
    ConvenientBanner viewPager;
    @Bind(R.id.product_name)
    TextView product_name;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.old_price)
    TextView old_price;
    @Bind(R.id.sale_num)
    TextView sale_num;

    @Bind(R.id.web_view)
    WebView webView;

    /**
     * Set once the product loads and replaced on each add_car tap; buy uses whichever instance is
     * current.
     */
    private ProductWindow productWindow;

    /**
     * Filled from the product in setData and handed to the banner.
     */
    private List<Image> imageList = new ArrayList<>();
    /**
     * Filled from the product response and passed, with colorList, to each ProductWindow.
     */
    private List<Specifications> sizeList = new ArrayList<>();
    private List<Specifications> colorList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);

        ButterKnife.bind(this);
        title_text.setText("商品详情");

        getData();
    }

    @OnClick(R.id.more_comment)
    void moreComment() {

    }

    @OnClick(R.id.car)
    void car() {
        intent = new Intent(mContext, CartActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.add_car)
    void add_car() {
        // A fresh window is built from the current lists on each tap, then shown at the bottom of
        // the screen unless it is already showing.
        productWindow = new ProductWindow(this, sizeList, colorList);
        if (productWindow != null && !productWindow.isShowing()) {
            productWindow.updateWindow(0);
            // title_text serves only as the anchor that gives the popup its window; offsets of 0,
            // 0 keep it flush at the bottom.
            productWindow.showAtLocation(title_text, Gravity.BOTTOM, 0, 0);
        }
    }

    @OnClick(R.id.buy)
    void buy() {
        // Unlike add_car, this does not build a window, so it needs one from getData or an earlier
        // add_car.
        if (productWindow != null && !productWindow.isShowing()) {
            productWindow.updateWindow(1);
            productWindow.showAtLocation(title_text, Gravity.BOTTOM, 0, 0);
        }
    }


    /**
     * Banner page holder. createView makes one center-cropped ImageView and UpdateUI loads the
     * image path into it, so UpdateUI relies on createView having run first.
     */
    public class MyView implements com.valrerel.common.widgets.banner.holder.Holder<Image> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, Image data) {
            // Picasso shows picture_default until the download finishes.
            Picasso.with(imageView.getContext()).load(data.getImgPath()).placeholder(R.drawable.picture_default).into(imageView);
        }
    }

    private void setViewPager() {

        // Setting the height to the screen width in pixels makes the banner square; for example,
        // 1080 wide gives 1080 tall.
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DeviceUtils.getDisplay(mContext).widthPixels));

        viewPager.setPages(new ViewHolderCreator<MyView>() {
            @Override
            public MyView createHolder() {
                return new MyView();
            }
        }, imageList);

        // Indicator setup and auto-turning start only when the banner is not already turning, so a
        // repeat call does not call startTurning again.
        if (!viewPager.isTurning()) {
            //设置指示器的方向
            viewPager.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            viewPager.setPageIndicator(new int[]{R.drawable.point_false_white, R.drawable.point_true_white});
            viewPager.setPointViewVisible(true);
            // Advances the page every 2500 ms.
            viewPager.startTurning(2500);
        }
    }

    private void getData() {
        // A missing "id" extra sends -1.
        Call<ResultDO<Product>> call = HttpClient.getHttpService().getProductDetail(getIntent().getIntExtra("id", -1));
        call.enqueue(new Callback<ResultDO<Product>>() {
            @Override
            public void onResponse(Call<ResultDO<Product>> call, Response<ResultDO<Product>> response) {
                if (response.body() != null && !isFinish) {
                    if (response.body().getCode() == 0 && response.body().getResult() != null) {

                        // Fills the views and images first. Colors and sizes are appended next,
                        // and then a ProductWindow is built over them, so buy works from here on.
                        setData(response.body().getResult());
                        colorList.addAll(response.body().getResult().getColorList());
                        sizeList.addAll(response.body().getResult().getSizeList());
                        productWindow = new ProductWindow(ProductDetailActivity.this, sizeList, colorList);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultDO<Product>> call, Throwable t) {

            }
        });
    }


    private void setData(Product item) {
        product_name.setText(item.getProductName());
        // The price goes through String.valueOf, so a double 99.0 shows as "¥ 99.0" without fixed
        // decimals.
        price.setText(String.format("¥ %s", String.valueOf(item.getCurrentPrice())));
        old_price.setText(String.format("¥ %s", String.valueOf(item.getPrice())));
        // setFlags replaces the paint's flags with strike-through plus anti-alias, which draws a
        // line across the old price.
        old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        old_price.getPaint().setAntiAlias(true);
        sale_num.setText(String.format("销量%s", item.getSaleNum()));
        // Builds API_URL, then the info path, then the product id; for example, id 7 ends in
        // AeProductInfo?id=7.
        webView.loadUrl(String.format("%s%s%s", HttpClient.API_URL, "/mobi/agent/AeProductInfo?id=", item.getId()));

        // Images are appended, and then the banner is set up with the whole list.
        imageList.addAll(item.getImageList());
        setViewPager();
    }

}
