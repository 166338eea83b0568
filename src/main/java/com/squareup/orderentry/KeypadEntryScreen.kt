/*
 * Defines the navigation key for a keypad card that edits either a money amount or a percentage,
 * shown below its parent screen. The key saves only its parent key to a parcel and rebuilds itself
 * from it through CREATOR. KeypadInfo carries the value being edited plus title, button text and
 * unit abbreviation; its type tag says which of money or percentage is live, and its setters keep
 * only one of them set. KeypadInfo's writeToParcel and CREATOR must write and read fields in the
 * same order.
 */
package com.squareup.orderentry

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.container.spot.HasSpot
import com.squareup.container.spot.Spot
import com.squareup.container.spot.Spots
import com.squareup.dagger.SingleIn
import com.squareup.money.of
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.util.Numbers
import com.squareup.util.Percentage
import dagger.Subcomponent

@CardScreen
@WithComponent(KeypadEntryScreen.Component::class)
class KeypadEntryScreen(private val parentKey: RegisterTreeKey) : RegisterTreeKey(),
    LayoutScreen, HasSpot {

    override fun getParentKey(): Any = parentKey

    override fun screenLayout(): Int = R.layout.keypad_entry_card_view

    override fun getSpot(context: Context): Spot = Spots.BELOW

    override fun doWriteToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // The parent key is the only state written; the companion CREATOR reads it back, so both
        // sides must change together.
        parcel.writeParcelable(parentKey, flags)
    }

    @SingleIn(KeypadEntryScreen::class)
    @Subcomponent
    interface Component {
        fun inject(view: KeypadEntryCardView)
    }

    interface ParentComponent {
        fun keypadEntryCard(): Component
    }

    interface Runner {
        fun keypadInfo(): KeypadInfo

        fun closeKeypadEntryCard(commit: Boolean)

        fun isKeypadEntryScreenPersistent(): Boolean
    }

    /**
     * The primary constructor trusts the caller to pass a type that matches the non-null value;
     * writeToParcel throws if MONEY has no money or PERCENTAGE has no percentage.
     */
    class KeypadInfo(
        type: Type,
        money: Money? = null,
        percentage: Percentage? = null,
        title: String?,
        primaryButtonText: String?,
        unitAbbreviation: String? = ""
    ) : Parcelable {

        @JvmOverloads constructor(
            money: Money?,
            title: String?,
            primaryButtonText: String?,
            /**
             * The unit abbreviation to display with the keypad display value.
             */
            unitAbbreviation: String? = ""
        ) : this(
            Type.MONEY,
            money = money,
            title = title,
            primaryButtonText = primaryButtonText,
            unitAbbreviation = unitAbbreviation
        )

        constructor(
            percentage: Percentage?,
            title: String?,
            primaryButtonText: String?
        ) : this(Type.PERCENTAGE, percentage = percentage, title = title, primaryButtonText = primaryButtonText)

        enum class Type { MONEY, PERCENTAGE }

        /**
         * The property initializers below write the backing fields directly, so the clearing logic
         * in the money and percentage setters runs only on later assignments, not during
         * construction.
         */
        var type: Type = type
        var money: Money? = money
            set(value) {
                // Clear the percentage first so that its setter cannot wipe the new value.
                if (value != null && percentage != null) {
                    // Assigning null here runs the percentage setter, which skips its own clearing
                    // and sets type to PERCENTAGE; the next two lines then store the value and
                    // reset type to MONEY, so type must be assigned last.
                    percentage = null
                }
                field = value
                type = Type.MONEY
            }
        var percentage: Percentage? = percentage
            set(value) {
                // Clear the money first so that its setter cannot wipe the new value.
                if (value != null && money != null) {
                    // Mirror case: the money setter briefly sets type to MONEY, and the lines
                    // below store the value and restore PERCENTAGE.
                    money = null
                }
                field = value
                type = Type.PERCENTAGE
            }
        var title: String? = title
        var primaryButtonText: String? = primaryButtonText
        var unitAbbreviation: String? = unitAbbreviation

        fun setPercentageString(percentageString: String) {
            // A null parse result becomes an IllegalStateException from error(); on success the
            // percentage setter clears any money and switches type to PERCENTAGE.
            percentage = Numbers.parsePercentage(percentageString, Percentage.ZERO)
                ?: error("Invalid percentage string: $percentageString")
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int
        ) {
            // Fixed layout: type name, title, button text, unit abbreviation, then either a long
            // amount and the currency code's name for MONEY or a double for PERCENTAGE;
            // createFromParcel reads in this same order.
            parcel.writeString(type.name)
            parcel.writeString(title)
            parcel.writeString(primaryButtonText)
            parcel.writeString(unitAbbreviation)
            if (type == Type.MONEY) {
                requireNotNull(money) { "Type is MONEY so money shouldn't be null." }
                // A null amount or currency code throws NullPointerException here even after the
                // check above passes.
                parcel.writeLong(money!!.amount!!)
                parcel.writeString(money!!.currency_code!!.name)
            } else {
                requireNotNull(percentage) { "Type is PERCENTAGE so percentage shouldn't be null." }
                parcel.writeDouble(percentage!!.toDouble())
            }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<KeypadInfo> = object :
                Parcelable.Creator<KeypadInfo> {
                override fun createFromParcel(parcel: Parcel): KeypadInfo {
                    // A null or unknown type name throws here, as does an unknown currency name
                    // below, so a parcel written with different enum sets fails to load.
                    val type = Type.valueOf(parcel.readString()!!)
                    val title: String? = parcel.readString()
                    val primaryButtonText: String? = parcel.readString()
                    val unitAbbreviation: String? = parcel.readString()
                    if (type == Type.MONEY) {
                        val amount = parcel.readLong()
                        val currencyCodeString: String = parcel.readString()!!
                        val currencyCode = CurrencyCode.valueOf(currencyCodeString)
                        val money =
                            of(currencyCode, amount)
                        // The money secondary constructor sets type to MONEY and keeps the saved
                        // unit abbreviation.
                        return KeypadInfo(
                            money = money,
                            title = title,
                            primaryButtonText = primaryButtonText,
                            unitAbbreviation = unitAbbreviation
                        )
                    } else {
                        val percent = Percentage.fromDouble(parcel.readDouble())
                        // unitAbbreviation is passed on, so a PERCENTAGE info comes back with the
                        // value that was written.
                        return KeypadInfo(
                            Type.PERCENTAGE,
                            percentage = percent,
                            title = title,
                            primaryButtonText = primaryButtonText,
                            unitAbbreviation = unitAbbreviation
                        )
                    }
                }

                override fun newArray(size: Int): Array<KeypadInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<KeypadEntryScreen> =
            ContainerTreeKey.PathCreator.fromParcel { source ->
                KeypadEntryScreen(
                    source.readParcelable(RegisterTreeKey::class.java.classLoader)!!
                )
            }
    }
}
