package com.sylelor.pepee;

/**
 * Reports a drawer selection as both a position and the NavItem itself.
 */
public interface NavDrawerCallback {
    void onNavigationDrawerItemSelected(int position, NavItem item);
}
