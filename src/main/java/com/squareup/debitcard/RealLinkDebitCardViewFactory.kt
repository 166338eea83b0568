/*
 * Gives LinkDebitCardViewFactory its entry, result and app-update dialog bindings, passing the
 * injected runner factory into the entry binding.
 */
package com.squareup.debitcard

import javax.inject.Inject

class RealLinkDebitCardViewFactory @Inject constructor(
  linkDebitCardEntryFactory: LinkDebitCardEntryLayoutRunner.Factory
) : LinkDebitCardViewFactory(
    LinkDebitCardEntryLayoutRunner.Binding(linkDebitCardEntryFactory),
    LinkDebitCardResultLayoutRunner,
    LinkDebitCardAppUpdateDialogFactory
)
