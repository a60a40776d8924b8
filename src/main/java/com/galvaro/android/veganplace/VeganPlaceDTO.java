/*
 * Holds one place as received from the REST API: name, position, contact data, opening and closing
 * strings for each day, four numbered link URLs and titles, and images. Getters return stored
 * fields directly, except the three integer flags. Those go through toBooleanFlag, so only the
 * value 1 reads as true and a missing flag reads as false. toString lists the service fields but
 * leaves out distance, the two dates and openingHours.
 */
package com.galvaro.android.veganplace;

import app.openinghours.OpeningHours;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * The DTO for a vegan place as read from the REST service.
 */
public class VeganPlaceDTO {

    private int distance = -1;
    private Long id;
    private String placeName;
    private String district;
    private Double latitude;
    private Double longitude;
    private String address;
    private String phonenumber;
    private String placeIcon;
    /**
     * Stored as Integer so an absent value stays null; getRecommended, getShopkind and getDining
     * convert these three into Boolean.
     */
    private Integer recommended;
    private Integer shopkind;
    private Integer dining;
    private String mainCategory;
    private String shortDescription;
    private String longDescription;
    /**
     * Each day has an open and a close string kept exactly as received; nothing here parses or
     * checks them.
     */
    private String monOpen;
    private String monClose;
    private String tueOpen;
    private String tueClose;
    private String wedOpen;
    private String wedClose;
    private String thurOpen;
    private String thurClose;
    private String friOpen;
    private String friClose;
    private String satOpen;
    private String satClose;
    private String sunOpen;
    private String sunClose;
    private String linkURL1;
    private String linkURL2;
    private String linkURL3;
    private String linkURL4;
    private String title1;
    private String title2;
    private String title3;
    private String title4;
    /**
     * Elements are VeganPlaceImageDTO, although getImages hands the list back as a raw List.
     */
    private List<VeganPlaceImageDTO> images;
    private String createdDate;
    private String modifiedDate;
    private OpeningHours openingHours;

    /**
     * Maps null to FALSE and otherwise compares with Integer 1 via equals: 1 gives true, while 0,
     * 2 or -1 give false. The result is a boxed Boolean that is never null.
     */
    private Boolean toBooleanFlag(Integer flag) {
        return flag == null ? Boolean.FALSE : flag.equals(1);
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getSunClose() {
        return sunClose;
    }

    public String getSunOpen() {
        return sunOpen;
    }

    public String getThurClose() {
        return thurClose;
    }

    public String getThurOpen() {
        return thurOpen;
    }

    public String getTitle1() {
        return title1;
    }

    public String getTitle2() {
        return title2;
    }

    public String getTitle3() {
        return title3;
    }

    public String getTitle4() {
        return title4;
    }

    public String getTueClose() {
        return tueClose;
    }

    public String getTueOpen() {
        return tueOpen;
    }

    public String getWedClose() {
        return wedClose;
    }

    public String getWedOpen() {
        return wedOpen;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returned as the raw string from the response, without any date parsing.
     */
    public String getCreatedDate() {
        return createdDate;
    }

    /**
     * A null dining value yields FALSE, so callers cannot tell a missing value from 0.
     */
    public Boolean getDining() {
        return toBooleanFlag(dining);
    }

    public String getDistrict() {
        return district;
    }

    public String getFriClose() {
        return friClose;
    }

    public String getFriOpen() {
        return friOpen;
    }

    public Long getId() {
        return id;
    }

    /**
     * Raw List return; cast each element to VeganPlaceImageDTO.
     */
    public List getImages() {
        return images;
    }

    /**
     * Boxed Double that is null when no coordinate was set, so unboxing it straight into a double
     * would throw a NullPointerException.
     */
    public Double getLatitude() {
        return latitude;
    }

    public String getLinkURL1() {
        return linkURL1;
    }

    public String getLinkURL2() {
        return linkURL2;
    }

    public String getLinkURL3() {
        return linkURL3;
    }

    public String getLinkURL4() {
        return linkURL4;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getMainCategory() {
        return mainCategory;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getMonClose() {
        return monClose;
    }

    public String getMonOpen() {
        return monOpen;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    @Override
    public String toString() {
        // Produces ClassName[id=...,placeName=...]. The flags print as their raw Integer values
        // rather than the Booleans the getters return, and images print through each element's
        // toString.
        return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE)

                .append("id", id)
                .append("placeName", placeName)
                .append("district", district)
                .append("latitude", latitude)
                .append("longitude", longitude)
                .append("address", address)
                .append("phonenumber", phonenumber)
                .append("placeIcon", placeIcon)
                .append("recommended", recommended)
                .append("shopkind", shopkind)
                .append("dining", dining)
                .append("mainCategory", mainCategory)
                .append("shortDescription", shortDescription)
                .append("longDescription", longDescription)
                .append("monOpen", monOpen)
                .append("monClose", monClose)
                .append("tueOpen", tueOpen)
                .append("tueClose", tueClose)
                .append("wedOpen", wedOpen)
                .append("wedClose", wedClose)
                .append("thurOpen", thurOpen)
                .append("thurClose", thurClose)
                .append("friOpen", friOpen)
                .append("friClose", friClose)
                .append("satOpen", satOpen)
                .append("satClose", satClose)
                .append("sunOpen", sunOpen)
                .append("sunClose", sunClose)
                .append("linkURL1", linkURL1)
                .append("linkURL2", linkURL2)
                .append("linkURL3", linkURL3)
                .append("linkURL4", linkURL4)
                .append("title1", title1)
                .append("title2", title2)
                .append("title3", title3)
                .append("title4", title4)
                .append("images", images)

                .toString();
    }

    public String getPlaceIcon() {
        return placeIcon;
    }

    public String getPlaceName() {
        return placeName;
    }

    /**
     * Same conversion as getDining: only 1 is true.
     */
    public Boolean getRecommended() {
        return toBooleanFlag(recommended);
    }

    public String getSatClose() {
        return satClose;
    }

    public String getSatOpen() {
        return satOpen;
    }

    /**
     * shopkind is stored as an Integer, and any value other than 1, e.g. 2, reads as false.
     */
    public Boolean getShopkind() {
        return toBooleanFlag(shopkind);
    }

}
