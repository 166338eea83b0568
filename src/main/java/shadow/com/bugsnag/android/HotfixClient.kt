package shadow.com.bugsnag.android

import android.app.Application

/**
 * Creates the app's Bugsnag [Client] from the settings in its manifest.
 */
object HotfixClient {
  @JvmStatic
  fun createBugsnagClient(application: Application): Client =
    Client(application, Configuration.load(application))
}
