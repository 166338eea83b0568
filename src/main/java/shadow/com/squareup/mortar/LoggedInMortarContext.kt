/*
 * Fetches the component of reified type T that Components.component returns for this context's
 * loggedInMortarScope.
 */
package shadow.com.squareup.mortar

import com.squareup.dagger.Components

/**
 * Reification lets callers write getLoggedInComponent<Foo>() instead of passing Foo's Class.
 */
inline fun <reified T : Any> LoggedInMortarContext.getLoggedInComponent(): T =
  Components.component(loggedInMortarScope, T::class.java)
