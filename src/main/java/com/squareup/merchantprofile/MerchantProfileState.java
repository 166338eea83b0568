/*
 * Holds the editable copy of a merchant profile that screens read and change before it is sent
 * anywhere. loadFrom fills the fields from a server response and settings. The UI then changes
 * public fields or calls the setters, and toSnapshot packs the current values into a
 * MerchantProfileSnapshot. As a Bundler it writes its fields into a Bundle on save and reads them
 * back on load, so pending edits survive a restore. Two BehaviorSubjects push changes to
 * observers: one carries the preview bitmap of a newly picked logo, the other carries the
 * mobile-business flag paired with the address.
 */
package com.squareup.merchantprofile;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.google.gson.Gson;
import com.squareup.BundleKey;
import com.squareup.CountryCode;
import com.squareup.address.Address;
import com.squareup.logging.RemoteLog;
import com.squareup.merchantprofile.MerchantProfileLocalImageWrapper.NotPresent;
import com.squareup.merchantprofile.MerchantProfileLocalImageWrapper.Present;
import com.squareup.merchantprofile.MerchantProfileLocalImageWrapper.RemoveImage;
import com.squareup.sdk.reader.api.R;
import com.squareup.server.account.MerchantProfileResponse;
import com.squareup.server.account.MerchantProfileResponse.Entity;
import com.squareup.settings.server.MerchantProfileSettings;
import com.squareup.thread.FileThread;
import com.squareup.ui.Bitmaps;
import com.squareup.util.Colors;
import com.squareup.util.Files;
import com.squareup.util.Strings;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Executor;

import javax.inject.Inject;

import kotlin.Pair;

import shadow.mortar.MortarScope;
import shadow.mortar.bundler.Bundler;

/**
 * Contains and manages state (pending edits) for the merchant profile
 */
@SuppressWarnings("WeakerAccess")
public class MerchantProfileState implements Bundler {

    /**
     * Bundle keys for saveInstanceState and restoreInstanceState. The pending featured image is
     * stored under "FEATURED_IMAGE", which is a different key from FEATURED_IMAGE_URL, so a local
     * Uri and a remote URL can be saved side by side.
     */
    private static final String APPEAR_IN_DIRECTORY = "APPEAR_IN_DIRECTORY";
    private static final String BUSINESS_NAME = "BUSINESS_NAME";
    private static final String NICKNAME = "NICKNAME";
    private static final String PROFILE_IMAGE = "PROFILE_IMAGE";
    private static final String PROFILE_BANNER_IMAGE = "PROFILE_BANNER_IMAGE";
    private static final String LOGO = "LOGO";
    private static final String CARD_COLOR = "CARD_COLOR";
    private static final String ADDRESS = "ADDRESS";
    private static final String CONTACT_INFO = "CONTACT_INFO";
    private static final String DESCRIPTION = "DESCRIPTION";
    private static final String PENDING_FEATURED_IMAGE = "FEATURED_IMAGE";
    private static final String PENDING_FEATURED_IMAGE_WIDTH = "PENDING_FEATURED_IMAGE_WIDTH";
    private static final String PENDING_FEATURED_IMAGE_HEIGHT = "PENDING_FEATURED_IMAGE_HEIGHT";
    private static final String FEATURED_IMAGE_URL = "FEATURED_IMAGE_URL";
    private static final String FEATURED_IMAGE_WIDTH = "FEATURED_IMAGE_WIDTH";
    private static final String FEATURED_IMAGE_HEIGHT = "FEATURED_IMAGE_HEIGHT";
    private static final String PUBLISH_ITEMS = "PUBLISH_ITEMS";
    private static final String PHOTO_ON_RECEIPT = "PHOTO_ON_RECEIPT";
    private static final String MOBILE_BUSINESS = "MOBILE_BUSINESS";
    private static final String TIME_ZONE = "TIME_ZONE";
    private static final String PREFERRED_LANGUAGE = "PREFERRED_LANGUAGE";
    private static final String PREFERRED_LANGUAGE_DISPLAY_NAME =
            "PREFERRED_LANGUAGE_DISPLAY_NAME";

