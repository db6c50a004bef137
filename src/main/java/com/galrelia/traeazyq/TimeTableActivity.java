/*
 * Shows the stop timetable of one train. onCreate reads the date, train number and train type from
 * the launching intent, shows a blocking spinner, starts GetTimeTableTask and loads a banner ad.
 * The task fetches the timetable JSON for the train number on a background thread. Back on the
 * main thread it parses each stop into mTabalItemList, binds that list to the ListView through
 * TimeTableAdapter and sets the title from the first and last stop names.
 */
package com.galrelia.traeazyq;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimeTableActivity extends AppCompatActivity{

    //Time table view obj
    private ListView lvTimeTable;
    /**
     * Created only in onPostExecute, once the stop list is filled; until then the ListView has no
     * adapter.
     */
    private TimeTableAdapter adapter;
    //Time table data
    private List<TimeTableItem> mTabalItemList;
    //Query info
    private String queryDate;
    private String queryTrainNo;
    /**
     * Train type text from the intent; its length picks the title format in onPostExecute.
     */
    private String trainType;
    //Loading dialog
    private ProgressDialog progressDialog;
    //Fetch task, cancelled with the screen
    private AsyncTask<Void, Void, String> getTimeTableTask;
    //google ads
    private AdView adView;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_time_table);

        // loading dialog box
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("查詢中...");
        // The dialog is not cancelable, so it covers the screen until onPostExecute cancels it.
        // That happens whether the fetch succeeds or fails; onDestroy dismisses it before then.
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Shown before the fetch starts, so the screen stays covered for the whole request.
        progressDialog.show();

        Intent intent = getIntent();
        queryDate = intent.getStringExtra("queryDate");
        queryDate = queryDate.replace('-','/');
        queryTrainNo = intent.getStringExtra("queryTrainNo");
        trainType = intent.getStringExtra("queryTrainType");



        lvTimeTable = findViewById(R.id.ListView_TimeTable);
        mTabalItemList = new ArrayList<>();


        // Kept in a field so onDestroy can cancel it; execute returns the task itself.
        getTimeTableTask = new GetTimeTableTask().execute();



        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView = findViewById(R.id.adView);

        adView.loadAd(adRequest);

        // The banner is made visible only after an ad has loaded.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // A fetch still running is cancelled, so onPostExecute never touches the destroyed screen,
        // and the dialog is dismissed so that its window does not leak.
        getTimeTableTask.cancel(true);
        progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Formats the current moment as weekday, day, month name, year, time and zone, always in GMT
     * and with English names because of Locale.US.
     */
    public String getServerTime() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Non-static inner task, so it reads queryTrainNo and writes mTabalItemList and the title of
     * the enclosing activity; doInBackground does the network work and returns the body as a
     * string, and onPostExecute receives that string on the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    private class GetTimeTableTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... voids) {
            // Stays empty unless a 200 response is read, so any failure reaches onPostExecute as
            // an empty string.
            String server_response = "";
            HttpURLConnection urlConnection = null;
            BufferedReader reader = null;
            getServerTime();
            Integer retryCount = 0;

            try {
                // The train number is the last path segment, and $format=JSON asks for a JSON
                // body.
                String requestURL = TDX.getUrl()+"/api/basic/v3/Rail/TRA/GeneralTrainTimetable/TrainNo/"+queryTrainNo+"?$format=JSON";
                Log.d("Debug1", "requestURL"+requestURL);
                URL url = new URL(requestURL);
                urlConnection = (HttpURLConnection) url.openConnection();

                // Every connection, first or retried, carries a bearer token from
                // TDX.getAccessToken(2).
                urlConnection.setRequestProperty("Authorization", "Bearer "+ TDX.getAccessToken(2));

                // getResponseCode sends the request; a non-200 status is retried at most three
                // times, waiting 600, 1200 and 1800 ms as retryCount goes 1, 2, 3, for up to four
                // requests in all.
                while(urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK && retryCount<3) {
                    Thread.sleep((++retryCount) * 600);
                    Log.d("JC", "Get time table fail, retry"+(retryCount - 1));
                    // The failed connection is closed before a new one is opened from the same URL
                    // with a fresh token.
                    if(urlConnection != null){
                        //disconnect previous error connection
                        urlConnection.disconnect();
                    }
                    urlConnection = (HttpURLConnection) url.openConnection();
                    urlConnection.setRequestProperty("Authorization", "Bearer "+ TDX.getAccessToken(2));
                }

                // Checked again because the loop also ends when retries run out with a non-200
                // status.
                if(urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    Log.d("Debug1", "0001");
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    Log.d("Debug1", "0002");
                    reader = new BufferedReader(new InputStreamReader(in));

                    StringBuilder result = new StringBuilder();
                    String line;
                    // Lines are joined without separators, which the JSON parse below does not
                    // need.
                    while ((line = reader.readLine()) != null) {
                        result.append(line);
                    }
                    server_response = result.toString();
                    Log.d("Debug1", "server_response2"+server_response);
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                if (urlConnection != null){
                    urlConnection.disconnect();
                }
                if(reader!=null){
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return  server_response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            String first_station = "";
            String last_station = "";
            Log.d("DEBUG", result);
            // Only logs whether the body contains that marker; parsing below goes ahead either
            // way.
            if(!result.contains("TRSearchResult.push")){
                Log.d("DEBUG", "沒有結果");
            }else{
                Log.d("DEBUG", "有結果");
            }

            try {
                // An empty result from a failed fetch fails to parse here, the JSONException is
                // caught and the list stays empty; a failure partway keeps the stops already
                // added.
                JSONObject jsonObject = new JSONObject(result);
                // Only the first timetable in TrainTimetables is read; each StopTimes element is
                // one stop.
                JSONArray listArray =  jsonObject.getJSONArray("TrainTimetables").getJSONObject(0).getJSONArray("StopTimes");

                for(int i=0;i<listArray.length();i++)
                {
                    int idx;
                    String Station_name;
                    String arrivalTime;
                    String departTime;
                    // StopSequence is the stop number shown in the row, separate from the loop
                    // index i that becomes the item id.
                    idx = listArray.getJSONObject(i).getInt("StopSequence");
                    Log.d("Debug1", "stop_idx"+idx);
                    //處理平鎮站
                    if(listArray.getJSONObject(i).getString("StationID").equals("1105")) {
                        Log.d("Debug1", "平鎮");
                        Station_name = "平鎮";
                    }else{
                        Station_name = listArray.getJSONObject(i).getJSONObject("StationName").getString("Zh_tw");
                    }


                    arrivalTime = listArray.getJSONObject(i).getString("ArrivalTime");
                    departTime = listArray.getJSONObject(i).getString("DepartureTime");
                    mTabalItemList.add(new TimeTableItem(i, idx, Station_name, arrivalTime, departTime));

                    // The first stop sets first_station and each later stop overwrites
                    // last_station, so stops A, B, C give A and C; with a single stop last_station
                    // stays empty.
                    if(i==0){
                        first_station = Station_name;
                    }else{
                        last_station = Station_name;
                    }
                }
            } catch (JSONException e) {
                Log.d("Debug1", "JSONException");
                e.printStackTrace();
            }




            // Built after parsing even when parsing failed, so the list view gets an adapter
            // either way, possibly over an empty list.
            adapter=new TimeTableAdapter(getApplicationContext(), mTabalItemList);
            lvTimeTable.setAdapter(adapter);
            // A two-character type gets 號 appended after it; a type of any other length is shown
            // as is.
            if(trainType.length() == 2){
                setTitle(queryTrainNo+"次 - "+trainType+"號 ( "+first_station+" → "+last_station+" )");
            }else {
                setTitle(queryTrainNo+"次 - "+trainType+" ( "+first_station+" → "+last_station+" )");
            }



            // Dismisses the spinner on success and failure alike, since this line runs after the
            // catch.
            progressDialog.cancel();
        }
    }
}
