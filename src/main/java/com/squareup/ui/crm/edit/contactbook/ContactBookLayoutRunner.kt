/*
 * Binds a contact-book rendering to a screen with an action bar, a search box, a contact list and
 * an empty-state label. The runner looks up its views once and builds the list's recycler and
 * search plugins at construction. Each showRendering call then pushes the rendering's title,
 * query, contacts and callbacks into those views. The row click handler is stored as a tag on the
 * RecyclerView, so rows bound earlier call whichever handler the latest rendering set. Factory
 * supplies the injected dependencies, and Binding ties the runner to the contact_book layout.
 */
package com.squareup.ui.crm.edit.contactbook

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.squareup.CountryCode
import com.squareup.noho.ClearPlugin
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoEditRow
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoRow
import com.squareup.noho.SearchIconPlugin
import com.squareup.noho.UpIcon
import com.squareup.noho.dsl.StickyHeadersSpec
import com.squareup.recycler.RecyclerFactory
import com.squareup.sdk.reader.api.R
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.util.Strings
import com.squareup.util.Views
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.text.setWorkflowText
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject
import shadow.com.squareup.cycler.BinderRowSpec
import shadow.com.squareup.cycler.Recycler
import shadow.com.squareup.cycler.toDataSource

class ContactBookLayoutRunner(
  private val view: View,
  recyclerFactory: RecyclerFactory,
  merchantCountryCodeProvider: MerchantCountryCodeProvider
) : LayoutRunner<ContactBookRendering> {

  private val actionBar: NohoActionBar = NohoActionBar.findIn(view)
  private val contentView: View = view.findViewById(R.id.contacts_content)
  private val searchBox: NohoEditRow = view.findViewById(R.id.contacts_search_box)
  private val recyclerView: RecyclerView = view.findViewById(R.id.contacts_recycler_view)
  private val noContactsLabel: NohoLabel = view.findViewById(R.id.no_contacts_label)

  private val recycler: Recycler<ContactData> = run {
    // Throws IllegalArgumentException while the runner is being constructed if the inflated layout
    // gave the RecyclerView no layout manager.
    require(recyclerView.layoutManager != null) {
      "RecyclerView needs a layoutManager assigned. Assign one to the view, or pass a layoutProvider argument."
    }
    val config = Recycler.Config<ContactData>()
    config.mainDispatcher = recyclerFactory.mainDispatcher
    config.backgroundDispatcher = recyclerFactory.backgroundDispatcher

    val rowSpec = BinderRowSpec<ContactData, ContactData, NohoRow>(
      { it is ContactData },
      { creatorContext -> NohoRow(creatorContext.context) }
    )
    rowSpec.bind { _, contact: ContactData, row: NohoRow ->
      row.label = contact.name
      val emailAndPhone: List<String?> =
        listOf(contact.email, contact.phone).mapNotNull(Strings::nullIfBlank)
        row.description = emailAndPhone.joinToString(separator = "\n")
        // The handler is read through the tag when the row is clicked, not when it is bound, so a
        // row bound before a newer rendering still calls the newer callback.
        row.setOnClickListener { recyclerView.onContactSelected(contact) }
    }
    config.row(rowSpec)

    // Alphabetical sticky headers are only shown for these country codes.
    val alphabeticalScroller =
      when (merchantCountryCodeProvider.countryCode) {
        CountryCode.US, CountryCode.CA, CountryCode.AU, CountryCode.GB -> true
        else -> false
      }

    if (alphabeticalScroller) {
      val stickyHeaders = StickyHeadersSpec<ContactData, Char>()
      stickyHeaders.groupBy { contact ->
        val first = contact.name.firstOrNull()?.uppercaseChar() ?: ' '
        if (first in ALPHABET) first else ' '
      }
      stickyHeaders.create { context, letter ->
        NohoLabel(context).apply { text = letter.toString() }
      }
      config.extension(stickyHeaders)
    }

    // The Recycler returned by setUp becomes the recycler field, so every row and extension must
    // be added to config before this call.
    config.setUp(recyclerView)
  }

  init {
    val context = searchBox.context
    searchBox.addPlugin(
      SearchIconPlugin(context)
    )
    // The clear icon shows only while the box has text, and tapping it also hides the keyboard and
    // drops focus.
    searchBox.addPlugin(
      ClearPlugin(
        context,
        visibility = setOf(ClearPlugin.Visibility.WITH_TEXT)
      ) {
        Views.hideSoftKeyboard(searchBox)
        searchBox.clearFocus()
      }
    )
  }

  override fun showRendering(
    rendering: ContactBookRendering,
    viewEnvironment: ViewEnvironment
  ) {
    view.setBackHandler(rendering.onClose)

    actionBar.config =
      actionBar.config.buildUpon()
          .setUpButton(UpIcon.BACK_ARROW, rendering.onClose)
          .setTitle(rendering.title)
          .build()

    // Exactly one of the list content and the empty label is visible after these two calls, though
    // the Contacts branch below may show the label again.
    Views.setVisibleOrGone(contentView, rendering.content is ContactBookRenderingContent.Contacts)
    val noContactsVisibility = rendering.content is ContactBookRenderingContent.NoContacts
    Views.setVisibleOrGone(noContactsLabel, noContactsVisibility)

    when (val content = rendering.content) {
      is ContactBookRenderingContent.Contacts -> {
        searchBox.setWorkflowText(content.queryBar)
        recycler.setData(content.contacts.toDataSource())
        recyclerView.onContactSelected = content.onSelectContact
        // In the Contacts case the same label serves as the "no search results" message and is
        // shown only when the filtered list is empty, hiding the list in its place.
        noContactsLabel.text =
          view.resources.getString(R.string.crm_contact_book_no_search_results_message)
        val hasSearchResults = content.contacts.isNotEmpty()
        Views.setVisibleOrGone(recyclerView, hasSearchResults)
        Views.setVisibleOrGone(noContactsLabel, !hasSearchResults)
      }
      is ContactBookRenderingContent.NoContacts -> {
        // The label is already visible from the call above; this branch only swaps in the "no
        // contacts" text.
        Views.setVisible(noContactsLabel)
        noContactsLabel.text =
          view.resources.getString(R.string.crm_contact_book_no_contacts_message)
      }
    }
  }

  private var RecyclerView.onContactSelected: (ContactData) -> Unit
    get() {
      @Suppress("UNCHECKED_CAST")
      return getTag(R.id.contact_selection_handler) as? ((ContactData) -> Unit)
        ?: { }
    }
    set(value) = setTag(R.id.contact_selection_handler, value)

  class Binding(
    factory: Factory
  ) : AbstractPosViewBuilder.LayoutBinding by AbstractPosViewBuilder.bindLayout1(
    ContactBookRendering::class,
    R.layout.contact_book,
    runnerConstructor = factory::create
  )

  class Factory @Inject constructor(
    private val recyclerFactory: RecyclerFactory,
    private val merchantCountryCodeProvider: MerchantCountryCodeProvider
  ) {
    fun create(view: View) =
      ContactBookLayoutRunner(view, recyclerFactory, merchantCountryCodeProvider)
  }

  companion object {
    // Header letters; the leading space groups names that don't start with a listed letter.
    private const val ALPHABET = " ABCDEFGHIJKLMNOPQRSTUVWXYZ"
  }
}
