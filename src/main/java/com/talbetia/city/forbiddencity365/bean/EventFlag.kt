/*
 * Names main-page events: red point, request, close, and bird data view changes.
 */
package com.talbetia.city.forbiddencity365.bean

/**
 * 事件标识
 */
enum class EventFlag {
    MainPageRedPoint,
    MainPageCanRequest,
    MainPageClose,
    MainPageBirdDataViewBeAdded,
    MainPageBirdDataViewBeRemoved
}
