/*
 * Maps a device model code and its switch state to a drawable resource id for the device's icon.
 * Many codes share one icon through grouped cases, most switchable models pick a closed or open
 * variant, and some models always get a single icon. Codes not listed fall back to the ceiling
 * lamp icons.
 */
package com.midelia.zhwy.util;

import com.midelia.zhwy.R;

public class DeviceIconHelper {
    /**
     * modelCode must not be null, since a switch on a null String throws NullPointerException.
     * Only switchStatus 0 selects the closed icon; any other value, including negatives, selects
     * the open one.
     */
    public static int GetDevieIcon(String modelCode, int switchStatus) {
        switch (modelCode) {
            // The plain model code and its switch variant share the ceiling lamp pair; for example
            // ("CEILING_LAMP_SWITCH", 0) returns ceiling_lamp_close.
            case "CEILING_LAMP":
            case "CEILING_LAMP_SWITCH":
                if (switchStatus == 0) {
                    return R.drawable.ceiling_lamp_close;
                }
                return R.drawable.ceiling_lamp_open;
            case "MODULATOR_TUBE_SWITCH":
                if (switchStatus == 0) {
                    return R.drawable.modulator_tube_close;
                }
                return R.drawable.modulator_tube_open;
            case "MIRROR_LIGHT_SWITCH":
            case "MIRROR_LIGHT_SOCKET":
                if (switchStatus == 0) {
                    return R.drawable.mirror_light_close;
                }
                return R.drawable.mirror_light_open;
            // Both codes share the ventilator pair.
            case "VENTILATOR_SWITCH":
            case "VENTILATOR_SOCKET":
                if (switchStatus == 0) {
                    return R.drawable.ventilator_close;
                }
                return R.drawable.ventilator_open;
            // Three codes, including the IF_ prefixed one, share the electric fan pair.
            case "ELECTRIC_FAN_SWITCH":
            case "ELECTRIC_FAN_SOCKET":
            case "IF_ELECTRIC_FAN":
                if (switchStatus == 0) {
                    return R.drawable.electric_fan_close;
                }

                return R.drawable.electric_fan_open;
            case "LIGHT_STRIP_SWITCH":
            case "LIGHT_STRIP_SOCKET":
                if (switchStatus == 0) {
                    return R.drawable.light_strip_close;
                }
                return R.drawable.light_strip_open;
            // WALL_LAMP and its switch variant share the wall lamp pair.
            case "WALL_LAMP":
            case "WALL_LAMP_SWITCH":
                if (switchStatus == 0) {
                    return R.drawable.wall_lamp_close;
                }
                return R.drawable.wall_lamp_open;
            // TV and IF_TV share the TV pair, picked by switchStatus like the lamps.
            case "TV":
            case "IF_TV":
                if (switchStatus == 0) {
                    return R.drawable.icon_tv_close;
                }
                return R.drawable.icon_tv_open;
            // Infrared and the scene panel codes below return a fixed icon whatever switchStatus
            // is.
            case "INFRARED":
                return R.drawable.icon_infrared;
            case "SCENE_PANEL_EIGHT":
                return R.drawable.scene_panel_eight;
            case "SEVEN_KEY":
            case "SCENE_PANEL_SEVEN":
                return R.drawable.scene_panel_seven2;
            // SCENE_PANEL reuses the scene_panel_eight icon also used by SCENE_PANEL_EIGHT.
            case "SCENE_PANEL":
                return R.drawable.scene_panel_eight;
            // Uses the same closed/open rule as the lamps.
            case "FINGERPRINT_LOCK":
                if (switchStatus == 0) {
                    return R.drawable.fingerprint_lock_close;
                }
                return R.drawable.fingerprint_lock_open;
            case "CAMERA":
                return R.drawable.icon_camera;
            case "ADJUST_LIGHT_COLOR":
                if (switchStatus == 0) {
                    return R.drawable.adjust_light_color_close;
                }
                return R.drawable.adjust_light_color_open;
            // Fixed icon, independent of switchStatus.
            case "INF_FORWARD":
                return R.drawable.inf_forward;
            // Three codes share the floorlight pair.
            case "FLOORLIGHT":
            case "FLOORLIGHT_SWITCH":
            case "FLOORLIGHT_SOCKET":
                if (switchStatus == 0) {
                    return R.drawable.floorlight_close;
                }
                return R.drawable.floorlight_open;
            // TABLELAMP and its socket variant share the table lamp pair.
            case "TABLELAMP":
            case "TABLELAMP_SOCKET":
                if (switchStatus == 0) {
                    return R.drawable.tablelamp_close;
                }
                return R.drawable.tablelamp_open;
            case "DROPLIGHT":
            case "DROPLIGHT_SWITCH":
                if (switchStatus == 0) {
                    return R.drawable.droplight_close;
                }
                return R.drawable.droplight_open;
            // SWITCH03, SWITCH02 and SWITCH01 each have their own closed/open pair.
            case "SWITCH03":
                if (switchStatus == 0) {
                    return R.drawable.switch03_close;
                }
                return R.drawable.switch03_open;
            case "SWITCH02":
                if (switchStatus == 0) {
                    return R.drawable.switch02_close;
                }
                return R.drawable.switch02_open;
            case "SWITCH01":
                if (switchStatus == 0) {
                    return R.drawable.switch01_close;
                }
                return R.drawable.switch01_open;
            // DOORLOCK and TVBOX return a fixed icon whatever switchStatus is.
            case "DOORLOCK":
                return R.drawable.doorlock_off1;
            case "TVBOX":
                return R.drawable.tvbox3;
            case "LEAVES_SHADE":
                if (switchStatus == 0) {
                    return R.drawable.leaves_shade_close;
                }
                return R.drawable.leaves_shade_open;
            // Three air conditioner codes share one pair.
            case "AIR_CONDITION":
            case "AIR_CONDITIONER":
            case "IF_AIR_CONDITIONER":
                if (switchStatus == 0) {
                    return R.drawable.air_conditioner_close;
                }
                return R.drawable.air_conditioner_open;
            // LAMP, SOCKET, SOCKET01 and SWITCH return fixed type icons; SOCKET and SOCKET01 share
            // icon_type_socket.
            case "LAMP":
                return R.drawable.icon_type_lamp2;
            case "SOCKET":
                return R.drawable.icon_type_socket;
            case "SOCKET01":
                return R.drawable.icon_type_socket;
            case "SWITCH":
                return R.drawable.icon_type_switch;
            // Unlike SOCKET and SOCKET01, SOCKET03 and SOCKET02 switch between closed and open
            // icons.
            case "SOCKET03":
                if (switchStatus == 0) {
                    return R.drawable.socket03_close;
                }
                return R.drawable.socket03_open;
            case "SOCKET02":
                if (switchStatus == 0) {
                    return R.drawable.socket02_close;
                }
                return R.drawable.socket02_open;
            // Like the lamp pairs, closed for 0 and open otherwise.
            case "LITRE_FALL":
                if (switchStatus == 0) {
                    return R.drawable.litre_fall_close;
                }
                return R.drawable.litre_fall_open;
            // Fixed icon, independent of switchStatus.
            case "SOCKET_XIAOMI":
                return R.drawable.icon_type_xiaomi_socket;
            case "RANGE_HOOD":
                if (switchStatus == 0) {
                    return R.drawable.range_hood_close;
                }
                return R.drawable.range_hood_open;
            // Fixed icon for IF_CUSTOM.
            case "IF_CUSTOM":
                return R.drawable.icon_if_custom;

            // Any unlisted code, including an empty string, gets the ceiling lamp pair, so a new
            // model code shows the ceiling lamp icon until it gets its own case.
            default:
                if (switchStatus == 0) {
                    return R.drawable.ceiling_lamp_close;
                }
                return R.drawable.ceiling_lamp_open;
        }
    }
}
