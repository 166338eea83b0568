/*
 * Builds a library list row whose contents all flow through a single BehaviorRelay of
 * ItemRowState. Each bind method only pushes a new state. While the view is attached, one
 * subscription writes labels, colors and the accessory in updateView, and another asks
 * ThumbnailLoader for the matching thumbnail. A third pairs each loaded thumbnail with the latest
 * state and passes it to loadIconIntoRow, or clears the icon for text tiles. Because the relay
 * keeps its last value, a state bound before attach is applied when the subscriptions start. Text
 * tiles also get a colored strip on the left, drawn in dispatchDraw.
 */
package com.squareup.librarylist

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.librarylist.ThumbnailLoader.ThumbnailData
import com.squareup.librarylist.ThumbnailLoader.ThumbnailData.LiteralThumbnailData
import com.squareup.librarylist.ThumbnailLoader.ThumbnailData.ResourceThumbnailData
import com.squareup.librarylist.ThumbnailLoader.ThumbnailData.TextThumbnailData
import com.squareup.marin.widgets.BorderPainter
import com.squareup.marin.widgets.BorderedLinearLayout
import com.squareup.marin.widgets.ChevronVisibility
import com.squareup.noho.AccessoryType
import com.squareup.noho.FadingDrawable
import com.squareup.noho.NohoRow
import com.squareup.noho.NohoRow.Icon.BoxedIcon
import com.squareup.noho.NohoRow.Icon.PictureIcon
import com.squareup.noho.NohoRow.Icon.TextIcon
import com.squareup.noho.iconToDrawable
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.quantity.PerUnitFormatter
import com.squareup.register.widgets.ItemPlaceholderDrawable
import com.squareup.sdk.reader.api.R
import com.squareup.shared.catalog.data.models.CatalogModelObjectType
import com.squareup.shared.catalog.synthetictables.LibraryEntry
import com.squareup.text.Formatter
import com.squareup.text.durationformatter.DurationFormatter
import com.squareup.ui.photo.ItemPhoto
import com.squareup.util.Colors
import com.squareup.util.Percentage
import com.squareup.util.Res
import com.squareup.util.Strings
import com.squareup.util.Views
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.util.rx2.withLatestFrom

/**
 * Loads an icon into a [NohoRow], fading into images whose
 * [LiteralThumbnailData.shouldShowFadingAnimation] is set.
 */

fun NohoRow.loadIconIntoRow(
  thumbnailData: ThumbnailData,
  transitionTime: Int
) {
  // Text thumbnails become a text icon on the action background color. Resource thumbnails become
  // a boxed icon with the action icon style. Literal drawables become a rounded picture icon with
  // the default row icon style.
  when (thumbnailData) {
    is TextThumbnailData -> {
      icon = TextIcon(
          text = thumbnailData.text,
          background = ContextCompat.getColor(
              context,
              com.squareup.sdk.reader.api.R.color.library_item_background_color_action
          )
      )
    }
    is ResourceThumbnailData -> {
      icon = BoxedIcon(
          id = thumbnailData.drawableRes,
          background = ContextCompat.getColor(
              context,
              com.squareup.sdk.reader.api.R.color.library_item_background_color_action
          )
      )
      iconStyleId = com.squareup.sdk.reader.api.R.style.LibraryItemListNohoRow_IconAction
    }
    is LiteralThumbnailData -> {
      icon = if (thumbnailData.shouldShowFadingAnimation) {
        // The fade starts from whatever drawable the row currently shows as its icon and moves to
        // the new thumbnail over transitionTime milliseconds.
        PictureIcon(squareCorners = false) {
          val fadingDrawable = FadingDrawable(iconToDrawable()!!)
          fadingDrawable.fadeTo(thumbnailData.drawable, transitionTime)
          fadingDrawable
        }
      } else {
        PictureIcon(squareCorners = false) {
          thumbnailData.drawable
        }
      }
      iconStyleId = com.squareup.sdk.reader.api.R.style.Widget_Noho_Row_Icon
    }
  }
}

