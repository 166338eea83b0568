package com.squareup.ui.mosaic.core

/**
 * Identifies a value of type [T] in [Locals]. Keys compare by identity, so each key is one object.
 */
abstract class Key<T : Any>
