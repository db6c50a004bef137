/*
 * Runs one of two launches, then dumps the result to standard output. Without a train number it
 * resolves the launcher activity through the package manager and builds it with that launch
 * intent. With one, it serves TDX from a local TdxStub HTTP server and points the tdx.* properties
 * at it. It also holds AsyncTask work on a paused executor until setup is done, then runs the
 * fetch and delivers its result before printing. The dump is the title, the visible view tree
 * under the content root and the last toast, if any.
 */
package com.galrelia.traeazyq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import tdx.TdxStub;

/**
 * The app's start, with Robolectric as its Android host; not a test (surefire runs it only when
 * named: see README). It launches the manifest's MAIN/LAUNCHER activity and prints what its screen
 * shows. Given -Dtrain, -Dtype and -Ddate, it instead starts TimeTableActivity with those extras,
 * as its caller would, against the TDX stand-in that it starts itself.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity activity;
        String train = System.getProperty("train");
        if (train == null) {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // asSubclass throws if the manifest's launcher class is not an Activity.
            activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                    .asSubclass(Activity.class), launch).setup().get();
        } else {
            // These credentials must match the tdx.client_id and tdx.client_secret set below;
            // otherwise the token request is refused and the timetable stays empty.
            HttpServer server = TdxStub.start("local-client", "local-secret", Paths.get("stubs/tdx/timetable.tsv"));
            // The server picks its own port, and this property makes TDX.getUrl send every request
            // to it on loopback.
            System.setProperty("tdx.url", "http://127.0.0.1:" + server.getAddress().getPort());
            System.setProperty("tdx.client_id", "local-client");
            System.setProperty("tdx.client_secret", "local-secret");
            PausedExecutorService executor = new PausedExecutorService();
            // The paused executor queues the activity's AsyncTask work, which then runs only at
            // runAll below.
            ShadowPausedAsyncTask.overrideExecutor(executor);
            Intent intent = new Intent(context, TimeTableActivity.class)
                    .putExtra("queryTrainNo", train)
                    .putExtra("queryTrainType", System.getProperty("type", "自強"))
                    .putExtra("queryDate", System.getProperty("date", "2026-12-16"));
            activity = Robolectric.buildActivity(TimeTableActivity.class, intent).setup().get();
            executor.runAll();
            // runAll runs the background part; idling the main looper then delivers its
            // main-thread result, so the list is filled before printing.
            shadowOf(Looper.getMainLooper()).idle();
            // The server is stopped only after the looper is idle, because the fetch reaches it
            // during runAll.
            server.stop(0);
        }
        System.out.println("== " + activity.getTitle());
        print(activity.findViewById(android.R.id.content), "");
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("(toast) " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Prints the text of each shown view, and each row of a list as its adapter builds it. */
    private static void print(View view, String indent) {
        // INVISIBLE and GONE views are skipped along with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // ListView is checked before ViewGroup because it is one. Its rows come from getView for
        // every adapter position rather than from laid-out children, and a null adapter prints
        // nothing.
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                print(list.getAdapter().getView(i, null, list), indent + "  ");
            }
        } else if (view instanceof ViewGroup) {
            // Visible TextView children, Buttons included, go on one bracketed line for this
            // group. Other children recurse at once, so their lines print above their parent's
            // line.
            StringBuilder row = new StringBuilder();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child instanceof TextView && child.getVisibility() == View.VISIBLE) {
                    row.append("[").append(((TextView) child).getText()).append("] ");
                } else {
                    print(child, indent);
                }
            }
            // A group with no direct text prints no line of its own, and trim drops the trailing
            // space.
            if (row.length() > 0) {
                System.out.println(indent + row.toString().trim());
            }
        }
    }
}
