/*
 * Holds one place as shown in the app, built either from a downloaded DTO or from a stored
 * database row, and computes derived views on demand. Most fields are final and copied straight
 * from the source. Only distance, set through setDistance, and two caches change after
 * construction. Opening hours are assembled lazily from the fourteen day strings and then kept,
 * while the tag details are rebuilt whenever the cached copy reports itself invalid.
 */
package app.map3;

import app.openinghours.OpeningHours;
import app.openinghours.OpeningHoursBuilder;

import app.city.CityData;
import app.city.CityKey;
import app.placeimage.PlaceImageUrl;

import com.galvaro.android.veganplace.VeganPlaceDTO;
import com.galvaro.android.veganplace.VeganPlaceImageDTO;

import app.location.CityItem;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.joda.time.Days;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import java.util.List;
import java.util.stream.Collectors;

/**
 * CityItem is implemented through setDistance, getLatitude, getLongitude and getDistance, the four
 * CityItem overrides below.
 */
public class VeganPlace implements CityItem {

  /** the id of the place */
  private final Long placeId;

  /** the id of the city */
  private final Long cityId;

  /** the name of the place */
  private final String placeName;

  /** the district of the place */
  private final String district;

  /** the latitude of the place */
  private final Double latitude;

  /** the longitude of the place */
  private final Double longitude;

  /** the address of the place */
  private final String address;

  /** the phone number of the place */
  private final String phoneNumber;

  /** the icon of the place */
  private final String placeIcon;

  private final boolean recommended;

  /**
   * This is filled from the DTO's shop-kind getter, not from mainCategory. isShopMainCategory
   * tests the category text instead.
   */
  private final boolean shopping;

  /**
   * This flag is independent of mainCategory. isDining reports the flag, while
   * isDiningMainCategory compares the category text.
   */
  private final boolean dining;

  /**
   * PlaceUtils compares this as exact, case-sensitive text, so only DINING and SHOP pass the two
   * main-category checks.
   */
  private final String mainCategory;

  /** the short description of the place */
  private final String shortDescription;

  /** the long description of the place */
  private final String longDescription;

  /**
   * A local date-time with no zone. isNewOrUpdated counts whole days from it to the device's
   * current local time.
   */
  private final LocalDateTime createdDate;

  private final LocalDateTime modifiedDate;

  /** the opening/closing times of the place */
  private final String mondayOpen;
  private final String mondayClose;
  private final String tuesdayOpen;
  private final String tuesdayClose;
  private final String wednesdayOpen;
  private final String wednesdayClose;
  private final String thursdayOpen;
  private final String thursdayClose;
  private final String fridayOpen;
  private final String fridayClose;
  private final String saturdayOpen;
  private final String saturdayClose;
  private final String sundayOpen;
  private final String sundayClose;

  /** the links associated with the place */
  private final String linkUrl1;
  private final String linkUrl2;
  private final String linkUrl3;
  private final String linkUrl4;
  private final String linkTitle1;
  private final String linkTitle2;
  private final String linkTitle3;
  private final String linkTitle4;

  /**
   * When built from a DTO this holds PlaceImageUrl entries. When built from the database it holds
   * whatever the mapper's image map supplied for this id.
   */
  private final List images;

  /**
   * Minus one means not measured. Both constructors start here, so isDistanceKnown returns false
   * and formatDistance returns an empty string until setDistance is called.
   */
  private int distance;

  /**
   * Built on the first getOpeningHours call and reused after that. The day fields are final, so
   * the cached value never goes stale.
   */
  private OpeningHours openingHours;

  /**
   * Cache for getDetails. It is replaced whenever it is null or reports itself no longer valid.
   */
  private PlaceTags placeDetails;