    /**
     * Latest preview bitmap of a locally chosen logo. It starts empty, and a new subscriber
     * receives the most recent bitmap right away.
     */
    private final BehaviorSubject<Bitmap> tempLogoBitmap = BehaviorSubject.create();
    /**
     * Emits (mobileBusiness, address) whenever either part changes through setAddress,
     * setMobileBusiness, restoreInstanceState or loadFrom. Each of those sets its field first and
     * then emits, so the pair always reflects both current values.
     */
    private final BehaviorSubject<Pair<Boolean, Address>> businessAddressRelay =
            BehaviorSubject.create();

    /**
     * Stores ContactInfo in a Bundle as JSON through Gson, because it is written as one value
     * rather than field by field.
     */
    private final BundleKey<ContactInfo> contactInfoBundleKey;

    public boolean appearInMarket;
    public boolean photoOnReceipt;
    public boolean publishItems;
    private boolean mobileBusiness;
    public int cardColor;
    public int pendingFeaturedImageWidth;
    public int pendingFeaturedImageHeight;
    public int featuredImageWidth;
    public int featuredImageHeight;
    public String description;
    public String businessName;
    public String nickname;
    public String preferredLanguage;
    public String preferredLanguageDisplayName;
    public String profileImageUrl;
    public String profileBannerUrl;
    public String featuredImageUrl;
    public String timeZone;
    private Address address;
    public ContactInfo contactInfo;
    /**
     * Local logo in one of three states. NotPresent is the default, Present wraps a file on disk,
     * and RemoveImage is treated like NotPresent by getLocalLogo. Inside this class, RemoveImage
     * can only arrive through the full constructor.
     */
    private MerchantProfileLocalImageWrapper logo = NotPresent.INSTANCE;
    private MerchantProfileLocalImageWrapper logoBanner = NotPresent.INSTANCE;
    /**
     * Uri of a featured image picked but not yet uploaded. Its width and height are saved only
     * while this is non-null.
     */
    public Uri pendingFeaturedImage;
    private final BundleKey<Address> addressBundleKey;
    private final Executor fileExecutor;
    /**
     * Maps each supported Locale to a display name taken from resources. It is built once per
     * instance and read by translateLanguageCode.
     */
    private final HashMap<Locale, String> languageMap;

    @Override
    public String getMortarBundleKey() {
        // The key is the runtime class name, so a subclass is saved under its own key.
        return this.getClass().getName();
    }

    /**
     * Prefers the URL of the first merchant image and falls back to featured_image.original_url.
     * For example, with merchant_images empty and featured_image set, the result is its
     * original_url. With neither present, the result is null.
     */
    private static String parseFeaturedImage(final Entity entity) {
        if (entity.merchant_images != null && entity.merchant_images.length > 0) {
            return entity.merchant_images[0].url;
        } else {
            return entity.featured_image != null ? entity.featured_image.original_url : null;
        }
    }

    /**
     * Profile fields stay at their Java defaults until loadFrom or onLoad fills them. The logo and
     * banner start as NotPresent.
     */
    @Inject
    public MerchantProfileState(final Gson gson,
            final Resources resources,
            @FileThread final Executor fileExecutor) {
        this.addressBundleKey = BundleKey.json(gson, "ADDRESS", Address.class);
        this.contactInfoBundleKey = BundleKey.json(gson, "CONTACT_INFO", ContactInfo.class);
        this.languageMap = getLanguageMap(resources);
        this.fileExecutor = fileExecutor;
    }

