/*
 * Lists the map's place filters, each pairing the key it is stored under in preferences with the
 * value used when nothing is stored yet; only shopping and dining start enabled.
 */
package app.filter;

public enum FilterCategory {
  RECOMMENDED("RECOMMENDED", false),
  SHOPPING  ("SHOPPING", true),
  DINING("DINING", true),
  OPEN_NOW("OPEN_NOW", false),
  NEW_AND_UPDATED("NEW_AND_UPDATED", false);

  private final boolean defaultValue;
  private final String key;


    FilterCategory(String key, boolean defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

  public boolean getDefaultValue() {
    return defaultValue;
  }

  public String getKey() {
    return key;
  }
}
