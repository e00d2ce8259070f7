/*
 * Maps device model strings to a category key and, separately, to a localized display name, using
 * two switch statements that each have their own model lists. An unknown model gives null from the
 * first method and an empty string from the second. A null model throws NullPointerException from
 * either method, because switching on a null String does.
 */
package com.mimemex.viomidevice.model.bean;

import android.content.Context;

import com.mimemex.viomidevice.R;

public class DeviceCategory {

    //设备分类表
    public static final String CATEGORY_WATERPURIFIER = "water_purifier";//土电净水器
    public static final String CATEGORY_FRIDGE = "fridge"; //土电冰箱
    public static final String CATEGORY_HOOD = "hood"; //土电烟机

    /**
     * Only water-purifier models are listed here, so the result is CATEGORY_WATERPURIFIER or null.
     */
    public static String getCategoryFormModel(String model) {
        String category = null;
        switch (model) {
            case "yunmi.waterpurifier.v1":
            case "yunmi.waterpurifier.v2":
            case "yunmi.waterpurifier.v3":
            case "yunmi.waterpuri.v1":
            case "yunmi.waterpuri.v2":
            case "yunmi.waterpuri.s1":
            case "yunmi.waterpuri.s2":
            case "yunmi.waterpuri.lx2":
            case "yunmi.waterpuri.lx3":
            case "yunmi.waterpuri.lx4":
            case "yunmi.waterpuri.lx5":
            case "yunmi.waterpuri.c1":
            case "yunmi.waterpuri.c2":
            case "yunmi.waterpuri.x3":
            case "yunmi.waterpuri.x5":
                category = CATEGORY_WATERPURIFIER;
                break;
            default:
                break;
        }
        return category;
    }

    /**
     * The model lists differ from getCategoryFormModel. "yunmi.waterpuri.lx2" has a category but
     * yields "" here, while "mimemex.fridge.v1" yields a fridge name here but a null category
     * there.
     */
    public static String getCategoryNameFormModel(Context context, String model) {
        String categoryName = "";
        switch (model) {
            case "yunmi.waterpuri.v1":
            case "yunmi.waterpuri.v2":
            case "yunmi.waterpuri.s1":
            case "yunmi.waterpuri.s2":
            case "yunmi.waterpuri.c1":
            case "yunmi.waterpuri.c2":
                categoryName = context.getString(R.string.device_name);
                break;
            case "mimemex.fridge.v1":
            case "mimemex.fridge.v2":
            case "mimemex.fridge.v3":
            case "mimemex.fridge.v4":
            case "mimemex.fridge.u1":
                categoryName = context.getString(R.string.device_fridge_name);
                break;
            case "mimemex.hood.a4":
            case "mimemex.hood.a5":
            case "mimemex.hood.a6":
            case "mimemex.hood.a7":
            case "mimemex.hood.c1":
            case "mimemex.hood.c6":
            case "mimemex.hood.h1":
            case "mimemex.hood.h2":
            case "mimemex.hood.t8":
                categoryName = context.getString(R.string.device_hood_name);
                break;
            default:
                break;
        }
        return categoryName;
    }
}
