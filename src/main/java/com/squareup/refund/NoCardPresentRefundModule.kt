/*
 * Binds CardPresentRefundFactory to NoCardPresentRefundFactory, so injecting the interface yields
 * that class.
 */
package com.squareup.refund

import dagger.Binds
import dagger.Module

/** For apps without card-present refunds. */
@Module
abstract class NoCardPresentRefundModule {
  @Binds abstract fun bindCardPresentRefundFactory(factory: NoCardPresentRefundFactory): CardPresentRefundFactory
}
