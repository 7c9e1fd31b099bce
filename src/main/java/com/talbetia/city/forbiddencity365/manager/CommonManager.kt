@file:JvmMultifileClass
@file:JvmName("CommonManagerKt")

package com.talbetia.city.forbiddencity365.manager

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.talbetia.city.forbiddencity365.base.UrlAddress
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.bean.CommonBean
import com.talbetia.city.forbiddencity365.bean.CssBean
import com.talbetia.city.forbiddencity365.bean.SearchBean
import com.talbetia.city.forbiddencity365.bean.SplashBean
import com.talbetia.city.forbiddencity365.bean.UserBean
import com.talbetia.city.forbiddencity365.okgo.CallBack
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.util.copyAssetFile
import com.talbetia.city.forbiddencity365.util.delete
import com.talbetia.city.forbiddencity365.util.findPreference
import com.talbetia.city.forbiddencity365.util.getAssetsFileList0
import com.talbetia.city.forbiddencity365.util.gson
import com.talbetia.city.forbiddencity365.util.mApp
import com.talbetia.city.forbiddencity365.util.putPreference
import com.talbetia.city.forbiddencity365.util.td
import java.io.File

//登录用户
/**
 * Keeps the user that a login returned. TOKEN, USER_ID and LOGINTYPE are stored by the login view.
 */
fun setUserData(user: UserBean) {
    putPreference("USER_DATA", gson.toJson(user))
}

/**
 * Forgets the logged-in user: on logout, on deregistration and when the server reports an expired
 * token.
 */
fun clear() {
    delete("TOKEN", "USER_ID", "LOGINTYPE", "USER_DATA")
}

fun getUserInfo(action: (UserBean) -> Unit) {
    Post.get(UrlAddress.getUserInfo, hashMapOf(), object : CallBack<UserBean>() {
        override fun success(data: UserBean?) {
            data?.let(action)
        }

        override fun fail(error: String) {
            td(error)
        }
    })
}

/**
 * 注销账号. action runs once the server has accepted it.
 */
fun signOut(context: Context, action: () -> Unit) {
    Post.post(UrlAddress.signOut, hashMapOf(), object : CallBack<Any>() {
        override fun success(data: Any?) {
            action()
        }

        override fun fail(error: String) {
            td(error)
        }
    })
}

//文章模板
private var htmlTemplate: CssBean? = null

/**
 * The article page template (article_css and article_html). Fetched once, then kept for the life of
 * the process; the splash screen fetches it ahead.
 */
fun getHtmlTemplate(context: Context, action: (CssBean?) -> Unit) {
    htmlTemplate?.let {
        action(it)
        return
    }
    Post.get(UrlAddress.getHtmlTemplate, hashMapOf(), object : CallBack<CssBean>() {
        override fun success(data: CssBean?) {
            // The server sends the templates as a list of name/code pairs.
            data?.apply {
                html_templates?.forEach {
                    if (it.name == "article_css") article_css = it.code
                    if (it.name == "article_html") article_html = it.code
                }
            }
            htmlTemplate = data
            action(data)
        }

        override fun fail(error: String) {
            td(error)
        }
    })
}

//开屏
fun getTodaySplash(action: (SplashBean) -> Unit) {
    Post.get(UrlAddress.getTodaySplash, hashMapOf(), object : CallBack<SplashBean>() {
        override fun success(data: SplashBean?) {
            data?.let(action)
        }

        override fun fail(error: String) {
            td(error)
        }
    })
}

//地图点位
private var mapPointList: List<SearchBean>? = null

/**
 * All buildings of the map. Fetched once and kept; MainActivity fetches it ahead.
 */
fun getMapPointList(action: (List<SearchBean>) -> Unit) {
    mapPointList?.let {
        action(it)
        return
    }
    Post.get(UrlAddress.getMapPointList, hashMapOf(), object : CallBack<List<SearchBean>>() {
        override fun success(data: List<SearchBean>?) {
            data?.let {
                mapPointList = it
                action(it)
            }
        }

        override fun fail(error: String) {
            td(error)
        }
    })
}

//区域(路)
private var areaList: List<BeautifulBean>? = null

private fun getAreaList(action: (List<BeautifulBean>) -> Unit) {
    areaList?.let {
        action(it)
        return
    }
    Post.get(UrlAddress.getAreaList, hashMapOf(), object : CallBack<BeautifulBean>() {
        override fun success(data: BeautifulBean?) {
            data?.records?.let {
                areaList = it
                action(it)
            }
        }

        override fun fail(error: String) {
            td(error)
        }
    })
}

