/*
 * Extends TabEntity with the Fragment shown for that tab. The constructor forwards the tag, title
 * and icons to TabEntity and stores the fragment, which setFragment can swap later.
 */
package com.midelia.zhwy.vo;

import android.support.v4.app.Fragment;

public class TabInfo extends TabEntity {

	Fragment fragment;

	public TabInfo(String tabTag, String title, int selectedIcon, int unSelectedIcon, Fragment fragment) {
		super(tabTag, title, selectedIcon, unSelectedIcon);
		this.fragment = fragment;
	}

	public void setFragment(Fragment fragment) {
		this.fragment = fragment;
	}

	public Fragment getFragment() {
		return fragment;
	}
}
