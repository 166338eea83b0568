package com.squareup.account

/**
 * Creates a [SecretString] with the given contents.
 */
fun CharSequence.toSecretString() = SecretString(toString())
