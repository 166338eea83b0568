/*
 * Defines a reader-warning screen key inside the chip payment's scope, tagged with one of four
 * kinds. When the view asks for a handler, handler() finds this screen's subcomponent through the
 * context and calls the factory method matching the kind; the four Component methods map one to
 * one onto Kind's constants. The kind is also appended to the screen name and saved in the parcel
 * as its ordinal, and CREATOR reads it back together with the EMV scope.
 */
package com.squareup.ui.buyer.emv

import android.content.Context
import android.os.Parcel
import com.squareup.cardreader.ui.api.ReaderWarningParameters
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.dagger.Components
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent
import com.squareup.ui.buyer.RequiresBuyerInteraction
import com.squareup.ui.main.errors.ReaderWarningScreen
import com.squareup.ui.main.errors.ReaderWarningView
import dagger.Subcomponent

/**
 * What the reader asks of the buyer in the middle of a chip payment ([kind]): the payment waits
 * under it, and its handler moves it on or cancels it.
 */
@RequiresBuyerInteraction
@WithComponent(ReaderInPaymentWarningScreen.Component::class)
class ReaderInPaymentWarningScreen(emvPath: EmvScope, val kind: Kind) : InEmvScope(emvPath), LayoutScreen,
    ReaderWarningScreen {
  /**
   * The constant order is persisted: doWriteToParcel writes kind.ordinal and CREATOR indexes
   * Kind.values() with it. A saved 2 therefore restores as EMV_TECHNICAL_FALLBACK, and reordering
   * or inserting a constant changes what old parcels restore to.
   */
  enum class Kind { DIP_REQUIRED, EMV_SCHEME_FALLBACK, EMV_TECHNICAL_FALLBACK, RETRYABLE_ERROR }

  /** Each handler words its own warning. */
  override val parameters: ReaderWarningParameters = ReaderWarningParameters.Builder().build()

  /**
   * The when is exhaustive over Kind, so a new constant fails to compile until it is given a
   * handler here and a method in Component.
   */
  override fun handler(context: Context): PaymentScreenHandler {
    val component = Components.component(context, Component::class.java)
    return when (kind) {
      Kind.DIP_REQUIRED -> component.dipRequiredFallback()
      Kind.EMV_SCHEME_FALLBACK -> component.emvSchemeFallback()
      Kind.EMV_TECHNICAL_FALLBACK -> component.emvTechnicalFallback()
      Kind.RETRYABLE_ERROR -> component.retryableError()
    }
  }

  override fun screenLayout() = R.layout.reader_warning_view

  /**
   * Appending the kind gives screens that share a scope but differ in kind different names.
   */
  override fun getName() = "${super.getName()}-$kind"

  /**
   * The write order must match CREATOR: the scope parcelable first, then the ordinal int.
   */
  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(emvPath, flags)
    dest.writeInt(kind.ordinal)
  }

  @Subcomponent
  interface Component : ReaderWarningView.Component {
    fun dipRequiredFallback(): PaymentScreenHandler.DipRequiredFallbackHandler

    fun emvSchemeFallback(): PaymentScreenHandler.EmvSchemeFallbackScreenHandler

    fun emvTechnicalFallback(): PaymentScreenHandler.EmvTechnicalFallbackScreenHandler

    fun retryableError(): PaymentScreenHandler.RetryableErrorScreenHandler
  }

  companion object {
    /**
     * Reads the scope, then the ordinal. The !! throws if the scope read returns null, and an
     * ordinal outside Kind.values() throws ArrayIndexOutOfBoundsException.
     */
    @JvmField val CREATOR = ContainerTreeKey.PathCreator.fromParcel { parcel ->
      ReaderInPaymentWarningScreen(parcel.readParcelable(EmvScope::class.java.classLoader)!!,
          Kind.values()[parcel.readInt()])
    }
  }
}
