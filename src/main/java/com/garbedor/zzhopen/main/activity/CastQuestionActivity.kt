/*
 * Shows a casting help page in a WebView, which initData sets up with JavaScript and DOM storage
 * turned on.
 */
package com.garbedor.zzhopen.main.activity

import android.webkit.WebSettings
import android.webkit.WebView
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity

/**
 * @describe 常见问题
 */
class CastQuestionActivity : BaseActivity() {

    override fun initView() {
    }

    override fun initListener() {
    }

    override fun initData() {
        setActivityTitle("常见问题")
        val webSettings = findViewById<WebView>(R.id.webView).settings
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy even if it has expired and fetches from the
        // network only when no copy exists.
        webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        findViewById<WebView>(R.id.webView).loadUrl("http://help.example/m/question.html")

    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_cast_question
    }

}