/**
 * Hosts an inner NohoRow plus a label view, draws a bottom divider and, for text tiles, a left
 * color strip.
 */
class LibraryItemListNohoRow(context: Context, attrs: AttributeSet) : BorderedLinearLayout(context, attrs) {
    lateinit var itemListNohoRow: NohoRow
    /**
     * Starting with DefaultItemRowState means the relay always has a value. dispatchDraw depends
     * on that, and new subscribers get a state at once.
     */
    private val itemRowStateRelay = BehaviorRelay.createDefault<ItemRowState>(ItemRowState.DefaultItemRowState)
    private val amountTextHelper = AmountTextHelper(context)
    private val durationTextHelper = DurationTextHelper()
    private lateinit var labelView: TextView
    private val thumbnailLoader = ThumbnailLoader(context)
    /**
     * The platform's short animation duration, in milliseconds, is used as the icon fade time.
     */
    private val transitionTime = resources.getInteger(android.R.integer.config_shortAnimTime)
    private val textTileColorStrip = TextTileColorStrip()
    /**
     * The lateinit views are found here. Binding or drawing before inflation finishes would touch
     * them uninitialized.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        itemListNohoRow = Views.findById(this, R.id.item_list_noho_row) as NohoRow
        labelView = Views.findById(this, R.id.label) as TextView
    }

    /**
     * All three subscriptions are disposed on detach and created again on the next attach. The
     * relay then replays the current state, so a reused row catches up.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Text, colors and accessory are rewritten on every state, including DefaultItemRowState.
        disposeOnDetach { itemRowStateRelay.subscribe(::updateView) }
        disposeOnDetach {
            // Each kind of state asks the loader for its own kind of thumbnail. The default state
            // loads nothing, so the row keeps its previous icon.
            itemRowStateRelay.subscribe { itemRowState ->
                when (itemRowState) {
                    is ItemRowState.DrawableItem -> {
                        thumbnailLoader.loadThumbnail(itemRowState.drawable)
                    }
                    is ItemRowState.TextIconItem -> {
                        thumbnailLoader.loadThumbnail(itemRowState.iconText)
                    }
                    is ItemRowState.DrawableActionItem -> {
                        thumbnailLoader.loadThumbnail(itemRowState.drawableRes)
                    }
                    is ItemRowState.ItemPhotoItem -> {
                        thumbnailLoader.loadThumbnail(itemRowState.entry, itemRowState.itemPhotos)
                    }
                    ItemRowState.DefaultItemRowState -> Unit
                }
            }
        }

        disposeOnDetach {
            // withLatestFrom pairs each loaded thumbnail with the newest state, so the text-tile
            // flag is read at the moment the thumbnail arrives.
            thumbnailLoader.thumbnailData().withLatestFrom(itemRowStateRelay)
            .subscribe { (drawable, itemRowState) ->
                if (itemRowState.isTextTile) {
                    // Text tiles are shown without any icon.
                    itemListNohoRow.icon = null
                } else {
                    itemListNohoRow.loadIconIntoRow(drawable, transitionTime)
                }
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The strip is painted before the children, so the row content draws on top of it.
        if (itemRowStateRelay.value!!.isTextTile) {
            textTileColorStrip.drawBorders(canvas)
        }
        super.dispatchDraw(canvas)
    }

    /**
     * The inner NohoRow is updated too, so its own disabled styling follows this row.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        itemListNohoRow.isEnabled = enabled
    }

    init {
        // Gives each row a one-pixel bottom divider drawn in multiply mode.
        setBorderWidth(resources.getDimensionPixelSize(R.dimen.marin_divider_width_1px))
        setBordersToMultiply()
        addBorder(BorderPainter.BOTTOM)
    }

    fun bindPlaceholderItem(
        drawable: Drawable,
        textResId: Int,
        subtitle: String?,
        chevronVisibility: ChevronVisibility,
        isTextTile: Boolean
    ) {
        // Any chevron visibility other than GONE shows the chevron, so INVISIBLE shows it as well.
        itemRowStateRelay.accept(ItemRowState.DrawableItem(
            resources.getString(textResId),
            "",
            amount = Strings.valueOrEmpty(subtitle),
            isChevronVisible = chevronVisibility != ChevronVisibility.GONE,
            isTextTile = isTextTile,
            drawable = drawable
        ))
        // Resetting enabled here undoes a disabled state left over when a row is reused.
        isEnabled = true
    }

    fun  bindActionItem(
        drawableRes: Int,
        textResId: Int,
        isTextTile: Boolean
    ) {
        itemRowStateRelay.accept(ItemRowState.DrawableActionItem(
                resources.getString(textResId),
                isTextTile,
                drawableRes = drawableRes
        ))
        isEnabled = true
    }

    fun bindItemSuggestion(
        iconText: String,
        itemName: String,
        amount: Long,
        currencyCode: CurrencyCode,
        isTextTile: Boolean,
        priceFormatter: PerUnitFormatter
    ) {
        // The raw amount and currency are wrapped in Money so that the per-unit price formatter
        // can format them.
        val money = Money.Builder()
                .amount(amount)
                .currency_code(currencyCode)
                .build()
        itemRowStateRelay.accept(ItemRowState.TextIconItem(
            itemName = itemName,
            optionNote = resources.getString(R.string.item_library_note_suggested),
            amount = priceFormatter.format(money).toString(),
            isTextTile = isTextTile,
            iconText = iconText
        ))
        isEnabled = true
    }

    /**
     * The chevron shows only when categoriesHaveChevrons is true and the entry really is a
     * category.
     */
    fun bindCategoryItem(
        entry: LibraryEntry,
        itemPhotos: ItemPhoto.Factory,
        categoriesHaveChevrons: Boolean,
        isTextTile: Boolean,
        itemCountInCategory: String
    ) {
        itemRowStateRelay.accept(ItemRowState.ItemPhotoItem(
            itemName = entry.name,
            optionNote = "",
            amount = itemCountInCategory,
            isChevronVisible = categoriesHaveChevrons && entry.type == CatalogModelObjectType.CATEGORY,
            isTextTile = isTextTile,
            entry = entry,
            itemPhotos = itemPhotos
        ))
    }

