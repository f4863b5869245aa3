/*
 * Shows an earnings list in a RecyclerView: position 0 is a header with three amount strings and
 * each later position is one Income row. Positions are shifted by one for the header, so position
 * p reads list.get(p - 1), and getItemCount adds one to the list size.
 */
package com.valrerel.fiddypoem.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.entity.Income;

import java.util.List;

public class PerformanceAdapter extends RecyclerView.Adapter {
    private List<Income> list;
    private List<String> strings;

    public PerformanceAdapter(List<Income> list,List<String> strings) {
        this.list = list;
        this.strings = strings;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // View type 0 is the header; any other type gets a normal income row.
        switch (viewType){
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.performance_head,null);
                holder = new ViewHolderHeader(view);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_perdormance,null);
                holder = new ViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0){
            ViewHolderHeader viewHolder = (ViewHolderHeader) holder;
            // The header is filled only when strings holds at least three entries, index 0 going
            // to all_money, 1 to month_money and 2 to day_money; with fewer it keeps the layout's
            // own text.
            if (strings.size() >= 3){
                viewHolder.all_money.setText(strings.get(0));
                viewHolder.month_money.setText(strings.get(1));
                viewHolder.day_money.setText(strings.get(2));
            }

        }else{
            ViewHolder viewHolder = (ViewHolder) holder;
            // For example, position 3 shows list.get(2).
            Income income = list.get(position - 1);
            // An empty name, time or order number leaves the view's earlier text as it is.
            if (!TextUtils.isEmpty(income.getName())){
                viewHolder.name.setText(String.format("购买人:%s",income.getName()));
            }
            if (!TextUtils.isEmpty(income.getTime())){
                viewHolder.time.setText(income.getTime());
            }
            viewHolder.money.setText(String.format("¥ %s",String.valueOf(income.getPrice())));

            if (!TextUtils.isEmpty(income.getOrderNo())){
                viewHolder.order_no.setText(String.format("订单号:%s",income.getOrderNo()));
            }
        }

    }

    @Override
    public int getItemCount() {
        // The extra one is the header, so an empty list still shows one row.
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so only position 0 is a header and a holder is
        // reused only at the same position it was made for.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.order_no)
        TextView order_no;
        @Bind(R.id.money)
        TextView money;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    public class ViewHolderHeader extends RecyclerView.ViewHolder{
        @Bind(R.id.all_money)
        TextView all_money;
        @Bind(R.id.month_money)
        TextView month_money;
        @Bind(R.id.day_money)
        TextView day_money;
        public ViewHolderHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
