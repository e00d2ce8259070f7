/*
 * Describes one tab for the flyco tab layout by implementing CustomTabEntity. The constructor
 * fixes the tag, title and the two icon ints, which the getters return to the layout. The
 * remaining values are only set through setters.
 */
package com.midelia.zhwy.vo;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabEntity implements CustomTabEntity {

	public String title;
	public int selectedIcon;
	public int unSelectedIcon;

	/**
	 * These keep Java defaults (false and 0) until their setters run, so the getters return false
	 * or 0 for tabs that never set them.
	 */
	private boolean isSupperr;
	private float supWidth;
	private float supHeight;
	private float tabHeight;
	public String tabTag;

	public TabEntity(String tabTag, String title, int selectedIcon, int unSelectedIcon) {
		this.tabTag = tabTag;
		this.title = title;
		this.selectedIcon = selectedIcon;
		this.unSelectedIcon = unSelectedIcon;
	}

	public void setTabHeight(float tabHeight) {
		this.tabHeight = tabHeight;
	}

	public void setSupperr(boolean isSupperr) {
		this.isSupperr = isSupperr;
	}

	public void setSupWidth(float supWidth) {
		this.supWidth = supWidth;
	}

	public void setSupHeight(float supHeight) {
		this.supHeight = supHeight;
	}

	@Override
	public String getTabTitle() {
		return title;
	}

	@Override
	public String getTabTag() {
		return tabTag;
	}

	@Override
	public int getTabSelectedIcon() {
		return selectedIcon;
	}

	@Override
	public int getTabUnselectedIcon() {
		return unSelectedIcon;
	}

	@Override
	public boolean isSupper() {
		return isSupperr;
	}

	@Override
	public float getSupWidth() {
		return supWidth;
	}

	@Override
	public float getSupHeight() {
		return supHeight;
	}

	@Override
	public float getTabHeight() {
		return tabHeight;
	}
}
