/*
 * Base screen that hosts one WebView together with a progress bar and an error panel. setupWebView
 * must run first: it binds the three views and installs the shared chrome and web clients.
 * loadContent then loads the static url, the htmlContent string, or an empty page. The web client
 * shows the progress bar and holds back images while a page loads, swaps in a blank page and shows
 * the error panel on main-frame failures, and sends tel, sms, mailto, geo and .apk links to other
 * apps while loading every other link in place. Tapping the error panel repeats setup and loading.
 */
package com.zenmevex.passenger.common;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zenmevex.network.https.HttpsUtil;
import com.zenmevex.passenger.R;

/**
 * The layout in use must contain the ids web_view, load_error_layout and webview_progress, because
 * setupWebView casts each lookup and then uses it without a null check.
 */
public abstract class BaseWebActivity extends PortraitBaseActivity {

    /**
     * Receives each page title the WebView reports; only one listener is held at a time, set
     * through setTitleListener.
     */
    public interface TitleListener {
        void onTitleReceived(String title);
    }

    protected WebView webView;

    protected LinearLayout errorLayout;

    protected ProgressBar progressBar;

    /**
     * Raw HTML shown by loadContent when non-empty; it is loaded after url, so setting both issues
     * two loads.
     */
    protected String htmlContent;

    private Handler handler;

    private TitleListener titleListener;

    /**
     * Static, so one value is shared by every instance of every subclass; loadContent loads it and
     * onPageStarted substitutes it for blank URLs.
     */
    public static String url;

    /**
     * Called from onPageFinished after the progress bar is hidden and images are re-enabled;
     * subclasses can override it to react to a finished page.
     */
    protected  void onPageLoaded() {
        if(handler!=null){
            handler.sendEmptyMessage(0);
        }
    }

