/*
 * Shows the member tab: a title, avatar, nickname and the customer-service number, with rows that
 * open information, address, return-address and settings screens. onActivityCreated shows the
 * return-address row only for app types other than "1" and "2", and getInfo fetches the member
 * there and again on every onResume. A successful reply is stored in member and drawn by setData.
 * The service-number row opens a confirm dialog whose right button passes the number to call,
 * which checks for a SIM serial before opening the dialer.
 */
package com.valrerel.fiddypoem.fragment.tab;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.common.widgets.UIAlertView;
import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.entity.Member;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.fiddypoem.ui.member.AddressListActivity;
import com.valrerel.fiddypoem.ui.member.MyInformationActivity;
import com.valrerel.fiddypoem.ui.setting.SettingActivity;
import com.valrerel.member.base.BaseFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreFragment extends BaseFragment {

    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.logo)
    ImageView logo;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.shop_mobile)
    TextView shop_mobile;
    @Bind(R.id.return_address)
    TextView return_address;

    /**
     * Set only by a successful getInfo reply.
     */
    private Member member;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_more, null);
        ButterKnife.bind(this, rootView);
        title_text.setText("我");
        back.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the avatar and nickname each time the tab resumes.
        getInfo();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        String type = BaseApp.getInstance().getType();
        // Types "1" and "2" hide the return-address row; any other value shows it.
        if (type.equals("1")) {
            return_address.setVisibility(View.GONE);
        } else if (type.equals("2")) {
            return_address.setVisibility(View.GONE);
        } else {
            return_address.setVisibility(View.VISIBLE);
        }

        getInfo();
    }

    @OnClick(R.id.mine)
    void mine() {
        // intent is an inherited field, reused by each click handler.
        intent = new Intent(mContext, MyInformationActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.address)
    void address() {
        intent = new Intent(mContext, AddressListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.return_address)
    void return_address() {
        intent = new Intent(mContext, AddressListActivity.class);
        // Opens the same screen as address(), told apart only by the boolean extra isreturn.
        intent.putExtra("isreturn", true);
        startActivity(intent);
    }

    @OnClick(R.id.shop_mobile)
    void shop_mobile() {
        final UIAlertView callDialog = new UIAlertView(mContext, "温馨提示", "确认拨打客服电话?", "取消", "确定");
        callDialog.show();
        // The left button only closes the dialog; the right one closes it and dials.
        callDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
            @Override
            public void doLeft() {
                callDialog.dismiss();
            }

            @Override
            public void doRight() {
                callDialog.dismiss();
                // The number comes from the member cached in BaseApp, not from the member field
                // set by getInfo.
                call(BaseApp.getInstance().getMember().getKfMobile());
            }
        });

    }

    public void call(String mobile) {

        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        // A null or empty SIM serial counts as no SIM: a toast is shown and nothing is dialed.
        if (TextUtils.isEmpty(tm.getSimSerialNumber())) {
            ToastUtils.showToast(mContext, "请先安装SIM卡");
        } else {
            // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call
            // to the user; for example mobile "123" becomes tel:123.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(String.format("tel:%s", mobile)));
            startActivity(intent);
        }
    }

    @OnClick(R.id.setting)
    void setting() {
        intent = new Intent(mContext, SettingActivity.class);
        startActivity(intent);
    }

    private void getInfo() {
        Call<ResultDO<Member>> call = HttpClient.getHttpService().getInfo(BaseApp.getInstance().getMember().getId());
        call.enqueue(new Callback<ResultDO<Member>>() {
            @Override
            public void onResponse(Call<ResultDO<Member>> call, Response<ResultDO<Member>> response) {
                // Ignores empty bodies and replies that arrive once isFinish is set; onFailure
                // changes nothing.
                if (response.body() != null && !isFinish) {
                    if (response.body().getCode() == 0 && response.body().getResult() != null) {
                        member = response.body().getResult();
                        setData(response.body().getResult());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultDO<Member>> call, Throwable t) {

            }
        });
    }

    private void setData(Member member) {
        // Picasso loads the logo asynchronously and shows the default picture until it arrives.
        Picasso.with(mContext).load(member.getLogo()).placeholder(R.drawable.picture_default).into(logo);
        name.setText(member.getNickName());
        // Like shop_mobile(), reads the number from BaseApp's member rather than from the fetched
        // one.
        shop_mobile.setText(String.format("客服电话   %s", BaseApp.getInstance().getMember().getKfMobile()));
    }

}