/**
 * action gets the id of the area with this name; an unknown name calls nothing.
 */
fun getAreaIdByAreaName(areaName: String, action: (Int) -> Unit) {
    getAreaList { list ->
        list.firstOrNull { it.name == areaName }?.let { action(it.id) }
    }
}

/**
 * action gets the name of the area with this id; an unknown id calls nothing.
 */
fun getAreaNameByAreaId(areaId: Int, action: (String) -> Unit) {
    getAreaList { list ->
        list.firstOrNull { it.id == areaId }?.let { action(it.name) }
    }
}

//收藏
/**
 * isCollect is the state before the tap: true removes the building from the collection, false adds
 * it. action gets the reply, which may carry the medals the collection won.
 */
fun collectBuilding(houseId: Int, isCollect: Boolean, action: (SearchBean) -> Unit) {
    Post.post(
        if (isCollect) UrlAddress.postUnCollectBuilding else UrlAddress.postCollectBuilding,
        hashMapOf("houseId" to houseId.toString()),
        object : CallBack<SearchBean>() {
            override fun success(data: SearchBean?) {
                action(data ?: SearchBean())
            }

            override fun fail(error: String) {
                td(error)
            }
        })
}

/**
 * isCollect is the state before the tap: true removes the knowledge point from the collection,
 * false adds it.
 */
fun collectKnowledge(knowledgeId: Int, isCollect: Boolean, action: () -> Unit) {
    Post.post(
        if (isCollect) UrlAddress.postUnCollectKnowledge else UrlAddress.postCollectKnowledge,
        hashMapOf("knowledgeId" to knowledgeId.toString()),
        object : CallBack<BeautifulBean>() {
            override fun success(data: BeautifulBean?) {
                action()
            }

            override fun fail(error: String) {
                td(error)
            }
        })
}

//天气
/**
 * The weathers the home card can show: code, text and icon (an assets file).
 */
private val weatherList = listOf(
    "0" to "晴", "1" to "多云", "2" to "阴", "3" to "雨", "4" to "雪", "5" to "雾", "6" to "霾"
).map { (code, desc) ->
    CommonBean().apply {
        weatherCode = code
        weatherDesc = desc
        weatherIcon = "weather/$code.png"
    }
}

/**
 * Today's weather as the server config reports it (weathercode). The code is kept for
 * getNoDataWeather.
 */
fun getWeatherInfo(context: Context, action: (CommonBean) -> Unit) {
    Post.get(UrlAddress.getMainDetail, hashMapOf(), object : CallBack<CommonBean>() {
        override fun success(data: CommonBean?) {
            val code = data?.weathercode
            if (!code.isNullOrEmpty()) {
                putPreference("WEATHER_CODE", code)
                getWeatherById(code, action)
            }
        }

        override fun fail(error: String) {
            td(error)
        }
    })
}

/**
 * The weather code to show without live weather: the last one the server reported, else the
 * first of the list.
 */
fun getNoDataWeather(action: (String) -> Unit) {
    action(findPreference("WEATHER_CODE", weatherList.first().weatherCode))
}

/**
 * The text and icon of a weather code; an unknown code gives the first of the list.
 */
fun getWeatherById(id: String, action: (CommonBean) -> Unit) {
    action(weatherList.firstOrNull { it.weatherCode == id } ?: weatherList.first())
}

//月度挑战
/**
 * The ways to earn points this month. MonthChallengeRuleActivity acts on each rule by its id.
 */
fun getMonthScoreRule(): List<CommonBean> = listOf(
    Triple("紫禁城智识问答", "参与专题答题，答对即可获得学识值", "去答题"),
    Triple("每日一题", "每天答对一道题，即可获得学识值", "去答题"),
    Triple("紫禁城美图", "浏览并收藏紫禁城美图", "去看看"),
    Triple("推荐内容", "阅读首页推荐的文章与视频", "去看看"),
    Triple("题库答题", "在题库中答题，答对即可获得学识值", "去答题"),
    Triple("邀请朋友一起观看APP", "把APP分享给朋友", "去分享")
).mapIndexed { index, (ruleTitle, ruleDesc, ruleBtnText) ->
    CommonBean().apply {
        id = index
        title = ruleTitle
        desc = ruleDesc
        btnText = ruleBtnText
        icon = "monthrule/$index.png"
    }
}

