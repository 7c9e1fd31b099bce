/*
 * Builds the full request URLs for the app's server calls by joining the mutable BaseUrl with
 * fixed endpoint paths, plus a few absolute addresses for images, article pages, sharing and the
 * user agreement. Every builder reads BaseUrl when it is called, not when the object loads, so
 * code that reassigns BaseUrl changes each URL built afterwards. Most builders take no arguments;
 * a few put numeric ids or URL-encoded text into the path or query. Callers pass the returned
 * string on to the HTTP request layer.
 */
package com.talbetia.city.forbiddencity365.okhttp

import user.Constant
import java.net.URLEncoder

object UrlUtil {

    /**
     * Chosen once from Constant.IS_TEST when the object is first used; being a var, it can be
     * reassigned later, and each builder below prefixes whatever value it holds at that moment.
     */
    var BaseUrl = if (Constant.IS_TEST) "" else "https://appapis.dpm.org.cn/"


    /**
     * This and the three addresses below are absolute and fixed, so reassigning BaseUrl does not
     * affect them.
     */
    val IMG_BASE = "https://taociguan.dpm.org.cn"

    /**
     * Ends with a slash, so an appended id becomes the last path segment.
     */
    val AREA_DETAIL = "https://appcms.dpm.org.cn/gugong/zjcarticle/getHtmlById/"

    val AGREEMENT_URL = "https://applinks.dpm.org.cn/zjc365/agreement_android.html"

    val SHARE_URL = "https://appcms.dpm.org.cn/gugong/zjcarticle/getHtmlShareById/"

    //手机登录
    @JvmStatic
    fun handleLoginPhone(): String {
        // Phone login and the wxLogin and sinaLogin builders below all sit under the
        // auth/mobile/token path and differ only in the final segment.
        return "${BaseUrl}auth/mobile/token/mobilezjc"
    }

    //获取积分规则
    @JvmStatic
    fun handlezjcintegralrule(): String {
        return "${BaseUrl}gugong/zjcintegralrule/type"
    }

    //获取用户信息
    @JvmStatic
    fun handleUserInfo(): String {
        return "${BaseUrl}user/user/info"
    }

    //获取用户考试等级信息
    @JvmStatic
    fun handleExamInfo(): String {
        return "${BaseUrl}gugong/app_users/get_exam_info"
    }

    //获取答题，源实
    @JvmStatic
    fun handleyuanshi(): String {
        return "${BaseUrl}gugong/quizzes/yuanshi"
    }
    //获取答题，象实
    @JvmStatic
    fun handlexiangshi(): String {
        return "${BaseUrl}gugong/quizzes/xiangshi"
    }
    //获取答题，会实
    @JvmStatic
    fun handlehuishi(): String {
        return "${BaseUrl}gugong/quizzes/huishi"
    }
    //获取答题，点实
    @JvmStatic
    fun handledianshi(): String {
        return "${BaseUrl}gugong/quizzes/dianshi1?"
    }
    //获取答题，小考
    @JvmStatic
    fun handlexiaokao(): String {
        return "${BaseUrl}gugong/quizzes/xiaokao"
    }

    //获取出题
    @JvmStatic
    fun handleMyCollect(): String {
        return "${BaseUrl}gugong/quizzes/getMyCollect"
    }

    //添加出题
    @JvmStatic
    fun handleAddMyCollect(): String {
        return "${BaseUrl}gugong/quizzes/collect"
    }

    //删除出题
    @JvmStatic
    fun handleDelCollect(): String {
        return "${BaseUrl}gugong/quizzes/delCollectByIdentifier"
    }

    //获取地图信息列表
    fun handleYards2(): String {
        return "${BaseUrl}gugong/areas/yards2"
    }

    //首页获得资讯信息列表
    fun handleTypeList(type: Int): String {
        return "${BaseUrl}gugong/information/zxAndZxjqmtList"
    }

    //获取所有文章
    fun handleArticlesAll(): String {
        return "${BaseUrl}gugong/articles/all"
    }

    //获取探景文章列表
    fun handleNightArticles(id: Int, type: Int): String {
        // Example: id 3 and type 1 give BaseUrl followed by gugong/areas/3/articles/1;
        // handleDayArticles builds the same shape under yards instead of areas.
        return "${BaseUrl}gugong/areas/${id}/articles/$type"
    }

