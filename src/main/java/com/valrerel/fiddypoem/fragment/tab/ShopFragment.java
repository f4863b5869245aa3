/*
 * Shows a menu of shop functions under a row of adverts, with the menu chosen by the member type
 * read from BaseApp. onActivityCreated starts the advert request, then picks the label and icon
 * arrays for type "1", "2" or "3" and builds the adapter around them and imageList. Taps come back
 * through onClickListener, which routes on the icon resource id tagged on the tapped view, not on
 * the label, and opens the matching screen. type is read in onActivityCreated and used both to
 * choose the menu and to route taps.
 */
package com.valrerel.fiddypoem.fragment.tab;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.common.model.ResultDO;
import com.valrerel.common.widgets.recyclerView.HorizontalDividerItemDecoration;
import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.adapter.ShopAdapter;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.fiddypoem.ui.MainActivity;
import com.valrerel.fiddypoem.ui.shop.AllocationActivity;
import com.valrerel.fiddypoem.ui.shop.AllocationShopActivity;
import com.valrerel.fiddypoem.ui.shop.CityAgentActivity;
import com.valrerel.fiddypoem.ui.shop.CommissionsActivity;
import com.valrerel.fiddypoem.ui.shop.DiscountCouponActivity;
import com.valrerel.fiddypoem.ui.shop.MakerActivity;
import com.valrerel.fiddypoem.ui.shop.PerformanceActivity;
import com.valrerel.fiddypoem.ui.shop.ProductManageActivity;
import com.valrerel.fiddypoem.ui.shop.PurchaseActivity;
import com.valrerel.fiddypoem.ui.shop.RepairOrderActivity;
import com.valrerel.fiddypoem.ui.shop.ReturnActivity;
import com.valrerel.fiddypoem.ui.shop.SaleNumOneActivity;
import com.valrerel.fiddypoem.ui.shop.SaleNumProductActivity;
import com.valrerel.fiddypoem.ui.shop.SaleNumTwoActivity;
import com.valrerel.fiddypoem.ui.shop.ShareFriendsActivity;
import com.valrerel.fiddypoem.ui.shop.ShopManageActivity;
import com.valrerel.fiddypoem.ui.shop.WithdrawActivity;
import com.valrerel.member.base.BaseFragment;
import com.valrerel.member.entity.Image;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopFragment extends BaseFragment {

    /**
     * Built in onActivityCreated from either the full or the short menu arrays. getData's reply
     * calls notifyDataSetChanged on it.
     */
    private ShopAdapter adapter;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Filled only from getData's response. It starts empty until that answer arrives.
     */
    private List<Image> imageList = new ArrayList<Image>();
    /**
     * Full menu used for type "3". Each label sits at the same index as its icon in shopimage,
     * with twelve entries in each array.
     */
    private String[] shoptext = {"进货管理", "调拨单管理", "零售订单处理", "产品管理", "销量", "库存", "提现管理", "退货管理", "创客管理", "业绩统计", "佣金管理", "用户推广"};
    private Integer[] shopimage = {R.mipmap.one, R.mipmap.two, R.mipmap.four, R.mipmap.five, R.mipmap.six, R.mipmap.kucun, R.mipmap.eight, R.mipmap.nine, R.mipmap.ten, R.mipmap.eleven, R.mipmap.distribution, R.mipmap.twelve};
    /**
     * Shorter menu of eight entries for types "1" and "2". onActivityCreated overwrites indices 2
     * and 6 for each type, while shopimage2 stays the same.
     */
    private String[] shoptext2 = {"进货管理", "调拨单管理", "零售订单处理", "产品管理", "销量", "库存", "创客管理", "业绩统计"};
    private Integer[] shopimage2 = {R.mipmap.one, R.mipmap.two, R.mipmap.four, R.mipmap.five, R.mipmap.six, R.mipmap.kucun, R.mipmap.ten, R.mipmap.eleven};
    /**
     * Member type from BaseApp, compared with "1", "2" and "3" both when the menu is built and on
     * each tap.
     */
    private String type;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_shop, null);
        ButterKnife.bind(this, rootView);
        title_text.setText("智能店铺");
        back.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request is only sent here. Its reply is handled on a later main-thread callback,
        // after the rest of this method has run.
        getData();
        type = BaseApp.getInstance().getType();
        // Example: for type "1" the third and seventh labels change but their icons stay four and
        // ten. A tap on them is still routed by those icons: four switches the pager, and ten
        // opens the type "1" screen.
        if (type.equals("1")) {
            shoptext2[2] = "市代订单处理";
            shoptext2[6] = "市代管理";
            adapter = new ShopAdapter(imageList, shoptext2, shopimage2, onClickListener);
        } else if (type.equals("2")) {
            shoptext2[2] = "门店订单处理";
            shoptext2[6] = "门店管理";
            adapter = new ShopAdapter(imageList, shoptext2, shopimage2, onClickListener);
        } else if (type.equals("3")) {
            adapter = new ShopAdapter(imageList, shoptext, shopimage, onClickListener);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).drawable(R.drawable.shape_divider).build());
        recyclerView.setAdapter(adapter);
    }

    private void getData() {
        // Clearing here drops adverts from any earlier call, so after a failed request the list
        // stays empty.
        imageList.clear();
        // Adverts for this screen are asked for with the argument 2.
        Call<ResultDO<List<Image>>> call = HttpClient.getHttpService().getAdveList(2);
        call.enqueue(new Callback<ResultDO<List<Image>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<Image>>> call, Response<ResultDO<List<Image>>> response) {
                // Replies after isFinish is set, or with a non-zero code or no result, change
                // nothing. Failures are silent.
                if (response.body() != null && !isFinish) {
                    if (response.body().getCode() == 0 && null != response.body().getResult()) {
                        imageList.clear();
                        imageList.addAll(response.body().getResult());
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultDO<List<Image>>> call, Throwable t) {

            }
        });
    }

    /**
     * Shared by every menu row. Taps on views whose id is not R.id.item are ignored.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.item) {
                // The tag under R.id.item holds an icon resource id, unboxed to int here. The
                // switch matches it against the icons used in the menu arrays.
                int imageId = (int) v.getTag(R.id.item);
                switch (imageId) {
                    case R.mipmap.one:
                        intent = new Intent(mContext, PurchaseActivity.class);
                        startActivity(intent);
                        break;
                    case R.mipmap.two:
                        // Type "3" opens AllocationShopActivity; any other type opens
                        // AllocationActivity.
                        if (type.equals("3")) {
                            intent = new Intent(mContext, AllocationShopActivity.class);
                            startActivity(intent);
                        } else {
                            intent = new Intent(mContext, AllocationActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case R.mipmap.three:
                        intent = new Intent(mContext, RepairOrderActivity.class);
                        startActivity(intent);
                        break;
                    // No new screen opens here. The host activity is cast to MainActivity and
                    // switches its pager, so this entry needs the fragment hosted by MainActivity.
                    case R.mipmap.four:
                        ((MainActivity) getActivity()).setViewPagerOrder();
                        break;
                    case R.mipmap.five:
                        intent = new Intent(mContext, ProductManageActivity.class);
                        startActivity(intent);
                        break;
                    case R.mipmap.six:
                        // The six and kucun entries open the same three screens and differ only in
                        // the static BaseApp.TYPE: 0 here and 1 below.
                        BaseApp.TYPE = 0;
                        if (type.equals("1")) {
                            intent = new Intent(mContext, SaleNumOneActivity.class);//市代
                        } else if (type.equals("2")) {
                            intent = new Intent(mContext, SaleNumTwoActivity.class);
                        } else {
                            // Type "3" and any other value reach this screen, which also gets the
                            // member id as the extra "id".
                            intent = new Intent(mContext, SaleNumProductActivity.class);
                            intent.putExtra("id", BaseApp.getInstance().getMember().getId());
                        }
                        startActivity(intent);
                        break;
                    case R.mipmap.kucun:
                        BaseApp.TYPE = 1;
                        if (type.equals("1")) {
                            intent = new Intent(mContext, SaleNumOneActivity.class);//市代
                        } else if (type.equals("2")) {
                            intent = new Intent(mContext, SaleNumTwoActivity.class);
                        } else {
                            intent = new Intent(mContext, SaleNumProductActivity.class);
                            intent.putExtra("id", BaseApp.getInstance().getMember().getId());
                        }
                        startActivity(intent);
                        break;
                    case R.mipmap.eight:
                        intent = new Intent(mContext, WithdrawActivity.class);
                        startActivity(intent);
                        break;
                    case R.mipmap.seven:
                        intent = new Intent(mContext, DiscountCouponActivity.class);
                        startActivity(intent);
                        break;
                    case R.mipmap.nine:
                        intent = new Intent(mContext, ReturnActivity.class);
                        startActivity(intent);
                        break;
                    case R.mipmap.ten:
                        // A type other than "1", "2" or "3" opens nothing for this entry.
                        if (type.equals("1")) {
                            intent = new Intent(mContext, CityAgentActivity.class);//市代
                            startActivity(intent);
                        } else if (type.equals("2")) {
                            intent = new Intent(mContext, ShopManageActivity.class);
                            startActivity(intent);
                        } else if (type.equals("3")) {
                            intent = new Intent(mContext, MakerActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case R.mipmap.eleven:
                        intent = new Intent(mContext, PerformanceActivity.class);
                        startActivity(intent);
                        break;
                    case R.mipmap.distribution:
                        intent = new Intent(mContext, CommissionsActivity.class);
                        startActivity(intent);
                        break;
                    case R.mipmap.twelve:
                        intent = new Intent(mContext, ShareFriendsActivity.class);
                        startActivity(intent);
                        break;
                }

            }
        }
    };
}
