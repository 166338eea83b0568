package com.squareup

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.http.Server
import com.squareup.http.UrlRedirectSetting
import com.squareup.settings.server.AccountStatusSettingsApiUrl
import dagger.Module
import dagger.Provides

/**
 * The production servers. Their URLs are settings: the system properties [SERVER_URL_PROPERTY]
 * and [CONNECT_SERVER_URL_PROPERTY], which the app sets before the graph is built.
 */
@Module
object ProductionServerModule {
  const val SERVER_URL_PROPERTY = "com.squareup.server_url"
  const val CONNECT_SERVER_URL_PROPERTY = "com.squareup.connect_server_url"

  /**
   * The production URL. UrlRedirectInterceptor sends calls to the account's API URL while the
   * redirect setting is on: reading the setting here, as Retrofit is built, would load the account
   * status, whose own Retrofit needs this server first.
   */
  @Provides @SingleIn(AppScope::class) @JvmStatic
  fun provideServer(
    @Suppress("UNUSED_PARAMETER") accountStatusSettingsApiUrl: AccountStatusSettingsApiUrl,
    @Suppress("UNUSED_PARAMETER") urlRedirectSetting: UrlRedirectSetting
  ): Server = Server(serverUrl(SERVER_URL_PROPERTY), true)

  @Provides @SingleIn(AppScope::class) @JvmStatic
  fun provideApiUrlSelector(): ApiUrlSelector = ApiUrlSelector()

  @Provides @JvmStatic
  fun provideConnectApiServer(): Server = Server(serverUrl(CONNECT_SERVER_URL_PROPERTY), true)

  private fun serverUrl(property: String): String {
    val url = checkNotNull(System.getProperty(property)) {
      "Set the system property $property to the server's URL first."
    }
    return url.trimEnd('/') + "/"
  }
}
