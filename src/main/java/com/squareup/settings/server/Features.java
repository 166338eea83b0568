/*
 * Declares a lookup contract for feature flags, which can be answered once through isEnabled, as a
 * stream through enabled, or in bulk through getIndexedFeatures, along with the Feature enum those
 * methods take as keys. Each Feature constant carries a description, a display name that is either
 * passed in or derived from the constant identifier, a DeviceType that limits it to tablets,
 * phones or both, and a list of direct prerequisites. getRecursivePrereqs turns those direct lists
 * into the full transitive set with a depth-first walk that shares one accumulating set across the
 * recursion. The enum holds only static metadata; no enabled state is stored in it.
 */
package com.squareup.settings.server;

import com.squareup.util.Strings;

import io.reactivex.Observable;

import java.util.HashSet;
import java.util.Set;

/** Tells which features are available. */
public interface Features {
    /** Whether this feature is currently enabled. */
    boolean isEnabled(Feature feature);

    /** An Observable of whether or not this feature is currently enabled. */
    Observable<Boolean> enabled(Feature feature);

    /** The feature flags indexed by this instance. */
    Set<Feature> getIndexedFeatures();

    /**
     * Keys for the Features lookups. The argument types of each constant choose its constructor: a
     * single string is the description, two strings are a custom display name and then the
     * description, a DeviceType argument narrows the device class, and any trailing Feature
     * arguments become direct prerequisites. Java rejects a simple-name reference inside constant
     * arguments to an enum constant declared later, or to the constant itself. So each
     * prerequisite must sit above the constant that lists it, which also keeps the prerequisite
     * graph free of cycles.
     */
    enum Feature {
        /**
         * Single-string form. The text is stored in description, getName derives a name from the
         * identifier, DeviceType is BOTH, and prereqs is an empty varargs array, so
         * getRecursivePrereqs returns an empty set. Many constants below follow this same pattern.
         */
        APPOINTMENTS_SUPPORT_COMMS_CONTENT_MODAL("Support showing the Comms Platform Content Modal."),
        /**
         * Like its neighbours with the same prefix, this constant lists no prerequisites, so a
         * shared name prefix creates no link that getRecursivePrereqs could follow.
         */
        APPOINTMENTS_MULTI_STAFF_APPOINTMENTS("Enables multiple Staff Members to be associated with an Appointment at a per-Service level."),
        DISMISS_TUTORIAL_BADGES("Dismiss badges for tutorials. Used by appointments."),
        DISMISS_REFERRAL_BADGE("Dismiss badge for referrals. Used by appointments."),
        ENABLE_RATE_BASED_SERVICES("Enable rate-based services (services with fractional quantities) to be created and added to a cart"),
        ENABLE_SERVICES_CATALOG_INTEGRATION("Enable services catalog integration for all verticals"),
        APPOINTMENTS_RECURRING_PERSONAL_EVENTS("Enables support for recurring Personal Events"),
        /**
         * The description is two literals joined with +, which the compiler folds into one
         * constant string. The separating space starts the second literal, so removing it would
         * merge two words in the stored text.
         */
        APPOINTMENTS_MINISITE_DEPRECATED_FORCE(
                "When enabled, existing sellers will be forced to upgrade to a Square Online" +
                        " site that replaces their current minisite."),
        APPOINTMENTS_WITH_DELETED_STAFF("Support showing appoints even for appointments where all the staff have been deleted"),

        /**
         * Blank lines between constants only group them visually. Declaration order still matters:
         * it fixes ordinal() and the order of values(), and it decides which constants later
         * entries may name as prerequisites.
         */
        ADDONS_NEW_INSTALLATION_FLOW("Allow deep-linking directly into and showing of onboarding for an addon."),

        ACCEPT_THIRD_PARTY_GIFT_CARDS("Allow specified merchants to accept gift cards that were not issued by Square."),

        ADJUST_INVENTORY_AFTER_ORDER_CANCELATION("Perform manual inventory adjustment after line items are canceled in Order Hub."),

        ALLOW_SIGN_ON_RECEIPT_FOR_CONTACTLESS("Allows contactless payments to be signed for on receipt instead of overriding to on device."),

        /**
         * The derived name follows the identifier, not the description. Underscores become spaces,
         * giving "ALLOW DRM ID COLLECTION" before Strings.forceTitleCase sets the casing.
         */
        ALLOW_DRM_ID_COLLECTION("Allows the DRM ID to be collected from the device"),

        ALWAYS_SHOW_ITEMIZED_CART("Always show the itemized cart screen during buyer checkout, regardless of the number of items in the cart."),

        SQUARE_ASSISTANT_CONVERSATIONS("Enable the Square Assistant Conversations Settings on Android."),

        ATTEMPT_DEVICE_ID_UPDATE("Should we attempt Multipass device id associations updates"),

        AUTO_CAPTURE("Automatically capture abandoned card payments."),


        /**
         * Every constant from here through the checking carousel flag uses the one-string form
         * with no prerequisites, so a shared prefix creates no dependency that getRecursivePrereqs
         * would report.
         */
        BANKING_ACCESS_SAVINGS("Enables the seller to have access to savings"),
        BIZBANK_BALANCE_APPLET("Kill switch for the Balance applet."),
        BIZBANK_BALANCE_APPLET_V2("Whether to show Balance applet v2."),
        BIZBANK_CAN_MANAGE_SQUARE_CARD("Used to disable Square card management."),
        BIZBANK_STORED_BALANCE("Merchant's balance is stored with Square."),
        BIZBANK_CARD_FREEZE_TOGGLE("Allow to freeze/unfreeze their Square Card."),
        BIZBANK_GOOGLE_PAY("Allow to add Square Card to Google Pay."),
        BIZBANK_ACTIVATION_BILLING("Display Billing Address during Activation."),
        BIZBANK_STAMPS_CUSTOMIZATION("Allow Stamps Customization."),
        BIZBANK_SQUARE_CARD_UPSELL_IN_BALANCE_APPLET("Whether we upsell Square Card on the Balance applet home page."),
        BIZBANK_SQUARE_CARD_UPSELL_IN_DEPOSITS("Allow showing upsell in deposits for Square Card."),
        /**
         * The description is split across lines only for width. The leading space in the second
         * literal is what separates the words in the stored text.
         */
        BIZBANK_SQUARE_CARD_UPSELL_IN_INSTANT_DEPOSITS("Allow showing upsell in instant deposits for Square" +
                        " Card."),
        BIZBANK_SQUARE_CARD_SHOW_RESET_PIN("Whether to show the Reset Pin menu option in dashboard."),
        BIZBANK_SHOW_NOTIFICATION_PREFERENCES("Whether to show Notification Preferences screen."),
        BIZBANK_COLLECT_MOBILE_PHONE("Flag will enable or disable collecting phone number after Square Card order flow for" +
                        " SMS notification settings."),

        BIZBANK_SHOW_UNIFIED_ACTIVITY("Whether to show the new unified activity designs in place of Square Card" +
                                              " spend and transfer report, else the old ones will be shown"),
        BIZBANK_SHOW_SQUARE_CARD_PAN("Whether we should be displaying the Show Pan option on the Manager Square Card section."),

        BIZBANK_SHOW_BILLING_ADDRESS("Flag weather we should show or hide the Billing Address in the Square" +
                                             " Card Management flow."),

        BIZBANK_SET_PIN_IN_ORDER_FLOW("Flag whether we should show Set Pin during Square Card order flow."),

        BIZBANK_CARD_CUSTOMIZTION_FONTS_EXPERIENCE("Flag that enables the use of fonts for quick signing" +
                                 " their Square Card design instead of drawing their signature."),

        BIZBANK_STORED_BALANCE_AS_DEFAULT("This feature flag controls the stored balance as default feature rollout."),

        /**
         * The two stored-balance-as-default constants are separate entries, and neither lists the
         * other as a prerequisite. getRecursivePrereqs on either returns an empty set and does not
         * relate them.
         */
        BIZBANK_STORED_BALANCE_AS_DEFAULT_MAIN_SWITCH("This feature flag enables or disables stored balance as default rollout. " +
                "Disabling this will stop any of the network requests related to the feature."),

        /**
         * Three literals build one description, and each of the first two ends with a space so the
         * sentences stay separated. The closing parenthesis on its own line is only layout.
         */
        BIZBANK_SHOW_CHECKING_REBRAND(
                "If this flag is enabled, sellers will see Square Card rebranded to Square Checking. " +
                        "Current square card sellers will see an information modal if it's their first " +
                        "time opening the balance applet since the flag was enabled."
        ),

        BIZBANK_REMOTE_CHECKING_CAROUSEL("Whether to use the remote logic coming from comms-plat or to show the local logic for" +
                        " checking carousel."),

        BANK_ACCOUNT("Allow Bank Account to be viewed"),
        /**
         * The second literal starts a new sentence, so the trailing space of the first literal
         * keeps the two sentences apart in description.
         */
        BANK_LINK_IN_APP("Enable native bank linking in onboarding flow. " +
                "When it's set to off, bank linking can only be done via web."),

        BARCODE_SCANNERS("Enable barcode scanners to be used."),

        BRAN_CART_SCROLL_LOGGING("Enables logging to event stream when customers scroll the cart on Bran," +
                                         " with direction/duration."),
        BRAN_MULTIPLE_IMAGES("Allow bran to display multiple merchant images."),
        BRAN_SCREEN_ORIENTATION_TOGGLE("Adds a toggle to flip Bran's screen orientation when undocked."),

        BUSINESS_INFORMATION_WORKFLOW("Enables the Business Information Workflow Screen to update Merchant Profile"),

        /**
         * Declared above the two constants that name it as a prerequisite: the enlarged cart text
         * flag just below and the T2 US English default much further down. The forward-reference
         * rule requires this order.
         */
        BUYER_CHECKOUT("Enable buyer checkout flow on top of CTO"),
        /**
         * The single string wraps onto the next line, but this is still the one-string
         * constructor, so the text becomes description and getName is derived from the identifier.
         */
        BUYER_CHECKOUT_DISPLAY_TRANSACTION_TYPE(
                "Enable displaying the transaction type in the buyer checkout payment prompt screen."),
        /**
         * A string followed by a Feature resolves to the description-plus-prerequisites
         * constructor. getRecursivePrereqs here returns exactly {BUYER_CHECKOUT}, because that
         * constant lists no prerequisites of its own and the walk stops there.
         */
        BUYER_CHECKOUT_ENLARGED_CART_TEXT(
                "Enable enlarged text (font size) in the buyer cart"
                        + " during buyer checkout. Used to rollout to countries that require larger text here"
                        + " for certification purposes.",
                BUYER_CHECKOUT),

        BUYER_SUBSCRIPTIONS("Enable Buyer Subscriptions Plans for Sellers"),

        CAN_ALLOW_SWIPE_FOR_CHIP_CARDS(
                "Allow chip cards to be swiped",
                "Allow chip cards to be swiped\u2014even if your R12 is connected"),

        CAN_ALWAYS_SKIP_SIGNATURE("Enable device setting to always skipping signatures"),

        CAN_CHANGE_EMPLOYEE_DEFAULTS_RST("Whether we can change the default employee lock permissions" +
                                                 " for Restaurant subscribers"),
        CAN_CHANGE_OT_DEFAULTS_RST("Whether we can change the default open ticket settings for" +
                                           " Restaurant subscribers"),
        CAN_CREATE_ORDERS("Indicates whether or not the user can present the create order flow"),
        /**
         * No prerequisite links this variant to the plain create-orders flag above or to
         * USE_APP_REFRESH, so its recursive set is empty.
         */
        CAN_CREATE_ORDERS_IN_REFRESH("Indicates whether the user can present the create order flow in" +
                                             " checkout v2"),
        CAN_CREATE_SHIPPING_ORDERS("Indicates whether or not the user can present the shipping" +
                                           " fulfillment option in the create order flow"),
        CAN_USE_INCLUDE_ITEMIZATION_ON_AUTH_SLIP_SETTING("Whether we can use the setting of 'include itemization" +
                                                                 " on auth slip'"),
        CAN_ENABLE_TIPPING("Enable buyer to tip"),

        CAN_USE_BULK_TIPPING("Enables the bulk tip settlement screen"),

        CAN_PAUSE_NIGHTLY_DEPOSIT("Allow sellers to pause nightly settlement."),

        CAN_PLAY_MASTERCARD_EMV_TONES("Allows EMV audio tones to be played during payments for" +
                                              " Mastercard"),
        /**
         * Root of a small prerequisite tree. The R12 and R4 ordering flags list it directly, and
         * the reorder email flag lists it both directly and through the R4 flag. It has no
         * prerequisites itself, so its own recursive set is empty.
         */
        CAN_SHOW_ORDER_READER_MENU(
                "Show Order Reader menu in app"),
        CAN_SHOW_SIGNATURE_SETTINGS("Display merchant editable signature settings."),

