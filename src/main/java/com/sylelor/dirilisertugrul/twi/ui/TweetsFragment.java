/*
 * Shows the texts of one account's tweets. load builds a user_timeline.json address from the
 * stored Twitter base and the screen name passed under ARG. parse takes the text field of each
 * array element in order, and show appends the texts.
 */
package com.sylelor.dirilisertugrul.twi.ui;

import com.sylelor.dirilisertugrul.MainActivity;
import com.sylelor.dirilisertugrul.R;
import com.sylelor.dirilisertugrul.RemoteListFragment;
import com.sylelor.dirilisertugrul.SettingsFragment;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class TweetsFragment extends RemoteListFragment<String, List<String>> {
    @Override
    protected void load() {
        fetch(SettingsFragment.address(getActivity(), SettingsFragment.TWITTER, R.string.twitter_api)
                + "statuses/user_timeline.json?screen_name=" + getArguments().getString(MainActivity.ARG));
    }

    @Override
    protected List<String> parse(String body) throws Exception {
        JSONArray tweets = new JSONArray(body);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < tweets.length(); i++) {
            // An element without a text field throws, so the whole load ends in the error toast.
            texts.add(tweets.getJSONObject(i).getString("text"));
        }
        return texts;
    }

    @Override
    protected void show(List<String> result) {
        adapter.addAll(result);
    }
}
