/*
 * Edits a form of fourteen text fields for one pig and returns them to the launching activity as
 * JSON. initData reads the pig farm id from UserRepository and the pig's key from the intent. It
 * fills the etMo and etFa fields from the "motherId" and "fatherId" extras and, when a "setValue"
 * JSON extra is present, fills the other twelve from a PigInfoFamilyBean. The submit button reads
 * all fourteen fields back into a string map, adds the two stored ids, and ends the activity with
 * result code 101 and the JSON under the "name" extra. onResume and onPause bracket each visible
 * span and report it with a fixed page code.
 */
package com.garbedor.zzhopen.pigproduction.add.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText

import com.google.gson.Gson
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.appUeAssist.AppUeAssist
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigInfoFamilyBean

class PigFamilyFragment : BaseFragment() {
    /**
     * Filled from the required "id" extra in initData and sent back unchanged as the "earNum"
     * entry.
     */
    private var earNum: String = ""
    private var mPigfarmId: String = ""
    /**
     * Start of the current visible span in epoch milliseconds; it is set on each resume and read
     * on the following pause.
     */
    private var mStartTimeL: Long = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pig_family, container, false)
    }

    override fun onResume() {
        super.onResume()
        mStartTimeL = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        val pageCode = "2B039"
        // Reports one span per pause, from the last resume to now, so time spent paused is not
        // counted.
        AppUeAssist().appUeAssist(activity!!, pageCode, mStartTimeL, System.currentTimeMillis())
    }

    override fun initListener() {
        val btnSubmit = view?.findViewById<Button>(R.id.btnSubmit)
        btnSubmit!!.setOnClickListener {
            // Every field is sent as a string, empty text included, so each submit carries all
            // sixteen keys. HashMap gives no fixed key order in the resulting JSON.
            val familyParams = HashMap<String, String>()
            familyParams["pigfarmId"] = mPigfarmId
            familyParams["earNum"] = earNum
            // The twelve keys after matherEarNum and fatherEarNum use the same names as the
            // PigInfoFamilyBean properties that initData reads.
            familyParams["matherEarNum"] = view!!.findViewById<EditText>(R.id.etMo)!!.text.toString()
            familyParams["matherM"] = view!!.findViewById<EditText>(R.id.etMoMo)!!.text.toString()
            familyParams["matherF"] = view!!.findViewById<EditText>(R.id.etMoFa)!!.text.toString()
            familyParams["matherMM"] = view!!.findViewById<EditText>(R.id.etMoMoMo)!!.text.toString()
            familyParams["matherMF"] = view!!.findViewById<EditText>(R.id.etMoMoFa)!!.text.toString()
            familyParams["matherFM"] = view!!.findViewById<EditText>(R.id.etMoFaMo)!!.text.toString()
            familyParams["matherFF"] = view!!.findViewById<EditText>(R.id.etMoFaFa)!!.text.toString()

            familyParams["fatherEarNum"] = view!!.findViewById<EditText>(R.id.etFa)!!.text.toString()
            familyParams["fatherM"] = view!!.findViewById<EditText>(R.id.etFaMo)!!.text.toString()
            familyParams["fatherF"] = view!!.findViewById<EditText>(R.id.etFaFa)!!.text.toString()
            familyParams["fatherMM"] = view!!.findViewById<EditText>(R.id.etFaMoMo)!!.text.toString()
            familyParams["fatherMF"] = view!!.findViewById<EditText>(R.id.etFaMoFa)!!.text.toString()
            familyParams["fatherFM"] = view!!.findViewById<EditText>(R.id.etFaFaMo)!!.text.toString()
            familyParams["fatherFF"] = view!!.findViewById<EditText>(R.id.etFaFaFa)!!.text.toString()
            val json = Gson().toJson(familyParams)
            val intent = Intent()
            intent.putExtra("name", json)
            // A caller reading this result gets code 101 and the JSON map under the "name" extra.
            activity!!.setResult(101, intent)
            activity!!.finish()
        }

    }

    override fun initData() {
        mPigfarmId = UserRepository.getInstance(mContext).loadUserInfo().pigframId
        // The !! makes the "id" extra required: without it this throws before any field is filled.
        earNum = activity!!.intent.getStringExtra("id")!!
        // These two entries come from their own extras, not from the bean, and are filled even
        // when "setValue" is absent.
        view!!.findViewById<EditText>(R.id.etMo)!!.text =
                Editable.Factory.getInstance().newEditable(activity!!.intent.getStringExtra("motherId"))
        view!!.findViewById<EditText>(R.id.etFa)!!.text =
                Editable.Factory.getInstance().newEditable(activity!!.intent.getStringExtra("fatherId"))
        val setValue = activity!!.intent.getStringExtra("setValue")
        // Without "setValue", the twelve remaining fields keep whatever the layout gives them.
        if (setValue != null) {
            val familyBean = Gson().fromJson<PigInfoFamilyBean>(setValue, PigInfoFamilyBean::class.java)
            view!!.findViewById<EditText>(R.id.etMoMo)!!.text =
                    Editable.Factory.getInstance().newEditable(familyBean.matherM)
            view!!.findViewById<EditText>(R.id.etMoFa)!!.text =
                    Editable.Factory.getInstance().newEditable(familyBean.matherF)
            view!!.findViewById<EditText>(R.id.etMoMoMo)!!.text =
                    Editable.Factory.getInstance().newEditable(familyBean.matherMM)
            view!!.findViewById<EditText>(R.id.etMoMoFa)!!.text =
                    Editable.Factory.getInstance().newEditable(familyBean.matherMF)
            view!!.findViewById<EditText>(R.id.etMoFaMo)!!.text =
                    Editable.Factory.getInstance().newEditable(familyBean.matherFM)
            view!!.findViewById<EditText>(R.id.etMoFaFa)!!.text =
                    Editable.Factory.getInstance().newEditable(familyBean.matherFF)

            view!!.findViewById<EditText>(R.id.etFaMo)!!.text =
                    Editable.Factory.getInstance().newEditable(familyBean.fatherM)
            view!!.findViewById<EditText>(R.id.etFaFa)!!.text =
                    Editable.Factory.getInstance().newEditable(familyBean.fatherF)
            view!!.findViewById<EditText>(R.id.etFaMoMo)!!.text =
                    Editable.Factory.getInstance().newEditable(familyBean.fatherMM)
            view!!.findViewById<EditText>(R.id.etFaMoFa)!!.text =
                    Editable.Factory.getInstance().newEditable(familyBean.fatherMF)
            view!!.findViewById<EditText>(R.id.etFaFaMo)!!.text =
                    Editable.Factory.getInstance().newEditable(familyBean.fatherFM)
            view!!.findViewById<EditText>(R.id.etFaFaFa)!!.text =
                    Editable.Factory.getInstance().newEditable(familyBean.fatherFF)
        }
    }
    companion object {
        fun newInstance(): PigFamilyFragment {
            return PigFamilyFragment()
        }
    }
}
