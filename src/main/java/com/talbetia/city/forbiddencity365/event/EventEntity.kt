package com.talbetia.city.forbiddencity365.event

/**
 * 事件基本实体类
 **/
class EventEntity(var tag:Int, var obj1:Any?=null)
