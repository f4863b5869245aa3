/*
 * Shows one order as a RecyclerView list: a header with recipient name, phone and address, one row
 * per cart item, and a footer with order totals and an express image. Positions map onto
 * order.getList() with one extra slot before and one after, and getItemCount, getItemViewType and
 * onBindViewHolder all rely on that mapping. Each product row hosts a ListView fed by ListAdapter,
 * which lists that item's records with tracking number, count, send time and an image link.
 * Tapping an image opens ImageActivity with the image string in the "image" extra.
 */
package com.valrerel.fiddypoem.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.entity.Cart;
import com.valrerel.fiddypoem.entity.Order;
import com.valrerel.fiddypoem.ui.ImageActivity;
import com.valrerel.fiddypoem.widgets.roundimageview.RoundedImageView;

import java.util.List;

public class PurchaseDetailAdapter extends RecyclerView.Adapter {

	/**
	 * Shared by every bind; its list is read on each count and type query, so it must stay
	 * non-null.
	 */
	private Order order;

	public PurchaseDetailAdapter(Order order) {
		this.order = order;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Codes come from getItemViewType: 0 header, 1 footer, 2 product row.
		switch (viewType) {
		case 0:
			View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.purchase_detail_header, null);
			return new ViewHolderHeader(headerView);
		case 1:
			View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.purchase_detail_footer, null);
			return new ViewHolderFooter(footerView);
		case 2:
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_detail, null);
			return new ViewHolder(view);
		}
		return null;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		// With 3 products the count is 5: position 0 is the header, 1..3 read list indexes 0..2,
		// and 4 is the footer.
		if (position == 0) {
			ViewHolderHeader holderHeader = (ViewHolderHeader) viewHolder;
			// Name and mobile share one view, separated by a fixed run of spaces.
			holderHeader.name.setText(String.format("%s%s%s", order.getName(), "        ", order.getMobile()));
			holderHeader.address.setText(String.format("%s", order.getAddress()));
		} else if (position == getItemCount() - 1) {
			ViewHolderFooter footer = (ViewHolderFooter) viewHolder;
			// Order number and time are written only when non-empty.
			if (!TextUtils.isEmpty(order.getOrderNo())) {
				footer.order_no.setText(String.format("%s", order.getOrderNo()));
			}
			if (!TextUtils.isEmpty(order.getCreateTime())) {
				footer.time.setText(String.format("%s", order.getCreateTime()));
			}
			// The item count is placed between two fixed label parts that lead into the price
			// view.
			footer.num.setText(String.format("共计%s%s", String.valueOf(order.getCount()), "件商品   实付:"));
			// Two decimals, so a total of 12.5 shows as 12.50.
			footer.price.setText(String.format("%.2f", order.getTotalFee()));

			if (!TextUtils.isEmpty(order.getExpressNo())) {
				footer.expressNo.setText(order.getExpressNo());
			}
			// Without an express image only a placeholder is shown and no click listener is set;
			// otherwise the image loads from that string and tapping opens it full size.
			if (TextUtils.isEmpty(order.getExpress())) {
				Picasso.with(footer.itemView.getContext()).load("http").placeholder(R.mipmap.camera).into(footer.express);
			} else {
				Picasso.with(footer.itemView.getContext()).load(order.getExpress()).placeholder(R.drawable.picture_default).into(footer.express);
				footer.express.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(v.getContext(), ImageActivity.class);
						intent.putExtra("image", order.getExpress());
						v.getContext().startActivity(intent);
					}
				});
			}
		} else {
			// The header takes position 0, hence the -1 offset.
			Cart item = order.getList().get(position - 1);
			ViewHolder holder = (ViewHolder) viewHolder;
			// Empty names and element text are written as "" so a recycled holder never keeps the
			// previous item's text.
			if (!TextUtils.isEmpty(item.getProductName())) {
				holder.name.setText(String.format("%s", item.getProductName()));
			} else {
				holder.name.setText("");
			}
			holder.num.setText(String.format("× %s", String.valueOf(item.getNum())));
			holder.price.setText(String.format("%s", String.valueOf(item.getPrice())));
			if (!TextUtils.isEmpty(item.getElements())) {
				holder.size.setText(String.format("%s", item.getElements()));
			} else {
				holder.size.setText("");
			}
			holder.imageView.setCornerRadius(12);
			holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			if (!TextUtils.isEmpty(item.getProductImg())) {
				Picasso.with(holder.itemView.getContext()).load(item.getProductImg()).placeholder(R.drawable.picture_default).into(holder.imageView);
			} else {
				// A null path makes Picasso show just the placeholder.
				Picasso.with(holder.itemView.getContext()).load((String) null).placeholder(R.drawable.picture_default).into(holder.imageView);
			}
			// A fresh ListAdapter per bind, listing this item's records.
			holder.listView.setAdapter(new ListAdapter(item.getRecordList()));
		}
	}

	@Override
	public int getItemCount() {
		// Plus two for header and footer; an empty list still yields 2 rows.
		return order.getList().size() + 2;
	}

	@Override
	public int getItemViewType(int position) {
		// The footer index, list size plus 1, equals getItemCount() - 1, matching the check in
		// onBindViewHolder.
		return position == 0 ? 0 : position == order.getList().size() + 1 ? 1 : 2;
	}

	/**
	 * Product row holder; fields are package-private so the binder can assign them during
	 * ButterKnife.bind.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.num)
		TextView num;
		@Bind(R.id.price)
		TextView price;
		@Bind(R.id.name)
		TextView name;
		@Bind(R.id.size)
		TextView size;
		@Bind(R.id.image_view)
		RoundedImageView imageView;
		@Bind(R.id.list_view)
		ListView listView;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public class ViewHolderHeader extends RecyclerView.ViewHolder {
		@Bind(R.id.name)
		TextView name;
		@Bind(R.id.address)
		TextView address;

		public ViewHolderHeader(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public class ViewHolderFooter extends RecyclerView.ViewHolder {
		@Bind(R.id.order_no)
		TextView order_no;
		@Bind(R.id.time)
		TextView time;
		@Bind(R.id.num)
		TextView num;
		@Bind(R.id.price)
		TextView price;
		@Bind(R.id.expressNo)
		TextView expressNo;
		@Bind(R.id.express)
		ImageView express;

		public ViewHolderFooter(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	/**
	 * Adapts one product's record list for the nested ListView; a null list gives zero rows.
	 */
	public class ListAdapter extends BaseAdapter {

		private List<Cart> itemList;

		public ListAdapter(List<Cart> list) {
			this.itemList = list;
		}

		@Override
		public int getCount() {
			return itemList == null ? 0 : itemList.size();
		}

		@Override
		public Object getItem(int position) {
			return itemList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ItemHolder itemHolder;
			// New rows inflate the layout and store their ItemHolder as the tag; reused rows get
			// the holder back from the tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_item_order_detail, null);
				itemHolder = new ItemHolder(convertView);
				convertView.setTag(itemHolder);
			} else {
				itemHolder = (ItemHolder) convertView.getTag();
			}
			final Cart item = itemList.get(position);
			// Rows are numbered from 1.
			itemHolder.text_num.setText(String.valueOf(position + 1));
			// Without a tracking number only the label shows, otherwise label and number separated
			// by a space.
			if (TextUtils.isEmpty(item.getExpressNo())) {
				itemHolder.expressNo.setText("货运单");
			} else {
				itemHolder.expressNo.setText(String.format("货运单 %s", item.getExpressNo()));
			}
			itemHolder.num.setText(String.format("%s%s", String.valueOf(item.getNum()), "件"));
			itemHolder.time.setText(item.getSendTime());
			// The listener is replaced on each bind, capturing the current item so a recycled row
			// opens the right image.
			itemHolder.to_image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(v.getContext(), ImageActivity.class);
					intent.putExtra("image", item.getImage());
					v.getContext().startActivity(intent);
				}
			});
			return convertView;
		}

		/**
		 * Plain holder rather than a RecyclerView one; the constructor binds its fields to the row
		 * view passed in.
		 */
		public class ItemHolder {
			@Bind(R.id.text_num)
			TextView text_num;
			@Bind(R.id.expressNo)
			TextView expressNo;
			@Bind(R.id.to_image)
			TextView to_image;
			@Bind(R.id.num)
			TextView num;
			@Bind(R.id.time)
			TextView time;

			public ItemHolder(View view) {
				ButterKnife.bind(this, view);
			}
		}
	}
}
