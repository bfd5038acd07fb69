/*
 * Shared helpers for the app's Robolectric tests, all acting on the paused main looper from the
 * test thread. A launch goes through the real SplashScreen and then builds MainActivity from the
 * intent the splash started. Work on other threads is awaited by moving the looper clock in steps.
 * Menus are read and tapped through the latest dialog. Picture files are written under
 * Pictures/fenvaTiaApps. resetManagers belongs before a launch, so the managers' singletons start
 * empty.
 */
package com.fenvatia.likeparenteng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.fenvatia.likeparenteng._crosssale.manager.CrossSaleManager;
import com.fenvatia.likeparenteng._moreapp.manager.MoreAppManager;
import com.fenvatia.likeparenteng.activity.MainActivity;
import com.fenvatia.likeparenteng.activity.SplashScreen;
import com.fenvatia.likeparenteng.manager.HTTPManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared steps of the app's tests: launching as a user would, menus, slot files, waiting. */
final class TestSupport {

    private TestSupport() {
    }

    /** Robolectric keeps static fields between tests: the managers would keep an old context. */
    static void resetManagers() throws Exception {
        // Clears, by reflection, each class's private static field named "instance"; a class
        // without such a field makes getDeclaredField throw NoSuchFieldException.
        for (Class<?> c : new Class<?>[]{HTTPManager.class, MoreAppManager.class, CrossSaleManager.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Launches SplashScreen, lets the ad close and starts the MainActivity it asks for. */
    static ActivityController<MainActivity> launchMain() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Runs every task posted to the main looper during setup, such as ad callbacks, so the
        // splash gets to start its next activity.
        idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Built from the splash's own intent, so MainActivity gets the same action and extras that
        // it would get on a device.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        idle();
        return main;
    }

    static void idle() {
        // Runs only the tasks already due; delayed tasks stay queued, because the looper clock
        // does not move.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void advance(long millis) {
        // Moves the looper clock forward by millis and runs every task that falls due in that
        // window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Advances the main looper in small steps until done holds, for work done on other threads. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds, which is up to 25 s of looper time and about 3 s of real sleep. It
        // returns without error when done never holds, so callers check the result themselves.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            advance(250);
            // The real sleep gives background threads time to finish and post their results, which
            // the next advance then runs.
            Thread.sleep(30);
        }
    }

    /** Titles of the items in the menu dialog shown last (a context menu). */
    static List<String> shownMenu() {
        // Expects the latest dialog to be an AlertDialog with a list; any other dialog makes this
        // cast throw.
        ListAdapter adapter = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(adapter.getItem(i).toString());
        }
        return titles;
    }

    static void chooseMenu(String title) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The position is looked up by title, so when titles repeat, the first match is the one
        // clicked.
        list.performItemClick(null, shownMenu().indexOf(title), 0);
        idle();
    }

    static File slotFile(String name) {
        // Gives Pictures/fenvaTiaApps/<name>.jpg under the public external storage folder.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "fenvaTiaApps");
        return new File(dir, name + ".jpg");
    }

    static void writePicture(File file, int width, int height, int color) throws IOException {
        // Creates any missing folders first, so FileOutputStream can open the file.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
