/*
 * Builds a complete button style from design tokens by picking colour, text and layout tokens for
 * one combination of size, rank and variant. mapButtonStyle splits the inputs, gets the shared
 * sizing from mapButtonLayoutStyle, and then chooses label and background colour tokens by variant
 * and rank. Horizontal padding depends on both size and rank, while minimum width, minimum height
 * and vertical padding depend only on size. The text style depends only on size, and the border
 * radius is the same for every combination. Every `when` is over an enum with no else branch, so
 * adding an enum constant will not compile until each mapping covers it.
 */
package com.squareup.ui.market.core.theming.theme.market.mapping

import com.squareup.ui.market.core.color.MarketColor
import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.core.drawable.RectangleStyle
import com.squareup.ui.market.core.theming.theme.market.ButtonStyleInputs
import com.squareup.ui.market.core.theming.theme.market.styles.MarketBaseButton
import com.squareup.ui.market.core.theming.theme.market.styles.MarketButtonStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary.Colors
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary.Dimensions
import com.squareup.ui.model.resources.dp

/**
 * Converts Design tokens to Button Style
 */
internal fun mapButtonStyle(
  colors: Colors,
  dimensions: Dimensions,
  inputs: ButtonStyleInputs
): MarketButtonStyle {
  // Destructuring is positional, so this depends on ButtonStyleInputs giving size, rank and
  // variant in that component order.
  val (size, rank, variant) = inputs
  // The layout is computed once, before the variant and rank branches, and the same object is
  // passed as `sizes` to whichever of the six styles is built.
  val layoutStyle = mapButtonLayoutStyle(dimensions, size, rank)
  // The branches differ only in which colour tokens they read. Text style, border radius and sizes
  // come out the same for a given size and rank, whatever the variant.
  return when (variant) {
    // The NORMAL variant reads tokens named buttonNormalVariant…, with a separate set for each
    // rank.
    MarketBaseButton.Variant.NORMAL -> {
      // Each rank has its own set of ten colour tokens: five label-state colours and five
      // background-state colours.
      when (rank) {
        // Each MarketStateColors maps the five interaction states (normal, pressed, focused,
        // hovered, disabled) to the token for that state. The focused slot is fed from the token
        // named with "Focus" and the hovered slot from the one named with "Hover".
        MarketBaseButton.Rank.PRIMARY -> MarketButtonStyle(
          textStyle = when (size) {
            // The text style is chosen only by size: NORMAL uses emphasis30 and COMPACT uses
            // emphasis20, both built from the same dimensions. This choice is repeated in all six
            // branches.
            MarketBaseButton.Size.NORMAL -> emphasis30(dimensions)
            MarketBaseButton.Size.COMPACT -> emphasis20(dimensions)
          },
          textStateColors = MarketStateColors(
            normal = MarketColor(colors.buttonNormalVariantPrimaryRankNormalStateLabelColor),
            pressed = MarketColor(colors.buttonNormalVariantPrimaryRankPressedStateLabelColor),
            focused = MarketColor(colors.buttonNormalVariantPrimaryRankFocusStateLabelColor),
            hovered = MarketColor(colors.buttonNormalVariantPrimaryRankHoverStateLabelColor),
            disabled = MarketColor(colors.buttonNormalVariantPrimaryRankDisabledStateLabelColor),
          ),
          background = RectangleStyle(
            color = MarketStateColors(
              normal = MarketColor(colors.buttonNormalVariantPrimaryRankNormalStateBackgroundColor),
              pressed = MarketColor(colors.buttonNormalVariantPrimaryRankPressedStateBackgroundColor),
              focused = MarketColor(colors.buttonNormalVariantPrimaryRankFocusStateBackgroundColor),
              hovered = MarketColor(colors.buttonNormalVariantPrimaryRankHoverStateBackgroundColor),
              disabled = MarketColor(colors.buttonNormalVariantPrimaryRankDisabledStateBackgroundColor),
            ),
            borderRadius = dimensions.buttonBorderRadius.dp,
          ),
          sizes = layoutStyle
        )
        // This branch has the same structure as PRIMARY, and only the rank segment of each colour
        // token name changes to Secondary.
        MarketBaseButton.Rank.SECONDARY -> MarketButtonStyle(
          textStyle = when (size) {
            MarketBaseButton.Size.NORMAL -> emphasis30(dimensions)
            MarketBaseButton.Size.COMPACT -> emphasis20(dimensions)
          },
          textStateColors = MarketStateColors(
            normal = MarketColor(colors.buttonNormalVariantSecondaryRankNormalStateLabelColor),
            pressed = MarketColor(colors.buttonNormalVariantSecondaryRankPressedStateLabelColor),
            focused = MarketColor(colors.buttonNormalVariantSecondaryRankFocusStateLabelColor),
            hovered = MarketColor(colors.buttonNormalVariantSecondaryRankHoverStateLabelColor),
            disabled = MarketColor(colors.buttonNormalVariantSecondaryRankDisabledStateLabelColor),
          ),
          background = RectangleStyle(
            color = MarketStateColors(
              normal = MarketColor(colors.buttonNormalVariantSecondaryRankNormalStateBackgroundColor),
              pressed = MarketColor(colors.buttonNormalVariantSecondaryRankPressedStateBackgroundColor),
              focused = MarketColor(colors.buttonNormalVariantSecondaryRankFocusStateBackgroundColor),
              hovered = MarketColor(colors.buttonNormalVariantSecondaryRankHoverStateBackgroundColor),
              disabled = MarketColor(colors.buttonNormalVariantSecondaryRankDisabledStateBackgroundColor),
            ),
            borderRadius = dimensions.buttonBorderRadius.dp,
          ),
          sizes = layoutStyle
        )
        // This branch has the same structure again, now with Tertiary tokens. When editing one
        // branch, the other five carry the same text style and border radius and need the same
        // change to stay consistent.
        MarketBaseButton.Rank.TERTIARY -> MarketButtonStyle(
          textStyle = when (size) {
            MarketBaseButton.Size.NORMAL -> emphasis30(dimensions)
            MarketBaseButton.Size.COMPACT -> emphasis20(dimensions)
          },
          textStateColors = MarketStateColors(
            normal = MarketColor(colors.buttonNormalVariantTertiaryRankNormalStateLabelColor),
            pressed = MarketColor(colors.buttonNormalVariantTertiaryRankPressedStateLabelColor),
            focused = MarketColor(colors.buttonNormalVariantTertiaryRankFocusStateLabelColor),
            hovered = MarketColor(colors.buttonNormalVariantTertiaryRankHoverStateLabelColor),
            disabled = MarketColor(colors.buttonNormalVariantTertiaryRankDisabledStateLabelColor),
          ),
          background = RectangleStyle(
            color = MarketStateColors(
              normal = MarketColor(colors.buttonNormalVariantTertiaryRankNormalStateBackgroundColor),
              pressed = MarketColor(colors.buttonNormalVariantTertiaryRankPressedStateBackgroundColor),
              focused = MarketColor(colors.buttonNormalVariantTertiaryRankFocusStateBackgroundColor),
              hovered = MarketColor(colors.buttonNormalVariantTertiaryRankHoverStateBackgroundColor),
              disabled = MarketColor(colors.buttonNormalVariantTertiaryRankDisabledStateBackgroundColor),
            ),
            borderRadius = dimensions.buttonBorderRadius.dp,
          ),
          sizes = layoutStyle
        )
      }
    }
    // The DESTRUCTIVE variant follows the same rank branches as NORMAL but reads
    // buttonDestructiveVariant… tokens. For example, DESTRUCTIVE with SECONDARY and COMPACT gives
    // emphasis20 text, buttonDestructiveVariantSecondaryRank… colours and the compact layout.
    MarketBaseButton.Variant.DESTRUCTIVE -> {
      when (rank) {
        // The border radius comes from the single buttonBorderRadius token, converted with .dp,
        // just as in the NORMAL branches.
        MarketBaseButton.Rank.PRIMARY -> MarketButtonStyle(
          textStyle = when (size) {
            MarketBaseButton.Size.NORMAL -> emphasis30(dimensions)
            MarketBaseButton.Size.COMPACT -> emphasis20(dimensions)
          },
          textStateColors = MarketStateColors(
            normal = MarketColor(colors.buttonDestructiveVariantPrimaryRankNormalStateLabelColor),
            pressed = MarketColor(colors.buttonDestructiveVariantPrimaryRankPressedStateLabelColor),
            focused = MarketColor(colors.buttonDestructiveVariantPrimaryRankFocusStateLabelColor),
            hovered = MarketColor(colors.buttonDestructiveVariantPrimaryRankHoverStateLabelColor),
            disabled = MarketColor(colors.buttonDestructiveVariantPrimaryRankDisabledStateLabelColor),
          ),
          background = RectangleStyle(
            color = MarketStateColors(
              normal = MarketColor(colors.buttonDestructiveVariantPrimaryRankNormalStateBackgroundColor),
              pressed = MarketColor(colors.buttonDestructiveVariantPrimaryRankPressedStateBackgroundColor),
              focused = MarketColor(colors.buttonDestructiveVariantPrimaryRankFocusStateBackgroundColor),
              hovered = MarketColor(colors.buttonDestructiveVariantPrimaryRankHoverStateBackgroundColor),
              disabled = MarketColor(colors.buttonDestructiveVariantPrimaryRankDisabledStateBackgroundColor),
            ),
            borderRadius = dimensions.buttonBorderRadius.dp,
          ),
          sizes = layoutStyle
        )
        MarketBaseButton.Rank.SECONDARY -> MarketButtonStyle(
          textStyle = when (size) {
            MarketBaseButton.Size.NORMAL -> emphasis30(dimensions)
            MarketBaseButton.Size.COMPACT -> emphasis20(dimensions)
          },
          textStateColors = MarketStateColors(
            normal = MarketColor(colors.buttonDestructiveVariantSecondaryRankNormalStateLabelColor),
            pressed = MarketColor(colors.buttonDestructiveVariantSecondaryRankPressedStateLabelColor),
            focused = MarketColor(colors.buttonDestructiveVariantSecondaryRankFocusStateLabelColor),
            hovered = MarketColor(colors.buttonDestructiveVariantSecondaryRankHoverStateLabelColor),
            disabled = MarketColor(colors.buttonDestructiveVariantSecondaryRankDisabledStateLabelColor),
          ),
          background = RectangleStyle(
            color = MarketStateColors(
              normal = MarketColor(colors.buttonDestructiveVariantSecondaryRankNormalStateBackgroundColor),
              pressed = MarketColor(colors.buttonDestructiveVariantSecondaryRankPressedStateBackgroundColor),
              focused = MarketColor(colors.buttonDestructiveVariantSecondaryRankFocusStateBackgroundColor),
              hovered = MarketColor(colors.buttonDestructiveVariantSecondaryRankHoverStateBackgroundColor),
              disabled = MarketColor(colors.buttonDestructiveVariantSecondaryRankDisabledStateBackgroundColor),
            ),
            borderRadius = dimensions.buttonBorderRadius.dp,
          ),
          sizes = layoutStyle
        )
        MarketBaseButton.Rank.TERTIARY -> MarketButtonStyle(
          textStyle = when (size) {
            MarketBaseButton.Size.NORMAL -> emphasis30(dimensions)
            MarketBaseButton.Size.COMPACT -> emphasis20(dimensions)
          },
          textStateColors = MarketStateColors(
            normal = MarketColor(colors.buttonDestructiveVariantTertiaryRankNormalStateLabelColor),
            pressed = MarketColor(colors.buttonDestructiveVariantTertiaryRankPressedStateLabelColor),
            focused = MarketColor(colors.buttonDestructiveVariantTertiaryRankFocusStateLabelColor),
            hovered = MarketColor(colors.buttonDestructiveVariantTertiaryRankHoverStateLabelColor),
            disabled = MarketColor(colors.buttonDestructiveVariantTertiaryRankDisabledStateLabelColor),
          ),
          background = RectangleStyle(
            color = MarketStateColors(
              normal = MarketColor(colors.buttonDestructiveVariantTertiaryRankNormalStateBackgroundColor),
              pressed = MarketColor(colors.buttonDestructiveVariantTertiaryRankPressedStateBackgroundColor),
              focused = MarketColor(colors.buttonDestructiveVariantTertiaryRankFocusStateBackgroundColor),
              hovered = MarketColor(colors.buttonDestructiveVariantTertiaryRankHoverStateBackgroundColor),
              disabled = MarketColor(colors.buttonDestructiveVariantTertiaryRankDisabledStateBackgroundColor),
            ),
            borderRadius = dimensions.buttonBorderRadius.dp,
          ),
          sizes = layoutStyle
        )
      }
    }
  }
}

