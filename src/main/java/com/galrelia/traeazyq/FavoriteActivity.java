/*
 * Shows the user's saved routes, each a pair of stations, and lets the user pick two stations,
 * swap them, save the pair as a favorite, switch to a delete mode, or tap a route to send it back
 * to the calling screen. On creation it reads the first database record to fill the two station
 * buttons, writing a default pair when none exists. It then builds the list from the remaining
 * records, recomputing each record's station numbers from its names through Station and writing
 * changed numbers back. Each station button keeps the name as its text and the station number as
 * its tag, and these two values are what get stored. The current_mode string, "Home" or "Delete",
 * controls which layouts are visible and what the back key does. Each mode switch rebuilds the
 * adapter so the items' visible flags take effect.
 */
package com.galrelia.traeazyq;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class FavoriteActivity extends AppCompatActivity {
    /**
     * Filled from database records in onCreate and extended by the add button; a tapped position
     * indexes this list directly.
     */
    private List<FavoriteItem> mFavoriteList;
    private ListView lvFavorite;
    private FavoriteAdapter adapter;
    private LinearLayout LinearLayout_select, LinearLayout_deleteMode, LinearLayout_home;
    UserRecordDBHelper db;
    Button btn_station1, btn_station2, btn_confirm, btn_delete, btn_deleteFinish;
    /**
     * Read by onBackPressed, so it has to be set before any back press; onCreate sets it to
     * "Home".
     */
    private String current_mode;
    /**
     * These request codes are matched in onActivityResult to decide which button receives the
     * picked station, so the two values must differ.
     */
    static final int PICKER_STATION1=2;
    static final int PICKER_STATION2=3;
    /**
     * Passed to UserRecordDBHelper as the database version.
     */
    static final int DB_VERSION=3;
    private ArrayList<StationInfo> StationArray;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_favorite);
        btn_station1 = findViewById(R.id.btn_station1);
        btn_station2 = findViewById(R.id.btn_station2);
        btn_confirm = findViewById(R.id.btn_confirm);
        btn_delete = findViewById(R.id.btn_delete_favorite);
        btn_deleteFinish = findViewById(R.id.btn_finishDelete);

        btn_station1.setOnClickListener(station1_OnClickListener);
        btn_station2.setOnClickListener(station2_OnClickListener);
        btn_confirm.setOnClickListener(btn_add_OnClickListener);
        btn_delete.setOnClickListener(btn_deleteMode_OnClickListener);
        btn_deleteFinish.setOnClickListener(btn_deleteFinish_OnClickListener);

        LinearLayout_select = findViewById(R.id.LinearLayout_select);
        LinearLayout_deleteMode = findViewById(R.id.LinearLayout_deleteMode);
        LinearLayout_home = findViewById(R.id.LinearLayout_home);

        current_mode = "Home";
        changeMode(current_mode);

        // hard code for init
        db = new UserRecordDBHelper(FavoriteActivity.this,null,DB_VERSION);
        ContentValues cv = db.get_record(1);
        // An empty result means no first record exists yet, so a default pair is shown on the
        // buttons and stored.
        if (cv.size() == 0) {
            btn_station1.setText("台北");
            // The tag carries the station number. Adding, swapping and picker results all set or
            // read the name and tag together, which keeps them paired.
            btn_station1.setTag("1008");
            btn_station2.setText("板橋");
            btn_station2.setTag("1011");
            db.insert_record("台北","1008","板橋","1011");
        } else {
            btn_station1.setText(cv.getAsString("SATATION1"));
            btn_station1.setTag(cv.getAsString("STATON_NO1"));
            btn_station2.setText(cv.getAsString("STATION2"));
            btn_station2.setTag(cv.getAsString("STATION_NO2"));
        }

        ImageView imageView_excahnge = findViewById(R.id.imageView_excahnge);
        imageView_excahnge.setOnClickListener(iv_exchange_OnClickListener);

        lvFavorite = findViewById(R.id.listView_favorite);
        mFavoriteList = new ArrayList<>();

        //init listview
        ArrayList<ContentValues> array = db.get_record();
        Station station = new Station();

        StationArray=station.getStationArray();

        // record 1 holds the last selection; favorites start at index 1
        for (int i = 1; i < array.size(); i++) {
            // Stored numbers are derived again from the stored names on each launch. The text
            // "NULL" marks a name with no match, and that entry alone stays out of the list.
            String newStationNo1 = station.getStationNo(array.get(i).getAsString("SATATION1"));
            String newStationNo2 = station.getStationNo(array.get(i).getAsString("STATION2"));
            if ((newStationNo1.equals("NULL"))||(newStationNo2.equals("NULL")))
            {
                 Log.d("DEBUG","newStationNo1.equals(\"NULL\") || newStationNo2.equals(\"NULL\")");
                continue;
            }
            // When the stored numbers equal the recomputed ones nothing is written; otherwise the
            // record is rewritten with the new numbers under the same ID.
            if (array.get(i).getAsString("STATON_NO1").equals(newStationNo1) && array.get(i).getAsString("STATION_NO2").equals(newStationNo2))
            {
                Log.d("DEBUG", "Station chk pass");
            }
            else
            {
                db.update_record(array.get(i).getAsInteger("ID"),array.get(i).getAsString("SATATION1"),newStationNo1,array.get(i).getAsString("STATION2"),newStationNo2);
                Log.d("DEBUG","Station1 update " +array.get(i).getAsString("SATATION1")+ " from " +array.get(i).getAsString("STATON_NO1") +" to " +newStationNo1);
                Log.d("DEBUG","Station1 update " +array.get(i).getAsString("STATION2")+ " from " +array.get(i).getAsString("STATION_NO2") +" to " +newStationNo2);
                // Records are read again after an update so the item built below uses the
                // rewritten numbers instead of the stale copy.
                array=db.get_record();
            }
            // The record index i is passed as the first two arguments. Skipped records leave gaps,
            // e.g. if index 2 is skipped the items carry 1, 3, 4.
            mFavoriteList.add(new FavoriteItem(i, i, array.get(i).getAsString("SATATION1"),array.get(i).getAsString("STATON_NO1"), array.get(i).getAsString("STATION2"),array.get(i).getAsString("STATION_NO2"), false ));
        }

        // With no usable records no adapter is attached and a hint names the current pair; the add
        // handler attaches the first adapter later.
        if (mFavoriteList.size() == 0)
        {
            Toast.makeText(FavoriteActivity.this, "點選「加到最愛」\r\n可將「"+btn_station1.getText()+"→"+btn_station2.getText()+"」加到最愛路線",Toast.LENGTH_LONG).show();
        }
        else
        {
            adapter = new FavoriteAdapter(this.getApplicationContext(), mFavoriteList);
            lvFavorite.setAdapter(adapter);
        }
        lvFavorite.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped position i indexes mFavoriteList, so this depends on the list rows
                // appearing in the same order as that list.
                Intent intent=new Intent();
                intent.putExtra("station1",mFavoriteList.get(i).getStation1());
                intent.putExtra("station2",mFavoriteList.get(i).getStation2());
                intent.putExtra("station_no1",mFavoriteList.get(i).getStation_no1());
                intent.putExtra("station_no2",mFavoriteList.get(i).getStation_no2());
                // The caller receives both station names and numbers of the tapped route.
                setResult(RESULT_OK,intent);
                finish();

            }
        });

        // Ads are initialised with an empty callback, and the ad request below is made without
        // waiting for it to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adView = findViewById(R.id.adView_favorite);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The ad view is made visible only after an ad loads successfully.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });
    }

    private View.OnClickListener btn_add_OnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Stores the current names and tags as a new record; a result of -1 is reported to the
            // user as a route that already exists.
            long res = db.insert_record(btn_station1.getText()+"", btn_station1.getTag().toString(), btn_station2.getText()+"", btn_station2.getTag().toString());
            if (res != -1) {
                // The new item gets the current list size for its first two values, e.g. 3 when
                // three items are shown. Building a new adapter also covers the case where none
                // was attached yet.
                mFavoriteList.add(new FavoriteItem(mFavoriteList.size(), mFavoriteList.size(), btn_station1.getText()+"",btn_station1.getTag().toString() ,btn_station2.getText()+"", btn_station2.getTag().toString(), false));
                adapter = new FavoriteAdapter(FavoriteActivity.this.getApplicationContext(), mFavoriteList);
                lvFavorite.setAdapter(adapter);

            } else {
                Toast.makeText(FavoriteActivity.this, "此路線已經存在", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Returns to home mode, clears every item's visible flag and rebuilds the adapter so the rows
     * redraw; onBackPressed repeats these steps when it is in delete mode.
     */
    private View.OnClickListener btn_deleteFinish_OnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            current_mode = "Home";
            changeMode(current_mode);
            for (int i = 0; i < mFavoriteList.size(); i++) {
                mFavoriteList.get(i).setVisible(false);
            }
            adapter = new FavoriteAdapter(FavoriteActivity.this.getApplicationContext(), mFavoriteList);
            lvFavorite.setAdapter(adapter);
        }
    };

    /**
     * Delete mode needs at least one favorite. When there is one, every item's visible flag is set
     * to true before the adapter is rebuilt.
     */
    private View.OnClickListener btn_deleteMode_OnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mFavoriteList.size() == 0) {
                Toast.makeText(FavoriteActivity.this, "請先新增最愛路線", Toast.LENGTH_SHORT).show();
            } else {
                current_mode = "Delete";
                changeMode(current_mode);
                for (int i = 0; i < mFavoriteList.size(); i++) {
                    mFavoriteList.get(i).setVisible(true);
                }
                adapter = new FavoriteAdapter(FavoriteActivity.this.getApplicationContext(), mFavoriteList);
                lvFavorite.setAdapter(adapter);
            }
        }
    };

    public View.OnClickListener station1_OnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            stationPicker("Station1");
        }
    };

    public View.OnClickListener station2_OnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            stationPicker("Station2");
        }
    };

    /**
     * Swaps names and tags together so each name keeps its own station number.
     */
    private View.OnClickListener iv_exchange_OnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String tempName = btn_station1.getText().toString();
            String tempNo = btn_station1.getTag().toString();

            btn_station1.setText(btn_station2.getText().toString());
            btn_station1.setTag(btn_station2.getTag().toString());
            btn_station2.setText(tempName);
            btn_station2.setTag(tempNo);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PICKER_STATION1: {
                if (resultCode == RESULT_OK) {
                    String name = data.getStringExtra("name");
                    String id = data.getStringExtra("id");
                    btn_station1.setText(name);
                    btn_station1.setTag(id);
                }
                break;
            }
            case PICKER_STATION2: {
                if (resultCode == RESULT_OK) {
                    String name = data.getStringExtra("name");
                    String id = data.getStringExtra("id");
                    btn_station2.setText(name);
                    btn_station2.setTag(id);
                }
            }
        }
    }

    /**
     * Any mode string other than "Home" or "Delete" leaves the title and layouts as they are.
     */
    private void changeMode(String mode) {
        switch (mode) {
            case "Home":
                setTitle("最愛路線");
                LinearLayout_home.setVisibility(View.VISIBLE);
                LinearLayout_select.setVisibility(View.VISIBLE);
                LinearLayout_deleteMode.setVisibility(View.GONE);
                break;
            case "Delete":
                setTitle("刪除模式");
                LinearLayout_home.setVisibility(View.GONE);
                LinearLayout_select.setVisibility(View.GONE);
                LinearLayout_deleteMode.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Only "Station1" or "Station2" starts the picker, each with its own request code; any other
     * value does nothing.
     */
    public void stationPicker(String excuteSource) {
        Intent pickStation = new Intent(FavoriteActivity.this, stationPickerActivity.class);
        if (excuteSource.equals("Station1")) {
            startActivityForResult(pickStation, PICKER_STATION1);
        } else if (excuteSource.equals("Station2")) {
            startActivityForResult(pickStation, PICKER_STATION2);
        }
    }

    @Override
    public void onBackPressed() {
        // In delete mode the back key returns to home mode instead of closing the screen.
        if (current_mode.equals("Delete")) {
            current_mode = "Home";
            changeMode(current_mode);
            for (int i = 0; i < mFavoriteList.size(); i++) {
                mFavoriteList.get(i).setVisible(false);
            }
            adapter = new FavoriteAdapter(FavoriteActivity.this.getApplicationContext(), mFavoriteList);
            lvFavorite.setAdapter(adapter);
        } else {
            super.onBackPressed();
        }
    }

}
