package com.squareup.crm

import com.squareup.datafetch.AbstractLoader
import com.squareup.protos.client.rolodex.Contact
import com.squareup.util.Optional
import io.reactivex.Observable
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention.RUNTIME
import shadow.mortar.Scoped

/**
 * The most recently created contacts: those just added on this device first, then the newest
 * ones from the directory.
 */
interface RolodexRecentContactLoader : Scoped {
  fun contacts(): Observable<List<Contact>>

  /** The loader's progress while a page of contacts is loading, empty otherwise. */
  fun progress(): Observable<Optional<AbstractLoader.LoaderState.Progress<RolodexContactLoader.Input>>>

  /** Set once a contact has been added here, until cleared. */
  var firstContactJustSaved: Boolean

  /** Puts [contact], just created, at the top of [contacts]. */
  fun addContact(contact: Contact)

  fun removeContact(contactToken: String)

  @Scope
  @Retention(RUNTIME)
  annotation class SharedScope
}
