package app.map3;

import app.city.CityData;

import org.joda.time.LocalDateTime;

/**
 * The tags the filters test, worked out once for a place and city. Opening hours go by the minute,
 * so the tags are valid until the current minute ends.
 */
public class PlaceTags {

  private final LocalDateTime validUntil =
      LocalDateTime.now().withSecondOfMinute(0).withMillisOfSecond(0).plusMinutes(1);

  private final boolean openNow;
  private final boolean newAndUpdated;
  private final boolean recommended;
  private final boolean shopping;
  private final boolean dining;

  public PlaceTags(VeganPlace place, CityData cityData) {
    this.openNow = place.getOpeningHours().isOpen();
    this.newAndUpdated = place.isNewOrUpdated(cityData);
    this.recommended = place.isRecommended();
    this.shopping = place.isShopping();
    this.dining = place.isDining();
  }

  public boolean isValid() {
    return LocalDateTime.now().isBefore(validUntil);
  }

  public boolean isOpenNow() {
    return openNow;
  }

  public boolean isNewAndUpdated() {
    return newAndUpdated;
  }

  public boolean isRecommended() {
    return recommended;
  }

  public boolean isShopping() {
    return shopping;
  }

  public boolean isDining() {
    return dining;
  }

}
