/*
 * Runs TimeTableActivity against a local TdxStub HTTP server that serves timetable.tsv, reached
 * through the tdx.* system properties set before each test. start() routes AsyncTask work to a
 * fresh paused executor and builds the activity with the date, train and type extras, so the fetch
 * is queued but not yet run. query() then runs it, idles the main looper to deliver the result and
 * checks that the progress dialog is gone. Rows are read by building each one through the list's
 * adapter.
 */
package com.galrelia.traeazyq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.nio.file.Paths;

import tdx.TdxStub;

@RunWith(RobolectricTestRunner.class)
public class TimeTableActivityTest {

    private HttpServer server;

    @Before
    public void startTdx() throws Exception {
        // The server accepts only this client id and secret, which the properties below repeat;
        // the refused-token test breaks that match on purpose.
        server = TdxStub.start("test-client", "test-secret", Paths.get("stubs/tdx/timetable.tsv"));
        // The server picks its port, so the URL is set again for each test.
        System.setProperty("tdx.url", "http://127.0.0.1:" + server.getAddress().getPort());
        System.setProperty("tdx.client_id", "test-client");
        System.setProperty("tdx.client_secret", "test-secret");
    }

    @After
    public void stopTdx() {
        server.stop(0);
    }

    private PausedExecutorService executor;

    private ActivityController<TimeTableActivity> start(String trainNo, String trainType) {
        // A new executor for each start, so each activity's fetch is queued on its own executor
        // and runs only when that executor is drained.
        executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimeTableActivity.class)
                .putExtra("queryDate", "2026-12-16")
                .putExtra("queryTrainNo", trainNo)
                .putExtra("queryTrainType", trainType);
        return Robolectric.buildActivity(TimeTableActivity.class, intent).setup();
    }

    private TimeTableActivity query(String trainNo, String trainType) {
        TimeTableActivity activity = start(trainNo, trainType).get();
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is expected to be the progress dialog, and it must be dismissed once
        // the result has arrived.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog.isShowing());
        return activity;
    }

    private static String cell(TimeTableActivity activity, int row, int id) {
        ListView lv = activity.findViewById(R.id.ListView_TimeTable);
        View view = lv.getAdapter().getView(row, null, lv);
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int rows(TimeTableActivity activity) {
        return ((ListView) activity.findViewById(R.id.ListView_TimeTable)).getAdapter().getCount();
    }

    @Test
    public void knownTrain_listsItsStopsInOrderUnderATitleWithItsEnds() {
        TimeTableActivity activity = query("123", "自強");

        // The title reads number 次 - type with 號 added, then the first and last stops in brackets.
        // Row 1 is the second stop, shown with sequence 2.
        assertEquals("123次 - 自強號 ( 台北 → 高雄 )", activity.getTitle().toString());
        assertEquals(9, rows(activity));
        assertEquals("2", cell(activity, 1, R.id.tv_idx));
        assertEquals("板橋", cell(activity, 1, R.id.tv_station));
        assertEquals("08:10", cell(activity, 1, R.id.tv_arrivelTime));
        assertEquals("08:12", cell(activity, 1, R.id.tv_departTime));
        assertEquals("高雄", cell(activity, 8, R.id.tv_station));
    }

    @Test
    public void station1105_isShownAsPingzhenAndALongerTypeGetsNoSuffix() {
        TimeTableActivity activity = query("1187", "區間車");

        // The stop with station number 1105 is shown as 平鎮, and the type 區間車 is shown without 號.
        assertEquals("1187次 - 區間車 ( 中壢 → 楊梅 )", activity.getTitle().toString());
        assertEquals("平鎮", cell(activity, 1, R.id.tv_station));
    }

    @Test
    public void unknownTrain_leavesTheListEmptyAndStillSetsTheTitle() {
        TimeTableActivity activity = query("9999", "自強");

        assertEquals(0, rows(activity));
        // With no stops found, both ends are empty, which leaves two spaces on each side of the
        // arrow.
        assertEquals("9999次 - 自強號 (  →  )", activity.getTitle().toString());
    }

    @Test
    public void refusedToken_leavesTheListEmptyAfterTheRetries() {
        // With a wrong secret the server refuses the token; after its tries, TDX.getAccessToken
        // returns "" and no rows are shown.
        System.setProperty("tdx.client_secret", "wrong-secret");
        TimeTableActivity activity = query("123", "自強");

        assertEquals(0, rows(activity));
        assertEquals("123次 - 自強號 (  →  )", activity.getTitle().toString());
    }

    @Test
    public void destroyWhileFetching_dismissesTheDialogAndLeavesTheScreenAlone() {
        ActivityController<TimeTableActivity> controller = start("123", "自強");
        // Destroying the activity before runAll dismisses the dialog while the fetch is still
        // queued.
        controller.destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Running the queued fetch after destroy must leave the screen alone, so the list never
        // gets an adapter.
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(((ListView) controller.get().findViewById(R.id.ListView_TimeTable)).getAdapter());
    }
}
