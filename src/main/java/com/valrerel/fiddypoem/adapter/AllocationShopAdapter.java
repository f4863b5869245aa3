/*
 * Lists allocation records between two parties and lets the current side confirm a pending one.
 * onBindViewHolder shows the time and a from-to route. Depending on the static
 * AllocationShopActivity.type, it then shows either a confirm button or a status label. The holder
 * handles its own clicks: a row tap opens the detail screen with the record. A button tap sends a
 * confirm request; on success it marks the record's own side done, moves the record to the end of
 * the list and redraws. Row positions reach the click handler through view tags set in each bind.
 */
package com.valrerel.fiddypoem.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.common.model.ResultDO;
import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.entity.Allocation;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.fiddypoem.ui.shop.AllocationShopActivity;
import com.valrerel.fiddypoem.ui.shop.AllocationShopDetailActivity;

import java.io.Serializable;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllocationShopAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference; the confirm callback removes and re-appends records in it, so the
     * caller's list changes too.
     */
    private List<Allocation> list;

    public AllocationShopAdapter(List<Allocation> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one row type, so viewType is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_allocation_shop, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Allocation item = list.get(position);
        // Both the row and the button carry the adapter position, which onClick reads back to pick
        // the record.
        viewHolder.itemView.setTag(position);
        viewHolder.btn.setTag(position);
        if (!TextUtils.isEmpty(item.getCreateTime()))
            viewHolder.time.setText(item.getCreateTime());
        else
            viewHolder.time.setText("");
        // The route text is shown only when both the from-name and the to-name are non-empty.
        if (!(TextUtils.isEmpty(item.getFromName()) || TextUtils.isEmpty(item.getToName()))) {
            // For example, a record from A to B shows "A----->B".
            viewHolder.name.setText(String.format("%s%s%s", item.getFromName(), "----->", item.getToName()));
        } else {
            viewHolder.name.setText("");
        }
        // Type 1 works with fromStatus: confirming sets it, and a fromStatus of 0 shows the
        // button. Any other type works with toStatus in the same way.
        if (AllocationShopActivity.type == 1) {
            // Both sides at 1 means done: the button and view are hidden, and the label reads 已完成
            // (completed).
            if (item.getFromStatus() == 1 && item.getToStatus() == 1) {
                viewHolder.btn.setVisibility(View.GONE);
                viewHolder.view.setVisibility(View.GONE);
                viewHolder.type.setText("已完成");
            } else if (item.getFromStatus() == 0) {
                viewHolder.btn.setVisibility(View.VISIBLE);
                viewHolder.view.setVisibility(View.VISIBLE);
                viewHolder.type.setText("");
            } else {
                viewHolder.btn.setVisibility(View.GONE);
                viewHolder.view.setVisibility(View.GONE);
                viewHolder.type.setText("对方处理中");
            }
        } else {
            // The same three cases as above, with toStatus as this side's status.
            if (item.getFromStatus() == 1 && item.getToStatus() == 1) {
                viewHolder.btn.setVisibility(View.GONE);
                viewHolder.view.setVisibility(View.GONE);
                viewHolder.type.setText("已完成");
            } else if (item.getToStatus() == 0) {
                viewHolder.btn.setVisibility(View.VISIBLE);
                viewHolder.view.setVisibility(View.VISIBLE);
                viewHolder.type.setText("");
            } else {
                viewHolder.btn.setVisibility(View.GONE);
                viewHolder.view.setVisibility(View.GONE);
                viewHolder.type.setText("对方处理中");
            }
        }

    }

    @Override
    public int getItemCount() {
        // There is no header or footer, so the row count equals the record count.
        return list.size();
    }


    /**
     * Non-static so onClick can reach the adapter's list and notifyDataSetChanged.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.type)
        TextView type;
        @Bind(R.id.btn)
        TextView btn;
        @Bind(R.id.view)
        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            btn.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only taps from a view with id item or btn do anything; other ids fall through.
            switch (v.getId()) {
                case R.id.item:
                    // The tag is the Integer position stored during the last bind.
                    int position = (int) v.getTag();
                    Intent intent = new Intent(v.getContext(), AllocationShopDetailActivity.class);
                    // The record is cast to Serializable for the extra, so the entity must
                    // implement it or the cast throws.
                    intent.putExtra("list", (Serializable) list.get(position));
                    // The detail screen also receives the same static type used in bind to choose
                    // which side's status applies.
                    intent.putExtra("type", AllocationShopActivity.type);
                    v.getContext().startActivity(intent);
                    break;
                case R.id.btn:
                    // The record is captured at tap time, so a list changed before the response
                    // arrives still moves the record that was confirmed.
                    final int position_btn = (int) v.getTag();
                    final Allocation allocation = list.get(position_btn);
                    // Sends the logged-in member's id with the record id; enqueue runs the request
                    // asynchronously.
                    Call<ResultDO> call = HttpClient.getHttpService().AjConfirm(BaseApp.getInstance().getMember().getId(), allocation.getId());
                    call.enqueue(new Callback<ResultDO>() {
                        @Override
                        public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                            // Only code 0 in the response body counts as success. Failures, null
                            // bodies and a record no longer listed (the list was reloaded) leave
                            // the list untouched.
                            if (response.body() != null && response.body().getCode() == 0 && list.remove(allocation)) {
                                // Marks only this side as done, matching the status checks in
                                // onBindViewHolder, so after the redraw the row shows 已完成 or
                                // 对方处理中.
                                if (AllocationShopActivity.type == 1) {
                                    allocation.setFromStatus(1);
                                } else {
                                    allocation.setToStatus(1);
                                }
                                // Re-adding puts the confirmed record at the end of the list; for
                                // example, confirming the first of three records moves it to
                                // position 2.
                                list.add(allocation);
                                // A full redraw is needed because every row after the removed
                                // record shifted, and their position tags must be refreshed.
                                notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResultDO> call, Throwable t) {
                        }
                    });
                    break;
            }
        }
    }
}
