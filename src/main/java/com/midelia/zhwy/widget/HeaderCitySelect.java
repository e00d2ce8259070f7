/*
 * Header widget that inflates a city-label layout into itself and shows a city name through the
 * bound tvCity text view. The shorter constructors pass null attributes and style 0 down to the
 * three-argument one, and the API 21 constructor calls init itself, so every construction path
 * binds tvCity before setNowCity can run. A location callback can be registered and is held in a
 * field.
 */
package com.midelia.zhwy.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.midelia.zhwy.R;

/**
 * Holds the city label and an optional location callback.
 */
public class HeaderCitySelect extends LinearLayout {
    private static final String TAG = HeaderCitySelect.class.getSimpleName();

    @Bind(R.id.tv_city)
    TextView tvCity;

    private OnCityLocationCallBack onCityLocationCallBack;

    public HeaderCitySelect(Context context) {
        this(context, null);
    }

    public HeaderCitySelect(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderCitySelect(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public HeaderCitySelect(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // With attachToRoot true, inflate returns this layout itself, so the bind below runs on
        // the object carrying the @Bind field.
        View view = LayoutInflater.from(context).inflate(R.layout.header_city_select, this, true);
        ButterKnife.bind(view);
    }

    public void setNowCity(String name) {
        // Safe to call only after a constructor has finished, since tvCity is set in init.
        tvCity.setText(name);
    }


    public void setOnCityLocationCallBack(OnCityLocationCallBack onCityLocationCallBack) {
        this.onCityLocationCallBack = onCityLocationCallBack;
    }

    /**
     * Callback contract for a locate request and for a chosen city name.
     */
    public interface OnCityLocationCallBack {
        void onLocate();

        void onCityLocation(String city);
    }

}
