/*
 * Checks the two-step station picker: stationPickerActivity's grid of areas,
 * starionPicker2Activity's grid of one area's stations, and the result passed back to
 * FavoriteActivity. Results are not carried between these activities automatically here. So the
 * tests read each started intent and hand each result on with receiveResult, innermost picker
 * first.
 */
package com.galrelia.traeazyq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StationPickerTest {

    /**
     * Same order as the adapter's BUTTON_IDS, so columns 0, 1 and 2 are left, middle and right.
     */
    private static final int[] BUTTONS = {R.id.btn_left, R.id.btn_middle, R.id.btn_right};

    private static Button button(Activity activity, int row, int column) {
        ListView lv = activity.findViewById(R.id.lv_stationPicker);
        // Builds a fresh row for the given position and takes the button in the given column.
        return lv.getAdapter().getView(row, null, lv).findViewById(BUTTONS[column]);
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void areaGrid_showsSeventeenAreasThreeARowWithKaohsiungPaired() {
        stationPickerActivity picker = Robolectric.buildActivity(stationPickerActivity.class).setup().get();

        assertEquals("請先選擇地區", picker.getTitle());
        // 17 areas at three per row make 6 rows: four full rows (12), the 高雄/屏東 row of two with a
        // hidden pad, and a full last row (3).
        assertEquals(6, ((ListView) picker.findViewById(R.id.lv_stationPicker)).getAdapter().getCount());
        assertEquals("雙北", button(picker, 0, 0).getText().toString());
        assertEquals("高雄", button(picker, 4, 0).getText().toString());
        assertEquals("屏東", button(picker, 4, 1).getText().toString());
        assertEquals(View.INVISIBLE, button(picker, 4, 2).getVisibility());
        assertEquals("宜蘭", button(picker, 5, 0).getText().toString());
        assertEquals("台東", button(picker, 5, 2).getText().toString());
    }

    /**
     * Row 3, column 0 is an area button, so it opens the station picker for result with PICKER_MSG
     * and area Yunlin. That area's five stations fill one row and two cells of the next, which
     * leaves the last cell a hidden pad.
     */
    @Test
    public void area_opensItsOwnStationsWithTheLastRowPadded() {
        stationPickerActivity picker = Robolectric.buildActivity(stationPickerActivity.class).setup().get();
        button(picker, 3, 0).performClick();

        ShadowActivity.IntentForResult next = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(stationPickerActivity.PICKER_MSG, next.requestCode);
        assertEquals("Yunlin", next.intent.getStringExtra("area"));
        starionPicker2Activity stations = start(starionPicker2Activity.class, next.intent);
        assertEquals("請選擇車站", stations.getTitle());
        assertEquals(2, ((ListView) stations.findViewById(R.id.lv_stationPicker)).getAdapter().getCount());
        assertEquals("林內", button(stations, 0, 0).getText().toString());
        assertEquals("石龜", button(stations, 1, 1).getText().toString());
        assertEquals(View.INVISIBLE, button(stations, 1, 2).getVisibility());
    }

    /**
     * The station picked in the second picker finishes it. Handing that result to the area picker
     * makes it finish too. Handing its result to FavoriteActivity under PICKER_STATION2 changes
     * only the second button's text and tag.
     */
    @Test
    public void pickedStation_comesBackThroughBothPickersToTheFavoritesButton() {
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        favorites.findViewById(R.id.btn_station2).performClick();
        ShadowActivity.IntentForResult first = shadowOf(favorites).getNextStartedActivityForResult();
        assertEquals(FavoriteActivity.PICKER_STATION2, first.requestCode);

        stationPickerActivity picker = start(stationPickerActivity.class, first.intent);
        button(picker, 0, 1).performClick();
        ShadowActivity.IntentForResult second = shadowOf(picker).getNextStartedActivityForResult();
        starionPicker2Activity stations = start(starionPicker2Activity.class, second.intent);
        button(stations, 1, 1).performClick();
        assertTrue(stations.isFinishing());

        // receiveResult finds the request through the intent that started the activity, so each
        // result goes with the intent of its own request.
        shadowOf(picker).receiveResult(second.intent, shadowOf(stations).getResultCode(), shadowOf(stations).getResultIntent());
        assertTrue(picker.isFinishing());
        shadowOf(favorites).receiveResult(first.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        assertEquals("七堵", ((Button) favorites.findViewById(R.id.btn_station2)).getText().toString());
        assertEquals("0930", favorites.findViewById(R.id.btn_station2).getTag());
        assertEquals("台北", ((Button) favorites.findViewById(R.id.btn_station1)).getText().toString());
    }

    /**
     * A cancelled result with no data from the station picker does not finish the area picker, so
     * another area can still be picked.
     */
    @Test
    public void cancelledSecondStep_leavesTheAreaPickerOpen() {
        stationPickerActivity picker = Robolectric.buildActivity(stationPickerActivity.class).setup().get();
        button(picker, 0, 0).performClick();
        // Only the started intent is needed here, not its request code.
        Intent next = shadowOf(picker).getNextStartedActivity();

        shadowOf(picker).receiveResult(next, Activity.RESULT_CANCELED, null);

        assertFalse(picker.isFinishing());
    }
}
