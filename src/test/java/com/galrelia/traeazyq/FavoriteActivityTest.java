/*
 * Drives FavoriteActivity through Robolectric and checks its screen, its toasts and the
 * UserRecordDBHelper records behind it. Each test builds the activity up to the resumed state with
 * setup(). Tests that need saved routes insert them through the db field before launching and read
 * the records back afterwards through the same helper and database version. Record 1 holds the
 * route on the two station buttons, apart from the list. List rows are built on demand through the
 * list's adapter, so their buttons can be clicked without a layout pass.
 */
package com.galrelia.traeazyq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {

    /**
     * Opened on the test application with the activity's own DB_VERSION, so it reads and writes
     * the same records the activity does.
     */
    private final UserRecordDBHelper db = new UserRecordDBHelper(RuntimeEnvironment.getApplication(), null, FavoriteActivity.DB_VERSION);

    private FavoriteActivity launch() {
        return Robolectric.buildActivity(FavoriteActivity.class).setup().get();
    }

    private static Button button(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static ListView list(Activity activity) {
        return activity.findViewById(R.id.listView_favorite);
    }

    private static View row(Activity activity, int position) {
        ListView lv = list(activity);
        // Passing null asks for a new row; FavoriteAdapter inflates a fresh, unattached view for
        // that position on every call.
        return lv.getAdapter().getView(position, null, lv);
    }

    /**
     * With no saved routes, launch fills in the default pair, with the numbers kept in the button
     * tags, saves it as record 1 and names it in a toast. It sets no list adapter at all, so the
     * adapter is null rather than empty.
     */
    @Test
    public void firstLaunch_showsAndSavesTaipeiBanqiaoWithHint() {
        FavoriteActivity activity = launch();

        assertEquals("最愛路線", activity.getTitle());
        assertEquals("台北", button(activity, R.id.btn_station1).getText().toString());
        assertEquals("1008", button(activity, R.id.btn_station1).getTag());
        assertEquals("板橋", button(activity, R.id.btn_station2).getText().toString());
        assertEquals("1011", button(activity, R.id.btn_station2).getTag());
        assertEquals("板橋", db.get_record(1).getAsString("STATION2"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("台北→板橋"));
        assertNull(list(activity).getAdapter());
    }

    @Test
    public void exchange_swapsNamesAndNumbers() {
        FavoriteActivity activity = launch();
        activity.findViewById(R.id.imageView_excahnge).performClick();

        assertEquals("板橋", button(activity, R.id.btn_station1).getText().toString());
        assertEquals("1011", button(activity, R.id.btn_station1).getTag());
        assertEquals("台北", button(activity, R.id.btn_station2).getText().toString());
        assertEquals("1008", button(activity, R.id.btn_station2).getTag());
    }

    /**
     * Confirm adds the buttons' route to the list. A second confirm of the same pair is refused
     * with a toast and changes nothing, which leaves two records: record 1 and the added route.
     */
    @Test
    public void addRoute_listsItOnceAndRefusesTheSameRouteAgain() {
        FavoriteActivity activity = launch();
        button(activity, R.id.btn_confirm).performClick();
        assertEquals(1, list(activity).getAdapter().getCount());
        assertEquals("台北 → 板橋", ((TextView) row(activity, 0).findViewById(R.id.tv_route)).getText().toString());

        button(activity, R.id.btn_confirm).performClick();
        assertEquals("此路線已經存在", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list(activity).getAdapter().getCount());
        assertEquals(2, db.get_record().size());
    }

    /**
     * Of four seeded records, record 1 goes to the buttons and the stored numbers of the others
     * are looked up again by name. Record 2 was saved as 台北 1008 and comes back as 1000, both in
     * the list item and in the database. Record 3's name has no match, so its 0000 stays.
     */
    @Test
    public void relaunch_restoresRecordOneAndRewritesStaleNumbersSkippingAnUnknownName() {
        db.insert_record("台中", "3300", "高雄", "4400");
        db.insert_record("台北", "1008", "高雄", "4400");
        db.insert_record("不存在", "0000", "板橋", "1020");
        db.insert_record("台南", "4220", "嘉義", "4080");

        FavoriteActivity activity = launch();

        assertEquals("台中", button(activity, R.id.btn_station1).getText().toString());
        assertEquals("4400", button(activity, R.id.btn_station2).getTag());
        assertEquals(2, list(activity).getAdapter().getCount());
        FavoriteItem item = (FavoriteItem) list(activity).getAdapter().getItem(0);
        assertEquals("1000", item.getStation_no1());
        // The record's column key is spelled STATON_NO1, and the lookup must use that spelling to
        // find the value.
        assertEquals("1000", db.get_record(2).getAsString("STATON_NO1"));
        assertEquals("0000", db.get_record(3).getAsString("STATON_NO1"));
    }

    /**
     * Delete mode needs at least one listed route. On an empty list only a toast appears, and the
     * title and the delete-mode bar stay as they were.
     */
    @Test
    public void deleteMode_isRefusedWhileTheListIsEmpty() {
        FavoriteActivity activity = launch();
        button(activity, R.id.btn_delete_favorite).performClick();

        assertEquals("請先新增最愛路線", ShadowToast.getTextOfLatestToast());
        assertEquals("最愛路線", activity.getTitle());
        assertEquals(View.GONE, activity.findViewById(R.id.LinearLayout_deleteMode).getVisibility());
    }

    /**
     * Delete buttons stay hidden until delete mode is switched on. Deleting row 1 removes the
     * 台北→高雄 route while a 台北→板橋 record remains.
     */
    @Test
    public void deleteControl_removesTheRouteFromListAndDatabase() {
        db.insert_record("台北", "1000", "板橋", "1020");
        db.insert_record("台北", "1000", "板橋", "1020");
        db.insert_record("台北", "1000", "高雄", "4400");
        FavoriteActivity activity = launch();
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.btn_delete).getVisibility());

        button(activity, R.id.btn_delete_favorite).performClick();
        assertEquals("刪除模式", activity.getTitle());
        assertEquals(View.GONE, activity.findViewById(R.id.LinearLayout_home).getVisibility());
        // The click runs on a freshly built row but acts on the adapter's shared list and on the
        // database, so the change shows in the real list's count.
        row(activity, 1).findViewById(R.id.btn_delete).performClick();

        assertEquals(1, list(activity).getAdapter().getCount());
        assertFalse(db.isExist("台北", "高雄"));
        assertTrue(db.isExist("台北", "板橋"));
    }

    /**
     * Both the finish button and Back leave delete mode: the title returns, the select bar shows
     * and rows hide their delete buttons. Back in delete mode does not close the activity.
     */
    @Test
    public void finishAndBack_leaveDeleteModeForHome() {
        db.insert_record("台北", "1000", "板橋", "1020");
        db.insert_record("台北", "1000", "高雄", "4400");
        ActivityController<FavoriteActivity> controller = Robolectric.buildActivity(FavoriteActivity.class).setup();
        FavoriteActivity activity = controller.get();

        button(activity, R.id.btn_delete_favorite).performClick();
        button(activity, R.id.btn_finishDelete).performClick();
        assertEquals("最愛路線", activity.getTitle());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.LinearLayout_select).getVisibility());
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.btn_delete).getVisibility());

        button(activity, R.id.btn_delete_favorite).performClick();
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.btn_delete).getVisibility());
        activity.onBackPressed();
        assertEquals("最愛路線", activity.getTitle());
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.btn_delete).getVisibility());
        assertFalse(activity.isFinishing());
    }

    /**
     * Tapping a listed route returns its names, plus the numbers taken from the button tags, as
     * RESULT_OK and finishes the activity. The numbers here are the first-launch defaults, 1008
     * and 1011.
     */
    @Test
    public void tapFavorite_addedAfterAnEmptyLaunch_returnsItsStationsAndCloses() {
        FavoriteActivity activity = launch();
        button(activity, R.id.btn_confirm).performClick();
        list(activity).performItemClick(row(activity, 0), 0, 0);

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("台北", result.getStringExtra("station1"));
        assertEquals("板橋", result.getStringExtra("station2"));
        assertEquals("1008", result.getStringExtra("station_no1"));
        assertEquals("1011", result.getStringExtra("station_no2"));
        assertTrue(activity.isFinishing());
    }
}