    fun bindDiscountItem(
        entry: LibraryEntry,
        itemPhotos: ItemPhoto.Factory,
        priceFormatter: PerUnitFormatter,
        percentageFormatter: Formatter<Percentage>,
        currencyCode: CurrencyCode,
        isTextTile: Boolean,
        discountNote: String,
        res: Res
    ) {
        // Discount rows never show a chevron. The note passed in by the caller becomes the
        // description.
        itemRowStateRelay.accept(ItemRowState.ItemPhotoItem(
            entry = entry,
            itemPhotos = itemPhotos,
            itemName = entry.name,
            optionNote = discountNote,
            amount = amountTextHelper.getAmountText(entry, priceFormatter, percentageFormatter, currencyCode, res).toString(),
            isChevronVisible = false,
            isTextTile = isTextTile
        ))
    }

    fun bindCatalogItem(
        entry: LibraryEntry,
        itemPhotos: ItemPhoto.Factory,
        priceFormatter: PerUnitFormatter,
        percentageFormatter: Formatter<Percentage>? = null,
        durationFormatter: DurationFormatter?=null,
        currencyCode: CurrencyCode,
        categoriesHaveChevrons: Boolean?=null,
        isTextTile: Boolean,
        res: Res,
        shouldAllowSoldOutDisplay: Boolean
    ) {
        // Enabled state is not set here; the adapter sets it after binding from
        // ItemDisabledController.
        itemRowStateRelay.accept(ItemRowState.ItemPhotoItem(
            itemName = entry.name,
            optionNote = getCatalogItemOptionNote(
                entry, res, durationFormatter, shouldAllowSoldOutDisplay
            ),
            amount = amountTextHelper.getAmountText(entry, priceFormatter, percentageFormatter, currencyCode, res).toString(),
            isChevronVisible = entry.type == CatalogModelObjectType.CATEGORY && categoriesHaveChevrons!!,
            isTextTile = isTextTile,
            entry = entry,
            itemPhotos = itemPhotos
        ))
    }

