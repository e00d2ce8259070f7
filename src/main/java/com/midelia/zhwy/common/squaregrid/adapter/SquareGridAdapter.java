/*
 * Shows a list of SquareGridBean items as square cells, each with text, an icon, a background and
 * a text color taken from the bean's pressed or normal resources. The cell at position 2 acts as a
 * switch: a click flips the bean's press flag, tells the optional listener and rebinds every cell,
 * so the new state lasts. Every other cell only looks pressed while touched. ACTION_DOWN applies
 * the pressed resources and tells the listener, and ACTION_UP or ACTION_CANCEL restores the normal
 * ones, without changing the bean.
 */
package com.midelia.zhwy.common.squaregrid.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.common.squaregrid.bean.SquareGridBean;
import com.midelia.zhwy.common.squaregrid.view.SquareRelativeLayout;

import java.util.List;

public class SquareGridAdapter extends RecyclerView.Adapter<SquareGridAdapter.MyHolder> {
    public final static String TAG = "SquareGridAdapter";
    private Context mContext;
    /**
     * Kept by reference and must not be null: getItemCount reads its size, and the position 2 cell
     * changes its beans in place.
     */
    private List<SquareGridBean> mDatas;
    /**
     * Optional; each call site checks it for null before use.
     */
    private OnItemStateChangeListener mItemStateChangeListener;

    public SquareGridAdapter(Context context, List<SquareGridBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LogUtils.e(TAG, "onCreateViewHolder");
        // Inflated with attachToRoot false so that RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.squaregrid_recyclerview_item, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder myHolder, final int position) {
        LogUtils.e(TAG, "onBindViewHolder: " + position);
        // The look is derived from isPress() on each bind, so after notifyDataSetChanged every
        // cell redraws from its bean.
        final SquareGridBean squareGridBean = mDatas.get(position);
        myHolder.textView.setText(squareGridBean.getText());

        if (squareGridBean.isPress()) {//判断当前状态
            myHolder.squareRelativeLayout.setBackgroundResource(squareGridBean.getPressGridBg());
            myHolder.imageView.setBackgroundResource(squareGridBean.getPressIcon());
            myHolder.textView.setTextColor(mContext.getResources().getColor(squareGridBean.getPressTextColor()));
        } else {
            myHolder.squareRelativeLayout.setBackgroundResource(squareGridBean.getNomalGridBg());
            myHolder.imageView.setBackgroundResource(squareGridBean.getNomalIcon());
            myHolder.textView.setTextColor(mContext.getResources().getColor(squareGridBean.getNomalTextColor()));
        }

        if (position == 2) {//点击切换状态,适合于开关这种点击的操作
            // Holders are recycled, so a touch listener left from another position must be
            // removed. It returns true for every event and would swallow the clicks.
            myHolder.itemView.setOnTouchListener(null);
            myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    squareGridBean.setPress(!squareGridBean.isPress());
                    if (mItemStateChangeListener != null) {
                        mItemStateChangeListener.onItemStateChange(view, squareGridBean, position);// 用于做一些自己的处理
                    }
                    // Rebinds all cells rather than one, so the toggled cell redraws from its new
                    // press flag.
                    notifyDataSetChanged();
                }
            });
        } else {
            // No click listener is cleared here. One left over from position 2 never fires,
            // because this listener consumes every event, including moves.
            myHolder.itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {

                    LogUtils.e(TAG, "onTouch: " + motionEvent.getAction());
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // The listener is told on press down rather than on release, and the
                            // bean's press flag stays as it was.
                            if (mItemStateChangeListener != null) {
                                mItemStateChangeListener.onItemStateChange(view, squareGridBean, position);// 用于做一些自己的处理
                            }
                            myHolder.squareRelativeLayout.setBackgroundResource(squareGridBean.getPressGridBg());
                            myHolder.imageView.setBackgroundResource(squareGridBean.getPressIcon());
                            myHolder.textView.setTextColor(mContext.getResources().getColor(squareGridBean.getPressTextColor()));
                            return true;
                        case MotionEvent.ACTION_UP:
                        // A cancel restores the normal look the same way a release does, so a cell
                        // never stays drawn as pressed.
                        case MotionEvent.ACTION_CANCEL:
                            myHolder.squareRelativeLayout.setBackgroundResource(squareGridBean.getNomalGridBg());
                            myHolder.imageView.setBackgroundResource(squareGridBean.getNomalIcon());
                            myHolder.textView.setTextColor(mContext.getResources().getColor(squareGridBean.getNomalTextColor()));
                            return true;

                        default:
                            break;

                    }

                    return true;
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    /**
     * Looks up the three child views once per inflated view, so that binds do not search again.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView textView;
        private SquareRelativeLayout squareRelativeLayout;

        public MyHolder(View itemView) {
            super(itemView);
            squareRelativeLayout = (SquareRelativeLayout) itemView.findViewById(R.id.squareRelativeLayout);
            imageView = (ImageView) itemView.findViewById(R.id.iv_img);
            textView = (TextView) itemView.findViewById(R.id.tv_text);
        }

    }

    public void setOnItemStateChangeListener(OnItemStateChangeListener itemStateChangeListener) {
        mItemStateChangeListener = itemStateChangeListener;
    }

    /**
     * Receives the view, bean and position. For position 2 the bean's flag is already flipped when
     * it is called; for other cells it is unchanged.
     */
    public interface OnItemStateChangeListener {

        void onItemStateChange(View v, SquareGridBean squareGridBean, int position);
    }
}
