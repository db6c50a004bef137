/*
 * Plain JUnit checks of Station's built-in table, with no Android host. An area name gives that
 * area's block of rows in table order, and the no-argument form gives the whole table. Lookups by
 * name or number take the first match, a missing name gives "NULL", and a missing number gives a
 * StationInfo with empty id and name.
 */
package com.galrelia.traeazyq;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;

public class StationTest {

    private final Station station = new Station();

    @Test
    public void areaBlocks_coverExactlyTheirOwnRows() {
        ArrayList<StationInfo> keelung = station.getStationArray("Keelung");
        assertEquals(6, keelung.size());
        assertEquals("暖暖", keelung.get(0).getName());
        assertEquals("百福", keelung.get(5).getName());
        assertEquals("六塊厝", station.getStationArray("Pingtung").get(0).getName());
        ArrayList<StationInfo> taitung = station.getStationArray("Taitung");
        // The Taitung block's last row sits at index 242 of the full table.
        assertEquals(taitung.get(taitung.size() - 1), station.getStationArray().get(242));
    }

    @Test
    public void unknownArea_givesTheOneRowResult() {
        // An area key that matches no block still returns one row, not an empty list.
        ArrayList<StationInfo> result = station.getStationArray("taipei");
        assertEquals(1, result.size());
        assertEquals("福隆", result.get(0).getName());
    }

    @Test
    public void lookups_takeTheFirstMatchAndMarkMisses() {
        assertEquals("7330", station.getStationNo("三貂嶺"));
        assertEquals("雙北", station.getStationInfo("7330").getArea());
        assertEquals("NULL", station.getStationNo("雙北"));
        assertEquals("", station.getStationInfo("9999").getId());
        assertEquals("", station.getStationInfo("9999").getName());
    }
}
