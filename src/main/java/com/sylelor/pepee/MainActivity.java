/*
 * Reuses the drawer activity, with this package's Config list in place of the one in
 * com.sylelor.dirilisertugrul.
 */
package com.sylelor.pepee;

import com.sylelor.dirilisertugrul.NavItem;

import java.util.List;

public class MainActivity extends com.sylelor.dirilisertugrul.MainActivity implements NavDrawerCallback {
    @Override
    protected List<NavItem> configuration() {
        return Config.configuration();
    }
}
