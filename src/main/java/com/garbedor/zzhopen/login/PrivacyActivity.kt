/*
 * Shows the privacy policy page in a web view, covered by a loading dialog while it loads.
 * initData creates and shows the dialog, then configures the web settings and loads the policy
 * address. It then attaches MyWebViewClient, whose onPageFinished dismisses that same dialog.
 */
package com.garbedor.zzhopen.login

import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.constants.Constants
import com.garbedor.zzhopen.widget.CustomLoadingDialog
import com.garbedor.zzhopen.widget.CustomWebView

class PrivacyActivity : BaseActivity() {

    /**
     * Stays null until initData creates it, and is shared with MyWebViewClient so the page
     * callback can close it.
     */
    private var loadingDialog: CustomLoadingDialog? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_webview
    }

    override fun initView() {
    }

    override fun initData() {
        loadingDialog = CustomLoadingDialog(this, R.style.custom_dialog)
        loadingDialog!!.show()
        setActivityTitle("隐私政策")
        val webView = findViewById<CustomWebView>(R.id.webView)
        val ws: WebSettings = webView.settings
        // Serves a cached copy whenever one exists, even if stale, and goes to the network only
        // when nothing is cached.
        ws.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        // Together with the next setting, the page lays out at its viewport width and starts
        // zoomed out to fit the screen.
        ws.useWideViewPort = true
        ws.loadWithOverviewMode = true
        ws.setSupportZoom(true)
        ws.builtInZoomControls = true
        // Pinch zoom stays active while the on-screen zoom buttons are hidden.
        ws.displayZoomControls = false
        ws.javaScriptEnabled = true
        ws.domStorageEnabled = true

        webView.loadUrl(Constants.PRIVACY_URL)
        webView.webViewClient = MyWebViewClient()
    }

    override fun initListener() {
    }

    private inner class MyWebViewClient : WebViewClient() {




        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // The non-null assertion holds because this client is only attached in initData after
            // the dialog has been created.
            loadingDialog!!.dismiss()
        }
    }
}
