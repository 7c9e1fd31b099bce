package com.talbetia.city.forbiddencity365.widgets

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import com.talbetia.city.forbiddencity365.R

/**
 * A short tip in the middle of the screen, on a dark rounded panel; the callers dismiss it after a
 * moment. By default it says that the question went into the user's question bank.
 */
open class AddQuestionDialog(context: Context, tip: String = "已加入我的题库") : Dialog(context, R.style.dialog) {

    private val tvTip = TextView(context).apply {
        val padding = dp(20f)
        setPadding(padding, padding / 2, padding, padding / 2)
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        background = GradientDrawable().apply {
            setColor(0xCC333333.toInt())
            cornerRadius = dp(8f).toFloat()
        }
        text = tip
    }

    init {
        setContentView(tvTip)
    }

    fun setTip(tip: String) {
        tvTip.text = tip
    }

    private fun dp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()
}
