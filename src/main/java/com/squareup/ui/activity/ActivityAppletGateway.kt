/*
 * Declares the entry points for moving the activity applet to its initial screen or to two
 * refund-related screens, plus a shared intent extra key. NoActivityAppletGateway implements the
 * interface for devices without that applet, and each of its calls throws
 * UnsupportedOperationException.
 */
package com.squareup.ui.activity

import com.squareup.ui.main.RegisterTreeKey
import javax.inject.Inject

@Suppress("ktlint:standard:property-naming")
interface ActivityAppletGateway {
    /**
     * Sets the activity applet to its initial screen.
     */
    fun activateInitialScreen()

    /**
     * Go to the disallow inventory API dialog.
     */
    fun goToDisallowInventoryApiDialog(issueRefundScope: RegisterTreeKey)

    /**
     * Go to the restock on itemized refund screen.
     */
    fun goToRestockOnItemizedRefundScreen(issueRefundScope: RegisterTreeKey)

    class NoActivityAppletGateway @Inject constructor() : ActivityAppletGateway {
        override fun activateInitialScreen() {
            noActivityAppletAccess()
        }

        override fun goToRestockOnItemizedRefundScreen(
            issueRefundScope: RegisterTreeKey
        ) {
            noActivityAppletAccess()
        }

        override fun goToDisallowInventoryApiDialog(issueRefundScope: RegisterTreeKey) {
            noActivityAppletAccess()
        }

        // Returns Nothing, so each override that ends here is typed as never returning normally,
        // and all three overrides share one error message.
        private fun noActivityAppletAccess(): Nothing {
            throw UnsupportedOperationException("Cannot launch the Activity Applet from device without an Activity Applet")
        }
    }

    companion object {
        const val INTENT_SCREEN_EXTRA = "SALES_HISTORY"
    }
}
