/*
 * Drives the morning-call list screen: it pages and refreshes the list, deletes an entry, and
 * saves an entry with a new type, reporting each outcome to IMorningCallIndexContract. The list
 * source is chosen by the app_oemcode string resource: the list by family id for gswl, the plain
 * list otherwise. Saving looks up the family id with loadFamily from the stored house number and
 * project id, then calls the provider and, on success, asks the view to update that row. Failures
 * are only logged.
 */
package com.midelia.zhwy.modules.morningcall.presenter;

import com.selrorel.lib.restapi.vo.basiccommon.MorningCallVo;
import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.selrorel.lib.restapi.vo.tvbox.FamilyVo;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.data.IMorningCallIndexProvider;
import com.midelia.zhwy.modules.common.mvp.presenter.BasePresenterImpl;
import com.midelia.zhwy.modules.morningcall.contract.IMorningCallIndexContract;
import com.midelia.zhwy.util.PreferencesProvider;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MorningCallIndexPresenterImpl extends BasePresenterImpl implements IMorningCallIndexPresenter {
    private IMorningCallIndexProvider mProvider;
    private IMorningCallIndexContract mContact;
    /**
     * Set from the fetched FamilyVo before each save and kept afterwards.
     */
    String familyId = "";

    public MorningCallIndexPresenterImpl(IMorningCallIndexProvider provider, IMorningCallIndexContract contact) {
        this.mProvider = provider;
        this.mContact = contact;
    }

    /**
     * Both loadData and refrshData go through this, so paging and refresh read from the same
     * source; the resource is read again on every call.
     */
    private Observable<DataListValue<MorningCallVo>> getMorningCallListAgainstOem(int page) {
        if ("gswl".equals(ApplicationUtils.getString(R.string.app_oemcode))) {
            return mProvider.getMorningCallListByfamilyId(page);
        } else {
            return mProvider.getMorningCallList(page);
        }
    }

    @Override
    public void loadData(final int page) {

        getMorningCallListAgainstOem(page).subscribe(new Action1<DataListValue<MorningCallVo>>() {
            @Override
            public void call(DataListValue<MorningCallVo> morningCallVoReturnValue) {
                if (morningCallVoReturnValue.isSuccess() && DataValue.SUCCESS.equals(morningCallVoReturnValue.getCode())) {
                    // An empty or missing list on page 1 does nothing, so the view keeps what it
                    // showed. On any later page it signals that there is nothing more to load.
                    if (morningCallVoReturnValue.getDataList() == null || morningCallVoReturnValue.getDataList().size() == 0) {
                        if (page != 1)
                            mContact.loadMoreEnd();
                        return;
                    }
                    // Fewer than 4 items marks the final page. For example, 3 items ends loading
                    // with those rows, while 4 or more completes this page and allows another
                    // load. A last page of exactly 4 therefore needs one more, empty request
                    // before loadMoreEnd fires.
                    if (morningCallVoReturnValue.getDataList().size() < 4)
                        mContact.loadMoreEnd(morningCallVoReturnValue.getDataList());
                    else
                        mContact.loadMoreComplete(morningCallVoReturnValue.getDataList());

                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtils.e(throwable);
            }
        });
    }

    @Override
    public void refrshData() {
        // Always fetches page 1 and hands the rows to refrashData. Unlike loadData, an empty
        // result is ignored entirely: refrashData is not called, so the view keeps what it had.
        getMorningCallListAgainstOem(1).subscribe(new Action1<DataListValue<MorningCallVo>>() {
            @Override
            public void call(DataListValue<MorningCallVo> morningCallVoReturnValue) {
                if (morningCallVoReturnValue.isSuccess() && DataValue.SUCCESS.equals(morningCallVoReturnValue.getCode())) {
                    if (morningCallVoReturnValue.getDataList() == null || morningCallVoReturnValue.getDataList().size() == 0)
                        return;

                    mContact.refrashData(morningCallVoReturnValue.getDataList());

                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtils.e(throwable);
            }
        });
    }

    @Override
    public void deleteMorningCall(String id, final int posiont) {
        // On success, deleSuc gets back the position the caller passed in; the reply itself
        // carries no position.
        mProvider.deleteMorningCall(id).subscribe(new Action1<ReturnValue<Boolean>>() {
            @Override
            public void call(ReturnValue<Boolean> booleanReturnValue) {
                if (booleanReturnValue.isSuccess() & DataValue.SUCCESS.equals(booleanReturnValue.getCode()))
                    mContact.deleSuc(posiont);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtils.e(throwable);
            }
        });
    }

    @Override
    public void saveMorningCall(MorningCallVo vo, String type, final int position) {
        //门牌
        String houseNum = "";

        //小区ID
        String projectId = "";

        // Both values are copied only when both are non-null; otherwise loadFamily receives two
        // empty strings.
        if (PreferencesProvider.getUserInfo().getUserHouseVo() != null) {
            if (PreferencesProvider.getUserInfo().getUserHouseVo().getHouseNum() != null && PreferencesProvider.getUserInfo().getUserHouseVo().getProjectId() != null) {
                houseNum = PreferencesProvider.getUserInfo().getUserHouseVo().getHouseNum();
                projectId = PreferencesProvider.getUserInfo().getUserHouseVo().getProjectId();
            }

        }
        if ("gswl".equals("mingshi")) {
            familyId = PreferencesProvider.getCurrentFamilyIds("CURRENTFAMILYIDS", "");
            mProvider.saveMorningCall(vo, familyId, type).subscribe(new Action1<ReturnValue<Boolean>>() {
                @Override
                public void call(ReturnValue<Boolean> booleanReturnValue) {
                    if (booleanReturnValue.isSuccess() && DataValue.SUCCESS.equals(booleanReturnValue.getCode()))
                        mContact.changeStaus(type, position);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    LogUtils.e(throwable);
                }
            });
        } else {
            // The save is nested in the family lookup, so it only starts once a family id is
            // known. The lookup runs on io and reports on the main thread.
            SelrorelFactory.getsTvboxApiSingleton().loadFamily(houseNum, projectId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<DataValue<FamilyVo>>() {
                @Override
                public void call(DataValue<FamilyVo> familyVoReturnValue) {
                    if (familyVoReturnValue.isSuccess() && DataValue.SUCCESS.equals(familyVoReturnValue.getCode())) {
                        // Unlike AddMorningCallPresenterImpl, a successful reply with no FamilyVo
                        // saves nothing, and the view gets no status change.
                        if (familyVoReturnValue.getData() != null) {
                            familyId = familyVoReturnValue.getData().getId();
                            mProvider.saveMorningCall(vo, familyId, type).subscribe(new Action1<ReturnValue<Boolean>>() {
                                @Override
                                public void call(ReturnValue<Boolean> booleanReturnValue) {
                                    // changeStaus gets the same type that was sent plus the
                                    // caller's position, so the row changes only after the save is
                                    // accepted.
                                    if (booleanReturnValue.isSuccess() && DataValue.SUCCESS.equals(booleanReturnValue.getCode()))
                                        mContact.changeStaus(type, position);
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    LogUtils.e(throwable);
                                }
                            });
                        }
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    LogUtils.e(throwable);
                }
            });

        }


    }
}
