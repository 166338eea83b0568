/*
 * Lays out the attachments section and binds it to its presenter, which it takes on attach and
 * drops on detach. The presenter fills the rows through setAttachments, and the view sends file
 * clicks back to it. Upload and view-all clicks are exposed as observables for a caller.
 */
package com.squareup.ui.crm.v2.profile

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.Components
import com.squareup.protos.client.rolodex.Attachment
import com.squareup.protos.client.rolodex.Contact
import com.squareup.sdk.reader.api.R
import com.squareup.ui.crm.rows.ProfileSectionHeader
import com.squareup.ui.crm.rows.ProfileSectionHeader.ActionButtonState
import io.reactivex.Observable
import javax.inject.Inject

/** The profile's files: a header with "upload", the first few files and "view all". */
class ProfileAttachmentsSectionView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
  interface Component {
    fun inject(view: ProfileAttachmentsSectionView)
  }

  @Inject lateinit var presenter: ProfileAttachmentsSectionPresenter

  private val header = ProfileSectionHeader(context)
  private val rows = LinearLayout(context).apply { orientation = VERTICAL }
  private val viewAll = TextView(context).apply { setText(R.string.crm_view_all) }
  private val viewAllClicks = PublishRelay.create<Unit>()

  init {
    orientation = VERTICAL
    // Injection must run before the header title is set below, because the title comes from the
    // presenter.
    if (!isInEditMode) Components.component(context, Component::class.java).inject(this)
    addView(header)
    addView(rows)
    addView(viewAll)
    header.setTitle(presenter.title())
    header.setActionButton(context.getString(R.string.crm_profile_attachments_upload), ActionButtonState.ENABLED)
    viewAll.setOnClickListener { viewAllClicks.accept(Unit) }
    // View all stays hidden until a call to setAttachments reports more files.
    viewAll.visibility = GONE
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    presenter.takeView(this)
  }

  override fun onDetachedFromWindow() {
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }

  /**
   * Forwards the contact so the presenter can start loading its files.
   */
  fun setContact(contact: Contact) = presenter.setContact(contact)

  fun setAttachments(attachments: List<Attachment>, hasMore: Boolean) {
    // Rows are cleared first, so each result replaces the list rather than adding to it.
    rows.removeAllViews()
    attachments.forEach { attachment ->
      rows.addView(TextView(context).apply {
        text = attachment.file_name
        setOnClickListener { presenter.attachmentClicked(attachment) }
      })
    }
    viewAll.visibility = if (hasMore) VISIBLE else GONE
  }

  /**
   * Each read returns the header's click stream anew rather than a stored one.
   */
  val onUploadFilesClicked: Observable<Unit> get() = header.onActionClicked()

  val onViewAllClicked: Observable<Unit> get() = viewAllClicks
}
