/*
 * Text view that draws its own lines so each wrapped line fills the width between the paddings,
 * placing characters one at a time with an equal gap between them. onDraw reads line starts, ends
 * and baselines from the layout TextView has already built, then hands each line to a
 * drawScaledText overload: one for plain String text, one for Spanned text whose per-character
 * paint comes from getSpannedPaint. Last lines and lines ending in a newline get no added spacing,
 * and any other text type falls back to the normal TextView drawing.
 */
package com.talbetia.city.forbiddencity365.widget.tvs

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.talbetia.city.forbiddencity365.R

class BothEndsAlignTextView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : AppCompatTextView(context, attrs, defStyleAttr) {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    /**
     * Read from the alignOnlyOneLine attribute; when true, text that fits on one line is still
     * stretched to the full width, otherwise such a line is drawn at its natural spacing.
     */
    private var alignOnlyOneLine: Boolean = false
    private var currentCanvas: Canvas? = null
    private var currentIndex: Int = 0
    private val lazyCount = 100
    private val delay = 100L
    var index: Int = 0
    /**
     * Set through setParagraph; while parHeight is 0 no paragraph spacing is added whatever the
     * tag is.
     */
    private var parTag = "\r\n"
    private var parHeight: Int = 0
    /**
     * Pixels added to the baselines of the following String lines; reset at the start of each
     * String draw.
     */
    private var totalOffset: Int = 0

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BothEndsAlignTextView)
        alignOnlyOneLine = typedArray.getBoolean(R.styleable.BothEndsAlignTextView_alignOnlyOneLine, false)
        typedArray.recycle()
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    /**
     * For String and Spanned text onDraw skips super and draws with paint directly, so the color
     * has to be put on paint here for those paths to use it.
     */
    override fun setTextColor(color: Int) {
        super.setTextColor(color)
        paint.color = color
    }

    /**
     * Only the list's default color reaches paint, so the custom drawing shows one color whatever
     * the view state.
     */
    override fun setTextColor(colors: ColorStateList) {
        super.setTextColor(colors)
        paint.color = colors.defaultColor
    }

    override fun onDraw(canvas: Canvas) {
        currentCanvas = canvas
        val hintTextAccess = text
        // Plain String path: totalOffset builds up across lines as paragraph tags are met.
        if (hintTextAccess is String) {
            totalOffset = 0
            val layout = layout
            val lineCount = layout.lineCount
            for (i in 0 until lineCount) {
                val offsetY = layout.getLineBaseline(i)
                val lineStart = layout.getLineStart(i)
                val lineEnd = layout.getLineEnd(i)
                // Only true on the first pass, since lineCount is 1.
                if (alignOnlyOneLine && lineCount == 1) {
                    val line = hintTextAccess.substring(lineStart, lineEnd)
                    val width = StaticLayout.getDesiredWidth(hintTextAccess, lineStart, lineEnd, paint)
                    drawScaledText(canvas, line, (paddingTop + offsetY).toFloat(), width)
                    break
                }
                // The last line runs to the end of the text and is drawn in one call at natural
                // spacing, shifted by the paragraph offset gathered so far.
                if (i == lineCount - 1) {
                    val line = hintTextAccess.substring(lineStart)
                    canvas.drawText(line, paddingLeft.toFloat(), (offsetY + paddingTop + totalOffset).toFloat(), paint)
                    break
                }
                val line = hintTextAccess.substring(lineStart, lineEnd)
                val width = StaticLayout.getDesiredWidth(hintTextAccess, lineStart, lineEnd, paint)
                drawScaledText(canvas, line, (offsetY + paddingTop).toFloat(), width)
                // The offset is added after drawing, so it moves only the lines below the one
                // holding the tag; with the default tag, a line containing \r\n pushes every later
                // line down by parHeight.
                if (parHeight != 0 && line.contains(parTag)) {
                    totalOffset += parHeight
                }
            }
        } else if (hintTextAccess is Spanned) {
            // Spanned path: same layout, but no paragraph offset is applied.
            val layout = layout
            val lineCount = layout.lineCount
            for (i in 0 until lineCount) {
                val offsetY = layout.getLineBaseline(i)
                val lineStart = layout.getLineStart(i)
                val lineEnd = layout.getLineEnd(i)
                val imageSpans = hintTextAccess.getSpans(lineStart, lineEnd, ImageSpan::class.java)
                // Only the first ImageSpan in the line is drawn, at the left padding with the line
                // baseline passed as its bottom, and none of that line's text is drawn.
                if (imageSpans.isNotEmpty()) {
                    imageSpans[0].draw(canvas, hintTextAccess, lineStart, lineEnd, paddingLeft.toFloat(), 0, 0, layout.getLineBaseline(i), getSpannedPaint(hintTextAccess, lineStart))
                } else if (alignOnlyOneLine && layout.lineCount == 1) {
                    val width = StaticLayout.getDesiredWidth(hintTextAccess, lineStart, lineEnd, paint)
                    drawScaledText(canvas, hintTextAccess, lineStart, lineEnd, (paddingTop + offsetY).toFloat(), width, true)
                    break
                } else if (i == layout.lineCount - 1) {
                    val width = StaticLayout.getDesiredWidth(hintTextAccess, lineStart, lineEnd, paint)
                    drawScaledText(canvas, hintTextAccess, lineStart, lineEnd, (offsetY + paddingTop).toFloat(), width, false)
                    break
                } else {
                    val width = StaticLayout.getDesiredWidth(hintTextAccess, lineStart, lineEnd, paint)
                    // A line ending in a newline closes a paragraph and is drawn without added
                    // gaps; other middle lines are stretched.
                    if (hintTextAccess[lineEnd - 1] == '\n')
                        drawScaledText(canvas, hintTextAccess, lineStart, lineEnd, (paddingTop + offsetY).toFloat(), width, false)
                    else
                        drawScaledText(canvas, hintTextAccess, lineStart, lineEnd, (offsetY + paddingTop).toFloat(), width, true)

                }
            }
        } else {
            super.onDraw(canvas)
        }
    }

    private fun drawScaledText(canvas: Canvas, line: String, baseLineY: Float, lineWidth: Float) {
        if (line.isEmpty()) {
            return
        }
        var startX = paddingLeft.toFloat()
        val isLastLine = line[line.length - 1] == '\n'
        val i = line.length - 1
        // A line ending in a newline, or a single character, has no gaps to spread and is drawn as
        // is.
        if (isLastLine || 0 == i) {
            canvas.drawText(line, startX, baseLineY + totalOffset, paint)
            return
        }
        var gap = (measuredWidth - lineWidth -  paddingLeft - paddingRight) / i
        // Each character advances x by its own measured width plus the gap; totalOffset moves the
        // baseline for paragraph spacing.
        for(i in 0 until line.length){
            val temp = line[i].toString()
            val width = StaticLayout.getDesiredWidth(temp, paint)
            canvas.drawText(temp, startX, baseLineY + totalOffset, paint)
            startX += width + gap
        }
    }

    /**
     * Spanned counterpart: draws end - start characters one by one, each measured and drawn with
     * the paint of its own spans; with isAlign false the gap stays 0, so characters sit at their
     * natural widths, and the leftover space is split into count - 1 gaps.
     */
    private fun drawScaledText(canvas: Canvas, text: Spanned, start: Int, end: Int, baseLineY: Float, lineWidth: Float,
                               isAlign: Boolean) {
        val i = end - start
        if (i < 0) return
        var x = paddingLeft.toFloat()
        // An empty range draws nothing visible and returns before the gap is computed.
        if (i == 0) {
            canvas.drawText(text, start, end, x, baseLineY, getSpannedPaint(text, start))
            return
        }
        var gap = 0f
        if (isAlign) {
            gap = (measuredWidth - lineWidth - paddingLeft - paddingRight) / (i - 1)
        }
        for (j in 0 until i) {
            val cw = StaticLayout.getDesiredWidth(text, start + j, start + j + 1, getSpannedPaint(text, start + j))
            canvas.drawText(text, start + j, start + j + 1, x, baseLineY, getSpannedPaint(text, start + j))
            x += cw + gap
        }
    }

    /**
     * Builds a fresh TextPaint copied from paint and applies every CharacterStyle found at start,
     * such as color or size spans; drawScaledText calls it twice per character, once to measure
     * and once to draw, so each call gets its own copy.
     */
    private fun getSpannedPaint(spanned: Spanned, start: Int): TextPaint {
        val localTextPaint = TextPaint()
        localTextPaint.set(paint)
        val styleArray = spanned.getSpans(start, start + 1, CharacterStyle::class.java)
        if (styleArray.size > 0)
            for (localCharacterStyle in styleArray!!)
                localCharacterStyle.updateDrawState(localTextPaint)

        return localTextPaint
    }

    /**
     * 设置段间标识
     */
    fun setParagraph(tag: String, height: Int) {
        // A line must contain tag to push the lines below it down by height pixels; height 0 turns
        // this off, only String text uses it, and the new values take effect at the next onDraw.
        parTag = tag
        parHeight = height
    }
}
