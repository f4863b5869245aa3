/*
 * Lists members by nickname for the sales and stock lookup. onBindViewHolder tags each row with
 * its position and sets the row's link text from the global BaseApp.TYPE. onClick reads the tag
 * and picks the next screen from the type given to the constructor. The two values are
 * independent: the constructor's type decides where a tap goes, and BaseApp.TYPE only decides the
 * wording. The list is held by reference and read on each bind and tap.
 */
package com.valrerel.fiddypoem.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.entity.Member;
import com.valrerel.fiddypoem.ui.shop.SaleNumProductActivity;
import com.valrerel.fiddypoem.ui.shop.SaleNumTwoActivity;

import java.util.List;

/**
 * Members in the sales/stock lookup. Type 0 lists city agents, and a tap opens that agent's shops
 * (SaleNumTwoActivity with "id" and "name"); type 1 lists shops, and a tap opens the shop's
 * products (SaleNumProductActivity with "id"). The wording follows BaseApp.TYPE (0 sales, 1 stock).
 */
public class SaleNumAdapter extends RecyclerView.Adapter {

    /**
     * Fixed at construction and read only in onClick; 0 leads to SaleNumTwoActivity, and every
     * other value leads to SaleNumProductActivity.
     */
    private int type;
    private List<Member> list;

    public SaleNumAdapter(int type, List<Member> list) {
        this.type = type;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sale_num, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // onClick uses this position to find the Member, and rewriting it on each bind keeps a
        // recycled row pointed at its current member.
        viewHolder.itemView.setTag(position);
        viewHolder.name.setText(list.get(position).getNickName());
        // BaseApp.TYPE is read when a row is bound, so a row bound before the value changes keeps
        // its old text until it is bound again.
        if (BaseApp.TYPE == 0) {
            viewHolder.text.setText("查看销量 >");
        } else {
            viewHolder.text.setText("查看库存 >");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.text)
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            Member member = list.get(position);
            Intent intent;
            // The first level also passes the nickname as "name"; the shop level passes only the
            // member id.
            if (type == 0) {
                intent = new Intent(v.getContext(), SaleNumTwoActivity.class);
                intent.putExtra("id", member.getId());
                intent.putExtra("name", member.getNickName());
            } else {
                intent = new Intent(v.getContext(), SaleNumProductActivity.class);
                intent.putExtra("id", member.getId());
            }
            // Starts the screen from the row view's context, since the adapter stores none.
            v.getContext().startActivity(intent);
        }
    }
}