    /**
     * Sets every profile value directly, without a server response. profileBannerUrl, logoBanner
     * and preferredLanguageDisplayName are not parameters, so they keep their defaults: null,
     * NotPresent and null. Nothing is emitted to businessAddress() here.
     */
    public MerchantProfileState(final Boolean appearInMarket,
            final String businessName,
            final String nickname,
            final String profileImageUrl,
            final String featuredImageUrl,
            final int featuredImageWidth,
            final int featuredImageHeight,
            final MerchantProfileLocalImageWrapper logo,
            final boolean mobileBusiness,
            final int cardColor,
            final Address address,
            final ContactInfo contactInfo,
            final String description,
            final boolean publishItems,
            final boolean photoOnReceipt,
            final Uri pendingFeaturedImage,
            final int pendingFeaturedImageWidth,
            final int pendingFeaturedImageHeight,
            final String timeZone,
            final String preferredLanguage,
            final Resources resources,
            final Gson gson,
            final Executor fileExecutor) {
        this.appearInMarket = appearInMarket;
        this.businessName = businessName;
        this.nickname = nickname;
        this.profileImageUrl = profileImageUrl;
        this.featuredImageUrl = featuredImageUrl;
        this.featuredImageWidth = featuredImageWidth;
        this.featuredImageHeight = featuredImageHeight;
        this.logo = logo;
        this.mobileBusiness = mobileBusiness;
        this.cardColor = cardColor;
        this.address = address;
        this.contactInfo = contactInfo;
        this.description = description;
        this.publishItems = publishItems;
        this.photoOnReceipt = photoOnReceipt;
        this.pendingFeaturedImage = pendingFeaturedImage;
        this.pendingFeaturedImageWidth = pendingFeaturedImageWidth;
        this.pendingFeaturedImageHeight = pendingFeaturedImageHeight;
        this.timeZone = timeZone;
        this.preferredLanguage = preferredLanguage;
        this.languageMap = getLanguageMap(resources);
        this.addressBundleKey = BundleKey.json(gson, "ADDRESS", Address.class);
        this.contactInfoBundleKey = BundleKey.json(gson, "CONTACT_INFO", ContactInfo.class);
        this.fileExecutor = fileExecutor;
    }

    /**
     * distinctUntilChanged drops a bitmap that equals the previous emission.
     */
    public Observable<Bitmap> tempLogoBitmap() {
        return tempLogoBitmap.distinctUntilChanged();
    }

    /**
     * A pair equal to the previous one is not emitted again. Setting the same address twice
     * therefore reaches observers only once.
     */
    public Observable<Pair<Boolean, Address>> businessAddress() {
        return businessAddressRelay.distinctUntilChanged();
    }

    public void setAddress(Address address) {
        this.address = address;
        // Pairs the new address with the current mobileBusiness flag, so observers always get both
        // values together.
        this.businessAddressRelay.onNext(new Pair<>(mobileBusiness, address));
    }

    public Address getAddress() {
        return this.address;
    }

    public void setMobileBusiness(Boolean bool) {
        mobileBusiness = bool;
        // The Boolean argument is unboxed into the primitive field before the pair is emitted.
        this.businessAddressRelay.onNext(new Pair<>(mobileBusiness, address));
    }

    public Boolean isMobileBusiness() {
        return mobileBusiness;
    }

    /**
     * Get a file reference to the local logo, if one has been selected
     *
     * @return the local logo
     */
    public File getLocalLogo() {
        // Only a Present wrapper has a file. The cast below relies on Present being the only other
        // case.
        if (logo instanceof NotPresent || logo instanceof RemoveImage) {
            return null;
        }
        return ((Present) logo).getFile();
    }

    public File getLocalLogoBanner() {
        if (logoBanner instanceof NotPresent || logoBanner instanceof RemoveImage) {
            return null;
        }
        return ((Present) logoBanner).getFile();
    }

    public boolean hasLogo() {
        // True for a locally picked logo or a non-blank remote URL. A RemoveImage wrapper still
        // counts as having a logo if profileImageUrl is set.
        return logo instanceof Present || !Strings.isBlank(profileImageUrl);
    }

