// Stand-in for FlycoTabLayout's listener.CustomTabEntity, in the app's customised form (tag, raised
// "supper" tab with its own icon size, per-tab height), which no registry serves.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();

    String getTabTag();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();

    /** True for a raised tab whose icon takes getSupWidth() x getSupHeight() dp. */
    boolean isSupper();

    float getSupWidth();

    float getSupHeight();

    /** Tab height in dp; 0 or less keeps the strip's height. */
    float getTabHeight();
}
