/*
 * Holds the profile fields a user update can carry, each nullable and defaulting to null, so a
 * caller builds it with named arguments and fills in only the values it has.
 */
package com.core.common.bean.member.request

import com.core.common.bean.BaseBean
import com.core.common.bean.login.DeviceAuthSwitchBean

data class UpdateUserInfoRequest(
    val age: Int? = null,
    val pledge: String? = null,
    val nickname: String? = null,
    val birthday: String? = null,
    val education: String? = null,
    val profession: String? = null,
    val height: Int? = null,
    val weight: Int? = null,
    val invite_code: String? = null,
    val longitude: Double? = null,
    val latitude: Double? = null,
    val interests: ArrayList<DeviceAuthSwitchBean.InterestItem>? = null,
    val purpose: String? = null,
    val fun_quiz: ArrayList<QuizRequest>? = null,
    val whatsapp: String? = null,

    val gender:String? = null
) : BaseBean() {

  /**
   * Holds one quiz entry with nullable ids and answer text, each defaulting to null; a list of
   * these fills fun_quiz.
   */
  data class QuizRequest(
      val quiz_id: Int? = null,
      val answer_id: Int? = null,
      val answer: String? = null
  ) : BaseBean()
}
