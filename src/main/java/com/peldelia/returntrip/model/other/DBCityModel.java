/*
 * One row tying an area to its city and province by int ids, with names only for the city and the
 * area. A new object has 0 ids until they are set.
 */
package com.peldelia.returntrip.model.other;

/**
 * Row of the city database: province, city and area ids and names
 */
public class DBCityModel {

    private int province_id;
    private int city_id;
    private String city_name;
    private int area_id;
    private String area_name;

    public int getProvince_id() {
        return province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public int getArea_id() {
        // AreaItemClickListener passes this id on through String.valueOf, so 12 becomes "12".
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }
}