    public void clearLocalLogo() {
        /* Delete the local logo file from disk, if there is one. */
        File localLogo = getLocalLogo();

        if (localLogo != null) {
            // Run IO in the background
            Files.deleteSilently(localLogo, fileExecutor);
        }
        // The wrapper is reset even though deletion may still be pending, so getLocalLogo returns
        // null from here on.
        logo = NotPresent.INSTANCE;
        setTempLogoBitmap(null);
    }

    public void clearLocalLogoBanner() {
        /* Delete the local banner file from disk, if there is one. */
        File localBanner = getLocalLogoBanner();

        if (localBanner != null) {
            // Run IO in the background
            Files.deleteSilently(localBanner, fileExecutor);
        }
        logoBanner = NotPresent.INSTANCE;
    }

    public void setLogo(File localLogo, Bitmap bitmap) {
        // The file and its preview must arrive together, so that the wrapper and the preview
        // subject describe the same image.
        if (localLogo == null || bitmap == null) {
            throw new IllegalArgumentException("Both logo and bitmap must be non-null.");
        } else {
            logo = new Present(localLogo);
            setTempLogoBitmap(bitmap);
        }
    }

    public void setLogoBanner(File file) {
        // Unlike setLogo, no preview bitmap is published for the banner.
        logoBanner = new Present(file);
    }

    public boolean hasLogoBanner() {
        // Only the remote banner URL counts here. A locally picked banner does not make this true.
        return !Strings.isBlank(profileBannerUrl);
    }

    @Override
    public void onEnterScope(final MortarScope scope) {
    }

    @Override
    public void onExitScope() {
    }

    @Override
    public void onLoad(final Bundle bundle) {
        // A null bundle leaves all current field values as they are.
        if (bundle == null) {
            return;
        }

        restoreInstanceState(bundle);
    }

    @Override
    public void onSave(final Bundle outState) {
        saveInstanceState(outState);
    }

    void saveInstanceState(final Bundle outState) {
        outState.putBoolean(APPEAR_IN_DIRECTORY, appearInMarket);
        outState.putString(BUSINESS_NAME, businessName);
        outState.putString(NICKNAME, nickname);
        outState.putString(PROFILE_IMAGE, profileImageUrl);
        outState.putString(PROFILE_BANNER_IMAGE, profileBannerUrl);
        // Only a Present logo's path is written. The banner wrapper is not saved.
        if (getLocalLogo() != null) {
            outState.putString(LOGO, getLocalLogo().getPath());
        }
        outState.putBoolean(MOBILE_BUSINESS, mobileBusiness);
        outState.putInt(CARD_COLOR, cardColor);
        // Address and contact info are stored as JSON strings under the keys given to their
        // BundleKeys.
        addressBundleKey.put(outState, address);
        contactInfoBundleKey.put(outState, contactInfo);
        outState.putString(DESCRIPTION, description);
        // The pending image and its size are written only together, and restoreInstanceState
        // checks the Uri key before reading the size.
        if (pendingFeaturedImage != null) {
            outState.putParcelable(PENDING_FEATURED_IMAGE, pendingFeaturedImage);
            outState.putInt(PENDING_FEATURED_IMAGE_WIDTH, pendingFeaturedImageWidth);
            outState.putInt(PENDING_FEATURED_IMAGE_HEIGHT, pendingFeaturedImageHeight);
        }
        outState.putString(FEATURED_IMAGE_URL, featuredImageUrl);
        outState.putInt(FEATURED_IMAGE_WIDTH, featuredImageWidth);
        outState.putInt(FEATURED_IMAGE_HEIGHT, featuredImageHeight);
        outState.putBoolean(PUBLISH_ITEMS, publishItems);
        outState.putBoolean(PHOTO_ON_RECEIPT, photoOnReceipt);
        outState.putString(TIME_ZONE, timeZone);
        outState.putString(PREFERRED_LANGUAGE, preferredLanguage);
        outState.putString(PREFERRED_LANGUAGE_DISPLAY_NAME, preferredLanguageDisplayName);
    }

