/*
 * Shows an editable product form in a RecyclerView. Row 0 edits a name, row 1 a decimal value,
 * rows 2 through list.size() + 1 one price per Specifications entry, and the last row is a footer
 * with two check boxes. Typed text is not held in the rows but in the public static name, myScale
 * and sparseArray, which the constructor resets and other classes can read. Each bind swaps the
 * EditText's TextWatcher, so a recycled holder writes only to the value of the row it now shows.
 * The footer check boxes report to the listener passed to the constructor.
 */
package com.valrerel.fiddypoem.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.entity.Specifications;
import com.valrerel.fiddypoem.ui.shop.ProductManageActivity;

import java.util.List;

/**
 * The header rows and the spec rows share one holder type, and the footer uses another. Position,
 * not view type, picks the branch of onBindViewHolder that runs.
 */
public class ProductManageDetailAdapter extends RecyclerView.Adapter {
    /**
     * One price row per entry, shown at adapter position index + 2.
     */
    private List<Specifications> list;
    /**
     * Index 1 is the hint for row 0 and index 0 the hint for row 1. The watchers also read these
     * as fallbacks.
     */
    private List<String> scale;
    /**
     * Footer state, read only when it holds exactly two entries. Entry 0 picks the label and
     * whether check2 shows, and entry 1 sets whether check2 starts checked.
     */
    private List<Integer> integers;
    /**
     * Static, so the activity reads the edited prices; a new adapter starts it empty. Keys are
     * Specifications ids and values are price strings.
     */
    public static SparseArray<String> sparseArray = new SparseArray<>();
    /**
     * Attached to both footer check boxes when a footer holder is created.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
    /**
     * Static, set from row 0's text (null until it is edited). When that text is empty it falls
     * back to scale.get(1).
     */
    public static String name;
    /**
     * Static, set from row 1's text (null until it is edited). When that text is empty it falls
     * back to scale.get(0).
     */
    public static String myScale;

    /**
     * Resets all three static values, so building a second adapter also wipes the values the first
     * one collected.
     */
    public ProductManageDetailAdapter(List<Specifications> list, List<String> scale, List<Integer> integers, CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.list = list;
        this.scale = scale;
        this.integers = integers;
        this.onCheckedChangeListener = onCheckedChangeListener;
        sparseArray.clear();
        name = null;
        myScale = null;
    }


