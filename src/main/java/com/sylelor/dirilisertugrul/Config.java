/*
 * Builds the navigation entries as a new list on each call, returned in insertion order. The list
 * holds a blank section, then four items that each pair a label and icon with a fragment class and
 * a string argument, then a second blank section with two extra entries.
 */
package com.sylelor.dirilisertugrul;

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
        // The three video entries differ only in label and in this final string.
        items.add(new NavItem("Bölümler", R.drawable.ic_details, NavItem.ITEM, VideosFragment.class,"PL9-8NdEyCHsdAkr4vNCm1zLpP_6m_hbmf"));
        items.add(new NavItem("Sahneler", R.drawable.ic_details, NavItem.ITEM, VideosFragment.class, "PLyYs5GurXZsnOTlL3WXFUvhsU3wG19U3_"));
        items.add(new NavItem("Müzikler", R.drawable.ic_details, NavItem.ITEM, VideosFragment.class, "PLyYs5GurXZskrl4He-IqmiW8CUYr79L2G"));
        items.add(new NavItem("Twitter", R.drawable.ic_details, NavItem.ITEM, TweetsFragment.class, "DirilisDizisi"));

        items.add(new NavItem("", NavItem.SECTION));
        // The EXTRA entries pass null as the final argument, unlike the ITEM entries above.
        items.add(new NavItem("Favoriler", R.drawable.ic_action_favorite, NavItem.EXTRA, FavFragment.class, null));
        items.add(new NavItem("Ayarlar", R.drawable.ic_action_settings, NavItem.EXTRA, SettingsFragment.class, null));

        return items;
    }
}
