package com.talbetia.city.forbiddencity365.widgets

import android.content.Context

/**
 * The tip shown for a moment after a photo went into the collection.
 */
class CollectionDialog(context: Context) : AddQuestionDialog(context, "收藏成功")
