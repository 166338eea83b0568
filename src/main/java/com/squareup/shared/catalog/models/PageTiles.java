/*
 * Collects the tiles shown on a page along with an id-to-image map. It also precomputes two
 * read-only sets from the tiles' page memberships: the ids of the objects they show and the ids of
 * the memberships themselves. The tile list and the image map are stored as given.
 */
package com.squareup.shared.catalog.models;

import com.squareup.shared.catalog.CogsMigrationFlags;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Struct for the tiles of a page, their images, and the ids of their objects and memberships.
 */
public final class PageTiles {

  public final List<Tile> tiles;
  public final Set<String> objectIds;
  public final Set<String> tileIds;
  public final Map<String, CatalogItemImage> imagesById;

  public PageTiles(List<Tile> tiles, Map<String, CatalogItemImage> imagesById,
      CogsMigrationFlags cogsMigrationFlags) {
    this.tiles = tiles;
    this.imagesById = imagesById;

    Set<String> objectIdSet = new HashSet<>();
    Set<String> tileIdSet = new HashSet<>();
    for (Tile tile : tiles) {
      // The object id depends on the migration flags. Duplicate ids collapse in the set, so its
      // size can be smaller than the number of tiles.
      objectIdSet.add(tile.pageMembership.getTileObjectStringId(cogsMigrationFlags));
      tileIdSet.add(tile.pageMembership.getId());
    }

    this.objectIds = Collections.unmodifiableSet(objectIdSet);
    this.tileIds = Collections.unmodifiableSet(tileIdSet);
  }
}
