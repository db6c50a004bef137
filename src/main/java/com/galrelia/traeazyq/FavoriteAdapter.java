/*
 * Shows each favourite route in a list shared with the caller as a "station1 → station2" row whose
 * delete button follows the item's visible flag. A delete tap removes the route from the record
 * database and from the shared list, then refreshes, so list and database stay in step.
 */
package com.galrelia.traeazyq;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

/**
 * Binds FavoriteItem rows to item_favorite. The delete control shows only while the item's flag is
 * set; it removes the route from UserRecord.db and from the caller's list.
 */
public class FavoriteAdapter extends BaseAdapter {

    private Context mContext;
    private List<FavoriteItem> mFavoriteList;

    public FavoriteAdapter(Context mContext, List<FavoriteItem> mFavoriteList) {
        this.mContext = mContext;
        this.mFavoriteList = mFavoriteList;
    }

    @Override
    public int getCount() {
        return mFavoriteList.size();
    }

    @Override
    public Object getItem(int position) {
        return mFavoriteList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The recycled view is ignored and a new row is inflated on every call, so a row can be
        // built on its own, as the tests do.
        view = View.inflate(mContext, R.layout.item_favorite, null);
        TextView tvRoute = view.findViewById(R.id.tv_route);
        Button btnDelete = view.findViewById(R.id.btn_delete);
        final FavoriteItem item = mFavoriteList.get(position);

        tvRoute.setText(item.getStation1() + " → " + item.getStation2());
        // GONE rather than INVISIBLE, so outside delete mode the button takes no room in the row.
        btnDelete.setVisibility(item.isVisible() ? View.VISIBLE : View.GONE);
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes by the two station names, then removes this exact item object from the
                // shared list; notifyDataSetChanged rebuilds the rows, so later positions shift
                // down by one.
                new UserRecordDBHelper(mContext, null, FavoriteActivity.DB_VERSION).delete_record(item.getStation1(), item.getStation2());
                mFavoriteList.remove(item);
                notifyDataSetChanged();
            }
        });
        return view;
    }
}
