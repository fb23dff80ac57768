/*
 * Stand-in for AgentWeb's WebViewClient (com.just.agentweb, not served): the platform client the
 * app's page clients extend.
 */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
