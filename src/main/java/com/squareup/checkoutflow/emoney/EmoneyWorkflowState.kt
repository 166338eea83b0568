/*
 * Models the emoney workflow's two states and saves them in a Snapshot as the concrete class name.
 * Restoring loads that class and matches it to one of the singleton objects.
 */
package com.squareup.checkoutflow.emoney

import com.squareup.workflow.Snapshot
import com.squareup.workflow.readUtf8WithLength
import com.squareup.workflow.writeUtf8WithLength
import okio.Buffer
import okio.ByteString

/**
 * States for [RealEmoneyWorkflow].
 */
internal sealed class EmoneyWorkflowState {
  fun toSnapshot(): Snapshot = Snapshot.write { sink ->
    sink.writeUtf8WithLength(this::class.java.name)
  }

  object BrandSelection : EmoneyWorkflowState()

  object CheckBalance : EmoneyWorkflowState()

  companion object {

    /**
     * Restores the state of [RealEmoneyWorkflow] saved in [snapshot].
     */
    fun start(snapshot: Snapshot): EmoneyWorkflowState =
        fromByteStringSnapshot(snapshot.bytes())

    fun fromByteStringSnapshot(byteString: ByteString): EmoneyWorkflowState {
      // Read with a length prefix, to match toSnapshot; for BrandSelection the name ends in
      // EmoneyWorkflowState$BrandSelection.
      val stateClassName: String = Buffer().write(byteString).readUtf8WithLength()
      // An unknown name makes Class.forName throw ClassNotFoundException, and a class that loads
      // but is neither state reaches else.
      return when (val savedState = Class.forName(stateClassName).kotlin) {
        BrandSelection::class -> BrandSelection
        CheckBalance::class -> CheckBalance
        else -> throw IllegalStateException("Invalid EmoneyWorkflowState class: $savedState")
      }
    }
  }
}
