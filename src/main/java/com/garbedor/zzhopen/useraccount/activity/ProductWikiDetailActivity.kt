/*
 * Shows one web page whose address comes from the "headUrl" extra under a fixed title, with a
 * loading dialog shown until the page finishes. All setup runs in initView, and MyWebViewClient
 * dismisses the dialog that initView created.
 */
package com.garbedor.zzhopen.useraccount.activity

import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.widget.CustomLoadingDialog
import kotlinx.android.synthetic.main.activity_webview.*

class ProductWikiDetailActivity:BaseActivity() {
    // Assigned in initView before loading starts; the client's !! depends on that order.
    private var loadingDialog: CustomLoadingDialog? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_webview
    }

    override fun initListener() {
    }

    override fun initData() {
    }

    override fun initView() {
        loadingDialog= CustomLoadingDialog(this, R.style.custom_dialog)

        loadingDialog!!.show()

        // The launcher must supply "headUrl"; without it the !! throws and setup stops.
        val url = intent.getStringExtra("headUrl")!!
        setActivityTitle("使用说明")
        val setting = webView.getSettings()
        setting.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK //使用缓存
        setting.useWideViewPort = true
        setting.loadWithOverviewMode = true
        setting.setSupportZoom(true); //支持缩放，默认为true。是下面那个的前提。
        setting.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
        setting.setDisplayZoomControls(false); //隐藏原生的缩放控件
        setting.javaScriptEnabled = true//启用JS脚本

        setting.domStorageEnabled = true
        webView.loadUrl(url)
        webView.setWebViewClient(MyWebViewClient())
    }

    private inner class MyWebViewClient : WebViewClient(){
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Dismissed when the page finishes, including pages served from cache.
            loadingDialog!!.dismiss()
        }


    }

}
