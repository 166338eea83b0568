/*
 * Shows the names of the customer's frequent items under a header, with a view-all link whose taps
 * are exposed as a stream. Res is injected in init, and setViewData uses it for the header and
 * link text. In edit mode injection is skipped, so setViewData cannot run there.
 */
package com.squareup.ui.crm.v2.profile

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.Components
import com.squareup.sdk.reader.api.R
import com.squareup.ui.crm.rows.ProfileSectionHeader
import com.squareup.util.Res
import io.reactivex.Observable
import javax.inject.Inject

/** The items the customer buys most, and "view all" when there are more. Hidden when none. */
class FrequentItemsSectionView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
  interface Component {
    fun inject(view: FrequentItemsSectionView)
  }

  data class ViewData(val itemNames: List<String>, val showViewAll: Boolean)

  @Inject lateinit var res: Res

  private val header = ProfileSectionHeader(context)
  private val rows = LinearLayout(context).apply { orientation = VERTICAL }
  private val viewAll = TextView(context)
  private val viewAllClicks = PublishRelay.create<Unit>()

  init {
    orientation = VERTICAL
    if (!isInEditMode) Components.component(context, Component::class.java).inject(this)
    addView(header)
    addView(rows)
    addView(viewAll)
    viewAll.setOnClickListener { viewAllClicks.accept(Unit) }
  }

  fun setViewData(data: ViewData) {
    // An empty list hides the whole section, header included.
    visibility = if (data.itemNames.isEmpty()) GONE else VISIBLE
    header.setTitle(res.getString(R.string.crm_frequent_items_header))
    viewAll.text = res.getString(R.string.crm_view_all)
    // Rows are rebuilt on each call, one text view per name.
    rows.removeAllViews()
    data.itemNames.forEach { name -> rows.addView(TextView(context).apply { text = name }) }
    // View all follows the data's flag, not the number of names shown.
    viewAll.visibility = if (data.showViewAll) VISIBLE else GONE
  }

  fun onViewAllClicked(): Observable<Unit> = viewAllClicks
}
