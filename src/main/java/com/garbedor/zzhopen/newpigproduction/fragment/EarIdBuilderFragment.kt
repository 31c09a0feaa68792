/*
 * Builds a list of ear IDs from four text fields (prefix, start number, count and suffix) and
 * shows it in a four-column grid. Each field has a TextWatcher that clears the shared mEarIdList
 * and rebuilds it from the current values of all fields, so the list always matches the last edit.
 * Only the start-number watcher rebuilds the zero-pad pattern in mStartTmp; the other watchers
 * reuse whatever pattern it last set. The commit button returns the finished list to the calling
 * activity as a result and closes it.
 */
package com.garbedor.zzhopen.newpigproduction.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.newpigproduction.adapter.EarIdBuilderAdapter
import com.garbedor.zzhopen.utils.CountUtils
import kotlinx.android.synthetic.main.fragment_ear_id_builder.*
import java.text.DecimalFormat
import java.util.ArrayList

class EarIdBuilderFragment:BaseFragment() {

    private lateinit var mAdapter:EarIdBuilderAdapter
    /**
     * Shared by all four watchers and the commit button. Each watcher clears and refills this one
     * instance, which is then passed to the adapter and later put into the result Intent.
     */
    private var mEarIdList = mutableListOf<String>()
    /**
     * DecimalFormat pattern made of one '0' per character typed in the start-number field, so
     * generated numbers keep the typed width.
     */
    private var mStartTmp = StringBuffer("")
    companion object {
        fun newInstance():EarIdBuilderFragment{
            return EarIdBuilderFragment()
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ear_id_builder,container,false)
    }

    override fun initListener() {
        //起始号改变
        etStart.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                mEarIdList.clear()
                val size = CountUtils.getIntegerByStr(etCount.text.toString())
                val startNum = CountUtils.getIntegerByStr(etStartNum.text.toString())
                // Produces size consecutive numbers beginning at startNum. For start 5 and count 3
                // this gives 5, 6 and 7; a count of zero or less gives an empty list.
                for ( i3 in startNum until size+startNum){
                    // The prefix is taken from the text just edited, while the padded number and
                    // the suffix are read from the other fields.
                    mEarIdList.add(p0.toString() + DecimalFormat(mStartTmp.toString()).format(i3) + etEnd.text)
                }
                mAdapter.setNewData(mEarIdList)

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })

        //结束号改变
        etEnd.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                mEarIdList.clear()
                val size = CountUtils.getIntegerByStr(etCount.text.toString())
                val startNum = CountUtils.getIntegerByStr(etStartNum.text.toString())
                for ( i3 in startNum until size+startNum){
                    mEarIdList.add(etStart.text.toString() + DecimalFormat(mStartTmp.toString()).format(i3) + p0)
                }
                mAdapter.setNewData(mEarIdList)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })

      //起始数字改变，补零格式与输入位数相同
      etStartNum.addTextChangedListener(object :TextWatcher{
          override fun afterTextChanged(p0: Editable?) {
                  mEarIdList.clear()
                  // Rebuilds the pattern with as many zeros as characters entered. For example,
                  // "007" gives "000", so 7 formats as "007" and 10 as "010". A number longer than
                  // the pattern is printed in full.
                  mStartTmp.setLength(0)
                  for (i in 0..(p0.toString().length-1)) {
                      mStartTmp.append("0")
                  }
                  Log.e("==================",mStartTmp.toString())
                  val countSize = CountUtils.getIntegerByStr(etCount.text.toString())
                  var startNum = CountUtils.getIntegerByStr(p0.toString())

                  // Example: prefix "A", start "007", count 3 and suffix "B" give A007B, A008B and
                  // A009B.
                  for ( i3 in startNum until countSize+startNum){
                      mEarIdList.add(etStart.text.toString() + DecimalFormat(mStartTmp.toString()).format(i3) + etEnd.text)
                  }
                  mAdapter.setNewData(mEarIdList)
          }

          override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

          }

          override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

          }
      })

        //数量改变
        etCount.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                mEarIdList.clear()
                // The count comes from the edited text, and the start and pad pattern come from
                // their own fields.
                val size = CountUtils.getIntegerByStr(p0.toString())
                val startNum = CountUtils.getIntegerByStr(etStartNum.text.toString())
                for ( i3 in startNum until size+startNum){
                    mEarIdList.add(etStart.text.toString() + DecimalFormat(mStartTmp.toString()).format(i3) + etEnd.text)
                }
                mAdapter.setNewData(mEarIdList)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        btnCommit.setOnClickListener {
            val intent = Intent()
            // mutableListOf creates a java.util.ArrayList on the JVM, so this cast holds. The
            // caller reads the IDs under the key "earIdList".
            intent.putStringArrayListExtra("earIdList",mEarIdList as ArrayList<String>)
            // The list is sent with result code 101 to the activity that started this one, and
            // then the host activity finishes.
            requireActivity().setResult(101,intent)
            requireActivity().finish()
        }

    }

    override fun initData() {
        rvRecord.layoutManager = GridLayoutManager(mContext,4)
        rvRecord.setHasFixedSize(true)
        rvRecord.isNestedScrollingEnabled = false


        // Until a watcher supplies entries, the adapter shows the no-data view set below.
        mAdapter = EarIdBuilderAdapter(R.layout.item_ear_id_builder)
        mAdapter.bindToRecyclerView(rvRecord)
        mAdapter.setEmptyView(View.inflate(mContext, R.layout.layout_nodatalist, null))

    }
}
