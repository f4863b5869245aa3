/*
 * Shows Member records as agent rows using the item_shop_manage layout, and handles taps itself.
 * The holder listens on its row, reads the position tag set in onBindViewHolder, and starts
 * ShopManageActivity for that member. Unlike the other adapters here, it takes no listener from
 * its caller.
 */
package com.valrerel.fiddypoem.adapter;

import android.content.Intent;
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
import com.valrerel.fiddypoem.ui.shop.ShopManageActivity;

import java.util.List;

/**
 * Lists city agents with logo, name, phone and address; a tap opens the agent's shops
 * (ShopManageActivity with the agent's "id").
 */
public class CityAgentAdapter extends RecyclerView.Adapter {

    private List<Member> list;

    public CityAgentAdapter(List<Member> list) {
        this.list = list;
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
        // The tag is rewritten on each bind because holders are recycled. It is the only per-row
        // state the click handler reads.
        viewHolder.itemView.setTag(position);
        viewHolder.name.setText(member.getNickName());
        viewHolder.mobile.setText(member.getMobile());
        viewHolder.address.setText(member.getAddress());
        // An empty logo URL shows the default picture. Otherwise Picasso loads it with the same
        // placeholder, replacing a recycled row's old logo.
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

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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
            // The holder registers itself once, at creation. Only the position tag changes from
            // bind to bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The tag holds the bound position, so a tap on a row tagged 3 opens the shops of
            // list.get(3).
            int position = (int) v.getTag();
            Intent intent = new Intent(v.getContext(), ShopManageActivity.class);
            // The "id" extra carries the member's getId value to ShopManageActivity.
            intent.putExtra("id", list.get(position).getId());
            v.getContext().startActivity(intent);
        }
    }
}
