package com.squareup.ui.main

import shadow.flow.History

/**
 * Every instance carries the same checker, which rejects any History.
 */
class MainActivityLoaded {
	/** Never matches a [History]. */
	val checker: (History) -> Boolean = { false }
}
