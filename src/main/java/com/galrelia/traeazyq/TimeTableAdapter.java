/*
 * Feeds TimeTableItem rows to a ListView: the count and items come straight from the list passed
 * in, and getView builds one row showing the stop number, station, arrival time and departure
 * time.
 */
package com.galrelia.traeazyq;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class TimeTableAdapter extends BaseAdapter {

    private Context mContext;
    private List<TimeTableItem> mTableList;

    public TimeTableAdapter(Context mContext, List<TimeTableItem> mTableList) {
        this.mContext = mContext;
        this.mTableList = mTableList;
    }

    @Override
    public int getCount() {
        return mTableList.size();
    }

    @Override
    public Object getItem(int position) {
        return mTableList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, not the item's own id.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A new row is inflated on every call; the view passed in is not reused.
        view = View.inflate(mContext,R.layout.item_timetable, null);
        TextView tvIdx = view.findViewById(R.id.tv_idx);
        TextView tvStation = view.findViewById(R.id.tv_station);
        TextView tvArrivelTime = view.findViewById(R.id.tv_arrivelTime);
        TextView tvDepartTime = view.findViewById(R.id.tv_departTime);

        int idx = mTableList.get(position).getIdx();

        // An idx of -1 leaves the stop-number field with its layout default.
        if(idx != -1){
            tvIdx.setText(idx+"");
        }
        tvStation.setText(mTableList.get(position).getStation());
        tvArrivelTime.setText(mTableList.get(position).getArrivelTime());
        tvDepartTime.setText(mTableList.get(position).getDepartTime());
        view.setTag(mTableList.get(position).getId());


        return view;
    }

}
