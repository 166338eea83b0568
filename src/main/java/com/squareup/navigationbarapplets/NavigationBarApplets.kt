package com.squareup.navigationbarapplets

/**
 * List of [NavigationBarApplet]s to be used to build out the Nav Bar.
 * The default is the first entry in [favoriteApplets].
 */
public interface NavigationBarApplets {
  public val favoriteApplets: List<NavigationBarApplet>

  /**
   * first() throws NoSuchElementException when favoriteApplets is empty, so this needs a non-empty
   * list.
   */
  public val defaultApplet: NavigationBarApplet
    get() = favoriteApplets.first()

  public val otherApplets: List<NavigationBarApplet>
}
