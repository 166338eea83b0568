package com.squareup.shared.catalog.models;

import java.util.List;

/** A catalog object that can be found by word-prefix search. */
public interface SupportsSearch {
  /** The normalized words a search matches this object by. */
  List<String> searchKeywords();
}
