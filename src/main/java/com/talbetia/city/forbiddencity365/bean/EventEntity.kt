/*
 * Pairs an Int tag with an optional payload obj1, which defaults to null.
 */
package com.talbetia.city.forbiddencity365.bean

class EventEntity(
        var tag: Int,
	var obj1: Any? = null
)
