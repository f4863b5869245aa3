package com.valrerel.fiddypoem.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;
import com.valrerel.member.entity.Address;

import java.util.List;

/**
 * Addresses with name, phone and full address. The views checkbox (default address, shown checked
 * when isDeleted is 2), selete_address, remove_address and update_address are each tagged with the
 * row's position and their taps go to the caller's listener. A return address has no default box.
 */
public class AddressListAdapter extends RecyclerView.Adapter {

    private List<Address> list;
    private View.OnClickListener onClickListener;
    private boolean isreturn;

    public AddressListAdapter(List<Address> list, View.OnClickListener onClickListener, boolean isreturn) {
        this.list = list;
        this.onClickListener = onClickListener;
        this.isreturn = isreturn;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Address item = list.get(position);
        // Holders are recycled, so each bind sets the tags again. The listeners read the row from
        // these tags.
        viewHolder.checkbox.setTag(position);
        viewHolder.selete_address.setTag(position);
        viewHolder.remove_address.setTag(position);
        viewHolder.update_address.setTag(position);
        viewHolder.name.setText(item.getName());
        viewHolder.mobile.setText(item.getMobile());
        // Missing parts are skipped. The city detail and the street are joined with a space, for
        // example "CityA Road 1".
        String address = "";
        if (item.getCityDetail() != null) address += item.getCityDetail() + " ";
        if (item.getAddress() != null) address += item.getAddress();
        viewHolder.address.setText(address);
        viewHolder.checkbox.setChecked(item.getIsDeleted() == 2);
        // INVISIBLE rather than GONE keeps the box's space, so return addresses line up with the
        // rest.
        viewHolder.checkbox.setVisibility(isreturn ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.selete_address)
        View selete_address;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.mobile)
        TextView mobile;
        @Bind(R.id.address)
        TextView address;
        @Bind(R.id.checkbox)
        CheckBox checkbox;
        @Bind(R.id.update_address)
        TextView update_address;
        @Bind(R.id.remove_address)
        TextView remove_address;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The checkbox goes through this holder first. The other three views go straight to
            // the caller.
            checkbox.setOnClickListener(this);
            selete_address.setOnClickListener(onClickListener);
            remove_address.setOnClickListener(onClickListener);
            update_address.setOnClickListener(onClickListener);
        }

        /**
         * The box shows the server's default until the list reloads, so a tap does not toggle it by
         * itself; the caller sets the default and reloads.
         */
        @Override
        public void onClick(View v) {
            // This runs before the caller's listener, so the caller sees the box back in the
            // server's state.
            checkbox.setChecked(list.get((int) v.getTag()).getIsDeleted() == 2);
            onClickListener.onClick(v);
        }
    }
}
