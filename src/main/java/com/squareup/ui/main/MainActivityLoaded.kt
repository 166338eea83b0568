package com.squareup.ui.main

import shadow.flow.History

/**
 * Every instance carries the same checker, which rejects any History.
 */
class MainActivityLoaded {
	/** Never matches a [History] until [setChecker] is given one that does. */
	val checker: (History) -> Boolean get() = current

	private var current: (History) -> Boolean = { false }

	/** [checker] tells a history showing the start-up screen the main activity was loaded for. */
	fun setChecker(checker: (History) -> Boolean) {
		current = checker
	}

	/** The activity is loading again: no history counts as loaded until the next [setChecker]. */
	fun reset() {
		current = { false }
	}
}