        CAN_SHOW_SQUID_BLUETOOTH_SETTINGS("Shows bluetooth settings section on SQUID devices"),

        CAN_USE_OPEN_TICKETS_AS_HOME_SCREEN(
                "Enable use of Open Tickets as Home Screen and Predefined" +
                        " Tickets."),

        /**
         * The one-string constructor with a trailing Feature stores the text as description and
         * derives the name from the identifier. getRecursivePrereqs returns
         * {CAN_SHOW_ORDER_READER_MENU}.
         */
        CAN_ORDER_R12("Shows R12 reader in Order Reader menu in app", CAN_SHOW_ORDER_READER_MENU),
        /**
         * Same shape as the R12 entry. The reorder email flag also names this constant as a
         * prerequisite, so that flag must be declared after it.
         */
        CAN_ORDER_R4("Shows R4 reader in Order Reader menu in app", CAN_SHOW_ORDER_READER_MENU),

        /**
         * Custom name plus description: getName returns the first string as written, not a name
         * built from the identifier.
         */
        CAN_PRINT_COMPACT_TICKETS(
                "Allows printing compact kitchen tickets",
                "Enables a printer station setting for trimming vertical space on printed kitchen tickets to save paper as well as make stickers smaller."),

        /**
         * One-string form with the closing parenthesis on the next line. It has no prerequisites
         * and device type BOTH.
         */
        CAN_PRINT_SINGLE_TICKET_PER_ITEM(
                "When enabled for a printer station, order tickets will print a separate ticket for each item."
        ),

        /**
         * The quoted example inside the description is plain text; nothing in the enum parses it.
         */
        CAN_PRINT_TICKET_INDEX("Print index of individually printed tickets (e.g. '1 of 5')"),

        CAN_SPLIT_EMONEY("Enable emoney payments for split transactions."),

        CAN_SHOW_COMMS_PLATFORM_MODAL(
                "Whether to show content for the Comms Platform Content Modal or not" +
                        " across verticals."
        ),

        CAN_SHOW_ORDERS_IN_NAV_BAR("Whether the client should show orders in the nav bar if seller" +
                                           " uses orders"),
        CAN_USE_BUYER_LANGUAGE_SELECTION("Allow the buyer to specify the language for the buyer" +
                                                 " facing screens"),
        /**
         * The derived name comes only from the identifier. Replacing underscores gives "CAN USE
         * CANCELBILLCHECKOUTATTEMPT", so the long unbroken segment stays one word whatever casing
         * Strings.forceTitleCase applies.
         */
        CAN_USE_CANCELBILLCHECKOUTATTEMPT("Enables the use of CancelBillCheckoutAttempt"),
        CAN_USE_CASH_MANAGEMENT("Whether we can show cash management features or not."),

        CAN_USE_CASH_QR_CODES("Allow for payments via a cash app QR code."),

        CAN_USE_EMONEY_WITH_POS_API("Enable emoney payments for POS API requests"),

        CAN_USE_ONBOARDING_ADDRESS_AUTOCOMPLETE("Enable address autocomplete feature for onboarding."),

        /**
         * Two strings: the short label becomes getName and the longer text becomes description.
         * The paper-receipt and tipping variants just below use the same shape, and none of them
         * lists another as a prerequisite.
         */
        CAN_USE_ORDERS_CHECKOUT_FOR_DIGITAL_RECEIPT("Allows digital receipt options in orders",
                "Allows orders checkout with receipt screen for digital-only receipt options"),

        CAN_USE_ORDERS_CHECKOUT_FOR_PAPER_RECEIPT("Allow paper receipt in Orders",
                "Allows orders checkout with paper receipt enabled."),

        CAN_USE_ORDERS_CHECKOUT_FOR_POST_AUTH_TIPPING(
                "Allow post-auth tipping in Orders",
                "Allows orders checkout with post-auth tipping enabled."),

        CAN_USE_ORDERS_CHECKOUT_FOR_PRE_AUTH_TIPPING(
                "Allow pre-auth tipping in Orders",
                "Allows orders checkout with pre-auth tipping enabled."),

        CAN_USE_ORDERS_CHECKOUT_FOR_SWIPE_EXCLUDING_GIFT_CARDS_FROM_ORDER_ENTRY(
                "Whether we can use orders checkout for swipe payments. Excludes gift cards"),

        CAN_USE_ORDERS_CHECKOUT_SIGNATURE("Allows the POS to process checkout's via Orders " +
                                                  "(if the checkout is eligible for Orders routing) with signature."),

        /**
         * Two strings, the second built from three literals. Some lines put the + at the end and
         * some at the start, but the compiler folds both into one constant description.
         */
        CAN_USE_TENDER_IN_EDIT_REFACTOR("Use TenderInEdit refactor.",
                "Used to determine if the Android POS client can use refactored TenderInEdit code within the payment" +
                        " flow.  Created due to the sensitive nature of making large changes to how"
                        + " the payment flow works."),

        CAN_USE_SCALES("Allows scales to be discovered."),
        CAN_USE_BLE_SCALES("Allows scales to be discovered over BLE. Only works if CAN_USE_SCALES is enabled."),

        CAN_SEE_COVER_COUNTS("Whether merchants can see cover counts in sales reports."),
        CAN_SEE_LIVE_SALES("Whether a merchant can see Live Sales on RST POS."),
        CAN_SEE_SEATING("Whether merchants can see seating information that has synced " +
                                "from RST POS"),

        /**
         * Two strings, with the closing parenthesis on its own line: getName is the first string
         * and description the second.
         */
        CAN_SEE_PAYROLL_UPSELL("Can see Payroll Upsell screen",
                "Allow displaying the screen inside Employee Management settings."
        ),

        CAN_SHOW_MARKETING("Whether marketing is enabled for this client/country."),

        /**
         * The text is long, but it is still the one-string form. getName is therefore derived from
         * the identifier, and the leading X2 segment stays part of that name.
         */
        X2_ALLOW_SMS_MARKETING_OPT_IN(
                "Gates whether SMS Marketing Opt in screen can appear after the receipts " +
                       "for non-loyalty merchants in order to gather phone numbers for TMM. " +
                       "Temporary feature flag to handle rollout for the X2 variation."),

        CAPITAL_CAN_MANAGE_FLEX_OFFER("Can manage Capital flex offer in Deposits Applet"),

        CAPITAL_CAN_MANAGE_FLEX_PLAN("Can manage Capital flex plan in Deposits Applet"),

        /**
         * Two short strings on one line: the first is the custom name and the second the
         * description.
         */
        CARD_NOT_PRESENT_SIGN(
                "Card not present sign", "Collect signature for card not present transactions."),

        /**
         * The three dip flags that start here are independent constants. None lists another, so
         * getRecursivePrereqs returns an empty set for each.
         */
        CARD_ON_FILE_DIP_CRM(
                "Can dip card for Card On File CRM flow",
                "Allow dipping a card to add it as a Card On File through the customer management flow"),

        CARD_ON_FILE_DIP_CRM_X2(
                "Can dip card for X2 Card On File CRM flow",
                "Allow dipping a card to add it as a Card On File via the X2 customer management flow"),

        CARD_ON_FILE_DIP_POST_PAYMENT(
                "Can dip card for post-payment Card On File flow",
                "Allow dipping a card to add it as a Card On File after the payment flow"),

        CARD_ON_FILE_SIGN(
                "Card on file sign", "Collect signature for card on file transactions."),

        CARD_PRESENT_REFUND_WORKFLOW("Card Present Refund Workflow",
                "Use the workflow-based card-present refund flow."),

        CHECK_EVENTSTREAM_QUEUE_INTEGRITY("Check Eventstream Queue Integrity",
                "Analyze ES queue for corruption before and after each add."),

        /**
         * The description joins three literals; any space between sentences has to be written
         * inside a literal because + adds none.
         */
        CHECKOUT_CART_TO_ORDER_CONVERSION(
                "Use the Square Sync Cart to Order converter to create a checkout link for a cart " +
                        "within the checkout flow. If false, the fallback will be on normal pay/item" +
                        " links which support a single item or a single amount."),

        /**
         * Two strings, with the description built from two literals. The one-hour threshold
         * appears only in this text; the enum exposes no field holding it.
         */
        CLOCK_SKEW_LOCKOUT("Clock Skew Lockout",
                "Prevent the merchant from using POS if their device time differs from server time" +
                        " by more than an hour."),

        COLLECT_CNP_POSTAL_CODE("Collect postal code in CNP flow"),

        COLLECT_COF_POSTAL_CODE("Collect postal code in COF flow"),

        /**
         * Two strings whose description contains escaped double quotes. The preferred and required
         * flags are separate constants with no prerequisite link between them, so
         * getRecursivePrereqs relates neither to the other.
         */
        COLLECT_TIP_BEFORE_AUTH_PREFERRED("Pre-auth tipping preferred",
                "Collect tip before auth where it doesn't change client flows. "
                        + "Only applies if \"pre-auth required\" is false."),
        COLLECT_TIP_BEFORE_AUTH_REQUIRED("Pre-auth tipping required",
                "Always collect tip amount before auth."),

        X2_RESPECT_PREAUTH_TIP("Allow x2 to respect preauth tip settings",
                "Respect the preauth tip preferred/required flags."),

        /**
         * The constructor call is split across lines but is still the one-string form, so the name
         * is derived from the identifier.
         */
        COMPONENT_INVENTORY_R1_CONVERSIONS_SELL_BY(
                "Ability to sell by multiple measurement units from a single shared stock unit"),
        COMPONENT_INVENTORY_R1_POS_SYNC(
                "Ability to sync down composition/components as well as un-stockable" +
                        " variations on POS"),

        COMPONENT_INVENTORY_R1_READ_ONLY("Ability to show the read only mode on Retail's items applet." +
                                                 " Mainly for Eng use."),

        CONDITIONAL_TAXES("Conditionally apply taxes to items based on dynamic item attributes."),

        /**
         * Two strings, with the description joined from two literals. This flag and the one below
         * it are independent entries, and nothing in the enum stops both from being enabled at
         * once.
         */
        COUNTRY_PREFERS_CONTACTLESS_CARDS("Country prefers contactless cards", "Prefer contactless payments + cards"
                + " in R12 first run tour."),
        COUNTRY_PREFERS_NO_CONTACTLESS_CARDS("Country prefers no contactless cards",
                "Prefer no contactless cards. Skip contactless payments in R12 first run tour."),
        /**
         * Two strings: the first is the custom name and the rest, joined from two literals, is
         * description.
         */
        COUNTRY_PREFERS_EMV("Country prefers EMV", "Tweaks the UI in markets with high EMV penetration by replacing magstripe" +
                " images and customizing R4 prompts."),
        COUPONS_ALLOW_VANITY_CODES("Allow vanity coupon codes",
                "This flag allows discount code api users to provide their own code when creating a discount code. When redeeming discounts via code, allow unbounded alphanumeric input rather than 6 digits."),
        CPM_STATUS_BAR("Use CPM Status Bar for connected hardware status"),

        /**
         * Two strings: getName is the short sentence and description is the longer explanation.
         */
        CRASH_IN_BILL_TASK_IF_CART_CALCULATION_MISMATCH("Crash in BillTask if cart calculation mismatch",
                "If this flag is enabled, crash in BillTask#sanityCheck if the cart itemization amounts don't match the cart total"),

        CRM_ALLOWS_COUPONS_IN_DIRECT_MESSAGE("CRM Allows Coupons in Direct Message",
                "Enables merchants to attach coupons to a direct message"),

        CRM_BUYER_EMAIL_COLLECTION("Collect buyer emails in the checkout flow."),

        CRM_CAN_ADD_CUSTOMER_BY_REFERENCE_ID("Allow adding customer to sale by scanning a barcode"),

        /**
         * Two strings, so the short label becomes getName while the identifier-derived name is not
         * used.
         */
        CRM_CAN_COLLECT_CUSTOM_CONTACT_INFO_AFTER_SALE("Customer Sign-up",
                "Can collect customer information as part of the checkout flow after the sale"),

        CRM_DISABLE_BUYER_PROFILE("Causes buyer profiles to appear blank"),

        /**
         * The V1 and V2 permission flags are unrelated entries; neither is a prerequisite of the
         * other.
         */
        CRM_GRANULAR_PERMISSIONS_V1("Use V1 Granular Directory Permissions"),

        CRM_GRANULAR_PERMISSIONS_V2("Use V2 Granular Directory Permissions"),

        /**
         * Each filter flag in this block passes two strings, so the first string is the display
         * name returned by getName.
         */
        CRM_LOCATION_FILTER("CRM Location Filter", "Enables the Visited Location filter."),

        CRM_MANUAL_GROUP_FILTER("CRM Manual Group Filter", "Enables the Manual Group filter."),

        /**
         * A single string that reads like a title still goes to description through the one-string
         * constructor; getName comes from the identifier.
         */
        CRM_MERGE_CONTACTS("CRM Merge Contacts"),

