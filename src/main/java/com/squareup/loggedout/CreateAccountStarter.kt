/*
 * Declares a Mortar-scoped hook that starts account creation, given a cancelOnBack flag.
 */
package com.squareup.loggedout

import shadow.mortar.Scoped

interface CreateAccountStarter : Scoped {
    fun startCreateAccount(cancelOnBack: Boolean)
}
