/*
 * Shows a titled web page and also acts as a menu of topic links. initData opens a loading dialog,
 * sets the title from the "name" extra, configures the WebView and loads the "headUrl" extra;
 * MyWebViewClient closes the dialog when the page finishes. initListener wires each tv* view to
 * open LabDetailActivity with a "name" and a "url" extra, and views on the same topic reuse one
 * identical pair. The dialog field is shared by initData and the client, so initData must run
 * before any page finishes loading.
 */
package com.garbedor.zzhopen.useraccount.activity

import android.content.Intent
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.widget.CustomLoadingDialog
import kotlinx.android.synthetic.main.activity_lab_webview.*

class LabTitleActivity:BaseActivity() {
    // Created and shown in initData and dismissed in MyWebViewClient.onPageFinished; the !! there
    // assumes initData has already assigned it.
    private var loadingDialog: CustomLoadingDialog?=null

    // The layout supplies webView and every tv* view used below through the synthetic view import.
    override fun getLayoutResId(): Int {
        return R.layout.activity_lab_webview
    }

    // Seventeen listeners map onto five pages: the five return views share farrowingRate1, the
    // abortion and two parity views farrowingRate2, the two empty views farrowingRate3, the out,
    // two problem and die-out views farrowingRate4, and the three die views farrowingRate5.
    // Changing one topic's target means editing every listener in its group.
    override fun initListener() {
        tvReturn.setOnClickListener {
            // setClass makes the intent explicit, so it always starts LabDetailActivity; the title
            // travels as "name" and the page address as "url".
            val intent = Intent()
            intent.setClass(this, LabDetailActivity::class.java)
            intent.putExtra("name", "返情")
            intent.putExtra("url", "http://farm-wiki.example/wiki/fenmianlv_util/farrowingRate1.htm")
            startActivity(intent)
        }

        tvEarlyReturn.setOnClickListener {
            val intent = Intent()
            intent.setClass(this, LabDetailActivity::class.java)
            intent.putExtra("name", "返情")
            intent.putExtra("url", "http://farm-wiki.example/wiki/fenmianlv_util/farrowingRate1.htm")
            startActivity(intent)
        }

        tvRegularReturn.setOnClickListener {
            val intent = Intent()
            intent.setClass(this, LabDetailActivity::class.java)
            intent.putExtra("name", "返情")
            intent.putExtra("url", "http://farm-wiki.example/wiki/fenmianlv_util/farrowingRate1.htm")
            startActivity(intent)
        }

        tvIrregularReturn.setOnClickListener {
            val intent = Intent()
            intent.setClass(this, LabDetailActivity::class.java)
            intent.putExtra("name", "返情")
            intent.putExtra("url", "http://farm-wiki.example/wiki/fenmianlv_util/farrowingRate1.htm")
            startActivity(intent)
        }

        tvDelayReturn.setOnClickListener {
            val intent = Intent()
            intent.setClass(this, LabDetailActivity::class.java)
            intent.putExtra("name", "返情")
            intent.putExtra("url", "http://farm-wiki.example/wiki/fenmianlv_util/farrowingRate1.htm")
            startActivity(intent)
        }

        // The abortion group uses a different title and the farrowingRate2 page; the listener
        // shape is otherwise the same as above.
        tvAbortion.setOnClickListener {
            val intent = Intent()
            intent.setClass(this, LabDetailActivity::class.java)
            intent.putExtra("name", "流产")
            intent.putExtra("url", "http://farm-wiki.example/wiki/fenmianlv_util/farrowingRate2.htm")
            startActivity(intent)
        }

        tvOneParity.setOnClickListener {
            val intent = Intent()
            intent.setClass(this, LabDetailActivity::class.java)
            intent.putExtra("name", "流产")
            intent.putExtra("url", "http://farm-wiki.example/wiki/fenmianlv_util/farrowingRate2.htm")
            startActivity(intent)
        }

        tvAllParity.setOnClickListener {
            val intent = Intent()
            intent.setClass(this, LabDetailActivity::class.java)
            intent.putExtra("name", "流产")
            intent.putExtra("url", "http://farm-wiki.example/wiki/fenmianlv_util/farrowingRate2.htm")
            startActivity(intent)
        }

        tvEmpty.setOnClickListener {
            val intent = Intent()
            intent.setClass(this, LabDetailActivity::class.java)
            intent.putExtra("name", "空怀")
            intent.putExtra("url", "http://farm-wiki.example/wiki/fenmianlv_util/farrowingRate3.htm")
            startActivity(intent)
        }

        tvEmptyReason.setOnClickListener {
            val intent = Intent()
            intent.setClass(this, LabDetailActivity::class.java)
            intent.putExtra("name", "空怀")
            intent.putExtra("url", "http://farm-wiki.example/wiki/fenmianlv_util/farrowingRate3.htm")
            startActivity(intent)
        }

        tvOut.setOnClickListener {
            val intent = Intent()
            intent.setClass(this, LabDetailActivity::class.java)
            intent.putExtra("name", "淘汰")
            intent.putExtra("url", "http://farm-wiki.example/wiki/fenmianlv_util/farrowingRate4.htm")
            startActivity(intent)
        }

        tvBreedProblem.setOnClickListener {
            val intent = Intent()
            intent.setClass(this, LabDetailActivity::class.java)
            intent.putExtra("name", "淘汰")
            intent.putExtra("url", "http://farm-wiki.example/wiki/fenmianlv_util/farrowingRate4.htm")
            startActivity(intent)
        }

        tvMotionProblem.setOnClickListener {
            val intent = Intent()
            intent.setClass(this, LabDetailActivity::class.java)
            intent.putExtra("name", "淘汰")
            intent.putExtra("url", "http://farm-wiki.example/wiki/fenmianlv_util/farrowingRate4.htm")
            startActivity(intent)
        }

        tvDieOut.setOnClickListener {
            val intent = Intent()
            intent.setClass(this, LabDetailActivity::class.java)
            intent.putExtra("name", "淘汰")
            intent.putExtra("url", "http://farm-wiki.example/wiki/fenmianlv_util/farrowingRate4.htm")
            startActivity(intent)
        }

        tvDie.setOnClickListener {
            val intent = Intent()
            intent.setClass(this, LabDetailActivity::class.java)
            intent.putExtra("name", "死亡")
            intent.putExtra("url", "http://farm-wiki.example/wiki/fenmianlv_util/farrowingRate5.htm")
            startActivity(intent)
        }

        tvDieReason.setOnClickListener {
            val intent = Intent()
            intent.setClass(this, LabDetailActivity::class.java)
            intent.putExtra("name", "死亡")
            intent.putExtra("url", "http://farm-wiki.example/wiki/fenmianlv_util/farrowingRate5.htm")
            startActivity(intent)
        }

        tvDieDie.setOnClickListener {
            val intent = Intent()
            intent.setClass(this, LabDetailActivity::class.java)
            intent.putExtra("name", "死亡")
            intent.putExtra("url", "http://farm-wiki.example/wiki/fenmianlv_util/farrowingRate5.htm")
            startActivity(intent)
        }
    }

