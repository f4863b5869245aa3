/*
 * Shows member applications in a RecyclerView and lets the user accept or reject each pending one.
 * onBindViewHolder picks the buttons or a result label from the member's status and tags both
 * buttons with the row position. The holder handles the button clicks itself. It sends the
 * member's id with status 1 or 2 through HttpClient. When the server answers with code 0, it
 * removes that member from the shared list and refreshes the whole list.
 */
package com.valrerel.fiddypoem.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.entity.Member;
import com.valrerel.fiddypoem.http.HttpClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MakerAdapter extends RecyclerView.Adapter {
    /**
     * The same list object the caller passed in; the click handler removes from it when a request
     * succeeds.
     */
    private List<Member> list;

    public MakerAdapter(List<Member> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Every row uses the same layout, so viewType is ignored.
        view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_maker,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder=(ViewHolder)holder;
        Member member=list.get(position);
        if(member!=null)
        {
            // Status 0 shows both action buttons and an empty label; 1 shows the agreed label; any
            // other value, such as the 2 sent by btn2, shows the rejected label.
            if(member.getStatus()==0)
            {
                viewHolder.btn.setVisibility(View.VISIBLE);
                viewHolder.btn2.setVisibility(View.VISIBLE);
                viewHolder.type.setText("");
            }
            else if(member.getStatus()==1)
            {
                viewHolder.btn.setVisibility(View.GONE);
                viewHolder.btn2.setVisibility(View.GONE);
                viewHolder.type.setText("同意申请");
            }
            else{
                viewHolder.btn.setVisibility(View.GONE);
                viewHolder.btn2.setVisibility(View.GONE);
                viewHolder.type.setText("拒绝申请");
            }
            // Positions go into the tags on every bind, so a recycled button carries the row it
            // now shows.
            viewHolder.btn.setTag(position);
            viewHolder.btn2.setTag(position);
            viewHolder.name.setText(String.format("%s",member.getName()));
            viewHolder.time.setText(String.format("%s",member.getCreateTime()));
            viewHolder.mobile.setText(String.format("%s",member.getMobile()));
            Picasso.with(viewHolder.logo.getContext()).load(member.getLogo()).placeholder(R.drawable.picture_default).into(viewHolder.logo);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.logo)
        ImageView logo;
        @Bind(R.id.mobile)
        TextView mobile;
        @Bind(R.id.btn)
        TextView btn;
        @Bind(R.id.btn2)
        TextView btn2;
        @Bind(R.id.type)
        TextView type;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The holder is its own listener, so clicks reach onClick below with the tapped button
            // as view.
            btn.setOnClickListener(this);
            btn2.setOnClickListener(this);
        }

        @Override
        public void onClick(final View view) {
            // The tag holds the position from the last bind; the member is taken at tap time.
            final int position =(int)view.getTag();
            final Member member=list.get(position);
            // btn sends 1 and btn2 sends 2; the default of 1 would apply only to other ids, and no
            // other view here has this listener.
            int status=1;
            switch (view.getId())
            {
                case  R.id.btn:
                    status=1;
                    break;
                case  R.id.btn2:
                    status=2;
                    break;
            }
            Call<ResultDO> call= HttpClient.getHttpService().AdConfirmInfo(member.getId(),status);
            // The request runs asynchronously; the row stays in place until the response arrives.
            call.enqueue(new Callback<ResultDO>() {
                @Override
                public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                    // A null body, which Retrofit gives for a non-2xx reply, or a nonzero code
                    // leaves the list unchanged and shows no message.
                    if(response.body()!=null&&response.body().getCode()==0)
                    {
                        // Removed by identity, as other responses may have shifted the rows.
                        list.remove(member);
                        // Refreshes every row rather than one, so each visible row is rebound and
                        // gets fresh position tags.
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<ResultDO> call, Throwable t) {
                    // Only transport failures reach here; server-side errors arrive in onResponse.
                    ToastUtils.showToast(view.getContext(), "网络请求失败");
                }
            });
        }
    }
}
