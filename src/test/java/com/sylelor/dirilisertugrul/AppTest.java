/*
 * Robolectric tests that drive the real activities against a local ApiServer. serve starts one
 * server per class with 25 videos and three tweets. launch points both settings at it before the
 * activity is built, open clicks a drawer entry by title, and waitFor polls while the main looper
 * runs. Polling is needed because fetch works on a real thread and posts its result back to the
 * main looper. The tests cover the drawer, paging, tweets, favourites, the failure toast with
 * settings defaults, and four playlist parsers called through reflection.
 */
package com.sylelor.dirilisertugrul;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.sylelor.dirilisertugrul.yt.ui.VideosFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static String api;

    @BeforeClass
    public static void serve() throws Exception {
        Path data = Files.createTempDirectory("api");
        StringBuilder videos = new StringBuilder();
        // 25 rows in one playlist with maxResults=10 give pages of 10, 10 and 5.
        for (int i = 0; i < 25; i++) {
            videos.append("PL9-8NdEyCHsdAkr4vNCm1zLpP_6m_hbmf\tv" + i + "\tV" + i + "\n");
        }
        Files.write(data.resolve("videos.tsv"), videos.toString().getBytes());
        // The pepee row must be filtered out by screen name, leaving bir then iki for
        // DirilisDizisi.
        Files.write(data.resolve("tweets.tsv"), Arrays.asList("DirilisDizisi\tbir", "pepee\tbaşka", "DirilisDizisi\tiki"));
        // Port 0 lets the system choose a free port; the trailing slash is needed because the
        // fragments append their paths directly.
        api = "http://127.0.0.1:" + ApiServer.start(0, data).getAddress().getPort() + "/";
    }

    static Activity launch(Class<? extends Activity> app, String api) {
        // commit() writes at once, so the first fragment opened inside onCreate already reads this
        // address.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(SettingsFragment.YOUTUBE, api).putString(SettingsFragment.TWITTER, api).commit();
        // setup() runs the activity through create, start and resume, so the first ITEM entry is
        // already opened.
        return Robolectric.buildActivity(app).setup().get();
    }

    static ListView open(Activity activity, String title) {
        ListView drawer = activity.findViewById(R.id.drawer);
        for (int i = 0; i < drawer.getCount(); i++) {
            // The enabled check skips section headers that might share a title; there is no break,
            // so every matching entry is clicked and the last one wins.
            if (drawer.getAdapter().isEnabled(i) && ((NavItem) drawer.getItemAtPosition(i)).getText().equals(title)) {
                drawer.performItemClick(null, i, i);
            }
        }
        // The fragment transaction is posted to the main looper; idling runs it so the container
        // holds the new fragment's list.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.container).findViewById(android.R.id.list);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 50 ms, about five seconds; on timeout it returns quietly, so the
        // caller's assertion reports the failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static ListView loaded(Activity activity, String title) throws InterruptedException {
        ListView list = open(activity, title);
        waitFor(() -> list.getCount() > 0);
        return list;
    }

    private static Fragment shown(Activity activity, Class<?> type) {
        Fragment fragment = activity.getFragmentManager().findFragmentById(R.id.container);
        assertEquals(type, fragment.getClass());
        return fragment;
    }

    @Test
    public void drawerListsEachAppsConfigurationAndOpensThePickedEntry() {
        drawer(MainActivity.class, Config.configuration());
        drawer(com.sylelor.pepee.MainActivity.class, com.sylelor.pepee.Config.configuration());
    }

    private void drawer(Class<? extends Activity> app, List<NavItem> configuration) {
        Activity activity = launch(app, api);
        ListView drawer = activity.findViewById(R.id.drawer);
        // Section rows are counted too, so drawer and configuration must match one for one.
        assertEquals(configuration.size(), drawer.getCount());
        for (int i = 0; i < configuration.size(); i++) {
            assertEquals(configuration.get(i).getText(), ((NavItem) drawer.getItemAtPosition(i)).getText());
            assertEquals(configuration.get(i).getType() != NavItem.SECTION, drawer.getAdapter().isEnabled(i));
        }
        // Entry 1 must be the first ITEM of each configuration, since onCreate opened it, and it
        // must open a VideosFragment carrying that entry's data.
        assertEquals(configuration.get(1).getData(), shown(activity, VideosFragment.class).getArguments().getString(MainActivity.ARG));
        assertEquals(configuration.get(1).getText(), activity.getTitle());
    }

    @Test
    public void videosLoadPageByPageAndATapOpensTheVideo() throws Exception {
        Activity activity = launch(MainActivity.class, api);
        ListView list = loaded(activity, "Bölümler");
        assertEquals(10, list.getCount());
        // Each round scrolls to the last row so onScroll loads the next page: 10 + 10 is 20 and 20
        // + 5 is 25. In the third round pageToken is null, so waitFor runs out and the count stays
        // 25.
        for (int count : new int[]{20, 25, 25}) {
            int before = list.getCount();
            list.setSelection(before - 1);
            shadowOf(Looper.getMainLooper()).idle();
            list.setSelection(before - 1);
            waitFor(() -> list.getCount() > before);
            assertEquals(count, list.getCount());
        }
        assertEquals("V24", list.getItemAtPosition(24).toString());
        list.performItemClick(null, 3, 3);
        // Row 3 holds id v3.
        assertEquals("https://www.youtube.com/watch?v=v3", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theTwitterEntryShowsItsAccountsTweetsInOrder() throws Exception {
        ListView list = loaded(launch(MainActivity.class, api), "Twitter");
        assertEquals(2, list.getCount());
        assertEquals("bir", list.getItemAtPosition(0));
        assertEquals("iki", list.getItemAtPosition(1));
    }

    @Test
    public void longPressedVideosAreFavouritesUntilLongPressedThere() throws Exception {
        Activity activity = launch(MainActivity.class, api);
        ListView list = loaded(activity, "Bölümler");
        // Rows 0 and 2 store v0 and v2 with their titles.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 2);
        assertEquals("Favorilere eklendi", ShadowToast.getTextOfLatestToast());
        list = open(activity, "Favoriler");
        assertEquals(2, list.getCount());
        // The favourites order is not fixed by the code, so the test keeps whichever title is
        // second instead of assuming it.
        String kept = list.getItemAtPosition(1).toString();
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        assertEquals(1, list.getCount());
        // Opening the screen again reads the file anew, showing the removal was stored.
        list = open(activity, "Favoriler");
        assertEquals(1, list.getCount());
        list.performItemClick(null, 0, 0);
        // Titles are V plus a number and ids are v plus the same number, so lower-casing the kept
        // title gives its id.
        assertEquals("https://www.youtube.com/watch?v=" + kept.toLowerCase(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aServerDownGivesAMessageUntilSettingsPointAtOneThatAnswers() throws Exception {
        // Nothing answers on port 1, so the first load fails and shows the toast.
        Activity activity = launch(MainActivity.class, "http://127.0.0.1:1/");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Liste yüklenemedi", ShadowToast.getTextOfLatestToast());
        // With an empty title, open clicks only an entry of that title and otherwise returns the
        // list already shown, which must still be empty.
        assertEquals(0, open(activity, "").getCount());
        // After clearing, the settings summaries show the defaults instead of the unreachable
        // address.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().clear().commit();
        open(activity, "Ayarlar");
        PreferenceFragment settings = (PreferenceFragment) shown(activity, SettingsFragment.class);
        assertEquals("https://www.googleapis.com/youtube/v3/", settings.findPreference(SettingsFragment.YOUTUBE).getSummary());
        assertEquals("https://api.twitter.com/1.1/", settings.findPreference(SettingsFragment.TWITTER).getSummary());
        ((EditTextPreference) settings.findPreference(SettingsFragment.YOUTUBE)).setText(api);
        // setText stored the working address, so reopening the videos entry loads from the local
        // server.
        assertEquals("V0", loaded(activity, "Bölümler").getItemAtPosition(0).toString());
    }

    @Test
    public void playlistsGiveTheirStreamsThenTheirOwnUrlAndAMalformedUrlItself() throws Exception {
        Path playlist = Files.createTempFile("radio", ".pls");
        // The comment line must be skipped, leaving the two File entries.
        Files.write(playlist, Arrays.asList("[playlist]", "File1=http://radio/1", "; yorum", "File2=https://radio/2"));
        String url = playlist.toUri().toURL().toString();
        // Reflection lets one loop call getRawUrl on four classes that share no type here.
        for (Object parser : new Object[]{new com.sylelor.dirilisertugrul.media.M3UParser(), new com.sylelor.dirilisertugrul.media.PLSParser(),
                new com.sylelor.pepee.media.M3UParser(), new com.sylelor.pepee.media.PLSParser()}) {
            Method getRawUrl = parser.getClass().getMethod("getRawUrl", String.class);
            // Expected: each stream address in order, then the playlist's own address.
            assertEquals(Arrays.asList("http://radio/1", "https://radio/2", url), getRawUrl.invoke(parser, url));
            // A string that is not a URL comes back as the only element.
            assertEquals(Arrays.asList("kanal 1"), getRawUrl.invoke(parser, "kanal 1"));
        }
    }
}
