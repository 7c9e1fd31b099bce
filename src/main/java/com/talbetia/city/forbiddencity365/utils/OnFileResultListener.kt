/*
 * Single no-argument callback a caller invokes to signal completion.
 */
package com.talbetia.city.forbiddencity365.utils

interface OnFileResultListener {
    fun finish()
}
