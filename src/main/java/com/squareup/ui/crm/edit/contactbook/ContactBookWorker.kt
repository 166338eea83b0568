/*
 * Reads phone and email rows from the device's contacts provider and turns them into one filtered,
 * name-sorted list of contacts. The Factory calls its enforcer's confine before building each
 * worker, one per query. run emits that list once, reading on the injected dispatcher.
 * doesSameWorkAs ties a worker to its query, so a running worker is kept while the query is
 * unchanged.
 */
package com.squareup.ui.crm.edit.contactbook

import android.app.Application
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.Data
import com.squareup.thread.Main
import com.squareup.thread.Rpc
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.workflow1.Worker
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Reads the device's contacts that match [query] (in name, phone or email, ignoring case), sorted
 * by name, each with its first phone number and email address.
 */
class ContactBookWorker(
  private val application: Application,
  private val dispatcher: CoroutineDispatcher,
  private val query: String
) : Worker<List<ContactData>> {

  class Factory @Inject constructor(
    private val application: Application,
    @Rpc private val dispatcher: CoroutineDispatcher,
    @Main private val threadEnforcer: ThreadEnforcer
  ) {
    fun newWorker(query: String): ContactBookWorker {
      threadEnforcer.confine()
      return ContactBookWorker(application, dispatcher, query)
    }
  }

  /**
   * The read sits inside the flow builder, so it starts only when the flow is collected, and
   * flowOn moves it off the collector's thread onto dispatcher.
   */
  override fun run(): Flow<List<ContactData>> = flow { emit(readContacts()) }.flowOn(dispatcher)

  // A new query means a new read.
  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
    otherWorker is ContactBookWorker && otherWorker.query == query

  private fun readContacts(): List<ContactData> {
    class Entry(var name: String, var phone: String = "", var email: String = "")

    // Keyed by contact id and kept in insertion order, so each contact appears once however many
    // phone and email rows it has.
    val entries = LinkedHashMap<Long, Entry>()
    application.contentResolver.query(
        Data.CONTENT_URI,
        arrayOf(Data.CONTACT_ID, Data.DISPLAY_NAME_PRIMARY, Data.MIMETYPE, Data.DATA1),
        "${Data.MIMETYPE} IN (?, ?)",
        arrayOf(Phone.CONTENT_ITEM_TYPE, Email.CONTENT_ITEM_TYPE),
        null
    )?.use { cursor ->
      while (cursor.moveToNext()) {
        val entry = entries.getOrPut(cursor.getLong(0)) { Entry(cursor.getString(1).orEmpty()) }
        val value = cursor.getString(3).orEmpty()
        when (cursor.getString(2)) {
          // Only the first phone row and the first email row seen for a contact are kept; later
          // rows of the same kind are dropped, and a null name or value becomes an empty string.
          Phone.CONTENT_ITEM_TYPE -> if (entry.phone.isEmpty()) entry.phone = value
          Email.CONTENT_ITEM_TYPE -> if (entry.email.isEmpty()) entry.email = value
        }
      }
    }
    // A blank or all-space query keeps every contact; otherwise the term "55" keeps, for example,
    // a contact whose phone is 555-0100 even if the name and email do not match.
    val term = query.trim()
    return entries.values
        .map { ContactData(it.name, it.phone, it.email) }
        .filter { contact ->
          term.isEmpty() || listOf(contact.name, contact.phone, contact.email)
              .any { it.contains(term, ignoreCase = true) }
        }
        .sortedBy { it.name.lowercase() }
  }
}
