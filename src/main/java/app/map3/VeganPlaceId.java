/*
 * Wraps a non-null place id as a value object whose equality, hashing and text forms all depend on
 * that id.
 */
package app.map3;

import org.apache.commons.lang3.Validate;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class VeganPlaceId {

  private final Long id;

  public VeganPlaceId(Long id) {
    // A null id throws NullPointerException with this message, so every instance holds an id.
    Validate.notNull(id, "VeganPlaceId can not be null");
    this.id = id;
  }

  public String getIdString() {
    // Gives the decimal text, so 42 becomes "42". LocalPlaceDao binds this text as the PLACE_ID
    // selection argument.
    return String.valueOf(id);
  }

  public Long getId() {
    return id;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Because the exact classes are compared, an instance of a subclass never equals a plain
    // VeganPlaceId.
    if (o == null || getClass() != o.getClass()) return false;
    VeganPlaceId veganPlaceId = (VeganPlaceId) o;
    return new EqualsBuilder()
        .append(id, veganPlaceId.id)
        .isEquals();
  }

  @Override
  public int hashCode() {
    return new HashCodeBuilder(17, 37)
        .append(id)
        .toHashCode();
  }

  @Override
  public String toString() {
    return new ToStringBuilder(this)
        .append("id", id)
        .toString();
  }
}
