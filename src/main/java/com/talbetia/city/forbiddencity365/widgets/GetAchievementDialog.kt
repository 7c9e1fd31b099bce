package com.talbetia.city.forbiddencity365.widgets

import android.content.Context

/**
 * The badge dialog for an achievement the user has just earned: typeName picks the badge.
 */
class GetAchievementDialog(context: Context, typeName: String) : GetBadgeDialog(context, typeName, true)
