package com.squareup.money

import android.text.method.DigitsKeyListener

/** Makes key listeners for money fields, which take the keys of an amount and of a unit suffix. */
interface MoneyDigitsKeyListenerFactory {
  fun getDigitsKeyListener(unitSuffix: String): DigitsKeyListener
}
