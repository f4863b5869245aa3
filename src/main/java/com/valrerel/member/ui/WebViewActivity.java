package com.valrerel.member.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;
import com.valrerel.member.base.BaseActivity;

/**
 * 网页: a title bar with the "title" extra and a WebView that loads the "url" extra.
 */
public class WebViewActivity extends BaseActivity {

    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.web_view)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind, which looks the views up in this layout; the bound
        // fields are null until bind runs.
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);

        title_text.setText(getIntent().getStringExtra("title"));
        // Links stay inside this view instead of opening a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
