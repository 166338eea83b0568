package com.squareup.settingsv2

/** Something the settings search finds by its [tags]. */
public interface Searchable {
  public val tags: Tags
}
