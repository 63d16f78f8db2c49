/*
 * Lists favourite videos kept in a private SharedPreferences file named favourites, which
 * VideosFragment fills on long press. A tap opens the video through VideosFragment.open. A long
 * press removes it from both the file and the on-screen list.
 */
package com.sylelor.dirilisertugrul.fav.ui;

import android.app.ListFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import com.sylelor.dirilisertugrul.yt.Video;
import com.sylelor.dirilisertugrul.yt.ui.VideosFragment;

import java.util.Map;

public class FavFragment extends ListFragment {
    /** Video id -> title. */
    public static SharedPreferences favourites(Context context) {
        // Both this class and VideosFragment go through this method, so they share one file.
        return context.getSharedPreferences("favourites", Context.MODE_PRIVATE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayAdapter<Video> adapter = new ArrayAdapter<Video>(getActivity(), android.R.layout.simple_list_item_1);
        // The file is read once per view creation; the row order follows getAll() and is not
        // sorted here.
        for (Map.Entry<String, ?> favourite : favourites(getActivity()).getAll().entrySet()) {
            // The cast holds only while every value was stored with putString, as VideosFragment
            // does.
            adapter.add(new Video(favourite.getKey(), (String) favourite.getValue()));
        }
        setListAdapter(adapter);
        getListView().setOnItemClickListener((parent, row, position, id) -> VideosFragment.open(getActivity(), adapter.getItem(position)));
        getListView().setOnItemLongClickListener((parent, row, position, id) -> {
            Video video = adapter.getItem(position);
            // apply() writes in the background, while the adapter is changed at once.
            favourites(getActivity()).edit().remove(video.getId()).apply();
            adapter.remove(video);
            // Returning true consumes the long press, so no tap follows it.
            return true;
        });
    }
}
