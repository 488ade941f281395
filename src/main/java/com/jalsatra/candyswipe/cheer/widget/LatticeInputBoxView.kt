/*
 * Draws a row of maxLength square cells for a numeric code and keeps the digits in its own
 * textBuffer instead of the EditText's text, which is shown at size zero with no background or
 * native cursor. Digits come in through the wrapped input connection's commitText, the paste menu
 * item, appendDigits and the content setter, and the delete key removes the last one. Each change
 * to textBuffer is reported to onTextChangeListener and followed by invalidate. onMeasure sets
 * cellWidth and cellHeight, which onDraw uses to place the cells. onDraw then invalidates itself
 * every frame, so drawCursor can blink the cursor in the first empty cell.
 */
package com.jalsatra.candyswipe.cheer.widget

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper

import androidx.appcompat.widget.AppCompatEditText

import com.jalsatra.candyswipe.cheer.R

import app.util2.CompatUtils

/**
 * 自定义格子输入框控件，支持数字输入、退格、粘贴等操作。数字最大长度可自定义。
 */
class LatticeInputBoxView : AppCompatEditText {

    // 最大输入数字长度，默认为6
    private var maxLength = 6

    // 单元格间距
    private var cellSpacing = 0f

    // 原始输入的数字内容
    private val textBuffer = StringBuilder()

    // 字体颜色（数字字符）
    private var textColor = Color.BLACK

    // 边框或下划线颜色
    private var defaultBorderColor = Color.GRAY

    // 空格子颜色
    private var emptyBorderColor = Color.GRAY

    // 字体大小，单位px
    private var textSize = 0f

    // 线条宽度，用于边框和下划线
    private var strokeWidth = 0f

    // 光标颜色
    private var cursorColor = Color.RED

    // 光标宽度 px
    private var cursorStrokeWidth = 0f

    // 输入框样式形状
    private var boxStyle = 0

    // 输入格圆角
    private var cornerRadius = 0f

    // 输入格填充颜色
    private var activeFillColor = 0

    // 记录上次输入时间，处理光标闪烁逻辑
    private var lastInputTime = 0L

    // 输入监听器
    var onTextChangeListener: OnTextChangeListener? = null

    // 当前已输入的数字数量
    private var filledCount = 0

    // 每个单元格宽度（在onMeasure中计算）
    private var cellWidth = 0f

    // 每个单元格高度（此处高度等于宽度，保持正方形）
    private var cellHeight = 0

    // 文字 baseline 垂直补偿（抽象出来，保证居中）
    private var textBaseline = 0f

    // 画笔工具
    private val paint = Paint()

    /**
     * 设置输入框
     */
    constructor(context: Context) : super(context) {
        // The one-argument form has no XML attributes, so only the dp defaults set in
        // initAttributes apply.
        initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
    }

