/*
 * Shows the picture at the "image" URL filling the screen, and closes the screen when the picture
 * is tapped; ButterKnife binds both the view and the tap.
 */
package com.valrerel.fiddypoem.ui;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.valrerel.fiddypoem.R;
import com.valrerel.member.base.BaseActivity;

/**
 * 查看大图: shows the "image" URL full screen; a tap closes it.
 */
public class ImageActivity extends BaseActivity {

    @Bind(R.id.image_view)
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        ButterKnife.bind(this);

        // The bind above must run first or imageView is null; Picasso loads the URL in the
        // background and shows picture_default until the picture arrives.
        Picasso.with(mContext)
                .load(getIntent().getStringExtra("image"))
                .placeholder(R.drawable.picture_default)
                .into(imageView);
    }

    @OnClick(R.id.image_view)
    void close() {
        finish();
    }
}
