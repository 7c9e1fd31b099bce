// Stand-in for WheelPicker's CountyEntity (com.github.gzuliyujiang.wheelpicker.entity): a named
// county.
package com.github.gzuliyujiang.wheelpicker.entity;

public class CountyEntity {
    private final String name;

    public CountyEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The wheel shows the name. */
    @Override
    public String toString() {
        return name;
    }
}
