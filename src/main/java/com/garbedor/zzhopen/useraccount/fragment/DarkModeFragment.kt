/*
 * Lets the user either follow the system theme or pick light or dark by hand, and applies the
 * choice at once through AppCompatDelegate. Choices persist in the "userInfo" preferences under
 * darkModeSystem, darkModeNormal and darkModeDark. initData restores the switch and the
 * manual-choice panel from those keys, and the listeners write them back on every change.
 */
package com.garbedor.zzhopen.useraccount.fragment

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.utils.CountUtils
import com.garbedor.zzhopen.utils.TimeUtils
import kotlinx.android.synthetic.main.fragment_dark_mode.*

class DarkModeFragment : BaseFragment() {

    // Assigned in initData; any listener that fires before that throws
    // UninitializedPropertyAccessException.
    private lateinit var sp: SharedPreferences
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dark_mode, container, false)
    }

    override fun initListener() {
        mSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                sp.edit().putBoolean("darkModeSystem", true).apply()
                llHand.visibility = View.GONE
                // From API 29 the app follows the system setting. Older versions use the clock:
                // hours 8 to 18 get light mode, and every other hour, such as 7 or 19, gets dark
                // mode.
                if (Build.VERSION.SDK_INT >= 29) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                } else {
                    val hour = CountUtils.getIntegerByStr(TimeUtils.getHour(System.currentTimeMillis()))
                    if (hour > 7 && hour < 19) {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    } else {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    }
                }
            } else {
                // Turning the switch off always falls back to light mode and shows the light check
                // mark; only darkModeSystem is rewritten here, and the stored manual choice keeps
                // its old value.
                llHand.visibility = View.VISIBLE
                ivNormal.visibility = View.VISIBLE
                ivDark.visibility = View.GONE
                sp.edit().putBoolean("darkModeSystem", false).apply()
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }
        llNormal.setOnClickListener {
            // Both keys are written so that exactly one of darkModeNormal and darkModeDark is true
            // after a manual pick.
            sp.edit().putBoolean("darkModeNormal", true).apply()
            sp.edit().putBoolean("darkModeDark", false).apply()
            ivNormal.visibility = View.VISIBLE
            ivDark.visibility = View.GONE
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        llDark.setOnClickListener {
            sp.edit().putBoolean("darkModeNormal", false).apply()
            sp.edit().putBoolean("darkModeDark", true).apply()
            ivNormal.visibility = View.GONE
            ivDark.visibility = View.VISIBLE
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
    }

    override fun initData() {
        sp = mContext.getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        // A missing key means the app follows the system, and a missing darkModeNormal shows
        // light. darkModeDark is written elsewhere in this class but never read here.
        val darkModeSystem = sp.getBoolean("darkModeSystem", true)
        mSwitch.isChecked = darkModeSystem

        if (darkModeSystem) {
            llHand.visibility = View.GONE
        } else {
            llHand.visibility = View.VISIBLE
            val isNormal = sp.getBoolean("darkModeNormal", true)
            if (isNormal) {
                ivNormal.visibility = View.VISIBLE
                ivDark.visibility = View.GONE
            } else {
                ivNormal.visibility = View.GONE
                ivDark.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments, since all of its state comes from
         * SharedPreferences.
         */
        fun newInstance() = DarkModeFragment()
    }
}