        CRM_NOTES("CRM Notes"),

        CRM_RETRIEVE_GROUPS_ON_CUSTOMER_SEARCH_IN_CHECKOUT("Controls whether the groups are retrieved for" +
                                                                       " customer contacts returned by customer search in the Checkout" +
                                                                       " Applet V2"),

        CRM_VISIT_FREQUENCY_FILTER("CRM Visit Frequency Filter", "Enables the Visit Frequency filter."),

        CRM_X2_SYNCHRONOUS_MONITOR_CALLS("Customers related Seller and Buyer Monitor pairs call each other synchronously"),

        CUSTOMER_INVOICE_LINKING("Show customer specific invoice information"),

        /**
         * The deposit flags from here on are independent one-string constants, and
         * getRecursivePrereqs returns an empty set for each.
         */
        DEPOSIT_SETTINGS("Enable viewing Settings applet > Deposits."),
        DEPOSITS_ALLOW_ADD_MONEY("Allow to add money from Deposits applet."),
        DEPOSITS_ALLOW_CHECK_DEPOSIT("Show combined add money flow (debit card + check deposit) in balance" +
                                             " applet."),
        DEPOSITS_REPORT("Allow Deposits Report to be viewed"),
        DEPOSITS_REPORT_DETAIL("Allow Deposits Report Detail to be viewed"),
        DEPOSITS_REPORT_CARD_PAYMENTS("Allow Card Payments in Deposits Report Detail to be viewed"),

        DEVICE_SETTINGS("Use Device Settings when logged in with device code"),

        DO_NOT_USE_TASK_QUEUE_FOR_PAYMENTS("Do not use the task queue for payments"),

        DIAGNOSTIC_DATA_REPORTER_2_FINGER_BUG_REPORTS("Use Diagnostic Data Reporter for 2 finger bug" +
                                                              " reports."),

        /**
         * The explicit variant below is a separate constant and does not list this one as a
         * prerequisite, so each reports an empty recursive set.
         */
        DINING_OPTIONS("Allow Dining Options to be set and viewed"),
        EXPLICIT_DINING_OPTIONS("Allow Dining Options to be set and viewed" +
                                        " with printer stations feature flag"),

        DISABLE_ITEM_EDITING("Disable item editing in legacy Register clients"),

        DISABLE_MAGSTRIPE_PROCESSING("Disable processing magsstripe payments for SPOC compliance"),

        DISALLOW_ITEMSFE_INVENTORY_API("Disallow the use of itemsfe inventory API"),

        DISCOUNT_APPLY_MULTIPLE_COUPONS("Allow stacking coupons of the same discount."),

        DISPLAY_LEARN_MORE_R4("Enables R4 row in Learn More section of Card Readers Settings"),

        DISPUTES("Merchant can see disputes in Reports applet"),

        DUPLICATE_SKU_ON_ITEMS_APPLET(
                "Show all the matching variations when sellers scan a duplicate SKU on all items screen"),

        EDIT_CHECKOUT_TITLE(
                "The flag controls whether users can see the input to edit checkout title in Online Checkout" +
                        " General Settings."),

        /**
         * Two strings: a custom display name and a description. The third-party entry below uses
         * the same shape.
         */
        ELIGIBLE_FOR_SQUARE_CARD_PROCESSING("Square Processing", "Eligible to process swipes and CNP transactions."),
        ELIGIBLE_FOR_THIRD_PARTY_CARD_PROCESSING("Third Party Card", "Eligible to record third party card transactions."),

        ENABLE_EPSON_PRINTERS("Enable epson usb/wifi printers."),

        ENABLE_EPSON_IMPACT_PRINTER_LARGE_TEXT("Epson impact printers will print larger text on tickets"),

        ENABLE_FELICA_CERTIFICATION_ENVIRONMENT(
                "Enable felica cert environment by attaching a custom header to felica proxy network calls"),

        ENABLE_ONLINE_CHECKOUT_SETTINGS_DONATIONS(
                "This feature enables sellers to create, view and edit donation links" +
                        " from Online Checkout settings."),
        ENABLE_ONLINE_CHECKOUT_SETTINGS_ITEM_LINKS(
                "Enable ability to view, create and edit item links from SOC Home."),
        ENABLE_PAY_LINKS_ON_CHECKOUT("Used to enable Online Checkout for pay links."),

        /**
         * Declared above the online-orders station flag, which names it as its only prerequisite.
         */
        ENABLE_NEW_PRINTER_STATIONS_UI("Enables new Printer Stations UI"),

        /**
         * One string plus a Feature uses the description-plus-prerequisites constructor, so
         * getRecursivePrereqs returns {ENABLE_NEW_PRINTER_STATIONS_UI}.
         */
        ENABLED_ONLINE_ORDERS_IN_NEW_STATION_UI("Allows the Seller to see an Online Order option in the printer station UI",
                ENABLE_NEW_PRINTER_STATIONS_UI),

        MANAGE_DTC_SETTINGS("Gates the Shipping & taxes screen within the Online Checkout settings in SPOS"),

        SHOW_DTC_SETTINGS_SALES_TAX("Gate the SOC Home Shipping and Taxes screen sales tax toggle."),

        ENABLE_PUSH_ACKNOWLEDGEMENTS("Enables push notification acknowledgements in the client. Used to track" +
                                             " successful sends on the service and received acknowledgements to allow initial" +
                                             " metrics gathering around push reliability."),

        /**
         * Two strings; the two literals of the description are joined with a leading space in the
         * second.
         */
        ENABLE_TAX_BASIS("Enable Tax Basis",
                "Enables a toggle button in Discounts that allows a merchant to apply a discount before or after tax has been" +
                        " applied."
        ),

        /**
         * Two strings, with the closing parenthesis on its own line; getName returns the short
         * label.
         */
        EVENTSTREAM_USE_WORKMANAGER(
                "Eventstream Use WorkManager",
                "Use WorkManager for scheduling and running background jobs for Eventstream logs."
        ),

        ENABLE_PAY_WITH_SQUARE_CASH("Enable pay with square cash",
                "Enables the option for adding Square Cash as a tender type. "),

        /**
         * The flags in this tender block each pass two strings and list no prerequisites. Enabling
         * the split-payment or tipping variants therefore implies nothing about the base tender
         * flag through this enum.
         */
        PAY_WITH_CASH_APP_AUTO_ADVANCE_BUYER_AUTH("Enable auto advance to buyer flow with pwc",
                "Enables the POS to auto advance to buyer flow once the seller taps Charge."),

        PAY_WITH_CASH_APP_ENABLE_SPLIT_PAYMENTS("Enable Pay with Cash App split payments",
                "Enables Pay With Cash App tender to be supported in the split tender list"),

        PAY_WITH_CASH_APP_PREAUTH_TIPPING("Preauth tip for pay with cash app",
                "Enables buyers to enter preauth tip for cash app payments."),

        PAY_WITH_CASH_APP_X2_BRAN_SHOW_BUYER_INCENTIVE(
                "Show buyer incentive text on Bran",
                "Toggles the visibility of buyer incentive copy used on the PayWithCashApp Bran screens."),

        ENABLE_TAX_ENGINE("Enable the Tax Engine",
                "Enables the Tax Engine to automatically apply taxes based on Tax Rules."),

        ENABLE_INVOICING_SERVICE_CHARGE_CART(
                "Enable invoices for a cart with a service charge",
                "Enables a cart with a service charge to use Invoices as a checkout method."),

        ENHANCED_TRANSACTION_SEARCH("Enable enhanced transaction search for Merchant."),

        /**
         * Two strings: the lowercase-style label is kept exactly as getName and is not run through
         * the title-case helper.
         */
        EMAIL_SUPPORT_LEDGER("Email support ledger", "Enable emailing support ledger"),

        EMONEY("Enable E-Money for Merchant."),

        /**
         * The speed-test flag and its device-specific variant below are separate one-string
         * constants with no prerequisite link.
         */
        EMONEY_SPEED_TEST("Enable E-Money Speed Test For Merchant."),
        EMONEY_SPEED_TEST_SQUID("Enable E-Money Speed Test For Merchant on Squid Devices."),
        /**
         * Declared above the two constants that list it as a prerequisite: the paper-signature
         * employee filtering flag and the passcode-to-cancel flag.
         */
        EMPLOYEE_MANAGEMENT("Allow employees to access Register with a passcode and for actions to be attributed" +
                                    " to employees."),
        /**
         * Two strings: a custom name and a description.
         */
        ENABLE_CUSTOMER_BASED_DISCOUNTS("Enables customer based discounts",
                "Enables the Pricing Engine to automatically apply customer based discounts."),
        ENABLE_SERVICE_CHARGES("Enable Service Charges",
                "Enables the option to add service charges to the cart during checkout."),

        /**
         * The quantity and variable variants are independent of the base service-charge flag
         * above; neither lists it as a prerequisite.
         */
        ENABLE_SERVICE_CHARGES_QUANTITY("Enable Service Charges Quantity",
                "Enables multiple quantities of service charges added to the cart during checkout."),

        ENABLE_SERVICE_CHARGES_VARIABLE("Enable Variable Service Charges",
                "Enables the variable" +
                        "service charge feature where after adding a service charge to the cart, " +
                        "the monetary" +
                        "amount or the percentage is entered via keypad and assigned to that service charge."),

        ENFORCE_LOCATION_FIX("Won't let you use Register until we have a location fix"),

        EPSON_DEBUGGING("Enable verbose debugging and bugsnag thread dumps for epson printers"),

        ESTIMATE_DEFAULTS_MOBILE("Enables Estimate defaults"),

        FAST_CHECKOUT("Allow merchants to skip receipt screen for fast checkout."),

        FEATURE_TOUR_X2("Tutorial to demonstrate new features on X2"),

        /**
         * Root for the two fee-transparency sub-flags that follow; it has no prerequisites itself.
         */
        FEE_TRANSPARENCY("Show fee information overall feature"),
        /**
         * One string plus a Feature, so getRecursivePrereqs returns {FEE_TRANSPARENCY}.
         */
        FEE_TRANSPARENCY_CNP(
                "Show fee information on CNP screen", FEE_TRANSPARENCY),
        /**
         * Same shape as the CNP entry. The two sub-flags each depend on the root but not on each
         * other.
         */
        FEE_TRANSPARENCY_TUTORIAL(
                "Show fee information in tutorial", FEE_TRANSPARENCY),

        FIRMWARE_UPDATE_JAIL_T2(
                "Hold T2 in the Jail screen until it is known a firmware update is not needed or a firmware update is completed."),

        FIRST_PARTY_TERMINAL_API("Support SPOS integration with Terminal API."),

        FIRST_PAYMENT_TUTORIAL_V2("Replaces first card payment tutorial with one implemented upon"
                + "the v2 tutorial framework."),

        FORCE_ALWAYS_SKIP_SIGNATURES("This means we will never ask for a signature in Checkout, regardless of what" +
                                             " a card indicates they prefer."),

        FORCE_MONITOR_TRANSITIONS("Determines whether or not to force SellerMonitorRunner" +
                                          " transitions in Restaurants."),

        FORCED_OFFLINE_MODE("Enable checking a server endpoint to determine if the client should be forced into" +
                                    " offline mode."),
        FULL_LOGO_BRANDING("Enable full-sized logo branding."),

        GIFT_CARDS_SHOW_HISTORY("Display history of gift card along with the gift card balance."),
        GIFT_CARDS_SHOW_PLASTIC_GIFT_CARDS("Shows dashboard pages and POS text specific to plastic gift cards"),
        GIFT_CARDS_THIRD_PARTY_REFACTOR(
                 "Safety switch for the refactor of PanEditor and CardEditor to specialized gift card versions where applicable."), 
        GIFT_CARDS_ADD_ON("Shows giftcard add on in add ons applet and shows a widget on the giftcard settings screen that allows merchant to manage subscription."),

        EGIFT_CARD_IN_POS("Allows merchants to access the eGiftCard Activation flow."),
        EGIFT_CARD_SETTINGS_IN_POS("Allows merchants to access the eGiftCard settings page."),

        /**
         * The secure-touch sub-flags below do not list this constant as a prerequisite, so each
         * reports an empty recursive set.
         */
        HARDWARE_SECURE_TOUCH("Enable hardware secure touch for PIN entry on squid devices."),

        HARDWARE_SECURE_TOUCH_ACCESSIBILITY_MODE("Offer accessibility mode during hardware secure touch for PIN" +
                                                         " entry on Squid devices."),

        HARDWARE_SECURE_TOUCH_HIGH_CONTRAST_MODE("Offer high-contrast mode during hardware secure touch for PIN" +
                                                         " entry on Squid devices."),

        HARDWARE_SECURE_TOUCH_PIN_BYPASS("Allows the buyer to skip the secure touch PIN entry on Squid" +
                                                 " devices."),

