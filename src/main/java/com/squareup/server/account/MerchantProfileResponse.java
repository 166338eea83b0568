package com.squareup.server.account;

import com.squareup.server.SimpleResponse;

/**
 * The merchant's public profile as the server keeps it: the business, its images, contact
 * details and address.
 */
public class MerchantProfileResponse extends SimpleResponse {
  /** The profile; null in a response built without one. */
  public final Entity entity;

  /** An unsuccessful response without a profile. */
  public MerchantProfileResponse() {
    super(false);
    entity = null;
  }

  public static class Entity {
    public boolean published;
    public String name;
    public String nickname;
    public Image profile_image;
    public Image profile_banner_image;
    public Image featured_image;
    public MerchantImage[] merchant_images;
    public String card_color;
    public String phone;
    public String email;
    public String facebook;
    public String twitter;
    public String website;
    public String instagram;
    public String bio;
    public boolean use_generated_menu;
    public boolean mobile_business;
    public String street1;
    public String street2;
    public String city;
    public String state;
    public String postal_code;
    public String country_code;
    public String iana_time_zone;
    public String preferred_language;
  }

  /** An uploaded image, at the URL of its original. */
  public static class Image {
    public String original_url;
  }

  /** One of the merchant's featured images, with its size in pixels. */
  public static class MerchantImage {
    public String url;
    public int width;
    public int height;
  }
}
