/*
 * onCreate sets the layout a subclass gives by provideContentViewId and looks up the app bar,
 * toolbar and title switcher; the toolbar and title are null-checked at each use, so layouts
 * without them still work. Subclasses also supply their presenter of type P, and each title change
 * is mirrored into the switcher.
 */
package com.midelia.zhwy.modules.common.mvp;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.widget.TextSwitcher;

import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;

/**
 * Presenter screen with the app's toolbar: the content layout (provideContentViewId) includes
 * layout/common_toolbar; the title shows in its tv_title and, when canBack, a back arrow.
 */
public abstract class ToolbarActivity<P extends IBaseActivityPresenter> extends BaseActivity {
    protected AppBarLayout mAppBar;
    private Toolbar mToolbar;
    private TextSwitcher mTitleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(provideContentViewId());
        mAppBar = (AppBarLayout) findViewById(R.id.app_bar);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mTitleView = (TextSwitcher) findViewById(R.id.tv_title);
        if (mToolbar != null) {
            mToolbar.setNavigationOnClickListener(v -> onBackPressed());
            // canBack is called from onCreate, so an override runs before the subclass's own
            // onCreate code after super returns and must not depend on state set there; the arrow
            // is decided only once.
            if (canBack()) {
                setNavigationIcon(R.drawable.ic_arrow_back);
            }
        }
    }

    @LayoutRes
    protected abstract int provideContentViewId();

    /**
     * Re-declared with return type P, so each subclass must return the presenter type named in its
     * type argument.
     */
    @Override
    protected abstract P providePresenter();

    /**
     * Whether the toolbar shows a back arrow.
     */
    public boolean canBack() {
        return false;
    }

    public void setNavigationIcon(@DrawableRes int icon) {
        if (mToolbar != null) {
            mToolbar.setNavigationIcon(icon);
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (mTitleView != null) {
            // setCurrentText sets the switcher's showing text directly, skipping its change
            // animation.
            mTitleView.setCurrentText(title);
        }
    }
}
