package com.valrerel.fiddypoem.ui.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.entity.Allocation;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.member.base.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One allocation record from AllocationShopAdapter ("list"), seen from the in side (type 0) or the
 * out side (type 1): from → to, time and status, and the same AjConfirm as the list's button.
 */
public class AllocationShopDetailActivity extends BaseActivity {

    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.type)
    TextView type_text;
    @Bind(R.id.btn)
    TextView btn;

    private Allocation allocation;
    /**
     * 0 入库 (this member confirms the to side), 1 出库 (the from side).
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allocation_shop_detail);
        ButterKnife.bind(this);
        title_text.setText("调拨单详情");
        // The "list" extra is required; it is read without a null check.
        allocation = (Allocation) getIntent().getSerializableExtra("list");
        // A missing "type" means 0, which is the in side.
        type = getIntent().getIntExtra("type", 0);
        // With fromName "A" and toName "B" this shows "A----->B"; a null name prints as "null".
        name.setText(String.format("%s%s%s", allocation.getFromName(), "----->", allocation.getToName()));
        // A null or empty createTime leaves the time view as the layout has it.
        if (!TextUtils.isEmpty(allocation.getCreateTime()))
            time.setText(allocation.getCreateTime());
        setStatus();
    }

    /**
     * The same status reading as AllocationShopAdapter: done when both sides are 1, the button
     * while this side is still 0, otherwise waiting for the other side.
     */
    private void setStatus() {
        // Type 1 reads the from status; any other type reads the to status.
        int myStatus = type == 1 ? allocation.getFromStatus() : allocation.getToStatus();
        // Checked first, so a finished record never shows the button, whatever this side's status.
        if (allocation.getFromStatus() == 1 && allocation.getToStatus() == 1) {
            btn.setVisibility(View.GONE);
            type_text.setText("已完成");
        } else if (myStatus == 0) {
            btn.setVisibility(View.VISIBLE);
            type_text.setText(type == 1 ? "待确认出库" : "待确认入库");
        } else {
            btn.setVisibility(View.GONE);
            type_text.setText("对方处理中");
        }
    }

    @OnClick(R.id.btn)
    void confirm() {
        // The same call serves both sides; only the local status set on success depends on type.
        Call<ResultDO> call = HttpClient.getHttpService().AjConfirm(BaseApp.getInstance().getMember().getId(), allocation.getId());
        call.enqueue(new Callback<ResultDO>() {
            @Override
            public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                if (response.body() != null && !isFinish) {
                    if (response.body().getCode() == 0) {
                        // Only the local record is updated, and setStatus then redraws from it.
                        if (type == 1) {
                            allocation.setFromStatus(1);
                        } else {
                            allocation.setToStatus(1);
                        }
                        setStatus();
                    } else {
                        ToastUtils.showToast(mContext, response.body().getMessage());
                    }
                }
            }

            // A failure is silent and the button stays, so confirm can be tapped again.
            @Override
            public void onFailure(Call<ResultDO> call, Throwable t) {

            }
        });
    }
}
