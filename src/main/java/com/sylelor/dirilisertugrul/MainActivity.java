/*
 * Builds a navigation drawer from a list of NavItem entries and swaps the fragment in the content
 * container when an entry is picked. onCreate fills the drawer with an adapter that disables
 * SECTION rows and shows each entry's text and icon, and sends clicks to
 * onNavigationDrawerItemSelected. That method builds the entry's fragment class with the entry's
 * data string under ARG and sets the activity title. On a fresh start the first ITEM entry is
 * opened automatically, and subclasses swap the whole list by overriding configuration().
 */
package com.sylelor.dirilisertugrul;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

public class MainActivity extends Activity implements NavDrawerCallback {
    public static final String ARG = "data";

    protected List<NavItem> configuration() {
        return Config.configuration();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        List<NavItem> items = configuration();
        ListView drawer = findViewById(R.id.drawer);
        drawer.setAdapter(new ArrayAdapter<NavItem>(this, android.R.layout.simple_list_item_1, items) {
            @Override
            public boolean isEnabled(int position) {
                // Disabled rows ignore taps, so section headers never reach
                // onNavigationDrawerItemSelected.
                return getItem(position).getType() != NavItem.SECTION;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // simple_list_item_1 is a single TextView, so the cast holds; setText is needed
                // because NavItem does not override toString, which ArrayAdapter would show.
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setText(getItem(position).getText());
                // A drawable of 0 means no icon on the left.
                view.setCompoundDrawablesWithIntrinsicBounds(getItem(position).getDrawable(), 0, 0, 0);
                return view;
            }
        });
        drawer.setOnItemClickListener((parent, view, position, id) -> onNavigationDrawerItemSelected(position, items.get(position)));
        // The loop runs only on a fresh start; after recreation the fragment manager restores the
        // shown fragment itself.
        for (int i = 0; savedInstanceState == null && i < items.size(); i++) {
            if (items.get(i).getType() == NavItem.ITEM) {
                onNavigationDrawerItemSelected(i, items.get(i));
                break;
            }
        }
    }

    @Override
    public void onNavigationDrawerItemSelected(int position, NavItem item) {
        Bundle arguments = new Bundle();
        arguments.putString(ARG, item.getData());
        getFragmentManager().beginTransaction()
                .replace(R.id.container, Fragment.instantiate(this, item.getFragment().getName(), arguments)).commit();
        setTitle(item.getText());
    }
}