    protected WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            // Progress 100 is never written to the bar; the bar is hidden in onPageFinished
            // instead of being filled.
            if(progress != 100){
                progressBar.setProgress(progress);
            }
            super.onProgressChanged(view, progress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if(titleListener!=null){
                titleListener.onTitleReceived(title);
            }
            super.onReceivedTitle(view, title);
        }
    };

    protected WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
            // Turns image loading back on after onPageStarted switched it off, so images held back
            // during the load can appear.
            webView.getSettings().setLoadsImagesAutomatically(true);
            BaseWebActivity.this.onPageLoaded();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Any URL containing blank, such as about:blank, is replaced by the static url before
            // it reaches the superclass; the replacement stays local to this call.
            if(url.contains("blank")){
                url = BaseWebActivity.url;
            }
            progressBar.setVisibility(View.VISIBLE);
            webView.getSettings().setLoadsImagesAutomatically(false);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Older error callback: any failure clears the view with an empty document and reveals
            // the error panel.
            BaseWebActivity.this.loadHtml("<html></html>");
            errorLayout.setVisibility(View.VISIBLE);
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only main-frame failures replace the page; failing subresources such as images or
            // scripts leave the current page in place.
            if (request.isForMainFrame()) {
                BaseWebActivity.this.loadHtml("<html></html>");
                errorLayout.setVisibility(View.VISIBLE);
            }
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops the load of any page whose certificate fails validation; no SSL
            // error is let through.
            handler.cancel();
        }

        @Override
        public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
            HttpsUtil httpsUtil = HttpsUtil.getInstance();
            // Client certificate requests are answered with the key and chain that HttpsUtil
            // loads; if loading fails, the request is cancelled.
            if (httpsUtil.loadCertificateAndPrivateKey()) {
                request.proceed(httpsUtil.getPrivateKey(), httpsUtil.getCertificates());
            } else {
                request.cancel();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // The checks run in a fixed order and the first match wins; .apk links go to
            // startActivity directly, while the other schemes go through startExternalActivity,
            // which tolerates a missing handler.
            if (url.endsWith(".apk")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;
            }

            if (url.startsWith("tel:")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startExternalActivity(intent);
                return true;
            }

            if (url.startsWith("sms:") || url.startsWith("smsto:")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                startExternalActivity(intent);
                return true;
            }
            if (url.startsWith("mailto:")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                startExternalActivity(intent);
                return true;
            }
            // Only geo links that begin with exactly this prefix are handed off; other geo forms
            // fall through and load in the WebView.
            if (url.startsWith("geo:0,0?q=")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startExternalActivity(intent);
                return true;
            }
            // All other links load in this same WebView; returning true tells WebView the app has
            // handled the navigation itself.
            webView.loadUrl(url);

            return true;
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return true;
            }

            Intent intent;

            if (request.getUrl().toString().endsWith(".apk")) {
                Uri uri = Uri.parse(request.getUrl().toString());
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;
            }

            if (request.getUrl().toString().startsWith("tel:")) {
                Uri uri = Uri.parse(request.getUrl().toString());
                intent = new Intent(Intent.ACTION_DIAL, uri);
                startExternalActivity(intent);
                return true;
            }

            if (request.getUrl().toString().startsWith("sms:") || request.getUrl().toString().startsWith("smsto:")) {
                Uri uri = Uri.parse(request.getUrl().toString());
                intent = new Intent(Intent.ACTION_SENDTO, uri);
                startExternalActivity(intent);
                return true;
            }
            if (request.getUrl().toString().startsWith("mailto:")) {
                Uri uri = Uri.parse(request.getUrl().toString());
                intent = new Intent(Intent.ACTION_SENDTO, uri);
                startExternalActivity(intent);
                return true;
            }
            if (request.getUrl().toString().startsWith("geo:0,0?q=")) {
                Uri uri = Uri.parse(request.getUrl().toString());
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startExternalActivity(intent);
                return true;
            }
            webView.loadUrl(request.getUrl().toString());
            return true;
        }
    };

    protected void initWebView() {
        setupWebView(null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void setupWebView(View rootView) {

        // A non-null rootView makes the lookups search under it instead of the activity's content
        // view.
        if (rootView != null) {
            webView = (WebView) rootView.findViewById(R.id.web_view);
            errorLayout = (LinearLayout) rootView.findViewById(R.id.load_error_layout);
            progressBar = (ProgressBar) rootView.findViewById(R.id.webview_progress);
        } else {
            webView = (WebView) findViewById(R.id.web_view);
            errorLayout = (LinearLayout) findViewById(R.id.load_error_layout);
            progressBar = (ProgressBar) findViewById(R.id.webview_progress);
        }

        // The lambda keeps the same rootView, so a retry rebinds the same views and applies the
        // settings again before reloading.
        errorLayout.setOnClickListener(v -> retryLoad(rootView, v));
        // The marker is appended with no separator, so an agent ending in Safari/537.36 becomes
        // Safari/537.36ZenmeVex; an empty agent becomes just ZenmeVex.
        String user = webView.getSettings().getUserAgentString();
        if (!TextUtils.isEmpty(user)) {
            user += "ZenmeVex";
        } else {
            user = "ZenmeVex";
        }
        webView.getSettings().setUserAgentString(user);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webViewClient);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.setVerticalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setHorizontalScrollbarOverlay(false);
        // Every load goes to the network and skips the HTTP cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // A wide viewport with overview mode lays the page out at its declared width and zooms out
        // to fit the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setDomStorageEnabled(true);


        // Mixed-content modes exist only from API 21; compatibility mode lets some insecure
        // subresources load on secure pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        // Densities 120, 160 and 240 map to CLOSE, MEDIUM and FAR default zoom; any other density,
        // for example 320 or 480, keeps the WebView's default.
        if (mDensity == 120) {
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == 160) {
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 240) {
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }


    }

    private void retryLoad(View rootView, View errorView) {
        setupWebView(rootView);
        loadContent();
    }

    /**
     * Catching ActivityNotFoundException stops a link with no matching app from crashing the
     * screen; the tap then does nothing.
     */
    private void startExternalActivity(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app handles this link.
        }
    }

    /**
     * A null WebView or an empty url makes this do nothing; cookies are accepted before the load
     * starts.
     */
    protected void loadUrl(String url) {
        if (webView != null && !TextUtils.isEmpty(url)) {
            enableCookies(this, url);
            webView.loadUrl(url);
        }
    }

    /**
     * Forces single-column layout, the largest text size and a 100 percent initial scale before
     * loading; the content loads with no base URL, and empty content loads nothing.
     */
    protected void loadHtml(String content) {
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
        webView.setInitialScale(100);
        webView.getSettings().setSupportZoom(true);
        if (webView != null && !TextUtils.isEmpty(content)) {
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

    /**
     * url loads before htmlContent, so when both are set the HTML load is issued last; when both
     * are empty a blank document loads and the error panel keeps whatever visibility it had.
     */
    protected void loadContent() {
        if (!TextUtils.isEmpty(url)) {
            errorLayout.setVisibility(View.GONE);
            loadUrl(url);
        }
        if (!TextUtils.isEmpty(htmlContent)) {
            errorLayout.setVisibility(View.GONE);
            loadHtml(htmlContent);
        }
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(htmlContent)) {
            loadHtml("<html></html>");
        }
    }

    public void setTitleListener(TitleListener titleListener) {
        this.titleListener = titleListener;
    }

    protected void enableCookies(Context mContext, String url) {
        // Before API 21 a CookieSyncManager instance must exist before CookieManager is used; from
        // 21 on, CookieManager works alone.
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(mContext);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.getSettings().setBuiltInZoomControls(true);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history; only when there is no earlier page does
        // the key go to the activity's default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
