/*
 * Builds a fixed menu of three entries, each an icon resource and a localized title, when
 * constructed with a Context, and returns that same list until close() drops it. The third entry
 * is care or logout depending on the router's application source, and this is decided once per
 * instance in the constructor.
 */
package com.mimemex.viomidevice.model;

import android.content.Context;

import com.mimemex.viomidevice.R;
import com.mimemex.viomidevice.common.DeviceRouter;
import com.mimemex.viomidevice.model.bean.VmallMenuInfo;

import java.util.ArrayList;

public class VmallMenuUtil {

    private ArrayList<VmallMenuInfo> mMenuList = new ArrayList<>();

    public VmallMenuUtil(Context context) {

        VmallMenuInfo menuMi = new VmallMenuInfo();
        menuMi.drawableId = R.mipmap.icon_mi;
        menuMi.title = context.getString(R.string.title_mi_account);

        VmallMenuInfo menuDevice = new VmallMenuInfo();
        menuDevice.drawableId = R.mipmap.icon_device_share;
        menuDevice.title = context.getString(R.string.text_device_share);

        VmallMenuInfo menuLogoutOrCare = new VmallMenuInfo();
        // The third entry depends on the application source. "mimemex" gets the care entry, and any
        // other value, null included, gets logout.
        if ("mimemex".equals(DeviceRouter.getInstance().getApplicationSource())) {
            menuLogoutOrCare.drawableId = R.mipmap.icon_care;
            menuLogoutOrCare.title = context.getString(R.string.title_take_care_old_man);
        } else {
            menuLogoutOrCare.drawableId = R.mipmap.icon_mi;
            menuLogoutOrCare.title = context.getString(R.string.text_login_out);
        }

        // Insertion order is display order: account first, then device share, then care or logout.
        mMenuList.add(menuMi);
        mMenuList.add(menuDevice);
        mMenuList.add(menuLogoutOrCare);
    }

    public ArrayList<VmallMenuInfo> getMenuList() {
        return mMenuList;
    }

    /**
     * After this call getMenuList returns null, so callers must not read the menu once it is
     * closed.
     */
    public void close() {
        mMenuList = null;
    }
}
