/*
 * Gson maps the capitalized JSON keys Ip, Country, City, CountryImageUrl and ConfigFile onto these
 * fields; id has no annotation, so it uses the key id.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LocationInfo implements Serializable {
    @SerializedName("Ip")
    public String ip;

    @SerializedName("Country")
    public String country;

    @SerializedName("City")
    public String city;

    @SerializedName("CountryImageUrl")
    public String countryImageUrl;

    @SerializedName("ConfigFile")
    public String configFile;

    public long id;
}
