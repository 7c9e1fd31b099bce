/*
 * A single mutable, serializable data holder that carries many kinds of content (photos, videos,
 * articles, knowledge entries, badges) in one flat set of fields. Strings default to empty and
 * numbers to zero, so a freshly created bean has no nulls apart from its lists. Nested lists of
 * the same type let one bean hold child records.
 */
package com.talbetia.city.forbiddencity365.bean

import java.io.Serializable

/**
 * Java serialization writes every field below, so the nested lists and their elements must be
 * serializable too.
 */
class BeautifulBean : Serializable {
    var articleIds: String = ""
    var photoKnowledgeImage: String = ""
    var quizIds: String = ""
    var type: Int = 0
    /**
     * Child beans of the same type; null means no list was set, which is not the same as an empty
     * list.
     */
    var records: List<BeautifulBean>? = null
    var id: Int = 0
    var photoSearchIcon: String = ""
    var listImageSquareUrl: String = ""
    var showPhotoName: Int = 0

    var realWidth: Int = 0
    var realHeight: Int = 0
    var realUrl: String = ""
    var photoSearchKeys: String = ""
    var touristName: String = ""
    var recommendImage: String = ""

    var name: String = ""
    var dataTitle: String = ""
    var dataSubTitle: String = ""
    var linkType: Int = 0
    var linkUrl: String = ""

    //视频
    var videoTitle: String = ""
    var videoSubTitle: String = ""
    var videoImage: String = ""
    var videoUrl: String = ""
    var videoId: Int = 0

    var photoId: Int = 0
    var recommendId: Int = 0
    var photoName: String = ""
    var todayImageUrl: String = ""
    /**
     * Unlike isDrawer and isCollect, which are Int flags, this flag is a Boolean.
     */
    var select: Boolean = false     //是否选中
    var isDrawer: Int = 0
    var drawerName: String = ""

    var dataType: Int = 0
    var dataId: Int = 0
    var dataImage: String = ""

    var photoUrl: String = ""
    var photoWidth: Int = 0
    var photoHeight: Int = 0
    var imgUrl: String = ""
    var imgUrl2: String = ""
    var photoTagName: String = ""
    var tagName: String = ""
    var photoGrapherName: String = ""
    var roadName: String = ""
    var roadIcon: String = ""
    var areaName: String = ""
    var areaId: Int = 0
    var scale: Float = 0.toFloat()
    var isCollect: Int = 0
    var photoAddress: String = ""

    var sourceType: Int = 0
    var photoSourceType: Int = 0

    var shareSquareUrl: String = ""

    var photoActivityId: Int = 0
    var activityName: String = ""
    var activityDesc: String = ""

    var tags: String = ""

    //博物百科
    var directoryId: Int = 0       //分类id
    var articleId: Int = 0     //文章id
    var directoryName: String = ""
    /**
     * The only Int field that starts at 1 instead of 0.
     */
    var articleTechType: Int = 1
    var articleTitle: String = ""     //文章标题
    var articleIntro: String = ""     //简介

    //知识库
    var knowledgeId: Int = 0           //id
    var knowledgeName: String = ""     //名称
    var knowledgeDesc: String = ""     //简介
    var knowledgeImage: String = ""    //图标
    var knowledgeCategoryName: String = ""     //分类名称
    var knowledgeCategoryIcon: String = ""     //分类图片
    var cutPosition: Int = 0
    var todayImageCutPosition: Int = 0
    var thumbType: Int = 0
    var listCoverStyle: Int = 0

    var knowledgeX: Float = 0.toFloat()
    var knowledgeY: Float = 0.toFloat()
    var knowledgeNum: Int = 0
    var topMargin: Int = 0

    /**
     * Like records, this nests the same type; the same null-versus-empty rule applies.
     */
    var childFilterList: List<BeautifulBean>? = null

    var pid: Int = 0


    var knowledgeList: List<BeautifulBean>? = null

    var knowledgeReference: String = ""

    var qjUrl: String = ""  //全景图
    var qjImage: String = ""
    var photoSearchSort: Int = 0
    var shareTip: String = ""

    //徽章
    var total: Int = 0
    var medalList: List<BadgeBean>? = null
}
