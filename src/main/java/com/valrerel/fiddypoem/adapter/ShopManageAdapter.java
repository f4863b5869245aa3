/*
 * Builds shop rows from item_shop_manage and fills them from a list held by reference, which
 * getItemCount and every bind read. Because the tag is the Member object itself and not a
 * position, the caller's listener still gets the right item if positions shift before the tap. The
 * adapter has no click logic of its own; all navigation happens in the listener passed in.
 */
package com.valrerel.fiddypoem.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.entity.Member;

import java.util.List;

/**
 * Lists shops with logo, name, phone and address. Each row is the view R.id.item, tagged with its
 * Member, and a tap goes to the caller's listener.
 */
public class ShopManageAdapter extends RecyclerView.Adapter {

    private List<Member> list;
    /**
     * Set on every row at bind time and shared by all rows.
     */
    private View.OnClickListener onClickListener;

    public ShopManageAdapter(List<Member> list, View.OnClickListener onClickListener) {
        this.list = list;
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_manage, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Member member = list.get(position);
        // The callers read the Member back with v.getTag().
        viewHolder.itemView.setTag(member);
        // The same listener instance serves every row, so it has to tell rows apart by the tag and
        // not by which view it was given.
        viewHolder.itemView.setOnClickListener(onClickListener);
        viewHolder.name.setText(member.getNickName());
        viewHolder.mobile.setText(member.getMobile());
        viewHolder.address.setText(member.getAddress());
        // A null or empty logo shows the default picture, which also replaces a logo left on a
        // recycled row; otherwise Picasso loads the logo with the default picture as a
        // placeholder.
        if (TextUtils.isEmpty(member.getLogo())) {
            viewHolder.logo.setImageResource(R.drawable.picture_default);
        } else {
            Picasso.with(viewHolder.logo.getContext()).load(member.getLogo()).placeholder(R.drawable.picture_default).into(viewHolder.logo);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.logo)
        ImageView logo;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.mobile)
        TextView mobile;
        @Bind(R.id.address)
        TextView address;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