    fun bindSurchargeItem(
        entry: LibraryEntry,
        priceFormatter: PerUnitFormatter,
        percentageFormatter: Formatter<Percentage>? = null,
        currencyCode: CurrencyCode,
        isTextTile: Boolean,
        drawable: Drawable,
        res: Res
    ) {
        // Surcharge rows take a caller-supplied drawable instead of an item photo, and they have
        // no note and no chevron.
        itemRowStateRelay.accept(ItemRowState.DrawableItem(
            itemName = entry.name,
            optionNote = "",
            amount = amountTextHelper
                .getAmountText(entry, priceFormatter, percentageFormatter, currencyCode, res)
                .toString(),
            isChevronVisible = false,
            isTextTile = isTextTile,
            drawable = drawable
        ))
        isEnabled = true
    }

    /**
     * Sold-out text wins over duration text when display is allowed. With 1 sold out of 1
     * variation, the only-variation string is used; 1 of several gives the singular string; 3 sold
     * out gives the plural phrase with num_sold_out = 3; 0 falls back to duration text.
     */
    private fun getCatalogItemOptionNote(
        entry: LibraryEntry,
        res: Res,
        formatter: DurationFormatter? = null,
        shouldAllowSoldOutDisplay: Boolean
    ) = if (!shouldAllowSoldOutDisplay || entry.soldOutVariationCount <= 0) {
        durationTextHelper.getDurationText(entry, formatter, res).toString()
    } else if (entry.soldOutVariationCount == 1) {
        if (entry.variationCount == 1) {
            resources.getString(R.string.item_library_sold_out_description_only_variation)
        } else {
            resources.getString(R.string.item_library_sold_out_description_singular)
        }
    } else {
        res.phrase(R.string.item_library_sold_out_description_plural)
                .put("num_sold_out", entry.soldOutVariationCount)
                .format()
                .toString()
    }

    /**
     * If the inner row has no icon view, a new detached ImageView is returned, so callers always
     * get a view.
     */
    fun getItemThumbnail(): ImageView = itemListNohoRow.findViewById(R.id.icon) ?: ImageView(context)

    private fun updateView(itemRowState: ItemRowState) {
        itemListNohoRow.label = itemRowState.itemName
        itemListNohoRow.description = itemRowState.optionNote
        itemListNohoRow.value = itemRowState.amount
        // DISCLOSURE is the chevron accessory. It is reset on every state so a reused row does not
        // keep it.
        itemListNohoRow.accessory = if (itemRowState.isChevronVisible) AccessoryType.DISCLOSURE else AccessoryType.NONE
        val defaultColor = ItemPlaceholderDrawable.defaultItemColor(resources)
        // Photo items color the strip from the entry's hex color, falling back to the default item
        // color. Every other state uses the default color.
        if (itemRowState.isTextTile) {
            textTileColorStrip.setColor(
                if (itemRowState is ItemRowState.ItemPhotoItem) {
                    Colors.parseHex(itemRowState.entry.color, defaultColor)
                } else {
                    defaultColor
                }
            )
        }
        setMaxLinesAndEllipse(labelView)
        val description = itemListNohoRow.description
        // An empty description has no view worth styling, so the ellipsizing and appearance steps
        // are skipped.
        if (description != null && description.isNotEmpty()) {
            val descriptionView = (Views.findById(this, R.id.description) as TextView).also {
                setMaxLinesAndEllipse(it)
            }
            // The sold-out style is applied only to photo items with sold-out variations, and only
            // when the description has text. Any other description gets the row's own style back,
            // so a reused row does not keep the sold-out style.
            if (itemRowState is ItemRowState.ItemPhotoItem && itemRowState.entry.soldOutVariationCount > 0) {
                descriptionView.setTextAppearance(context, R.style.ItemLibrarySoldOutVariationsDescription)
            } else {
                descriptionView.setTextAppearance(context, itemListNohoRow.descriptionAppearanceId)
            }
        }
        // Only action items, such as create-new, get the action text color. All other states reset
        // it, because rows are reused.
        if (itemRowState is ItemRowState.DrawableActionItem) {
            setActionTextColor(labelView)
        } else {
            setNormalTextColor(labelView)
        }
    }