        HEAP_ANALYSIS_AUTOMATIC("Run heap analysis automatically when app not visible"),

        HEAP_ANALYSIS_DIAGNOSTICS("Run heap analysis on bug and diagnostics reports"),

        HELP_APPLET_SHOW_HELP("Whether to show the \"Help\" section in the help applet. If false" +
                                      "supresses both JEDI and device-generated Help content"),
        /**
         * The help applet flags in this block are separate one-string constants; none names
         * another as a prerequisite.
         */
        HELP_APPLET_JEDI(
                "Enable Jedi in the Help Applet. If false displays device-generated help content"),
        HELP_APPLET_JEDI_T2("Enable Jedi in the T2 Help Applet"),
        HELP_APPLET_JEDI_X2("Enable Jedi in the X2 Help Applet"),
        HELP_APPLET_SUPPORT_MESSAGING("Enable Support Messaging in Help Applet for phone"),
        HELP_APPLET_SUPPORT_MESSAGING_TABLET("Enable Support Messaging in Help Applet for tablet"),

        HIDE_ANNOUNCEMENTS_SECTION("Hide announcements section in the help applet"),

        /**
         * Two strings: a custom name and a description.
         */
        HIDE_MODIFIERS_ON_RECEIPTS("Hide modifiers on receipts",
                "Allows merchants to hide Dashboard-specified modifiers on customer receipts."),
        HIDE_TIPS("Hide tips on reports."),

        HIDE_TRANSACTION_FREE_PROCESSING_TRANSPARENCY("Hide the transaction specific free processing in Transactions" +
                                                              " applet."),

        IGNORE_SYSTEM_PERMISSIONS("Disable system permissions UI on Android M+"),

        IGNORE_ACCESSIBILITY_SCRUBBER("Disable the scrubbing of accessibility events of PII on" +
                                              " non-x2 devices"),
        INCOMPATIBLE_BRAN_MODEL("Enable incompatible Bran display model dialog"),

        INSTANT_DEPOSITS("Enables instant deposits for this user."),

        INTERCEPT_MAGSWIPE_EVENTS_DURING_PRINTING_T2("Intercept MagSwipe events when printing on T2."),

        INVENTORY_PLUS("Allows users to access Inventory Plus features"),

        INVOICES_ADD_ON("Enables the Invoices SPOS Add-on."),

        INVOICES_ALLOW_SMS_DELIVERY_METHOD("Enables sending Invoices and Estimates via SMS"),

        INVOICE_APP_BANNER("Shows a banner to prompt users to download the Invoices App."),

        INVOICES_ALLOW_PDF_ATTACHMENTS("Allows adding PDFs as an attachment to Invoices."),

        INVOICES_ANALYTICS("Invoice mobile analytics"),

        INVOICES_APP_ONBOARDING_FLOW("Onboarding flow specific to the Invoices vertical."),
        /**
         * None of the invoice flags in this block lists this applet flag or any other flag as a
         * prerequisite, so the enum records no dependency among them.
         */
        INVOICES_APPLET("Invoices Applet"),
        INVOICES_APPLET_PAYMENT("Allow invoices to be taken payment for in Register"),
        INVOICES_ARCHIVE("Allow merchant to view Archived invoices"),
        INVOICES_ATTACH_CONTRACTS("Allows the merchant to attach contracts to invoices and estimates."),

        INVOICES_AUTOCONVERT_ESTIMATE("Allow auto-conversion of estimates to invoices."),

        INVOICES_AUTOMATIC_PAYMENTS("Allow customer to add a card on file and be charged automatically for a" +
                                            " recurring invoice."),

        INVOICES_AUTOMATIC_REMINDERS("Allow merchant to schedule automatic reminders on invoices"),

        INVOICES_COF("Allow merchants to charge CoF when sending an invoice."),

        INVOICES_CUSTOM_FIELDS("Enable Custom Fields."),

        INVOICES_CUSTOM_REMINDER_MESSAGE("Allow merchants to send a custom reminder message."),

        INVOICES_DOWNLOAD_INVOICE("Allows merchants to download a PDF version of an invoice."),

        INVOICES_EDIT_ESTIMATE_FLOW_V2("Multi-step Estimate Creation flow"),
        /**
         * Four literals form one description, each ending with a space before the next sentence
         * begins.
         */
        INVOICES_ESTIMATE_CONVERSION_USE_ESTIMATE_DELIVERY("Controls how invoice delivery method is set when " +
                "converting an estimate. " +
                "If this flag is enabled, use the delivery method from the estimate. " +
                "If disabled, use the delivery method from the invoice settings."),
        INVOICES_ESTIMATES_FILE_ATTACHMENTS("Allow file attachments for estimates."),

        INVOICES_ESTIMATES_PACKAGES_EDITING("Supports creating and editing packages."),
        INVOICES_ESTIMATES_PACKAGES_READONLY_SUPPORT("Supports displaying the details of an estimate with multiple" +
                " packages."),

        INVOICES_EVENT_TIMELINE("Show a timeline of events for invoices"),

        INVOICES_FILE_ATTACHMENTS("Attaching files for invoices"),
        /**
         * Two strings, with a shallower continuation indent that does not affect parsing; getName
         * is the first string.
         */
        INVOICES_PAYMENT_REQUEST_EDITING(
            "Invoice Payment Requests Creation",
            "Allows adding and editing of an invoice's payment request schedule."),

        INVOICES_PARTIALLY_PAY("Allows merchants to partially pay for an invoice with any tender."),

        INVOICES_PREVIEW("Allow the merchant to view an invoice preview when creating an invoice."),
        INVOICES_RATING_PROMPT("Enables the rating prompt for IPOS, prompting users to leave a rating in the" +
                                       " devices app store or through our internal feedback mechanism."),

        INVOICES_RECORD_PAYMENT("Allows partial payments to be recorded on an invoice."),

        INVOICES_RECURRING("Allows merchants to view and edit Recurring Invoice Series"),

        INVOICES_RECURRING_CANCEL_NEXT("merchants will have the ability to cancel the next recurring invoice of a series."),

        INVOICES_REMOVE_EMAIL_REQUIREMENT("Remove email requirement for invoices."),

        INVOICES_SUPPORT_PENDING_PAYMENT_STATE("Support for invoices with pending state"),
        INVOICES_TIMELINE_CTA_LINKING("Links estimates and invoices applet via timeline CTA"),

        INVOICES_VISIBLE_PUSH("IPOS Visible Notifications and Settings."),

        INVOICES_WITH_DISCOUNTS("Can send an invoice with discounts in the cart."),

        INVOICES_WITH_MODIFIERS("Can send an invoice with modifiers in the cart."),

        INVOICES_SHOW_PAYMENT_SCHEDULE_REMINDERS("Support for editing reminders in the Payment Schedule v2 flow"),

        INVOICES_ACCEPT_ACH_PAYMENTS("Support for ACH only."),
        INVOICES_SCHEDULE_EXPANSION("Expands schedule min count to 12"),

        INVOICES_ACH_BETA("Enables ACH beta"),

        INVOICES_ALLOW_SURCHARGES("Allows surcharges on invoices and estimates"),

        INVOICES_ACCEPTED_PAYMENT_METHODS("Enables accepted payment methods"),

        INVOICES_TEMPLATES("Enables Templates for Invoices"),

        JUMBOTRON_SERVICE_KEY_T2("Use T2 Jumbotron service key instead of the Spos one on T2"),

        /**
         * Two strings: the label with single quotes becomes getName unchanged.
         */
        LIBRARY_LIST_SHOW_SERVICES("Services on library list", "Show 'All Services' on the library list."),

        /**
         * Two strings: custom name and description.
         */
        LIMIT_VARIATIONS_PER_ITEM("Limit the number of variations per item",
                "Determines if there will be a limit imposed on the number of variations each item is allowed to have."),

        LOG_SQUID_SPE_MANIFEST("Log SQUID SPE Manifest to ES2"),

        /**
         * The description is built from four literals and passed through the one-string
         * constructor, so the name is derived from the identifier.
         */
        LOYALTY_ADJUST_POINTS_SENDS_SMS_WARNING(
                "Indicates if a particular market will send texts to buyers when a merchant " +
                        "adjusts their points. NOTE that this does not actually effect behavior, but " +
                        "rather is added as a signal for clients to know whether they should show a " +
                        "warning to merchants that indicates this behavior."),

        LOYALTY_ALPHANUMERIC_COUPONS("Allow input of alphanumeric coupon codes."),

        LOYALTY_APPLE_VAS_PASSES("Gates whether the POS client will activate VAS mode on the " +
                                         "Square reader front-of-transaction and during payment for installing and " +
                                         "receiving loyalty passes for this merchant. "),

        LOYALTY_CAN_ADJUST_POINTS_NEGATIVE("When set to true, allow certain types of events (e.g." +
                                                   " exchange, refund, manual adjustment) to result in a negative point balance."),

        LOYALTY_CARD_LINKED_REDEMPTION("Show buyer available loyalty rewards after auth and before tip," +
                                               " signature, or receipt."),

        LOYALTY_CASH_INTEGRATION(
                "Whether this merchant has the option to enable Cash App and Loyalty integration. "
                        + "For clients, this integration will show a Cash App upsell banner on the "
                        + "loyalty enrollment screen."),

        LOYALTY_DELETE_WILL_SEND_SMS("Signals to clients that deleting a contact or a " +
                                             "contact's loyalty account will trigger an SMS to buyers. This" +
                                             " only occurs in certain locales where it is required by law."),

        LOYALTY_EXPIRE_POINTS("Merchants can set up expiration policy in their loyalty program " +
                "to expire points after certain period."),

        LOYALTY_HANDLE_RETURN_ITEMS(
                "For retail transactions that involve returned items, " +
                        "the server should handle the potential subtraction in loyalty balance " +
                        "and the client should not show the loyalty flow."),
        LOYALTY_ITEM_SELECTION(
                "Gates whether the POS shows an item selection flow when redeeming an item-based coupon"),

        LOYALTY_ADD_ON("Shows loyalty add on in add ons applet and shows a widget on the loyalty settings screen that allows merchant to manage subscription."),

        LOYALTY_TUTORIALS_ENROLLMENT(
                "Gates the ability for merchants to view the Loyalty Enrollment tutorial."),

        LOYALTY_X2_FRONT_OF_TRANSACTION_CHECKIN(
                "Display Check In button to Bran Idle/Cart screens for loyalty merchants that " +
                        "allows the buyer to check in and redeem rewards using just Bran."),

        MANDATORY_BREAK_COMPLETION(
                "When enabled, team members should be able to end breaks" +
                        " early only within configured threshold or with manager approval."),

        MULTIPLE_VERTICAL_R12_LOCKING("Use multi-process locking for R12 connectivity, so that multiple vertcials do not interfere with each others' R12 connectivity"),

        /**
         * The beta wages flag below does not list this base flag as a prerequisite.
         */
        MULTIPLE_WAGES("Enable support for multiple wages for employees"),
        MULTIPLE_WAGES_BETA("Enable multiple wages Beta features e.g. switching jobs, clock out summary"),
        MIGRATE_CATEGORY_TO_CONNECT("Use ConnectV2 Categories in place of COGS Categories"),

        /**
         * Two strings: custom name and description.
         */
        NOTIFICATION_CENTER("Notification Center", "Show Notification Center Applet"),

        O1_DEPRECATION_WARNING_JP("If O1 in use, show reminder of deprecation (JP) once daily at most."),

        /**
         * The onboarding flags from here on are independent one-string constants.
         */
        ONBOARDING_ALLOW_SCREENSHOT("Allow screenshots during Onboarding."),
        ONBOARDING_ASK_INTENT("Ask merchants where and how they'll take payments during onboarding."),
        ONBOARDING_CDP("Enable the use of CDP for tracking onboarding events"),
        ONBOARDING_CHOOSE_DEFAULT_DEPOSIT_METHOD("Show flow for selecting and setting up a default" +
                                                         " deposit method (next business day or same day) during onboarding."),
        ONBOARDING_FREE_READER("Offer a free reader during onboarding."),
        ONBOARDING_QUOTA("Ask the quota service whether there's a free reader during onboarding."),
        ONBOARDING_REFERRAL("Offer referral during onboarding."),
        ONBOARDING_SUPPRESS_AUTO_FPT("If true, disable automatically showing the first payment tutorial"),

        ONBOARDING_X2_VERTICAL_SELECTION("Show the vertical POS selection flow during onboarding on X2."),

        ONLINE_CHECKOUT_CHECKOUT_FLOW_V2("Shows the updated flow within SPOS checkout flow for Online" +
                                                 " Checkout."),

        /**
         * Two strings: custom name and description.
         */
        OPEN_TICKETS_BULK_DELETE("Open Tickets Bulk Delete", "Allow users to bulk delete tickets."),

