/*
 * Sets up a tabbed product manual. Four tab titles each get a ProductWikiItemFragment whose
 * arguments carry one entry from each of four parallel lists: display name, model code, image
 * resource and document URL. initData fills the lists, packs the entries at each tab's index into
 * a Bundle, and hands the titles and pages to the tab strip bound to the pager.
 */
package com.garbedor.zzhopen.useraccount.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_product_wiki.*

/**
 * 智能云端操作手册
 */
class ProductWikiFragment : BaseFragment() {

    // Tab titles decide how many pages are built, so each parallel list below needs at least this
    // many entries or the index lookup in initData throws.
    private val mTitle =
            arrayOf("APP说明", "环控", "生物安全", "烘干房")
    // Each list holds one inner list per tab, and every inner list here has a single item, so each
    // page shows one row.
    private val mNameList = mutableListOf<ArrayList<String>>()
    private val mDesList = mutableListOf<ArrayList<String>>()
    private val mImgList = mutableListOf<ArrayList<Int>>()
    private val mUrlList = mutableListOf<ArrayList<String>>()
    private val fragmentList = arrayListOf<Fragment>()

    companion object {
        fun newInstance() = ProductWikiFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_product_wiki, container, false)
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        mNameList.add(arrayListOf("APP使用说明"))
        mNameList.add(arrayListOf("智能云端环境控制器"))
        mNameList.add(arrayListOf("生物安全管理系统"))
        mNameList.add(arrayListOf("烘干房温度监控系统"))
        mDesList.add(arrayListOf("ZZH-APP-01"))
        mDesList.add(arrayListOf("ZZH-HK11"))
        mDesList.add(arrayListOf("ZZH-XX-01"))
        mDesList.add(arrayListOf("ZZH-HG-01"))
        mImgList.add(arrayListOf(R.mipmap.app_launcher_round))
        mImgList.add(arrayListOf(R.mipmap.icon_wiki_huankong))
        mImgList.add(arrayListOf(R.mipmap.icon_wiki_anquan))
        mImgList.add(arrayListOf(R.mipmap.icon_wiki_honggan))
        mUrlList.add(arrayListOf("http://vendor.example/wiki/appwiki/appwiki.htm"))
        mUrlList.add(arrayListOf("http://vendor.example/wiki/huankong/huankong.html"))
        mUrlList.add(arrayListOf("http://vendor.example/wiki/menjin/menjin.html"))
        mUrlList.add(arrayListOf("http://vendor.example/wiki/hongganfang/hongganfang.html"))
        // The keys must match the ones ProductWikiItemFragment reads back. The i-th inner list of
        // each collection goes to the tab at index i; for example, index 1 gets the controller
        // name, its model code, its icon and its URL.
        mTitle.forEachIndexed { index, _ ->
            val args = Bundle()
            args.putStringArrayList("name", mNameList[index])
            args.putStringArrayList("des", mDesList[index])
            args.putIntegerArrayList("img", mImgList[index])
            args.putStringArrayList("headUrl", mUrlList[index])
            fragmentList.add(ProductWikiItemFragment.newInstance(args))
        }
        // The pager is bound last so the tab strip receives the complete fragment list.
        stLayout.setViewPager(viewPager, mTitle, activity, fragmentList)
    }

    override fun initListener() {

    }

}
