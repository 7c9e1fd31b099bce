package com.talbetia.city.forbiddencity365.bean

import java.io.Serializable

// 测验实体类
class AnswerBean : Serializable {

    // 获得新徽章后获得的新分数
    var newScore = 0
    // 主题背景图
    var backgroundImage = ""
    // 名字
    var name = ""
    /**
     * Strings here start empty, numbers start at 0 and the object lists start null, so an unset
     * field reads as empty or 0, never null.
     */
    var subName = ""
    //总介绍
    var intro = ""
    //主题id
    var tagId = 0
    //奖品列表
    var awardList = ""
    //公告标题
    var noticeTitle = ""
    //公告内容
    var noticeContent = ""
    //排行名次
    var todayRank = 0
    //总题数
    var total = 0
    //手机号
    var mobile = ""
    //题号
    var topicNum = 0
    //答对题数
    var rightNum = 0
    //是否抽过奖
    var isRaffle = 0
    /**
     * Java serialization also writes answerListTest, records and medalList, so every nested
     * AnswerBean and BadgeBean must be Serializable too.
     */
    var realUrl = ""
    var gqdh = ""
    var bjb = ""
    //主表id
    var showId = 0
    //题目id
    var quizId = 0
    var keyword = ""
    var tagNameNew = ""
    //题目类型
    var type = 0
    //选项列表
    var answerList = ""
    //将选项列表封装成实体
    var answerListTest: List<AnswerBean>? = null
    //竞猜正确答案
    var answer = ""
    //是否答对 后台直接返回结果 1 为答对
    var isRight = 0
    //今日答对
    var todayRightDays = 0
    //是否完成今日答题
    var isTodayMedal = 0
    //今日答题得分
    var score = 0
    //今日徽章列表-分享列表
    var medalList: MutableList<BadgeBean>? = null
    //历史答题-列表
    var records: MutableList<AnswerBean>? = null
    // 是否正确
    var isTrue = false
    // 手选答案
    var selectIndex = -1
    // 是否收藏
    var isCollect = 0
    //当前进度
    var answerCount = 0
    // 是否是答对的答案
    var right = false
    // 是否选中
    var select = false
    var tagCategoryId = 0
    var image = ""
    var addScore = 0
    var hasAnswer = 0
    var medalIcon = ""
    var medalName = ""
    //答案正确对应选项(单选0,1,2,3, 多选：0,1,2,3)
    var rightIndex = 0
    //我今日的答案
    var todayChooseAnswer = ""
    //图片
    var questionLargePic = ""
    var topicIntroduce = ""
    var monthScore = 0  //月榜积分
    //活动图片
    var tagCategoryImage = ""
    //活动名称
    var tagCategoryName = ""
    var todayTopicIntro = ""
    var tagImage = ""//当日的最新活动图片
    var tagName = ""//当日的最新活动名称
    var medalImage = ""//当日的最新活动获奖图片
    var medalImageGold = ""//当日的最新活动获奖图片金色
}
