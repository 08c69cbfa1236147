/*
 * Shows a page in a WebView under the shared header. setPageParams fixes a header with right-hand
 * text and a privacy title. initViews reads a title, back text and URL from the Intent extras, and
 * __setDesc hands the URL and the binding's container to ZSLWebViewUtil. Back clicks step through
 * the WebView history before the page closes, and onDestroy releases the helper.
 */
package com.garreza.instrument.common.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonBaseActivityV2;
import com.garreza.instrument.databinding.ActivityWebviewWrapBinding;
import com.garreza.instrument.utils.ZSLWebViewUtil;

// webview
public class SHWebviewActivity extends CommonBaseActivityV2<ActivityWebviewWrapBinding> {

    private ZSLWebViewUtil mWebViewUtil;
    private WebView mWebView;

    @Override
    protected void setPageParams() {
        // Mode 10003 is given only one title string, so the right-hand text stays empty.
        setActivityType(10003, R.mipmap.back_white, "隐私说明");
        setBackTip("关于软件");
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            changeTitle(bundle.getString("pageTitle","隐私说明"));
            updateBackTextView(bundle.getString("backTxt", "返回"));
            // A missing "fileUrl" becomes an empty string, which is still passed on to the loader.
            String fileUrl = bundle.getString("fileUrl", "");
            __setDesc(fileUrl);
        }
    }

    private void __setDesc(String desc) {
        mWebViewUtil = ZSLWebViewUtil.getInstance();
        mWebViewUtil.setWebParams(getApplicationContext(), mBinding.linear, desc, new ZSLWebViewUtil.WZPWebViewLoadListener() {
            @Override
            public void onPageFinished(WebView view) {
                // After each load the WebView is reset to full width, with its height wrapping the
                // content.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

            }
        });
        mWebView = mWebViewUtil.getWebView();
        // With a WebView, the header's back is left to leftFinish alone.
        mIsMultiPage = true;
    }

    @Override
    public void leftFinish() {
        // With no extras, no WebView is ever made and mIsMultiPage stays false, so the header
        // click's own finish() closes the page instead.
        super.leftFinish();
        // finish() runs only once the WebView has no history left to go back through.
        if (mWebView != null) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards the case where no extras arrived and no helper was fetched.
        if (mWebViewUtil != null) {
            mWebViewUtil.onDestory();
        }
    }


}
