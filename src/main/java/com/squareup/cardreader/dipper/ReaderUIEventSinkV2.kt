/*
 * Turns card reader state updates into reader issue screens, battery HUD toasts and
 * first-connection content for smart readers. While in a Mortar scope, it subscribes to the
 * Cardreaders state stream and only handles CardreaderUpdated updates whose new state is
 * ConnectedSmart. Each reaction is driven by a whatChanged flag plus a comparison of the previous
 * and new state, so it fires on a transition rather than on every update. Tamper and secure
 * session failures become requests on readerIssueScreenRequestSink, choosing between concrete
 * warning screens and the legacy parameterized warning screen. The only state kept between updates
 * is the HUD silence flag, which callers set from outside.
 */
package com.squareup.cardreader.dipper

import com.squareup.cardreader.CardReaderHub
import com.squareup.cardreader.StandardMessageResources.MessageResources
import com.squareup.cardreader.isError
import com.squareup.cardreader.ui.api.DipperUiErrorDisplayTypeSelector
import com.squareup.cardreader.ui.api.DipperUiErrorDisplayTypeSelector.DisplayType.CONCRETE_WARNING_SCREEN
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest
import com.squareup.cardreader.ui.api.ReaderWarningParameters
import com.squareup.cardreader.ui.api.ReaderWarningType.SECURE_SESSION_FAILED
import com.squareup.cardreader.ui.api.ReaderWarningType.TAMPER_ERROR
import com.squareup.cardreaders.Cardreader
import com.squareup.cardreaders.Cardreader.Connected.ConnectedSmart
import com.squareup.cardreaders.CardreaderIdentifier
import com.squareup.cardreaders.CardreaderType
import com.squareup.cardreaders.CardreaderType.R12
import com.squareup.cardreaders.CardreaderType.R12C
import com.squareup.cardreaders.CardreaderType.R6
import com.squareup.cardreaders.Cardreaders
import com.squareup.cardreaders.Cardreaders.CardreadersState
import com.squareup.cardreaders.FirmwareUpdateReadiness
import com.squareup.cardreaders.SecureSessionReadiness.NotReady
import com.squareup.cardreaders.SecureSessionReadiness.NotReady.Failed.Denied
import com.squareup.cardreaders.SecureSessionReadiness.NotReady.Failed.FatalError
import com.squareup.cardreaders.SecureSessionReadiness.NotReady.Failed.ServerError
import com.squareup.cardreaders.TamperState.Tampered
import com.squareup.cardreaders.WhatChanged.BATTERY
import com.squareup.cardreaders.WhatChanged.CONNECTION_STATE
import com.squareup.cardreaders.WhatChanged.READER_ERROR
import com.squareup.cardreaders.WhatChanged.SECURE_SESSION
import com.squareup.cardreaders.WhatChanged.TAMPERED
import com.squareup.cardreaders.errors
import com.squareup.cardreaders.isBatteryDead
import com.squareup.cardreaders.secureSessionReadiness
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.glyph.GlyphTypeface.Glyph.CIRCLE_WARNING
import com.squareup.glyph.GlyphTypeface.Glyph.HUD_CHIP_CARD_NOT_USABLE
import com.squareup.sdk.reader.api.R
import com.squareup.ui.main.R12ForceableContentLauncher
import com.squareup.ui.main.R6ForceableContentLauncher
import com.squareup.ui.main.errors.ConcreteWarningScreens.DarkTamperErrorScreen.cancellableDarkTamperErrorScreen
import com.squareup.ui.main.errors.ConcreteWarningScreens.DarkTamperErrorScreen.noncancellableDarkTamperErrorScreen
import com.squareup.ui.main.errors.ConcreteWarningScreens.SecureSessionFlipperDenied
import com.squareup.ui.tender.TenderStarter
import com.squareup.util.Res
import dagger.Lazy
import javax.inject.Inject
import shadow.com.squareup.mortar.subscribeWith
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Listener for reader updates from [Cardreaders] that shows tamper, error and secure session
 * screens and battery HUDs.
 *
 * A tamper screen is shown when the reader reports that it's tampered, or when it reports
 * new errors.
 */
