/*
 * First step of station picking. It lists the areas from Station as rows of up to three buttons,
 * with the row that starts with 高雄 holding only two. Area buttons carry "-1" as their id and -1 as
 * their class. When a result comes back under PICKER_MSG with RESULT_OK, it passes the picked
 * station's name and id on to its own caller and closes.
 */
package com.galrelia.traeazyq;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class stationPickerActivity extends AppCompatActivity {
    /**
     * Request code whose results onActivityResult forwards; results under any other code are
     * ignored.
     */
    public static final int PICKER_MSG = 0x0008;
    private List<StationBtnGroup> mBtnGroupList;
    private StationBtnGroupAdapter adapter;
    private ListView lvStation;
    private ArrayList<StationInfo> AreaArray;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_picker);
        setTitle("請先選擇地區");

        mBtnGroupList = new ArrayList<>();

        lvStation = findViewById(R.id.lv_stationPicker);

        Station station = new Station();

        AreaArray = station.getAreaArray();

        // 建立 List 用
        int k = 0;
        // k numbers the rows while i walks the areas, normally three per row.
        for(int i=0; i<AreaArray.size(); i = i + 3, k++){
            // The 高雄 check runs only in this branch, when at least three areas remain from i.
            if(i+2 < AreaArray.size()) {
                // 區間車和 地區沒有 stationCode
                if(AreaArray.get(i).getName().equals("高雄")){
                    // 高雄 這一列只放兩個
                    mBtnGroupList.add(new StationBtnGroup(k, AreaArray.get(i).getName(), "-1", AreaArray.get(i).getArea(), -1,
                            AreaArray.get(i + 1).getName(),"-1", AreaArray.get(i+1).getArea(), -1,
                            "", "", "", -1));
                    // With i-- the next step moves i on by only two, so the area after the pair
                    // starts the next row; if 高雄 is at index 3, this row takes 3 and 4 and the
                    // next row starts at 5.
                    i--;
                }
                else{
                    mBtnGroupList.add(new StationBtnGroup(k, AreaArray.get(i).getName(), "-1", AreaArray.get(i).getArea(), -1,
                            AreaArray.get(i + 1).getName(), "-1",AreaArray.get(i+1).getArea(), -1,
                            AreaArray.get(i + 2).getName(), "-1", AreaArray.get(i+2).getArea(), -1));
                }
            }else{
                // Two or one areas are left: each unused slot gets empty strings and -1.
                if(i+1 < AreaArray.size()) {
                    mBtnGroupList.add(new StationBtnGroup(k, AreaArray.get(i).getName(), "-1", AreaArray.get(i).getArea(), -1,
                            AreaArray.get(i + 1).getName(), "-1",AreaArray.get(i+1).getArea(),-1,
                            "", "", "", -1));
                }else{
                    if(i < AreaArray.size()) {
                        mBtnGroupList.add(new StationBtnGroup(k, AreaArray.get(i).getName(),"-1", AreaArray.get(i).getArea(),-1,
                                "", "", "", -1, "", "", "", -1));
                    }
                }
            }
        }
        adapter = new StationBtnGroupAdapter(this, getApplicationContext(),mBtnGroupList);
        lvStation.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == PICKER_MSG){
            if(resultCode == RESULT_OK) {
                // name and id are copied unchanged into a new intent, so the caller of this screen
                // gets the same extras that the picked station delivered.
                String station = data.getStringExtra("name");
                String Station_id = data.getStringExtra("id");
                Log.d("RETURN",station);
                Log.d("RETURN",Station_id);
                Intent result_data=new Intent();
                result_data.putExtra("name",station);
                result_data.putExtra("id",Station_id);
                setResult(RESULT_OK, result_data);
                // Finishing right after setResult hands the result to whoever started this picker.
                finish();
            }
        }
    }
}
