/*
 * Shows a web page in a WebView behind a loading dialog: initData opens the dialog, picks a page
 * from the title extra and configures the view, and the inner client dismisses the dialog when a
 * page finishes.
 */
package com.garbedor.zzhopen.login.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.constants.Constants
import com.garbedor.zzhopen.widget.CustomLoadingDialog
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlinx.android.synthetic.main.activity_webview.*

class PrivacyActivity : BaseActivity() {

    // Created in initData before any load starts; MyWebViewClient dereferences it with !!, so
    // initData must run before a page can finish.
    private var loadingDialog: CustomLoadingDialog? = null

    override fun getLayoutResId(): Int = R.layout.activity_webview

    override fun initView() {}

    override fun initListener() {}

    override fun initData() {
        loadingDialog = CustomLoadingDialog(this, R.style.custom_dialog)
        loadingDialog!!.show()

        val title = intent.getStringExtra("title")
        // A missing or blank title extra gives the privacy page with a fixed title; any other
        // title is shown and USER_XIYI_URL is loaded instead.
        if (title.isNullOrBlank()) {
            setActivityTitle("隐私政策")
            webView.loadUrl(Constants.PRIVACY_URL)
        } else {
            setActivityTitle(title)
            webView.loadUrl(Constants.USER_XIYI_URL)
        }

        val settings = webView.settings
        //不使用缓存
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Together with loadWithOverviewMode, the page is laid out at its own viewport width and
        // zoomed out to fit the screen.
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        //支持缩放
        settings.setSupportZoom(true)
        //启动缩放按钮
        settings.builtInZoomControls = true
        //隐藏缩放按钮
        settings.displayZoomControls = false
        //支持JavaScript
        settings.javaScriptEnabled = true
        //支持DOM存储API
        settings.domStorageEnabled = true
        //设置在当前webView依旧加载网页
        webView.webViewClient = MyWebViewClient()
    }

    private inner class MyWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            loadingDialog!!.dismiss()
        }
    }
}
