package com.squareup.ui.buyer.emv.pinpad

import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.cardreader.CardInfo
import com.squareup.dagger.SingleIn
import com.squareup.ui.buyer.emv.EmvScope
import com.squareup.ui.buyer.emv.InEmvScope
import dagger.Provides

/** The PIN pad dialog for the card of [cardInfo], over the authorizing screen. */
class PinPadDialogScreen(
  emvPath: EmvScope,
  @JvmField val canSkip: Boolean,
  @JvmField val cardInfo: CardInfo?,
  @JvmField val isRetry: Boolean,
  @JvmField val isFinalRetry: Boolean
) : InEmvScope(emvPath) {
  /** The PIN pad's presenters, one each for the EMV scope: the stars and the keys that fill them. */
  @dagger.Module
  class PinScreenModule {
    @Provides @SingleIn(EmvScope::class)
    fun starGroupPresenter(): StarGroupMessagePresenter = StarGroupMessagePresenter()

    @Provides @SingleIn(EmvScope::class)
    fun pinPresenter(
      starGroupPresenter: StarGroupMessagePresenter,
      listener: PinPresenter.PinListener,
      buyerLocaleOverride: BuyerLocaleOverride
    ): PinPresenter = PinPresenter(starGroupPresenter, buyerLocaleOverride.buyerRes, listener)
  }
}