        OPEN_TICKETS_DIP_TAP_TO_CREATE("Create an open ticket by dipping or tapping in the tickets modal. " +
                                               "X2 implementation only for now."),

        OPEN_TICKETS_EMPLOYEE_FILTERING("Filter tickets list by employees."),

        OPEN_TICKETS_MERGE("Merge Open Tickets."),

        /**
         * A string followed by a DeviceType picks the description-plus-device constructor. getName
         * is derived, and deviceType() returns MOBILE_ONLY, whose applies(true) is false and
         * applies(false) is true. It lists no prerequisites and does not reference the tablet
         * variant.
         */
        OPEN_TICKETS_MOBILE("Open Tickets on mobile devices. " +
                "Seperate feature from OPEN_TICKETS_TABLET for rollout. ", DeviceType.MOBILE_ONLY),

        /**
         * TABLET_ONLY with no prerequisites. Two later constants list it as a prerequisite: the
         * beta opt-in warning flag and the split ticket flag, and both are also tablet-only.
         */
        OPEN_TICKETS_TABLET(
                "*Manage* multiple carts simultaneously. ", DeviceType.TABLET_ONLY),

        // Flag for whether or not we show the beta warning when opting in tablet open tickets
        OPEN_TICKETS_SHOW_BETA_OPT_IN("Show the Opt In Beta Warning when toggling Open Tickets.",
                DeviceType.TABLET_ONLY, OPEN_TICKETS_TABLET),

        OPEN_TICKETS_SWIPE_TO_CREATE("Create an open ticket by swiping in the tickets modal."),

        /**
         * Two strings: custom name and description.
         */
        OPEN_TICKETS_TRANSFER("Open Tickets Transfer", "Allow employees to transfer open tickets."),

        OPT_IN_TO_STORE_AND_FORWARD_PAYMENTS("Opt in to store and forwarding payments"),

        /**
         * The order manager flags from here on are independent one-string constants.
         */
        ORDERHUB_APPLET_ROLLOUT("Allows the merchant to see the orderhub applet"),

        ORDERHUB_CAN_ADJUST_FULFILLMENT_TIME(
                "Determines whether or not a seller can adjust the fulfillment time of an order in Order Manager"),

        ORDERHUB_THROTTLE_SEARCH("When enabled, use a throttled search range to search orders."),

        ORDERHUB_USES_ORDERS_SDK("When enabled, network calls in Order Manager are routed through Orders SDK"),
        ORDERS_SDK_USES_ENCRYPTED_PERSISTENCE("When enabled, Orders SDK will encrypt its persistence."),

        ORDERHUB_ALLOWS_OPEN_TAB_ORDERS("Determines whether Order Manager shows open tab dine-in orders"),

        ORDERHUB_CAN_BUY_SHIPPING_LABELS("Controls whether a seller can buy shipping labels from Order Manager"),

        ORDERHUB_CAN_DEEPLINK_CUSTOMERS("If enabled, merchants will be able to create or view customers using CRM from the order detail screen."),

        ORDERHUB_CAN_SHOW_AUTHED_ORDER(
                "Allow the seller to see authed but not paid for orders"),

        ORDERHUB_CAN_SHOW_MULTIPLE_FULFILLMENTS("Order Manager can show multiple fulfillments for items"),

        ORDERHUB_CAN_SHOW_ORDER_DETAIL_REDESIGN("Order Manager shows the new Order Detail workflow and layout"),

        ORDERHUB_CAN_SHOW_UNPAID_ORDERS("Order Manager shows unpaid orders"),

        ORDERHUB_CAN_SHOW_ORDER_TICKETS_REDESIGN("Order Manager will print customer name on top of Order source"),

        ORDERHUB_CAN_DEEPLINK_FROM_ORDER_ALERT("Can deeplink to an Order Detail from an order alert instead of the list of" +
                                                       " orders"),

        ORDERHUB_CAN_CHECK_ON_DEMAND_DELIVERY_STATUS("Controls whether a seller can track its" +
                                                             "on demand delivery status from order details screen."),

        ORDERHUB_ALLOW_PUSH_NOTIFICATIONS_FOR_NEW_ORDERS(
                "Whether to allow sellers to turn on push notifications for their device when new orders come" +
                        " in."),

        ORDER_ENTRY_LIBRARY_CREATE_NEW_ITEM(
                "Shows a Create New item button at the bottom of the Order Entry Library list."),

        ORDER_ENTRY_LIBRARY_ITEM_SUGGESTIONS(
                "When enabled, we show item suggestions in the library list if the merchant has no items yet."),

        /**
         * Two strings: a custom name and a description joined from two literals.
         */
        ORDER_ENTRY_LIBRARY_HIDE_GIFTCARDS_REWARDS_IF_NO_ITEMS(
                "Order Entry - Hide GiftCards/Rewards If No Items",
                "When enabled, we hide Gift Cards and Rewards in the library list if there are no" +
                        " items."),

        /**
         * Two strings: custom name and description.
         */
        ORDERS_INTEGRATION_DEVELOPMENT(
                "Process tender via orders", "Enable processing payments with the orders and payment v2 endpoints"),

        ORDERS_INTEGRATION_FALLBACK("If an Orders payment fails (due to a network error) fallback to Bills for 1 day to limit potential server overload."),

        /**
         * Two strings, mirroring the entry above, with no prerequisite link to it.
         */
        ORDERS_INTEGRATION_PROCESS_CNP_VIA_ORDERS(
                "Process CNP via orders", "Enable processing CNP payments with the orders and payment v2 endpoints"),

        ORDERS_INTEGRATION_CHECKOUT_TERMINAL_API_BUYER_CHECKOUT_FOR_THIRD_PARTY("Start the Checkout flow in Terminal API's" +
                                                                                        " Buyer Checkout for third-party"),

        /**
         * Two strings: custom name and description.
         */
        ORDERS_ITEMIZED_CART_SERVER_CONVERSION("Bills to Orders Cart FE conversion",
                "Enables support for bill cart conversion to orders cart through CheckoutFE API"),

        PAYMENT_FLOW_USE_PAYMENT_CONFIG(
                "Use the payment config for the amount to collect if it's available."
        ),

        /**
         * Two strings and then a Feature select the custom-name constructor with prerequisites.
         * getRecursivePrereqs returns {EMPLOYEE_MANAGEMENT}, and deviceType() is BOTH.
         */
        PAPER_SIGNATURE_EMPLOYEE_FILTERING("Paper Signature Employee Filtering",
                "Filter and sort tenders awaiting tip by the employee that created them.",
                EMPLOYEE_MANAGEMENT
        ),

        PASSCODE_WORKFLOW("Use workflows for passcode screens"),

        PERFORM_CATALOG_SYNC_AFTER_TRANSACTION_ON_X2("Perform a catalog background sync after each transaction on X2"),

        /**
         * Two strings: custom name and description.
         */
        PERSISTENT_BUNDLE("Use Persistent Bundle",
                "Use persistent Bundle to avoid TransactionTooLargeException when saving Bundle."),
        PIN_PAD_WORKFLOW("Pin Pad Workflow",
                "Use the workflow-based Software PIN pad instead of the legacy ContainerTreeKey."),
        PLAY_PAYMENT_APPROVED_SOUND_X2("Play sound when payment success on Hodor RA-22193"),
        /**
         * Two strings and then a DeviceType match the four-argument constructor directly, with an
         * empty prerequisite array. Unlike the split ticket flag, this tablet-only entry does not
         * list the tablet open-tickets flag.
         */
        PREDEFINED_TICKETS_TABLET(
                "Predefined Tickets on tablet",
                "Configure and use ticket templates. First step to table" +
                        " management.",
                DeviceType.TABLET_ONLY
        ),
        /**
         * The T2 variant passes no DeviceType, so it is BOTH; the device distinction exists only
         * in its name.
         */
        PREDEFINED_TICKETS_T2(
                "Predefined Tickets on T2",
                "Configure and use ticket templates. First step to table management."
        ),
        /**
         * Two strings: custom name and description. The store-and-forward entry below has the same
         * shape and is unrelated to it.
         */
        PREFER_SQLITE_CAPTURES_QUEUE("Prefer SQLite captures queue to Tape",
                "Treat the SQLite captures queue as the source of truth for captures."),
        PREFER_SQLITE_STORE_AND_FORWARD_QUEUE("Prefer SQLite store and forward queue to Tape",
                "Use the SQLite to process Store and Forward tasks."),

        PRINT_MERCHANT_LOGO_ON_RECEIPTS("Print Merchant Logo On Receipts"),
        PRINT_NON_DEFAULT_SINGLE_VARIATION_NAME(
                "Print non-default variation names for items with single variations on" +
                        " receipts and tickets."),

        PRINTS_ITEMIZATION_DISCOUNTS_ALONGSIDE_ITEMIZATIONS(
                "Print item-scoped discounts next to the itemizations they're" +
                        " applied to on receipts."),

        PRINTER_DEBUGGING("Enable extended debug information for printer scouting and printing"),
        PRINTER_DITHERING_T2("Enable dithering for T2 internal printer"),
        PRINTING_DEBUG_RECEIPTS("Adds random background colors to each block in a receipt, to show its structure"),

        PROTECT_EDIT_TAX("Require employee permission to edit taxes during a sale"),

        /**
         * The reader and firmware flags from here down are one-string constants with no
         * prerequisites.
         */
        R12_EARLY_K400_POWERUP("Send a powerup hint to the R12's K400 when the cart is first changed"),
        R12_TUTORIAL_NO_SWIPE_CARDS("Do not show swipe cards in R12 tutorial."),
        READER_FW_209030_QUICKCHIP("Enable quickchip on R12 for FW versions at or above 209030"),
        READER_FW_ACCOUNT_TYPE_SELECTION("Enable interac account selection"),
        READER_FW_COMMON_DEBIT_SUPPORT("Enable common debit support for LCR firmware."),
        READER_FW_COMMON_DEBIT_VISA("Enable Visa debit support for LCR firmware."),
        READER_FW_COMMON_DEBIT_MASTERCARD("Enable Mastercard debit support for LCR firmware."),
        READER_FW_COMMON_DEBIT_DISCOVER("Enable Discover debit support for LCR firmware."),
        READER_FW_DISABLE_SWIPE_PAN_MASKING("Disable swipe pan masking for LCR firmware."),
        READER_FW_ENABLE_EARLY_RESET("Enable early reset"),
        READER_FW_ENABLE_EARLY_RESET_BLE_FW322000("Enable early reset BLE for FW versions at or above 22000"),
        READER_FW_ENABLE_TRANSACTION_RESPONSE_V2("Enable transaction response v2 for SPE"),
        READER_FW_FELICA_NOTIFICATION("Enable felica notification in reader firmware."),
        READER_FW_EMV_RRR("Enable RRR when using EMV payment in reader firmware."),
        READER_FW_LEAST_COST_ROUTING_BINLIST("Enable least cost routing BIN list"),
        READER_FW_MULTIPLE_AUTH_REQUESTS("Enable SCA flows."),
        READER_FW_PAIR_FROM_CONNECTED("Enables reader to enter pairing mode when connected"),
        READER_FW_PINBLOCK_V2("Enable pinblock format v2"),
        READER_FW_SHUTDOWN_TIMER_ADD_2_HR("Adds 2 hours to LPS timer"),
        READER_FW_SHUTDOWN_TIMER_ADD_4_HR("Adds 4 hours to LPS timer"),
        READER_FW_SHUTDOWN_TIMER_EXTEND_DISCONNECT("Apply extended LPS timer when disconnected"),
        READER_FW_SPOC_PRNG_SEED("Enable sending PRNG seed"),
        READER_FW_SONIC_BRANDING("Enable sonic branding a.k.a. audio visual request support,"),
        READER_ORDER_HISTORY("Shows a list of reader orders from solidshop."),
        RECEIPTS_JP_FORMAL_PRINTED_RECEIPTS("Enables the printing of Japanese formal receipts."),
        RECEIPTS_PRINT_DISPOSITION("Enables printing the approved disposition on receipts."),

        REPORTS_SEE_MEASUREMENT_UNIT("Shows measurement units on reports."),

        REQUEST_BUSINESS_ADDRESS("Request business address in onboarding."),
        REQUEST_BUSINESS_ADDRESS_BADGE("Show a badge for merchants with no business address on file."),
        REQUEST_BUSINESS_ADDRESS_POBOX_VALIDATION("Enables PO Box checking for business address."),

        RESILIENT_BUS("Enables resilient bus between Hodor and Bran"),
        RETAIN_PRINTER_CONNECTION("Don't disconnect printers for consecutive PrintJobs"),
        REVIEW_PROMPT("Enable showing a prompt to review SPOS in the Play Store"),
        PORTRAIT_SIGNATURE("Forces signature screen to be in portrait orientation."),
        PRINT_TAX_PERCENTAGE("Print the tax percentage on the receipt."),
        QUICK_AMOUNTS("Make quick amounts available to this merchant."),
        REDUCE_PRINTING_WASTE("Reduces receipt size by coalescing like items on receipts"),

