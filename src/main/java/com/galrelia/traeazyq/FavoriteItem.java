package com.galrelia.traeazyq;

/**
 * One favourite route. The visible flag shows the row's delete control (delete mode); the two
 * positions given to the constructor are not read.
 */
public class FavoriteItem {
    private String station1;
    private String station_no1;
    private String station2;
    private String station_no2;
    private boolean visible;

    public FavoriteItem(int id, int idx, String station1, String station_no1, String station2, String station_no2, boolean visible) {
        this.station1 = station1;
        this.station_no1 = station_no1;
        this.station2 = station2;
        this.station_no2 = station_no2;
        this.visible = visible;
    }

    public String getStation1() {
        return station1;
    }

    public String getStation_no1() {
        return station_no1;
    }

    public String getStation2() {
        return station2;
    }

    public String getStation_no2() {
        return station_no2;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
