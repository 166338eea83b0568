/*
 * Builds a new Squarewave library component for one reader connection and returns the library it
 * exposes. The component combines a module carrying the messenger, connection id and reader type
 * provider with the shared parent component.
 */
package com.squareup.squarewave.library

import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.cardreaders.CardreaderConnectionId
import com.squareup.dagger.Components
import com.squareup.wavpool.swipe.ReaderTypeProvider
import javax.inject.Inject

class RealSquarewaveLibraryFactory @Inject constructor(
  private val parentComponent: SquarewaveLibraryComponent.ParentComponent
) : SquarewaveLibraryFactory {

  override fun createSquarewave(
    messenger: SingleCardreaderMessenger,
    cardreaderConnectionId: CardreaderConnectionId,
    readerTypeProvider: ReaderTypeProvider
  ): SquarewaveLibrary {
    // Each call creates a separate component, so each connection gets its own graph.
    val component = Components.createComponent(
        SquarewaveLibraryComponent::class.java,
        listOf(
            SquarewaveLibraryModule(messenger, cardreaderConnectionId, readerTypeProvider),
            parentComponent
        )
    )
    return component.squarewave()
  }
}