  public VeganPlace(VeganPlaceDTO data, CityKey cityKey) {

    // The ISO parser accepts date, time and date-time forms, and a string it rejects throws here.
    // LocalPlaceStore converts DTOs before opening its transaction, so a throw here leaves stored
    // rows untouched.
    DateTimeFormatter formatter = ISODateTimeFormat.dateTimeParser();

    this.placeId = data.getId();
    // The city comes from the caller's key, not from the DTO.
    this.cityId = cityKey.getValue();
    this.placeName = data.getPlaceName();
    this.district = data.getDistrict();
    this.latitude = data.getLatitude();
    this.longitude = data.getLongitude();
    this.address = data.getAddress();
    this.phoneNumber = data.getPhonenumber();
    this.placeIcon = data.getPlaceIcon();
    this.recommended = data.getRecommended();
    this.shopping = data.getShopkind();
    this.dining = data.getDining();
    this.mainCategory = data.getMainCategory();
    this.shortDescription = data.getShortDescription();
    this.longDescription = data.getLongDescription();
    this.createdDate = LocalDateTime.parse(data.getCreatedDate(), formatter);
    this.modifiedDate = LocalDateTime.parse(data.getModifiedDate(), formatter);

    this.mondayOpen = data.getMonOpen();
    this.mondayClose = data.getMonClose();
    this.tuesdayOpen = data.getTueOpen();
    this.tuesdayClose = data.getTueClose();
    this.wednesdayOpen = data.getWedOpen();
    this.wednesdayClose = data.getWedClose();
    this.thursdayOpen = data.getThurOpen();
    this.thursdayClose = data.getThurClose();
    this.fridayOpen = data.getFriOpen();
    this.fridayClose = data.getFriClose();
    this.saturdayOpen = data.getSatOpen();
    this.saturdayClose = data.getSatClose();
    this.sundayOpen = data.getSunOpen();
    this.sundayClose = data.getSunClose();

    this.linkUrl1 = data.getLinkURL1();
    this.linkUrl2 = data.getLinkURL2();
    this.linkUrl3 = data.getLinkURL3();
    this.linkUrl4 = data.getLinkURL4();
    this.linkTitle1 = data.getTitle1();
    this.linkTitle2 = data.getTitle2();
    this.linkTitle3 = data.getTitle3();
    this.linkTitle4 = data.getTitle4();

    // Image entries without an href are dropped and the rest are wrapped as PlaceImageUrl. The
    // list may therefore be shorter than the DTO's.
    this.images = ((List<VeganPlaceImageDTO>) data.getImages()).stream().filter(VeganPlaceImageDTO::hasHref).map(PlaceImageUrl::new).collect(Collectors.toList());

    this.distance = -1;
  }

  /**
   * PlaceRecordMapper.fromCursor calls this with one argument per column in this exact order. The
   * images list is stored as given, not copied.
   */
  public VeganPlace(
      Long placeId,
      Long cityId,
      String placeName,
      String district,
      Double latitude,
      Double longitude,
      String address,
      String phoneNumber,
      String placeIcon,
      boolean recommended,
      boolean shopping,
      boolean dining,
      String mainCategory,
      String shortDescription,
      String longDescription,
      LocalDateTime createdDate,
      LocalDateTime modifiedDate,
      String mondayOpen,
      String mondayClose,
      String tuesdayOpen,
      String tuesdayClose,
      String wednesdayOpen,
      String wednesdayClose,
      String thursdayOpen,
      String thursdayClose,
      String fridayOpen,
      String fridayClose,
      String saturdayOpen,
      String saturdayClose,
      String sundayOpen,
      String sundayClose,
      String linkUrl1,
      String linkUrl2,
      String linkUrl3,
      String linkUrl4,
      String linkTitle1,
      String linkTitle2,
      String linkTitle3,
      String linkTitle4,
      List images
  ) {
    this.placeId = placeId;
    this.cityId = cityId;
    this.placeName = placeName;
    this.district = district;
    this.latitude = latitude;
    this.longitude = longitude;
    this.address = address;
    this.phoneNumber = phoneNumber;
    this.placeIcon = placeIcon;
    this.recommended = recommended;
    this.shopping = shopping;
    this.dining = dining;
    this.mainCategory = mainCategory;
    this.shortDescription = shortDescription;
    this.longDescription = longDescription;
    this.createdDate = createdDate;
    this.modifiedDate = modifiedDate;
    this.mondayOpen = mondayOpen;
    this.mondayClose = mondayClose;
    this.tuesdayOpen = tuesdayOpen;
    this.tuesdayClose = tuesdayClose;
    this.wednesdayOpen = wednesdayOpen;
    this.wednesdayClose = wednesdayClose;
    this.thursdayOpen = thursdayOpen;
    this.thursdayClose = thursdayClose;
    this.fridayOpen = fridayOpen;
    this.fridayClose = fridayClose;
    this.saturdayOpen = saturdayOpen;
    this.saturdayClose = saturdayClose;
    this.sundayOpen = sundayOpen;
    this.sundayClose = sundayClose;
    this.linkUrl1 = linkUrl1;
    this.linkUrl2 = linkUrl2;
    this.linkUrl3 = linkUrl3;
    this.linkUrl4 = linkUrl4;
    this.linkTitle1 = linkTitle1;
    this.linkTitle2 = linkTitle2;
    this.linkTitle3 = linkTitle3;
    this.linkTitle4 = linkTitle4;
    this.images = images;
    distance = -1;
  }

