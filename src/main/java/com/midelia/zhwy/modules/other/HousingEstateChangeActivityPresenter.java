/*
 * Loads the user's houses, marks the current one, and switches the stored current house when
 * another row is picked. request fills mDataList and records the current project name and house
 * number. ViewItemHolder compares each row with those two strings to set its radio button and
 * sends row clicks to onItemClick. onItemClick saves the chosen house, reloads the login user for
 * it, then fetches a door password and closes the screen. User state lives in PreferencesProvider,
 * which these steps read and write back.
 */
package com.midelia.zhwy.modules.other;

import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selrorel.lib.core.PreferencesLoader;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.property.LoginUserVo;
import com.selrorel.lib.restapi.vo.property.UserHouseVo;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.base.widget.list.AbsLoadMoreItemHolder;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.JsonUtils;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.data.impl.LoginProviderImpl;
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.vo.OpenDoorPwd;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HousingEstateChangeActivityPresenter extends HousingEstateChangeActivityContract.Presenter {


    /**
     * Backs every adapter callback; it is filled only by the request result and is never cleared.
     */
    private List<UserHouseVo> mDataList = new ArrayList<> ();

    /**
     * mCurrentProjectId and mProjectName carry values from the flatMap step in onItemClick to the
     * subscriber, which builds the OpenDoorPwd from them.
     */
    private String mCurrentProjectId = "";
    /**
     * Together with currentProjectNameString, picks the row drawn as checked; rows are compared
     * with equals against both strings, which start empty.
     */
    private String currentHouseNumString = "";
    private String currentProjectNameString = "";
    private String mProjectName = "";

    public HousingEstateChangeActivityPresenter(HousingEstateChangeActivityContract.View view) {
        super(view);

    }

    /**
     * 初始化数据
     */
    @Override
    void request() {

        LoginUserExtVo propertyStaffAdvanceVo = PreferencesProvider.getUserInfo();
        LogUtils.e("USER loaded=" + (propertyStaffAdvanceVo != null));
        LogUtils.e("   初始化数据  initData   propertyStaffAdvanceVo.getGlobalId()=" + (propertyStaffAdvanceVo.getCustLoginVo().getGlobalId() == null));
        // Without a global id there is nothing to query, so the list stays empty.
        if (propertyStaffAdvanceVo.getCustLoginVo().getGlobalId() == null) {
            return;
        }

        LogUtils.e(" PreferencesProvider.getUserInfo().getUserHouseList()=" + PreferencesProvider.getUserInfo().getUserHouseList());
        // The stored house list is the fallback when the request fails, so a missing one stops
        // loading altogether.
        if (PreferencesProvider.getUserInfo().getUserHouseList() == null) {
            return;
        }

        // Fetches the houses on an IO thread and delivers the result on the main thread. That
        // delivery is posted, so it runs after request returns, by which time the current project
        // and house below are already set.
        SelrorelFactory.getPropertySingleton()
                .getUserHouses(propertyStaffAdvanceVo.getCustLoginVo().getGlobalId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    LogUtils.e("   list.isSuccess()=" + list.isSuccess());

                    // On a failed response the cached list from the stored user is shown instead.
                    if (list.isSuccess()) {
                        mDataList.addAll(list.getDataList());
                    } else {
                        mDataList.addAll(PreferencesProvider.getUserInfo().getUserHouseList());
                    }

                    mView.notifyDataSetChanged();
                }, e -> {
                    LogUtils.e(e);
                });


        // If the stored current house or its number is missing, both current strings stay empty
        // and rows are compared against empty strings.
        if (propertyStaffAdvanceVo.getUserHouseVo() == null || propertyStaffAdvanceVo.getUserHouseVo().getHouseNum() == null) {
            return;
        }
        currentHouseNumString = propertyStaffAdvanceVo.getUserHouseVo().getHouseNum();

        // A null project name leaves only the house number set; a row must match both strings, so
        // none shows as checked unless its project name is empty.
        if (propertyStaffAdvanceVo.getUserHouseVo() == null || propertyStaffAdvanceVo.getUserHouseVo().getProjectName() == null) {
            return;
        }
        currentProjectNameString = propertyStaffAdvanceVo.getUserHouseVo().getProjectName();


    }

    /**
     * 条目点击事件
     *
     * @param position 整型position
     */
    @Override
    void onItemClick(int position) {

        // The current strings change before any request, so the check mark moves at once even if
        // the later calls fail.
        currentProjectNameString = mDataList.get(position).getProjectName();
        currentHouseNumString = mDataList.get(position).getHouseNum();
        mView.notifyDataSetChanged();

        LoginUserExtVo loginUserVo = PreferencesProvider.getUserInfo();
        if (loginUserVo == null) return;
        // The chosen house is saved as current before the login call, so the password step can
        // read it back even when that call fails.
        loginUserVo.setUserHouseVo(mDataList.get(position));
        PreferencesProvider.setUserInfo(loginUserVo);
        // Reloads the login user for the chosen house using its id, type, house id and OEM code,
        // then chains into the door-password request.
        SelrorelFactory.getPropertySingleton().getLoginUser(
                loginUserVo.getUserHouseVo().getId(),
                loginUserVo.getUserHouseVo().getType(),
                loginUserVo.getUserHouseVo().getHouseId(),
                loginUserVo.getUserHouseVo().getOemCode(), "").flatMap(new Func1<DataValue<LoginUserVo>, Observable<DataValue<String>>>() {
            @Override
            public Observable<DataValue<String>> call(DataValue<LoginUserVo> userVoDataValue) {
                // On success, the fresh login object replaces the stored one. The customer login,
                // house list, chosen house and password are copied from the previous record rather
                // than taken from the response, and the open id is stored separately.
                if (userVoDataValue.isSuccess()) {
                    LoginUserExtVo userVo = Beans.createBean(userVoDataValue.getData(), LoginUserExtVo.class);
                    userVo.setCustLoginVo(loginUserVo.getCustLoginVo());
                    userVo.setUserHouseList(loginUserVo.getUserHouseList());
                    userVo.setUserHouseVo(loginUserVo.getUserHouseVo());
                    userVo.setPasswd(loginUserVo.getPasswd());
                    PreferencesProvider.setUserInfo(userVo);
                    PreferencesLoader.getAppPreferences().put("OPEN_ID", userVo.getOpenId());
                }
                // Runs whether or not the login call succeeded. The house is read back from
                // storage, and a missing one becomes an error that the subscriber shows as a
                // toast.
                LoginProviderImpl loginProviderImpl = new LoginProviderImpl();
                UserHouseVo userInfo = PreferencesProvider.getUserInfo().getUserHouseVo();
                if (userInfo == null) {
                    return Observable.error(new Throwable("UserHouseVo为null !!"));
                }
                // Kept in fields because the subscriber below receives only the password response.
                mCurrentProjectId = userInfo.getProjectId();
                String houseCode = userInfo.getHouseNum();
                String customerCode = userInfo.getId();
                String houseCustomerType = userInfo.getType();
                mProjectName = userInfo.getProjectName();

                return loginProviderImpl.getGuardPassword(mCurrentProjectId, houseCode, customerCode, houseCustomerType);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rspOpenPwd -> {
                    // The password is stored only when the success flag and the code agree; the
                    // screen closes either way once a response arrives.
                    if (rspOpenPwd.isSuccess() && DataValue.SUCCESS.equals(rspOpenPwd.getCode())) {
                        LogUtils.d("getOpenPwd: " + mProjectName);
                        String pwd = rspOpenPwd.getData().toString();
                        OpenDoorPwd openDoorPwd = new OpenDoorPwd(mCurrentProjectId, mProjectName, pwd);
                        PreferencesProvider.setOpenDoorPwd(openDoorPwd);
                    }
                    mView.finish();
                }, e -> {
                    // Errors from either call land here; the screen stays open with the error
                    // message shown.
                    LogUtils.e(e);
                    ToastUtil.show(e.getMessage());
                });


    }

    @Override
    public AbsLoadMoreItemHolder getItemHolder(View view, int type) {
        // One holder type serves every row, matching the single view type.
        return new ViewItemHolder(view);
    }

    @Override
    public Object getItemData(int position) {
        return mDataList.get(position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemLayoutRes(int viewType) {
        return R.layout.module_common_item_housing_estate_change;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so getItemLayoutRes ignores its argument.
        return 0;
    }

    /**
     * Draws a house row and forwards clicks; the radio button and the whole row share one
     * listener.
     */
    private class ViewItemHolder extends AbsLoadMoreItemHolder<UserHouseVo> implements View.OnClickListener {
        private TextView tvText;
        private RadioButton radioButton;

        private ViewItemHolder(View itemView) {
            super(itemView);
            tvText = (TextView) getView(R.id.tv_text);
            radioButton = (RadioButton) getView(R.id.radio_button);
            radioButton.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void setData(UserHouseVo data) {
            super.setData(data);
            // Project name and house number are joined by a single space, e.g. "Park 3-201".
            tvText.setText(data.getProjectName() + " " + data.getHouseNum());
            // A row is checked only when both its project name and house number equal the current
            // ones; the checked row gets gray text, the others black.
            if (currentProjectNameString.equals(data.getProjectName()) && currentHouseNumString.equals(data.getHouseNum())) {
                radioButton.setChecked(true);
                tvText.setTextColor(Color.rgb(59, 59, 59));
            } else {
                radioButton.setChecked(false);
                tvText.setTextColor(Color.rgb(0, 0, 0));
            }

        }

        @Override
        public void onClick(View v) {
            // only switch when the clicked house is not the current one
            if (!currentProjectNameString.equals(data.getProjectName()) || !currentHouseNumString.equals(data.getHouseNum())) {
                // The adapter position indexes mDataList directly, since the adapter mirrors that
                // list.
                onItemClick(getAdapterPosition());
            }
        }
    }


}
