/*
 * Serializable holder for article and news-item fields, a nested list of the same type in records
 * with a total count, and a medal list; every property has a default value.
 */
package com.talbetia.city.forbiddencity365.bean

import java.io.Serializable

class ArticleBean : Serializable {
    var articleId = 0
    //资讯id
    var dataId = 0
    //资讯标题
    var dataTitle = ""
    //副标题
    var dataSubTitle = ""
    //资讯图片
    var dataImage = ""
    //标签名称
    var areaName = ""

    //是否收藏
    var isCollect = 0

    //文章题目
    var articleTitle = ""
    //文章图片
    var articleImage = ""
    //文章介绍
    var articleIntro = ""
    //文章类型
    var dataType = 0
    /**
     * Defaults to 1, while every other numeric field here starts at 0.
     */
    var articleTechType = 1
    //可以点击打开链接的文章
    var linkType = 0
    var linkUrl = ""//链接文章url
    /**
     * Null until assigned, not empty.
     */
    var records: MutableList<ArticleBean>? = null
    var total = 0
    var articleXiqueTitle = ""
    //获得的勋章列表
    var medalList: MutableList<BadgeBean>? = null
}
