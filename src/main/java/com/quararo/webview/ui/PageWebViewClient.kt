/*
 * Tracks page loads in the dialog's web view: it shows the loading indicator when a page starts,
 * hides it on finish or error, and reports each stage through WebRouter.reportUrlLoad, passing
 * start and end timestamps where it has them. onPageStarted records startTime and adds the URL to
 * the fragment's mUrlSet. onPageFinished reports only URLs found in that set. URLs that are
 * neither http nor file go to the fragment's handleScheme. A lost render process makes the client
 * detach and destroy the web view.
 */
package com.quararo.webview.ui

import Q6.WebViewDialogBinding
import android.graphics.Bitmap
import android.os.Build
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.webview.WebRouter
import com.just.agentweb.WebViewClient

class PageWebViewClient(binding: WebViewDialogBinding, webViewDialog: WebViewDialogFragment?) : WebViewClient() {
    private val binding: WebViewDialogBinding = binding
    /**
     * Both timestamps are single fields shared by every page, so a later start or finish
     * overwrites the values an earlier load set.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    private val fragment: WebViewDialogFragment? = webViewDialog

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        binding.loadingView.hide()
        endTime = System.currentTimeMillis()
        // Without a fragment the check is null rather than true, so nothing is reported.
        if (fragment?.mUrlSet?.contains(url) == true) {
            WebRouter.reportUrlLoad("other_paid", url, startTime, endTime)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        binding.loadingView.show()
        startTime = System.currentTimeMillis()
        fragment?.mUrlSet?.add(url)
        WebRouter.reportUrlLoad("other_paid_started", url)
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        binding.loadingView.hide()
        endTime = System.currentTimeMillis()
        // The message starts with the fragment's url, not failingUrl; with no fragment, Kotlin's
        // nullable string concatenation makes it start with "null".
        val message = fragment?.url + " --errorCode = " + errorCode + " --description = " + description + " --failingUrl = " + failingUrl
        WebRouter.reportUrlLoad("other_paid_error", message, startTime, endTime)
    }

    /**
     * Returning true tells the WebView that the app handled the loss, so the system does not kill
     * the app process; every branch removes and destroys the view before returning.
     */
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        // RenderProcessGoneDetail.didCrash needs API 26, so older versions report the URL alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WebRouter.reportUrlLoad("other_paid_gone", fragment?.url + " --didCrash = " + detail?.didCrash())
            if (detail?.didCrash() == true) {
                destroyWebView(view)
                return true
            }
            destroyWebView(view)
            return true
        } else {
            WebRouter.reportUrlLoad("other_paid_gone", fragment?.url)
            destroyWebView(view)
            return true
        }
    }

    private fun destroyWebView(view: WebView?) {
        (view?.parent as? ViewGroup)?.removeView(view)
        view?.destroy()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Returning true stops the WebView from loading the URL itself; unlike the request-based
        // variant below, this path sends no report.
        if (fragment?.handleScheme(url) == true) {
            return true
        }
        return super.shouldOverrideUrlLoading(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString()
        if (fragment?.handleScheme(url) == true) {
            WebRouter.reportUrlLoad("other_paid_out", url)
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }
}
