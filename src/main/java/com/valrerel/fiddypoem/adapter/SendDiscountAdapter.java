/*
 * Shows one check box per Member and remembers which positions are ticked. onBindViewHolder tags
 * each box with its position and restores the box's state from checked. The box's click handler
 * writes the new state back under that tag. The sparse array is the adapter's only state and lives
 * as long as the adapter does. It is keyed by position, so a tick stays with the position, not
 * with the member, if the list is reordered.
 */
package com.valrerel.fiddypoem.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;
import com.valrerel.member.Member;

import java.util.List;

/**
 * Members to send a discount coupon to, one check box per row. The checked rows are kept by
 * position so a recycled row shows its own state.
 */
public class SendDiscountAdapter extends RecyclerView.Adapter {

    private List<Member> list;
    /**
     * A position that was never touched reads as false, and unticking stores false instead of
     * removing the key.
     */
    private SparseBooleanArray checked = new SparseBooleanArray();

    public SendDiscountAdapter(List<Member> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_send_discount, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The tag must be set here before any click, because onClick uses it to know which
        // position to store.
        viewHolder.checkBox.setTag(position);
        viewHolder.checkBox.setChecked(checked.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.checkbox)
        CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            checkBox.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The click has already toggled the box, so isChecked gives the new state; for
            // example, ticking row 3 stores true under key 3.
            checked.put((int) v.getTag(), checkBox.isChecked());
        }
    }
}
