/*
 * Drives the accessible PIN tutorial view by binding the pager, page indicator, cancel button and
 * cross-fade image stack, then keeping them in step as the user swipes. Scroll callbacks
 * cross-fade the screen images, and once the last page is reached they push true into a relay.
 * Page selection updates currentPage, which supplies the index passed to cancel. Each incoming
 * rendering is unwrapped to AccessiblePinTutorialStepScreen, which rewires cancel and calls
 * tutorialDone once the relay has fired. bindViews must run first in attach because every view
 * field is lateinit.
 */
package com.squareup.accessibility.pin.impl

import android.view.View
import android.widget.ImageView
import androidx.annotation.VisibleForTesting
import androidx.viewpager.widget.ViewPager
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.accessibility.pin.impl.TutorialPageResources.Companion.tutorialPages
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.debounce.onClickDebounced
import com.squareup.marin.widgets.MarinPageIndicator
import com.squareup.sdk.reader.api.R
import com.squareup.util.findById
import com.squareup.util.rx2.Observables
import com.squareup.util.subscribeWith
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.coordinators.Coordinator

class AccessiblePinTutorialStepCoordinator(
  private val screens: Observable<Screen<*, *>>,
  private val buyerLocaleOverride: BuyerLocaleOverride
) : Coordinator() {
  /**
   * Page content is resolved against the buyer-locale resources.
   */
  private val pagerAdapter = AccessiblePinTutorialPagerAdapter(buyerLocaleOverride.buyerRes)

  private lateinit var cancelButton: ImageView
  private lateinit var pageIndicator: MarinPageIndicator
  private lateinit var viewPager: AccessiblePinTutorialViewPager
  private lateinit var crossFadeViews: CrossFadeViews

  /**
   * Emits true when the last page is scrolled to, and is combined with the screens below.
   */
  private val tutorialDone = PublishRelay.create<Boolean>()

  /**
   * Starts on the first page, and only selectPage changes it.
   */
  private var currentPage: TutorialPageResources = tutorialPages.first()

  override fun attach(view: View) {
    super.attach(view)

    bindViews(view)

    // One image frame is built per tutorial page, in the same order, so a pager index is also a
    // frame index.
    crossFadeViews.assemble(tutorialPages.map { it.screenImageDrawableId })

    viewPager.adapter = pagerAdapter

    // Keeps every page alive so swiping never rebuilds one.
    viewPager.offscreenPageLimit = tutorialPages.size
    pageIndicator.setViewPager(viewPager)
    pageIndicator.setCurrentItem(getCurrentPageIndex())

    pageIndicator.setOnPageChangeListener(
      object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageScrolled(
          currentTab: Int,
          percentageToNextTab: Float,
          offsetPx: Int
        ) {
          // Reaching the last page finishes the tutorial instead of cross-fading.
          if (currentTab >= tutorialPages.size - 1) {
            tutorialDone.accept(true)
            return
          }
          // For example, halfway from page 0 to page 1 gives frame 0 an alpha of 0.5 and frame 1
          // an alpha of 0.5.
          crossFadeViews.fade(currentTab, percentageToNextTab)
        }

        override fun onPageSelected(position: Int) {
          selectPage(position)
        }
      }
    )

    // Rebinds cancel for each new screen, so it reports the page shown when clicked.
    screens.subscribeWith(view) { screen ->
      cancelButton.onClickDebounced {
        (screen.unwrapLayerRendering as AccessiblePinTutorialStepScreen).cancel(getCurrentPageIndex())
      }
    }

    val screens = screens.map { wrappedScreen ->
      wrappedScreen.unwrapLayerRendering as AccessiblePinTutorialStepScreen
    }
    // combineLatest waits until both sources have emitted, so this runs only after the relay first
    // fires; distinctUntilChanged drops repeated true values from later scroll callbacks.
    Observables.combineLatest(screens, tutorialDone.distinctUntilChanged()).subscribeWith(view) { (screen, done) ->
      cancelButton.onClickDebounced { screen.cancel(getCurrentPageIndex()) }
      if (done) {
        screen.tutorialDone()
      }
    }
  }

  private fun selectPage(page: Int) {
    currentPage = tutorialPages[page]

    // accessibility
    viewPager.requestFocus()
    // The spoken text is chosen by the selected page index and the buyer locale.
    viewPager.announceForAccessibility(
      TutorialPageResources.textForAccessibility(page, buyerLocaleOverride)
    )
  }

  private fun bindViews(view: View) {
    cancelButton = view.findById(R.id.cancel_button)
    pageIndicator = view.findById(R.id.page_indicator)
    viewPager = view.findById(R.id.view_pager)
    crossFadeViews = view.findById(R.id.paged_tutorial_views)
  }

  /**
   * indexOf returns -1 if currentPage is not in tutorialPages.
   */
  @VisibleForTesting
  fun getCurrentPageIndex() = tutorialPages.indexOf(currentPage)

  class Factory @Inject constructor(
    private val buyerLocaleOverride: BuyerLocaleOverride
  ) {
    fun create(
      screens: Observable<Screen<*, *>>
    ) = AccessiblePinTutorialStepCoordinator(screens, buyerLocaleOverride)
  }
}
