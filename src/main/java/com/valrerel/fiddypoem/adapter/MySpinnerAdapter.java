/*
 * Supplies list rows for a list of Province objects, showing each province's value text on an
 * accent background when its entry in a parallel selection list is marked true, and on white
 * otherwise. getView reuses recycled rows through a holder kept in the view tag. The selection
 * state is reread on every bind, so changing the maps and notifying the adapter is enough to
 * recolor rows.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.entity.Province;

import java.util.List;
import java.util.Map;

public class MySpinnerAdapter extends BaseAdapter {
    public MySpinnerAdapter(List<Province> provinces, List<Map<String, Boolean>> selected) {
        this.provinces = provinces;
        this.selected = selected;
    }

    private List<Province> provinces;
    /**
     * Parallel to provinces by index: it must be at least as long as provinces, and each map must
     * hold a non-null Boolean under the key "boo".
     */
    private List<Map<String, Boolean>> selected;

    @Override
    public int getCount() {
        return provinces.size();
    }

    @Override
    public Object getItem(int position) {
        return provinces.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Spinner spinner;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_spinner, null);
            spinner = new Spinner();
            spinner.name = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(spinner);
        } else {
            spinner = (Spinner) convertView.getTag();
        }

        // The Boolean is unboxed here, so a map without the "boo" key gives null and throws
        // NullPointerException.
        if (selected.get(position).get("boo")) {
            spinner.name.setBackgroundColor(parent.getContext().getResources().getColor(R.color.colorAccent));
        } else {
            spinner.name.setBackgroundColor(parent.getContext().getResources().getColor(R.color.white));
        }
        spinner.name.setText(provinces.get(position).getValue());
        return convertView;
    }

    /**
     * Row holder stored in the row's tag so recycled rows skip findViewById; name is the row's
     * only text view.
     */
    class Spinner {
        TextView name;
    }
}
