/*
 * Holds the display data of one grid cell: a label, a pressed flag, and a resource id for the
 * background, the icon and the text colour in each of the two states. A whole cell is built in one
 * expression, e.g. new SquareGridBean().setText(label).setPress(false).setNomalIcon(icon). No
 * member here picks between the normal and the pressed value; whoever draws the cell chooses by
 * isPress().
 */
package com.midelia.zhwy.common.squaregrid.bean;

/**
 * One cell of a square grid: its label, whether it is pressed, and the background, icon and text
 * colour resources for the normal and the pressed state. Setters chain.
 */
public class SquareGridBean {
    private String text;
    /**
     * Chooses which value of each nomal/press pair applies; it starts false, the normal state.
     */
    private boolean press;
    /**
     * Like each int field below, this holds a resource id and stays 0 until its setter runs.
     */
    private int nomalGridBg;
    private int pressGridBg;
    private int nomalIcon;
    private int pressIcon;
    private int nomalTextColor;
    private int pressTextColor;

    public String getText() {
        return text;
    }

    /**
     * Returns this rather than void, and so does every setter below, so that calls chain.
     */
    public SquareGridBean setText(String text) {
        this.text = text;
        return this;
    }

    public boolean isPress() {
        return press;
    }

    public SquareGridBean setPress(boolean press) {
        this.press = press;
        return this;
    }

    public int getNomalGridBg() {
        return nomalGridBg;
    }

    public SquareGridBean setNomalGridBg(int nomalGridBg) {
        this.nomalGridBg = nomalGridBg;
        return this;
    }

    public int getPressGridBg() {
        return pressGridBg;
    }

    public SquareGridBean setPressGridBg(int pressGridBg) {
        this.pressGridBg = pressGridBg;
        return this;
    }

    public int getNomalIcon() {
        return nomalIcon;
    }

    public SquareGridBean setNomalIcon(int nomalIcon) {
        this.nomalIcon = nomalIcon;
        return this;
    }

    public int getPressIcon() {
        return pressIcon;
    }

    public SquareGridBean setPressIcon(int pressIcon) {
        this.pressIcon = pressIcon;
        return this;
    }

    public int getNomalTextColor() {
        return nomalTextColor;
    }

    public SquareGridBean setNomalTextColor(int nomalTextColor) {
        this.nomalTextColor = nomalTextColor;
        return this;
    }

    public int getPressTextColor() {
        return pressTextColor;
    }

    public SquareGridBean setPressTextColor(int pressTextColor) {
        this.pressTextColor = pressTextColor;
        return this;
    }
}
