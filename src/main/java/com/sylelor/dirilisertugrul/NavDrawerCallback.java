/*
 * Callback receiving the position and NavItem of a selected entry.
 */
package com.sylelor.dirilisertugrul;

public interface NavDrawerCallback {
    void onNavigationDrawerItemSelected(int position, NavItem item);
}
