/*
 * Shows the page named by the "url" extra in a WebView with JavaScript enabled and puts the
 * "title" extra in the toolbar. start builds an intent that carries both extras.
 */
package com.ralvavel.app.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.main.common.listener.BackClickListener;

import com.ralvavel.app.R;

/**
 * Activity that shows a web page in a WebView.
 */
public class WebLoadAct extends BaseAct {

    public WebView webView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_web_load);

        webView = findViewById(R.id.web_load);
        TextView title = findViewById(R.id.action_title);
        findViewById(R.id.back_btn).setOnClickListener(new BackClickListener(this));
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // a browser app.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());

        String pageTitle = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        title.setText(pageTitle);

        // The page loads once, at creation; a later intent does not change it.
        webView.loadUrl(url);
    }

    /**
     * The extra keys written here must match the ones onCreate reads back.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebLoadAct.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
