/*
 * Reader event carrying the TMS country code, which may be null, and the user's country code,
 * which is required.
 */
package com.squareup.log

import com.squareup.CountryCode

class FirmwareTmsEvent(builder: Builder) : ReaderEvent(builder) {
    val tmsCountryCode: CountryCode? = builder.tmsCountryCode
    /**
     * The !! throws NullPointerException at build time if setUserCountryCode was never called.
     */
    val userCountryCode: CountryCode = builder.userCountryCode!!

    class Builder : ReaderEvent.Builder() {
        internal var tmsCountryCode: CountryCode? = null
            /**
             * The setters are private, so values arrive only through the chaining methods.
             */
            private set
        internal var userCountryCode: CountryCode? = null
            private set

        fun setTmsCountryCode(tmsCountryCode: CountryCode?): Builder {
            this.tmsCountryCode = tmsCountryCode
            return this
        }

        fun setUserCountryCode(userCountryCode: CountryCode): Builder {
            this.userCountryCode = userCountryCode
            return this
        }

        override fun buildReaderEvent(): FirmwareTmsEvent {
            return FirmwareTmsEvent(this)
        }
    }
}
