/*
 * Shows the latest body fat, blood pressure, weight and body temperature readings for one customer
 * id, fetched as soon as the view is built. The id comes from the constructor, or from the
 * presenter's getReceiptGlobalId when a presenter was given. queryHeathValue starts four
 * independent requests. Each reads the first record returned and writes only its own labels on the
 * main thread, so the replies may arrive in any order. An empty list or a code other than "200"
 * shows a no-data placeholder, and a failed request leaves its labels unchanged.
 */
package com.midelia.zhwy.mvp;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrorel.lib.restapi.vo.tvbox.HealthDetectOnBpVo;
import com.selrorel.lib.restapi.vo.tvbox.HealthDetectOnBtVo;
import com.selrorel.lib.restapi.vo.tvbox.HealthDetectOnFatVo;
import com.selrorel.lib.restapi.vo.tvbox.HealthDetectOnWgtVo;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.presenter.impl.RemoteVideoPresenterImpl;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * With the no-argument constructor the presenter is null and the id stays empty, so the queries
 * are sent with an empty id.
 */
@SuppressLint("ValidFragment")
public class RemoteVideoHeathFragment extends Fragment {

    private RecyclerView mRecyclerView;
    /**
     * Sent to all four queries; it is empty unless set by a constructor or replaced from the
     * presenter in onCreateView.
     */
    private String custGlobalId="";

    TextView mTextView3;

    TextView mTvFatPercent;

    TextView mTvWaterPercent;

    TextView mTvMusclePercent;

    TextView mTvViscusFatLevel;

    TextView mTvPulse;

    TextView mTvDiastolicPress;

    TextView mTvSystolicPress;

    TextView mTvWeight;

    TextView mTvTemperature;

    public RemoteVideoHeathFragment() {
    }

    private RemoteVideoPresenterImpl mPresenter;

    /**
     * Only stores the presenter; the id is read from it later, in onCreateView.
     */
    public RemoteVideoHeathFragment(RemoteVideoPresenterImpl presenter) {
        this.mPresenter=presenter;
    }

