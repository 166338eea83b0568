package com.squareup

/** The logged-in scope's runner, as the logged-in graph offers it: it lives as long as the session. */
interface LoggedInScopeNotifier
