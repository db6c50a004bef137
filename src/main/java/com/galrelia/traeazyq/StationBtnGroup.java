package com.galrelia.traeazyq;

/**
 * One row of three picker buttons. Each button has a name, an id ("-1" for an area, "" for a
 * hidden pad) and an area; the row index and the station classes are not read.
 */
public class StationBtnGroup {
    private String[] names;
    private String[] ids;
    private String[] areas;

    public StationBtnGroup(int idx,
                           String name1, String id1, String area1, int class1,
                           String name2, String id2, String area2, int class2,
                           String name3, String id3, String area3, int class3) {
        names = new String[]{name1, name2, name3};
        ids = new String[]{id1, id2, id3};
        areas = new String[]{area1, area2, area3};
    }

    public String getName(int button) {
        return names[button];
    }

    public String getId(int button) {
        return ids[button];
    }

    public String getArea(int button) {
        return areas[button];
    }
}
