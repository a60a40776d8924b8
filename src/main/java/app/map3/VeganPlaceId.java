package app.map3;

/**
 * Wraps a place id so it can serve as a map key; equality and hash use only the id.
 */
public class VeganPlaceId {

  private final Long id;

  public VeganPlaceId(Long id) {
    // Rejects a null id with the given message.
    k3.h_2.d(id, "VeganPlaceId can not be null");
    this.id = id;
  }

  public String getIdString() {
    return String.valueOf(id);
  }

  public Long getId() {
    return id;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    VeganPlaceId veganPlaceId = (VeganPlaceId) o;
    return new l3.b_2()
        .g(id, veganPlaceId.id)
        .v();
  }

  @Override
  public int hashCode() {
    return new l3.d_2(17, 37)
        .g(id)
        .t();
  }

  @Override
  public String toString() {
    return new l3.f_2(this)
        .b("id", id)
        .toString();
  }
}
