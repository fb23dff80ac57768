/*
 * A vertical index strip of '#' and A to Z. onMeasure splits the height into one row per letter,
 * and onDraw paints each letter centered in its row and circles the selected one. Touches and
 * setTouchIndex change the selection and redraw. touchIndex is the only selection state and starts
 * at 0, so '#' is highlighted first.
 */
package com.core.uikit.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.LinearLayout

import app.refresh.RefreshLogHolder

import app.util.dpToPx

class UiKitWordsNavigation : LinearLayout {


    private val TAG = UiKitWordsNavigation::class.java.simpleName
    constructor(context: Context?):this(context,null)
    constructor(context: Context?, attrs: AttributeSet?):this(context, attrs,0)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // wordsPaint already exists here because property initializers run before this constructor
        // body.
        wordsPaint.apply {
            textSize = 10.dpToPx()
        }

        gravity = Gravity.CENTER
        // A LinearLayout skips onDraw by default; the letters are drawn there.
        setWillNotDraw(false)
    }



    /**
     * 选中的下标
     */
    private  var touchIndex = 0
    /**
     * 单个字符所在的宽度
     */
    private var itemWidth = 0
    /**
     * 单个字符所在的高度
     */
    private var itemHeight = 0

    private var listener:WordsListener? = null

    fun getListener(): WordsListener? {
        return null
    }

    fun setListener(listener: WordsListener?) {
    }


    private val words = arrayListOf("#", "A", "B", "C", "D", "E", "F", "G","H","I", "J","K", "L",
        "M", "N","O", "P","Q", "R","S", "T","U", "V","W", "X","Y", "Z")
    private val wordsPaint = Paint()
    private val bgPaint = Paint()
    private val rect = Rect()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val wordsSize = words.size
        for (i in 0 until wordsSize) {
            //x值为单个字符所在的宽度 / 2
            val wordX = (itemWidth / 2).toFloat()
            //y值应该为：单个字符所在的高度 * i + 单个字符所在的高度的一半
            val wordY = (itemHeight / 2 + itemHeight * i).toFloat()
            //画出选中的字符的圆形背景
            if (touchIndex == i) {
                // The circle uses bgPaint's default settings and is centered on the row.
                canvas.drawCircle(wordX, wordY, 8.dpToPx(), bgPaint)
                //被选中的字符样式，要突出和其他不同
                wordsPaint.color = Color.WHITE
            }else {

                wordsPaint.color = Color.GRAY
            }

            // The letter's bounds shift the baseline so that the glyph, not its baseline, sits at
            // the row center; e.g. a row center of 25 and a glyph 8px tall give y 29.
            wordsPaint.getTextBounds(words[i],0,1,rect)
            val wordWidth =rect.width()
            val wordHeight = rect.height()

            RefreshLogHolder.logger.info(TAG,"onDraw wordWidth = $wordWidth, wordHeight = $wordHeight")

            val wordX1 = wordX - wordWidth/2

            val wordY1 = wordY+wordHeight/2

            RefreshLogHolder.logger.info(TAG,"onDraw wordX = $wordX1, wordY = $wordY1")

            RefreshLogHolder.logger.info(TAG,"onDraw itemWidth = $itemWidth, itemHeight = $itemHeight")


            canvas.drawText(
                words[i], wordX1.toFloat(),  wordY1.toFloat(), wordsPaint)

        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        itemWidth = measuredWidth
        // Each of the 27 rows gets an equal share of the height minus 10px; e.g. 280px measured
        // gives 270 / 27 = 10px per row.
        itemHeight = (measuredHeight-10) / words.size

    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // The row under the finger is y divided by the row height; with 10px rows, y 45
                // gives index 4, which is 'D'.
                val index = (event.y / itemHeight).toInt()
                if (index != touchIndex) {
                    touchIndex = index

                }
                //重绘
                invalidate()
            }
        }
        // Consuming every event keeps move events arriving after the down event.
        return true
    }
    /**
     * Matching is exact and case-sensitive, and the return leaves the function at the first match;
     * an unknown word leaves the selection and the drawing unchanged.
     */
    fun setTouchIndex(word:String?) {
        words.forEachIndexed { index, _word ->
            if (_word.equals(word)){
                touchIndex = index
                invalidate()
                return
            }
        }
    }
    /**
     * 滑动监听
     */
    interface WordsListener {

    }
}