        REFERRAL("Enable referral (free processing) in help applet"),
        REFUND_TO_GIFT_CARD("Adds the ability to issue refunds to non-source-tender gift cards."),
        REMOTELY_CLOSE_OPEN_CASH_DRAWERS("Allows viewing and closing open cash drawers remotely"),
        /**
         * One string and two Features: a description plus prerequisites. getRecursivePrereqs first
         * adds CAN_ORDER_R4 and walks it, which adds CAN_SHOW_ORDER_READER_MENU. Back at the top
         * level, CAN_SHOW_ORDER_READER_MENU is already present and is skipped, so the result has
         * two elements.
         */
        REORDER_READER_IN_APP_EMAIL_CONFIRM(
                "Show a message that we'll confirm reorder by email",
                CAN_ORDER_R4,
                CAN_SHOW_ORDER_READER_MENU
        ),
        /**
         * Two strings and a DeviceType go to the four-argument constructor. getName is the first
         * string, description is the second, and deviceType() is MOBILE_ONLY.
         */
        REPORTS_APPLET_MOBILE("Reports Applet", "Sales Summary", DeviceType.MOBILE_ONLY),
        REQUIRES_TRACK_2_IF_NOT_AMEX("Require track 2 info if not Amex"),
        /**
         * A single string and a Feature, so the recursive set is {EMPLOYEE_MANAGEMENT}.
         */
        REQUIRE_EMPLOYEE_PASSCODE_TO_CANCEL_TRANSACTION(
                "Allow permissions to define if a passcode is necessary to cancel a" +
                        " transaction in passcode employee management mode.",
                EMPLOYEE_MANAGEMENT),
        REQUIRE_SECURE_SESSION_FOR_R6_SWIPE("Require Secure Session for R6 swipes"),
        RESTART_APP_AFTER_CRASH("Automatically restart the app after a Crash or a Force Close Error"),
        RETAIL_CAN_PERFORM_CROSS_LOCATION_RETURN(
                "Allows sellers to issue returns/refunds" +
                        "for transactions created at other locations."),
        RETAIL_CUSTOMER_CHEATSHEET("Display detailed customer info in cart"),
        RETAIL_GTIN_SUPPORT(
                "Support for GTIN on Retail for search, barcode scanning, " +
                        "and the items applet"),
        RETAIL_INVENTORY_APPLET("Show inventory applet in Retail POS navigation."),
        RETAIL_ORDER_NOTIFICATIONS_OPT_IN("Show buyer opt-in for order update notifications."),
        RETAIL_PERSISTENT_SEARCH("Stay on search screen after adding item/customer/discount to order"),
        RETAIL_PURCHASE_ORDERS("Show purchase orders in the inventory applet for Retail"),
        RETAIL_STOCK_OVERVIEW("Show stock overview in the inventory applet for Retail"),
        RETAIL_STOCK_OVERVIEW_SORT("Show sort options within stock overview in the inventory applet for Retail"),
        REWARDS(
                "Allows sellers to redeem rewards from the category list, or for buyers to claim" +
                        "rewards after swiping"),
        RULE_BASED_TAXES("Enables the seller to set up rules-based taxes that apply during checkout."),
        /**
         * Two strings: custom name and description.
         */
        S2_HODOR("Be Hodor", "Expect to have an X2 buyer screen."),
        /**
         * Two strings: custom name and description.
         */
        SAMPLE_APPLET("Sample Applet", "Adds a sample applet to the drawer."),

        /**
         * Two strings, with the closing parenthesis on its own line.
         */
        SALES_REPORT_V2_FEATURE_CAROUSEL(
                "Sales Report V2 Feature Carousel",
                "Shows a feature carousel page as part of onboarding for the new refreshed version" +
                        " of sales report (RA-34929)"
        ),

        /**
         * Two strings: custom name and description.
         */
        SANITIZE_EVENTSTREAM_COORDINATES("Sanitize Location", "Reduce the accuracy of the GPS location for analytics"),

        SAVE_CUSTOM_TICKET_AS_TEMPLATE(
                "Enables dialog displaying the option to save a custom ticket with matching template " +
                        "name as a template"),

        /**
         * Each push-acknowledgement flag from here down is an independent one-string constant.
         * None lists a prerequisite, so each can be enabled without implying any other.
         */
        SEND_ACK_APPOINTMENTS_PUSH_NOTIFICATION("Enable sending push acknowledgement for AppointmentsPushNotification"),
        SEND_ACK_APPOINTMENTS_SYNC_PUSH_MESSAGE("Enable sending push acknowledgement for AppointmentsSyncPushMessage"),

        SEND_ACK_BUYER_TERMINAL_PAIRED("Enable sending push acknowledgement for BuyerTerminalPaired PushMessage type"),
        SEND_ACK_CHECKOUT_CREATED("Enable sending push acknowledgement for CheckoutCreated PushMessage type"),
        SEND_ACK_CHECKOUT_UPDATED("Enable sending push acknowledgement for CheckoutUpdated PushMessage type"),
        SEND_ACK_REFUND_CREATED("Enable sending push acknowledgement for RefundCreated PushMessage type"),
        SEND_ACK_REFUND_UPDATED("Enable sending push acknowledgement for RefundUpdated PushMessage type"),
        SEND_ACK_ACTION_CREATED("Enable sending push acknowledgement for ActionCreated PushMessage type"),
        SEND_ACK_ACTION_UPDATED("Enable sending push acknowledgement for ActionUpdated PushMessage type"),
        SEND_ACK_COGS_SYNC_PUSH_MESSAGE("Enable sending push acknowledgement for CogsSyncPushMessage"),
        SEND_ACK_ESTIMATE_DEFAULTS_SYNC("Enable sending push acknowledgement for EstimateDefaultsSync PushMessage type"),
        SEND_ACK_INVOICES_METRICS_SYNC("Enable sending push acknowledgement for InvoicesMetricsSync PushMessage type"),
        SEND_ACK_INVOICES_UNIT_SETTINGS_SYNC("Enable sending push acknowledgement for InvoicesUnitSettingsSync PushMessage type"),
        SEND_ACK_INVENTORY_AVAILABILITY_UPDATED("Enable sending push acknowledgement for InventoryAvailabilityUpdated PushMessage type"),
        SEND_ACK_MESSAGES_SYNC("Enable sending push acknowledgement for MessagesSync PushMessage type."),
        SEND_ACK_ORDERS_UPDATED("Enable sending push acknowledgement for OrdersUpdated PushMessage type"),
        SEND_ACK_NEW_ORDER_RECEIVED("Enable sending push acknowledgement for NewOrderPushNotification PushMessage type"),
        SEND_ACK_PUSH_NOTIFICATION("Enable sending push acknowledgement for PushNotification type" +
                                           " without deep-link URLs"),
        SEND_ACK_PUSH_NOTIFICATION_WITH_LINK("Enable sending push acknowledgement for" +
                                                     " PushNotifications with deep-links"),
        SEND_ACK_PUSH_PAYMENT_STATUS_UPDATED("Enable sending push acknowledgement for type" +
                                                     " PushPaymentStatusUpdated"),

        SEND_ACK_SUPPORT_MESSAGING_NOTIFICATION(
                "Enable sending push acknowledgement for SupportMessagingNotification"),

        SEND_ACK_TICKETS_SYNC("Enable sending push acknowledgement for TicketsSyncPushMessage"),
        SEND_ACK_UPLOAD_CLIENT_LEDGER(
                "Enable sending push acknowledgement for UploadClientLedger " +
                        "PushMessage type"),
        SEPARATED_PRINTOUTS("Separated printouts for T2."),
        /**
         * Three later constants list this as a direct prerequisite: the referrals v2 flag, the app
         * refresh beta toggle flag and the embedded card reader flag.
         */
        SETTINGS_V2("Show Settings v2 Applet."),

        // feature flag for showing a signout button in the more applet
        // instead of in settings v2.
        CAN_SIGNOUT_FROM_MORE_TAB("sign out button in MoreApplet instead of Settings V2."),

        /**
         * getRecursivePrereqs returns {SETTINGS_V2}.
         */
        REFERRALS_V2("Improve the Referral Experience.", SETTINGS_V2),
        /**
         * Two-level chain. The walk adds REFERRALS_V2, recurses into it and adds SETTINGS_V2, then
         * finds nothing further, so the result is {REFERRALS_V2, SETTINGS_V2}; the feature itself
         * is not included.
         */
        REFERRALS_V2_REWARDS("Enable rewards for merchant referrals.", REFERRALS_V2),

        SETUP_GUIDE("Show post-onboarding Setup Guide."),

        SHOW_ACCIDENTAL_CASH_MODAL("Show accidental cash modal"),

        SHOW_ACCOUNT_AND_ROUTING("Allow showing account and routing number"),
        SHOW_BUY_BUTTON("Allow sellers to use Direct To Checkout feature. WCOM-2045"),
        SHOW_CCPA_NOTICE("Show the CCPA disclaimer before receipt input"),
        SHOW_CHECKOUT_LINKS_SETTINGS(
                "This flag controls whether Checkout Links are shown in the Settings applet."),
        SHOW_CP_PRICING_CHANGE("Show pricing change for card-present transactions."),

        SHOW_FEE_BREAKDOWN_TABLE("Show fee breakdown table on the receipt"),
        SHOW_INCLUSIVE_TAXES_IN_CART("Show Inclusive Taxes in Cart", ""),
        /**
         * Two strings and MOBILE_ONLY use the four-argument constructor, so the first string is
         * the custom name.
         */
        SHOW_ITEMS_LIBRARY_AFTER_LOGIN("Show Library first (mobile)",
                "Upon login, show the items Library panel, not the Keypad panel, first",
                DeviceType.MOBILE_ONLY
        ),
        /**
         * Two strings, with the description built from three literals.
         */
        SHOW_LOYALTY(
                "Show Loyalty",
                "Permanent feature flag to enable or disable the entire Loyalty product " +
                        "on Dashboard and POS. This allows the feature editor to control for " +
                        "international rollouts, etc."),
        SHOW_LOYALTY_VALUE_METRICS("Toggles value of loyalty page in reports applet"),
        SHOW_ORDERS_ROUTING_DEBUG_INFORMATION("Shows Toasts in the Checkout Flow when routing over" +
                " bills/orders."),
        SHOW_PASSCODE_SCREEN_ON_STARTUP("Show passcode screen when POS app starts if passcodes are enabled."),

        SHOW_PAY_ONLINE_TENDER_OPTION("Allow sellers to use Direct To Checkout feature as a tender type."),

        SHOW_SPOC_VERSION_NUMBER("Show the SPoC version number."),
        SHOW_TARE_APPLIED_LABEL("Show tare label on scale readings with net weight applied."),
        SHOW_TRANSACTION_FEE_TRANSPARENCY("Show the transaction specific fees and help text in" +
                " Transactions applet."),
        SHOW_TRANSACTION_FEE_VAT("Show transaction specific VAT on fees in the Transactions applet."),
        SHOW_WEEKEND_BALANCE_TOGGLE("Enable viewing the weekend balance toggle on Friday deposit schedule."),
        SKIP_MODIFIER_DETAIL_SCREEN(
                "Skip modifier detail screen",
                "Allows employees to skip the modifier detail screen when adding an item to the cart."),
        /**
         * Two strings written on the continuation line: custom name then description.
         */
        SKIP_SIGNATURES_FOR_SMALL_PAYMENTS(
                "Skip Signature", "Allow user to skip signatures when payment amount is under certain value."),
        SKYHOOK_X2_USE_24_HOUR_CACHE_LIFESPAN("On X2, use a 24 hour cache lifespan for Skyhook" +
                                                      " instead of 12."),
        SKYHOOK_T2_USE_3_HOUR_CHECK_INTERVAL("On T2, use a 6 hour check interval for Skyhook" +
                                                     " instead of 12."),
        SKYHOOK_T2_USE_6_HOUR_CACHE_LIFESPAN("On T2, use a 3 hour cache lifespan for Skyhook" +
                                                     " instead of 12."),
        SKYHOOK_V2_ONLY_USE_IP_LOCATION_WITH_NO_WPS("Enables only using IP location if WPS is totally" +
                                                            " unavailable."),
        SMS("Allow buyers to receive SMS receipts"),