    /**
     * 初始化属性，读取自定义参数
     */
    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        // The defaults are converted from dp first, so each styled attribute below can fall back
        // to them when the XML leaves it out.
        cellSpacing = CompatUtils.dpToPx(context, 12f)
        textSize = CompatUtils.dpToPx(context, 24f)
        strokeWidth = CompatUtils.dpToPx(context, 1f)
        cursorStrokeWidth = CompatUtils.dpToPx(context, 2f)

        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.LatticeInputBoxView)
            maxLength =
                ta.getInt(R.styleable.LatticeInputBoxView_vc_count, maxLength)
            cellSpacing =
                ta.getDimension(R.styleable.LatticeInputBoxView_vc_space, cellSpacing
                )
            textColor = ta.getColor(R.styleable.LatticeInputBoxView_vc_text_color, textColor)
            textSize = ta.getDimension(R.styleable.LatticeInputBoxView_vc_text_size, textSize)
            strokeWidth = ta.getDimension(R.styleable.LatticeInputBoxView_vc_indicator_height, strokeWidth)
            defaultBorderColor = ta.getColor(R.styleable.LatticeInputBoxView_vc_indicator_color, defaultBorderColor)
            // This falls back to defaultBorderColor, which was just read above, not to GRAY.
            // Without vc_indicator_color_null, empty cells therefore use the same border color as
            // filled ones.
            emptyBorderColor = ta.getColor(R.styleable.LatticeInputBoxView_vc_indicator_color_null, defaultBorderColor)
            cursorStrokeWidth = ta.getDimension(R.styleable.LatticeInputBoxView_vc_cursor_width, cursorStrokeWidth)
            cursorColor = ta.getColor(R.styleable.LatticeInputBoxView_vc_cursor_color, cursorColor)
            // The value 0 draws an underline, 1 a filled rounded box with an outline, and 2 a
            // solid rounded box. Any other value draws no cell border in drawBox.
            boxStyle = ta.getInt(R.styleable.LatticeInputBoxView_vc_indicator_type, boxStyle)
            cornerRadius = ta.getDimension(R.styleable.LatticeInputBoxView_vc_indicator_corner_radius, cornerRadius)
            activeFillColor = ta.getColor(R.styleable.LatticeInputBoxView_vc_indicator_background_color, activeFillColor)
            ta.recycle()
        }

        // 初始时间，用于光标闪烁
        lastInputTime = System.currentTimeMillis()

        // 初始化画笔
        paint.isAntiAlias = true
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeWidth = strokeWidth
        paint.color = defaultBorderColor
        paint.textSize = textSize

        // 文字垂直居中的基线偏移
        textBaseline = (paint.fontMetrics.bottom - paint.fontMetrics.top) / 2 - paint.fontMetrics.bottom

        // 仅数字输入
        inputType = InputType.TYPE_CLASS_NUMBER

        // 处理删除键，删除最后一个数字
        setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event != null
                && event.action == KeyEvent.ACTION_DOWN && textBuffer.isNotEmpty()
            ) {
                textBuffer.deleteCharAt(textBuffer.length - 1)
                lastInputTime = System.currentTimeMillis()
                onTextChangeListener?.onTextChanged(textBuffer.toString())
                invalidate()
            }
            // Returning false lets the EditText keep handling the key, even when a digit was
            // removed here. An empty buffer leaves the key entirely to the EditText.
            false
        }
        // No background, no native cursor and a zero text size keep the EditText's own text and
        // decorations from showing under the drawn cells.
        background = null
        isCursorVisible = false
        maxLines = 1
        setTextSize(0f)
    }

    /**
     * 更新文本内容，限制最大长度，重绘
     */
    fun appendDigits(content: String) {
        // A full buffer returns without notifying the listener. Otherwise the listener fires even
        // when content held no digits.
        if (textBuffer.length < maxLength) {
            val canAppend = maxLength - textBuffer.length
            // Digits are kept in order until the free room is used up. With maxLength 6, buffer
            // "12" and content "3a45678", canAppend is 4 and "3456" is added, giving "123456".
            // isDigit accepts Unicode digits, not only ASCII ones.
            val toAppend = buildString({
                content.toCharArray().forEach { c ->
                    if (c.isDigit() && length < canAppend) {
                        append(c)
                    }
                }
            })
            textBuffer.append(toAppend)
            lastInputTime = System.currentTimeMillis()
            onTextChangeListener?.onTextChanged(textBuffer.toString())
            invalidate()
        }
    }

    /**
     * 绘制
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // filledCount is refreshed only here, from textBuffer, so it holds the count seen by the
        // latest draw.
        filledCount = textBuffer.length
        // 绘制所有边框
        for (i in 0 until maxLength) {
            if (i == 0) {
                if (i < filledCount) {
                    val char = "${textBuffer[i]}"
                    drawBox(canvas, defaultBorderColor, 0f)
                    drawCharacter(canvas, char, 0f)
                } else {
                    drawBox(canvas, emptyBorderColor, 0f)
                }
                // 绘制光标
                if(filledCount==i) {
                    drawCursor(canvas, 0f)
                }
            } else {
                // Cell i starts after i cells and i gaps. With cellWidth 150 and spacing 36, cell
                // 2 starts at 372.
                val left = (cellWidth + cellSpacing) * i
                if (i < filledCount) {
                    val char = "${textBuffer[i]}"
                    drawBox(canvas, defaultBorderColor, left)
                    drawCharacter(canvas, char, left)
                } else {
                    drawBox(canvas, emptyBorderColor, left)
                }
                //绘制光标
                if(filledCount==i) {
                    drawCursor(canvas, left)
                }
            }
        }
        // 持续重绘，实现光标闪烁
        invalidate()
    }

    /**
     * 绘制光标
     */
    private fun drawCursor(canvas: Canvas?, left: Float) {
        val now = System.currentTimeMillis()
        // The cursor shows for the first 500 ms of each second counted from lastInputTime, so it
        // appears at once after input. At 1250 ms it is visible (250), and at 1700 ms it is hidden
        // (700).
        val visible = (now - lastInputTime) % 1000 < 500
        paint.color = if (visible) {
            cursorColor
        } else {
            Color.TRANSPARENT
        }
        // 光标宽度
        paint.strokeWidth = cursorStrokeWidth
        paint.style = Paint.Style.FILL
        // The line is centered in the cell and spans 0.8 × textSize, reaching textSize / 2.5 above
        // and below the middle.
        canvas?.drawLine(
            left + cellWidth / 2f,
            cellHeight / 2f - textSize / 2.5f,
            left + cellWidth / 2f,
            cellHeight / 2f + textSize / 2.5f,
            paint
        )
    }

    /**
     * 绘制单个输入格的边框
     */
    private fun drawBox(canvas: Canvas?, color: Int, left: Float) {
        // 内缩半个线宽，使描边在格子内部绘制
        val inset = strokeWidth / 2f
        // Width, color and style are set again here because drawCursor and drawCharacter leave
        // their own values on the shared paint.
        paint.strokeWidth = strokeWidth
        when(boxStyle) {
            //单线
            0 -> {
                // The underline sits half a stroke above the bottom, so the whole line width stays
                // inside cellHeight.
                val y = cellHeight - inset
                paint.color = color
                paint.style = Paint.Style.FILL
                canvas?.drawLine(left, y, left + cellWidth, y, paint)
            }
            1, 2 -> {
                // 圆角矩形
                val rect = RectF(
                    left + inset,
                    inset,
                    left + cellWidth - inset,
                    cellHeight - inset
                )
                // Style 1 fills the box with activeFillColor, then switches to STROKE so the
                // second drawRoundRect outlines it in color. Style 2 stays on FILL, so the second
                // draw paints the whole box in color.
                if (boxStyle == 1) {
                    paint.style = Paint.Style.FILL
                    paint.color = activeFillColor
                    canvas?.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
                    paint.style = Paint.Style.STROKE
                } else {
                    paint.style = Paint.Style.FILL
                }
                paint.color = color
                canvas?.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
            }
        }
    }

    /**
     * 绘制输入的数字字符
     */
    private fun drawCharacter(canvas: Canvas?, char: String, left: Float) {
        val textWidth = paint.measureText(char)
        // The glyph is centered horizontally by subtracting half its measured width. Vertical
        // centering relies on textBaseline.
        val textX = left + (cellWidth / 2) - (textWidth / 2)
        val textY = (cellHeight / 2f) + textBaseline
        paint.color = textColor
        paint.style = Paint.Style.FILL
        canvas?.drawText(char, textX, textY, paint)
    }

    /**
     * 测量宽度，保持正方形格子
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // The width is split into maxLength cells with maxLength - 1 gaps. A width of 1080, 6
        // cells and 36px spacing give (1080 - 180) / 6 = 150.
        cellWidth = (widthSize - (maxLength - 1) * cellSpacing) / maxLength
        cellHeight = cellWidth.toInt()
        // The height spec is ignored, so the view is as tall as one cell, truncated to whole
        // pixels.
        setMeasuredDimension(widthSize, cellHeight)
    }

    /**
     * 处理粘贴逻辑，粘贴时校验长度
     */
    override fun onTextContextMenuItem(id: Int): Boolean {
        return when (id) {
            // Pasted text goes through appendDigits, so only digits that fit the free room are
            // kept. Returning true means the EditText's own paste never runs.
            android.R.id.paste -> {
                val cm =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val pastedText = cm.text.toString()
                appendDigits(pastedText)
                true
            }
            else -> super.onTextContextMenuItem(id)
        }
    }

    /**
     * Setting it, unlike appendDigits, stores the text without the digit filter or the length
     * limit. The listener hears the new text, as it does for typed input.
     */
    var content: String
        get() {
            return textBuffer.toString()
        }
        set(text) {
            // Unlike the other input paths, this does not reset lastInputTime, so the cursor blink
            // keeps its current phase.
            textBuffer.clear()
            textBuffer.append(text)
            onTextChangeListener?.onTextChanged(textBuffer.toString())
            invalidate()
        }

    /**
     * 重写createInputConnection，返回自定义的LatticeInputConnection，拦截输入事件
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo?): InputConnection? {
        // Wrapping the default connection sends soft keyboard commits through
        // LatticeInputConnection before anything reaches the EditText.
        return LatticeInputConnection(super.onCreateInputConnection(outAttrs), this)
    }

    /**
     * 自定义InputConnection，用来拦截软键盘输入事件
     */
    private class LatticeInputConnection(
        target: InputConnection?,
        private var editView: LatticeInputBoxView
    ) : InputConnectionWrapper(target, false) {

        /**
         * 拦截普通字符输入事件，只允许数字且长度不超过最大值
         */
        override fun commitText(text: CharSequence?, newCursorPosition: Int): Boolean {
            // A null text becomes the string "null" through Kotlin's toString. It holds no digits,
            // so nothing is added.
            val strInputText = text.toString()
            // A single non-digit character falls through to the final return and is dropped. Empty
            // or longer text goes to appendDigits.
            if (strInputText.length == 1) {
                // 1. 输入一个字符
                if (TextUtils.isDigitsOnly(strInputText)) {
                    if (editView.textBuffer.length < editView.maxLength) {
                        editView.textBuffer.append(strInputText)
                        editView.lastInputTime = System.currentTimeMillis()
                        editView.onTextChangeListener?.onTextChanged(editView.textBuffer.toString())
                        editView.invalidate()
                    }
                    return false
                }
            } else {
                // 2. 多个字符时只追加其中的数字
                editView.appendDigits(strInputText)
            }
            // No path calls the wrapped connection's commitText, so committed text never enters
            // the EditText's own content and textBuffer stays the only store.
            return false
        }
    }

    /**
     * 输入变化监听接口
     */
    fun interface OnTextChangeListener {
        /**
         * The listener receives the whole current buffer after each change, not just the digits
         * that were added or removed.
         */
        fun onTextChanged(textBuffer: String)
    }
}
