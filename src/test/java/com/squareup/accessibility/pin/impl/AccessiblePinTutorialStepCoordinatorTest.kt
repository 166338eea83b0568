/*
 * Inflates the tutorial step layout under a Mortar scope that provides the buyer locale, attaches
 * the coordinator with a relay holding one step screen, and then moves the pager by hand. The
 * screen's two callbacks record what the coordinator reports: page numbers for cancel and a count
 * for finishing.
 */
package com.squareup.accessibility.pin.impl

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.dagger.addAsScopeService
import com.squareup.sdk.reader.api.R
import com.squareup.util.Res
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import java.lang.reflect.Proxy
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shadow.mortar.MortarScope

/** The accessible PIN tutorial's pages: the buyer cancels on the page they are on, or pages to the end. */
@RunWith(RobolectricTestRunner::class)
class AccessiblePinTutorialStepCoordinatorTest {
  private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
  /**
   * Every member not overridden below goes to a dynamic proxy whose handler answers null, so only
   * buyerRes and buyerLocale carry real values.
   */
  private val buyerLocale = object : BuyerLocaleOverride by (Proxy.newProxyInstance(
      BuyerLocaleOverride::class.java.classLoader, arrayOf(BuyerLocaleOverride::class.java)
  ) { _, _, _ -> null } as BuyerLocaleOverride) {
    override val buyerRes = Res.RealRes(activity.resources)
    override val buyerLocale: Locale = Locale.US
  }
  private val canceledOn = mutableListOf<Int>()
  private var done = 0

  @Test fun `the buyer cancels on the page they are on, and the last page ends the tutorial`() {
    // The layout is inflated below from this scope's context, so the Component registered here is
    // in that context's scope.
    val scope = MortarScope.buildRootScope().addAsScopeService(object : AccessiblePinTutorialViewPager.Component {
      override fun buyerLocaleOverride() = buyerLocale
    }).build("tutorial")
    val view = LayoutInflater.from(scope.createContext(activity)).inflate(R.layout.accessible_pin_tutorial_step_layout, null)
    activity.setContentView(view)
    val screens = BehaviorRelay.createDefault<Screen<*, *>>(
        AccessiblePinTutorialStepScreen({ done++ }, { canceledOn += it }, 0).asLegacyScreen()
    )
    AccessiblePinTutorialStepCoordinator.Factory(buyerLocale).create(screens).attach(view)
    val pager = view.findViewById<ViewPager>(R.id.view_pager)!!
    // Runs everything queued on the main looper before the pager is touched.
    shadowOf(Looper.getMainLooper()).idle()

    // Passing false jumps without smooth scrolling, so page 2 is current at once and the cancel
    // reports 2.
    pager.setCurrentItem(2, false)
    view.findViewById<View>(R.id.cancel_button)!!.performClick()
    assertEquals(listOf(2), canceledOn)
    assertEquals(0, done)

    pager.setCurrentItem(TutorialPageResources.tutorialPages.size - 1, false)
    // The finish callback is expected only after queued main-looper work runs, and then exactly
    // once.
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(1, done)
  }
}
