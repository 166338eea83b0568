/*
 * Tracks a network request as either still processing or succeeded with a typed response, and is
 * parcelable so it can be saved and restored.
 */
package com.squareup.checkoutflow.core.networkprocessing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class NetworkProcessingState<T : NetworkingSuccessfulResponse> : Parcelable {
  @Parcelize
  class Processing<T : NetworkingSuccessfulResponse> : NetworkProcessingState<T>() {
    // All instances are interchangeable; equality only depends on the class.
    override fun equals(other: Any?): Boolean = javaClass == other?.javaClass

    /**
     * A constant hash keeps hashing consistent with the class-only equals above.
     */
    override fun hashCode(): Int = 0
  }

  @Parcelize
  data class Success<T : NetworkingSuccessfulResponse>(val successfulResponse: T) : NetworkProcessingState<T>()
}
