/*
 * Holds every web page and server endpoint address the app uses as compile-time string constants,
 * grouped by feature: agreements, login, user profile and collections, badges and points,
 * articles, quizzes, themed content, map buildings, photos and videos. Callers complete an address
 * according to how it ends. A trailing question mark takes query parameters, a trailing slash
 * takes an id, and a trailing equals sign takes a single value. The object keeps no state and
 * needs no call order.
 */
package com.talbetia.city.forbiddencity365.base

/**
 * Being an object with const members, each value is inlined where it is used, so a changed address
 * only takes effect in code compiled against the new value.
 */
object UrlAddress {

    //用户协议
    const val AGREEMENT_URL = "https://links.museum-app.example/zjc365/agreement_android.html"
    /**
     * Holds the same string as AGREEMENT_URL2, so both names lead to one page, and editing one
     * leaves the other unchanged.
     */
    const val AGREEMENT_URL1 = "https://links.museum-app.example/zjc365/service_agreement_android.html"
    const val AGREEMENT_URL2 = "https://links.museum-app.example/zjc365/service_agreement_android.html"

    //用户登录注册相关接口
    const val signOut = "https://api.museum-app.example/"
    /**
     * Shares its exact value with wxLogin, so both third-party logins reach one token endpoint.
     * Any difference between them comes only from the parameters the caller adds after the
     * question mark.
     */
    const val sinaLogin = "https://api.museum-app.example/auth/oauth2/token?"
    const val wxLogin = "https://api.museum-app.example/auth/oauth2/token?"


    //用户信息相关接口
    const val getUserInfo = "https://api.museum-app.example/gugong/zjcUser/getInfo"
    /**
     * The four building collection entries share one resource path, and only the last segment
     * selects check, add, delete or list. Only the check and list forms end in a question mark for
     * query parameters.
     */
    const val getIsCollectBuilding = "https://api.museum-app.example/gugong/zjcYardHouseCollect/isCollect?"
    const val postCollectBuilding = "https://api.museum-app.example/gugong/zjcYardHouseCollect/add"
    const val postUnCollectBuilding = "https://api.museum-app.example/gugong/zjcYardHouseCollect/delete"
    const val getMyCollectBuildingList = "https://api.museum-app.example/gugong/zjcYardHouseCollect/getList?"
    /**
     * Mirrors the building group above under the knowledge resource, with the same four-operation
     * layout.
     */
    const val getIsCollectKnowledge = "https://api.museum-app.example/gugong/zjcKnowledgeCollect/isCollect?"
    const val postCollectKnowledge = "https://api.museum-app.example/gugong/zjcKnowledgeCollect/add"
    const val postUnCollectKnowledge = "https://api.museum-app.example/gugong/zjcKnowledgeCollect/delete"
    const val getMyCollectKnowledgeList = "https://api.museum-app.example/gugong/zjcKnowledgeCollect/getList?"

    // 免登录的文件上传地址
    const val noLoginUpload  = "https://api.museum-app.example/upload/upload/upload"

    /**
     * Unlike the other user entries, this one sits under the app path rather than the gugong path.
     */
    const val postEditUserInfo = "https://api.museum-app.example/app/appuserzjc/edit"
    const val postUserBackground = "https://api.museum-app.example/gugong/zjcUser/editBackgroundImage"

    //个人中心
    const val getBadgeWallList = "https://api.museum-app.example/gugong/zjcUserMedal/getList?"
    /**
     * Reads the medal for today, while get5Badge below reads the recent list from the same medal
     * resource.
     */
    const val get1Badge = "https://api.museum-app.example/gugong/zjcUserMedal/getTodayMedal?"
    const val get5Badge = "https://api.museum-app.example/gugong/zjcUserMedal/getRecentList?"
    const val getBadgeWallListGroup = "https://api.museum-app.example/gugong/zjcUserMedal/getListByGroup?"
    const val getScoreHistoryList = "https://api.museum-app.example/gugong/pointsLog/myList?"
    const val getRankByNum = "https://api.museum-app.example/gugong/zjctopicanswer/getTodayRankList?"
    const val addShareScore = "https://api.museum-app.example/gugong/zjcuserpoints/share"

    //热点资讯
    const val getArticleListByKeyword = "https://api.museum-app.example/gugong/zjcarticle/search?"

    /**
     * Ends with a slash, so the article id is appended as a path segment; for id 42 the tail
     * becomes getHtmlById/42.
     */
    const val getArticleWeb = "https://api.museum-app.example/gugong/zjcarticle/getHtmlById/"
    /**
     * Follows the same slash-terminated pattern as getArticleWeb, but this server path returns the
     * share page for that id.
     */
    const val shareUrl = "https://api.museum-app.example/gugong/zjcarticle/getHtmlShareById/"
    /**
     * Has neither a slash nor a question mark at the end, so it names the template resource as a
     * whole.
     */
    const val getHtmlTemplate = "https://api.museum-app.example/gugong/html_templates"

