/*
 * Builds one environment-reading row from four optional readings: temperature, humidity, CO2 and
 * NH3. A missing reading shows "-" and keeps its unit suffix, so an absent temperature reads "-℃".
 * The time label takes the timestamp of whichever present reading is checked last, in the order
 * temp, hum, co2, nh3. Each present value is then colored by fixed thresholds.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.EnvCheckBean
import com.garbedor.zzhopen.utils.CountUtils
import com.garbedor.zzhopen.utils.TimeUtils

/**
 * @function 环境检测
 */
class EnvCheckAdapter(layoutResId: Int) :
    BaseQuickAdapter<EnvCheckBean.ResourcesDTO, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: EnvCheckBean.ResourcesDTO?) {
        var tvTemp: String = ""
        var tvHum: String = ""
        var tvCo: String = ""
        var tvNh3: String = ""
        // Overwritten by each non-null reading below, so with temp and co2 present and hum and nh3
        // absent, the co2 timestamp is shown; if all four are absent it stays empty.
        var time: String = ""
        // The item!! throws a NullPointerException if the adapter is handed a null item.
        if (item!!.temp != null) {
            time = TimeUtils.getMDHM(item.temp.getTime)
            tvTemp = item.temp.envVal
        } else {
            tvTemp = "-"
        }
        if (item.hum != null) {
            time = TimeUtils.getMDHM(item.hum.getTime)
            tvHum = item.hum.envVal
        } else {
            tvHum = "-"
        }
        if (item.co2 != null) {
            time = TimeUtils.getMDHM(item.co2.getTime)
            tvCo = item.co2.envVal
        } else {
            tvCo = "-"
        }
        if (item.nh3 != null) {
            time = TimeUtils.getMDHM(item.nh3.getTime)
            tvNh3 = item.nh3.envVal
        } else {
            tvNh3 = "-"
        }
        helper.setText(R.id.tvHouse, item.hwDevicePigpen.pigpenName)
            .setText(R.id.tvTime, time)
            .setText(
                R.id.tvSn,
                "设备号 ${item.hwDevicePigpen.hwNum}-${item.hwDevicePigpen.sensorNum}"
            )
            .setText(R.id.tvTemp, "${tvTemp}℃")
            .setText(R.id.tvHum, "${tvHum}%")
            .setText(R.id.tvCo, "${tvCo}ppm")
            .setText(R.id.tvNh3, "${tvNh3}ppm")
        // Temperature bands: above 28.0 gets the first color and below 13.0 the second; 13.0 to
        // 28.0 inclusive gets the third, so 29.5 is high, 12.0 is low and 28.0 is normal.
        if (tvTemp != "-") {
            if (CountUtils.getDoubleByStr(tvTemp) > 28.0) {
                helper.setTextColor(R.id.tvTemp, Color.parseColor("#f84c4c"))
            } else if (CountUtils.getDoubleByStr(tvTemp) < 13.0) {
                helper.setTextColor(R.id.tvTemp, Color.parseColor("#1a6cf3"))
            } else {
                helper.setTextColor(R.id.tvTemp, Color.parseColor("#5eb95e"))
            }
        }
        // Humidity uses the same three colors with the band 50.0 to 80.0 inclusive as normal, so
        // 85 is high and 45 is low.
        if (tvHum != "-") {
            if (CountUtils.getDoubleByStr(tvHum) > 80.0) {
                helper.setTextColor(R.id.tvHum, Color.parseColor("#f84c4c"))
            } else if (CountUtils.getDoubleByStr(tvHum) < 50.0) {
                helper.setTextColor(R.id.tvHum, Color.parseColor("#1a6cf3"))
            } else {
                helper.setTextColor(R.id.tvHum, Color.parseColor("#5eb95e"))

            }
        }
        // CO2 has only two colors: above 1500.0 is high, and anything at or below it, including
        // 1500 itself, is normal.
        if (tvCo != "-") {
            if (CountUtils.getDoubleByStr(tvCo) > 1500.0) {
                helper.setTextColor(R.id.tvCo, Color.parseColor("#f84c4c"))

            } else {
                helper.setTextColor(R.id.tvCo, Color.parseColor("#5eb95e"))

            }

        }
        // NH3 uses a single upper limit: 20.0 or less is normal, and 20.5 is high.
        if (tvNh3 != "-") {
            if (CountUtils.getDoubleByStr(tvNh3) > 20.0) {
                helper.setTextColor(R.id.tvNh3, Color.parseColor("#f84c4c"))

            } else {
                helper.setTextColor(R.id.tvNh3, Color.parseColor("#5eb95e"))

            }
        }

    }
}
