package com.squareup.ui.crm

import dagger.Binds
import dagger.Module
import javax.inject.Inject

/** Whether a new customer's details can be taken from the device's contact book. */
interface MaybeContactAddressBookEnabled {
  val isEnabled: Boolean

  /** The contact book is not offered. */
  class NoContactAddressBook @Inject constructor() : MaybeContactAddressBookEnabled {
    override val isEnabled: Boolean = false
  }

  @Module
  abstract class NoContactAddressBookModule {
    @Binds
    abstract fun bindNoContactAddressBook(
      noContactAddressBook: NoContactAddressBook
    ): MaybeContactAddressBookEnabled
  }
}
