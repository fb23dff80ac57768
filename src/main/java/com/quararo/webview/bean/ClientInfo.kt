/*
 * Snapshot of client session data for the web view. Each default is read once at construction from
 * the current user, the web router config and the network client headers. Later changes to those
 * sources are not reflected in an existing instance.
 */
package com.quararo.webview.bean

import androidx.annotation.Keep

import app.webview.WebRouter

import com.core.common.bean.member.Member

import network.RetrofitClient

import user.UserManager

@Keep
class ClientInfo(
  var current_member: Member? = UserManager.getCurrent(),
  var api_key: String? = WebRouter.getConfig().gameUrl,
  var code_tag: String? = WebRouter.getConfig().baseUrl,
  var channel: String? = WebRouter.getConfig().channel,
  var auth_token: String? = RetrofitClient.headerParam()["Authorization"],
  var httpUrl: String? = RetrofitClient.baseUrl,
  var headerParam: Map<String, String> = RetrofitClient.headerParam(),
  var lang: String? = WebRouter.getConfig().userAgent
)
