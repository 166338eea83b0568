/*
 * Binds MoneyFormatter as the unqualified Formatter<Money>, so any plain injection of a money
 * formatter receives it.
 */
package com.squareup.money

import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import dagger.Binds
import dagger.Module

@Module
abstract class MoneyFormatterModule {
  @Binds
  abstract fun bindMoneyFormatter(moneyFormatter: MoneyFormatter): Formatter<Money>
}
