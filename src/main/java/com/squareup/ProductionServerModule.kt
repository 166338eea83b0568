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
   * While the redirect setting is on, calls resolve against the API URL that the account status
   * names, when it names one; otherwise against the production URL.
   */
  @Provides @SingleIn(AppScope::class) @JvmStatic
  fun provideServer(
    accountStatusSettingsApiUrl: AccountStatusSettingsApiUrl,
    urlRedirectSetting: UrlRedirectSetting
  ): Server = object : Server(serverUrl(SERVER_URL_PROPERTY), true) {
    override fun getUrl(): String {
      if (!urlRedirectSetting.isEnabled()) return baseUrl
      return accountStatusSettingsApiUrl.getApiUrl() ?: baseUrl
    }
  }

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
