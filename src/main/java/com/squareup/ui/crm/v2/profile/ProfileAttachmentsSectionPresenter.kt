/*
 * Feeds the attachments section from the attachment loader. setContact passes the contact's token
 * to the loader. On load, each result is flattened into one file list, cut to the first few, and
 * given to the attached view along with a flag saying whether there are more. Clicks are routed by
 * file extension.
 */
package com.squareup.ui.crm.v2.profile

import android.os.Bundle
import com.squareup.analytics.Analytics
import com.squareup.crm.RolodexAttachmentLoader
import com.squareup.protos.client.rolodex.Attachment
import com.squareup.protos.client.rolodex.Contact
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.Features
import com.squareup.text.TimeFormat
import com.squareup.ui.crm.v2.ViewCustomerCoordinator
import com.squareup.util.Device
import com.squareup.util.Res
import io.reactivex.disposables.Disposable
import java.text.DateFormat
import java.util.Locale
import javax.inject.Inject
import shadow.mortar.ViewPresenter

/**
 * Loads the profile customer's files and gives the section its first few: an image opens its
 * preview, any other file its overflow sheet.
 */
class ProfileAttachmentsSectionPresenter @Inject constructor(
  private val features: Features,
  private val attachmentLoader: RolodexAttachmentLoader,
  private val runner: ViewCustomerCoordinator.Runner,
  private val res: Res,
  private val dateFormat: DateFormat,
  @TimeFormat private val timeFormat: DateFormat,
  private val locale: Locale,
  private val device: Device,
  private val analytics: Analytics
) : ViewPresenter<ProfileAttachmentsSectionView>() {
  private var contact: Contact? = null
  private var results: Disposable? = null

  fun setContact(contact: Contact) {
    this.contact = contact
    // A contact without a token is still kept, but nothing is loaded for it.
    contact.contact_token?.let(attachmentLoader::setContactToken)
  }

  override fun onLoad(savedInstanceState: Bundle?) {
    super.onLoad(savedInstanceState)
    results?.dispose()
    results = attachmentLoader.results().subscribe { state ->
      if (hasView()) {
        val files = state.items.flatten()
        // More is flagged when files were cut or the loader has further pages. For example, 5
        // loaded files give 3 rows plus view all, and 2 loaded files with more pending give 2 rows
        // plus view all.
        view.setAttachments(files.take(MAX_FILES_SHOWN), files.size > MAX_FILES_SHOWN || state.hasMore)
      }
    }
  }

  override fun dropView(view: ProfileAttachmentsSectionView) {
    if (view == this.view) results?.dispose()
    super.dropView(view)
  }

  fun title(): String = res.getString(R.string.crm_profile_attachments_header).uppercase(locale)

  fun attachmentClicked(attachment: Attachment) {
    // Does nothing until setContact has been called.
    val contact = contact ?: return
    if (isImage(attachment)) {
      runner.showImagePreviewScreen(contact, attachment)
    } else {
      runner.showOverflowBottomSheet(contact, attachment)
    }
  }

  companion object {
    const val MAX_FILES_SHOWN = 3
    private val IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png", "gif", "webp", "heic")

    fun isImage(attachment: Attachment): Boolean =
      attachment.file_name?.substringAfterLast('.', "")?.lowercase(Locale.US) in IMAGE_EXTENSIONS
  }
}
