/*
 * Records the storage format version together with the catalog features the data was written for,
 * so that two instances can be compared to decide whether stored data still matches. Equality
 * checks the version first and then compares the feature lists without regard to their order.
 */
package com.squareup.shared.catalog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import shadow.com.squareup.api.sync.CatalogFeature;

public class StorageMetadata {
  private final long version;
  private final List<CatalogFeature> supportedFeatures;

  /**
   * Constructs a metadata instance.
   *
   * @param version The version of this configuration.
   */
  public StorageMetadata(long version, List<CatalogFeature> supportedFeatures) {
    this.version = version;
    // The caller's list is wrapped as a view rather than copied, so the list returned by
    // getSupportedFeatures rejects changes, but later changes to the caller's own list still show
    // through.
    this.supportedFeatures = Collections.unmodifiableList(supportedFeatures);
  }

  @SuppressWarnings("unused")
  public long getVersion() {
    return version;
  }

  public List<CatalogFeature> getSupportedFeatures() {
    return supportedFeatures;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof StorageMetadata)) {
      return false;
    }
    StorageMetadata other = (StorageMetadata) o;
    if (version != other.version) {
      return false;
    }
    if (supportedFeatures == null || other.supportedFeatures == null) {
      return supportedFeatures == other.supportedFeatures;
    }
    // Both lists are copied and sorted by feature value, so the comparison ignores order without
    // touching the stored lists. For example, features with values [2, 1] equal [1, 2], but
    // duplicates still count, so [1, 1] differs from [1].
    List<CatalogFeature> thisSortedFeatures = new ArrayList<>(supportedFeatures);
    Collections.sort(thisSortedFeatures, new Comparator<CatalogFeature>() {
      @Override
      public int compare(CatalogFeature o1, CatalogFeature o2) {
        return o1.getValue() - o2.getValue();
      }
    });

    List<CatalogFeature> otherSortedFeatures = new ArrayList<>(other.supportedFeatures);
    Collections.sort(otherSortedFeatures, new Comparator<CatalogFeature>() {
      @Override
      public int compare(CatalogFeature o1, CatalogFeature o2) {
        return o1.getValue() - o2.getValue();
      }
    });
    return thisSortedFeatures.equals(otherSortedFeatures);
  }
}
