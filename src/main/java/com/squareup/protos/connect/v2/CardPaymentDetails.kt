/*
 * Holds one immutable card-payment record as a protobuf message and converts it to and from the
 * proto2 wire format and Android parcels. Values enter through the constructor, the Builder, copy
 * or ADAPTER.decode, and all four end in the primary constructor, which stores each argument in a
 * public read-only field and passes the error list through immutableCopyOf. ADAPTER measures,
 * writes and reads the nineteen tagged fields, carries unrecognized tags through unknownFields,
 * and produces redacted copies; CREATOR reuses ADAPTER for parcels. newBuilder, equals, hashCode,
 * toString, copy, the Builder and every ADAPTER method each list the same field set by hand, so a
 * new field has to be added to each of them.
 */
package com.squareup.protos.connect.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Contains details for a card payment.
 */
class CardPaymentDetails(
    /**
     * The card payment's current state.
     */
    status: String? = null,
    /**
     * The credit card's non-confidential details.
     */
    card: com.squareup.protos.connect.v2.resources.Card? = null,
    /**
     * The method used to enter the card's details for the payment.
     */
    entry_method: String? = null,
    /**
     * Status code returned from the Card Verification Value (CVV) check.
     */
    cvv_status: String? = null,
    /**
     * Status code returned from the Address Verification System (AVS) check.
     */
    avs_status: String? = null,
    /**
     * Code that indicates the result of an authorization request from the card network used by the buyer to pay for
     * this payment.
     */
    auth_result_code: String? = null,
    /**
     * For EMV payments, the application ID identifies the EMV application used for the payment.
     */
    application_identifier: String? = null,
    /**
     * For EMV payments, the name of the EMV application used for the payment.
     */
    application_name: String? = null,
    /**
     * If the payment used chip card, this field includes the cryptogram.
     */
    application_cryptogram: String? = null,
    /**
     * For EMV payments, the method used to verify the cardholder's identity.
     */
    verification_method: String? = null,
    /**
     * For EMV payments, the results of the cardholder verification.
     */
    verification_results: String? = null,
    /**
     * The statement description sent to the card networks.
     */
    statement_description: String? = null,
    /**
     * Details about the device that took the payment.
     */
    device_details: com.squareup.protos.connect.v2.DeviceDetails? = null,
    /**
     * A reusable token that represents the primary account number (PAN) associated with this payment.
     */
    pan_fidelius_token: String? = null,
    /**
     * The chronology of states that the card payment has passed through.
     */
    card_payment_timeline: com.squareup.protos.connect.v2.CardPaymentTimeline? = null,
    /**
     * Indicating whether or not the refund requires the card to be physically present.
     */
    refund_requires_card_presence: Boolean? = null,
    /**
     * The account type.
     */
    account_type: String? = null,
    /**
     * The signature behavior of the card payment.
     */
    signature_behavior: String? = null,
    /**
     * Errors that occurred during the card payment.
     */
    errors: List<com.squareup.protos.connect.v2.resources.Error> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CardPaymentDetails, CardPaymentDetails.Builder>(ADAPTER, unknownFields) {
    /**
     * The card payment's current state.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    /**
     * A null value means the field is absent: the adapter skips it when measuring and writing, and
     * toString leaves it out. The tag number 1 must match the literal tags used in encodedSize,
     * encode and decode, since those methods name each tag directly rather than reading this
     * annotation.
     */
    @JvmField
    public val status: String? = status

    /**
     * The credit card's non-confidential details.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.protos.connect.v2.resources.Card#ADAPTER"
    )
    /**
     * Nested message measured, written and read through Card.ADAPTER; in redact it is replaced by
     * Card.ADAPTER.redact of itself instead of being kept as is.
     */
    @JvmField
    public val card: com.squareup.protos.connect.v2.resources.Card? = card

    /**
     * The method used to enter the card's details for the payment.
     */
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val entry_method: String? = entry_method

    /**
     * Status code returned from the Card Verification Value (CVV) check.
     */
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    /**
     * cvv_status and avs_status are plain strings here; the code stores whatever text arrives,
     * with no check against any set of codes.
     */
    @JvmField
    public val cvv_status: String? = cvv_status

    /**
     * Status code returned from the Address Verification System (AVS) check.
     */
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val avs_status: String? = avs_status

    /**
     * Code that indicates the result of an authorization request from the card network used by the buyer to pay for
     * this payment.
     */
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val auth_result_code: String? = auth_result_code

    /**
     * Errors that occurred during the card payment.
     */
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.protos.connect.v2.resources.Error#ADAPTER",
        label = WireField.Label.REPEATED
    )
    /**
     * Tag 7 sits between auth_result_code and application_identifier but is handled last in
     * encodedSize and encode; decode dispatches by tag, so that order still round-trips. The
     * argument is stored as the result of immutableCopyOf under the name errors rather than as
     * given. An empty list means no errors: toString omits it and encode writes nothing for it.
     */
    @JvmField
    public val errors: List<com.squareup.protos.connect.v2.resources.Error> = immutableCopyOf("errors", errors)

    /**
     * For EMV payments, the application ID identifies the EMV application used for the payment.
     */
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val application_identifier: String? = application_identifier

    /**
     * For EMV payments, the name of the EMV application used for the payment.
     */
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val application_name: String? = application_name

    /**
     * If the payment used chip card, this field includes the cryptogram.
     */
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    /**
     * Not marked redacted, so unlike pan_fidelius_token it is printed by toString through sanitize
     * and kept unchanged by redact.
     */
    @JvmField
    public val application_cryptogram: String? = application_cryptogram

    /**
     * For EMV payments, the method used to verify the cardholder's identity.
     */
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val verification_method: String? = verification_method

    /**
     * For EMV payments, the results of the cardholder verification.
     */
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val verification_results: String? = verification_results

    /**
     * The statement description sent to the card networks.
     */
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val statement_description: String? = statement_description

    /**
     * Details about the device that took the payment.
     */
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.protos.connect.v2.DeviceDetails#ADAPTER"
    )
    /**
     * Nested message handled by DeviceDetails.ADAPTER in every adapter method, including redact,
     * which swaps it for that adapter's redacted form.
     */
    @JvmField
    public val device_details: com.squareup.protos.connect.v2.DeviceDetails? = device_details

    /**
     * A reusable token that represents the primary account number (PAN) associated with this payment.
     */
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        redacted = true
    )
    /**
     * Marked redacted = true: toString prints only a mask when it is set, and redact sets it to
     * null. It is still measured, written and read like any other string tag, so encoded bytes
     * carry the real value.
     */
    @JvmField
    public val pan_fidelius_token: String? = pan_fidelius_token

    /**
     * The chronology of states that the card payment has passed through.
     */
    @field:WireField(
        tag = 16,
        adapter = "com.squareup.protos.connect.v2.CardPaymentTimeline#ADAPTER"
    )
    /**
     * Nested message handled by CardPaymentTimeline.ADAPTER; redact replaces it with that
     * adapter's redacted form, and a null value stays null.
     */
    @JvmField
    public val card_payment_timeline: com.squareup.protos.connect.v2.CardPaymentTimeline? = card_payment_timeline

    /**
     * Indicating whether or not the refund requires the card to be physically present.
     */
    @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    /**
     * Encoded with the BOOL adapter; null, true and false are three separate states, and only null
     * is left out of the encoding and of toString.
     */
    @JvmField
    public val refund_requires_card_presence: Boolean? = refund_requires_card_presence

    /**
     * The account type.
     */
    @field:WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val account_type: String? = account_type

    /**
     * The signature behavior of the card payment.
     */
    @field:WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val signature_behavior: String? = signature_behavior

    /**
     * Copies every field and the unknown fields into a fresh Builder, so calling build() on the
     * untouched result gives a message equal to this one. errors is assigned to the Builder field
     * directly, so the null-element check in the errors() setter does not run on this path.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.status = status
        builder.card = card
        builder.entry_method = entry_method
        builder.cvv_status = cvv_status
        builder.avs_status = avs_status
        builder.auth_result_code = auth_result_code
        builder.application_identifier = application_identifier
        builder.application_name = application_name
        builder.application_cryptogram = application_cryptogram
        builder.verification_method = verification_method
        builder.verification_results = verification_results
        builder.statement_description = statement_description
        builder.device_details = device_details
        builder.pan_fidelius_token = pan_fidelius_token
        builder.card_payment_timeline = card_payment_timeline
        builder.refund_requires_card_presence = refund_requires_card_presence
        builder.account_type = account_type
        builder.signature_behavior = signature_behavior
        builder.errors = errors
        // Carrying the unknown fields over means a message decoded with unrecognized tags and then
        // rebuilt still writes those tags back.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Two messages are equal only if they hold the same unknown-field bytes and every field
     * matches by its own equals; nested messages compare through their equals, and errors compares
     * element by element in order, so the same errors in another order are not equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CardPaymentDetails) return false
        // Unknown fields are compared first, so two messages with identical known fields still
        // differ when one was decoded with extra tags.
        if (unknownFields != other.unknownFields) return false
        if (status != other.status) return false
        if (card != other.card) return false
        if (entry_method != other.entry_method) return false
        if (cvv_status != other.cvv_status) return false
        if (avs_status != other.avs_status) return false
        if (auth_result_code != other.auth_result_code) return false
        if (application_identifier != other.application_identifier) return false
        if (application_name != other.application_name) return false
        if (application_cryptogram != other.application_cryptogram) return false
        if (verification_method != other.verification_method) return false
        if (verification_results != other.verification_results) return false
        if (statement_description != other.statement_description) return false
        if (device_details != other.device_details) return false
        if (pan_fidelius_token != other.pan_fidelius_token) return false
        if (card_payment_timeline != other.card_payment_timeline) return false
        if (refund_requires_card_presence != other.refund_requires_card_presence) return false
        if (account_type != other.account_type) return false
        if (signature_behavior != other.signature_behavior) return false
        if (errors != other.errors) return false
        return true
    }

    /**
     * Computed once and cached in the base class's hashCode field. The hash starts from
     * unknownFields and folds in each field as result * 37 + fieldHash, using 0 for a null field,
     * in a fixed order, with Int overflow wrapping. For example, a running value of 2 followed by
     * a field hashing to 5 gives 2 * 37 + 5 = 79. The field set has to stay in line with equals so
     * that equal messages hash alike.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        // 0 marks the cache as empty, so a hash that works out to exactly 0 is recomputed on every
        // call; the value returned is the same each time.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (status?.hashCode() ?: 0)
            result = result * 37 + (card?.hashCode() ?: 0)
            result = result * 37 + (entry_method?.hashCode() ?: 0)
            result = result * 37 + (cvv_status?.hashCode() ?: 0)
            result = result * 37 + (avs_status?.hashCode() ?: 0)
            result = result * 37 + (auth_result_code?.hashCode() ?: 0)
            result = result * 37 + (application_identifier?.hashCode() ?: 0)
            result = result * 37 + (application_name?.hashCode() ?: 0)
            result = result * 37 + (application_cryptogram?.hashCode() ?: 0)
            result = result * 37 + (verification_method?.hashCode() ?: 0)
            result = result * 37 + (verification_results?.hashCode() ?: 0)
            result = result * 37 + (statement_description?.hashCode() ?: 0)
            result = result * 37 + (device_details?.hashCode() ?: 0)
            result = result * 37 + (pan_fidelius_token?.hashCode() ?: 0)
            result = result * 37 + (card_payment_timeline?.hashCode() ?: 0)
            result = result * 37 + (refund_requires_card_presence?.hashCode() ?: 0)
            result = result * 37 + (account_type?.hashCode() ?: 0)
            result = result * 37 + (signature_behavior?.hashCode() ?: 0)
            // The list's hashCode depends on element order, matching the ordered comparison in
            // equals.
            result = result * 37 + errors.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Builds a name=value part only for each field that is set, then joins the parts; a message
     * with nothing set prints CardPaymentDetails{}. Strings go through sanitize, nested messages
     * and the Boolean print through their own toString, and errors appears only when the list is
     * non-empty. With only status and account_type set, the result has two parts in field order,
     * separated by a comma and a space.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (status != null) result += """status=${sanitize(status)}"""
        if (card != null) result += """card=$card"""
        if (entry_method != null) result += """entry_method=${sanitize(entry_method)}"""
        if (cvv_status != null) result += """cvv_status=${sanitize(cvv_status)}"""
        if (avs_status != null) result += """avs_status=${sanitize(avs_status)}"""
        if (auth_result_code != null) result += """auth_result_code=${sanitize(auth_result_code)}"""
        if (application_identifier != null) result +=
                """application_identifier=${sanitize(application_identifier)}"""
        if (application_name != null) result += """application_name=${sanitize(application_name)}"""
        if (application_cryptogram != null) result +=
                """application_cryptogram=${sanitize(application_cryptogram)}"""
        if (verification_method != null) result +=
                """verification_method=${sanitize(verification_method)}"""
        if (verification_results != null) result +=
                """verification_results=${sanitize(verification_results)}"""
        if (statement_description != null) result +=
                """statement_description=${sanitize(statement_description)}"""
        if (device_details != null) result += """device_details=$device_details"""
        // The token's value is never printed, only a mask, in line with redacted = true on its
        // field; the output shows only whether it is set.
        if (pan_fidelius_token != null) result += """pan_fidelius_token=██"""
        if (card_payment_timeline != null) result += """card_payment_timeline=$card_payment_timeline"""
        if (refund_requires_card_presence != null) result +=
                """refund_requires_card_presence=$refund_requires_card_presence"""
        if (account_type != null) result += """account_type=${sanitize(account_type)}"""
        if (signature_behavior != null) result += """signature_behavior=${sanitize(signature_behavior)}"""
        // An empty error list is skipped, so a message with no errors shows no errors part at all
        // rather than an empty list.
        if (errors.isNotEmpty()) result += """errors=$errors"""
        return result.joinToString(prefix = "CardPaymentDetails{", separator = ", ", postfix = "}")
    }

    /**
     * Builds a new message through the primary constructor, with each argument defaulting to this
     * message's current value, so callers name only what changes; for example copy(status = null)
     * differs from this message only in status. Because it goes through the constructor, errors is
     * passed through immutableCopyOf again. ADAPTER.redact uses this to replace a few fields and
     * keep the rest.
     */
    public fun copy(
        status: String? = this.status,
        card: com.squareup.protos.connect.v2.resources.Card? = this.card,
        entry_method: String? = this.entry_method,
        cvv_status: String? = this.cvv_status,
        avs_status: String? = this.avs_status,
        auth_result_code: String? = this.auth_result_code,
        application_identifier: String? = this.application_identifier,
        application_name: String? = this.application_name,
        application_cryptogram: String? = this.application_cryptogram,
        verification_method: String? = this.verification_method,
        verification_results: String? = this.verification_results,
        statement_description: String? = this.statement_description,
        device_details: com.squareup.protos.connect.v2.DeviceDetails? = this.device_details,
        pan_fidelius_token: String? = this.pan_fidelius_token,
        card_payment_timeline: com.squareup.protos.connect.v2.CardPaymentTimeline? = this.card_payment_timeline,
        refund_requires_card_presence: Boolean? = this.refund_requires_card_presence,
        account_type: String? = this.account_type,
        signature_behavior: String? = this.signature_behavior,
        errors: List<com.squareup.protos.connect.v2.resources.Error> = this.errors,
        unknownFields: ByteString = this.unknownFields
    ): CardPaymentDetails = CardPaymentDetails(status, card, entry_method, cvv_status, avs_status, auth_result_code,
        application_identifier, application_name, application_cryptogram, verification_method, verification_results,
        statement_description, device_details, pan_fidelius_token, card_payment_timeline,
        refund_requires_card_presence, account_type, signature_behavior, errors, unknownFields)

    /**
     * Mutable counterpart of the message: fields start at null or an empty list, can be set
     * directly or through the chaining setters, and build() hands their current values to the
     * constructor. Changing a Builder afterwards never changes a message already built from it,
     * and the same Builder can be built again.
     */
    public class Builder : Message.Builder<CardPaymentDetails, Builder>() {
        @JvmField
        public var status: String? = null

        @JvmField
        public var card: com.squareup.protos.connect.v2.resources.Card? = null

        @JvmField
        public var entry_method: String? = null

        @JvmField
        public var cvv_status: String? = null

        @JvmField
        public var avs_status: String? = null

        @JvmField
        public var auth_result_code: String? = null

        @JvmField
        public var application_identifier: String? = null

        @JvmField
        public var application_name: String? = null

        @JvmField
        public var application_cryptogram: String? = null

        @JvmField
        public var verification_method: String? = null

        @JvmField
        public var verification_results: String? = null

        @JvmField
        public var statement_description: String? = null

        @JvmField
        public var device_details: com.squareup.protos.connect.v2.DeviceDetails? = null

        @JvmField
        public var pan_fidelius_token: String? = null

        @JvmField
        public var card_payment_timeline: com.squareup.protos.connect.v2.CardPaymentTimeline? = null

        @JvmField
        public var refund_requires_card_presence: Boolean? = null

        @JvmField
        public var account_type: String? = null

        @JvmField
        public var signature_behavior: String? = null

        // Only the errors() setter runs checkElementsNotNull; a list assigned directly to this
        // field goes straight to build(), which passes it to the constructor's immutableCopyOf.
        @JvmField
        public var errors: List<com.squareup.protos.connect.v2.resources.Error> = emptyList()

        /**
         * The card payment's current state.
         */
        public fun status(status: String?): Builder {
            // Each setter stores its argument, null included, and returns this so calls chain, as
            // in Builder().status(s).card(c).build().
            this.status = status
            return this
        }

        /**
         * The credit card's non-confidential details.
         */
        public fun card(card: com.squareup.protos.connect.v2.resources.Card?): Builder {
            this.card = card
            return this
        }

        /**
         * The method used to enter the card's details for the payment.
         */
        public fun entry_method(entry_method: String?): Builder {
            this.entry_method = entry_method
            return this
        }

        /**
         * Status code returned from the Card Verification Value (CVV) check.
         */
        public fun cvv_status(cvv_status: String?): Builder {
            this.cvv_status = cvv_status
            return this
        }

        /**
         * Status code returned from the Address Verification System (AVS) check.
         */
        public fun avs_status(avs_status: String?): Builder {
            this.avs_status = avs_status
            return this
        }

        /**
         * Code that indicates the result of an authorization request from the card network used by the buyer to pay for
         * this payment.
         */
        public fun auth_result_code(auth_result_code: String?): Builder {
            this.auth_result_code = auth_result_code
            return this
        }

        /**
         * For EMV payments, the application ID identifies the EMV application used for the payment.
         */
        public fun application_identifier(application_identifier: String?): Builder {
            this.application_identifier = application_identifier
            return this
        }

        /**
         * For EMV payments, the name of the EMV application used for the payment.
         */
        public fun application_name(application_name: String?): Builder {
            this.application_name = application_name
            return this
        }

        /**
         * If the payment used chip card, this field includes the cryptogram.
         */
        public fun application_cryptogram(application_cryptogram: String?): Builder {
            this.application_cryptogram = application_cryptogram
            return this
        }

        /**
         * For EMV payments, the method used to verify the cardholder's identity.
         */
        public fun verification_method(verification_method: String?): Builder {
            this.verification_method = verification_method
            return this
        }

        /**
         * For EMV payments, the results of the cardholder verification.
         */
        public fun verification_results(verification_results: String?): Builder {
            this.verification_results = verification_results
            return this
        }

        /**
         * The statement description sent to the card networks.
         */
        public fun statement_description(statement_description: String?): Builder {
            this.statement_description = statement_description
            return this
        }

        /**
         * Details about the device that took the payment.
         */
        public fun device_details(device_details: com.squareup.protos.connect.v2.DeviceDetails?): Builder {
            this.device_details = device_details
            return this
        }

        /**
         * A reusable token that represents the primary account number (PAN) associated with this payment.
         */
        public fun pan_fidelius_token(pan_fidelius_token: String?): Builder {
            // Stored as given; masking and removal happen only in the built message's toString and
            // in ADAPTER.redact.
            this.pan_fidelius_token = pan_fidelius_token
            return this
        }

        /**
         * The chronology of states that the card payment has passed through.
         */
        public fun card_payment_timeline(card_payment_timeline: com.squareup.protos.connect.v2.CardPaymentTimeline?):
                Builder {
            this.card_payment_timeline = card_payment_timeline
            return this
        }

        /**
         * Indicating whether or not the refund requires the card to be physically present.
         */
        public fun refund_requires_card_presence(refund_requires_card_presence: Boolean?): Builder {
            // Passing null clears the flag back to absent, which is distinct from false.
            this.refund_requires_card_presence = refund_requires_card_presence
            return this
        }

        /**
         * The account type.
         */
        public fun account_type(account_type: String?): Builder {
            this.account_type = account_type
            return this
        }

        /**
         * The signature behavior of the card payment.
         */
        public fun signature_behavior(signature_behavior: String?): Builder {
            this.signature_behavior = signature_behavior
            return this
        }

        /**
         * Errors that occurred during the card payment.
         */
        public fun errors(errors: List<com.squareup.protos.connect.v2.resources.Error>): Builder {
            // Rejects a list containing a null element before storing it, so a bad list fails at
            // this call rather than at build(); the list reference itself is kept until build().
            checkElementsNotNull(errors)
            this.errors = errors
            return this
        }

        // Creates a new immutable message from the current field values, with buildUnknownFields
        // supplying whatever was collected through addUnknownFields.
        public override fun build(): CardPaymentDetails = CardPaymentDetails(
            status = status,
            card = card,
            entry_method = entry_method,
            cvv_status = cvv_status,
            avs_status = avs_status,
            auth_result_code = auth_result_code,
            application_identifier = application_identifier,
            application_name = application_name,
            application_cryptogram = application_cryptogram,
            verification_method = verification_method,
            verification_results = verification_results,
            statement_description = statement_description,
            device_details = device_details,
            pan_fidelius_token = pan_fidelius_token,
            card_payment_timeline = card_payment_timeline,
            refund_requires_card_presence = refund_requires_card_presence,
            account_type = account_type,
            signature_behavior = signature_behavior,
            errors = errors,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        /**
         * Single codec for this type, used by CREATOR and by any message that embeds this one.
         * LENGTH_DELIMITED is how a message is framed when nested in another, and PROTO_2 fits the
         * nullable fields here: every set value is written and absent ones are left out.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<CardPaymentDetails> = object : ProtoAdapter<CardPaymentDetails>(
            FieldEncoding.LENGTH_DELIMITED, 
            CardPaymentDetails::class, 
            "type.googleapis.com/squareup.connect.v2.CardPaymentDetails", 
            Syntax.PROTO_2, 
            null
        ) {
            // Adds the unknown-field byte count to each field's size with its tag;
            // encodedSizeWithTag gives 0 for a null value and the repeated adapter sums one tagged
            // entry per error, so a message with nothing set measures 0 bytes. The total has to
            // equal what encode writes, because this size serves as the length of this message
            // when it is nested inside another.
            public override fun encodedSize(value: CardPaymentDetails): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.status)
                size += com.squareup.protos.connect.v2.resources.Card.ADAPTER.encodedSizeWithTag(2, value.card)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.entry_method)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.cvv_status)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.avs_status)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.auth_result_code)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.application_identifier)
                size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.application_name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.application_cryptogram)
                size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.verification_method)
                size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.verification_results)
                size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.statement_description)
                size += DeviceDetails.ADAPTER.encodedSizeWithTag(14, value.device_details)
                size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.pan_fidelius_token)
                size += CardPaymentTimeline.ADAPTER.encodedSizeWithTag(16, value.card_payment_timeline)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(17, value.refund_requires_card_presence)
                size += ProtoAdapter.STRING.encodedSizeWithTag(18, value.account_type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.signature_behavior)
                // errors is summed last even though its tag is 7; the order of the additions does
                // not change the total.
                size += com.squareup.protos.connect.v2.resources.Error.ADAPTER.asRepeated().encodedSizeWithTag(7, value.errors)
                return size
            }

            // Writes each set field with its tag and type, skipping nulls, then every error as its
            // own tag-7 entry, then the preserved unknown bytes. Tags go out as 1 to 6, 8 to 19,
            // and then 7; decode below reads tags in any order.
            public override fun encode(writer: ProtoWriter, value: CardPaymentDetails): Unit {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.status)
                com.squareup.protos.connect.v2.resources.Card.ADAPTER.encodeWithTag(writer, 2, value.card)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.entry_method)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.cvv_status)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.avs_status)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.auth_result_code)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.application_identifier)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.application_name)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.application_cryptogram)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.verification_method)
                ProtoAdapter.STRING.encodeWithTag(writer, 12, value.verification_results)
                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.statement_description)
                DeviceDetails.ADAPTER.encodeWithTag(writer, 14, value.device_details)
                ProtoAdapter.STRING.encodeWithTag(writer, 15, value.pan_fidelius_token)
                CardPaymentTimeline.ADAPTER.encodeWithTag(writer, 16, value.card_payment_timeline)
                ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.refund_requires_card_presence)
                ProtoAdapter.STRING.encodeWithTag(writer, 18, value.account_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 19, value.signature_behavior)
                com.squareup.protos.connect.v2.resources.Error.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.errors)
                // Unknown fields are appended as raw bytes, so tags that decode did not recognize
                // survive a decode-then-encode round trip unchanged.
                writer.writeBytes(value.unknownFields)
            }

            // Reads tag by tag until the message ends, keeping each known field in a local and
            // passing unmatched tags to readUnknownField, whose bytes forEachTag returns as
            // unknownFields. A tag seen twice keeps its last value: tag 1 read with a and then
            // with b leaves status b, and a second card replaces the first rather than merging
            // with it. Fields never seen stay null and errors stays empty.
            public override fun decode(reader: ProtoReader): CardPaymentDetails {
                var status: String? = null
                var card: com.squareup.protos.connect.v2.resources.Card? = null
                var entry_method: String? = null
                var cvv_status: String? = null
                var avs_status: String? = null
                var auth_result_code: String? = null
                var application_identifier: String? = null
                var application_name: String? = null
                var application_cryptogram: String? = null
                var verification_method: String? = null
                var verification_results: String? = null
                var statement_description: String? = null
                var device_details: DeviceDetails? = null
                var pan_fidelius_token: String? = null
                var card_payment_timeline: CardPaymentTimeline? = null
                var refund_requires_card_presence: Boolean? = null
                var account_type: String? = null
                var signature_behavior: String? = null
                // Errors collect in read order; each tag-7 entry adds one element, even when
                // entries are scattered among other tags.
                val errors = mutableListOf<com.squareup.protos.connect.v2.resources.Error>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> status = ProtoAdapter.STRING.decode(reader)
                        2 -> card = com.squareup.protos.connect.v2.resources.Card.ADAPTER.decode(reader)
                        3 -> entry_method = ProtoAdapter.STRING.decode(reader)
                        4 -> cvv_status = ProtoAdapter.STRING.decode(reader)
                        5 -> avs_status = ProtoAdapter.STRING.decode(reader)
                        6 -> auth_result_code = ProtoAdapter.STRING.decode(reader)
                        7 -> errors.add(com.squareup.protos.connect.v2.resources.Error.ADAPTER.decode(reader))
                        8 -> application_identifier = ProtoAdapter.STRING.decode(reader)
                        9 -> application_name = ProtoAdapter.STRING.decode(reader)
                        10 -> application_cryptogram = ProtoAdapter.STRING.decode(reader)
                        11 -> verification_method = ProtoAdapter.STRING.decode(reader)
                        12 -> verification_results = ProtoAdapter.STRING.decode(reader)
                        13 -> statement_description = ProtoAdapter.STRING.decode(reader)
                        14 -> device_details = DeviceDetails.ADAPTER.decode(reader)
                        15 -> pan_fidelius_token = ProtoAdapter.STRING.decode(reader)
                        16 -> card_payment_timeline = CardPaymentTimeline.ADAPTER.decode(reader)
                        17 -> refund_requires_card_presence = ProtoAdapter.BOOL.decode(reader)
                        18 -> account_type = ProtoAdapter.STRING.decode(reader)
                        19 -> signature_behavior = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The decoded values go through the primary constructor, so the error list is
                // passed through immutableCopyOf like any other.
                return CardPaymentDetails(
                    status = status,
                    card = card,
                    entry_method = entry_method,
                    cvv_status = cvv_status,
                    avs_status = avs_status,
                    auth_result_code = auth_result_code,
                    application_identifier = application_identifier,
                    application_name = application_name,
                    application_cryptogram = application_cryptogram,
                    verification_method = verification_method,
                    verification_results = verification_results,
                    statement_description = statement_description,
                    device_details = device_details,
                    pan_fidelius_token = pan_fidelius_token,
                    card_payment_timeline = card_payment_timeline,
                    refund_requires_card_presence = refund_requires_card_presence,
                    account_type = account_type,
                    signature_behavior = signature_behavior,
                    errors = errors,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy with pan_fidelius_token removed, card, device_details,
            // card_payment_timeline and every error replaced by their own adapters' redacted
            // forms, and unknownFields emptied so no unrecognized bytes carry over. The plain
            // string fields and the Boolean are kept as they are, and a null nested field stays
            // null through ?.let.
            public override fun redact(value: CardPaymentDetails): CardPaymentDetails = value.copy(
                card = value.card?.let(com.squareup.protos.connect.v2.resources.Card.ADAPTER::redact),
                device_details = value.device_details?.let(DeviceDetails.ADAPTER::redact),
                pan_fidelius_token = null,
                card_payment_timeline = value.card_payment_timeline?.let(CardPaymentTimeline.ADAPTER::redact),
                errors = value.errors.redactElements(com.squareup.protos.connect.v2.resources.Error.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Built from ADAPTER, so reading a message from a parcel decodes the same wire bytes that
         * decode handles, and any change to ADAPTER carries over to parcels.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<CardPaymentDetails> = AndroidMessage.newCreator(ADAPTER)

        /**
         * Fixed serial version number used by Java serialization for this class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
