/*
 * Data classes hold a login and registration configuration: auth switches, required-field rules
 * for male and female sign-up, an EEA flag, and option lists for the profile page. The nested
 * classes describe the list entries and sub-settings. Each class extends BaseBean and is marked
 * @Keep, so code shrinking keeps it and does not rename it.
 */
package com.core.common.bean.login

import androidx.annotation.Keep
import com.core.common.bean.BaseBean
import com.core.common.bean.commom.BindAccountRewardBean
import java.util.ArrayList

/**
 * Every property has a default, so an instance can be built with no arguments. The switch strings
 * take "on" or "off". google_auth_hidden_others starts as "on", while the other switches start as
 * null.
 */
@Keep
data class DeviceAuthSwitchBean(
    val auto_device_seconds: Int = 0,
    val device_auth_switch: String?=null,//device_auth开关，on打开     off 关闭
    val google_auth_hidden_others:String?="on",//off展示  on隐藏
    val facebook_auth_switch: String?= null,// facebook_auth开关，on打开，off关闭
    val fakebook_auth_switch: String?= null,// fakebook_auth开关，on打开，off关闭
    val show_email_auth:Boolean?= null,//是否展示邮箱登录
    val tigger_show_device_auth:Boolean?= null,//弹出系统授权框
    // 男性注册开关
    val male_register_switch: RegisterSwitchBean? = null,
    // 女性注册开关
    val female_register_switch: RegisterSwitchBean? = null,
    val eea_dma: EeaDmaBean?=null,//用于判断当前用户是否来自欧洲
    val purpose_option:ArrayList<PurposeBean>?=null,// 注册资料页面 交友宗旨集合
    val register_reward_tips:String?=null,//注册奖励
    val is_guide_remaing_items:Boolean?=false,//  true:注册资料页用接口的内容   false:使用本地内置的测试
    val educations:ArrayList<PurposeBean>?=null,// 教育程度集合
    val professions:ArrayList<PurposeBean>?=null,// 职业集合
    val interests:ArrayList<PurposeBean>?=null,// 兴趣标签
    val bind_account_reward_list:ArrayList<BindAccountRewardBean>?=null,// 绑定账号奖励
) : BaseBean() {

    /**
     * Both flags are nullable but default to false, so they read null only when null is passed in.
     */
    @Keep
    data class EeaDmaBean(val show_alert:Boolean? = false,val is_eea_user:Boolean?=false):BaseBean()

    /**
     * 交友宗旨
     */
    @Keep
    data class PurposeBean(
        val zh_lang: String?=null,// 默认语言
        val local_lang: String?=null,// 当地语言
        val icon_url: String?=null,// url
        val items:ArrayList<InterestItem>?=null,//交友宗旨下文标签
        var default:Boolean=false
    ):BaseBean()

    /**
     * As in PurposeBean, default is the only var, so it can change after creation. It starts as
     * false.
     */
    @Keep
    data class InterestItem(
        val zh_lang: String?=null,//默认语言
        val local_lang: String?=null,//当地语言
        val category: String?=null,//分类
        var default:Boolean = false,
    ):BaseBean()

    /**
     * Each requirement flag defaults to false, so a field left unset marks nothing as required.
     */
    @Keep
    data class RegisterSwitchBean(
        val avatar_is_required: Boolean? = false ,// 是否必填静态头像
        val nickname_is_required: Boolean?= false,  // 是否必填名称
        val birthday_is_required: Boolean?= false,  // 是否必填生日
        val purpose_is_required: Boolean?= false,  // 是否必填目的
        val gender_is_required: Boolean?= false,  // 是否必填性别
        val moment_is_required: Boolean?= false  // 是否必填动态


    ) : BaseBean()


}
