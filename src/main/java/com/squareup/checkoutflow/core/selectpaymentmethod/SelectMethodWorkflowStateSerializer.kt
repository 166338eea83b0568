/*
 * Writes eight values of the inner select method state into a snapshot and reads them back in the
 * same order, so snapshotState and fromSnapshot must change together. Booleans are stored as ints
 * and the displayed amount as length-prefixed proto bytes. The nullable buyer display is stored as
 * a flag, followed by its text only when present.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodWorkflowState.SelectMethodState
import com.squareup.protos.common.Money
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.readBooleanFromInt
import com.squareup.workflow1.readByteStringWithLength
import com.squareup.workflow1.writeBooleanAsInt
import com.squareup.workflow1.writeByteStringWithLength
import okio.Buffer
import okio.ByteString.Companion.encodeUtf8

/**
 * Saves the select method screen beneath any dialog: a restored workflow comes back to that
 * screen, with its dialogs closed.
 */
internal object SelectMethodWorkflowStateSerializer {
  fun snapshotState(state: SelectMethodWorkflowState): Snapshot = Snapshot.write { sink ->
    val screen = state.selectMethodState
    sink.writeBooleanAsInt(screen.showSecondaryMethods)
    sink.writeByteStringWithLength(Money.ADAPTER.encodeByteString(screen.displayedAmount))
    sink.writeBooleanAsInt(screen.isConnectedToNetwork)
    sink.writeBooleanAsInt(screen.isInOfflineMode)
    sink.writeInt(screen.completedTendersCount)
    sink.writeBooleanAsInt(screen.buyerCheckoutEnabled)
    sink.writeBooleanAsInt(screen.preAuthTipRequired)
    // This is a presence flag. A null display writes 0 and nothing more, so the reader checks this
    // flag before reading any text.
    sink.writeBooleanAsInt(screen.cashAppBuyerDisplay != null)
    screen.cashAppBuyerDisplay?.let { sink.writeByteStringWithLength(it.encodeUtf8()) }
  }

  /** The saved state, or [initialState] when [snapshot] holds none. */
  fun fromSnapshot(
    snapshot: Snapshot,
    initialState: () -> SelectMethodState
  ): SelectMethodWorkflowState {
    val bytes = snapshot.bytes()
    // Any snapshot that snapshotState wrote holds at least the booleans and the count, so only an
    // empty one falls back to the initial state.
    if (bytes.size == 0) return initialState()
    val source = Buffer().write(bytes)
    // Kotlin evaluates these arguments top to bottom, which keeps each read aligned with the write
    // order above.
    return SelectMethodState(
      showSecondaryMethods = source.readBooleanFromInt(),
      displayedAmount = Money.ADAPTER.decode(source.readByteStringWithLength()),
      isConnectedToNetwork = source.readBooleanFromInt(),
      isInOfflineMode = source.readBooleanFromInt(),
      completedTendersCount = source.readInt(),
      buyerCheckoutEnabled = source.readBooleanFromInt(),
      preAuthTipRequired = source.readBooleanFromInt(),
      cashAppBuyerDisplay =
        if (source.readBooleanFromInt()) source.readByteStringWithLength().utf8() else null
    )
  }
}
