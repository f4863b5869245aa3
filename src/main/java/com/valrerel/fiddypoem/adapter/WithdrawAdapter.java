/*
 * Lists withdrawal requests and lets the user agree to or refuse each pending one through a
 * confirm dialog. onBindViewHolder styles each row by its status and tags both buttons with the
 * row position. A click in ViewHolder reads that tag and calls showDialog with type 1 or 2.
 * showDialog binds the adapter's own left_btn, right_btn and title fields to a newly inflated
 * dialog view and stores the dialog in a shared field, which onClickListener then dismisses.
 * Confirming sends the request id and type to the server, and the entry is removed from the list
 * when the reply code is 0.
 */
package com.valrerel.fiddypoem.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.entity.Income;
import com.valrerel.fiddypoem.http.HttpClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawAdapter extends RecyclerView.Adapter {


    /**
     * The constructor stores the caller's list by reference, so entries removed after a successful
     * reply also leave the caller's list.
     */
    private List<Income> list;



    public WithdrawAdapter(List<Income> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with a null parent means the item root's XML layout params are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdraw, null);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        // Both buttons get the adapter position at bind time, and ViewHolder.onClick reads it back
        // to choose the entry for the dialog.
        viewHolder.btn.setTag(position);
        viewHolder.btn2.setTag(position);
        Income income=list.get(position);
        // Status 0 is an open request: btn reads 同意, is clickable, and btn2 is shown. Status 1
        // shows 同意申请 and status 2 shows 拒绝申请; both are unclickable and hide btn2. Any other value
        // matches no case and leaves the styling the recycled view already had.
        switch (income.getStatus()){
            case 0:
                viewHolder.btn.setBackgroundResource(R.drawable.forget_password_btn);
                viewHolder.btn.setClickable(true);
                viewHolder.btn.setTextColor(viewHolder.btn.getContext().getResources().getColor(R.color.colorPrimary));
                viewHolder.btn.setText("同意");
                viewHolder.btn2.setVisibility(View.VISIBLE);
                break;
            case 1:
                viewHolder.btn.setBackgroundColor(Color.parseColor("#ffffff"));
                viewHolder.btn.setClickable(false);
                viewHolder.btn.setTextColor(Color.parseColor("#666666"));
                viewHolder.btn.setText("同意申请");
                viewHolder.btn2.setVisibility(View.GONE);
                break;
            case 2:
                viewHolder.btn.setBackgroundColor(Color.parseColor("#ffffff"));
                viewHolder.btn.setClickable(false);
                viewHolder.btn.setTextColor(viewHolder.btn.getContext().getResources().getColor(R.color.colorPrimary));
                viewHolder.btn.setText("拒绝申请");
                viewHolder.btn2.setVisibility(View.GONE);
                break;
        }
        // %s prints the value's toString, or the text "null" when getCreateTime returns null.
        viewHolder.time.setText(String.format("%s", income.getCreateTime()));
        viewHolder.name.setText(String.format("申请人: %s", income.getNickName()));
        // The amount is turned into text with String.valueOf and prefixed with ¥ and a space.
        viewHolder.money.setText(String.format("¥ %s", String.valueOf(income.getAmount())));

    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Holds one row's views and routes both button clicks to showDialog, with btn asking for type
     * 1 (agree) and btn2 for type 2 (refuse). The position comes from the clicked view's tag.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.number)
        TextView number;
        @Bind(R.id.money)
        TextView money;
        @Bind(R.id.btn)
        TextView btn;
        @Bind(R.id.btn2)
        TextView btn2;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must happen before the listeners are set, because btn and btn2 are null
            // until then.
            ButterKnife.bind(this, itemView);
            btn.setOnClickListener(this);
            btn2.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            switch (v.getId()) {
                case R.id.btn:
                    showDialog(v.getContext(), 1, position);
                    break;
                case R.id.btn2:
                    showDialog(v.getContext(), 2, position);
                    break;
            }

        }
    }

    /**
     * A single dialog is shared by the whole adapter. Each showDialog call replaces it, and the
     * listener dismisses the one shown last.
     */
    private Dialog dialog;

    /**
     * Builds and shows the confirm dialog for the entry at position. Each call inflates a new
     * dialog view and rebinds left_btn, right_btn and title to it, so those fields point at the
     * newest dialog. The title names the applicant, with an agree or refuse prefix chosen by type.
     */
    private void showDialog(Context context, int type, int position) {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_withdraw_yes, null);
        ButterKnife.bind(this, view);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        left_btn.setOnClickListener(onClickListener);
        right_btn.setOnClickListener(onClickListener);
        // type 1 agrees, 2 refuses; the item is kept under the right_btn key
        right_btn.setTag(type);
        // The plain tag holds the type and the keyed tag holds the request, so both values travel
        // with the confirm button to the listener.
        right_btn.setTag(R.id.right_btn, list.get(position));
        builder.setView(view);
        if (type == 1) {
            title.setText(String.format("同意%s%s", list.get(position).getNickName(), "的申请"));
        } else {
            title.setText(String.format("拒绝%s%s", list.get(position).getNickName(), "的申请"));
        }

        dialog = builder.create();
        dialog.show();


    }

    /**
     * Shared by both dialog buttons: left_btn only dismisses, while right_btn dismisses and then
     * posts the decision. The type and Income are read from right_btn's tags and held in finals,
     * so the callback acts on that exact request even if the list changes before the reply
     * arrives.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            switch (v.getId()) {
                case R.id.left_btn:
                    dialog.dismiss();
                    break;
                case R.id.right_btn:
                    dialog.dismiss();
                    final int type = (int) v.getTag();
                    final Income income = (Income) v.getTag(R.id.right_btn);
                    // The request id and the type (1 or 2) go to the server, and the reply arrives
                    // on the enqueue callback.
                    Call<ResultDO> call = HttpClient.getHttpService().AgdoWithdraw(income.getId(), type);
                    call.enqueue(new Callback<ResultDO>() {
                        @Override
                        public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                            if (response.body() != null) {
                                if (response.body().getCode() == 0) {
                                    // Removes the request the dialog was opened for, wherever it
                                    // has moved meanwhile.
                                    list.remove(income);
                                    notifyDataSetChanged();
                                } else {
                                    // A non-zero code shows the server message; a null body is
                                    // ignored without any feedback.
                                    ToastUtils.showToast(v.getContext(), response.body().getMessage());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResultDO> call, Throwable t) {
                            // A network failure shows a fixed message through the clicked button's
                            // context, and the list is left unchanged.
                            ToastUtils.showToast(v.getContext(), "网络请求失败");
                        }
                    });

                    break;
            }
        }
    };
    /**
     * These are dialog views, not row views. showDialog sets them via ButterKnife.bind(this,
     * view), and they stay null until the first dialog is shown.
     */
    @Bind(R.id.left_btn)
    TextView left_btn;
    @Bind(R.id.right_btn)
    TextView right_btn;
    @Bind(R.id.title)
    TextView title;
}
