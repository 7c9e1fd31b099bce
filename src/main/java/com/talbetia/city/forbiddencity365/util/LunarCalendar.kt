package com.talbetia.city.forbiddencity365.util

import android.icu.util.ChineseCalendar
import android.icu.util.GregorianCalendar

/**
 * Names the Chinese lunar date of a Gregorian date, e.g. 2024-02-10 is 正月初一.
 */
class LunarCalendar {

    private val monthNames = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
    private val digits = arrayOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十")

    /**
     * month is 1 to 12. With withMonth the month comes first ("闰" before a leap month), otherwise
     * only the day is named.
     */
    fun getLunarDate(year: Int, month: Int, day: Int, withMonth: Boolean): String {
        val chinese = ChineseCalendar()
        chinese.timeInMillis = GregorianCalendar(year, month - 1, day).timeInMillis
        val lunarMonth = chinese.get(ChineseCalendar.MONTH)
        val lunarDay = chinese.get(ChineseCalendar.DAY_OF_MONTH)
        val dayName = when {
            lunarDay <= 10 -> "初" + digits[lunarDay - 1]
            lunarDay < 20 -> "十" + digits[lunarDay - 11]
            lunarDay == 20 -> "二十"
            lunarDay < 30 -> "廿" + digits[lunarDay - 21]
            else -> "三十"
        }
        if (!withMonth) return dayName
        val leap = if (chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1) "闰" else ""
        return leap + monthNames[lunarMonth] + "月" + dayName
    }
}
