package love.meaningful.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.houapps.jin.jing.R;

import love.meaningful.widgets.TopTitleBar;

/**
 * Shows the web page of the extra "TAG_URL" in the layout's webView, under a title bar that takes
 * the page's title; "key_type" is the kind of page (webType) that subclasses set up in setupViews.
 */
public abstract class WebviewActivity extends AppCompatActivity {
    public TopTitleBar titleBar;
    public WebView webView;
    public String url;
    public String title;
    public int webType;

    public abstract int getLayoutId();

    /**
     * Called once the views exist, before the page starts loading.
     */
    public void setupViews() {
    }

    /**
     * The page's loading progress, 0 to 100.
     */
    public void onScrollProgress(int newProgress) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("TAG_URL");
        webType = getIntent().getIntExtra("key_type", 0);
        setContentView(getLayoutId());
        titleBar = findViewById(R.id.titleBar);
        webView = findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open in this page, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                onScrollProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                title = pageTitle;
                titleBar.setLeftTitle(pageTitle);
            }
        });
        setupViews();
        webView.loadUrl(url);
    }
}
