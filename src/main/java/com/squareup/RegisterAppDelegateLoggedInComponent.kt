package com.squareup

/** What the app's start takes from the logged-in graph: the runner of the logged-in scope. */
interface RegisterAppDelegateLoggedInComponent {
  fun loggedInScopeRunner(): LoggedInScopeRunner
}
