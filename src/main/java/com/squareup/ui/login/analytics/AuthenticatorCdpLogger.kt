/*
 * Turns authenticator analytics events into CDP track messages and sends them through the
 * qualified CdpClient. log picks the event name and attributes for each event type. track then
 * adds the feature property and attaches the anonymous entity unless a merchant entity is passed
 * in, and the finished message is logged in one call. Of the events handled here, only
 * LoginCompleted is attributed to a merchant entity rather than the anonymous one.
 */
package com.squareup.ui.login.analytics

import com.squareup.cdp.CdpClient
import com.squareup.cdp.messages.CdpEntity
import com.squareup.cdp.messages.CdpMessage
import com.squareup.cdp.messages.CdpMessage.Track
import com.squareup.dagger.SingleIn
import com.squareup.loggedout.LoggedOutScope
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Authenticated
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.LoginCompleted
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.OnViewScreen
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.OnViewScreenElement
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Tapped
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

@SingleIn(LoggedOutScope::class)
@ContributesBinding(LoggedOutScope::class)
class AuthenticatorCdpLogger @Inject constructor(
  @AuthenticatorCdpClient private val cdpClient: CdpClient
) : AuthenticatorLogger {
  /**
   * Every message except LoginCompleted uses this entity. On login completion its id is also sent
   * as the anonymousToken property.
   */
  private val anonymousEntity = CdpEntity.ofAnonymousType("anonymous")

  override fun log(event: AuthenticatorLoggableEvent) {
    val message = when (event) {
      is OnViewScreen -> track(
          eventName = event.eventName,
          attributes = mapOf(ScreenKey to event.screen.logName)
      )
      is OnViewScreenElement -> track(
          eventName = event.eventName,
          attributes = mutableMapOf(ScreenKey to event.screen.logName).apply {
            putAll(event.screenElement.loggableAttributes)
          }
      )
      is Tapped -> track(
          eventName = event.eventName,
          attributes = mapOf(
              ScreenKey to event.screen.logName,
              ButtonKey to event.button.logName
          )
      )
      // Authenticated is matched as a single value rather than by type, and it carries no
      // properties beyond the feature entry.
      Authenticated -> track(
          eventName = event.eventName
      )
      is LoginCompleted -> trackWithMerchant(
          eventName = event.eventName,
          merchantToken = event.merchantToken,
          attributes = mapOf(
              AnonymousTokenKey to anonymousEntity.id,
              MerchantTokenKey to event.merchantToken,
              UnitTokenKey to event.unitToken
          )
      )
    }
    cdpClient.log(message)
  }

  private fun trackWithMerchant(
    eventName: String,
    merchantToken: String,
    attributes: Map<String, String>
  ): CdpMessage = track(eventName, CdpEntity.ofType("merchant", merchantToken), attributes)

  private fun track(
    eventName: String,
    entity: CdpEntity = anonymousEntity,
    attributes: Map<String, String> = mapOf()
  ): CdpMessage = Track(
      entity = entity,
      eventName = eventName,
      properties = mutableMapOf(FeatureKey to FeatureName).apply {
        // Caller attributes are added after the feature entry, so an attribute keyed "feature"
        // would replace "Login".
        putAll(attributes)
      }
  )

  companion object {
    const val FeatureKey = "feature"
    const val FeatureName = "Login"
  }
}
