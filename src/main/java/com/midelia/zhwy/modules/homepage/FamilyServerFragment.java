/*
 * Shows one vertical list of five service sections, each a grid of icon tiles, under a tab strip
 * whose tabs name the same sections in the same order. onCreateView binds the layout and calls
 * initData, which builds the tabs, refills the five tile lists, attaches TabRecyclerAdapter and
 * registers three listeners. App bar movement shows or hides the title, list scrolling highlights
 * the tab of the first visible section, and choosing a tab scrolls that section to the top.
 * Tapping a tile opens CommonWebActivity with the tile's URL, or shows its tip when it has none.
 */
package com.midelia.zhwy.modules.homepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.common.util.ConvertUtils;
import com.midelia.zhwy.modules.common.CommonWebActivity;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.vo.FamilyServerBean;
import com.midelia.zhwy.widget.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class FamilyServerFragment extends Fragment {

    @Bind(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @Bind(R.id.toolBar)
    Toolbar mToolBar;
    @Bind(R.id.tabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Read by the scroll listener and moved by the tab listener, so initData assigns it before
     * registering either of them.
     */
    private LinearLayoutManager mManager;
    /**
     * Captured when the fragment attaches and used as the context for inflating tabs and tiles,
     * the layout manager and the web page intents.
     */
    private Activity mActivity;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    private TabRecyclerAdapter mAdapter;

    /**
     * Fixes the section count: the adapter shows titles.length sections plus a footer, and tab i
     * and list row i both stand for titles[i].
     */
    private String[] titles = new String[]{"家庭服务","商业","社区相关","附近有啥","理财与公益"};

    public static FamilyServerFragment newInstance() {
        return new FamilyServerFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    private static final String BASEURL = "https://h5.example/new-zhwy-hybrid/";

    private static final String SHOPPINGINDEX = "/shoppingIndex.html#/shopping";

    /**
     * Row positions that ItemViewHolder.setData switches on; each value must equal the index of
     * its section in titles.
     */
    private class Constants {
        public static final int TAG_ZERO = 0; //家庭服务
        public static final int TAG_ONE = 1; //商业
        public static final int TAG_TWO = 2; //社区相关
        public static final int TAG_THREE = 3; //附近有啥
        public static final int TAG_FOUR = 4; //理财与公益
    }

    //家庭服务
    private ArrayList<FamilyServerBean> mFamilyNanny = new ArrayList<>();

    //商务
    private ArrayList<FamilyServerBean> mBusiness = new ArrayList<>();

    //社区相关
    private ArrayList<FamilyServerBean> mCommunityElated = new ArrayList<>();

    //附近有啥
    private ArrayList<FamilyServerBean> mAttachments = new ArrayList<>();

    //理财和公益
    private ArrayList<FamilyServerBean> mFinanceAndPublicWelfare = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is inflated without attaching it, because the fragment framework adds the
        // returned view to the container itself.
        View root = inflater.inflate(R.layout.fragment_main_familyserver, container, false);
        ButterKnife.bind(this, root);

        // Runs after binding because initData reads the bound fields; it runs again for every new
        // view the fragment creates.
        initData();

        return root;
    }

    private void initData() {
        tvTitle.setText("家庭服务");
        // Only the layout params change here, so the new toolbar height takes effect at the
        // toolbar's next layout pass.
        mToolBar.getLayoutParams().height = (int) ConvertUtils.getAdapterH5Height(getContext());
        mTabLayout.setTabMode(0);

        // Tabs are added before any selection listener is registered, so selecting the first tab
        // here neither scrolls the list nor recolours its text.
        for (int i = 0; i < titles.length; i++) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_familyserverfragment_tablayout, null, false);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_name.setText(titles[i]);
            TabLayout.Tab tab = mTabLayout.newTab().setCustomView(view);
            if(i==0){
                mTabLayout.addTab(tab,true);
            }else{
                mTabLayout.addTab(tab);
            }
        }

        // Values from the stored user profile become path segments and query parameters of the
        // URLs built below.
        LoginUserExtVo extVo = PreferencesProvider.getUserInfo();

        // The fragment outlives its view, so a new view starts from empty lists.
        mFamilyNanny.clear();
        mBusiness.clear();
        mCommunityElated.clear();
        mAttachments.clear();
        mFinanceAndPublicWelfare.clear();

        //家庭服务
        mFamilyNanny.add(new FamilyServerBean("家庭保姆", R.drawable.ic_family_nanny));
        // These tiles are built without a URL argument; the click handler opens a page only when
        // getAction is non-empty and otherwise shows getTip.
        mFamilyNanny.add(new FamilyServerBean("上门按摩", R.drawable.ic_onsite_massage));
        mFamilyNanny.add(new FamilyServerBean("上门医护", R.drawable.ic_home_medical_care));
        mFamilyNanny.add(new FamilyServerBean("搬家运货", R.drawable.ic_moving_cargo));
        mFamilyNanny.add(new FamilyServerBean("美容美妆", R.drawable.ic_beauty_makeup));
        mFamilyNanny.add(new FamilyServerBean("养车用车", R.drawable.ic_keepcar));
        mFamilyNanny.add(new FamilyServerBean("预约挂号", R.drawable.ic_appointment_registration));


        //商务
        mBusiness.add(new FamilyServerBean("智联商城", R.drawable.ic_zhilian_shopping_mall, BASEURL + SHOPPINGINDEX + "?close=1"));
        // StoreKind URLs differ only in the kind number and title; kind 3 with OEM code X gives
        // BASEURL + SHOPPINGINDEX + "/StoreKind/3/X?title=新奇特&close=1".
        mBusiness.add(new FamilyServerBean("新奇特", R.drawable.ic_new_exotic, BASEURL + SHOPPINGINDEX + "/StoreKind" + "/3/" + extVo.getOemCode() + "?title=新奇特" + "&close=1"));
        mBusiness.add(new FamilyServerBean("健康保健", R.drawable.ic_health_care, BASEURL + SHOPPINGINDEX + "/StoreKind" + "/4/" + extVo.getOemCode() + "?title=健康保健" + "&close=1"));
        mBusiness.add(new FamilyServerBean("积分商城", R.drawable.ic_points_mall, BASEURL + SHOPPINGINDEX + "/StoreKind" + "/5/" + extVo.getOemCode() + "?title=积分商城" + "&close=1"));
        mBusiness.add(new FamilyServerBean("家居租赁", R.drawable.ic_home_rental, BASEURL + SHOPPINGINDEX + "/StoreKind" + "/6/" + extVo.getOemCode() + "?title=家居租赁" + "&close=1"));



        //社区相关
        FamilyServerBean item1 = new FamilyServerBean("智慧小区", R.drawable.ic_smart_community, BASEURL + "/gsProperty.html?close=1");
        // Only the two community tiles marked here send "Title" as the page type; all other tiles
        // send "noTitle".
        item1.setHasTitle(true);
        mCommunityElated.add(item1);
        mCommunityElated.add(new FamilyServerBean("社区服务", R.drawable.ic_community_service, BASEURL + "/property.html" + "#/partyBuildingNotice?title=社区服务" + "&close=1"));
        FamilyServerBean item2 = new FamilyServerBean("社区互动", R.drawable.ic_community_interaction, "http://o2oadmin.example/sns/index.php?s=/mob/weibo/index.html&project_id=" + extVo.getProjectId() + "&custGlobalId=" + extVo.getGlobalId() + "&openId=" + extVo.getOpenId() + "&close=1");
        item2.setHasTitle(true);
        mCommunityElated.add(item2);
        mCommunityElated.add(new FamilyServerBean("健康管理", R.drawable.ic_health_management, BASEURL + "healthyIndex.html#/healthy" + "?title=健康数据" + "&close=1"));

        //附近有啥
        mAttachments.add(new FamilyServerBean("智能体验", R.drawable.ic_smart_experience));
        mAttachments.add(new FamilyServerBean("服务消费", R.drawable.ic_service_consumption, BASEURL + SHOPPINGINDEX + "/StoreKind" + "/1/" + extVo.getOemCode() + "?title=服务消费" + "&close=1"));
        mAttachments.add(new FamilyServerBean("生活购物", R.drawable.ic_life_shopping, BASEURL + SHOPPINGINDEX + "/StoreKind" + "/2/" + extVo.getOemCode() + "?title=生活购物" + "&close=1"));

        //理财和公益
        mFinanceAndPublicWelfare.add(new FamilyServerBean("理财", R.drawable.ic_financial_management));
        mFinanceAndPublicWelfare.add(new FamilyServerBean("公益", R.drawable.ic_public_welfare));

        // The adapter reads the five lists and titles straight from the fragment, so they must be
        // filled before the list first lays out.
        mAdapter = new TabRecyclerAdapter();


        mManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.setAdapter(mAdapter);

        // An offset of 0 means the app bar is fully expanded; the title is then drawn opaque
        // (alpha 255) and at any other offset fully transparent (alpha 0) in the same colour.
        appbarlayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if(verticalOffset==0){
                tvTitle.setTextColor(Color.argb(255,2,38,70));
            }else{
                tvTitle.setTextColor(Color.argb(0,2,38,70));
            }
        });


        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            /**
             RecyclerView 滚动监听回调
             @param recyclerView
             * @param dx 水平滚动距离
             * @param dy 垂直滚动距离
             */
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The first visible adapter position is used as a tab index. When the footer
                // (position 5) or no row (-1) is first, no tab matches and all five go to the
                // normal colour.
                int firstVisibleItemPosition = mManager.findFirstVisibleItemPosition();
                mTabLayout.setScrollPosition(firstVisibleItemPosition, 0, true);
                int tabCount = mTabLayout.getTabCount();
                for(int i=0;i<tabCount;i++){
                    if(i==firstVisibleItemPosition){
                        // getCustomView is non-null here because initData gave every tab a custom
                        // view holding tv_name.
                        TextView tv_name = (TextView) mTabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_name);
                        tv_name.setTextColor(getResources().getColor(R.color.act_familyserver_tab_select));
                    }else{
                        TextView tv_name = (TextView) mTabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_name);
                        tv_name.setTextColor(getResources().getColor(R.color.act_familyserver_tab_nomal));
                    }
                }
            }
        });

        // A tab's position equals its section's adapter position, since tabs and rows are both
        // built from titles in the same order.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Offset 0 puts the section's top edge at the top of the list rather than merely
                // bringing it into view.
                mManager.scrollToPositionWithOffset(tab.getPosition(),0);
                TextView tv_name = (TextView) tab.getCustomView().findViewById(R.id.tv_name);
                tv_name.setTextColor(getResources().getColor(R.color.act_familyserver_tab_select));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the normal colour on the tab losing selection, so only the chosen tab
                // stays highlighted.
                TextView tv_name = (TextView) tab.getCustomView().findViewById(R.id.tv_name);
                tv_name.setTextColor(getResources().getColor(R.color.act_familyserver_tab_nomal));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // The list may have scrolled away from the section since it was selected.
                mManager.scrollToPositionWithOffset(tab.getPosition(),0);
                TextView tv_name = (TextView) tab.getCustomView().findViewById(R.id.tv_name);
                tv_name.setTextColor(getResources().getColor(R.color.act_familyserver_tab_select));
            }
        });
    }


    private void move(int n) {
        // Accepts positions 0 through getItemCount()-1, which includes the footer at 5; anything
        // else only shows a toast.
        if (n >= 0 && n < mAdapter.getItemCount()) {
            // Halts any scroll in progress before the new smooth scroll starts.
            mRecyclerView.stopScroll();
            smoothMoveToPosition(n);
        } else {
            ToastUtil.show("超出范围了");
        }
    }
    private void smoothMoveToPosition(int n) {
        // 获取第一个可见的item的位置
        int firstItem = mManager.findFirstVisibleItemPosition();
        // 获取最后一个可见的item的位置
        int lastItem = mManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            // 第一种可能性:跳转位置在第一个可见位置之前，直接smoothScrollToPosition
            mRecyclerView.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            // 第二种可能性:跳转位置在第一个可见位置之后，最后一个可见项之前，
            // 计算需要向上滚动的距离，调用recyclerView.smoothScrollBy（0，top）;
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.smoothScrollBy(0, top);
        } else {
            // 第三种可能性:跳转位置在最后可见项之后，则调用recyclerView.smoothScrollToPosition(n)
            mRecyclerView.smoothScrollToPosition(n);
        }
    }

    /**
     * Rows 0 to 4 are sections and row 5 is a blank footer. Every holder is marked non-recyclable,
     * so RecyclerView never hands one section's holder to another position.
     */
    public class TabRecyclerAdapter extends RecyclerView.Adapter {

        public static final int VIEW_TYPE_ITEM = 1;
        public static final int VIEW_TYPE_LAST_ITEM = 2;
        public static final int VIEW_TYPE_FOOTER = 3;

        /**
         * Height of the list and of the last section in pixels; both stay 0 until the runnable
         * posted from the last section's view runs.
         */
        private int parentHeight;
        private int itemHeight;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            if (viewType == VIEW_TYPE_ITEM) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_familyserver_main, parent, false);
                holder = new ItemViewHolder(view);
                holder.setIsRecyclable(false);
            } else if (viewType == VIEW_TYPE_LAST_ITEM) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_familyserver_main, parent, false);
                // Measurement is posted only while either value is still 0, so later creations of
                // the last section keep the first measurement.
                if (parentHeight==0 || itemHeight==0) {

                    //给view 设置post,否则取到的值为0
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            //获取RecyclerView的高度
                            parentHeight = mRecyclerView.getHeight();
                            //获取Item的高度
                            itemHeight = view.getHeight();
                        }
                    });
                }
                holder = new ItemViewHolder(view);
                holder.setIsRecyclable(false);
            } else {
                View footerView = new View(parent.getContext());
                // Footer height is the list height minus the last section's height, for example
                // 1600 - 500 = 1100 px, so the last section plus footer fill the list. Both fields
                // are read when the footer holder is created, not later.
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parentHeight - itemHeight);
                footerView.setLayoutParams(lp);
                holder = new FooterViewHolder(footerView);
                holder.setIsRecyclable(false);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // Position titles.length is the footer, whose holder wraps a plain View rather than an
            // ItemViewHolder, so it must not reach the cast below.
            if (position != titles.length) {
                ((ItemViewHolder) holder).setData(position);
                holder.setIsRecyclable(false);
            }

        }

        @Override
        public int getItemCount() {
            // One row per title plus one for the footer, giving 6 rows.
            return titles.length + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // The footer test must come first; the last section gets its own type only so its
            // height is measured, and it uses the same layout and holder as the other sections.
            if (position == titles.length) {
                return VIEW_TYPE_FOOTER;
            } else if (position == titles.length - 1) {
                return VIEW_TYPE_LAST_ITEM;
            }
            return VIEW_TYPE_ITEM;
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {

            private TextView mTitle;
            private GridView mGridView;
            private View line;

            public ItemViewHolder(View itemView) {
                super(itemView);
                // Looks up the heading, the tile grid and the divider once, so each bind only
                // fills them in.
                mTitle = (TextView) itemView.findViewById(R.id.tv_title);
                mGridView = (GridView) itemView.findViewById(R.id.gridView);
                line = itemView.findViewById(R.id.item_line);
            }

            /**
             * Each bind gives the grid a new GridViewAdapter over the fragment's list for that
             * section. Section 0 hides its heading and section 4 hides the divider; other sections
             * keep both as inflated, and any other position leaves the row unchanged.
             */
            public void setData(int position) {

                switch (position) {
                    case Constants.TAG_ZERO:
                        mTitle.setVisibility(View.GONE);
                        mGridView.setAdapter(new GridViewAdapter(mGridView, mFamilyNanny));
                        break;
                    case Constants.TAG_ONE:
                        mTitle.setText(titles[1]);
                        mGridView.setAdapter(new GridViewAdapter(mGridView, mBusiness));
                        break;
                    case Constants.TAG_TWO:
                        mTitle.setText(titles[2]);
                        mGridView.setAdapter(new GridViewAdapter(mGridView, mCommunityElated));
                        break;
                    case Constants.TAG_THREE:
                        mTitle.setText(titles[3]);
                        mGridView.setAdapter(new GridViewAdapter(mGridView, mAttachments));
                        break;
                    case Constants.TAG_FOUR:
                        line.setVisibility(View.GONE);
                        mTitle.setText(titles[4]);
                        mGridView.setAdapter(new GridViewAdapter(mGridView, mFinanceAndPublicWelfare));
                        break;
                    default:
                        break;
                }

            }
        }

        /**
         * Holds the footer's plain View; it needs no fields because the footer shows nothing.
         */
        class FooterViewHolder extends RecyclerView.ViewHolder {

            public FooterViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Caches one tile view per grid position in viewMap instead of using convertView. mData is the
     * list passed in, not a copy, so it is the same list initData refills.
     */
    class GridViewAdapter extends BaseAdapter {

        private ArrayList<FamilyServerBean> mData = new ArrayList<>();
        private GridView mGridview;
        private HashMap<Integer, View> viewMap = new HashMap<Integer, View>();

        public GridViewAdapter(GridView mGridview, ArrayList<FamilyServerBean> data) {
            mData = data;
            this.mGridview = mGridview;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            ViewHolder holder = null;
            // A tile is inflated only when its position has no cached view; otherwise the cached
            // view and the holder stored in its tag are reused and filled again.
            if (!viewMap.containsKey(position) || viewMap.get(position) == null) {
                holder = new ViewHolder();
                view = View.inflate(mActivity, R.layout.item_familyserver_grid, null);
                holder.textView = (TextView) view.findViewById(R.id.tv_name);
                holder.imageView = (ImageView) view.findViewById(R.id.iv_icon);
                holder.linearLayout = (LinearLayout) view.findViewById(R.id.ll_familyserver_grid);
                view.setTag(holder);
                viewMap.put(position, view);
            } else {
                view = viewMap.get(position);
                holder = (ViewHolder) view.getTag();
            }
            FamilyServerBean bean = mData.get(position);
            holder.textView.setText(bean.getName());
            // The icon is set as the image view's background from the bean's drawable resource id.
            holder.imageView.setBackgroundDrawable(getResources().getDrawable(bean.getRes()));
            // A new click listener replaces the previous one on every call, and it captures this
            // position's bean.
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(bean.getAction())){
                        Intent intent = new Intent(mActivity, CommonWebActivity.class);
                        intent.putExtra("url", bean.getAction());
                        intent.putExtra("title", bean.getName());
                        // hasTitle picks between the "Title" and "noTitle" values sent as the page
                        // type.
                        intent.putExtra("type", bean.getHasTitle() ? "Title" : "noTitle");
                        startActivity(intent);
                    }else{
                        ToastUtil.show(bean.getTip());
                    }

                }
            });
            // Trimming starts only once more than 20 positions are cached. With first visible 10,
            // last visible 15 and 30 tiles, keys 1 to 6 and 18 to 29 are removed; key 0 is never
            // removed by the first loop.
            if (viewMap.size() > 20) {
                synchronized (view) {
                    for (int i = 1; i < mGridview.getFirstVisiblePosition() - 3; i++) {
                        viewMap.remove(i);
                    }
                    for (int i = mGridview.getLastVisiblePosition() + 3; i < getCount(); i++) {
                        viewMap.remove(i);
                    }
                }
            }
            return view;
        }

        /**
         * Viewholder
         */
        class ViewHolder {
            private TextView textView;
            private ImageView imageView;
            private LinearLayout linearLayout;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone; the next onCreateView binds them
        // again and reruns initData.
        ButterKnife.unbind(this);
    }
}
