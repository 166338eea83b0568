/*
 * Lets a type return a copy of itself carrying new ReaderToastData.
 */
package com.squareup.tenderpayment

interface HoldsReaderToastData<T> {
  fun copyWithReaderToastData(readerToastData: ReaderToastData): T
}
