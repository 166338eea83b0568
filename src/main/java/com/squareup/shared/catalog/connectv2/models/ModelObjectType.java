package com.squareup.shared.catalog.connectv2.models;

/**
 * The kind of a model object, named in storage by a number that must never change once objects
 * were stored with it.
 */
public interface ModelObjectType<T extends ModelObjectType<T>> {
  long getStableIdentifier();
}
