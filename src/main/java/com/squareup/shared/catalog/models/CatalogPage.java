package com.squareup.shared.catalog.models;

import com.squareup.api.items.Page;
import com.squareup.api.items.PageLayout;
import com.squareup.api.items.Type;
import com.squareup.shared.catalog.data.models.CatalogModelPage;
import com.squareup.wire.Wire;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import shadow.com.squareup.api.sync.ObjectId;
import shadow.com.squareup.api.sync.ObjectType;
import shadow.com.squareup.api.sync.ObjectWrapper;

/** A catalog page with a name, an index, a layout and an optional menu group. */
public final class CatalogPage extends CatalogObject<Page> implements CatalogModelPage<ObjectWrapper> {

  /**
   * Wraps a sync ObjectWrapper; object() is read as its Page message, and the getters below turn
   * unset fields into defaults.
   */
  public CatalogPage(ObjectWrapper object) {
    super(object);
  }

  public String getName() {
    // An unset name reads as an empty string, never null.
    return Wire.get(object().name, "");
  }

  public int getPageIndex() {
    return Wire.get(object().page_index, Page.DEFAULT_PAGE_INDEX);
  }

  public PageLayout getPageLayout() {
    return Wire.get(object().layout, Page.DEFAULT_LAYOUT);
  }

  /**
   * Menu Group is represented via a CatalogTag.
   *
   * @return the tag id of a menu group represented as a CatalogTag, or null if the page has no
   * menu group assigned
   */
  public ObjectId getMenuGroup() {
    // May be null. getRelations checks it before reading the id.
    return object().tag;
  }

  public CatalogPage copyWithIndex(int pageIndex) {
    // Builds a new page from this one with only page_index replaced. Other fields carry over
    // unchanged.
    return copy(object().newBuilder().page_index(pageIndex).build());
  }

  private CatalogPage copy(Page page) {
    return new CatalogPage(getBackingObject().newBuilder().page(page).build());
  }

  @Override public Map<CatalogRelation, List<String>> getRelations() {
    // Stays empty when no menu group is set. The LinkedHashMap keeps insertion order.
    Map<CatalogRelation, List<String>> converted = new LinkedHashMap<>();
    if (getMenuGroup() != null) {
      converted.put(CatalogRelation.REF_PAGE_MENU_GROUP,
          Collections.singletonList(getMenuGroup().id));
    }
    return converted;
  }

  @Override public List<Type> getReferentTypes() {
    return Collections.singletonList(Type.TAG);
  }

  @Override public Builder newBuilder() {
    return new Builder(this);
  }

  public static final class Builder implements CatalogModelPage.Builder<CatalogPage> {
    private final ObjectWrapper.Builder wrapper;
    private final Page.Builder page;

    public Builder() {
      wrapper = CatalogObjectType.PAGE.createWrapper();
      // A new page takes the id generated for its wrapper, so the wrapper and message ids agree.
      page = new Page.Builder().id(wrapper.object_id.id);
    }

    public Builder(CatalogPage page) {
      this.wrapper = page.getBackingObject().newBuilder();
      // Starts from the stored page message, so fields not set through this builder are kept.
      this.page = wrapper.page.newBuilder();
    }

    public Builder setName(String name) {
      page.name(name);
      return this;
    }

    public Builder setPageIndex(int pageIndex) {
      page.page_index(pageIndex);
      return this;
    }

    public Builder setLayout(PageLayout layout) {
      page.layout(layout);
      return this;
    }

    /**
     * A menu group is represented as a CatalogTag.
     *
     * @param tagId the CatalogTag id to use as the menu group associated with this page
     */
    public Builder setTagId(String tagId) {
      // The type is always TAG, matching the TAG referent type declared by CatalogPage.
      page.tag(new ObjectId.Builder().id(tagId)
          .type(new ObjectType.Builder().type(Type.TAG).build())
          .build());
      return this;
    }

    public Builder setIdForTest(String id) {
      page.id(id);
      return this;
    }

    @Override public CatalogPage build() {
      // The page is attached to the wrapper only here. Setter calls made after build() show up
      // only in a later build().
      wrapper.page(page.build());
      return new CatalogPage(wrapper.build());
    }
  }
}
