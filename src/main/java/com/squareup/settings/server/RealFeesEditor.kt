/*
 * An injectable FeesEditor whose class body adds no members.
 */
package com.squareup.settings.server

import javax.inject.Inject

class RealFeesEditor @Inject constructor() : FeesEditor
