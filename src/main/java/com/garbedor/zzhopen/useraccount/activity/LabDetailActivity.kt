/*
 * Opens the page named by the "url" extra in a WebView and uses the "name" extra as the title. A
 * loading dialog is shown before the load starts, and the inner client dismisses it when the page
 * finishes. The WebView settings allow zoom without on-screen controls, enable JavaScript and DOM
 * storage, and fit the page to the screen width.
 */
package com.garbedor.zzhopen.useraccount.activity

import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.widget.CustomLoadingDialog
import com.garbedor.zzhopen.widget.CustomWebView

class LabDetailActivity : BaseActivity() {
    private var loadingDialog: CustomLoadingDialog? = null
    override fun getLayoutResId(): Int {
        return R.layout.activity_webview
    }

    override fun initView() {
    }

    override fun initData() {
        loadingDialog = CustomLoadingDialog(this, R.style.custom_dialog)
        loadingDialog!!.show()
        setActivityTitle(intent.getStringExtra("name"))
        // The !! throws if the launching intent left out "url".
        val url = intent.getStringExtra("url")!!
        val webView = findViewById<CustomWebView>(R.id.webView)
        val webSet = webView.settings
        webSet.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        webSet.useWideViewPort = true
        webSet.loadWithOverviewMode = true
        webSet.setSupportZoom(true)
        webSet.builtInZoomControls = true
        webSet.displayZoomControls = false
        webSet.javaScriptEnabled = true
        webSet.domStorageEnabled = true
        // This replaces the cache mode set a few lines above, so pages are always fetched from the
        // network.
        webSet.cacheMode = WebSettings.LOAD_NO_CACHE
        findViewById<CustomWebView>(R.id.webView).loadUrl(url)
        // The client that dismisses the dialog is attached right after loadUrl on the same thread.
        findViewById<CustomWebView>(R.id.webView).webViewClient = MyWebViewClient()
    }

    override fun initListener() {
    }

    // Hides the loading dialog once the page has loaded
    private inner class MyWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // onPageFinished can run more than once for one page, so dismiss may be called on a
            // dialog that is already closed.
            loadingDialog!!.dismiss()
        }
    }


}
