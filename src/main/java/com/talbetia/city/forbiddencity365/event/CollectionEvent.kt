package com.talbetia.city.forbiddencity365.event

/**
 * Posted when a photo is collected (isCollection true) or dropped from the collection, so the
 * other photo lists mark it alike; id is the photo id as text, or "-1" when an article left the
 * collection.
 */
class CollectionEvent(val id: String, val isCollection: Boolean)
