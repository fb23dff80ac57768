/*
 * A title bar you can configure with chained calls. It inflates its layout into itself through a
 * view binding, then offers setters that fill text slots, swap icons, wire the right button and
 * tint the bar. Text setters hide a slot when given null and show it otherwise. Images are shown
 * unless a visibility is passed. Most setters return the bar so calls can be chained, and a few
 * inner views are exposed for changes the setters do not cover.
 */
package com.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import databinding.UiKitTitleBarBinding

class UiKitTitleBar : RelativeLayout {

    constructor(context: Context):this(context,null)
    constructor(context: Context, attrs: AttributeSet?):this(context, attrs,0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
    }

    /**
     * Inflated with attachToParent true, so the layout's views become children of this bar; the
     * initializer runs right after the superclass constructor, so the binding exists before any
     * setter can be called.
     */
    private val binding:UiKitTitleBarBinding? =  UiKitTitleBarBinding.inflate(LayoutInflater.from(context),this,true)


    /**
     * Null clears and hides the slot, while any non-null text, even an empty one, leaves it
     * visible; the other text setters below follow the same rule.
     */
    fun setLeftText(text:CharSequence?):UiKitTitleBar{
        binding!!.leftText.text = text?:""
        binding!!.leftText.visibility  = if (text==null)  View.GONE else View.VISIBLE
        return this
    }

    fun setLeftMainTitleText(text:CharSequence?):UiKitTitleBar{
        binding!!.leftMainTitleText.text = text?:""
        binding!!.leftMainTitleText.visibility  = if(text==null)  View.GONE else View.VISIBLE
        return this
    }

    fun setLeftMainTitleSecondText(text:CharSequence?):UiKitTitleBar{
        binding!!.leftMainTitleSecondText.text = text?:""
        binding!!. leftMainTitleSecondText.visibility  = if (text==null)  View.GONE else View.VISIBLE
        return this
    }

    fun setLeftSubtitleText(text:CharSequence?):UiKitTitleBar{
        binding!!. leftSubtitleText.text = text?:""
        binding!!. leftSubtitleText.visibility  = if(text == null)  View.GONE else View.VISIBLE
        return this
    }

    fun setMiddleTitle(text:CharSequence?):UiKitTitleBar{
        binding!!. middleTitle.text = text?:""
        binding!!. middleTitle.visibility  = if(text==null)  View.GONE else View.VISIBLE
        return this
    }

    fun setRightText(text:CharSequence?):UiKitTitleBar{
        binding!!. rightText.text = text?:""
        binding!!. rightText.visibility  = if(text==null)  View.GONE else View.VISIBLE
        return this
    }

    /**
     * Unlike the text setters, the right-button methods return nothing and never touch visibility,
     * so they cannot be chained.
     */
    fun setRightButtonText(text:String?){
        binding!!. rightButton.text = text
    }

    fun setRightButtonEnable(enable:Boolean){
        binding!!. rightButton.isEnabled = enable
    }

    fun setRightButtonOnclickListener(listener:OnClickListener){
        binding!!. rightButton.setOnClickListener(listener)
    }

    /**
     * An id of 0 keeps the current drawable but still shows the image, so setLeftImg(0) just
     * reveals whatever icon the layout already holds.
     */
    fun setLeftImg(imgId:Int):UiKitTitleBar{
        if(imgId!=0){
            binding!!. leftImg.setImageResource(imgId)
        }
        binding!!. leftImg.visibility = View.VISIBLE
        return this
    }

    /**
     * visibility takes a View constant such as View.GONE; with the same 0 rule, (0, View.GONE)
     * only hides the icon without changing it.
     */
    fun setLeftImgWithVisibility(imgId: Int, visibility: Int):UiKitTitleBar{
        if(imgId!=0){
            binding!!. leftImg.setImageResource(imgId)
        }
        binding!!. leftImg.visibility = visibility
        return this
    }

    fun setRightImg(imgId: Int):UiKitTitleBar{
        if(imgId!=0){
            binding!!. rightImg.setImageResource(imgId)
        }
        binding!!. rightImg.visibility = View.VISIBLE
        return this
    }

    fun setRightImgWithVisibility(imgId: Int, visibility: Int):UiKitTitleBar{
        if(imgId!=0){
            binding!!. rightImg.setImageResource(imgId)
        }
        binding!!. rightImg.visibility = visibility
        return this
    }

    fun setRightLayoutEnable(enable: Boolean) {
        this. binding!!.rightLayout.isEnabled = enable

    }

    /**
     * These read the binding on every access and hand out the inner views themselves.
     */
    val leftImg: ImageView
        get() = binding!!. leftImg

    val leftMainTitle: TextView
        get() = binding!!.leftMainTitleText

    val rightTxt: TextView
        get() = binding!!.rightText

    val middleTxt: TextView
        get() = binding!!.middleTitle

    /**
     * Lambda form of the listener setter above; the click handler forwards the clicked view to the
     * lambda.
     */
    fun setRightButtonOnclickListener(listener: (View?) -> Unit) {

        binding!!.rightButton.setOnClickListener { _t->
            listener (_t)
        }
    }

    //底部分割线的显示
    fun setBottomDivideWithVisibility(visibility:Int):UiKitTitleBar{
        binding!!.bottomDivide.visibility = visibility
        return this
    }

    //设置头部背景色
    fun setBarBackgroundColor(bgColor:Int):UiKitTitleBar{
        // bgColor is a color resource id, resolved with ContextCompat.getColor against this view's
        // context; 0 leaves the current background as it is.
        if(bgColor!=0){
            this. binding!!.titleBarLayout.setBackgroundColor(ContextCompat.getColor(context,bgColor))
        }
        return this
    }
}