  /**
   * The first call builds the hours from the seven open and close pairs. Every later call returns
   * that same instance.
   */
  public OpeningHours getOpeningHours() {
    if (openingHours == null) {
      openingHours = new OpeningHoursBuilder()
          .monday(mondayOpen, mondayClose)
          .tuesday(tuesdayOpen, tuesdayClose)
          .wednesday(wednesdayOpen, wednesdayClose)
          .thursday(thursdayOpen, thursdayClose)
          .friday(fridayOpen, fridayClose)
          .saturday(saturdayOpen, saturdayClose)
          .sunday(sundayOpen, sundayClose)
          .build();
    }
    return openingHours;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  public String getPlaceIcon() {
    return placeIcon;
  }

  public Long getPlaceId() {
    return placeId;
  }

  public String getPlaceName() {
    return placeName;
  }

  public String getSaturdayClose() {
    return saturdayClose;
  }

  public String getSaturdayOpen() {
    return saturdayOpen;
  }

  public String getShortDescription() {
    return shortDescription;
  }

  public String getSundayClose() {
    return sundayClose;
  }

  public String getSundayOpen() {
    return sundayOpen;
  }

  public String getThursdayClose() {
    return thursdayClose;
  }

  public String getThursdayOpen() {
    return thursdayOpen;
  }

  public String getTuesdayClose() {
    return tuesdayClose;
  }

  public String getTuesdayOpen() {
    return tuesdayOpen;
  }

  public String getWednesdayClose() {
    return wednesdayClose;
  }

  public String getWednesdayOpen() {
    return wednesdayOpen;
  }

  /**
   * Zero counts as known. Only the minus-one start value, or any other negative value, reports
   * unknown.
   */
  public boolean isDistanceKnown() { return distance >= 0; }

  public boolean isDining() {
    return dining;
  }

  /**
   * This tests the category text, not the dining flag, so a place can be dining without having a
   * DINING main category.
   */
  public boolean isDiningMainCategory() {
    return PlaceUtils.isDiningCategory(mainCategory);
  }

  public boolean isShopMainCategory() {
    return PlaceUtils.isShopCategory(mainCategory);
  }

  /**
   * Example: with getDaysPlacesAreNew at 7, a place created 3 days ago is new (3 ≤ 7) whatever its
   * modified date. A place created 30 days ago but modified 2 days ago is new if
   * getDaysPlacesAreModified is at least 2.
   */
  public boolean isNewOrUpdated(CityData cityData) {
    LocalDateTime now = LocalDateTime.now();

    // daysBetween counts whole days and drops the remainder, so 2 days and 23 hours counts as 2. A
    // date in the future gives a negative count, which passes any threshold of zero or more.
    int createdDays = Days.daysBetween(getCreatedDate(), now).getDays();
    int modifiedDays = Days.daysBetween(getModifiedDate(), now).getDays();

    return createdDays <= cityData.getDaysPlacesAreNew() || modifiedDays <= cityData.getDaysPlacesAreModified();
  }

  public boolean isRecommended() {
    return recommended;
  }

  public boolean isShopping() {
    return shopping;
  }

  /**
   * This is the only setter, so distance is the only field besides the two caches that changes
   * after construction.
   */
  @Override
  public void setDistance(int distance) {
    this.distance = distance;
  }

  @Override
  public Double getLatitude() {
    return latitude;
  }

  @Override
  public Double getLongitude() {
    return longitude;
  }

  @Override
  public int getDistance() {
    return distance;
  }

  public String getAddress() {
    return address;
  }

  public Long getCityId() {
    return cityId;
  }

  public LocalDateTime getCreatedDate() {
    return createdDate;
  }

  /**
   * Delegates to PlaceUtils, so an unknown distance yields an empty string.
   */
  public String formatDistance() {
    return PlaceUtils.formatDistance(distance);
  }

  public String getDistrict() {
    return district;
  }

  /**
   * cityData is used only when a new PlaceTags is built. While the cached one stays valid, later
   * calls get it back even if they pass a different cityData.
   */
  public PlaceTags getDetails(CityData cityData) {
    if (placeDetails == null || !placeDetails.isValid()) {
      placeDetails = new PlaceTags(this, cityData);
    }
    return placeDetails;
  }

  public String getFridayClose() {
    return fridayClose;
  }

  public String getFridayOpen() {
    return fridayOpen;
  }

  /**
   * Returns the internal list itself, so any changes made through it are seen by this place.
   */
  public List getImages() {
    return images;
  }

  public String getLinkTitle1() {
    return linkTitle1;
  }

  public String getLinkTitle2() {
    return linkTitle2;
  }

  public String getLinkTitle3() {
    return linkTitle3;
  }

  public String getLinkTitle4() {
    return linkTitle4;
  }

  public String getLinkUrl1() {
    return linkUrl1;
  }

  public String getLinkUrl2() {
    return linkUrl2;
  }

  public String getLinkUrl3() {
    return linkUrl3;
  }

  public String getLinkUrl4() {
    return linkUrl4;
  }

  public String getLongDescription() {
    return longDescription;
  }

  public String getMainCategory() {
    return mainCategory;
  }

  public LocalDateTime getModifiedDate() {
    return modifiedDate;
  }

  public String getMondayClose() {
    return mondayClose;
  }

  public String getMondayOpen() {
    return mondayOpen;
  }

  /**
   * The short-prefix style prints the simple class name with the fields in brackets, and the two
   * dates are left out. insertPlace uses this text in its error message.
   */
  @Override
  public String toString() {
    return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE)
        .append("placeId", this.placeId)
        .append("cityId", this.cityId)
        .append("placeName", this.placeName)
        .append("district", this.district)
        .append("latitude", this.latitude)
        .append("longitude", this.longitude)
        .append("address", this.address)
        .append("phoneNumber", this.phoneNumber)
        .append("placeIcon", this.placeIcon)
        .append("recommended", this.recommended)
        .append("shopping", this.shopping)
        .append("dining", this.dining)
        .append("mainCategory", this.mainCategory)
        .append("shortDescription", this.shortDescription)
        .append("longDescription", this.longDescription)
        .append("mondayOpen", this.mondayOpen)
        .append("mondayClose", this.mondayClose)
        .append("tuesdayOpen", this.tuesdayOpen)
        .append("tuesdayClose", this.tuesdayClose)
        .append("wednesdayOpen", this.wednesdayOpen)
        .append("wednesdayClose", this.wednesdayClose)
        .append("thursdayOpen", this.thursdayOpen)
        .append("thursdayClose", this.thursdayClose)
        .append("fridayOpen", this.fridayOpen)
        .append("fridayClose", this.fridayClose)
        .append("saturdayOpen", this.saturdayOpen)
        .append("saturdayClose", this.saturdayClose)
        .append("sundayOpen", this.sundayOpen)
        .append("sundayClose", this.sundayClose)
        .append("linkURL1", this.linkUrl1)
        .append("linkURL2", this.linkUrl2)
        .append("linkURL3", this.linkUrl3)
        .append("linkURL4", this.linkUrl4)
        .append("linkTitle1", this.linkTitle1)
        .append("linkTitle2", this.linkTitle2)
        .append("linkTitle3", this.linkTitle3)
        .append("linkTitle4", this.linkTitle4)
        .append("images", this.images)
        .append("distance", this.distance)
        .toString();
  }

}
