package com.talbetia.city.forbiddencity365.bean

/**
 * 文物档案bean
 **/
class MsgBean {
    var msgType=0
    var location=""//文物所在地
    var title=""//文物名称
    /**
     * One class serves as both wrapper and item. records, list, data and recommendList are all
     * nullable.
     */
    var records:List<MsgBean>?=null//数据集
    var list:List<MsgBean>?=null//数据集
    var data:MsgBean?=null
    var recommendList:List<MsgBean>?=null//推荐
    var tagId=0
    var createTime=""//发布日期
    var articleTitle=""//文章标题
    var articleId=0
}
