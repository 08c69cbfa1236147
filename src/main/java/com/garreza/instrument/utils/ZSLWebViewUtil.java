/*
 * Wraps one shared WebView that is created inside a caller's ViewGroup, set up for JavaScript and
 * DOM storage, and loaded from either a URL or raw HTML. Page start, finish and error events are
 * passed on to a caller's WZPWebViewLoadListener, and after each page finishes a script makes
 * images fit the width. The back key steps back through the WebView history. onDestory detaches
 * and destroys the view. A static helper rescales the inline width and height of img tags in HTML
 * to a screen width given in pixels.
 */
package com.garreza.instrument.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ZSLWebViewUtil {
    private WebView mWebView;
    /**
     * This value is overwritten by the color overload of setWebParams.
     */
    private int mColor = -120;
    private static ZSLWebViewUtil mWebUtil;

    /**
     * The instance is created lazily on the first call and returned on later calls. Each
     * setWebParams call still builds and attaches a new WebView and replaces mWebView.
     */
    public static ZSLWebViewUtil getInstance() {
        if (mWebUtil == null) {
            mWebUtil = new ZSLWebViewUtil();
        }
        return mWebUtil;
    }


    /**
     * Stores the color, then does the same setup as the overload without a color.
     */
    public void setWebParams(Context context, int color, ViewGroup rootView, String loadUrl, WZPWebViewLoadListener listener) {
        mColor = color;
        setWebParams(context, rootView, loadUrl, listener);
    }


    /**
     * 初始化webviewParams
     */
    public void setWebParams(Context context, ViewGroup rootView, String loadUrl, final WZPWebViewLoadListener listener) {

        // The WebView is built from the given context and added to rootView before it is set up or
        // loaded.
        mWebView = new WebView(context);
        rootView.addView(mWebView);
        WebSettings settings = mWebView.getSettings();
        // 自适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setBlockNetworkImage(false);// 解决图片不显示
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);// 启用DOM存储
        // 设置WebChromeClient类
        mWebView.setWebChromeClient(new WebChromeClient());
        if (loadUrl.startsWith("http") || loadUrl.startsWith("file:///")) {
            // 加载需要显示的网页
            mWebView.loadUrl(loadUrl);
        } else {
            // 非链接内容按HTML文本加载
            mWebView.loadDataWithBaseURL(null, loadUrl, "text/html", "UTF-8", null);
        }

        mWebView.setWebViewClient(new WebViewClient() {

            public void onPageStarted(WebView view, final String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                listener.onPageStarted(view, url, favicon);

            }

            // Returning true stops the WebView from handling the navigation itself. On Lollipop
            // and later, the requested URL is loaded into the same view instead.
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.loadUrl(String.valueOf(request.getUrl()));
                }
                return true;
            }


            // The image-fitting script runs before the listener is told, so the callback sees the
            // adjusted page.
            public void onPageFinished(WebView view, String urll) {
                // 加载完成之后调用
                __imgReset(view);
                listener.onPageFinished(view);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                listener.onReceivedError(view, request, error);

            }

        });
        // Called with false, so it always installs the back-key listener rather than going back.
        __setWebviewGoBack(false);
    }


    /*isListenerKey为true且mWebview有上一界面时 直接返回上一界面；否则设置返回键监听
     * @param isListenerKey
     */
    @SuppressLint("ClickableViewAccessibility")
    public boolean __setWebviewGoBack(boolean isListenerKey) {
        // With true and existing history, this goes back one page at once and returns false
        // without adding a listener. Otherwise it installs the key listener and returns true.
        if (isListenerKey && mWebView.canGoBack()) {
            mWebView.goBack();// 返回上一页面
            return false;
        }
        // Only the ACTION_DOWN of BACK is consumed, and only when there is history. Any other key,
        // or BACK on the first page, returns false so the host can handle it.
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                        mWebView.goBack();// 返回上一页面
                        return true;
                    }
                }
                return false;
            }
        });
        return true;
    }




    /**
     * h5 图片自适应 问题解决
     */
    private void __imgReset(WebView view) {
        // The injected script gives every img a max width of 100% and an automatic height, so wide
        // images shrink while keeping their aspect ratio.
        view.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName('img'); "
                + "for(var i=0;i<objs.length;i++)  "
                + "{"
                + "var img = objs[i];       "
                + "img.style.maxWidth = '100%'; img.style.height = 'auto';  "
                + "}"
                + "})()");
    }


    /**
     * 防止内存泄漏  最好写在webView初始化Activity的onDestory方法中
     */
    public void onDestory() {
        // The view is removed from its parent before it is stopped, cleared and destroyed.
        // mWebView is set to null, so calling this again does nothing until setWebParams runs
        // again.
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.onPause();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }

    /**
     * 给HTML 图片增加宽高
     */
    public static String resizeImageHtml(String html, Context context, int width) {
        // The HTML is split on "<img". Each piece after the first starts inside a tag, and "<img"
        // is added back between pieces when they are joined. If split returns no pieces, the input
        // is returned unchanged.
        String[] split = html.split("<img");
        StringBuilder sb = new StringBuilder();
        if (split.length > 0) {
            for (int i = 0; i < split.length; i++) {
                String spStr = split[i];
                int styleIndex = spStr.indexOf("style=");
                int endIndex = spStr.indexOf("/>");
                // Only a piece that contains both "style=" and "/>" is examined. The style text
                // runs from "style=" up to "/>".
                if (styleIndex != -1 && endIndex != -1) {
                    String sp1 = spStr.substring(spStr.indexOf("style="), spStr.indexOf("/>"));
                    String[] s = sp1.split(";", -1);
                    String strWidth = "";
                    String strHeight = "";
                    int heightPart = -1;
                    int widthPart = -1;
                    // Each part split on ";" is checked for "height" first and then "width". Only
                    // its digits are kept, so "width:600px" gives "600". The last matching part of
                    // each kind wins.
                    for (int j = 0; j < s.length; j++) {
                        String _s = s[j];
                        if (_s.contains("height")) {

                            strHeight = _s.substring(_s.indexOf("height:") + 7);
                            strHeight = strHeight.replaceAll("[^0-9]", "");
                            heightPart = j;
                        } else if (_s.contains("width")) {

                            strWidth = _s.substring(_s.indexOf("width:") + 6);
                            strWidth = strWidth.replaceAll("[^0-9]", "");
                            widthPart = j;
                        }
                    }
                    // 样式中缺少宽或高时不做缩放
                    if (!strWidth.isEmpty() && !strHeight.isEmpty()) {
                        float strWidthF = Float.parseFloat(strWidth);
                        float strHeightF = Float.parseFloat(strHeight);
                        // The width is turned into dp with px2dip, so the style numbers are
                        // compared as dp values.
                        float maxWidth = px2dip(context, width);
                        if (strWidthF > maxWidth) {
                            strHeightF = strHeightF / (strWidthF / maxWidth);
                            strWidthF = maxWidth;
                            s[heightPart] = s[heightPart].replace(strHeight, "" + strHeightF);
                            s[widthPart] = s[widthPart].replace(strWidth, "" + strWidthF);
                            spStr = spStr.substring(0, styleIndex) + TextUtils.join(";", s) + spStr.substring(endIndex);
                        }
                    }

                }
                // The last piece gets no trailing "<img", which matches the number of separators
                // the split removed.
                if (i == split.length - 1) {
                    sb.append(spStr);
                } else {
                    sb.append(spStr).append("<img");
                }

            }
        } else {
            sb.append(html);
        }

        return sb.toString();
    }
    public static int px2dip(Context context, float pxValue) {

        final float scale = context.getResources().getDisplayMetrics().density;

        // Adding 0.5 before the int cast rounds to the nearest whole number for positive values.
        // For example, 721 px at density 2.0 gives 360.5 + 0.5, which becomes 361.
        return (int) (pxValue / scale + 0.5f);

    }

    public WebView getWebView() {
        return mWebView;
    }


    /**
     * Webview
     */
    public interface WZPWebViewLoadListener {
        /**
         * 加载完成之后调用
         */
        void onPageFinished(WebView view);

        void onPageStarted(WebView view, String url, Bitmap favicon);
        /**
         * 加载错误
         */
        void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error);
    }
}