    private fun setMaxLinesAndEllipse(textView: TextView) {
        textView.maxLines = 1
        textView.ellipsize = TextUtils.TruncateAt.END
    }
    private fun setActionTextColor(textView: TextView) {
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.library_item_color_action))
    }

    private fun setNormalTextColor(textView: TextView) {
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.library_item_text_color_normal))
    }

    /**
     * Paints a left border in the item's color and indents the inner row so its content clears the
     * strip.
     */
    private inner class TextTileColorStrip {
        private val colorStrip: BorderPainter = BorderPainter(this@LibraryItemListNohoRow, R.dimen.marin_text_tile_color_block_width).also {
            it.addBorder(BorderPainter.LEFT)
        }

        fun setColor(colorHex: Int) {
            colorStrip.setColor(colorHex)
            val params = itemListNohoRow.layoutParams as LinearLayout.LayoutParams
            // Layout params are written back only when the margin changes, so repeated binds do
            // not request a layout each time.
            if (params.leftMargin != marginWithColorStrip) {
                params.leftMargin = marginWithColorStrip
                itemListNohoRow.layoutParams = params
            }
        }

        fun drawBorders(canvas: Canvas) {
            colorStrip.drawBorders(canvas)
        }

        /**
         * The indent is the normal thumbnail gap plus the strip width.
         */
        private val marginWithColorStrip = resources.getDimensionPixelSize(R.dimen.marin_gap_thumbnail_content) +
                resources.getDimensionPixelSize(R.dimen.marin_text_tile_color_block_width)

    }

    /**
     * Carries every field updateView needs. Each subclass adds what its thumbnail needs: a
     * drawable, a resource id, icon text, or an entry with a photo factory.
     */
    private sealed class ItemRowState(
        open val itemName: String,
        open val optionNote: String,
        open val amount: String,
        open val isChevronVisible: Boolean,
        open val isTextTile: Boolean
    ) {
        object DefaultItemRowState : ItemRowState(
            itemName = "",
            optionNote = "",
            amount = "",
            isChevronVisible = false,
            isTextTile = false
        )

        data class DrawableItem(
            override val itemName: String,
            override val optionNote: String,
            override val amount: String,
            override val isChevronVisible: Boolean,
            override val isTextTile: Boolean,
            val drawable: Drawable
        ) : ItemRowState(
            itemName, optionNote, amount, isChevronVisible, isTextTile
        )

        /**
         * Action rows never carry a note, an amount or a chevron.
         */
        data class DrawableActionItem(
            override val itemName: String,
            override val isTextTile: Boolean,
            val drawableRes: Int
        ) : ItemRowState(itemName, "", "", false, isTextTile)

        /**
         * Suggestion rows never show a chevron.
         */
        data class TextIconItem(
            override val itemName: String,
            override val optionNote: String,
            override val amount: String,
            override val isTextTile: Boolean,
            val iconText: String
        ) : ItemRowState(itemName, optionNote, amount, false, isTextTile)

        /**
         * The entry also supplies the strip color and the sold-out count that updateView reads.
         */
        data class ItemPhotoItem(
            override val itemName: String,
            override val optionNote: String,
            override val amount: String,
            override val isChevronVisible: Boolean,
            override val isTextTile: Boolean,
            val entry: LibraryEntry,
            // Needed for loading new image
            val itemPhotos: ItemPhoto.Factory
        ) : ItemRowState(
            itemName, optionNote, amount, isChevronVisible, isTextTile
        )
    }
}
