/*
 * Stand-in for AgentWeb (com.just.agentweb, not served): the builder the app's web pages use, over
 * the platform WebView. It puts a WebView (the app's own or a new one) into a frame inside the
 * parent, sets the clients, loads the page, passes back presses to the page history, adds
 * JavaScript interfaces and calls JavaScript functions. Only the members the app calls are here.
 */
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.Map;

/**
 * Puts a platform WebView into the parent and turns on only JavaScript and DOM storage plus the
 * given clients, where AgentWeb's builder also applies its own set of default web settings.
 */
public class AgentWeb {

    public enum SecurityType { DEFAULT_CHECK, STRICT_CHECK }

    private final WebCreator webCreator;
    private final JsAccessEntrace jsAccessEntrace;
    private final WebLifeCycle webLifeCycle;
    private final JsInterfaceHolder jsInterfaceHolder;
    private final IAgentWebSettings agentWebSettings;

    private AgentWeb(WebView webView, FrameLayout parentLayout) {
        this.webCreator = new WebCreator(webView, parentLayout);
        this.jsAccessEntrace = new JsAccessEntrace(webView);
        this.webLifeCycle = new WebLifeCycle(webView);
        this.jsInterfaceHolder = new JsInterfaceHolder(webView);
        this.agentWebSettings = new IAgentWebSettings(webView);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.requireContext());
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return jsAccessEntrace;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return jsInterfaceHolder;
    }

    public IAgentWebSettings getAgentWebSettings() {
        return agentWebSettings;
    }

    /** Goes one page back in the WebView's history; false when there is none. */
    public boolean back() {
        WebView webView = webCreator.getWebView();
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static class AgentBuilder {
        private final Context context;

        AgentBuilder(Context context) {
            this.context = context;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            return new IndicatorBuilder(new CommonBuilder(context, parent, params));
        }
    }

    /** The progress bar is drawn by no one here: both choices go on to the same builder. */
    public static class IndicatorBuilder {
        private final CommonBuilder builder;

        IndicatorBuilder(CommonBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder useDefaultIndicator(int color) {
            return builder;
        }

        public CommonBuilder closeIndicator() {
            return builder;
        }
    }

    public static class CommonBuilder {
        private final Context context;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams params;
        private android.webkit.WebViewClient webViewClient;
        private android.webkit.WebChromeClient webChromeClient;
        private WebView webView;

        CommonBuilder(Context context, ViewGroup parent, ViewGroup.LayoutParams params) {
            this.context = context;
            this.parent = parent;
            this.params = params;
        }

        public CommonBuilder setWebViewClient(android.webkit.WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        public CommonBuilder setWebChromeClient(android.webkit.WebChromeClient client) {
            this.webChromeClient = client;
            return this;
        }

        /**
         * Ignored in this stub: the chosen type changes nothing, including how JavaScript objects
         * are added later.
         */
        public CommonBuilder setSecurityType(SecurityType type) {
            return this;
        }

        /**
         * Ignored in this stub: no client here acts on links to other apps, so the chosen way has
         * no effect.
         */
        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        /**
         * Ignored in this stub: URLs with unknown schemes are not intercepted, whatever is passed.
         */
        public CommonBuilder isInterceptUnkownUrl(boolean intercept) {
            return this;
        }

        public CommonBuilder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        @SuppressLint("SetJavaScriptEnabled")
        public PreAgentWeb createAgentWeb() {
            WebView view = webView != null ? webView : new WebView(context);
            FrameLayout frame = new FrameLayout(context);
            frame.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(frame, params);
            WebSettings settings = view.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            if (webViewClient != null) view.setWebViewClient(webViewClient);
            if (webChromeClient != null) view.setWebChromeClient(webChromeClient);
            return new PreAgentWeb(new AgentWeb(view, frame));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /**
         * Does nothing in this stub, because createAgentWeb() has already placed and set up the
         * WebView, so go() works the same with or without this call.
         */
        public PreAgentWeb ready() {
            return this;
        }

        /** Loads the page (nothing for a null or empty url) and hands back the web page. */
        public AgentWeb go(String url) {
            if (url != null && !url.isEmpty()) agentWeb.getWebCreator().getWebView().loadUrl(url);
            return agentWeb;
        }
    }

    public static class WebCreator {
        private final WebView webView;
        private final FrameLayout webParentLayout;

        WebCreator(WebView webView, FrameLayout webParentLayout) {
            this.webView = webView;
            this.webParentLayout = webParentLayout;
        }

        public WebView getWebView() {
            return webView;
        }

        public FrameLayout getWebParentLayout() {
            return webParentLayout;
        }
    }

    public static class JsAccessEntrace {
        private final WebView webView;

        JsAccessEntrace(WebView webView) {
            this.webView = webView;
        }

        /** Calls the page's function with the values as quoted string arguments. */
        public void quickCallJs(String method, String... params) {
            if (method == null) return;
            StringBuilder js = new StringBuilder("javascript:").append(method).append('(');
            if (params != null) {
                for (int i = 0; i < params.length; i++) {
                    if (i > 0) js.append(',');
                    String p = params[i] == null ? "" : params[i];
                    js.append('\'').append(p.replace("\\", "\\\\").replace("'", "\\'")).append('\'');
                }
            }
            js.append(')');
            webView.evaluateJavascript(js.toString(), null);
        }
    }

    public static class WebLifeCycle {
        private final WebView webView;

        WebLifeCycle(WebView webView) {
            this.webView = webView;
        }

        public void onResume() {
            webView.onResume();
            webView.resumeTimers();
        }

        public void onPause() {
            webView.onPause();
            webView.pauseTimers();
        }

        public void onDestroy() {
            if (webView.getParent() instanceof ViewGroup) ((ViewGroup) webView.getParent()).removeView(webView);
            webView.stopLoading();
            webView.destroy();
        }
    }

    public static class JsInterfaceHolder {
        private final WebView webView;

        JsInterfaceHolder(WebView webView) {
            this.webView = webView;
        }

        @SuppressLint("JavascriptInterface")
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            if (name != null && object != null) webView.addJavascriptInterface(object, name);
            return this;
        }

        public JsInterfaceHolder addJavaObjects(Map<String, Object> objects) {
            for (Map.Entry<String, Object> e : objects.entrySet()) addJavaObject(e.getKey(), e.getValue());
            return this;
        }
    }

    public static class IAgentWebSettings {
        private final WebView webView;

        IAgentWebSettings(WebView webView) {
            this.webView = webView;
        }

        public WebSettings getWebSettings() {
            return webView.getSettings();
        }
    }
}