//背景音乐
private var musicStatus = 0

/**
 * The background music player: 0 not playing (never started or released), 1 playing, 2 paused.
 * MUSIC_STATUS is a different thing: the user's choice to hear music, kept across launches.
 */
fun getMusicStatus() = musicStatus

fun setMusicStatus(status: Int) {
    musicStatus = status
}

/**
 * The background music as a file MediaPlayer can open: copied from the assets on first use.
 */
fun getMusicPath(action: (String) -> Unit) {
    val app = mApp ?: return
    val file = File(app.cacheDir, "bgm.mp3")
    if (!file.exists()) {
        copyAssetFile("music/bgm.mp3", app.cacheDir.absolutePath, file.name)
    }
    if (file.exists()) action(file.absolutePath)
}

//路
/**
 * The eight roads (areas) of the palace, with the name their images have in the assets.
 */
private val roads = listOf(
    "外朝中路" to "waichaozhonglu", "内廷西路" to "neitingxilu", "内廷中路" to "neitingzhonglu",
    "内廷东路" to "neitingdonglu", "内廷外东路" to "neitingwaidonglu", "外朝东路" to "waichaodonglu",
    "外朝西路" to "waichaoxilu", "内廷外西路" to "neitingwaixilu"
)

private fun roadIcons(folder: String) = roads.map { (name, file) ->
    BeautifulBean().apply {
        roadName = name
        roadIcon = "$folder/$file.png"
    }
}

/**
 * Mini maps of each road, one set per place they are shown in: roadImg on the picture detail,
 * roadImg1 on building detail, search and share, roadImg2 in lists, roadImg3 and roadImg4 on the
 * map's road tip.
 */
val roadImg = roadIcons("road")
val roadImg1 = roadIcons("road1")
val roadImg2 = roadIcons("road2")
val roadImg3 = roadIcons("road3")
val roadImg4 = roadIcons("road4")

//分享APP
/**
 * shareRoadNameList, dayShareAppImg and nightShareAppImg are parallel: index i is the same road.
 * The images are files in assets/shareapp.
 */
val shareRoadNameList = roads.map { it.first }

@get:JvmName("dayShareAppImg")
val dayShareAppImg = roads.map { "${it.second}_day.png" }

@get:JvmName("nightShareAppImg")
val nightShareAppImg = roads.map { "${it.second}_night.png" }

fun getDayShareAppImg() = dayShareAppImg

fun getNightShareAppImg() = nightShareAppImg

//文本
/**
 * Parts of a photo's address that are not the building's name.
 */
val replaceText = listOf("北京故宫博物院", "故宫博物院", "北京故宫", "故宫", "紫禁城", "·", " ")

/**
 * The paragraph marks that server texts carry; callers turn each into line breaks.
 */
@get:JvmName("replaceText1")
val replaceText1 = listOf("\\r\\n", "\\n", "<br/>", "<br />", "<br>")

fun getReplaceText1() = replaceText1

//帧动画
private fun assetsFrames(path: String): List<Drawable> =
    getAssetsFileList0(path, imgName = "/").mapNotNull { bitmap ->
        bitmap?.let { BitmapDrawable(mApp?.resources, it) }
    }

/**
 * Frames of the glow behind an obtained badge, assets/badgerunning/0.png and on.
 */
val badgeRunning: List<Drawable> by lazy { assetsFrames("badgerunning") }

/**
 * Frames of the pulsing knowledge point on a picture, assets/knowledgerunning/0.png and on.
 */
val knowledgeRunning: List<Drawable> by lazy { assetsFrames("knowledgerunning") }

//姊妹应用
/**
 * Opened from the Me tab: the installed app by package and activity, otherwise its url.
 */
val subsidiaryAppList = listOf(
    CommonBean().apply {
        appName = "示例应用一"
        appIcon = "subsidiary/1.png"
        startAppPackageName = "com.example.sibling.one"
        startActivityPath = "com.example.sibling.one.MainActivity"
        url = "https://apps.example/sibling/one"
    },
    CommonBean().apply {
        appName = "示例应用二"
        appIcon = "subsidiary/2.png"
        startAppPackageName = "com.example.sibling.two"
        startActivityPath = "com.example.sibling.two.MainActivity"
        url = "https://apps.example/sibling/two"
    }
)
