// Stand-in for WheelPicker's ProvinceEntity (com.github.gzuliyujiang.wheelpicker.entity): a named
// province and its cities.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.Arrays;
import java.util.List;

public class ProvinceEntity {
    private final String name;
    private final List<CityEntity> cities;

    public ProvinceEntity(String name, CityEntity... cities) {
        this.name = name;
        this.cities = Arrays.asList(cities);
    }

    public String getName() {
        return name;
    }

    public List<CityEntity> getCities() {
        return cities;
    }

    /** The wheel shows the name. */
    @Override
    public String toString() {
        return name;
    }
}