/**
 * Returns the size-related part of a button style. It is public, while mapButtonStyle is internal,
 * so callers outside the module can get button sizing without any colours. Rank only affects the
 * horizontal padding, and every other field is chosen by size alone.
 */
public fun mapButtonLayoutStyle(
  dimensions: Dimensions,
  size: MarketBaseButton.Size,
  rank: MarketBaseButton.Rank
): ButtonLayoutStyle {

  // This lambda maps a rank to its horizontal padding token for the NORMAL size. It takes the
  // Dimensions as a parameter instead of capturing it, and it is always called with the function's
  // own dimensions. It returns an Int, so these padding tokens are plain integers that are
  // converted with .dp afterwards.
  val normalHorizontalPadding: (Dimensions, MarketBaseButton.Rank) -> Int = { sizeDimensions, buttonRank ->
    when (buttonRank) {
      MarketBaseButton.Rank.PRIMARY -> sizeDimensions.buttonNormalSizePrimaryRankHorizontalPaddingSize
      MarketBaseButton.Rank.SECONDARY -> sizeDimensions.buttonNormalSizeSecondaryRankHorizontalPaddingSize
      MarketBaseButton.Rank.TERTIARY -> sizeDimensions.buttonNormalSizeTertiaryRankHorizontalPaddingSize
    }
  }

  // This is the COMPACT counterpart of the lambda above and reads buttonCompactSize… padding
  // tokens for each rank. Only one of the two lambdas is called, depending on size.
  val compactHorizontalPadding: (Dimensions, MarketBaseButton.Rank) -> Int = { sizeDimensions, buttonRank ->
    when (buttonRank) {
      MarketBaseButton.Rank.PRIMARY -> sizeDimensions.buttonCompactSizePrimaryRankHorizontalPaddingSize
      MarketBaseButton.Rank.SECONDARY -> sizeDimensions.buttonCompactSizeSecondaryRankHorizontalPaddingSize
      MarketBaseButton.Rank.TERTIARY -> sizeDimensions.buttonCompactSizeTertiaryRankHorizontalPaddingSize
    }
  }

  // Size picks the branch, and inside it rank picks the padding. For example, with size COMPACT
  // and rank SECONDARY, horizontalPadding comes from
  // buttonCompactSizeSecondaryRankHorizontalPaddingSize. If that token held 12, the result would
  // be 12.dp.
  return when (size) {
    // For NORMAL size, the minimum width, minimum height and vertical padding come from
    // buttonNormalSize… tokens that are shared by all ranks.
    MarketBaseButton.Size.NORMAL -> ButtonLayoutStyle(
      minWidth = dimensions.buttonNormalSizeMinimumWidth.dp,
      minHeight = dimensions.buttonNormalSizeMinimumHeight.dp,
      horizontalPadding = normalHorizontalPadding(dimensions, rank).dp,
      verticalPadding = dimensions.buttonNormalSizeVerticalPaddingSize.dp,
    )
    // For COMPACT size, the same fields come from buttonCompactSize… tokens. Every Int token
    // passes through .dp, so ButtonLayoutStyle always receives values in dp.
    MarketBaseButton.Size.COMPACT -> ButtonLayoutStyle(
      minWidth = dimensions.buttonCompactSizeMinimumWidth.dp,
      minHeight = dimensions.buttonCompactSizeMinimumHeight.dp,
      horizontalPadding = compactHorizontalPadding(dimensions, rank).dp,
      verticalPadding = dimensions.buttonCompactSizeVerticalPaddingSize.dp,
    )
  }
}
