/*
 * Turns the Market color and dimension design tokens into ready-made style objects for each UI
 * component, such as buttons, rows, fields, modals, cards and toggles. Single styles are `lazy`
 * delegates that are built on first read from the two token sets and kept afterwards. Styles that
 * vary by a key (label type, button inputs, button size) come from `LazyMap` instances, which get
 * their values from a function of that key. Some styles are built from other styles rather than
 * straight from tokens. For example, `headerStyle` reads `buttonGroupStyle` and `rowStyle` reads
 * `rowElementsStyle` and `rowBlockStyle`, so reading one property can build others first.
 */
package com.squareup.ui.market.core.theming.theme.market

import com.squareup.ui.market.core.color.MarketColor
import com.squareup.ui.market.core.text.MarketTextStyle
import com.squareup.ui.market.core.theming.Stylesheet
import com.squareup.ui.market.core.theming.theme.market.mapping.ButtonLayoutStyle
import com.squareup.ui.market.core.theming.theme.market.mapping.mapFieldAccessoriesStyle
import com.squareup.ui.market.core.theming.theme.market.mapping.mapButtonLayoutStyle
import com.squareup.ui.market.core.theming.theme.market.mapping.mapButtonStyle
import com.squareup.ui.market.core.theming.theme.market.mapping.mapHeaderStyle
import com.squareup.ui.market.core.theming.theme.market.mapping.mapLabelStyle
import com.squareup.ui.market.core.theming.theme.market.mapping.mapRowElementsStyle
import com.squareup.ui.market.core.theming.theme.market.mapping.mapSelectFieldStyle
import com.squareup.ui.market.core.theming.theme.market.mapping.mapTextAreaStyle
import com.squareup.ui.market.core.theming.theme.market.mapping.mapTextFieldStyle
import com.squareup.ui.market.core.theming.theme.market.mapping.mapTypographies
import com.squareup.ui.market.core.theming.theme.market.styles.MarketActionCardStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketBaseButton
import com.squareup.ui.market.core.theming.theme.market.styles.MarketButtonGroupStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketButtonStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketCheckboxStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketContentCardStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketFieldAccessoriesStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketHeaderStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketIconButtonStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketLabelStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketLabelType
import com.squareup.ui.market.core.theming.theme.market.styles.MarketModalDialogStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketPageIndicatorStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketRadioStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketRowBlockStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketRowElementsStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketRowStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketSegmentedControlStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketSelectFieldStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketTextAreaStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketTextFieldStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketToggleStyle
import com.squareup.ui.market.core.theming.theme.market.styles.ModalSheetStyle
import com.squareup.ui.market.core.theming.theme.market.styles.ModalsPopoverStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.model.resources.DimenModel

/**
 * Implements `Stylesheet` over the Market token dictionaries. The two constructor properties are
 * the only inputs, and every style below is built from them directly or from other styles of this
 * same instance. Both are `val`s, so a style built later still sees the tokens this instance was
 * created with.
 */
