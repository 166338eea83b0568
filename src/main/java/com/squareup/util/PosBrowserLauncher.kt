/*
 * Opens URLs for the activity attached through takeActivity, and launchBrowser throws when none is
 * attached. Help center article links on squareup.com first get a utm_source query parameter. When
 * X2Build.isSquareDevice() is true, the page opens in a dialog holding an embedded WebView with
 * its own navigation buttons. Otherwise an ACTION_VIEW intent goes to the default handler, or a
 * toast asks the user to visit the URL when nothing can handle it.
 */
package com.squareup.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.squareup.glyph.SquareGlyphView
import com.squareup.intents.isIntentAvailable
import com.squareup.phrase.Phrase
import com.squareup.sdk.reader.api.R
import javax.inject.Inject

/**
 * Browser launcher used on POS.
 */
class PosBrowserLauncher @Inject constructor(
  private val toastFactory: ToastFactory
) : BrowserLauncher {
  private var activity: Activity? = null

  override fun takeActivity(activity: Activity?) {
    this.activity = activity
  }

  override fun dropActivity(activity: Activity?) {
    // Only the attached activity is released, so a late drop from an old activity does not clear a
    // newer one, and passing null clears unconditionally.
    if (this.activity === activity) this.activity = null
    if (activity == null) this.activity = null
  }

  override fun launchBrowser(url: String) {
    val activity = activity ?: throw IllegalArgumentException("Not attached to an activity.")
    internalLaunchBrowser(activity, maybeAddUtmSource(url))
  }

  override fun launchBrowser(urlRes: Int) {
    val activity = activity ?: throw IllegalArgumentException("Not attached to an activity.")
    val url = activity.getString(urlRes)
    internalLaunchBrowser(activity, maybeAddUtmSource(url))
  }

  internal fun maybeAddUtmSource(url: String): Uri {
    val uri = Uri.parse(url)
    // A squareup.com URL whose path has both a help and an article segment gains
    // utm_source=register-android. A string with no host, such as a bare path, is returned
    // unchanged.
    return if (isHelpCenterArticle(uri)) {
      addUtmSourceParam(uri)
    } else {
      uri
    }
  }

  private fun isHelpCenterArticle(uri: Uri): Boolean {
    val host = uri.host ?: return false
    // contains matches any host holding this text, including subdomains, and the two segments may
    // appear anywhere and in any order in the path.
    return host.contains("squareup.com") &&
        uri.pathSegments.contains("help") &&
        uri.pathSegments.contains("article")
  }

  private fun addUtmSourceParam(uri: Uri): Uri {
    return uri.buildUpon()
        .appendQueryParameter("utm_source", "register-android")
        .build()
  }

  @Suppress("DEPRECATION")
  private fun internalLaunchBrowser(
    context: Context,
    uri: Uri
  ) {
    if (X2Build.isSquareDevice()) {
      launchEmbeddedBrowser(context, uri)
    } else {
      val intent = Intent(Intent.ACTION_VIEW, uri)
      // NEW_TASK lets the intent start from a non-activity context, and the application id extra
      // lets a browser reuse one window for links from this app.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      intent.putExtra("com.android.browser.application_id", context.packageName)

      if (context.isIntentAvailable(intent)) {
        // The non-null assertion relies on isIntentAvailable having just found a handler.
        val info = context.packageManager.resolveActivity(
            intent, PackageManager.MATCH_DEFAULT_ONLY
        )!!

        // When HTC's link dispatcher is the default handler, show a chooser instead.
        val isHtmlDispatcherPackage = "com.htc.HtcLinkifyDispatcher" == info.activityInfo.packageName
        if (isHtmlDispatcherPackage) {
          context.startActivity(
              Intent.createChooser(intent, context.getString(R.string.browser_chooser_title))
          )
        } else {
          context.startActivity(intent)
        }

        if (context is Activity) {
          // Passing 0 for both animations suppresses the activity transition when handing off to
          // the browser.
          context.overridePendingTransition(0, 0)
        }
      } else {
        val message = Phrase.from(context, R.string.please_visit_url)
            .put("url", uri.toString())
            .format()
        toastFactory.showText(message, Toast.LENGTH_SHORT)
      }
    }
  }

  private fun launchEmbeddedBrowser(
    context: Context,
    uri: Uri
  ) {
    // The dialog uses a title-less black theme, so the browser layout takes its whole window.
    val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar)
    val view = View.inflate(context, R.layout.browser, null)

    val webView = view.findById<WebView>(R.id.webview)
    val close = view.findById<SquareGlyphView>(R.id.web_close_button)
    val back = view.findById<SquareGlyphView>(R.id.web_back_button)
    val forward = view.findById<SquareGlyphView>(R.id.web_forward_button)
    val reload = view.findById<SquareGlyphView>(R.id.web_reload_button)
    val titleTextView = view.findById<TextView>(R.id.title_text_view)
    val progressBar = view.findById<ProgressBar>(R.id.web_progress_bar)

    progressBar.max = 100

    webView.webViewClient = WebViewClient()
    webView.webChromeClient = object : WebChromeClient() {
      override fun onProgressChanged(
        view: WebView,
        newProgress: Int
      ) {
        progressBar.progress = newProgress
        // The bar hides once progress reaches 100. Back and forward are refreshed on every
        // progress update because the WebView history changes as pages load.
        progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
        back.isEnabled = webView.canGoBack()
        forward.isEnabled = webView.canGoForward()
      }

      override fun onReceivedTitle(
        view: WebView,
        title: String?
      ) {
        titleTextView.text = title
      }
    }
    webView.settings.javaScriptEnabled = true
    webView.settings.domStorageEnabled = true
    webView.isVerticalScrollBarEnabled = false
    // Loading starts before the dialog is shown, and the progress and title callbacks update views
    // already in the inflated layout.
    webView.loadUrl(uri.toString())

    close.setOnClickListener { dialog.dismiss() }
    back.setOnClickListener { webView.goBack() }
    forward.setOnClickListener { webView.goForward() }
    reload.setOnClickListener { webView.reload() }

    dialog.setContentView(view)
    // Touches outside the dialog do not dismiss it, so the close button or the back key must be
    // used.
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()
  }
}
