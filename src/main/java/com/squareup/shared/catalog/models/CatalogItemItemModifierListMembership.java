/*
 * Models the link between an item and a modifier list, read from the membership payload of a sync
 * wrapper. It reports the two referenced ids as catalog relations. Getters fall back to protocol
 * defaults for unset fields. isAdvancedModifierEnabled combines those defaults with a flag
 * computed once in the constructor from the option overrides. The nested builder keeps a wrapper
 * builder and a membership builder side by side and joins them in build().
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.ItemItemModifierListMembership;
import com.squareup.api.items.ItemItemModifierOptionOverrideMapFieldEntry;
import com.squareup.api.items.ItemModifierOptionOverride;
import com.squareup.api.items.Type;
import com.squareup.shared.catalog.data.models.CatalogModelItemModifierListMembership;
import com.squareup.wire.Wire;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shadow.com.squareup.api.sync.ObjectWrapper;

public final class CatalogItemItemModifierListMembership
    extends CatalogObject<ItemItemModifierListMembership> implements
    CatalogModelItemModifierListMembership<ObjectWrapper> {

  /**
   * Set once at construction; true when at least one option override has on_by_default set to
   * true.
   */
  private final boolean hasOptionOverrideOnByDefault;

  @Override
  public Builder newBuilder() {
    return new Builder(this);
  }

  @Override
  public Map<CatalogRelation, List<String>> getRelations() {
    Map<CatalogRelation, List<String>> relations = new HashMap<>();
    // Each relation maps to a one-element list; a missing id appears as the empty string rather
    // than being left out.
    relations.put(CatalogRelation.REF_LIST_MEMBERSHIP_ITEM, Collections.singletonList(getItemId()));
    relations.put(CatalogRelation.REF_LIST_MEMBERSHIP_LIST,
        Collections.singletonList(getModifierListId()));
    // Callers cannot change the returned map.
    return Collections.unmodifiableMap(relations);
  }

  @Override
  public List<Type> getReferentTypes() {
    return Arrays.asList(Type.ITEM, Type.ITEM_MODIFIER_LIST);
  }

  public String getModifierListId() {
    ItemItemModifierListMembership member = object();
    // Returns "" when either the reference or its id is null.
    return member.modifier_list == null || member.modifier_list.id == null ? ""
        : member.modifier_list.id;
  }

  public String getItemId() {
    ItemItemModifierListMembership member = object();
    return member.item == null || member.item.id == null ? "" : member.item.id;
  }

  public ItemModifierOverride getItemModifierOverride() {
    return new ItemModifierOverride(
        getModifierOptionOverrides(),
        getMinSelectedModifiers(),
        getMaxSelectedModifiers(),
        shouldHideFromCustomer()
    );
  }

  public boolean isEnabled() {
    return Wire.get(object().enabled, ItemItemModifierListMembership.DEFAULT_ENABLED);
  }

  public boolean isAdvancedModifierEnabled() {
    // True if any one of four settings departs from its default: an option override on by default,
    // a max or a min selection count other than the protocol default, or hiding from customers.
    // For example, a membership whose only change is a non-default max_selected_modifiers already
    // counts as advanced.
    return hasOptionOverrideOnByDefault ||
        getMaxSelectedModifiers() != ItemItemModifierListMembership.DEFAULT_MAX_SELECTED_MODIFIERS ||
        getMinSelectedModifiers() != ItemItemModifierListMembership.DEFAULT_MIN_SELECTED_MODIFIERS ||
        shouldHideFromCustomer();
  }

  private List<ItemItemModifierOptionOverrideMapFieldEntry> getModifierOptionOverrides() {
    // Unset overrides read as an empty list, so callers can iterate without a null check.
    return Wire.get(object().item_modifier_option_overrides,
        Collections.<ItemItemModifierOptionOverrideMapFieldEntry>emptyList());
  }

  private int getMaxSelectedModifiers() {
    return Wire.get(
        object().max_selected_modifiers, ItemItemModifierListMembership.DEFAULT_MAX_SELECTED_MODIFIERS);
  }

  private int getMinSelectedModifiers() {
    return Wire.get(
        object().min_selected_modifiers, ItemItemModifierListMembership.DEFAULT_MIN_SELECTED_MODIFIERS);
  }

  private boolean shouldHideFromCustomer() {
    return Wire.get(
        object().hidden_from_customer, ItemItemModifierListMembership.DEFAULT_HIDDEN_FROM_CUSTOMER);
  }

  public static final class Builder
      implements CatalogModelItemModifierListMembership.Builder<CatalogItemItemModifierListMembership> {
    private final ObjectWrapper.Builder wrapper;
    private final ItemItemModifierListMembership.Builder membership;

    /**
     * Creates a membership with a generated wrapper id, pointing at the given item id and modifier
     * list id.
     */
    public Builder(String objectId, String modifierListId) {
      wrapper = CatalogObjectType.ITEM_ITEM_MODIFIER_LIST_MEMBERSHIP.createWrapper();
      membership = new ItemItemModifierListMembership.Builder()
          .item(CatalogObjectType.ITEM.wrapId(objectId))
          .modifier_list(CatalogObjectType.ITEM_MODIFIER_LIST.wrapId(modifierListId));
    }

    public Builder(String objectId) {
      // Uses the given id for the wrapper itself; item and modifier list references stay unset
      // until their setters are called.
      wrapper = CatalogObjectType.ITEM_ITEM_MODIFIER_LIST_MEMBERSHIP.createWrapper(objectId);
      membership = new ItemItemModifierListMembership.Builder();
    }

    public Builder(CatalogItemItemModifierListMembership catalogItemItemModifierListMembership) {
      wrapper = catalogItemItemModifierListMembership.getBackingObject().newBuilder();
      membership = catalogItemItemModifierListMembership.object().newBuilder();
    }

    public Builder setEnabled(boolean enabled) {
      this.membership.enabled(enabled);
      return this;
    }

    public Builder setItemId(String id) {
      membership.item(CatalogObjectType.ITEM.wrapId(id));
      return this;
    }

    public Builder setModifierId(String id) {
      membership.modifier_list(CatalogObjectType.ITEM_MODIFIER_LIST.wrapId(id));
      return this;
    }

    @Override
    public CatalogItemItemModifierListMembership build() {
      // The membership is stored into the wrapper here, so the built wrapper carries every change
      // made on this builder.
      wrapper.item_item_modifier_list_membership(membership.build());
      return new CatalogItemItemModifierListMembership(wrapper.build());
    }
  }

  protected CatalogItemItemModifierListMembership(ObjectWrapper objectWrapperParam) {
    super(objectWrapperParam);

    // Determine if the list membership has any modifier options that are on by default.
    boolean onByDefault = false;
    // The override scan runs only when hasObjectExtension() is true; otherwise the flag stays
    // false.
    if (hasObjectExtension()) {
      for (ItemItemModifierOptionOverrideMapFieldEntry optionOverride
          : getModifierOptionOverrides()) {
        // Overrides with a null value are skipped, and the loop stops at the first override that
        // is on by default.
        if (optionOverride.value != null &&
            Wire.get(optionOverride.value.on_by_default,
                ItemModifierOptionOverride.DEFAULT_ON_BY_DEFAULT)) {
          onByDefault = true;
          break;
        }
      }
    }

    hasOptionOverrideOnByDefault = onByDefault;
  }
}
