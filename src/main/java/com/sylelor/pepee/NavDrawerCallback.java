/*
 * Callback receiving the position and NavItem of a chosen entry.
 */
package com.sylelor.pepee;

import com.sylelor.dirilisertugrul.NavItem;

public interface NavDrawerCallback {
    void onNavigationDrawerItemSelected(int position, NavItem item);
}
