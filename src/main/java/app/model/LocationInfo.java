package app.model;

import e.d.e.y.c_2;

import java.io.Serializable;

public class LocationInfo implements Serializable {
    @c_2("Ip")
    public String ip;

    @c_2("Country")
    public String country;

    @c_2("City")
    public String city;

    @c_2("CountryImageUrl")
    public String countryImageUrl;

    @c_2("ConfigFile")
    public String configFile;

    public long updatedAt;
}