@SingleIn(ActivityScope::class)
class ReaderUIEventSinkV2 @Inject constructor(
  private val cardreaders: Cardreaders,
  private val readerIssueScreenRequestSink: ReaderIssueScreenRequestSink,
  private val displayTypeSelector: DipperUiErrorDisplayTypeSelector,
  private val legacyHub: CardReaderHub,
  private val res: Res,
  private val readerHudManager: Lazy<ReaderHudManager>,
  private val r6VideoLauncher: R6ForceableContentLauncher,
  private val r12TutorialLauncher: R12ForceableContentLauncher,
  private val tenderStarter: Lazy<TenderStarter>
) : Scoped {
  /**
   * Written only by silenceReaderHuds and read only in the connection branch, so silencing never
   * stops the dead-battery toast.
   */
  private var silenceReaderHuds = false

  override fun onEnterScope(scope: MortarScope) {
    // The subscription is bound to the scope passed in, and onExitScope does nothing, so nothing
    // else here tears it down.
    cardreaders.cardreadersState.subscribeWith(scope) { state ->
      val updateReason = state.updateReason
      // Other update reasons carry no previous state to compare against, so they are ignored.
      if (updateReason !is CardreadersState.StateUpdateReason.CardreaderUpdated) {
        return@subscribeWith
      }
      val readerState = updateReason.newState
      // Every branch below uses smart-reader fields such as tamperState, type and identifier, so
      // other reader states are skipped.
      if (readerState !is ConnectedSmart) {
        return@subscribeWith
      }

      if (updateReason.whatChanged.contains(TAMPERED)) {
        // This requires that a TAMPERED change on a ConnectedSmart reader carries a Tampered
        // state, because any other tamperState would fail the cast; passing false selects the
        // non-cancellable screen.
        showTamperErrorScreen(readerState.tamperState as Tampered, readerState, false)
      }
      // Only react to errors that were not already reported in the previous state.
      val justFailedError = readerState.errors().minus(updateReason.previousState.errors())
        .any { it.isError() }
      // With previous errors {A} and new errors {A, B}, where B isError, the difference is {B} and
      // the screen shows; if the new errors are still {A}, the difference is empty and nothing is
      // shown. Default strings are used here, and the screen is cancellable.
      if (updateReason.whatChanged.contains(READER_ERROR) && justFailedError) {
        showTamperErrorScreen(
            readerState.type.defaultTamperStringsFor(), readerState, canceled = true)
      }
      // Check if the event is about the battery going from normal to dead, and alert the user.
      if (updateReason.whatChanged.contains(BATTERY) && !updateReason.previousState.isBatteryDead()
          && readerState.isBatteryDead()
      ) {
        // Lazy.get defers creating the HUD manager until a toast is actually needed.
        readerHudManager.get()
            .toastBatteryStatus(readerState)
      }

      // Check if the event is about the connection going from disconnected to connected.
      // If HUDs are silenced, skip the battery toast but still launch the reader content.
      if (updateReason.whatChanged.contains(CONNECTION_STATE)
          && updateReason.previousState !is ConnectedSmart
      ) {
        if (!silenceReaderHuds) {
          readerHudManager.get()
              .toastBatteryStatus(readerState)
        }
        // R6 readers get the video content, R12 and R12C readers get the tutorial, and any other
        // type gets no content.
        when (readerState.type) {
          R6 -> r6VideoLauncher.attemptToShowContent(null)
          R12, R12C -> {
            // The NFC warning runs only when the tutorial launcher returns false, that is, when it
            // did not show content.
            if (!r12TutorialLauncher.attemptToShowContent(false)) {
              tenderStarter.get()
                  .warnIfNfcEnabled()
            }
          }
          else -> Unit
        }
      }

      if (updateReason.whatChanged.contains(SECURE_SESSION)) {
        // Show the error screen when entering a failed secure session state
        // from a state that wasn't already failed.
        val newSecureSessionReadiness = readerState.secureSessionReadiness()
        val prevSecureSessionReadiness = updateReason.previousState.secureSessionReadiness()
        // Going from ready to Denied shows a screen. Going from Denied to ServerError shows
        // nothing, because the previous state was already Failed.
        if (prevSecureSessionReadiness !is NotReady.Failed &&
            newSecureSessionReadiness is NotReady.Failed
        ) {
          showSecureSessionErrorScreen(readerState, newSecureSessionReadiness)
        }
      }
    }
  }

  /**
   * Takes effect on the next connection update; a toast already shown is unaffected.
   */
  fun silenceReaderHuds(silence: Boolean) {
    silenceReaderHuds = silence
  }

  /**
   * Final step of the tamper path, once the title, description and warranty URL have been
   * resolved.
   */
  private fun showTamperErrorScreen(
    tampered: Tampered.TamperedWithServerStrings,
    cardReaderIdentifier: CardreaderIdentifier,
    canceled: Boolean
  ) {
    // The concrete warning screen ignores the tamper strings; only the legacy branch uses them.
    // The canceled flag affects only this branch.
    if (displayTypeSelector.tamperErrorDisplayType === CONCRETE_WARNING_SCREEN) {
      val concreteWarningScreen = if (canceled) {
        cancellableDarkTamperErrorScreen()
      } else {
        noncancellableDarkTamperErrorScreen()
      }
      readerIssueScreenRequestSink.requestReaderIssueScreen(
          ReaderIssueScreenRequest.ShowConcreteWarningScreen(
              concreteWarningScreen
          )
      )
    } else {
      // The MessageResources fields are copied one by one into the builder below.
      val resources = MessageResources(
          HUD_CHIP_CARD_NOT_USABLE,
          tampered.messageTitle,
          tampered.messageDescription
      )
      // Legacy SDK screen takes a CardReaderId, so convert from CardreaderIdentifier
      val cardReaderId = legacyHub.findCardReader(cardReaderIdentifier)
      // The reader id comes from legacyHub, so this relies on the hub knowing this identifier.
      val parameterBuilder = ReaderWarningParameters.Builder()
          .warningType(TAMPER_ERROR)
          .messageId(resources.messageId)
          .localizedMessage(resources.localizedMessage)
          .titleId(resources.titleId)
          .localizedTitle(resources.localizedTitle)
          .glyph(resources.glyph)
          .url(tampered.warrantyUrl)
          .cardReaderId(cardReaderId)

      readerIssueScreenRequestSink.requestReaderIssueScreen(
          ReaderIssueScreenRequest.ShowErrorScreen(
              parameterBuilder.build()
          )
      )
    }
  }

  /**
   * Uses server-provided strings when the Tampered state has them, and otherwise falls back to
   * defaults chosen by reader type.
   */
  private fun showTamperErrorScreen(
    tampered: Tampered,
    connectedSmart: ConnectedSmart,
    canceled: Boolean
  ) {
    if (tampered is Tampered.TamperedWithServerStrings) {
      showTamperErrorScreen(tampered, connectedSmart.identifier, canceled)
    } else {
      showTamperErrorScreen(
          connectedSmart.type.defaultTamperStringsFor(), connectedSmart.identifier, canceled)
    }
  }

  private fun showSecureSessionErrorScreen(
    reader: Cardreader,
    failed: NotReady.Failed
  ) {
    // A Denied failure carries its own localized title, description and UX hint, so no resource
    // strings are needed.
    if (failed is Denied) {
      // Don't show the screen while the reader is blocked by a firmware update.
      val isNotReadyUpdatingBlocking = reader is ConnectedSmart &&
          reader.fwupState is FirmwareUpdateReadiness.NotReady.UpdatingBlocking
      // The caller always passes a ConnectedSmart reader, but the type check keeps this method
      // correct for any Cardreader.
      if (isNotReadyUpdatingBlocking) return

      val concreteWarningScreen = SecureSessionFlipperDenied(
          failed.localizedTitle,
          failed.localizedDescription,
          failed.uxHint
      )
      readerIssueScreenRequestSink.requestReaderIssueScreen(
          ReaderIssueScreenRequest.ShowConcreteWarningScreen(
              concreteWarningScreen
          )
      )
    } else if (failed == FatalError || failed == ServerError) {
      // The legacy warning screen identifies the reader by the hub's id, not by the
      // CardreaderIdentifier.
      val readerId = legacyHub.findCardReader(reader.identifier)
      val parameterBuilder = ReaderWarningParameters.Builder()
          .warningType(SECURE_SESSION_FAILED)
          .glyph(CIRCLE_WARNING)
          .titleId(R.string.reader_failed_to_connect)
          .cardReaderId(readerId)

      // The enclosing condition guarantees that exactly one branch matches, so messageId is always
      // set. Failed variants other than Denied, FatalError and ServerError produce no screen at
      // all.
      when {
        failed == FatalError -> {
          parameterBuilder.messageId(R.string.please_contact_support)
        }
        failed == ServerError -> {
          parameterBuilder.messageId(R.string.please_check_your_network_connection)
        }
      }

      readerIssueScreenRequestSink.requestReaderIssueScreen(
          ReaderIssueScreenRequest.ShowWarningScreen(
              parameterBuilder.build()
          )
      )
    }
  }

  /**
   * No cleanup is done here, even though a subscription was made in onEnterScope.
   */
  override fun onExitScope() {
  }

  /**
   * Both branches use the same title and message and differ only in the warranty path. R12 and
   * R12C use the contactless-chip path, and every other type, R6 included, uses the R6 path.
   */
  private fun CardreaderType.defaultTamperStringsFor(): Tampered.TamperedWithServerStrings {
    return when (this) {
      R12, R12C -> Tampered.TamperedWithServerStrings(
          res.getString(R.string.emv_reader_tampered_title),
          res.getString(R.string.emv_reader_error_msg),
          FALLBACK_WARRANTY_URL_R12
      )
      else -> Tampered.TamperedWithServerStrings(
          res.getString(R.string.emv_reader_tampered_title),
          res.getString(R.string.emv_reader_error_msg),
          FALLBACK_WARRANTY_URL_R6
      )
    }
  }

  /**
   * The fallback warranty URLs are relative paths with no host. Each one is passed unchanged to
   * the legacy screen as its url.
   */
  companion object {
    const val FALLBACK_WARRANTY_URL_R12 = "/shop/reader-contactless-chip/warranty"
    const val FALLBACK_WARRANTY_URL_R6 = "/shop/reader/warranty"
  }
}