        SOLD_OUT_WHEN_86ING("Enables dialog displaying the option to save a custom ticket with matching template " +
                "name as a template"),
        SPE_FWUP_CRQ("Enable SPE to FWUP Cirque."),
        SPE_FWUP_WITHOUT_MATCHING_TMS("Allow SPE to skip updating TMS if there is no matching TMS asset."),
        SPE_TMS_LOGIN_CHECK("Enables a check for TMS immediately upon login."),
        /**
         * String, DeviceType and Feature use the description-plus-device constructor with
         * prerequisites. getRecursivePrereqs returns {OPEN_TICKETS_TABLET}, whose device type is
         * also TABLET_ONLY.
         */
        SPLIT_TICKET("Enable Split Ticket feature for Open Tickets", DeviceType.TABLET_ONLY, OPEN_TICKETS_TABLET),
        SPM_SQUID("Enable SPM (Square Push Messaging) on a Squid device."),
        /**
         * Two strings: custom name and description.
         */
        SQLITE_STORED_PAYMENTS_QUEUE_USER_ROLLOUT("Prefer SQLite Stored Payments queue to Tape for this user.",
                "Use a SQLite stored payments queue instead of the Redundant queue for this user."),
        /**
         * Two strings, where the first, the custom name, is itself built from two literals.
         */
        SQLITE_STORED_PAYMENTS_QUEUE_GLOBAL_ROLLOUT("Check if the rollout of the SQLite Stored Payments" +
                                                            " queue is supported.", "Allow the SQLite Stored Payments queue rollout to continue."),
        SQUID_PTS_COMPLIANCE("Enable the PTS Compliance checks upon login to Squid."),
        STRONG_CUSTOMER_AUTHENTICATION("Supports the strong customer authentication flow."),
        /**
         * The escaped quotes are stored as literal characters in the description.
         */
        STOP_DEFAULTING_VARIATION_NAME(
                "Stop using \"Regular\" as a default variation name when creating single variation items."),

        SWIPE_INSTANT_DEPOSIT_CARD("Allow linking a swiped card for Instant Deposits"),

        SYNC_CONNECT_CATEGORY("Determines if the client should sync ConnectV2 Categories"),

        MARK_VARIATION_AS_SOLD_OUT(
                "Flags the ability to mark an untracked variations as sold out."),

        USE_ADD_ONS("Shows the Add-ons applet and add-ons settings in the Settings applet."),

        USE_API_URL_LIST("Use multiple API urls"),

        /**
         * Seven later constants, from the buyer profile flag through the create-item tutorial
         * flag, list this as their direct prerequisite. It lists none itself, so each of those
         * reports exactly {USE_APP_REFRESH}.
         */
        USE_APP_REFRESH(
                "Use the App Refresh features: Tab Navigation and Checkout V2."),

        /**
         * One string plus a Feature, with the closing parenthesis on its own line.
         */
        ENABLE_BUYER_PROFILE_IN_CART(
                "Enable the personalized buyer profile to be shown in the cart as part of Checkout V2",
                USE_APP_REFRESH
        ),

        ENABLE_CUSTOMER_SEARCH_IN_CART(
                "Enable the embedded customer search to be shown in the cart as part of Checkout V2",
                USE_APP_REFRESH
        ),

        SUPPORT_UPC_EAN13_BARCODES("Control whether UPC-A and EAN-13 barcodes can be processed during Checkout V2",
                USE_APP_REFRESH),

        /**
         * This flag depends on SETTINGS_V2 rather than USE_APP_REFRESH, so getRecursivePrereqs
         * returns {SETTINGS_V2}.
         */
        CAN_SHOW_APP_REFRESH_BETA_TOGGLE(
                "Determines if new experience (Tab Navigation and Checkout V2) beta enrollment setting should be displayed.",
                SETTINGS_V2),

        /**
         * Two strings and a Feature: a custom name, a description built from two literals, and one
         * prerequisite.
         */
        CHECKOUT_V2_CAN_SKIP_REVIEW_SALE("Checkout V2 Can Skip Review Sale",
                "When enabled, Checkout V2 is allowed to skip the 'Review sale' sheet if there is only a single custom item in" +
                        " the cart. Also enables the setting in Checkout -> Payment Types.",
                USE_APP_REFRESH),
        /**
         * One string plus a Feature. The string reads like a title but is stored as description,
         * and getName is derived from the identifier.
         */
        CHECKOUT_V2_USE_PAGINATED_LIBRARY_LIST(
                "Use Paginated Library List in Checkout V2",
                USE_APP_REFRESH),

        CAN_SHOW_FIRST_PAYMENT_TUTORIAL_CHECKOUT_V2("First payment tutorial for Checkout V2.",
                USE_APP_REFRESH),

        CAN_SHOW_CREATE_ITEM_TUTORIAL_CHECKOUT_V2("Create item tutorial for Checkout V2.",
                USE_APP_REFRESH),

        /**
         * Two strings: custom name and description.
         */
        USE_BREAK_TRACKING("Break Tracking", "Use Break Tracking Feature"),
        USE_FILE_SIZE_ANALYTICS("Enable file size analytics to report abnormaly big file and package sizes - on X2 and T2"),

        USE_KDS("Whether or not POS can use KDS features"),

        /**
         * A string plus TABLET_ONLY, so applies(false) returns false for this flag.
         */
        USE_IN_APP_TIMECARDS("Allowing viewing of the time clock canvas", DeviceType.TABLET_ONLY),

        SHOULD_HIDE_INVOICES_FOR_FR_BETA("When enabled, the invoices applet should be hidden for merchants in France beta"),

        SHOW_CUSTOMER_ROW_IN_TRANSACTIONS_APPLET("Show the customer linked to a tender in the detail view, if any"),
        /**
         * The description is built from three literals, and BUYER_CHECKOUT is the only
         * prerequisite, so the recursive set is {BUYER_CHECKOUT}.
         */
        T2_BUYER_CHECKOUT_DEFAULTS_TO_US_ENGLISH("When enabled in the United States, the Buyer Checkout flow on" +
                                                         " T2 will default to US english regardless of the device" +
                                                         " locale.", BUYER_CHECKOUT),
        TEAM_APPLET("Show Team Applet"),
        TEAM_MANAGEMENT_ADD_ON("Shows Team Management Add-on"),
        TEAM_MEMBER_BADGES("Enable the Team Member Badges feature"),

        TERMINAL_API("Allow payments originating from other point of sale systems."),
        TERMINAL_API_ACTIVITY_APPLET("Allow the activity applet in Terminal API."),
        TERMINAL_API_CHECKOUT_FLOW_V2("Use the new Checkout Flow for Terminal API Checkouts."),
        /**
         * Two strings: custom name and description.
         */
        TERMINAL_API_CNP("Terminal API CNP", "Allow Terminal API to process card-not-present payments."),
        TERMINAL_API_REFUNDS("Allow refunds on Terminal API."),
        TERMINAL_API_SELLER_CANCEL_CHECKOUT("Allow sellers to cancel in-progress checkouts."),
        TERMINAL_API_SPM("Allow Terminal API to use SPM (Square Push Messaging)."),
        TERMINAL_API_START_TIMEOUT_COUNT_AFTER_CHECKOUT_BEGINS("Expire the checkout flow at the given duration after Terminal API" +
                                                                       " receives the checkout"),
        TERMINAL_API_WAITING_SCREEN_V2("Use the new Terminal API Waiting Screen UI between Terminal API Payments."),

        TERMINAL_ENABLE_LINK_DIPPED_AMEX_FAILURE("Whether to fail linking dipped amex cards."),
        TIME_TRACKING_DEVICE_LEVEL("Deprecation of merchant-level permission for time tracking"),

        TIMECARDS_RECEIPT_SUMMARY("Allow team members to print shift summaries to the receipt printer"),
        TIMECARDS_RESTRICT_EARLY_CLOCKIN(
                "Team members should be able to clock in early to a shift" +
                        " only within the configured threshold or with correct permission / override."),
        TIMECARDS_TEAM_MEMBER_NOTES("Allow team members to add and edit notes for their timecards."),
        TIMECARDS_WORKFLOW("Use Workflows for Timecards."),
        TMN_RECORD_TIMINGS("Log timing data for TMN transactions, and send summary to eventstream."),
        TMN_VERBOSE_TIMINGS("Additional to TMN_RECORD_TIMINGS: log verbose timing events to logcat and eventstream."),

        UPLOAD_LEDGER_AND_DIAGNOSTICS_X2("Enable ledger upload and send diagnostics report on X2."),
        UPLOAD_LEDGER_AND_DIAGNOSTICS("Enable ledger upload and send diagnostics report."),

        /**
         * Two strings. The stream variant below also passes two strings and does not list this
         * flag.
         */
        UPLOAD_SUPPORT_LEDGER("Upload support ledger", "Enable uploading support ledger"),
        UPLOAD_SUPPORT_LEDGER_STREAM("Stream support ledger upload", "Enable the streams-based support ledger upload"),

        /**
         * Two strings: custom name and description.
         */
        UPLOAD_X2_WIFI_EVENTS("Upload X2 Wifi Events", "Enable uploading of Wifi-related logcat events from Hodor to EventStream"),

        USE_ACCESSIBLE_PIN_ACCESSORY_ON_BRAN("Enables use of accessible hardware accessory during secure touch on Bran."),

        USE_ACCESSIBLE_PIN_TUTORIAL("Display the accessible PIN tutorial in the secure touch flow."),

        USE_ALTERNATE_SALES_SUMMARY("Uses the alternate sales summary layout for reports"),

        USE_ALTERNATE_SORT_FOR_JAPANESE_MERCHANTS("Sorts and searches for items based on the sort name field rather than by the name"),
        USE_ANDROID_WORKMANAGER("Uses the Jetpack WorkManager (instead of Evernote android-job) for async tasks"),
        USE_AUTH_WORKFLOW("This will control using the authorize screen workflow instead of the old presenter."),

        USE_BULK_ITEM_EDIT_RST("Enable bulk item editing from the cart in RST."),

        /**
         * Two strings: custom name and description. It is declared above the mobile variant that
         * lists it.
         */
        USE_CARD_ON_FILE("Can use Card on File", "Allow storing cards and charging stored cards."),
        /**
         * String, DeviceType and Feature resolve to the description-plus-device constructor. So
         * the first string is the description rather than a custom name, getName is derived from
         * the identifier, deviceType() is MOBILE_ONLY, and the recursive set is
         * {USE_CARD_ON_FILE}.
         */
        USE_CARD_ON_FILE_ON_MOBILE("Can use Card on File on mobile", DeviceType.MOBILE_ONLY, USE_CARD_ON_FILE),
        USE_CASH_OUT_REASON(
                "In AU, 'Cash Out' is not a valid reason for clearing a gift card balance. " +
                        "If this feature flag is OFF, the POS should not show the reason."),

        USE_CUSTOMER_DIRECTORY_WITH_INVOICES("Use Customer Directory with Invoices."),

        USE_DEPOSIT_SETTINGS_CARD_LINKING("Enable viewing the card linking section in the Settings applet" +
                                                  " > Deposits. This section has been feature flagged starting in 4.83b."),
        USE_DEPOSIT_SETTINGS_DEPOSIT_SCHEDULE("Enable viewing the deposit schedule section in the Settings" +
                                                      " applet > Deposits. This section has been feature flagged starting in 4.83b."),

        USE_SQUID_DIAGNOSTIC_REPORTER("Use Squid's Diagnostic Reporter to send diagnostic reports."),
        USE_GIFT_CARDS_V2("Allow merchants to use v2 Square gift cards, which are" +
                                  " physical gift cards"),

        /**
         * Two strings, with a description built from two literals.
         */
        USE_HODOR_LOCALE_ON_BRAN(
                "Enable Bran language following",
                "Sets Bran to match Hodor's locale, except for US sellers where English is required" +
                        " to be used on Bran."),

        USE_ITEMIZED_PAYMENTS_TUTORIAL("Enable showing the Itemized Payments Tutorial."),
        USE_ITEMS_TUTORIAL("Enable showing / access to Items Tutorial."),
        USE_LOCAL_PAPER_SIGNATURE_SETTING("Enable sign on printed receipt setting to be at the device level"),

        USE_MAGSTRIPE_ONLY_READERS("Allow magstripe-only reader", ""),
        USE_MESSAGING("Messaging main flag. Replaces the customers' applet feedback functionality with" +
                              " dashboard messages. Sellers will be taken to dashboard to message a customer or view" +
                              " all messages."),
        USE_NATIVE_MESSAGING(
                "Replaces the Customers applet's dashboard messages with a native experience so " +
                        "that sellers can message customers from the app. Native messaging requires " +
                        "the USE_MESSAGING feature flag to be enabled as well."),
        USE_V2_BLE_STATE_MACHINE("Use new (2/19) BLE connection state machine"),
        USE_V2_CARDREADERS("Use new (Q4 '19) cardreader connection code"),
        USE_V2_PAIRING_SCREEN("Use new workflow driven R12 pairing screen"),
        /**
         * A string plus MOBILE_ONLY, with no prerequisites.
         */
        USE_ORDER_ENTRY_SCREEN_V2_ANDROID("Use tabs with icons at bottom of order entry screen" +
                                                  " (RA-36357)", DeviceType.MOBILE_ONLY),
        USE_POS_INTENT_PAYMENTS_TUTORIAL("Enable starting the Payments Tutorial on Library or Favorites for sellers" +
                                                 " with 'POS' Best Available Product Intent."),
        USE_LAUNCHPAD_ITEM_AVAILABILITY("Use Launchpad Item Availability widget in RST POS"),
        USE_LAUNCHPAD_ORDERS("Use Launchpad Orders widget in RST POS"),
        USE_LAUNCHPAD_TEAM_NOTE("Use Launchpad Team Note widget in RST POS"),
        USE_LAUNCHPAD("Use Launchpad in RST POS"),
        /**
         * Two strings: custom name and description.
         */
        USE_PRICING_ENGINE(
                "Use Pricing Engine",
                "Use the Pricing Engine to show and search for discounts based on pricing rules"),
        USE_R6("R6", ""),
        USE_R12("R12", ""),

