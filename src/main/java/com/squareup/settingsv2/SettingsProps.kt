package com.squareup.settingsv2

/**
 * Sealed, so an exhaustive when over props must handle both NormalProps and DeepLinkProps.
 */
sealed class SettingsProps {
  /**
   * Props for opening Settings normally.
   */
  object NormalProps : SettingsProps()

  /**
   * Props for opening Settings from an external deep link.
   */
  data class DeepLinkProps(
    val settingsEntryProps: SettingsEntryProps.DeepLinkEntryProps.ExternalDeepLinkEntryProps
  ) : SettingsProps()
}
