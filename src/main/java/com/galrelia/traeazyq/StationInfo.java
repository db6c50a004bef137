package com.galrelia.traeazyq;

/**
 * One row of the station table in Station. The coordinates, the branch number and the junction
 * station are given by the table but read by nobody, so only number, name, area and class are
 * kept.
 */
public class StationInfo {
    private String id;
    private String name;
    private String area;
    private int stationClass;

    public StationInfo(String id, String name, double latitude, double longitude, String area,
                       int stationClass, int branch, String junctionId, String junctionName) {
        this.id = id;
        this.name = name;
        this.area = area;
        this.stationClass = stationClass;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getArea() {
        return area;
    }

    public int getStationClass() {
        return stationClass;
    }
}