    /**
     * viewType comes from getItemViewType, which returns only 1 or 2. Inflating with a null parent
     * drops the root's layout params from the XML, which is why onBindViewHolder sets LayoutParams
     * on item rows.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_manage_detail, null);
                holder = new ViewHolder(view);
                break;
            case 2:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_footer, null);
                holder = new ViewHolderfoot(view2);
                break;

        }
        return holder;
    }

    /**
     * Positions 0 and 1 are the header rows, list.size() + 2 is the footer, and the rest are spec
     * rows. With three specs, positions 2 to 4 show list.get(0) to list.get(2) and position 5 is
     * the footer.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // The row takes height 0, which hides it, unless BaseApp's type is "3". Both branches
            // set params so a recycled holder does not keep another row's height.
            if (!BaseApp.getInstance().getType().equals("3")) {
                viewHolder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            } else {
                viewHolder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            viewHolder.text_view.setText("产品名称");
            if (scale.size() > 1) {
                viewHolder.editText.setHint(String.valueOf(scale.get(1)));
            }
            viewHolder.editText.setInputType(InputType.TYPE_CLASS_TEXT);
            // A recycled holder drops the watcher of the row it showed before and shows this row's text.
            viewHolder.editText.removeTextChangedListener(viewHolder.watcher);
            viewHolder.editText.setText(name);
            viewHolder.editText.addTextChangedListener(viewHolder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // A lone "." is cleared. That setText re-enters this same watcher, which then
                    // sees empty text.
                    if (s.length() == 1&&s.toString().equals("."))
                    {
                        viewHolder.editText.setText( "");
                    }
                    if (TextUtils.isEmpty(s.toString())) {
                        name = scale.get(1);
                    } else {
                        name = s.toString();
                    }

                }
            });
        } else if (position == 1) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            if (!BaseApp.getInstance().getType().equals("3")) {
                viewHolder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            } else {
                viewHolder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            viewHolder.text_view.setText("佣金");
            if (scale.size() > 0) {
                viewHolder.editText.setHint(String.valueOf(scale.get(0)));
            }
            viewHolder.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // Removing before setText matters: setText fires afterTextChanged, so the previous
            // row's watcher would otherwise copy myScale into the value that row owns.
            viewHolder.editText.removeTextChangedListener(viewHolder.watcher);
            viewHolder.editText.setText(myScale);
            viewHolder.editText.addTextChangedListener(viewHolder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() == 1&&s.toString().equals("."))
                    {
                        viewHolder.editText.setText( "");
                    }
                    if (TextUtils.isEmpty(s.toString())) {
                        myScale = scale.get(0);
                    } else {
                        myScale = s.toString();
                    }

                }
            });
        } else if (position == list.size() + 2) {

            ViewHolderfoot viewholder = (ViewHolderfoot) holder;
            // Outside ProductManageActivity.type 2, both check rows are hidden. With type 2,
            // check1's row is shown and the rest depends on integers.
            if (ProductManageActivity.type == 2) {
                viewholder.check1_view.setVisibility(View.VISIBLE);
                if (integers.size() == 2) {
                    // Example: integers [0, 1] shows check2's row with check2 checked, while [1,
                    // 0] hides check2's row. In both cases check1 is unchecked.
                    if (integers.get(0) == 1) {
                        viewholder.check1_txet.setText("是否下架");
                        viewholder.check2_view.setVisibility(View.GONE);
                    } else {
                        viewholder.check1_txet.setText("是否上架");
                        viewholder.check2_view.setVisibility(View.VISIBLE);
                        // setChecked notifies onCheckedChangeListener whenever the state changes,
                        // so binding the footer can itself report to the listener.
                        if (integers.get(1) == 1) {

                            viewholder.check2.setChecked(true);
                        } else {
                            viewholder.check2.setChecked(false);
                        }
                    }
                    viewholder.check1.setChecked(false);
                }
            } else {
                viewholder.check2_view.setVisibility(View.GONE);
                viewholder.check1_view.setVisibility(View.GONE);
            }
        } else {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // Always WRAP_CONTENT, because a holder last used for a hidden header row would
            // otherwise keep height 0.
            viewHolder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            final Specifications item = list.get(position - 2);
            viewHolder.text_view.setText(String.format("颜色:%s%s%s", item.getText1(), " 尺码:", item.getText2()));
            viewHolder.editText.setHint(String.valueOf(item.getPrice()));
            if (position == list.size()) {
                viewHolder.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            } else {
                viewHolder.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            }
            // The current price is stored before any edit, so every bound spec has an entry; a spec
            // bound again keeps its edit, and its row shows it.
            // String.format uses the default locale, so the decimal separator may not be "." in
            // that locale.
            String price = String.format("%.2f", item.getPrice());
            if (sparseArray.indexOfKey(item.getId()) < 0)
                sparseArray.put(item.getId(), price);
            viewHolder.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            viewHolder.editText.removeTextChangedListener(viewHolder.watcher);
            // A stored value equal to the formatted price shows as empty, leaving only the hint.
            // Example: price 12.5 is stored as "12.50", so the box is empty. Typing 15 stores
            // "15", and the next bind shows 15.
            viewHolder.editText.setText(price.equals(sparseArray.get(item.getId())) ? "" : sparseArray.get(item.getId()));
            viewHolder.editText.addTextChangedListener(viewHolder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() == 1&&s.toString().equals("."))
                    {
                        viewHolder.editText.setText( "");
                    }
                    // Clearing the box puts the formatted current price back, so a spec's entry is
                    // never an empty string.
                    if (TextUtils.isEmpty(s.toString())) {
                        sparseArray.put(item.getId(), String.format("%.2f", item.getPrice()));
                    } else {
                        sparseArray.put(item.getId(), s.toString() );
                    }
                }
            });
        }

    }

    /**
     * Two header rows, one row per spec, and one footer.
     */
    @Override
    public int getItemCount() {

        return list.size() + 3;
    }


    /**
     * Only the footer position is type 2. Every other position, headers included, is type 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == list.size() + 2) {
            return 2;
        }
        return 1;
    }





    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text_view)
        TextView text_view;
        @Bind(R.id.edit_text)
        EditText editText;
        /**
         * The watcher that the last bind attached to editText, kept so the next bind can remove it
         * before attaching its own.
         */
        TextWatcher watcher;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }



    public class ViewHolderfoot extends RecyclerView.ViewHolder {
        @Bind(R.id.check1_view)
        View check1_view;
        @Bind(R.id.check1_txet)
        TextView check1_txet;
        @Bind(R.id.check1)
        CheckBox check1;
        @Bind(R.id.check2)
        CheckBox check2;
        @Bind(R.id.check2_view)
        View check2_view;

        public ViewHolderfoot(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // One listener serves both boxes. It receives the CompoundButton that changed, which
            // tells the two apart.
            check1.setOnCheckedChangeListener(onCheckedChangeListener);
            check2.setOnCheckedChangeListener(onCheckedChangeListener);
        }

    }




}
