/*
 * Carries a single EventFlag, which may be reassigned after construction.
 */
package com.talbetia.city.forbiddencity365.bean

class EventBean(var eventFlag: EventFlag)
