/*
 * Builds the backend for an internal reader: create ignores every argument except the messenger
 * and returns an InternalBackendWorkflow bound to it.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.wavpool.swipe.ReaderTypeProvider

class InternalBackendFactory : BackendFactory {
  override fun create(
    readerMessenger: SingleCardreaderMessenger,
    cardreaderConnectionId: CardreaderConnectionId,
    cardreaderIdentifier: CardreaderIdentifier,
    readerTypeProvider: ReaderTypeProvider,
    initParameters: CardreaderInitParameters
  ): BackendWorkflow {
    return InternalBackendWorkflow(readerMessenger)
  }
}
