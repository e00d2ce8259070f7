/*
 * Pairs the house-switch screen with its presenter. The view only needs a list refresh. The
 * presenter is both an MVP presenter and an ILoadMoreListAdapter, so one object loads the houses,
 * supplies the rows and handles row clicks.
 */
package com.midelia.zhwy.modules.other;

import com.midelia.base.widget.list.ILoadMoreListAdapter;
import com.midelia.lib.base.mvp.AbstractMvpActivityPresenter;
import com.midelia.lib.base.mvp.MvpActivityInterface;

public interface HousingEstateChangeActivityContract {
    interface View extends MvpActivityInterface{
        void notifyDataSetChanged();
    }
    abstract class Presenter extends AbstractMvpActivityPresenter<View> implements ILoadMoreListAdapter {
        public Presenter(View view) {
            super(view);
        }

        abstract void request();

        abstract void onItemClick(int position);


    }
}
