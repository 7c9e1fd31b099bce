/*
 * A single-method callback that hands a View to its implementer.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.view.View

interface InfoViewListener{
    fun getInfoView(v:View)
}
