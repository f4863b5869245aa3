/*
 * Loads MediaStore image paths into images, shows them through ImageAdapter with an optional
 * camera cell at position 0, and keeps multi-mode picks in selected. Every exit goes through
 * returnResult, which sets RESULT_OK and finishes. Grid positions and indexes into images differ
 * by one whenever showCamera is true, and both onCellClick and onBindViewHolder apply that shift.
 */
package com.valrerel.common.imageselector;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.valrerel.common.utils.DeviceUtils;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.fiddypoem.R;
import com.valrerel.member.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Picks pictures from the device's storage: a three-column grid of the pictures MediaStore knows,
 * newest first. In single mode ("select_count_mode" 0) a tap returns that picture; in multi mode
 * (1) taps toggle up to "max_select_count" pictures and "完成" returns them. With "show_camera"
 * (the default) the first cell takes a photo with the camera app and returns it. The result is
 * RESULT_OK with the file paths as the ArrayList "select_result".
 */
public class MultiImageSelectorActivity extends BaseActivity {
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_RESULT = "select_result";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    /**
     * The two codes only need to differ; they route onActivityResult and
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CAMERA = 100;
    private static final int REQUEST_STORAGE = 101;

    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.image_grid)
    RecyclerView recyclerView;
    @Bind(R.id.commit)
    TextView commit;

    private int mode;
    private int maxCount;
    private boolean showCamera;
    /**
     * Pixel side of one square cell, also the size Picasso decodes each picture to.
     */
    private int cellSize;
    private final ArrayList<String> images = new ArrayList<>();
    /**
     * Picks in tap order, which is the order commit returns them in.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private ImageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selector);
        ButterKnife.bind(this);
        title_text.setText("选择图片");

        // Missing extras mean multi mode, nine pictures at most, and the camera cell shown.
        mode = getIntent().getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);
        maxCount = getIntent().getIntExtra(EXTRA_SELECT_COUNT, 9);
        showCamera = getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, true);
        // For example a 1080-pixel-wide screen gives 360-pixel cells, one per grid column.
        cellSize = DeviceUtils.getDisplay(mContext).widthPixels / 3;

        commit.setVisibility(mode == MODE_MULTI ? View.VISIBLE : View.GONE);
        // With default extras this shows 完成(0/9) and leaves the button disabled.
        updateCommit();

        // The adapter must exist before loadImages, which calls notifyDataSetChanged on it.
        adapter = new ImageAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);

        // Loads once at once; if storage permission is missing it is requested, and a grant loads
        // again through onRequestPermissionsResult.
        loadImages();
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a granted storage request reloads; a denial or an empty result array leaves the
        // grid as it is.
        if (requestCode == REQUEST_STORAGE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        }
    }

    /**
     * Reads the paths of the pictures on the device's storage, newest first.
     */
    private void loadImages() {
        // Cleared first so the reload after a permission grant does not list each picture twice.
        images.clear();
        // Only the file path column is asked for, so column 0 below is the path; DATE_ADDED
        // descending puts the newest first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                images.add(cursor.getString(0));
            }
            cursor.close();
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.commit)
    void commit() {
        // Hands over the live selected list; returnResult finishes the activity right after.
        returnResult(selected);
    }

    private void returnResult(ArrayList<String> paths) {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, paths);
        setResult(RESULT_OK, data);
        finish();
    }

    private void updateCommit() {
        // Shows picked over maximum, for example 完成(3/9); the button is enabled once at least one
        // picture is picked.
        commit.setText(String.format("完成(%d/%d)", selected.size(), maxCount));
        commit.setEnabled(selected.size() > 0);
    }

    private void openCamera() {
        try {
            // Without EXTRA_OUTPUT the camera app returns only a small bitmap in the "data" extra,
            // which onActivityResult saves.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(mContext, "没有可用的相机");
        }
    }

    /**
     * The camera app hands back its picture as a bitmap; it is kept as a JPEG in the cache and its
     * path returned like a picked picture.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or a result without extras is ignored and the grid stays open.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            if (bitmap == null) {
                return;
            }
            // The millisecond time keeps each capture's file name distinct in the cache folder.
            File file = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            try {
                FileOutputStream stream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                stream.close();
            } catch (IOException e) {
                ToastUtils.showToast(mContext, "照片保存失败");
                return;
            }
            ArrayList<String> paths = new ArrayList<>();
            paths.add(file.getPath());
            returnResult(paths);
        }
    }

    private void onCellClick(int position) {
        if (showCamera && position == 0) {
            openCamera();
            return;
        }
        // Maps grid position to list index: with the camera cell, position 1 is images.get(0);
        // without it, images.get(1).
        String path = images.get(showCamera ? position - 1 : position);
        // Single mode returns the tapped picture at once and never touches selected.
        if (mode == MODE_SINGLE) {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(path);
            returnResult(paths);
            return;
        }
        // A second tap on a picked picture unpicks it even at the limit; a new pick past maxCount
        // changes nothing.
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxCount) {
            // With maxCount 9 and nine picked, a tenth distinct picture only shows this toast.
            ToastUtils.showToast(mContext, "最多只能选择" + maxCount + "张图片");
            return;
        } else {
            selected.add(path);
        }
        // Rebinds just this cell so its check mark follows selected, then refreshes the count.
        adapter.notifyItemChanged(position);
        updateCommit();
    }

    /**
     * The grid: the camera cell first when shown, then one square cell per picture.
     */
    private class ImageAdapter extends RecyclerView.Adapter<ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_selector, parent, false);
            // Fixing the height at cellSize makes each cell square at the width the three-column
            // grid gives it.
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, cellSize));
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The camera cell uses a centered icon with no check mark; a reused holder gets these
            // settings overwritten below.
            if (showCamera && position == 0) {
                holder.image.setScaleType(ImageView.ScaleType.CENTER);
                holder.image.setImageResource(R.mipmap.camera);
                holder.check.setVisibility(View.GONE);
                return;
            }
            String path = images.get(showCamera ? position - 1 : position);
            // Each picture cell resets scale type and check visibility, since a recycled holder
            // may have shown the camera cell.
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Picasso.with(holder.image.getContext()).load(new File(path)).placeholder(R.drawable.picture_default)
                    .resize(cellSize, cellSize).centerCrop().into(holder.image);
            if (mode == MODE_MULTI) {
                holder.check.setVisibility(View.VISIBLE);
                holder.check.setImageResource(selected.contains(path)
                        ? R.drawable.image_selector_checked : R.drawable.image_selector_unchecked);
            } else {
                holder.check.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return images.size() + (showCamera ? 1 : 0);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.image)
        ImageView image;
        @Bind(R.id.check)
        ImageView check;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The holder's current adapter position is what onCellClick maps to a picture.
            onCellClick(getAdapterPosition());
        }
    }
}
