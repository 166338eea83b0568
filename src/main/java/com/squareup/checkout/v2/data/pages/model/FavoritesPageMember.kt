/*
 * Models the members of a favorites page as a closed set of six variants. Each variant has a
 * membership id, an object id and a position, and most add their own display fields. Each variant
 * implements Parcelable by hand: writeToParcel emits its fields in a fixed order, and the
 * companion CREATOR reads them back in exactly that order, so the two must always be edited
 * together. withPosition lets callers move a member without knowing its concrete type; it returns
 * a new copy and leaves the receiver unchanged. The bytes each variant writes carry no variant
 * tag, so a reader must already know which CREATOR to apply.
 */
package com.squareup.checkout.v2.data.pages.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.checkout.v2.data.libraryitems.model.placeholders.LibraryPlaceholder

/**
 * Sealed, so a when over members can be exhaustive across the six variants below. Every variant
 * writes membershipId, objectId and position first, in that order, before its own fields.
 */
sealed class FavoritesPageMember : Parcelable {
    /**
     * Always the first value in every variant's parcel layout.
     */
    abstract val membershipId: BackingId
    abstract val objectId: BackingId
    /**
     * Plain Int with no range check. Any value, including a negative one, passes through
     * construction, copying and parceling unchanged.
     */
    abstract val position: Int

    /**
     * Each variant implements this as a data-class copy with only position replaced. For example,
     * a member at 3 given withPosition(5) yields a new member at 5 and otherwise equal fields,
     * while the receiver still reports 3. The declared return type is the sealed base, so callers
     * need a cast or when to get the variant back.
     */
    abstract fun withPosition(position: Int): FavoritesPageMember

