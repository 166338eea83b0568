/*
 * Builds the view for each tutorial page when the pager asks for it, adds the view to the pager's
 * container, and removes it again when the pager releases that position.
 */
package com.squareup.accessibility.pin.impl

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.squareup.accessibility.pin.impl.TutorialPageResources.Companion.tutorialPages
import com.squareup.util.Res

/** One page per tutorial step: its title over its message, in the buyer's language ([res]). */
internal class AccessiblePinTutorialPagerAdapter(private val res: Res) : PagerAdapter() {
  override fun getCount() = tutorialPages.size

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    // The pager passes positions from 0 to getCount() - 1, so the position indexes tutorialPages
    // directly.
    val page = tutorialPages[position]
    val view = LinearLayout(container.context).apply {
      orientation = LinearLayout.VERTICAL
      addView(TextView(context).apply { text = res.getString(page.titleId) })
      addView(TextView(context).apply { text = res.getString(page.messageId) })
    }
    // The pager expects instantiateItem to add the view itself. The returned view is the key that
    // isViewFromObject later compares by identity.
    container.addView(view)
    return view
  }

  override fun destroyItem(container: ViewGroup, position: Int, item: Any) =
    container.removeView(item as View)

  override fun isViewFromObject(view: View, item: Any) = view === item
}
