/*
 * Stand-in for AgentWeb's WebChromeClient (com.just.agentweb, not served): the platform chrome
 * client the app's pages extend.
 */
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
