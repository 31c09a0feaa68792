/*
 * Shows one tab of the product manual as a list. initData reads four parallel lists from the
 * arguments, combines the entries at each index into ProductWikiBean rows and loads them into the
 * adapter. Tapping a row opens ProductWikiDetailActivity with that row's URL under the "headUrl"
 * extra.
 */
package com.garbedor.zzhopen.useraccount.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.remote.useraccount.ProductWikiBean
import com.garbedor.zzhopen.useraccount.activity.ProductWikiDetailActivity
import com.garbedor.zzhopen.useraccount.adapter.ProductWikiItemAdapter
import kotlinx.android.synthetic.main.fragment_product_wiki_item.*

class ProductWikiItemFragment : BaseFragment() {

    // Created in initData. initListener dereferences it with !!, so initListener must run after
    // initData.
    private var mAdapter: ProductWikiItemAdapter? = null

    companion object {
        fun newInstance(bundle: Bundle): ProductWikiItemFragment {
            val fragment = ProductWikiItemFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_product_wiki_item, container, false)
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        val name = arguments!!.getStringArrayList("name")
        val des = arguments!!.getStringArrayList("des")
        val img = arguments!!.getIntegerArrayList("img")
        val headUrl = arguments!!.getStringArrayList("headUrl")
        mAdapter = ProductWikiItemAdapter(R.layout.item_product_wiki)
        rvItem.layoutManager = LinearLayoutManager(mContext)
        rvItem.adapter = mAdapter
        val list: MutableList<ProductWikiBean> = ArrayList()
        // The name list drives the loop, so des, img and headUrl must be at least as long as name.
        // With one-item lists this yields a single row. Missing arguments or keys throw on the !!
        // calls.
        name!!.forEachIndexed { index, _ ->
            val nameBean = name[index]
            val desBean = des!![index]
            val imgBean = img!![index]
            val headUrlBean = headUrl!![index]
            list.add(ProductWikiBean(nameBean, desBean, imgBean, headUrlBean))
        }
        mAdapter!!.setNewData(list)
    }

    override fun initListener() {
        mAdapter!!.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as ProductWikiBean
            val intent = Intent(mContext, ProductWikiDetailActivity::class.java)
            intent.putExtra("headUrl", bean.url)
            startActivity(intent)
        }
    }
}
