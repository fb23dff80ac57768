package com.quararo.webview.bean

import androidx.annotation.Keep

import app.webview.WebRouter

import com.core.common.bean.member.Member

import session.BeautyLevelIds

import network.RetrofitClient

import user.UserManager

/**
 * Each default is read when an instance is built, so it holds the session, config and header
 * values of that moment.
 */
@Keep
class ClientInfo(
  var current_member: Member? = UserManager.getCurrent().user,
  var api_key: String? = WebRouter.instance.config.apiKey(),
  var code_tag: String? = WebRouter.instance.config.codeTag(),
  var channel: String? = WebRouter.instance.config.deviceChannel(),
  var auth_token: String? = BeautyLevelIds.authToken(),
  var httpUrl: String? = BeautyLevelIds.apiConfig().server().url(),
  var headerParam: Map<String, String> = RetrofitClient.headerParam(),
  var lang: String? = WebRouter.instance.config.i18n()
)