    void restoreInstanceState(final Bundle bundle) {
        appearInMarket = bundle.getBoolean(APPEAR_IN_DIRECTORY);
        businessName = bundle.getString(BUSINESS_NAME);
        nickname = bundle.getString(NICKNAME);
        profileImageUrl = bundle.getString(PROFILE_IMAGE);
        profileBannerUrl = bundle.getString(PROFILE_BANNER_IMAGE);
        // Without a saved path, the current logo wrapper is kept as it is, not reset.
        if (bundle.containsKey(LOGO)) {
            logo = new Present(new File(bundle.getString(LOGO)));
        }
        cardColor = bundle.getInt(CARD_COLOR);
        contactInfo = contactInfoBundleKey.get(bundle);
        description = bundle.getString(DESCRIPTION);
        // If no pending image was saved, the current pending Uri and its size are kept.
        if (bundle.containsKey(PENDING_FEATURED_IMAGE)) {
            pendingFeaturedImage = bundle.getParcelable(PENDING_FEATURED_IMAGE);
            pendingFeaturedImageWidth = bundle.getInt(PENDING_FEATURED_IMAGE_WIDTH);
            pendingFeaturedImageHeight = bundle.getInt(PENDING_FEATURED_IMAGE_HEIGHT);
        }
        featuredImageUrl = bundle.getString(FEATURED_IMAGE_URL);
        featuredImageWidth = bundle.getInt(FEATURED_IMAGE_WIDTH);
        featuredImageHeight = bundle.getInt(FEATURED_IMAGE_HEIGHT);
        publishItems = bundle.getBoolean(PUBLISH_ITEMS);
        photoOnReceipt = bundle.getBoolean(PHOTO_ON_RECEIPT);
        mobileBusiness = bundle.getBoolean(MOBILE_BUSINESS);
        address = addressBundleKey.get(bundle);
        // This is emitted only after both mobileBusiness and address are restored, so the pair is
        // never half updated.
        businessAddressRelay.onNext(new Pair<>(mobileBusiness, address));
        timeZone = bundle.getString(TIME_ZONE);
        preferredLanguage = bundle.getString(PREFERRED_LANGUAGE);
        preferredLanguageDisplayName = bundle.getString(PREFERRED_LANGUAGE_DISPLAY_NAME);
    }

    public void loadFrom(final MerchantProfileResponse response,
            final MerchantProfileSettings settings) {
        // Overwrites every server-backed field. The local logo and banner wrappers and the pending
        // featured image are not touched, so local edits not yet uploaded survive a reload.
        final MerchantProfileResponse.Entity entity = response.entity;
        appearInMarket = entity.published;
        businessName = entity.name;
        nickname = entity.nickname;
        profileImageUrl =
                entity.profile_image != null ? entity.profile_image.original_url : null;
        profileBannerUrl =
                entity.profile_banner_image != null ? entity.profile_banner_image.original_url :
                        null;
        featuredImageUrl = parseFeaturedImage(entity);
        // Dimensions come only from the first merchant image. When the URL came from the
        // featured_image fallback, or is blank, width and height keep their previous values.
        if (!Strings.isBlank(featuredImageUrl)) {
            parseFeaturedImageDimensions(entity);
        }
        // Falls back to gray (0xFF888888)
        cardColor = Colors.parseHex(entity.card_color, -7829368);
        // A blank country code falls back to US. Otherwise it is parsed from the response.
        final CountryCode countryCode =
                Strings.isBlank(entity.country_code) ? CountryCode.US :
                        CountryCode.parseCountryCode(entity.country_code);
        contactInfo =
                new ContactInfo(entity.phone, entity.email, entity.facebook, entity.twitter,
                        entity.website, entity.instagram);
        description = entity.bio;
        publishItems = entity.use_generated_menu;
        // This flag comes from local settings, not from the profile entity.
        photoOnReceipt = settings.shouldUseCuratedImageForReceipt();
        mobileBusiness = entity.mobile_business;
        address = new com.squareup.address.Address(entity.street1,
                entity.street2,
                entity.city,
                entity.state,
                entity.postal_code,
                countryCode);
        // The pair is emitted after both fields are set from the response.
        businessAddressRelay.onNext(new Pair<>(mobileBusiness, address));
        timeZone = entity.iana_time_zone;
        preferredLanguage = entity.preferred_language;
        // Unknown codes are logged by translateLanguageCode and still get a display name.
        preferredLanguageDisplayName = translateLanguageCode(entity.preferred_language);
    }

