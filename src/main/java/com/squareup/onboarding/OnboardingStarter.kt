package com.squareup.onboarding

import android.os.Parcel
import android.os.Parcelable
import shadow.mortar.Scoped

/**
 * Starts activation onboarding.
 */
interface OnboardingStarter : Scoped {

  /**
   * Starts activation onboarding.
   */
  fun startActivation(onboardingParams: OnboardingParams)

  data class OnboardingParams(
    val activationLaunchMode: ActivationLaunchMode,
    val destinationAfterOnboarding: DestinationAfterOnboarding = DestinationAfterOnboarding.HOME
  ) : Parcelable {
    override fun describeContents() = 0

    // Enums go over the parcel by name. Renaming a constant breaks restoring parcels that hold the
    // old name, but reordering constants does not.
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(activationLaunchMode.name)
      dest.writeString(destinationAfterOnboarding.name)
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<OnboardingParams> =
        object : Parcelable.Creator<OnboardingParams> {
          override fun createFromParcel(source: Parcel): OnboardingParams {
            // valueOf throws IllegalArgumentException for a name no constant has. The two reads
            // must stay in the order they were written.
            return OnboardingParams(
                ActivationLaunchMode.valueOf(source.readString()),
                DestinationAfterOnboarding.valueOf(source.readString())
            )
          }

          override fun newArray(size: Int): Array<OnboardingParams?> {
            return arrayOfNulls(size)
          }
        }
    }
  }

  /** Which initial screen in the activation onboarding flow to launch. */
  enum class ActivationLaunchMode {
    // Launch the activation flow from the first screen.
    START,
    // Restart the activation flow from the beginning.
    RESTART,
    // Show the prompt screen for activation.
    PROMPT,
    // Show the setup guide screen.
    SETUP_GUIDE
  }

  /** Where to navigate within the app after onboarding completes. */
  enum class DestinationAfterOnboarding {
    // Return to the home screen.
    HOME,

    // Return to the currently active screen.
    CURRENT_SCREEN,

    // Return to the login page.
    LOGIN
  }
}