        USE_REPORTS_GRANULAR_PERMISSIONS("Use granular permissions for viewing reports."),

        /**
         * Two strings: custom name and description.
         */
        USE_SAFETYNET("Enable SafetyNet",
                "SafetyNet is a Google Play services for app and device integrity and security."),

        USE_SAME_DAY_DEPOSIT("Whether sellers are able to use same day (scheduled instant) deposit. " +
                                     "Currently used for controlling whether they see the 'Same-Day Deposit' help " +
                                     "paragraph in the Deposits Report Help page on mobile."),

        USE_SETTINGS_GRANULAR_PERMISSIONS("Use granular permissions for changing settings."),
        USE_SPLIT_TENDER("Use split tender"),

        USE_TENDER_ORDER_TICKET_NAME_WORKFLOW("Use the Tender Order Ticket Name Workflow instead of the presenter."),

        /**
         * Two strings: custom name and description.
         */
        USE_UPDATED_GUEST_ACCESS("Enable Updated Guest Access",
                "Hides employee passcode login prompt when in guest mode."),

        USE_WORKFLOW_ON_MODIFIER_SET_AND_CATEGORY_LIST(
                "use DetailSearchableListWorkflow to render modifier set and category list in Items Applet"),

        USE_BUYER_DISPLAY_SETTINGS_V2_X2("Use V2 of the Buyer Display settings screen on X2. V2 includes" +
                                             " a big revamp to the UI, along with support for multiple Bran images."),

        USE_V3_CATALOG("Merchant is migrated to the catalog V3 datastore and can use the V3 API"),

        USE_PAPER_SIGNATURE_TIP_TYPE_ON_RECEIPTS(
                "Whether we can use the PaperSignatureTipType field on ReceiptDisplayDetails"),

        USE_FLOOR_PLAN_COLOR_INDICATORS(
                "Whether an RST Plus merchant can view table timer color indicators on floor plan tiles"),

        USE_CATEGORY_ROLLUPS_REPORTS_V2(
                "Whether an RST Plus merchant can view table timer color indicators on floor plan tiles"),

        USE_PRINTER_SETTINGS_WORKFLOW("Use the printer settings workflow instead of the screen/presenter flow."),

        /**
         * Two strings: custom name and description.
         */
        USE_VIEW_DETAILED_SALES_REPORTS_PERMISSION("Use View Detailed Sales Reports permissions",
                "Add Basic Sales Report and a new permission for detailed reports"),

        VERIFY_ADDRESS("Validate addresses before requesting a reader"),

        VALIDATE_SESSION_ON_START("Validate multipass session is still valid at app start"),

        /**
         * Two strings: custom name and description.
         */
        VOID_COMP("Void Comp", "Allow sellers to void and comp items"),

        WAIT_FOR_BRAN_X2("Enable Hodor to block the UI and wait for Bran when switching monitor"),

        WORKFLOW_TRACING("Create trace files for workflows, see WorkflowTracing class for details"),
        X2_CARD_PRESENT_REFUND_WORKFLOW("Enables Interac refunds for X2"),

        /**
         * Two strings: custom name and description.
         */
        ZERO_ARQC_TEST("Zero ARQC Test", "Start contactless payments for $0"),

        /**
         * Two strings: custom name and description.
         */
        ZERO_TENDER("Zero Tender", "Use Zero Amount tender in place of $0 cash tender"),

        ENABLE_ONLINE_CHECKOUT_SETTINGS_PRINTING(
                "Allows a merchant to print a QR code for their SOC links from SOC home in SPOS"),
        CHECKOUT_FLOW_SPLIT_QR_AND_PAYMENT_LINK(
                "When on, SOC in the checkout flow consists of two different tender types "
                        + "\"QR code\" and \"Payment link\". Otherwise the single tender type "
                        + "\"Online Checkout\" is present."),
        ENABLE_MULTI_LOCATION(
                "Enables SOC multi location support. Merchants can still only use SOC at a single "
                        + "location, but if the POS matches the SOC location they can use it in POS."),
        ENABLE_SHARE_CHECKOUT_LINK_VIA_SMS(
                "Allow sellers to share checkout link through sending a text message."),
        SOC_PAYMENT_STATUS_NOTIFICATION(
                "Enable payment status notification for SOC on checkout, and notification emails " +
                        "toggle in SOC Settings."),
        ENABLE_DISCOUNTS_FOR_CART_LINKS("Enable discounts for cart links."),
        SHOW_TAX_BREAKDOWN_TABLE_ON_RECEIPT("Display tax breakdown table on receipts."),
        SHOW_TAX_BREAKDOWN_TOTAL_ROW("Display total row at bottom of tax breakdown table on"
                + " receipts."),
        SHOW_SOC_QR_CODE_TENDER_OPTION("Show SOC QR code as a tender type on checkout."),
        HIDE_SKIP_RECEIPT_SCREEN_SETTING("Hide skip receipt selection screen setting for checkout."),
        ACCEPT_EBT_PAYMENTS_RSDK2("Enables EBT payments acceptance on Reader SDK 2."),
        /**
         * Declared directly above the consent-handling flag that lists it.
         */
        ENABLE_CONSENT_INITIALIZATION("Enable loading of template data for consent handling"),
        /**
         * One string plus a Feature, so the recursive set is {ENABLE_CONSENT_INITIALIZATION}.
         */
        ENABLE_CONSENT_HANDLING("Enable consent features", ENABLE_CONSENT_INITIALIZATION),

        /**
         * Two strings and three Features: a custom name, a description, and three direct
         * prerequisites. None of the three has prerequisites of its own, so the recursive set
         * holds exactly those three elements, and DeviceType is BOTH.
         */
        ENABLE_ECR(
                "Enables ECR",
                "Enables Embedded Card Reader to take tap payments on phone.",
                SETTINGS_V2,
                USE_V2_CARDREADERS,
                CPM_STATUS_BAR
        ),
        SHOW_VERSIONS_ON_RECEIPT("Print device ID and version on receipts."),
        COUNTRY_PREFERS_MEAL_VOUCHERS(
                "Returns true for countries that prefer the meal voucher tender to appear at the primary " +
                        "payment methods list"),
        USE_MEDIUM_DATE_FORMAT_ON_RECEIPTS(
                "Use medium date formatter instead of long for" +
                        "printing transaction dates on receipts."),
        SOC_HOME_CREATE_LINK_FLOW_V2(
                "Show the redesigned create link flow in SOC Home."),
        VAT_ID_FROM_ACCOUNT_STATUS(
                "USE VAT ID from AccountStatus on receipts."
        ),
        /**
         * The semicolon ends the constant list; it is required because the enum body declares
         * members after the constants.
         */
        RUN_KEY_IMPORT_TESTS("Allows a one time attempt at collecting data about the androidkeystore versioning");

        /**
         * Device classes a flag can be limited to. The constants above use it before this
         * declaration, which is allowed because it is a separate nested class referenced by
         * qualified name and initialized on first use. Callers pass whether the current device is
         * a tablet: for example, TABLET_ONLY.applies(false) is false while BOTH.applies(false) is
         * true.
         */
        public enum DeviceType {
            /**
             * A constant-specific class body overrides applies, so for this constant the result
             * simply echoes the isTablet argument.
             */
            TABLET_ONLY {
                @Override
                public boolean applies(boolean isTablet) {
                    return isTablet;
                }
            },
            /**
             * Inverts the argument: a phone, where isTablet is false, gets true.
             */
            MOBILE_ONLY {
                @Override
                public boolean applies(boolean isTablet) {
                    return !isTablet;
                }
            },
            /**
             * Has no class body, so it keeps the default applies. It is also what every
             * constructor overload without a DeviceType argument passes.
             */
            BOTH;

            /** Whether a feature of this device type applies to the current device. */
            public boolean applies(boolean isTablet) {
                // Default for constants without a body; only BOTH relies on it, since the other
                // two override it.
                return true;
            }
        }

        /**
         * Public and read directly. For two-string constants it holds the second string; otherwise
         * it holds the only string.
         */
        public final String description;

        /**
         * Non-null for every constant shown, because each overload lacking a DeviceType argument
         * passes BOTH.
         */
        private final DeviceType deviceType;
        /**
         * Direct prerequisites only, in the order written. It holds the varargs array, which is
         * empty rather than null when none are listed, and only the recursive walk reads it.
         */
        private final Feature[] prereqs;
        /**
         * Display name returned by getName. It is distinct from Enum.name(), which always returns
         * the identifier and is what Enum.valueOf matches against.
         */
        private final String name;

        /**
         * Returns the custom name when one was passed, otherwise the pretty name computed once in
         * the constructor. Two constants could share this value only if their custom names
         * matched.
         */
        public String getName() {
            return name;
        }

        /**
         * Replaces every underscore in the identifier with a space, for example BANK_ACCOUNT
         * becomes "BANK ACCOUNT", then hands the result to Strings.forceTitleCase for the final
         * casing. It is called from the constructor, which works because the Enum base constructor
         * has already set the identifier that name() returns.
         */
        private String buildPrettyName() {
            return Strings.forceTitleCase(name().replace('_', ' '));
        }

        /**
         * Only exposes the stored value; this enum never calls applies itself.
         */
        public DeviceType deviceType() {
            return deviceType;
        }

        /**
         * Used when a constant passes one string, optionally followed by prerequisites. The null
         * name selects the derived name, and the device type is BOTH.
         */
        Feature(String description, Feature... prereqs) {
            this(null, description, DeviceType.BOTH, prereqs);
        }
        /**
         * Used when a constant passes two strings, optionally followed by prerequisites. The first
         * string becomes the display name, and the device type is BOTH.
         */
        Feature(String customName, String description, Feature... prereqs) {
            this(customName, description, DeviceType.BOTH, prereqs);
        }
        /**
         * Used when a string is followed by a DeviceType. The string is the description, not a
         * name, so getName is still derived from the identifier.
         */
        Feature(String description, DeviceType deviceType, Feature... prereqs) {
            this(null, description, deviceType, prereqs);
        }
        /**
         * Canonical constructor that every other overload delegates to. Constants that pass two
         * strings and a DeviceType call it directly.
         */
        Feature(String name, String description, DeviceType deviceType, Feature... prereqs) {
            this.description = description;
            this.deviceType = deviceType;
            this.prereqs = prereqs;
            // A null name selects the derived pretty name; any non-null custom name is kept
            // verbatim.
            this.name = name == null ? buildPrettyName() : name;
        }

        /**
         * Builds a new HashSet on each call, so callers may modify the result without affecting
         * the enum. It holds all direct and indirect prerequisites but not the feature itself, and
         * its iteration order is unspecified. Example: REFERRALS_V2_REWARDS yields {REFERRALS_V2,
         * SETTINGS_V2}.
         */
        public Set<Feature> getRecursivePrereqs() {
            // This local set shadows the prereqs field. The recursion reads the field through its
            // feature argument, so the two are never confused.
            HashSet<Feature> prereqs = new HashSet<>();
            getRecursivePrereqs(prereqs, this);
            return prereqs;
        }

        /**
         * Depth-first walk that adds each unseen direct prerequisite of the given feature to the
         * shared set, then walks that prerequisite's own list before moving to the next sibling.
         */
        private void getRecursivePrereqs(Set<Feature> allPrereqs, Feature feature) {
            // Guard for a null array. The varargs constructors hand over an empty array when
            // nothing is listed, so a constant with no prerequisites just runs zero loop
            // iterations.
            if (feature.prereqs != null) {
                for (Feature featurePrereq : feature.prereqs) {
                    // Skipping features already collected keeps a shared prerequisite from being
                    // walked twice, as with CAN_SHOW_ORDER_READER_MENU under the reorder email
                    // flag. It would also end the recursion if a cycle existed.
                    if (!allPrereqs.contains(featurePrereq)) {
                        // Adding before recursing marks the prerequisite as visited, so a path
                        // that reaches it again from deeper in the walk stops at the contains
                        // check.
                        allPrereqs.add(featurePrereq);
                        getRecursivePrereqs(allPrereqs, featurePrereq);
                    }
                }
            }
        }
    }
}
