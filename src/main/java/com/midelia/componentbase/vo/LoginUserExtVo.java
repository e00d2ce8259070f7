/*
 * Extends the login user record with a customer login object, a password, a selected house and a
 * list of houses. Setting the customer login also copies its mobile into the inherited mobile
 * field, so that field follows the last non-null login that was set.
 */
package com.midelia.componentbase.vo;

import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.selrorel.lib.restapi.vo.property.LoginUserVo;
import com.selrorel.lib.restapi.vo.property.UserHouseVo;

import java.util.List;

public class LoginUserExtVo extends LoginUserVo {
    private CustLoginVo custLoginVo;
    private String passwd;
    private UserHouseVo userHouseVo;
    private List<UserHouseVo> userHouseList;

    public void setCustLoginVo(CustLoginVo custLoginVo) {

        // A null argument clears custLoginVo but leaves the inherited mobile as it was.
        if (null!=custLoginVo)
        {
            mobile = custLoginVo.getMobile();
        }
        this.custLoginVo = custLoginVo;
    }

    public CustLoginVo getCustLoginVo() {
        return custLoginVo;
    }

    public void setUserHouseList(List<UserHouseVo> userHouseList) {
        this.userHouseList = userHouseList;
    }

    public List<UserHouseVo> getUserHouseList() {
        return userHouseList;
    }


    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public UserHouseVo getUserHouseVo() {
        return userHouseVo;
    }

    public void setUserHouseVo(UserHouseVo userHouseVo) {
        this.userHouseVo = userHouseVo;
    }
}
