/*
 * Text view that starts in the typeface App.getInstance() holds as fzFace, with font padding off,
 * and can restyle its whole current text through spans.
 */
package com.talbetia.city.forbiddencity365.widget.tvs

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.talbetia.city.forbiddencity365.base.App

class FZTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attributeSet, defStyleAttr) {

    init {
        includeFontPadding = false
        typeface = App.getInstance().fzFace
    }

    /**
     * SpannableString keeps spans already on the text, so bold is added on top; setting new text
     * drops it.
     */
    fun bold() {
        val spannableString = SpannableString(text)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        text = spannableString
    }

    /**
     * The Typeface-taking TypefaceSpan needs API 28; the !! throws if fzFace is null.
     */
    fun common() {
        val spannableString = SpannableString(text)
        spannableString.setSpan(TypefaceSpan(App.getInstance().fzFace!!), 0, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        text = spannableString
    }
}
