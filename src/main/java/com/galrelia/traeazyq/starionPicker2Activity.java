/*
 * Lists the stations of one area as rows of up to three buttons. The "area" extra picks the
 * stations from Station, and they are packed three to a row into StationBtnGroup objects.
 * StationBtnGroupAdapter shows those rows and is given this activity as well as the application
 * context.
 */
package com.galrelia.traeazyq;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class starionPicker2Activity extends AppCompatActivity {
    private List<StationBtnGroup> mBtnGroupList;
    private StationBtnGroupAdapter adapter;
    private ListView lvStation;
    /**
     * Station list for the chosen area, in the order Station returns it.
     */
    private ArrayList<StationInfo> StationArray;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starion_picker2);
        setTitle("請選擇車站");

        mBtnGroupList = new ArrayList<>();

        lvStation = findViewById(R.id.lv_stationPicker);

        Intent intent = getIntent();
        String area = intent.getStringExtra("area");

        Station station = new Station();

        // The "area" extra selects the station list.
        StationArray = station.getStationArray(area);



        int j=0;
        // i steps over the stations three at a time while j numbers the rows, so seven stations
        // give rows 0 to 2 holding stations 0-2, 3-5 and 6.
        for(int i=0; i<StationArray.size(); i = i + 3, j++){
            if(i+2 < StationArray.size()) {
                mBtnGroupList.add(new StationBtnGroup(j, StationArray.get(i).getName(), String.valueOf(StationArray.get(i).getId()),StationArray.get(i).getArea(), StationArray.get(i).getStationClass(),
                        StationArray.get(i + 1).getName(),String.valueOf(StationArray.get(i + 1).getId()), StationArray.get(i+1).getArea(), StationArray.get(i + 1).getStationClass(),
                        StationArray.get(i + 2).getName(), String.valueOf(StationArray.get(i + 2).getId()), StationArray.get(i+2).getArea(), StationArray.get(i + 2).getStationClass()));
            }else{
                // Fewer than three stations are left: each empty slot gets empty strings and class
                // -1.
                if(i+1 < StationArray.size()) {
                    mBtnGroupList.add(new StationBtnGroup(j, StationArray.get(i).getName(), String.valueOf(StationArray.get(i).getId()), StationArray.get(i).getArea(), StationArray.get(i).getStationClass(),
                            StationArray.get(i + 1).getName(), String.valueOf(StationArray.get(i + 1).getId()), StationArray.get(i + 1).getArea(), StationArray.get(i + 1).getStationClass(),
                            "", "", "", -1));
                }else{
                    if(i < StationArray.size()) {
                        mBtnGroupList.add(new StationBtnGroup(j, StationArray.get(i).getName(), String.valueOf(StationArray.get(i).getId()), StationArray.get(i).getArea(), StationArray.get(i).getStationClass(),
                                "", "", "", -1, "", "", "", -1));
                    }
                }
            }
        }
        adapter = new StationBtnGroupAdapter(this, getApplicationContext(),mBtnGroupList);
        lvStation.setAdapter(adapter);
    }
}