public class MarketStylesheet(
  override val colorTokens: MarketStyleDictionary.Colors,
  override val dimenTokens: MarketStyleDictionary.Dimensions
) : Stylesheet<MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions> {

  /**
   * Returns a `Lazy<T>` to be used with `by`. The block runs on the first read of the delegated
   * property and receives the instance's color and dimension tokens. Its result is kept and
   * returned on later reads. Kotlin's default `lazy` mode is synchronized, so concurrent first
   * reads build the value once.
   */
  private fun <T> lazyStyle(block: (MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions) -> T) =
    lazy { block(colorTokens, dimenTokens) }

  /**
   * Turns a three-argument block into the one-argument key function that `LazyMap` takes. It binds
   * the token sets here, so the map is called with the key alone. `K : Any` rules out nullable
   * keys.
   */
  private fun <K : Any, T> lazyMap(block: (MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions, K) -> T) =
    LazyMap<K, T> { key -> block(colorTokens, dimenTokens, key) }

  /**
   * The colors available in the Predefined list
   */
  public data class Colors(
    // Extended Colors
    val extended: ExtendedColors,

    // Text & Icon
    val text10: MarketColor,
    val text20: MarketColor,
    val text30: MarketColor,
    val textInverse: MarketColor,

    // Fill
    val fill10: MarketColor,
    val fill20: MarketColor,
    val fill30: MarketColor,
    val fill40: MarketColor,
    val fill50: MarketColor,
    val fillInverse: MarketColor,

    // Divider
    val divider10: MarketColor,
    val divider20: MarketColor,

    // Surface
    val surface5: MarketColor,
    val surface10: MarketColor,
    val surface20: MarketColor,
    val surface30: MarketColor,
    val surfaceInverse: MarketColor,

    // Text & Icon (Black and White)
    val textBlack: MarketColor,
    val fillBlack: MarketColor,
    val textWhite: MarketColor,
    val fillWhite: MarketColor,

    // Predefined
    // Emphasis
    val emphasisText: MarketColor,
    val emphasisFill: MarketColor,
    val emphasis10: MarketColor,
    val emphasis20: MarketColor,
    val emphasis30: MarketColor,
    val emphasis40: MarketColor,

    // Success
    val successText: MarketColor,
    val successFill: MarketColor,
    val success10: MarketColor,
    val success20: MarketColor,
    val success30: MarketColor,
    val success40: MarketColor,

    // Warning
    val warningText: MarketColor,
    val warningFill: MarketColor,
    val warning10: MarketColor,
    val warning20: MarketColor,
    val warning30: MarketColor,
    val warning40: MarketColor,

    // Critical
    val criticalText: MarketColor,
    val criticalFill: MarketColor,
    val critical10: MarketColor,
    val critical20: MarketColor,
    val critical30: MarketColor,
    val critical40: MarketColor,
  )

  /**
   * Wraps each raw color token in `MarketColor.Token`. Property suffixes run in tens while token
   * suffixes run from 1, so `text10` reads `text1` and `fill50` reads `fill5`. The last token of a
   * group goes to the inverse slot: `textInverse` reads `text4`, `fillInverse` reads `fill6` and
   * `surfaceInverse` reads `surface5`. The first surface token lands on `surface5`, so the
   * property `surface5` reads the token `surface1`, not `surface5`. In the semantic groups, token
   * 1 is the fill, token 2 the text color, and tokens 3 to 6 fill the 10 to 40 slots.
   */
  public val colors: Colors by lazyStyle { color, _ ->
    Colors(extended = ExtendedColors(
      greenFill = MarketColor.Token(color.green1),
      greenText = MarketColor.Token(color.green2),
      green10 = MarketColor.Token(color.green3),
      green20 = MarketColor.Token(color.green4),
      green30 = MarketColor.Token(color.green5),
      green40 = MarketColor.Token(color.green6),
      forestFill = MarketColor.Token(color.forest1),
      forestText = MarketColor.Token(color.forest2),
      forest10 = MarketColor.Token(color.forest3),
      forest20 = MarketColor.Token(color.forest4),
      forest30 = MarketColor.Token(color.forest5),
      forest40 = MarketColor.Token(color.forest6),
      tealFill = MarketColor.Token(color.teal1),
      tealText = MarketColor.Token(color.teal2),
      teal10 = MarketColor.Token(color.teal3),
      teal20 = MarketColor.Token(color.teal4),
      teal30 = MarketColor.Token(color.teal5),
      teal40 = MarketColor.Token(color.teal6),
      blueFill = MarketColor.Token(color.blue1),
      blueText = MarketColor.Token(color.blue2),
      blue10 = MarketColor.Token(color.blue3),
      blue20 = MarketColor.Token(color.blue4),
      blue30 = MarketColor.Token(color.blue5),
      blue40 = MarketColor.Token(color.blue6),
      skyFill = MarketColor.Token(color.sky1),
      skyText = MarketColor.Token(color.sky2),
      sky10 = MarketColor.Token(color.sky3),
      sky20 = MarketColor.Token(color.sky4),
      sky30 = MarketColor.Token(color.sky5),
      sky40 = MarketColor.Token(color.sky6),
      purpleFill = MarketColor.Token(color.purple1),
      purpleText = MarketColor.Token(color.purple2),
      purple10 = MarketColor.Token(color.purple3),
      purple20 = MarketColor.Token(color.purple4),
      purple30 = MarketColor.Token(color.purple5),
      purple40 = MarketColor.Token(color.purple6),
      pinkFill = MarketColor.Token(color.pink1),
      pinkText = MarketColor.Token(color.pink2),
      pink10 = MarketColor.Token(color.pink3),
      pink20 = MarketColor.Token(color.pink4),
      pink30 = MarketColor.Token(color.pink5),
      pink40 = MarketColor.Token(color.pink6),
      burgundyFill = MarketColor.Token(color.burgundy1),
      burgundyText = MarketColor.Token(color.burgundy2),
      burgundy10 = MarketColor.Token(color.burgundy3),
      burgundy20 = MarketColor.Token(color.burgundy4),
      burgundy30 = MarketColor.Token(color.burgundy5),
      burgundy40 = MarketColor.Token(color.burgundy6),
      redFill = MarketColor.Token(color.red1),
      redText = MarketColor.Token(color.red2),
      red10 = MarketColor.Token(color.red3),
      red20 = MarketColor.Token(color.red4),
      red30 = MarketColor.Token(color.red5),
      red40 = MarketColor.Token(color.red6),
      orangeFill = MarketColor.Token(color.orange1),
      orangeText = MarketColor.Token(color.orange2),
      orange10 = MarketColor.Token(color.orange3),
      orange20 = MarketColor.Token(color.orange4),
      orange30 = MarketColor.Token(color.orange5),
      orange40 = MarketColor.Token(color.orange6),
      goldFill = MarketColor.Token(color.gold1),
      goldText = MarketColor.Token(color.gold2),
      gold10 = MarketColor.Token(color.gold3),
      gold20 = MarketColor.Token(color.gold4),
      gold30 = MarketColor.Token(color.gold5),
      gold40 = MarketColor.Token(color.gold6),
      yellowFill = MarketColor.Token(color.yellow1),
      yellowText = MarketColor.Token(color.yellow2),
      yellow10 = MarketColor.Token(color.yellow3),
      yellow20 = MarketColor.Token(color.yellow4),
      yellow30 = MarketColor.Token(color.yellow5),
      yellow40 = MarketColor.Token(color.yellow6),
      taupeFill = MarketColor.Token(color.taupe1),
      taupeText = MarketColor.Token(color.taupe2),
      taupe10 = MarketColor.Token(color.taupe3),
      taupe20 = MarketColor.Token(color.taupe4),
      taupe30 = MarketColor.Token(color.taupe5),
      taupe40 = MarketColor.Token(color.taupe6),
      brownFill = MarketColor.Token(color.brown1),
      brownText = MarketColor.Token(color.brown2),
      brown10 = MarketColor.Token(color.brown3),
      brown20 = MarketColor.Token(color.brown4),
      brown30 = MarketColor.Token(color.brown5),
      brown40 = MarketColor.Token(color.brown6)
    ),
      text10 = MarketColor.Token(color.text1),
      text20 = MarketColor.Token(color.text2),
      text30 = MarketColor.Token(color.text3),
      textInverse = MarketColor.Token(color.text4),
      fill10 = MarketColor.Token(color.fill1),
      fill20 = MarketColor.Token(color.fill2),
      fill30 = MarketColor.Token(color.fill3),
      fill40 = MarketColor.Token(color.fill4),
      fill50 = MarketColor.Token(color.fill5),
      fillInverse = MarketColor.Token(color.fill6),
      divider10 = MarketColor.Token(color.divider1),
      divider20 = MarketColor.Token(color.divider2),
      surface5 = MarketColor.Token(color.surface1),
      surface10 = MarketColor.Token(color.surface2),
      surface20 = MarketColor.Token(color.surface3),
      surface30 = MarketColor.Token(color.surface4),
      surfaceInverse = MarketColor.Token(color.surface5),
      textBlack = MarketColor.Token(color.bnw1),
      fillBlack = MarketColor.Token(color.bnw2),
      textWhite = MarketColor.Token(color.bnw3),
      fillWhite = MarketColor.Token(color.bnw4),
      emphasisText = MarketColor.Token(color.emphasis2),
      emphasisFill = MarketColor.Token(color.emphasis1),
      emphasis10 = MarketColor.Token(color.emphasis3),
      emphasis20 = MarketColor.Token(color.emphasis4),
      emphasis30 = MarketColor.Token(color.emphasis5),
      emphasis40 = MarketColor.Token(color.emphasis6),
      successText = MarketColor.Token(color.success2),
      successFill = MarketColor.Token(color.success1),
      success10 = MarketColor.Token(color.success3),
      success20 = MarketColor.Token(color.success4),
      success30 = MarketColor.Token(color.success5),
      success40 = MarketColor.Token(color.success6),
      warningText = MarketColor.Token(color.warning2),
      warningFill = MarketColor.Token(color.warning1),
      warning10 = MarketColor.Token(color.warning3),
      warning20 = MarketColor.Token(color.warning4),
      warning30 = MarketColor.Token(color.warning5),
      warning40 = MarketColor.Token(color.warning6),
      criticalText = MarketColor.Token(color.critical2),
      criticalFill = MarketColor.Token(color.critical1),
      critical10 = MarketColor.Token(color.critical3),
      critical20 = MarketColor.Token(color.critical4),
      critical30 = MarketColor.Token(color.critical5),
      critical40 = MarketColor.Token(color.critical6)
    )
  }

  /**
   * Holds 14 hues with six colors each, 84 fields in all. Inside a hue the order matches the
   * `colors` mapping above: `Fill` takes token 1, `Text` takes token 2, and `10` to `40` take
   * tokens 3 to 6. For example, `tealFill` reads `teal1` and `teal40` reads `teal6`.
   */
  public data class ExtendedColors(
    val greenFill: MarketColor,
    val greenText: MarketColor,
    val green10: MarketColor,
    val green20: MarketColor,
    val green30: MarketColor,
    val green40: MarketColor,
    val forestFill: MarketColor,
    val forestText: MarketColor,
    val forest10: MarketColor,
    val forest20: MarketColor,
    val forest30: MarketColor,
    val forest40: MarketColor,
    val tealFill: MarketColor,
    val tealText: MarketColor,
    val teal10: MarketColor,
    val teal20: MarketColor,
    val teal30: MarketColor,
    val teal40: MarketColor,
    val blueFill: MarketColor,
    val blueText: MarketColor,
    val blue10: MarketColor,
    val blue20: MarketColor,
    val blue30: MarketColor,
    val blue40: MarketColor,
    val skyFill: MarketColor,
    val skyText: MarketColor,
    val sky10: MarketColor,
    val sky20: MarketColor,
    val sky30: MarketColor,
    val sky40: MarketColor,
    val purpleFill: MarketColor,
    val purpleText: MarketColor,
    val purple10: MarketColor,
    val purple20: MarketColor,
    val purple30: MarketColor,
    val purple40: MarketColor,
    val pinkFill: MarketColor,
    val pinkText: MarketColor,
    val pink10: MarketColor,
    val pink20: MarketColor,
    val pink30: MarketColor,
    val pink40: MarketColor,
    val burgundyFill: MarketColor,
    val burgundyText: MarketColor,
    val burgundy10: MarketColor,
    val burgundy20: MarketColor,
    val burgundy30: MarketColor,
    val burgundy40: MarketColor,
    val redFill: MarketColor,
    val redText: MarketColor,
    val red10: MarketColor,
    val red20: MarketColor,
    val red30: MarketColor,
    val red40: MarketColor,
    val orangeFill: MarketColor,
    val orangeText: MarketColor,
    val orange10: MarketColor,
    val orange20: MarketColor,
    val orange30: MarketColor,
    val orange40: MarketColor,
    val goldFill: MarketColor,
    val goldText: MarketColor,
    val gold10: MarketColor,
    val gold20: MarketColor,
    val gold30: MarketColor,
    val gold40: MarketColor,
    val yellowFill: MarketColor,
    val yellowText: MarketColor,
    val yellow10: MarketColor,
    val yellow20: MarketColor,
    val yellow30: MarketColor,
    val yellow40: MarketColor,
    val taupeFill: MarketColor,
    val taupeText: MarketColor,
    val taupe10: MarketColor,
    val taupe20: MarketColor,
    val taupe30: MarketColor,
    val taupe40: MarketColor,
    val brownFill: MarketColor,
    val brownText: MarketColor,
    val brown10: MarketColor,
    val brown20: MarketColor,
    val brown30: MarketColor,
    val brown40: MarketColor,
  )

  /**
   * The typographic spec to be added to text styles.
   */
  public data class Typography(
    val heading5: MarketTextStyle,
    val heading10: MarketTextStyle,
    val heading20: MarketTextStyle,
    val heading30: MarketTextStyle,
    val paragraph10: MarketTextStyle,
    val paragraph20: MarketTextStyle,
    val paragraph30: MarketTextStyle,
    val emphasis10: MarketTextStyle,
    val emphasis20: MarketTextStyle,
    val emphasis30: MarketTextStyle
  )

  /**
   * The text styles are built from the type size and leading tokens of the Dimensions dictionary.
   * The property names and token names match one to one.
   */
  public val typographies: Typography by lazyStyle { color, dimen ->
    mapTypographies(color, dimen)
  }

  /**
   * Groups the seven spacing sizes as `DimenModel` values. Each field name is the same as the name
   * of the dimension token it is built from.
   */
  public data class Spacings(
    val spacing25: DimenModel,
    val spacing100: DimenModel,
    val spacing150: DimenModel,
    val spacing200: DimenModel,
    val spacing300: DimenModel,
    val spacing400: DimenModel,
    val spacing500: DimenModel
  )

  /**
   * Unlike the colors, spacing names map to tokens with no renumbering: `spacing150` is built from
   * `dimen.spacing150`. Only dimension tokens are read, so the color argument is ignored.
   */
  public val spacings: Spacings by lazyStyle { _, dimen ->
    Spacings(
      spacing25 = DimenModels.Make(size = dimen.spacing25),
      spacing100 = DimenModels.Make(size = dimen.spacing100),
      spacing150 = DimenModels.Make(size = dimen.spacing150),
      spacing200 = DimenModels.Make(size = dimen.spacing200),
      spacing300 = DimenModels.Make(size = dimen.spacing300),
      spacing400 = DimenModels.Make(size = dimen.spacing400),
      spacing500 = DimenModels.Make(size = dimen.spacing500)
    )
  }

  /**
   * Each label type maps to its MarketLabelStyle through mapLabelStyle, whose when has no else
   * branch: adding a label type makes it stop compiling until it is mapped.
   */
  public val textStyles: LazyMap<MarketLabelType, MarketLabelStyle> = lazyMap { color, dimen, type ->
    mapLabelStyle(color, dimen, type)
  }

  /**
   * One style for each size, rank and variant of button, built by mapButtonStyle.
   */
  internal val buttonStyles: LazyMap<ButtonStyleInputs, MarketButtonStyle> = lazyMap { color, dimen, input ->
    mapButtonStyle(color, dimen, input)
  }

  /**
   * Ignores the color tokens. Of each `ButtonSizeInputs` key, only `size` and `rank` are passed on
   * to `mapButtonLayoutStyle`.
   */
  internal val buttonLayoutStyle: LazyMap<ButtonSizeInputs, ButtonLayoutStyle> = lazyMap { _, dimen, input ->
    mapButtonLayoutStyle(dimen, input.size, input.rank)
  }

  /**
   * The `when` is the lambda's result, so it must cover every `MarketBaseButton.Size` constant.
   * Adding a size breaks compilation here until it is mapped.
   */
  public val iconButtonStyles: LazyMap<MarketBaseButton.Size, MarketIconButtonStyle> = lazyMap { color, dimen, input ->
    when (input) {
      // `NORMAL` maps to the style named large, so normal-size buttons get `largeStyle`.
      MarketBaseButton.Size.NORMAL -> MarketIconButtonStyle.largeStyle(color, dimen)
      // `COMPACT` gets `smallStyle`. No size is mapped to any other style.
      MarketBaseButton.Size.COMPACT -> MarketIconButtonStyle.smallStyle(color, dimen)
    }
  }

  /**
   * Built from tokens alone. `headerStyle` also reads this property, so the first read of either
   * one builds it.
   */
  public val buttonGroupStyle: MarketButtonGroupStyle by lazyStyle { color, dimen ->
    MarketButtonGroupStyle.Make(
      color = color,
      dimens = dimen
    )
  }

  /**
   * Uses plain `lazy` instead of `lazyStyle` because it also needs another style of this instance,
   * not only the tokens.
   */
  public val headerStyle: MarketHeaderStyle by lazy {
    // Reading `buttonGroupStyle` here builds that style first if nobody has read it yet, so the
    // header always gets the same group style instance that the stylesheet exposes.
    mapHeaderStyle(
      colors = colorTokens,
      dimensions = dimenTokens,
      buttonGroupStyle = buttonGroupStyle
    )
  }

  /**
   * Built from tokens alone, and used by `rowStyle` as its block layer.
   */
  public val rowBlockStyle: MarketRowBlockStyle by lazyStyle { color, dimen ->
    MarketRowBlockStyle.Make(
      color = color,
      dimens = dimen
    )
  }

  /**
   * Uses plain `lazy` because it is built from the `textStyles` map, not from the dimension
   * tokens.
   */
  public val rowElementsStyle: MarketRowElementsStyle by lazy {
    // Passes the whole `textStyles` map instead of single styles, so `mapRowElementsStyle` can
    // look up any label type it needs.
    mapRowElementsStyle(
      colors = colorTokens,
      textStyles = textStyles
    )
  }

  /**
   * Combines two other styles of this instance. The first read of `rowStyle` builds
   * `rowElementsStyle` and `rowBlockStyle` if they are not built yet.
   */
  public val rowStyle: MarketRowStyle by lazy {
    MarketRowStyle(
      elementsStyle = rowElementsStyle,
      rowBlockStyle = rowBlockStyle
    )
  }

  /**
   * Bundles the three text-entry field styles so they are built together and read through one
   * property.
   */
  public data class FieldStyles(
    val selectFieldStyle: MarketSelectFieldStyle,
    val textFieldStyle: MarketTextFieldStyle,
    val textAreaStyle: MarketTextAreaStyle
  )

  /**
   * All three field styles are built on the first read of `fieldStyles`, even if the caller only
   * needs one of them.
   */
  public val fieldStyles: FieldStyles by lazy {
    /**
     * Each mapper gets both full token sets, and none of them gets another style from this sheet,
     * so the three field styles do not depend on each other.
     */
    FieldStyles(
      selectFieldStyle = mapSelectFieldStyle(colorTokens, dimenTokens),
      textFieldStyle = mapTextFieldStyle(colorTokens, dimenTokens),
      textAreaStyle = mapTextAreaStyle(colorTokens, dimenTokens)
    )
  }

  /**
   * Passes the stylesheet itself as well as the tokens, so the mapper can read other styles from
   * it. This happens inside `lazy`, which runs only after the constructor has finished.
   */
  public val textFieldAccessoriesStyle: MarketFieldAccessoriesStyle by lazy {
    // Any style that `mapFieldAccessoriesStyle` reads through `stylesheet` is built at that moment
    // if it has not been built yet.
    mapFieldAccessoriesStyle(
      colors = colorTokens,
      dimensions = dimenTokens,
      stylesheet = this
    )
  }
  /**
   * Built through `predefinedStyle`, not `Make` like most other components. It takes only the two
   * token sets.
   */
  public val checkboxStyle: MarketCheckboxStyle by lazyStyle { color, dimen ->
    MarketCheckboxStyle.predefinedStyle(
      color = color,
      dimen = dimen
    )
  }

  // region modals and popovers

  public val narrowViewportSheetStyle: ModalSheetStyle by lazyStyle { color, dimen ->
    ModalSheetStyle.mapSheetSideNarrowViewports(
      colorTokens = color,
      dimensionTokens = dimen
    )
  }

  /**
   * Same token inputs as `narrowViewportSheetStyle`. Only the mapper differs:
   * `mapSheetSideWideViewports` builds the wide-viewport form.
   */
  public val wideViewportSheetStyle: ModalSheetStyle by lazyStyle { color, dimen ->
    ModalSheetStyle.mapSheetSideWideViewports(
      colorTokens = color,
      dimensionTokens = dimen
    )
  }

  /**
   * Wide viewports have both this popover style and the sheet style above. Each one is built on
   * its own and kept separately.
   */
  public val wideViewportPopoverStyle: ModalsPopoverStyle by lazyStyle { color, dimen ->
    ModalsPopoverStyle.mapPopoverSheet(
      colorTokens = color,
      dimensionTokens = dimen
    )
  }

  /**
   * The dialog style is built from the tokens alone, like the other modal styles in this region.
   */
  public val dialogStyle: MarketModalDialogStyle by lazyStyle { color, dimen ->
    MarketModalDialogStyle.mapDialogStyle(
      colorTokens = color,
      dimensionTokens = dimen
    )
  }

  // endregion

  // region tabs

  public val pageIndicatorStyle: MarketPageIndicatorStyle by lazyStyle { color, dimen ->
    MarketPageIndicatorStyle.Make(
      color = color,
      dimens = dimen
    )
  }

  // endregion

  // region radio

  public val radioStyle: MarketRadioStyle by lazyStyle { color, dimen ->
    MarketRadioStyle.Make(
      color = color,
      dimens = dimen
    )
  }

  // endregion radio

  // region action card

  public val actionCardStyle: MarketActionCardStyle by lazyStyle { color, dimen ->
    MarketActionCardStyle.Make(
      color = color,
      dimens = dimen
    )
  }

  // endregion action card

  // region content card

  public val contentCardStyle: MarketContentCardStyle by lazyStyle { color, dimen ->
    MarketContentCardStyle.Make(
      color = color,
      dimens = dimen
    )
  }

  /**
   * Built from the two token sets through `Make`, like the cards above it, and kept after the
   * first read.
   */
  public val segmentedControlStyle: MarketSegmentedControlStyle by lazyStyle { color, dimen ->
    MarketSegmentedControlStyle.Make(
      color = color,
      dimens = dimen
    )
  }

  /**
   * Toggles follow the same token-only pattern. The style is built on the first read and the same
   * instance is returned on every read after that.
   */
  public val toggleStyle: MarketToggleStyle by lazyStyle { color, dimen ->
    MarketToggleStyle.Make(
      color = color,
      dimens = dimen
    )
  }
}
