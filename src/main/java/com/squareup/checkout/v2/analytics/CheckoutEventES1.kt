/*
 * Models checkout analytics as a closed set of events, each fixing an EventStream name category
 * (ACTION, TAP or TIMING) and a display value for EventStreamEvent. Objects stand for events with
 * no payload, while data classes carry extra fields. Fields marked @Transient are kept out of Gson
 * output and exposed again as derived snake_case properties; @SerializedName renames camelCase
 * properties in the output.
 */
package com.squareup.checkout.v2.analytics

import com.google.gson.annotations.SerializedName
import com.squareup.eventstream.v1.EventStream.Name
import com.squareup.eventstream.v1.EventStream.Name.ACTION
import com.squareup.eventstream.v1.EventStream.Name.TAP
import com.squareup.eventstream.v1.EventStream.Name.TIMING
import com.squareup.eventstream.v1.EventStreamEvent

/**
 * Being sealed, every event type is declared here, so a `when` over CheckoutEventES1 can be
 * exhaustive.
 */
sealed class CheckoutEventES1(name: Name, value: String) : EventStreamEvent(name, value) {

    object TransactionChargeability : CheckoutEventES1(
            ACTION,
            "Transaction Chargeability: Transaction is Chargeable"
    )

    /**
     * Emits the elapsed time under the key duration_since_transaction_chargeable_in_seconds rather
     * than secondsElapsed.
     */
    data class TransactionUnchargeability(
        @SerializedName("duration_since_transaction_chargeable_in_seconds")
        val secondsElapsed: Long
    ) : CheckoutEventES1(
            TIMING,
            "Transaction Chargeability: Transaction is Not Chargeable"
    )

    object ReviewSaleButtonPressed : CheckoutEventES1(
            TIMING,
            "Transaction Chargeability: Review Sale Was Pressed"
    )

    data class ChargeButtonPressed(
        @SerializedName("duration_since_transaction_chargeable_in_seconds")
        val secondsElapsed: Long
    ) : CheckoutEventES1(
            TIMING,
            "Transaction Chargeability: Charge Button Was Pressed"
    )

    object AddItemFromConfigurationEditor :
            CheckoutEventES1(TAP, "Itemization Editor: Add")

    object EnterEditFavoritesMode : CheckoutEventES1(
            TAP,
            "Item Grid: Long tap placeholder cell to enter editing mode"
    )

    object AddItemToFavoritesGrid : CheckoutEventES1(TAP, "Item Grid: Add to Item Grid")
    object MoveItemInFavoritesGrid : CheckoutEventES1(ACTION, "Item Grid: Moved")
    object RemoveItemFromFavoritesGrid :
            CheckoutEventES1(TAP, "Item Grid: Delete Cell")

    /**
     * The token itself is transient, so only the derived contact_token below reaches the payload.
     */
    data class AddCustomerToSale(
        @Transient val contactToken: String?
    ) : CheckoutEventES1(ACTION, "Customer Management: Add Customer to Sale") {
        // A null token becomes an empty string, so contact_token is never null;
        // AddCustomerToSale(null) sends contact_token "".
        val contact_token = contactToken ?: ""
    }

    object TapSearchBar :
            CheckoutEventES1(TAP, "Items Library Search Items")

    object SearchTermChanged :
            CheckoutEventES1(TAP, "Items Library Search Items")

    data class TapItemInLibrary(
        @Transient val searchUsed: Boolean,
        @Transient val currentLibrary: LibraryListElementType,
        @Transient val elementType: LibraryListElementType
    ) : CheckoutEventES1(TAP, "Item Library: Tap Item") {
        /**
         * Turns the flag into "yes" or "no", so searchUsed = true gives search_used "yes".
         */
        val search_used = if (searchUsed) "yes" else "no"
        /**
         * Sends the name property of each LibraryListElementType instead of the objects, whose own
         * fields are transient.
         */
        val current_library = currentLibrary.name
        val item_type = elementType.name
    }

    /**
     * Page position and page count are sent as page_index and total_pages, and the element type
     * only as item_type.
     */
    data class TapItemInFavorites(
        @SerializedName("page_index") val pageIndex: Int,
        @SerializedName("total_pages") val totalPages: Int,
        @Transient val elementType: LibraryListElementType
    ) : CheckoutEventES1(ACTION, "Item Grid: Tap Item") {
        val item_type = elementType.name
    }

    /**
     * The value is built from identifier, so "X" gives "Checkout: Custom Tab (X) Tapped", and each
     * identifier yields its own event value.
     */
    data class CustomTabTapped(val identifier: String) : CheckoutEventES1(
        TAP,
        "Checkout: Custom Tab ($identifier) Tapped"
    )

    object KeypadTabTapped : CheckoutEventES1(
            TAP,
            "Checkout: Keypad Tab Tapped"
    )

    object LibraryTabTapped : CheckoutEventES1(
            TAP,
            "Checkout: Library Tab Tapped"
    )

    object FavoritesTabTapped : CheckoutEventES1(
            TAP,
            "Checkout: Favorites Tab Tapped"
    )

    object QuickAddCreateItem : CheckoutEventES1(
            TAP,
            "Checkout: Quick Add: Create Item"
    )

    object QuickAddCreateDiscount : CheckoutEventES1(
            TAP,
            "Checkout: Quick Add: Create Discount"
    )

    object QuickAddCreateService : CheckoutEventES1(
            TAP,
            "Checkout: Quick Add: Create Service"
    )

    object QuickAddEditFavorites : CheckoutEventES1(
            TAP,
            "Checkout: Quick Add: Edit Favorites"
    )
}
