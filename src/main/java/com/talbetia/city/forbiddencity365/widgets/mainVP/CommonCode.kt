/*
 * Shared constants: preference keys for first-run guides, the notch height and the first
 * agreement, and per-road tables.
 */
package com.talbetia.city.forbiddencity365.widgets.mainVP

import com.talbetia.city.forbiddencity365.R

object CommonCode {
    const val SPLASH_LEAD = "SPLASH_LEAD" //开屏
    const val MAIN_LEAD = "MAIN_LEAD" //主屏
    const val MAP_LEAD = "MAP_LEAD" //地图页
    const val ANSWER_LEAD = "ANSWER_LEAD" //答题页
    const val SCREEN_TOP_MARGIN = "SCREEN_TOP_MARGIN" //刘海高度
    const val AGREE = "AGREE" //第一次协议
    
    /**
     * roadNames, bgDay and bgNight are parallel eight-entry arrays. One index picks a road's
     * vertical label, one character per line, together with its day and night backgrounds, so
     * reordering one array means reordering all three.
     */
    val roadNames = arrayOf("外\n朝\n中\n路", "内\n廷\n西\n路", "内\n廷\n中\n路", "内\n廷\n东\n路", "内\n廷\n外\n东\n路", "外\n朝\n东\n路", "外\n朝\n西\n路", "内\n廷\n外\n西\n路")

    val bgDay = arrayOf(R.mipmap.waichaozhonglu_day_bg, R.mipmap.neitingxilu_day_bg, R.mipmap.neitingzhonglu_day_bg, R.mipmap.neitingdonglu_day_bg, R.mipmap.neitingwaidonglu_day_bg, R.mipmap.waichaodonglu_day_bg, R.mipmap.waichaoxilu_day_bg, R.mipmap.neitingwaixilu_day_bg)

    val bgNight = arrayOf(R.mipmap.waichaozhonglu_night_bg, R.mipmap.neitingxilu_night_bg, R.mipmap.neitingzhonglu_night_bg, R.mipmap.neitingdonglu_night_bg, R.mipmap.neitingwaidonglu_night_bg, R.mipmap.waichaodonglu_night_bg, R.mipmap.waichaoxilu_night_bg, R.mipmap.neitingwaixilu_night_bg)

    /**
     * The preference key under which CacheManagerKt stores the cache bean JSON.
     */
    val cacheBean = "cacheBean"
    val appPackageName = arrayOf("com.tencent.mobileqq", "com.tencent.mm", "com.sina.weibo")
}
