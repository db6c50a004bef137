package com.galrelia.traeazyq;

/**
 * One stop of a train: its item id, stop sequence, station name, arrival and departure time.
 */
public class TimeTableItem {
    private int id;
    private int idx;
    private String station;
    private String arrivelTime;
    private String departTime;

    public TimeTableItem(int id, int idx, String station, String arrivelTime, String departTime) {
        this.id = id;
        this.idx = idx;
        this.station = station;
        this.arrivelTime = arrivelTime;
        this.departTime = departTime;
    }

    public int getId() {
        return id;
    }

    public int getIdx() {
        return idx;
    }

    public String getStation() {
        return station;
    }

    public String getArrivelTime() {
        return arrivelTime;
    }

    public String getDepartTime() {
        return departTime;
    }
}
