/*
 * Defines a workflow contract that takes no props and reports one of three results: success, a
 * correctable rejection carrying the server's status response, or a failure that cannot be
 * corrected. Results are Parcelable. The two object cases use @Parcelize, while the correctable
 * case writes its parcel by hand.
 */
package com.squareup.onboardingv2.common

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.PosLayering
import com.squareup.protos.onboarding.StatusResponse
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow
import kotlinx.parcelize.Parcelize

interface DataSubmissionWorkflow :
  Workflow<Unit, DataSubmissionWorkflow.Output, Map<PosLayering, Screen<*, *>>> {

  data class Output(
    val result: SubmissionResult
  )

  sealed class SubmissionResult : Parcelable {
    @Parcelize
    object Success : SubmissionResult()

    /**
     * Server rejected the data, but it can be corrected.
     */
    data class NeedsDataCorrection(val response: StatusResponse) : SubmissionResult() {

      override fun describeContents(): Int = 0

      override fun writeToParcel(out: Parcel, flags: Int) {
        // Stores the response through Java serialization, so createFromParcel must read it back
        // with readSerializable and cast it to StatusResponse for the two sides to stay in step.
        out.writeSerializable(response)
      }

      companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NeedsDataCorrection> =
          object : Parcelable.Creator<NeedsDataCorrection> {
            override fun createFromParcel(parcel: Parcel): NeedsDataCorrection {
              return NeedsDataCorrection(parcel.readSerializable() as StatusResponse)
            }

            override fun newArray(size: Int): Array<NeedsDataCorrection?> {
              return arrayOfNulls(size)
            }
          }
      }
    }

    /**
     * Server rejected the data and it cannot be corrected.
     */
    @Parcelize
    object Failed : SubmissionResult()
  }
}
