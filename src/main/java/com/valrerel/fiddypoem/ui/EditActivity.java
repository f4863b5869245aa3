/*
 * Edits one text value: it shows the caller's "title" and "content" extras, and when the title's
 * right text ("完成", done) is tapped it returns the edited text as the "content" extra with
 * RESULT_OK, or stays open and shows a toast if the field is empty.
 */
package com.valrerel.fiddypoem.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.utils.ToastUtils;
import com.valrerel.fiddypoem.R;
import com.valrerel.member.base.BaseActivity;

public class EditActivity extends BaseActivity {
    @Bind(R.id.edit_text)
    EditText edit_text;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.title_right_text)
    TextView title_right_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        ButterKnife.bind(this);
        title_right_text.setText("完成");
        title_text.setText(getIntent().getStringExtra("title"));
        edit_text.setText(getIntent().getStringExtra("content"));

    }

    @OnClick(R.id.title_right_text)
    void title_right_text() {
        // Only zero-length text is refused; whitespace alone passes. With a title extra of "Name"
        // the toast reads "Name不能为空" (cannot be empty), and with no title extra String.format
        // prints "null" in its place.
        if (TextUtils.isEmpty(edit_text.getText().toString())) {
            ToastUtils.showToast(mContext, String.format("%s%s", getIntent().getStringExtra("title"), "不能为空"));
        } else {
            intent = new Intent();
            intent.putExtra("content", edit_text.getText().toString());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
