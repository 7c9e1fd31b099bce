// Stand-in for WheelPicker's CityEntity (com.github.gzuliyujiang.wheelpicker.entity): a named
// city and its counties.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.Arrays;
import java.util.List;

public class CityEntity {
    private final String name;
    private final List<CountyEntity> counties;

    public CityEntity(String name, CountyEntity... counties) {
        this.name = name;
        this.counties = Arrays.asList(counties);
    }

    public String getName() {
        return name;
    }

    public List<CountyEntity> getCounties() {
        return counties;
    }

    /** The wheel shows the name. */
    @Override
    public String toString() {
        return name;
    }
}