    /**
     * The only variant with an image and a sold-out flag. isSoldOut is false when not passed at
     * construction.
     */
    data class ItemPageMember(
        override val membershipId: BackingId,
        override val objectId: BackingId,
        override val position: Int,
        val name: String,
        val image: ItemImage,
        val abbreviation: String,
        val colorHex: String,
        val isSoldOut: Boolean = false
    ) : FavoritesPageMember() {

        override fun withPosition(position: Int): FavoritesPageMember = copy(position = position)

        /**
         * 0 marks this member's parcel as having no special contents such as file descriptors.
         */
        override fun describeContents(): Int = 0

        /**
         * The field order here is the wire layout: ids, position, name, image, abbreviation,
         * colorHex, then the flag. Reordering one side without the other makes createFromParcel
         * put values into the wrong fields or fail.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeParcelable(membershipId, flags)
            writeParcelable(objectId, flags)
            writeInt(position)
            writeString(name)
            writeParcelable(image, flags)
            writeString(abbreviation)
            writeString(colorHex)
            // The Boolean is stored as an Int: true becomes 1 and false becomes 0.
            writeInt(if (isSoldOut) 1 else 0)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<ItemPageMember> =
                object : Parcelable.Creator<ItemPageMember> {
                    // Reads fields in the order writeToParcel wrote them. The class loader lets
                    // the nested BackingId and ItemImage parcelables be loaded. Each !! turns a
                    // null read into a NullPointerException instead of building a member with
                    // missing fields.
                    override fun createFromParcel(parcel: Parcel): ItemPageMember = with(parcel) {
                        // isSoldOut uses != 0, so any nonzero Int reads back as true, not only the
                        // 1 that writeToParcel writes.
                        ItemPageMember(
                            membershipId = readParcelable<BackingId>(
                                ItemPageMember::class.java.classLoader
                            )!!,
                            objectId = readParcelable<BackingId>(ItemPageMember::class.java.classLoader)!!,
                            position = readInt(),
                            name = readString()!!,
                            image = readParcelable<ItemImage>(ItemPageMember::class.java.classLoader)!!,
                            abbreviation = readString()!!,
                            colorHex = readString()!!,
                            isSoldOut = readInt() != 0
                        )
                    }

                    // Returns size null slots; for example, size 3 gives [null, null, null].
                    override fun newArray(size: Int): Array<ItemPageMember?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * Carries a name and a preformatted discountText string, with no image, abbreviation or color.
     */
    data class DiscountPageMember(
        override val membershipId: BackingId,
        override val objectId: BackingId,
        override val position: Int,
        val name: String,
        val discountText: String
    ) : FavoritesPageMember() {

        override fun withPosition(position: Int): FavoritesPageMember = copy(position = position)

        override fun describeContents(): Int = 0

        /**
         * Writes five values: membershipId, objectId, position, name, discountText. The reader
         * below must consume them in that same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeParcelable(membershipId, flags)
            writeParcelable(objectId, flags)
            writeInt(position)
            writeString(name)
            writeString(discountText)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<DiscountPageMember> =
                object : Parcelable.Creator<DiscountPageMember> {
                    // Mirrors the write order above. A parcel with a null name or discountText
                    // fails here with a NullPointerException.
                    override fun createFromParcel(parcel: Parcel): DiscountPageMember =
                        with(parcel) {
                            DiscountPageMember(
                                membershipId = readParcelable<BackingId>(
                                    DiscountPageMember::class.java.classLoader
                                )!!,
                                objectId = readParcelable<BackingId>(DiscountPageMember::class.java.classLoader)!!,
                                position = readInt(),
                                name = readString()!!,
                                discountText = readString()!!
                            )
                        }

                    override fun newArray(size: Int): Array<DiscountPageMember?> =
                        arrayOfNulls(size)
                }
        }
    }

    /**
     * Like ItemPageMember, it has an abbreviation and colorHex, but it has no image and no
     * sold-out flag.
     */
    data class CategoryPageMember(
        override val membershipId: BackingId,
        override val objectId: BackingId,
        override val position: Int,
        val name: String,
        val abbreviation: String,
        val colorHex: String
    ) : FavoritesPageMember() {

        override fun withPosition(position: Int): FavoritesPageMember = copy(position = position)

        override fun describeContents(): Int = 0

        /**
         * Six values in a fixed order. Adding a field means appending it here and reading it at
         * the same point in createFromParcel.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeParcelable(membershipId, flags)
            writeParcelable(objectId, flags)
            writeInt(position)
            writeString(name)
            writeString(abbreviation)
            writeString(colorHex)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<CategoryPageMember> =
                object : Parcelable.Creator<CategoryPageMember> {
                    // Reads back the same six values in write order. All three strings are
                    // required to be non-null by !!.
                    override fun createFromParcel(parcel: Parcel): CategoryPageMember =
                        with(parcel) {
                            CategoryPageMember(
                                membershipId = readParcelable<BackingId>(
                                    CategoryPageMember::class.java.classLoader
                                )!!,
                                objectId = readParcelable<BackingId>(CategoryPageMember::class.java.classLoader)!!,
                                position = readInt(),
                                name = readString()!!,
                                abbreviation = readString()!!,
                                colorHex = readString()!!
                            )
                        }

                    override fun newArray(size: Int): Array<CategoryPageMember?> =
                        arrayOfNulls(size)
                }
        }
    }

    /**
     * Holds a LibraryPlaceholder in place of any name or text fields.
     */
    data class PlaceholderPageMember(
        override val membershipId: BackingId,
        override val objectId: BackingId,
        override val position: Int,
        val placeholder: LibraryPlaceholder
    ) : FavoritesPageMember() {

        override fun withPosition(position: Int): FavoritesPageMember = copy(position = position)

        override fun describeContents(): Int = 0

        /**
         * The placeholder is written with writeParcelable, so the bytes after position depend on
         * LibraryPlaceholder's own Parcelable implementation.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeParcelable(membershipId, flags)
            writeParcelable(objectId, flags)
            writeInt(position)
            writeParcelable(placeholder, flags)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<PlaceholderPageMember> =
                object : Parcelable.Creator<PlaceholderPageMember> {
                    // The placeholder is read last, after the common prefix. A null placeholder in
                    // the parcel makes !! throw.
                    override fun createFromParcel(parcel: Parcel): PlaceholderPageMember =
                        with(parcel) {
                            PlaceholderPageMember(
                                membershipId = readParcelable<BackingId>(
                                    PlaceholderPageMember::class.java.classLoader
                                )!!,
                                objectId = readParcelable<BackingId>(PlaceholderPageMember::class.java.classLoader)!!,
                                position = readInt(),
                                placeholder = readParcelable<LibraryPlaceholder>(
                                    PlaceholderPageMember::class.java.classLoader
                                )!!
                            )
                        }

                    override fun newArray(size: Int): Array<PlaceholderPageMember?> =
                        arrayOfNulls(size)
                }
        }
    }

    /**
     * Same shape as DiscountPageMember, except that it has serviceChargeText instead of
     * discountText. The two layouts are byte-for-byte alike, which is one reason the reader must
     * already know the variant.
     */
    data class ServiceChargePageMember(
        override val membershipId: BackingId,
        override val objectId: BackingId,
        override val position: Int,
        val name: String,
        val serviceChargeText: String
    ) : FavoritesPageMember() {

        /**
         * Split over two lines but identical in effect to the other variants: copy with only
         * position replaced.
         */
        override fun withPosition(position: Int): FavoritesPageMember =
            copy(position = position)

        override fun describeContents(): Int = 0

        /**
         * Writes name then serviceChargeText after the common prefix. Swapping them here alone
         * would silently swap the two strings on read, since both are plain strings.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeParcelable(membershipId, flags)
            writeParcelable(objectId, flags)
            writeInt(position)
            writeString(name)
            writeString(serviceChargeText)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<ServiceChargePageMember> =
                object : Parcelable.Creator<ServiceChargePageMember> {
                    // Reads back name and then serviceChargeText, matching writeToParcel. Either
                    // string being null makes !! throw.
                    override fun createFromParcel(parcel: Parcel): ServiceChargePageMember =
                        with(parcel) {
                            ServiceChargePageMember(
                                membershipId = readParcelable<BackingId>(
                                    ServiceChargePageMember::class.java.classLoader
                                )!!,
                                objectId = readParcelable<BackingId>(ServiceChargePageMember::class.java.classLoader)!!,
                                position = readInt(),
                                name = readString()!!,
                                serviceChargeText = readString()!!
                            )
                        }

                    override fun newArray(size: Int): Array<ServiceChargePageMember?> =
                        arrayOfNulls(size)
                }
        }
    }

    /**
     * Only the three shared fields. Its layout is therefore exactly the common prefix that every
     * other variant writes first.
     */
    data class UnknownPageMember(
        override val membershipId: BackingId,
        override val objectId: BackingId,
        override val position: Int
    ) : FavoritesPageMember() {

        override fun withPosition(position: Int): FavoritesPageMember = copy(position = position)

        override fun describeContents(): Int = 0

        /**
         * Writes just membershipId, objectId and position, so its parcel is the shortest of the
         * six.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeParcelable(membershipId, flags)
            writeParcelable(objectId, flags)
            writeInt(position)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<UnknownPageMember> =
                object : Parcelable.Creator<UnknownPageMember> {
                    // Reads only the common prefix. Both ids must be present, or !! throws.
                    override fun createFromParcel(parcel: Parcel): UnknownPageMember =
                        with(parcel) {
                            UnknownPageMember(
                                membershipId = readParcelable<BackingId>(
                                    UnknownPageMember::class.java.classLoader
                                )!!,
                                objectId = readParcelable<BackingId>(UnknownPageMember::class.java.classLoader)!!,
                                position = readInt()
                            )
                        }

                    // Same allocation pattern as the other variants: an array of size nulls typed
                    // to this variant.
                    override fun newArray(size: Int): Array<UnknownPageMember?> =
                        arrayOfNulls(size)
                }
        }
    }
}
