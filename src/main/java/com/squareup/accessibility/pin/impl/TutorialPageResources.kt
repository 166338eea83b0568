/*
 * Holds the title, message and screen image resource ids for each page of the pin tutorial, in
 * page order, and builds the spoken text for one page. textForAccessibility picks a page by its
 * index in tutorialPages, resolves both strings through the buyer's resource override and
 * lowercases the result in the buyer's locale.
 */
package com.squareup.accessibility.pin.impl

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.sdk.reader.api.R

/**
 * Encapsulates the IDs of resources for a page in the pin tutorial.
 */
class TutorialPageResources internal constructor(
  @StringRes val titleId: Int,
  @StringRes val messageId: Int,
  @DrawableRes val screenImageDrawableId: Int
) {
  companion object {

    /**
     * The list index is the page number given to textForAccessibility; the last entry uses the
     * same string resource for title and message and reuses screen 6's image.
     */
    val tutorialPages: List<TutorialPageResources> = listOf(
        TutorialPageResources(R.string.tutorial_p0_title, R.string.tutorial_p0_message, R.drawable.tutorial_screen_0),
        TutorialPageResources(R.string.tutorial_p1_title, R.string.tutorial_p1_message, R.drawable.tutorial_screen_1),
        TutorialPageResources(R.string.tutorial_p2_title, R.string.tutorial_p2_message, R.drawable.tutorial_screen_2),
        TutorialPageResources(R.string.tutorial_p3_title, R.string.tutorial_p3_message, R.drawable.tutorial_screen_3),
        TutorialPageResources(R.string.tutorial_p4_title, R.string.tutorial_p4_message, R.drawable.tutorial_screen_4),
        TutorialPageResources(R.string.tutorial_p5_title, R.string.tutorial_p5_message, R.drawable.tutorial_screen_5),
        TutorialPageResources(R.string.tutorial_p6_title, R.string.tutorial_p6_message, R.drawable.tutorial_screen_6),
        TutorialPageResources(R.string.empty_string, R.string.empty_string, R.drawable.tutorial_screen_6)
    )

    /**
     * page must be in 0 until tutorialPages.size, or the list lookup throws
     * IndexOutOfBoundsException.
     */
    fun textForAccessibility(
      page: Int,
      buyerLocaleOverride: BuyerLocaleOverride
    ): String = with(tutorialPages[page]) {
      val title = buyerLocaleOverride.buyerRes.getString(this.titleId)
      val message = buyerLocaleOverride.buyerRes.getString(this.messageId)

      // Title "Enter PIN" with message "Tap keys" gives "Enter PIN. Tap keys"; a blank title
      // yields only the message, with no leading separator.
      val fullText = if (title.isNotBlank()) {
        "$title. $message"
      } else {
        message
      }

      return fullText.lowercase(buyerLocaleOverride.buyerLocale)
    }
  }
}
