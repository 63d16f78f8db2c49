/*
 * Shows a playlist's videos ten at a time and loads the next page when the list is scrolled to its
 * end. load asks playlistItems for the playlist id passed under ARG, plus the stored page token.
 * parse turns the items and nextPageToken into a ReturnItem, and show appends the videos and keeps
 * the token. pageToken alone keeps requests from overlapping: load clears it, show sets it again,
 * and onScroll loads only while it is set. A tap opens a video and a long press saves it to
 * FavFragment's favourites.
 */
package com.sylelor.dirilisertugrul.yt.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Toast;

import com.sylelor.dirilisertugrul.MainActivity;
import com.sylelor.dirilisertugrul.R;
import com.sylelor.dirilisertugrul.RemoteListFragment;
import com.sylelor.dirilisertugrul.SettingsFragment;
import com.sylelor.dirilisertugrul.fav.ui.FavFragment;
import com.sylelor.dirilisertugrul.yt.ReturnItem;
import com.sylelor.dirilisertugrul.yt.Video;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class VideosFragment extends RemoteListFragment<Video, ReturnItem> implements AbsListView.OnScrollListener {
    /** Null while a page loads and after the last one. */
    private String pageToken;

    public static void open(Context context, Video video) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + video.getId())));
    }

    @Override
    protected void load() {
        // The first call has no token, so no pageToken parameter is sent; the base address must
        // end in a slash.
        fetch(SettingsFragment.address(getActivity(), SettingsFragment.YOUTUBE, R.string.youtube_api)
                + "playlistItems?part=snippet&maxResults=10&playlistId=" + getArguments().getString(MainActivity.ARG)
                + (pageToken == null ? "" : "&pageToken=" + pageToken));
        // Cleared as soon as the request is sent, so further onScroll calls before the answer do
        // not repeat it; if the request fails, show never runs and paging stops.
        pageToken = null;
    }

    @Override
    protected ReturnItem parse(String body) throws Exception {
        JSONObject page = new JSONObject(body);
        JSONArray items = page.getJSONArray("items");
        ArrayList<Video> videos = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject snippet = items.getJSONObject(i).getJSONObject("snippet");
            videos.add(new Video(snippet.getJSONObject("resourceId").getString("videoId"), snippet.getString("title")));
        }
        // On the last page nextPageToken is missing and optString gives null, which stops onScroll
        // from loading.
        return new ReturnItem(videos, page.optString("nextPageToken", null));
    }

    @Override
    protected void show(ReturnItem result) {
        pageToken = result.getPageToken();
        adapter.addAll(result.getList());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super creates the adapter and already sends the first request, so both listeners below
        // use that adapter.
        super.onViewCreated(view, savedInstanceState);
        getListView().setOnScrollListener(this);
        getListView().setOnItemClickListener((parent, row, position, id) -> open(getActivity(), adapter.getItem(position)));
        getListView().setOnItemLongClickListener((parent, row, position, id) -> {
            Video video = adapter.getItem(position);
            // Stores id mapped to title, the form FavFragment reads back.
            FavFragment.favourites(getActivity()).edit().putString(video.getId(), video.toString()).apply();
            Toast.makeText(getActivity(), "Favorilere eklendi", Toast.LENGTH_SHORT).show();
            return true;
        });
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Loads when the last row is visible; for example, first 6, visible 4 and total 10 gives 6
        // + 4 >= 10.
        if (pageToken != null && firstVisibleItem + visibleItemCount >= totalItemCount) {
            load();
        }
    }

    /**
     * Required by the interface; scroll state changes are ignored.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
