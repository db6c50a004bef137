/*
 * Lays out picker rows of three buttons, one StationBtnGroup per row, and turns a tap into one of
 * two steps. An area tap leaves the answer to the given activity's result handling for request
 * code PICKER_MSG. A station tap ends the given activity with RESULT_OK and the chosen name and
 * id.
 */
package com.galrelia.traeazyq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import java.util.List;

/**
 * Binds StationBtnGroup rows to item_station_btn_group. A button with an empty name is hidden. An
 * area button (id "-1") opens that area's stations for result; a station button returns its name
 * and id from the given activity and finishes it.
 */
public class StationBtnGroupAdapter extends BaseAdapter {

    /**
     * Column i of a group goes to BUTTON_IDS[i], so a group's three entries appear left, middle
     * and right in that order.
     */
    private static final int[] BUTTON_IDS = {R.id.btn_left, R.id.btn_middle, R.id.btn_right};
    private Activity mActivity;
    private Context mContext;
    private List<StationBtnGroup> mBtnGroupList;

    /**
     * The context only inflates rows; the activity starts the next picker and receives setResult
     * and finish.
     */
    public StationBtnGroupAdapter(Activity mActivity, Context mContext, List<StationBtnGroup> mBtnGroupList) {
        this.mActivity = mActivity;
        this.mContext = mContext;
        this.mBtnGroupList = mBtnGroupList;
    }

    @Override
    public int getCount() {
        return mBtnGroupList.size();
    }

    @Override
    public Object getItem(int position) {
        return mBtnGroupList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        view = View.inflate(mContext, R.layout.item_station_btn_group, null);
        StationBtnGroup group = mBtnGroupList.get(position);
        for (int i = 0; i < BUTTON_IDS.length; i++) {
            Button btn = view.findViewById(BUTTON_IDS[i]);
            final String name = group.getName(i);
            final String id = group.getId(i);
            final String area = group.getArea(i);
            btn.setText(name);
            // INVISIBLE keeps the button's space, so a short last row stays aligned with the
            // columns above, and a hidden pad gets no listener. The name must not be null, since
            // isEmpty is called on it.
            if (name.isEmpty()) {
                btn.setVisibility(View.INVISIBLE);
                continue;
            }
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id decides the step, not the name; any id other than "-1" is treated as
                    // a station number.
                    if (id.equals("-1")) {
                        Intent intent = new Intent(mActivity, starionPicker2Activity.class);
                        intent.putExtra("area", area);
                        mActivity.startActivityForResult(intent, stationPickerActivity.PICKER_MSG);
                    } else {
                        Intent data = new Intent();
                        data.putExtra("name", name);
                        data.putExtra("id", id);
                        mActivity.setResult(Activity.RESULT_OK, data);
                        // Finishing hands the data to whichever activity started this one for a
                        // result.
                        mActivity.finish();
                    }
                }
            });
        }
        return view;
    }
}