    //资讯收藏
    const val collectArticle = "https://api.museum-app.example/gugong/zjcArticleCollect/add?"
    const val isCollectArticle = "https://api.museum-app.example/gugong/zjcArticleCollect/isCollect?"
    const val unCollectArticle = "https://api.museum-app.example/gugong/zjcArticleCollect/delete?"
    const val getCollectArticleList = "https://api.museum-app.example/gugong/zjcArticleCollect/page?"

    //答题
    const val getTodayTopic = "https://api.museum-app.example/gugong/zjctopic/getTodayTopic"
    const val getTodayAnswerStatus = "https://api.museum-app.example/gugong/zjctopicanswer/getTodayAnswer"
    const val postTodayAnswer = "https://api.museum-app.example/gugong/zjctopicanswer/todayAnswer"
    const val postTopicAnswer = "https://api.museum-app.example/gugong/zjctopicanswer/showAnswer"
    const val postSubmitPhone = "https://api.museum-app.example/gugong/zjctopicanswer/changeShowMobile"
    const val postCommonAnswer = "https://api.museum-app.example/gugong/zjctopicanswer/tagAnswer"
    /**
     * Posts to the tag category form of the answer endpoint, while postCommonAnswer above uses the
     * tag form.
     */
    const val postCommonAnswer1 = "https://api.museum-app.example/gugong/zjctopicanswer/tagCategoryAnswer"
    const val postSearchAnswer = "https://api.museum-app.example/gugong/zjctopicanswer/searchAnswer"
    const val getQuestionBankCategory = "https://api.museum-app.example/gugong/zjcTopicTagCategory/getList"
    const val getQuestionBankListById = "https://api.museum-app.example/gugong/zjcTopicTag/getList?"
    const val getQuestionDetail = "https://api.museum-app.example/gugong/zjcTopicTag/getDetail?"
    /**
     * Follows the same split as the answer pair, so getQuestionDetail reads a tag and this entry
     * reads a tag category. getQuestionList and getQuestionList1 follow the same pattern.
     */
    const val getQuestionDetail1 = "https://api.museum-app.example/gugong/zjcTopicTagCategory/getDetail?"
    const val getQuestionList = "https://api.museum-app.example/gugong/zjctopic/getTopicsInTag?"
    const val getQuestionList1 = "https://api.museum-app.example/gugong/zjctopic/getTopicsInTagCategory?"

    const val getAnswerListByKeyword = "https://api.museum-app.example/gugong/zjctopic/search?"
    const val getAnswerTopicList = "https://api.museum-app.example/gugong/zjcshow/getList?"//答题主题列表
    /**
     * Points at the same path as getQuestionBankCategory and differs only by the trailing question
     * mark, so both read one category list.
     */
    const val getAnswerTagList = "https://api.museum-app.example/gugong/zjcTopicTagCategory/getList?"//答题主题列表的列表

    const val getTopicMainDetail = "https://api.museum-app.example/gugong/zjcshow/getDetail?"//专题主详情
    const val getTopicQuestionList = "https://api.museum-app.example/gugong/zjctopic/getTopicsInShow?"//专题问答列表
    const val answerIsCollected = "https://api.museum-app.example/gugong/zjcUserTopic/checkCollect?"//答案是否收藏
    const val collectAnswer = "https://api.museum-app.example/gugong/zjcUserTopic/add?"//收藏问题
    const val unCollectAnswer = "https://api.museum-app.example/gugong/zjcUserTopic/delete?"//取消收藏问题
    const val getCollectAnswerList = "https://api.museum-app.example/gugong/zjcUserTopic/page?"//收藏问题列表
    const val getRecommendList = "https://api.museum-app.example/gugong/zjcRecommendTopic/getPushList?"//推荐问题列表

    /**
     * These three read from the link content resource, like the theme lists at the end of this
     * object.
     */
    const val getSpringFestival2026Answer = "https://api.museum-app.example/gugong/zjcLinkContent/queryJzShowList?"
    const val getSpringFestival2026List = "https://api.museum-app.example/gugong/zjcLinkContent/queryJzPushList?"
    const val getSpringFestival2026BeautifulThemeList = "https://api.museum-app.example/gugong/zjcLinkContent/queryJzPhotoActivityList?"

    /**
     * Takes no query string and reads all map points in one request.
     */
    const val getMapPointList = "https://api.museum-app.example/gugong/zjcyardhouse/getAllNew"
    const val getBuildingListByKeyword = "https://api.museum-app.example/gugong/zjcyardhouse/search?"

