/*
 * Builds the option lists that date-picker dialogs show: a weekday-headed day grid for one month,
 * and lists of years, months and weeks. Every function reads the current date through Calendar or
 * TimeUtils. The startNow and endNow flags limit the range to dates from today onward, or up to
 * today. Month and week lists wrap each TimeDialogBean in a MySectionDialogTimeBean together with
 * its year string, and initDataList does that wrapping. The functions keep no state between calls,
 * so they can be called in any order.
 */
package com.garbedor.zzhopen.utils

import com.garbedor.zzhopen.data.source.remote.usual.MySectionDialogTimeBean
import com.garbedor.zzhopen.data.source.remote.usual.TimeDialogBean
import java.util.Calendar
import java.util.Date

class TimeDialogData {


    companion object {
        /**
         * 选择日期
         */
        fun getDayData(year:Int,month:Int,startNow:Boolean,endNow: Boolean): List<TimeDialogBean> {
            val calendar = Calendar.getInstance()
            val nowYear = calendar.get(Calendar.YEAR)
            val nowMonth = calendar.get(Calendar.MONTH) + 1
            val nowDay = calendar.get(Calendar.DAY_OF_MONTH)
            val lastDay = TimeUtils.getMonthLastDay(year,month)
            val dataList:MutableList<TimeDialogBean> = ArrayList()
            // The seven header cells come first and run Monday to Sunday, so any padding and day
            // cells that follow line up under these columns.
            dataList.add(TimeDialogBean("1","一","", "",false,false,""))
            dataList.add(TimeDialogBean("2","二","", "",false,false,""))
            dataList.add(TimeDialogBean("3","三","","",false,false,""))
            dataList.add(TimeDialogBean("4","四","","",false,false,""))
            dataList.add(TimeDialogBean("5","五","","",false,false,""))
            dataList.add(TimeDialogBean("6","六","","",false,false,""))
            dataList.add(TimeDialogBean("7","日","","",false,false,""))

            // emptyNum is TimeUtils.getDayOfWeek for the date that starts the grid, as a
            // zero-padded yyyy-MM-dd string. When only startNow is set and the month is the
            // current one, that date is today, because earlier days are left out below. Otherwise
            // it is the 1st of the month.
            var emptyNum = 0
            if (month<10) {
                emptyNum = if (startNow && !endNow) {
                    if (nowYear == year && nowMonth == month) {
                        if (nowDay < 10) {
                            TimeUtils.getDayOfWeek("$year-0$month-0$nowDay")
                        } else {
                            TimeUtils.getDayOfWeek("$year-0$month-$nowDay")
                        }
                    } else {
                        TimeUtils.getDayOfWeek("$year-0$month-01")
                    }
                } else if (!startNow && endNow) {
                    TimeUtils.getDayOfWeek("$year-0$month-01")
                } else {
                    TimeUtils.getDayOfWeek("$year-0$month-01")
                }
            }else{
                emptyNum = if (startNow && !endNow) {
                    if (nowYear == year && nowMonth == month) {
                        if (nowDay < 10) {
                            TimeUtils.getDayOfWeek("$year-$month-0$nowDay")
                        } else {
                            TimeUtils.getDayOfWeek("$year-$month-$nowDay")
                        }
                    } else {
                        TimeUtils.getDayOfWeek("$year-$month-01")
                    }
                } else if (!startNow && endNow) {
                    TimeUtils.getDayOfWeek("$year-$month-01")
                }  else {
                    TimeUtils.getDayOfWeek("$year-$month-01")
                }
            }
            // The loop adds emptyNum - 1 placeholder cells with id "0". For example, emptyNum 3
            // gives two blanks, so the first day lands in the third column. A value of 1 or less
            // adds no padding.
            if (1 < emptyNum) {
                var k = 1
                while (k < emptyNum) {
                    k++
                    dataList.add(TimeDialogBean("0","0","", "",false,false,""))
                }
            }
            for (i in 1..lastDay) {

                val nowDate = TimeUtils.dateYearToString(Date()).toInt()
                // dataDate is the day written as zero-padded year, month and day digits. For
                // example, year 2024, month 3 and i 5 give 20240305. The integer comparisons
                // follow calendar order when nowDate has the same layout.
                val dataDate = if (month<10){
                    if (i<10) {
                        "$year" + "0" + "$month" + "0" + "$i"
                    }else{
                        "$year" + "0" + "$month" + "$i"
                    }
                }else{
                    if (i<10) {
                        "$year" + "$month" + "0" + "$i"
                    }else{
                        "$year" + "$month" + "$i"
                    }
                }
                when {
                    // startNow only: the grid keeps today, labelled 今日, and later days. Earlier
                    // days get no cell.
                    startNow && !endNow -> {
                        when {
                            nowDate == dataDate.toInt() -> {
                                dataList.add(TimeDialogBean("$i","$i","今日", "",false,false,""))
                            }
                            nowDate < dataDate.toInt() -> {
                                dataList.add(TimeDialogBean("$i","$i","", "",false,false,""))
                            }
                        }
                    }
                    // endNow only: the grid keeps today and earlier days, and drops future days.
                    !startNow && endNow -> {
                        when {
                            nowDate == dataDate.toInt() -> {
                                dataList.add(TimeDialogBean("$i","$i","今日", "",false,false,""))
                            }
                            nowDate > dataDate.toInt() -> {
                                dataList.add(TimeDialogBean("$i","$i","", "",false,false,""))
                            }
                        }
                    }
                    else -> {
                        when {
                            nowDate == dataDate.toInt() -> {
                                dataList.add(TimeDialogBean("$i","$i","今日", "",false,false,""))
                            }
                            else -> {
                                dataList.add(TimeDialogBean("$i","$i","", "",false,false,""))
                            }
                        }
                    }
                }
            }

            return dataList
        }



        /**
         * 选择年
         */
        fun getSingleYearData(startNow:Boolean,endNow: Boolean): List<TimeDialogBean> {
            val calendar = Calendar.getInstance()
            val nowYear = calendar.get(Calendar.YEAR)
            // maxYear is actually the lower bound and minYear the upper bound. startNow starts the
            // range at the current year, and endNow ends it there, so with both flags set only the
            // current year is returned.
            val maxYear:Int = when {
                startNow -> calendar.get(Calendar.YEAR)
                else -> 2010
            }
            val minYear:Int = when {
                endNow -> calendar.get(Calendar.YEAR)
                else -> 2050
            }
            val dataList:MutableList<TimeDialogBean> = ArrayList()
            for (i in maxYear..minYear) {
                // The current year gets the 今年 label. Other years leave that field empty.
                if (nowYear == i) {
                    dataList.add(TimeDialogBean("$i","${i}年", "今年","",false,false,""))
                } else {
                    dataList.add(TimeDialogBean("$i","${i}年", "","",false,false,""))
                }
            }
            return dataList
        }
        /**
         * 选择月
         */
        fun getSingleMonData(startNow:Boolean,endNow: Boolean): List<MySectionDialogTimeBean> {
            val calendar = Calendar.getInstance()
            val nowYear = calendar.get(Calendar.YEAR)
            val nowMon = calendar.get(Calendar.MONTH)+1
            val maxYear:Int = when {
                startNow -> calendar.get(Calendar.YEAR)
                else -> 2010
            }
            val minYear:Int = when {
                endNow -> calendar.get(Calendar.YEAR)
                else -> 2050
            }
            val dataList:MutableList<MySectionDialogTimeBean> = ArrayList()

            // Months from every year in the range are added in one list. Each bean carries its
            // year as the section key.
            for (i in maxYear..minYear) {
                for (j in 1..12) {
                    when {
                        // With both flags set, the range is only the current year. Months at or
                        // after the current month match this branch, and earlier months match the
                        // endNow branch. So all 12 months appear.
                        startNow && (i ==nowYear && j>= nowMon || i > nowYear) ->{
                            initDataList("月",i,nowYear,j,nowMon,dataList,"")
                        }
                        endNow && (i ==nowYear && j<= nowMon || i < nowYear) ->{
                            initDataList("月",i,nowYear,j,nowMon,dataList,"")
                        }
                        // With neither flag set, every month from 2010 to 2050 is included.
                        !startNow && !endNow ->{
                            initDataList("月",i,nowYear,j,nowMon,dataList,"")
                        }
                    }
                }
            }
            return dataList
        }

        /**
         * 选择月 只能选上一个月和以前的月
         */
        fun getSingleLastMonData(): List<MySectionDialogTimeBean> {
            val calendar = Calendar.getInstance()
            val nowYear = calendar.get(Calendar.YEAR)
            val nowMon = calendar.get(Calendar.MONTH)+1

            val dataList:MutableList<MySectionDialogTimeBean> = ArrayList()


            for (i in 2010..2050) {
                for (j in 1..12) {
                    when {
                        // Only months strictly before the current one are kept. In March 2024, for
                        // example, the list runs from January 2010 to February 2024. The current
                        // month is never added, so the 本月 label never appears here.
                        i ==nowYear && j< nowMon || i < nowYear -> {
                            initDataList("月",i,nowYear,j,nowMon,dataList,"")
                        }

                    }
                }
            }
            return dataList
        }

        /**
         * 选择周
         */
        fun getSingleWeekData(startNow:Boolean,endNow: Boolean): List<MySectionDialogTimeBean> {
            val calendar = Calendar.getInstance()
            val nowYear = calendar.get(Calendar.YEAR)
            // nowWeek is the week number TimeUtils.getWeekOfYear returns for today. It marks the
            // current week and is the cut-off for the startNow and endNow filters.
            val nowWeek = TimeUtils.getWeekOfYear(TimeUtils.getMonthDateString(Date()))
            val maxYear:Int = when {
                startNow -> calendar.get(Calendar.YEAR)
                else -> 2010
            }
            val minYear:Int = when {
                endNow -> calendar.get(Calendar.YEAR)
                else -> 2050
            }

            val dataList:MutableList<MySectionDialogTimeBean> = ArrayList()
            for (i in maxYear..minYear) {
                /**
                 * 获取一年最大周数
                 */
                val maxWeek = TimeUtils.getWeeksOfYear(i)
                for (j in 1..maxWeek) {
                    // These are the dates TimeUtils.getDateOfWeek returns for day indices 1 and 7
                    // of week j, formatted MM-dd. They are joined as a range such as 03-04~03-10,
                    // and that range becomes the week's subtitle.
                    val startWeekTime = TimeUtils.getDateOfWeek(i,j,1).toString("MM-dd")
                    val endWeekTime = TimeUtils.getDateOfWeek(i,j,7).toString("MM-dd")
                    val weekTime = "$startWeekTime~$endWeekTime"
                    when {
                        // This uses the same filtering as getSingleMonData, but by week number.
                        // Setting both flags yields every week of the current year.
                        startNow && (i ==nowYear && j>= nowWeek || i > nowYear) ->{
                            initDataList("周",i,nowYear,j,nowWeek,dataList,weekTime)
                        }
                        endNow && (i ==nowYear && j<= nowWeek || i < nowYear) ->{
                            initDataList("周",i,nowYear,j,nowWeek,dataList,weekTime)
                        }
                        !startNow && !endNow ->{
                            initDataList("周",i,nowYear,j,nowWeek,dataList,weekTime)
                        }
                    }
                }
            }
            return dataList
        }

        /**
         * The entry whose year and index match the current ones gets 本 plus the type as its
         * subtitle, such as 本月 or 本周. Every other entry gets weekTime, which is empty for months.
         */
        private fun initDataList(type:String,index:Int,nowYear:Int,j:Int,nowIndex:Int,dataList:MutableList<MySectionDialogTimeBean>,weekTime:String){
            if (index ==nowYear && j== nowIndex) {
                dataList.add(MySectionDialogTimeBean(TimeDialogBean("$j","$j$type", "本$type","",false,false,""),"$index"))
            } else {
                dataList.add(MySectionDialogTimeBean(TimeDialogBean("$j","$j$type", weekTime,"",false,false,""),"$index"))
            }
        }

        /**
         * 选择年月
         */
        fun getYearData(startNow: Boolean, endNow: Boolean): List<TimeDialogBean>{
            val calendar = Calendar.getInstance()
            val nowYear = calendar.get(Calendar.YEAR)
            val maxYear:Int = when {
                startNow -> calendar.get(Calendar.YEAR)
                else -> 2010
            }
            val minYear:Int = when {
                endNow -> calendar.get(Calendar.YEAR)
                else -> 2030
            }
            val dataList:MutableList<TimeDialogBean> = ArrayList()
            // The current year is left out entirely, so if both flags are set the list is empty.
            for (i in maxYear..minYear) {
                if (nowYear != i) {
                    dataList.add(TimeDialogBean("$i","${i}年", "","",false,false,""))
                }
            }
            return dataList
        }

        /**
         * 选择年月
         */
        fun getMonthData(year: Int,endNow:Boolean): List<TimeDialogBean> {
            val calendar = Calendar.getInstance()
            val nowYear = calendar.get(Calendar.YEAR)
            // nowMonth is the zero-based Calendar month. In March it is 2, so the current-year
            // ranges below skip March itself.
            val nowMonth = calendar.get(Calendar.MONTH)
            val dataList:MutableList<TimeDialogBean> = ArrayList()
            if (nowYear == year) {
                if (endNow) {
                    // With endNow, the list holds only months before the current one. In March
                    // that is 1 and 2, and in January it is empty.
                    for (i in 1..nowMonth) {
                        dataList.add(TimeDialogBean("$i","${i}月", "","",false,false,"$year"))
                    }
                }else{
                    // Otherwise the list holds months after the current one. In March that is 4 to
                    // 12, and in December the range 13..12 is empty.
                    for (i in nowMonth + 2..12) {
                        dataList.add(TimeDialogBean("$i","${i}月", "","",false,false,"$year"))
                    }
                }
            } else {
                // For any year other than the current one, all twelve months are listed. Each bean
                // carries the year in its last field.
                for (i in 1..12) {
                    dataList.add(TimeDialogBean("$i","${i}月", "","",false,false,"$year"))
                }
            }
            return dataList
        }
    }
}