    private void parseFeaturedImageDimensions(final Entity entity) {
        if (entity.merchant_images != null && entity.merchant_images.length > 0) {
            this.featuredImageWidth = entity.merchant_images[0].width;
            this.featuredImageHeight = entity.merchant_images[0].height;
        }
    }

    /**
     * profileBannerUrl and preferredLanguageDisplayName are not passed. The logo and banner
     * wrappers are passed as the same objects held here.
     */
    public MerchantProfileSnapshot toSnapshot() {
        return new MerchantProfileSnapshot(appearInMarket, businessName, nickname, profileImageUrl,
                featuredImageUrl, featuredImageWidth, featuredImageHeight, logo, logoBanner,
                mobileBusiness, cardColor, address, contactInfo, description, publishItems,
                photoOnReceipt, pendingFeaturedImage, pendingFeaturedImageWidth,
                pendingFeaturedImageHeight, timeZone, preferredLanguage);
    }

    private void setTempLogoBitmap(final Bitmap bitmap) {
        // The subject holds its current bitmap, so this reads the one being replaced, recycles
        // it, and only then publishes the new one. Anything still drawing the old bitmap
        // must switch to the new emission, because the recycled one can no longer be drawn.
        // RxJava 2 subjects refuse null, so clearing leaves the last preview as it is.
        if (bitmap == null) {
            return;
        }
        final Bitmap oldBitmap = tempLogoBitmap.getValue();
        Bitmaps.safeRecycle(oldBitmap);
        tempLogoBitmap.onNext(bitmap);
    }

    /**
     * Seven locales, keyed by Locale so lookups ignore letter case in the tag. For example,
     * "en-us" and "en-US" both parse to the same Locale.
     */
    private HashMap<Locale, String> getLanguageMap(final Resources resources) {
        // Display names of the supported merchant locales.
        final HashMap<Locale, String> map = new HashMap<>();
        map.put(Locale.forLanguageTag("en"), resources.getString(R.string.english));
        map.put(Locale.forLanguageTag("en-US"), resources.getString(R.string.us_english));
        map.put(Locale.forLanguageTag("es-US"), resources.getString(R.string.espanol_estadounidense));
        map.put(Locale.forLanguageTag("en-CA"), resources.getString(R.string.canadian_english));
        map.put(Locale.forLanguageTag("fr-CA"), resources.getString(R.string.francais_canadien));
        map.put(Locale.forLanguageTag("en-AU"), resources.getString(R.string.australian_english));
        map.put(Locale.forLanguageTag("en-GB"), resources.getString(R.string.british_english));
        return map;
    }

    /**
     * Returns "" for a null or empty code, and the mapped resource string for a supported locale.
     * Any other code is reported through RemoteLog as a warning and falls back to Locale's own
     * display language. For example, "fr-FR" is not in the map, so it is logged and becomes the
     * language name in the device's default locale.
     */
    public String translateLanguageCode(final String languageCode) {
        if (languageCode == null || languageCode.isEmpty()) {
            return "";
        }
        final Locale locale = Locale.forLanguageTag(languageCode);
        if (!this.languageMap.containsKey(locale)) {
            final String err = "[MerchantProfileState] " + languageCode;
            RemoteLog.w(new TypeNotPresentException(err, null));
            return locale.getDisplayLanguage();
        }
        return this.languageMap.get(locale);
    }
}
