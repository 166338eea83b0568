package com.squareup.loggedout

/**
 * Marks the scope of the logged-out flow, while nobody is signed in. Used as the argument of
 * `SingleIn` and of Anvil's contributions.
 */
abstract class LoggedOutScope private constructor()