    //详情页
    const val shareBuildingUrl = "https://links.museum-app.example/zjcHouseShare.html?building_id="
    /**
     * Ends with a slash, so the building id follows as a path segment, as with getArticleWeb.
     */
    const val getBuildingDetail = "https://api.museum-app.example/gugong/zjcyardhouse/"
    const val getAreaMoreTags = "https://api.museum-app.example/gugong/zjcareas/getTagList?"
    const val getAreaList = "https://api.museum-app.example/gugong/zjcareas/page"
    const val getDirectoryMoreTags = "https://api.museum-app.example/gugong/zjcPhotoDirectory/getTagList?"
    const val getTodaySplash = "https://api.museum-app.example/gugong/zjcOpenpage/getToday?"
    /**
     * Already carries the type and version parameters, so the caller appends only the app code
     * value after the final equals sign. A new app version therefore means editing this string.
     */
    const val getVersion ="https://api.museum-app.example/app/version/getVersion?type=2&version=3.0.261026&appCode="
    const val getBeautifulList = "https://api.museum-app.example/gugong/zjcPhoto/page?"
    /**
     * The status filter is fixed at 1 here, so callers append nothing and receive only the
     * directory entries matching that status.
     */
    const val getBeautifulMoreFilterMenuList = "https://api.museum-app.example/gugong/zjcPhotoDirectory/getAll?status=1"
    const val getBeautifulDetail = "https://api.museum-app.example/gugong/zjcPhoto/detail?"
    const val getBeautifulDetailTourist = "https://api.museum-app.example/gugong/zjcPhoto/detailTourist?"
    const val beautifulIsCollect = "https://api.museum-app.example/gugong/zjcPhoto/isFavorite"
    const val collectBeautiful = "https://api.museum-app.example/gugong/zjcPhoto/addFavorite?"
    const val getTodayPhoto = "https://api.museum-app.example/gugong/zjcPhoto/getTodayPhoto?"
    const val unCollectBeautiful = "https://api.museum-app.example/gugong/zjcPhoto/delFavorite?"
    const val getCollectBeautifulList = "https://api.museum-app.example/gugong/zjcPhoto/myFavorite?"
    const val getContributeList = "https://api.museum-app.example/gugong/zjcPhoto/pageTourist?"
    const val getBeautifulKeywordList = "https://api.museum-app.example/gugong/zjcPhotoSearch/queryAllHotSearch?"
    const val getBeautifulSubjectList = "https://api.museum-app.example/gugong/zjcPhotoActivity/queryCurrent?"
    const val getBeautifulKnowledgeList = "https://api.museum-app.example/gugong/zjcPhoto/getPhotoKnowledgeList?"
    const val getDrawerBeautifulList = "https://api.museum-app.example/gugong/zjcPhoto/getPhotosByDrawer?"
    const val getMainDetail = "https://api.museum-app.example/gugong/zjcConfig/getDetail?"

    /**
     * Video collections follow the building layout: the page and check forms take a query string,
     * while add and delete end bare.
     */
    const val getMyCollectVideoList = "https://api.museum-app.example/gugong/zjcVideoCollect/page?"
    const val postCollectVideo = "https://api.museum-app.example/gugong/zjcVideoCollect/add"
    const val postUnCollectVideo = "https://api.museum-app.example/gugong/zjcVideoCollect/delete"
    const val getVideoIsCollect = "https://api.museum-app.example/gugong/zjcVideoCollect/isCollect?"
    const val getRecommendMonthScore = "https://api.museum-app.example/gugong/zjcMonthScoreConfig/getCurrentMonth?"
    /**
     * Both home recommendation entries share one resource, and the push list and link list differ
     * only by the final segment.
     */
    const val getRecommendBottomList = "https://api.museum-app.example/gugong/zjcRecommendHome/getPushList?"
    const val getOutLinkList = "https://api.museum-app.example/gugong/zjcRecommendHome/getLinkList?"

    /**
     * Each theme list below reads one content type (pictures, videos, articles or links) from the
     * link content resource. The exception is getThemeBeautifulList, which reads from the photo
     * activity resource.
     */
    const val getThemePictureList = "https://api.museum-app.example/gugong/zjcLinkContent/queryPhotoList?"
    const val getThemeBeautifulList = "https://api.museum-app.example/gugong/zjcPhotoActivity/getPhotoList?"
    const val getThemeVideoList = "https://api.museum-app.example/gugong/zjcLinkContent/queryVideoList?"
    const val getThemeArticleList = "https://api.museum-app.example/gugong/zjcLinkContent/queryArticleList?"
    const val getThemeOutlinkList = "https://api.museum-app.example/gugong/zjcLinkContent/queryLinkList?"

}