    //获取游览文章列表
    fun handleDayArticles(id: Int, type: Int): String {
        return "${BaseUrl}gugong/yards/${id}/articles/$type"
    }

    //获取故宫文章列表
    fun handleYardArticles(id: Int): String {
        return "${BaseUrl}gugong/articles/${id}/yard_articles"
    }

    //获取文物贴士
    fun handleBirdTipMsg(): String {
        return "${BaseUrl}gugong/zjcarticle/getXiQue"
    }

    //获取我的收藏文章列表
    fun handleCollectArticles(): String {
        return "${BaseUrl}gugong/fav/articles"
    }

    //添加文章喜欢
    fun handleCollect(id: Int): String {
        // The id goes into the path; the like and unlike builders differ only in the last segment.
        return "${BaseUrl}gugong/articles/$id/like"
    }

    //删除文章喜欢
    fun handleUnCollect(id: Int): String {
        return "${BaseUrl}gugong/articles/$id/unlike"
    }

    //获取导览图点的数据
    fun handleGetMapPoint(): String {
        return "${BaseUrl}gugong/maps/all_annotations"
    }

    //获取关键字
    @JvmStatic
    fun handleKeyword(key: String): String {
        // The key is URL-encoded before it goes into the query string.
        return "${BaseUrl}gugong/zjcPhoto/getWordByKey?key=${URLEncoder.encode(key, "UTF-8")}"

    }

    //获取最近测试的积分
    @JvmStatic
    fun getFinishTest(): String {
        return "${BaseUrl}gugong/appuserintegralrule/getUserIntegralRuleList"
    }

    //获取我的徽章
    @JvmStatic
    fun getMyBadge(): String {
        return "${BaseUrl}gugong/appintegraldianshi/getUserMedalHistory"
    }

    //获取我的排行
    @JvmStatic
    fun getRank(): String {
        return "${BaseUrl}gugong/appintegraldianshi/getCurrentRank"
    }

    //获取用户上周的考试排名
    @JvmStatic
    fun getLastWeekRank(): String {
        return "${BaseUrl}gugong/appintegraldianshi/getTotalRank"
    }

    //上传小考
    @JvmStatic
    fun uploadXiaoKao(): String {
        // Although it uploads the quiz result, it points at the quizzes path, while the 点实 upload
        // below goes to the appintegraldianshi path.
        return "${BaseUrl}gugong/quizzes/upload_result1"

    }

    /**
     * 上传点实
     */
    @JvmStatic
    fun uploadDianShi(): String {
        return "${BaseUrl}gugong/appintegraldianshi/addIntegralDianshi"
    }

    /**
     * 获取修炼塔的题目
     */
    @JvmStatic
    fun getXiuLianTa(): String {
        return "${BaseUrl}gugong/quizzes/random_exercise"
    }

    /**
     * 获取css文件
     */
    @JvmStatic
    fun getCss(): String {
        // Used by getCss in UrlUtilKt, which caches the templates this endpoint returns.
        return "${BaseUrl}gugong/html_templates"


    }

    /**
     * 获取消息
     */
    @JvmStatic
    fun getMessageList(): String {
        // Unlike most builders, this path starts with message rather than gugong, as do
        // user/user/info and the auth login paths.
        return "${BaseUrl}message/userMessage/page"
    }


    /**
     * 案列看视频
     */
    @JvmStatic
    fun getBDZVideoUrl(bdzName: String): String {
        // bdzName is URL-encoded before it goes into the query string.
        return "${BaseUrl}gugong/zjcBdzVideo/queryByBdzName?bdzName=${URLEncoder.encode(bdzName, "UTF-8")}"
    }

    /**
     * 获取名塔的相关信息
     */
    @JvmStatic
    fun getMTList(): String {
        return "${BaseUrl}gugong/zjcPhoto/page"
    }



    @JvmStatic
    fun queryShow(): String {
        return "${BaseUrl}gugong/zjcPhotoTag/queryShow"
    }

    @JvmStatic
    fun wxLogin(): String {
        return "${BaseUrl}auth/mobile/token/wxzjc"
    }

    @JvmStatic
    fun sinaLogin(): String {
        return "${BaseUrl}auth/mobile/token/platform"
    }
}
