/*
 * Base for list screens filled from a web request. onViewCreated makes a fresh adapter and calls
 * the subclass's load(), which is expected to call fetch(url). fetch reads the whole response on a
 * new thread and passes it to parse there. It then runs show on the UI thread, or shows an error
 * toast if opening, reading or parsing fails.
 */
package com.sylelor.dirilisertugrul;

import android.app.Activity;
import android.app.ListFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public abstract class RemoteListFragment<T, R> extends ListFragment {
    protected ArrayAdapter<T> adapter;

    protected abstract void load();

    /**
     * Runs on the background thread, so it must not touch views or the adapter.
     */
    protected abstract R parse(String body) throws Exception;

    protected abstract void show(R result);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new ArrayAdapter<T>(getActivity(), android.R.layout.simple_list_item_1);
        setListAdapter(adapter);
        load();
    }

    protected void fetch(String url) {
        // The activity is taken before the thread starts and used for both callbacks.
        Activity activity = getActivity();
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                // The "\A" delimiter matches only at the start of input, so next() returns the
                // whole body; an empty body makes next() throw, which ends in the toast.
                R result = parse(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                activity.runOnUiThread(() -> show(result));
            } catch (Exception e) {
                activity.runOnUiThread(() -> Toast.makeText(activity, "Liste yüklenemedi", Toast.LENGTH_SHORT).show());
            }
        }).start();
    }
}