    // Runs in this order: show the dialog, set the title, configure settings, load the page, then
    // attach the client that dismisses the dialog.
    override fun initData() {
        loadingDialog= CustomLoadingDialog(this, R.style.custom_dialog)

        loadingDialog!!.show()

        setActivityTitle(intent.getStringExtra("name"))
        // The launcher must pass a "headUrl" string; if it is missing, the !! throws a
        // NullPointerException and the activity fails during setup.
        val url = intent.getStringExtra("headUrl")!!
        val setting = webView.getSettings()
        // Cached content is used whenever present, even if expired, and the network only when
        // nothing is cached.
        setting.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK //使用缓存
        // Together with loadWithOverviewMode, the page is laid out at its own viewport width and
        // zoomed out to fit the screen.
        setting.useWideViewPort = true
        setting.loadWithOverviewMode = true
        setting.setSupportZoom(true); //支持缩放，默认为true。是下面那个的前提。
        setting.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
        setting.setDisplayZoomControls(false); //隐藏原生的缩放控件
        setting.javaScriptEnabled = true//启用JS脚本

        // Lets the page's scripts use localStorage and sessionStorage.
        setting.domStorageEnabled = true
        webView.loadUrl(url)
        // The client is set after loadUrl on the main thread; the load runs asynchronously, so its
        // finish callback still reaches MyWebViewClient.
        webView.setWebViewClient(MyWebViewClient())
    }

    override fun initView() {
    }
    // Inner so it can reach the activity's loadingDialog.
    private inner class MyWebViewClient : WebViewClient(){
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Closes the dialog opened in initData once the page has loaded.
            loadingDialog!!.dismiss()
        }


    }
}
