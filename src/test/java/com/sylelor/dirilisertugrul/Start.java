/*
 * Runs the app under Robolectric as set by system properties: app picks the pepee or
 * dirilisertugrul activity, api sets the base address for both services, and open names the drawer
 * entry to show. It then prints the drawer labels, the title, the list rows and the latest toast.
 */
package com.sylelor.dirilisertugrul;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The README's start; the list is scrolled to its end for five seconds. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        // Any value of app other than "pepee", or none, gives the dirilisertugrul activity.
        Activity activity = AppTest.launch("pepee".equals(System.getProperty("app")) ? com.sylelor.pepee.MainActivity.class : MainActivity.class,
                System.getProperty("api"));
        ListView drawer = activity.findViewById(R.id.drawer), list = AppTest.open(activity, System.getProperty("open"));
        // The check always returns false, so waitFor runs all its rounds, each selecting the last
        // row so further pages keep loading.
        AppTest.waitFor(() -> {
            list.setSelection(list.getCount() - 1);
            return false;
        });
        for (int i = 0; i < drawer.getCount(); i++) {
            System.out.println("drawer: " + ((NavItem) drawer.getItemAtPosition(i)).getText());
        }
        System.out.println("== " + activity.getTitle());
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println(list.getItemAtPosition(i));
        }
        // This is null when no toast was shown during the run.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("! " + ShadowToast.getTextOfLatestToast());
        }
    }
}