    /**
     * Sets the id the queries use; the presenter stays null, so this value is not replaced.
     */
    public RemoteVideoHeathFragment(String CustGlobalId) {
        this.custGlobalId = CustGlobalId;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_heath_fragment, container, false);
        // Reading the id here rather than in the constructor picks up the presenter's current
        // receipt id each time the view is rebuilt.
        if(mPresenter!=null){
            custGlobalId = mPresenter.getReceiptGlobalId();
        }
        mTvFatPercent= (TextView) view.findViewById(R.id.tv_fatPercent);
        mTvWaterPercent= (TextView) view.findViewById(R.id.tv_waterPercent);
        mTvMusclePercent= (TextView) view.findViewById(R.id.tv_musclePercent);
        mTvViscusFatLevel= (TextView) view.findViewById(R.id.tv_viscusFatLevel);
        mTextView3= (TextView) view.findViewById(R.id.textView3);
        mTvDiastolicPress= (TextView) view.findViewById(R.id.tv_diastolicPress);
        mTvSystolicPress= (TextView) view.findViewById(R.id.tv_systolicPress);
        mTvPulse= (TextView) view.findViewById(R.id.tv_pulse);
        mTvWeight= (TextView) view.findViewById(R.id.tv_weight);
        mTvTemperature= (TextView) view.findViewById(R.id.tv_temperature);
        // Called only after every label is bound, because the reply handlers write straight into
        // these views.
        queryHeathValue();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void queryHeathValue() {
        // Fills four labels from the first record. Fat and water get a "%" suffix, muscle gets
        // "kg", and the viscus fat level gets none, so a fat percent of 21.5 shows as "21.5%".
        SelrorelFactory.getsTvboxApiSingleton().queryFats(custGlobalId,1,1)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe( value ->{
                    if(value.getCode().equals("200")){
                        if(value.getDataList().size()>0){
                            HealthDetectOnFatVo info=value.getDataList().get(0);

                            mTvFatPercent.setText(info.getFatPercent().toString()+"%");
                            mTvWaterPercent.setText(info.getWaterPercent().toString()+"%");
                            mTvMusclePercent.setText(info.getMusclePercent().toString()+"kg");
                            mTvViscusFatLevel.setText(info.getViscusFatLevel().toString());
                        }else{
                            // "暂无数据" (no data) is the placeholder shown for an empty list, and
                            // also for a non-"200" code below.
                            mTvFatPercent.setText("暂无数据");
                            mTvWaterPercent.setText("暂无数据");
                            mTvMusclePercent.setText("暂无数据");
                            mTvViscusFatLevel.setText("暂无数据");
                        }
                    }else{
                        mTvFatPercent.setText("暂无数据");
                        mTvWaterPercent.setText("暂无数据");
                        mTvMusclePercent.setText("暂无数据");
                        mTvViscusFatLevel.setText("暂无数据");
                        // Also logs the server's description of the non-"200" reply.
                        LogUtils.e("RemoteVideoHeathFragment", "queryHeathValue(RemoteVideoHeathFragment.java:56)" + value.getDesc());
                    }
                },e -> {} );

        // Fills the diastolic, systolic and pulse labels from the first record, with no unit
        // appended.
        SelrorelFactory.getsTvboxApiSingleton().queryBloodPressures(custGlobalId,1,1)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe( value ->{
                    if(value.getCode().equals("200")){
                        if(value.getDataList().size()>0){
                            HealthDetectOnBpVo info=value.getDataList().get(0);
                            mTvDiastolicPress.setText( info.getDiastolicPress().toString());
                            mTvSystolicPress.setText(info.getSystolicPress().toString());
                            mTvPulse.setText(info.getPulse().toString());
                        }else{
                            mTvDiastolicPress.setText("暂无数据");
                            mTvSystolicPress.setText("暂无数据");
                            mTvPulse.setText("暂无数据");

                        }
                    }else{
                        mTvDiastolicPress.setText("暂无数据");
                        mTvSystolicPress.setText("暂无数据");
                        mTvPulse.setText("暂无数据");
                        LogUtils.e("RemoteVideoHeathFragment", "queryHeathValue(RemoteVideoHeathFragment.java:56)" + value.getDesc());
                    }
                },e -> {} );

        SelrorelFactory.getsTvboxApiSingleton().queryWeights(custGlobalId,1,1)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe( value ->{
                    if(value.getCode().equals("200")){
                        if(value.getDataList().size()>0){
                            HealthDetectOnWgtVo info=value.getDataList().get(0);

                            // A detect result of "2" turns the text to the accent color and adds
                            // an up arrow, so a weight of 70 shows "70kg  ↑". Any other result
                            // shows "70kg" and leaves the color as it is.
                            if(info.getDetectResult().equals("2")){
                                mTvWeight.setTextColor(ContextCompat.getColor(mTvWeight.getContext(), R.color.color_accent));
                                mTvWeight.setText(info.getWeight().toString()+"kg  ↑");
                            }else{
                                mTvWeight.setText(info.getWeight().toString()+"kg");
                            }
                        }else{
                            mTvWeight.setText("暂无数据");
                        }
                    }else{
                        mTvWeight.setText("暂无数据");
                        LogUtils.e("RemoteVideoHeathFragment", "queryHeathValue(RemoteVideoHeathFragment.java:56)" + value.getDesc());
                    }
                },e -> {} );

        // Last of the four requests; a temperature of 36.5 is shown as "36.5℃".
        SelrorelFactory.getsTvboxApiSingleton().queryBodyTemps(custGlobalId,1,1)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe( value ->{
                    if(value.getCode().equals("200")){
                        if(value.getDataList().size()>0){
                            HealthDetectOnBtVo info=value.getDataList().get(0);
                            mTvTemperature.setText(info.getTemperature().toString()+"℃");
                        }else{
                            mTvTemperature.setText("暂无数据");
                        }
                    }else{
                        mTvTemperature.setText("暂无数据");
                        LogUtils.e("RemoteVideoHeathFragment", "queryHeathValue(RemoteVideoHeathFragment.java:56)" + value.getDesc());
                    }
                },e -> {} );

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
