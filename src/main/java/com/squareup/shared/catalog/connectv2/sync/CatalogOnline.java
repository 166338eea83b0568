package com.squareup.shared.catalog.connectv2.sync;

import com.squareup.shared.catalog.Catalog;

/** What online catalog tasks get: the Connect V2 catalog service. */
public class CatalogOnline implements Catalog.Online {
  private final CatalogConnectV2Endpoint endpoint;

  public CatalogOnline(CatalogConnectV2Endpoint endpoint) {
    this.endpoint = endpoint;
  }
}
