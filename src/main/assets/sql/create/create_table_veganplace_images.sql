-- Image URLs of the places; LocalPlaceStore deletes them before their places and saves them after, as the key needs.
CREATE TABLE VEGAN_PLACE_IMAGE (
    PLACE_ID INTEGER NOT NULL REFERENCES VEGAN_PLACE (PLACE_ID),
    CITY_ID INTEGER NOT NULL,
    URL TEXT NOT NULL
);
