/*
 * Adapts a Brand list to grid cells. Cells are inflated from item_brand_list with the context
 * given to the constructor. Each bind refreshes the position tag and the caller's click listener,
 * so the listener can read the list index from the tapped view.
 */
package com.valrerel.fiddypoem.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.entity.Brand;

import java.util.List;

/**
 * Cells of the brand grid, each showing a brand's name; a cell is tagged with its position and a
 * tap goes to the caller's listener.
 */
public class BrandListAdapter extends RecyclerView.Adapter {

    /**
     * The context passed in is used for inflating, not the parent's context.
     */
    private Context context;
    private List<Brand> list;
    private View.OnClickListener onClickListener;

    public BrandListAdapter(Context context, List<Brand> list, View.OnClickListener onClickListener) {
        this.context = context;
        this.list = list;
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_brand_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Rewritten on each bind because holders are recycled. The listener casts the tag to an
        // int and looks up list.get(tag), so tag 2 means the third brand.
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(onClickListener);
        viewHolder.name.setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.name)
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
