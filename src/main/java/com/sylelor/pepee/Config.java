/*
 * Returns a fresh list of navigation entries in insertion order. A blank section comes first, then
 * six items, each pairing a label and icon with a fragment class and a string argument. Five of
 * these use VideosFragment and one uses TweetsFragment. A second blank section follows, then two
 * extra entries whose argument is null.
 */
package com.sylelor.pepee;

import com.sylelor.dirilisertugrul.NavItem;
import com.sylelor.dirilisertugrul.R;
import com.sylelor.dirilisertugrul.SettingsFragment;
import com.sylelor.dirilisertugrul.fav.ui.FavFragment;
import com.sylelor.dirilisertugrul.twi.ui.TweetsFragment;
import com.sylelor.dirilisertugrul.yt.ui.VideosFragment;

import java.util.ArrayList;
import java.util.List;

public class Config
{
    public static List<NavItem> configuration()
    {
        List<NavItem> items = new ArrayList<>();

        items.add(new NavItem("", NavItem.SECTION));
        // Each VideosFragment entry differs only in its label and this final string.
        items.add(new NavItem("Tüm Bölümler", R.drawable.ic_details, NavItem.ITEM, VideosFragment.class,"PLa6oxKxA7YkgCd4jX5fHARVwE6lz0Zwh9"));
        items.add(new NavItem("Haberler", R.drawable.ic_details, NavItem.ITEM, VideosFragment.class, "PLa6oxKxA7Ykgy6wuYrdyLT9Fcmzjz1r0l"));
        items.add(new NavItem("Masallar", R.drawable.ic_details, NavItem.ITEM, VideosFragment.class, "PLa6oxKxA7YkjRa2ZOhnwMtgJOZLhowEVY"));
        items.add(new NavItem("Yeni Bölümler", R.drawable.ic_details, NavItem.ITEM, VideosFragment.class, "PLa6oxKxA7YkjgrLAG25pEptrawHLHwY6x"));
        items.add(new NavItem("1 Saatlik Bölümler", R.drawable.ic_details, NavItem.ITEM, VideosFragment.class, "PLa6oxKxA7YkgUSWErCHz18BG_5Xq-igGl"));
        // The same TweetsFragment class is used here, with its own string argument.
        items.add(new NavItem("Twitter", R.drawable.ic_details, NavItem.ITEM, TweetsFragment.class, "pepee"));

        items.add(new NavItem("", NavItem.SECTION));
        // EXTRA entries reuse the shared icons and give no argument.
        items.add(new NavItem("Favoriler", R.drawable.ic_action_favorite, NavItem.EXTRA, FavFragment.class, null));
        items.add(new NavItem("Ayarlar", R.drawable.ic_action_settings, NavItem.EXTRA, SettingsFragment.class, null));

        return items;
    }
}
