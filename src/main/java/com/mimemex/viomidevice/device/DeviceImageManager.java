/*
 * Maps a device model string to the mipmap resource id shown as its icon, falling back to the
 * default device icon for any model not listed.
 */
package com.mimemex.viomidevice.device;

import com.mimemex.viomidevice.R;

/**
 * 设备图标管理，显示的图标请集中管理
 */

public class DeviceImageManager {
    /**
     * model must be non-null, because a switch on a null String throws NullPointerException before
     * any case is tested. Matching is exact and case-sensitive, so a model that differs only in
     * case gets the default icon.
     */
    public static int getIconByModel(String model) {
        int resId = R.mipmap.device_default;
        switch (model) {
            // Stacked case labels share one icon. Here the c1 and c2 purifiers show the same
            // image.
            case "yunmi.waterpuri.c2":
            case "yunmi.waterpuri.c1":
                resId = R.mipmap.c;
                break;
            case "yunmi.waterpuri.v1":
                resId = R.mipmap.v1_400g;
                break;
            case "yunmi.waterpuri.v2":
                resId = R.mipmap.v1_600g;
                break;
            case "yunmi.waterpuri.s1":
                resId = R.mipmap.s1_75g;
                break;
            case "yunmi.waterpuri.s2":
                resId = R.mipmap.s1_50g;
                break;
            case "yunmi.waterpuri.x3":
                resId = R.mipmap.x3;
                break;
            case "yunmi.waterpuri.x5":
                resId = R.mipmap.x5;
                break;
            // Three waterpurifier models and three lx purifier models all share one generic water
            // icon.
            case "yunmi.waterpurifier.v1":
            case "yunmi.waterpurifier.v2":
            case "yunmi.waterpurifier.v3":
            case "yunmi.waterpuri.lx2":
            case "yunmi.waterpuri.lx3":
            case "yunmi.waterpuri.lx4":
                resId = R.mipmap.icon_water;
                break;
            case "mimemex.fridge.v1":
                resId = R.mipmap.fridge_v1;
                break;
            case "mimemex.fridge.v2":
                resId = R.mipmap.fridge_v2;
                break;
            case "mimemex.fridge.v3":
                resId = R.mipmap.fridge_v3;
                break;
            case "mimemex.fridge.v4":
                resId = R.mipmap.fridge_v4;
                break;
            case "mimemex.fridge.u1":
                resId = R.mipmap.fridge_u1;
                break;
            // The t8 and a5 hoods share one image, as do the c6 and a4 hoods below.
            case "mimemex.hood.t8":
            case "mimemex.hood.a5":
                resId = R.mipmap.hood_t;
                break;
            case "mimemex.hood.a6":
                resId = R.mipmap.hood_a6;
                break;
            case "mimemex.hood.a7":
                resId = R.mipmap.hood_a7;
                break;
            case "mimemex.hood.c6":
            case "mimemex.hood.a4":
                resId = R.mipmap.hood_a4;
                break;
            case "mimemex.hood.c1":
                resId = R.mipmap.hood_c1;
                break;
            case "mimemex.hood.h1":
                resId = R.mipmap.hood_h1;
                break;
            case "mimemex.hood.h2":
                resId = R.mipmap.hood_h2;
                break;
            case "yunmi.kettle.r1":
                resId = R.mipmap.r1;
                break;
            case "yunmi.plmachine.mg2":
                resId = R.mipmap.machine_mg2;
                break;
            // Any model missing from this list, such as a new variant of a known family, gets the
            // default icon. A new device needs its own case here to show a specific icon.
            default:
                resId = R.mipmap.device_default;
        }
        return resId;
    }

}
