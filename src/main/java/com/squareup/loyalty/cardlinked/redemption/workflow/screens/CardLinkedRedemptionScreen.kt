package com.squareup.loyalty.cardlinked.redemption.workflow.screens

import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.WorkflowTreeKey
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

/**
 * A base interface for all the card-linked redemption screens.
 * Each screen must provide a CardLinkedRedemptionScreenData object.
 */
interface CardLinkedRedemptionScreen : LayerRendering {
  val screenData: CardLinkedRedemptionScreenData

  /**
   * Parcelable screen data object for each CardLinkRedemption screen.
   */
  interface CardLinkedRedemptionScreenData : Parcelable

  companion object {
    /**
     * Keys of the four card-linked redemption screens. A new screen type is recognised only after
     * its key is added here.
     */
    private val KEY_LIST = listOf<Screen.Key<*, *>>(
            CardLinkedRedemptionFailureScreen::class.asLegacyScreenKey(),
            CardLinkedRedemptionLoadingScreen::class.asLegacyScreenKey(),
            CardLinkedRedemptionSelectRewardScreen::class.asLegacyScreenKey(),
            CardLinkedRedemptionSuccessScreen::class.asLegacyScreenKey()
    )

    /**
     * Any key that is not a WorkflowTreeKey gives false, because the as? cast yields null and the
     * list never contains null.
     */
    @JvmStatic fun isCardLinkedRedemptionScreen(key: ContainerTreeKey): Boolean {
      return KEY_LIST.contains((key as? WorkflowTreeKey)?.screenKey)
    }
  }
}
