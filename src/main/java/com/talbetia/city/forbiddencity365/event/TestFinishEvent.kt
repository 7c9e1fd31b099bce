/*
 * Carries either the results of a finished test or only a logout flag as one event object. The
 * logout-only constructor leaves every other field at its default, so testScore and rightNum read
 * "0" and the map and lists stay null.
 */
package com.talbetia.city.forbiddencity365.event

import com.talbetia.city.forbiddencity365.bean.QuizzesTestBean
import com.talbetia.city.forbiddencity365.widgets.badge.BadgeBean

class TestFinishEvent{
    var testType:String=""//考试种类
    var testTime:String=""//考试时长
    var testNum:String=""//考试总题
    var testNumPass:String=""//及格分数
    var testScore="0"//考试分数
    var rightNum="0"
    var datiNum=""//答题总数
    var logout=0//注销
    var selectAnswerList:HashMap<Int,String>?=null//选中条目
    var badgeList:List<BadgeBean>?=null
    var testList:List<QuizzesTestBean.QuizzesBean>?=null

    constructor(logout:Int){
        this.logout=logout
    }

    /**
     * Takes every count and score as a string and stores the given map and lists by reference;
     * quizzList is kept as testList.
     */
    constructor(testType:String,testTime:String,testNum:String,testNumPass:String,testScore:String,datiNum:String,rightNum:String,selectAnswerList:HashMap<Int,String>,badgeList:List<BadgeBean>,quizzList:List<QuizzesTestBean.QuizzesBean>){
        this.testType=testType
        this.testTime=testTime
        this.testNum=testNum
        this.testNumPass=testNumPass
        this.testScore=testScore
        this.datiNum=datiNum
        this.rightNum=rightNum
        this.selectAnswerList=selectAnswerList
        this.badgeList=badgeList
        this.testList=quizzList
    }
}
