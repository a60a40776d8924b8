/*
 * Persists the id of the selected city in the private CitySettings preferences file, under the key
 * cityId.
 */
package app.city;

import android.content.Context;
import android.content.SharedPreferences;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class CityPreferences {

    private final SharedPreferences sharedPreferences;

    public CityPreferences(Context context) {
        this.sharedPreferences = context.getSharedPreferences("CitySettings", Context.MODE_PRIVATE);
    }

    public CityKey getSelectedCity() {
        // Falls back to NO_ID when nothing has been saved, so the returned key is never null and
        // callers can check isUnknown.
        final Long selectedCityId = this.sharedPreferences.getLong("cityId", CityKey.NO_ID);
        return new CityKey(selectedCityId);
    }

    public void saveSelectedCity(CityKey cityKey) {
        // apply writes to disk asynchronously, but later reads in this process see the new value
        // at once.
        this.sharedPreferences.edit().putLong("cityId", cityKey.getValue()).apply();
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE)
                .append("cityId", this.getSelectedCity())
                .toString();
    }

}
