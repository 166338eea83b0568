package shadow.com.squareup.mortar

import android.app.Application
import android.content.Context

/**
 * The application and its root context (the one that carries the app's Mortar scope), for code
 * that has no context of its own. Set once when the app starts.
 */
object AppContextWrapper {
  private var application: Application? = null
  private var appContext: Context? = null

  @JvmStatic
  fun install(application: Application, appContext: Context) {
    this.application = application
    this.appContext = appContext
  }

  @JvmStatic
  fun application(): Application = checkNotNull(application) { "AppContextWrapper is not installed" }

  @JvmStatic
  fun appContext(): Context = checkNotNull(appContext) { "AppContextWrapper is not installed" }
}
