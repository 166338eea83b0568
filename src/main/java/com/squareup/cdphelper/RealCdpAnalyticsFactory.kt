package com.squareup.cdphelper

import android.app.Application
import android.location.Location
import com.f2prateek.rx.preferences2.Preference
import com.squareup.cdp.CdpClient
import com.squareup.cdp.CdpEnvironment
import com.squareup.http.Server
import com.squareup.settings.OnboardRedirect
import java.io.File
import java.util.Locale
import javax.inject.Provider
import shadow.timber.log.Timber

/**
 * A [CdpAnalyticsFactory] that creates one [CdpClient] per API key and keeps them in sync.
 */
class RealCdpAnalyticsFactory(
  context: Application,
  private val baseConfig: CdpClient.Config,
  private val localeProvider: Provider<Locale?>,
  @OnboardRedirect private val onboardRedirectSettings: Preference<String>,
  private val server: Server,
  private val createClient: (CdpClient.Config) -> CdpClient = CdpClient::create,
) : CdpAnalyticsFactory {

  // Used to identify logged out anonymous users to CDP.
  private val anonymousToken: String = onboardRedirectSettings.get()

  private val queueDirectory = File(context.filesDir, QUEUE_DIRECTORY_NAME).apply { mkdirs() }
  private val clientsByApiKey = mutableMapOf<String, CdpClient>()

  override var environment: CdpEnvironment = CdpEnvironment()
    set(value) {
      field = value
      // Update the environment on all currently existing clients.
      clientsByApiKey.values.forEach { it.environment = value }
    }

  override var subject: CdpSubject = CdpSubject(anonymousToken = anonymousToken)
    set(value) {
      field = value

      // Put values related to the subject that CDP doesn't have a defined way to handle in extras
      val subjectExtras = mapOf(
          "subject_user_token" to (value.userToken ?: LOGGED_OUT_TOKEN),
          "subject_merchant_token" to (value.merchantToken ?: LOGGED_OUT_TOKEN),
          "subject_registered_country_code" to value.registeredCountryCode,
          "subject_anonymous_token" to value.anonymousToken,
          "sq_app_id" to value.readerSdkAppId
      )

      // Null user and merchant tokens are sent as LOGGED_OUT_TOKEN. The extras map is replaced
      // whole, and the environment setter pushes it to every existing client.
      environment = environment.copy(subject = subjectExtras)
    }

  init {
    // Run the setter once so the initial subject's extras reach the environment.
    subject = subject
  }

  /**
   * Creates a client for [prodApiKey] on production servers, otherwise for [stagingApiKey].
   */
  override fun createClient(prodApiKey: String, stagingApiKey: String): CdpClient {
    val productionEnvironment = server.isProduction
    return createClient(if (productionEnvironment) prodApiKey else stagingApiKey)
  }

  override fun createClient(apiKey: String): CdpClient {
    // Each client's queue file is named after its API key, so a second client for the same key
    // would share that file.
    require(apiKey !in clientsByApiKey) { "Client already created for API key." }
    val queueFile = File(queueDirectory, "$apiKey.queue")
    val config = baseConfig.copy(
        logClientId = "CDP-$apiKey",
        apiKey = apiKey,
        queueFile = queueFile
    )

    val client = createClient.invoke(config)

    // Inject current environment
    client.environment = environment
    // The client gets the current environment first. Registering it lets later environment changes
    // reach it through the setter.
    clientsByApiKey[apiKey] = client
    return client
  }

  /**
   * Shuts down and unregisters all clients.
   */
  override fun shutdown() {
    clientsByApiKey.values.forEach { it.shutdown() }
    // Clearing after shutdown lets the same API keys be used again by createClient.
    clientsByApiKey.clear()
  }

  override fun onActivityStart() {
    // The locale is read again on every activity start, so a changed device locale reaches all
    // clients.
    environment = environment.copy(locale = localeProvider.get())
  }

  /**
   * Sets a new user token.
   */
  override fun setUser(
    token: String,
    merchantToken: String,
    accountCountry: String?,
  ) {
    subject = subject.copy(
        userToken = token,
        merchantToken = merchantToken,
        registeredCountryCode = accountCountry
    )
  }

  // Persists the token so it is available when this factory is created again
  override fun setAnonymizedUserToken(anonymizedUserToken: String) {
    // The token is persisted before the subject changes, so a factory built later starts with it
    // as anonymousToken.
    onboardRedirectSettings.set(anonymizedUserToken)

    subject = subject.copy(anonymousToken = anonymizedUserToken)
  }

  /**
   * Clears the current user token. Use this when you know the user has become logged out.
   */
  override fun clearUser() {
    subject = subject.clearUser()
  }

  override fun setLocation(location: Location?) {
    Timber.tag("RealCdpAnalyticsFactory").v("CDP Location set to %s", location)
    environment = environment.copy(location = location)
  }

  override fun setAdvertisingId(id: String?) {
    environment = environment.copy(advertisingId = id)
  }

  companion object {
    const val QUEUE_DIRECTORY_NAME = "cdp-queues"

    /**
     * Static logged out user token for CDP Logging.
     */
    const val LOGGED_OUT_TOKEN = "ANONYMOUS"
  }
}
