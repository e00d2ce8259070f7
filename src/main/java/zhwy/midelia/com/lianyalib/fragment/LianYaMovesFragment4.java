/*
 * Shows a paged grid of video-on-demand titles for area 4 and opens a player screen for the title
 * a user taps. InitNetData requests one page with the stored user and token, and its callback
 * parses the reply, records the page counters and posts a message code to mHandler. On the main
 * thread, mHandler appends the titles to mylist and refreshes FilmAdapter. Pulling up loads the
 * next page until now_page reaches total_page. Tapping a cell calls film_main, which fetches that
 * title's detail and starts DetailPlayerActivity2 with the detail fields in a Bundle.
 */
package zhwy.midelia.com.lianyalib.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.midelia.imageloader.base.ImageLoader;
import com.midelia.lib.base.mvp.BaseFragment;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import zhwy.midelia.com.lianyalib.LianYaApi.DetailPlayerActivity2;
import zhwy.midelia.com.lianyalib.LianYaApi.Shijiancuo;
import zhwy.midelia.com.lianyalib.R;
import zhwy.midelia.com.lianyalib.bean.DetailFilm;
import zhwy.midelia.com.lianyalib.bean.NetFilm;
import zhwy.midelia.com.lianyalib.util.Beans;
import zhwy.midelia.com.lianyalib.util.NetworkUtils;
import zhwy.midelia.com.lianyalib.util.SpUtils;
import zhwy.midelia.com.pulltorefreshlib.PullToRefreshBase;
import zhwy.midelia.com.pulltorefreshlib.PullToRefreshGridView;

public class LianYaMovesFragment4 extends BaseFragment {
    // The setting zhwy.api.url points a run's VOD calls at another server.
    private static final String HOST = System.getProperty("zhwy.api.url", "http://test.vod.example:8088/");

    /**
     * Page number sent by the next InitNetData call. It starts at 1 and is set to now_page + 1
     * before each pull-up load.
     */
    public Integer page = 1;
    /**
     * Set from 0 to 1 when the first page arrives in case 200, and stays 1 after that.
     */
    public int stata;
    /**
     * Latest parsed list page. It is written on the HTTP callback thread in validateReponse before
     * message 200 is posted, and each new page replaces it.
     */
    public NetFilm filmone;
    public NetFilm filmone_filmone;
    public DetailFilm detailfilm;
    private static final String TAG = "LianYaMovesFragment";
    private GridView mGridView;
    private PullToRefreshGridView mPullRefreshGridView;
    /**
     * Grid scroll state, captured before each page load; onCreateView restores it only when
     * stataZhi is true.
     */
    private Parcelable state;
    private Intent mpdIntent;
    public String str;
    /**
     * Page counters reported by the server and compared on pull-up. Example: with now_page 2 and
     * total_page 5 the next request asks for page 3; with now_page 5 it posts 404 instead.
     */
    private int now_page;
    private int total_page;
    /**
     * Read from SpUtils in InitNetData, defaulting to an empty string, and reused by film_main for
     * detail requests.
     */
    private String user;
    private String token;
    private String msg_dianbo;
    private String url = "";
    private ImageView nullView;
    private String shuzhi;
    private boolean stataZhi;
    /**
     * Every title loaded so far, in page order. It is appended only in the handler on the main
     * thread, and the adapter reads it. Nothing here clears it, so a recreated view shows the same
     * items again.
     */
    public LinkedList<NetFilm.list> mylist = new LinkedList<NetFilm.list>();
    public FilmAdapter madapter;

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 200:
                    if (stata == 0) {
                        stata = 1;
                    }
                    // The empty image is chosen from the size of the page just received, not from
                    // the size of mylist.
                    if (filmone.data.vod_list.list.size() > 0) {
                        nullView.setVisibility(View.GONE);
                    } else {
                        nullView.setVisibility(View.VISIBLE);
                    }
                    mylist.addAll(filmone.data.vod_list.list);
                    madapter.notifyDataSetChanged();
                    mPullRefreshGridView.onRefreshComplete();
                    break;
                case 201:
                    mylist.addAll(filmone_filmone.data.vod_list.list);
                    madapter.notifyDataSetChanged();
                    mPullRefreshGridView.onRefreshComplete();
                    break;

                case 404:
                    madapter.notifyDataSetChanged();
                    mPullRefreshGridView.onRefreshComplete();
                    ToastUtil.show("亲!没有更多的数据啦!");
                    break;
                // Shows the empty image and a toast but leaves the refresh spinner running.
                case 800:
                    nullView.setVisibility(View.VISIBLE);
                    ToastUtil.show("亲!数据异常啦!");
                    break;
                case 900:
                    madapter.notifyDataSetChanged();
                    mPullRefreshGridView.onRefreshComplete();
                    ToastUtil.show("节目已经全部加载,更多节目请购买套餐");
                    break;
                case 500:
                    madapter.notifyDataSetChanged();
                    mPullRefreshGridView.onRefreshComplete();
                    break;

            }
            super.handleMessage(msg);
        }
    };
    View rootView;
    private OkHttpClient mOkHttpClient = new OkHttpClient();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Fades in each grid cell over 100 ms. A delay of 1.0 starts each child one full duration
        // after the previous one, so the tenth cell starts at 900 ms.
        AnimationSet set = new AnimationSet(false);
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(100);
        set.addAnimation(animation);
        LayoutAnimationController controller =
                new LayoutAnimationController(set, 1.0f);
        // A kept rootView must first be removed from its old parent, because a view can have only
        // one parent. Only the first inflation loads data, and only when a connection exists.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragement_lianya_moves, container, false);
            if (NetworkUtils.isConnectInternet(getActivity())) {
                InitNetData();
            }
        }
        //加载无数据布局
        nullView = (ImageView) rootView.findViewById(R.id.iv_nullView);
        mPullRefreshGridView = (PullToRefreshGridView) rootView.findViewById(R.id.grid_view);
        mGridView = mPullRefreshGridView.getRefreshableView();
        mGridView.setLayoutAnimation(controller);
        // Takes a first snapshot of the grid state before any page has been added.
        state = mGridView.onSaveInstanceState();
        mPullRefreshGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                String label = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis());
                mPullRefreshGridView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                madapter.notifyDataSetChanged();
                mPullRefreshGridView.onRefreshComplete();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                String label = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis());
                mPullRefreshGridView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Only asks for another page while the server reports pages beyond the current
                // one.
                if (now_page < total_page) {
                    state = mGridView.onSaveInstanceState();
                    page = now_page + 1;
                    InitNetData();
                } else if (now_page >= total_page) {
                    mHandler.sendEmptyMessage(404);

                }
            }
        });


        // A fresh adapter is made for each new view, but it reads the shared mylist, so titles
        // already loaded show up at once.
        madapter = new FilmAdapter();
        mGridView.setAdapter(madapter);
        if (stataZhi) {
            mGridView.onRestoreInstanceState(state);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Dropping pending messages keeps the handler from touching views after destroy.
        // cancelTag(this) cancels list requests tagged in InitNetData; film_main requests on
        // mOkHttpClient carry no tag.
        mHandler.removeCallbacksAndMessages(null);
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Detaches rootView so the next onCreateView can attach the same view again. This expects
        // rootView to still have a parent here.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        parent.removeView(rootView);
        super.onDestroyView();
    }

    /**
     * One grid cell per entry of mylist, using the position as the item id.
     */
    private class FilmAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return mylist.size();
        }

        @Override
        public Object getItem(int i) {
            return mylist.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            final ViewHolder holder;
            // Inflates and caches the two child views only for a new cell; a recycled cell reuses
            // its holder from the tag.
            if (view == null) {
                view = LayoutInflater.from(getActivity()).inflate(
                        R.layout.item_film, null);
                holder = new ViewHolder();
                holder.mytvHolder = (TextView) view.findViewById(R.id.txt_icon);
                holder.ivHolder = (ImageView) view
                        .findViewById(R.id.img_icon);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // The listener is set on every bind so that a recycled cell opens the title at its
            // current position.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    film_main(position);
                }
            });

            holder.mytvHolder.setText(mylist.get(position).vod_name);
            ImageLoader.build().loadUrl(getActivity(), mylist.get(position).vod_pic_url).into(holder.ivHolder);
            return view;

        }
    }

    private static class ViewHolder {
        private TextView mytvHolder;
        private ImageView ivHolder;
    }

    /**
     * Taps within 3000 ms of the last accepted tap are ignored. A tap at 10000 is accepted, 12500
     * is ignored (2500 is not > 3000), 13001 is accepted, and exactly 13000 is ignored.
     */
    final int MIN_CLICK_DELAY_TIME = 3000;
    private long lastClickTime = 0;

    private void film_main(int position) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            // The detail URL carries the sign and timestamp from Shijiancuo, the user and token
            // stored by InitNetData, and the tapped item's vod_id.
            String urlStr = HOST + "vod_api/index.php?s=/vod/detail/&sign="
                    + Shijiancuo.getMd50()//加密
                    + "&timestamp=" + Shijiancuo.Shijiancuozai()//时间戳
                    + "&user=" + user
                    + "&token=" + token
                    + "&vod_id=" + mylist.get(position).vod_id;
            // Replaces the client's default User-Agent with this app's own value.
            Request request = new Request.Builder()
                    .url(urlStr)
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", "com.example.vodclient")
                    .build();
            // enqueue returns at once, and OkHttp runs both callbacks on a worker thread.
            mOkHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // OkHttp calls back on a worker thread; views must be touched on the main thread
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // On failure, the empty image stays hidden only if a list page with
                            // titles is held.
                            if (filmone != null && filmone.data.vod_list.list.size() > 0) {
                                nullView.setVisibility(View.GONE);
                            } else {
                                nullView.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // A response body can be read only once, so the string is kept for logging and
                    // parsing.
                    String resp = response.body().string();
                    LogUtils.d(TAG, "onResponse: "+resp);
                    if (response.isSuccessful()) {
                        detailfilm = Beans.str2Bean(resp, DetailFilm.class);
                        // getActivity returns null once the fragment is detached, and then no
                        // screen is started.
                        final Activity activity = getActivity();
                        if (detailfilm.data != null && activity != null) {
                            // The Intent data is the video URL. content_id is the name lowercased
                            // with all whitespace removed, so "Big Fish 2" becomes "bigfish2".
                            mpdIntent = new Intent(activity, DetailPlayerActivity2.class)
                                    .setData(Uri.parse(detailfilm.data.vod_video_url))
                                    .putExtra("content_id", detailfilm.data.vod_name.toLowerCase(Locale.US)
                                            .replaceAll("\\s", ""))
                                    .putExtra("content_type", 2);
                            Bundle bundle = new Bundle();
                            bundle.putString("vod_url", (detailfilm.data.vod_video_url));
                            bundle.putString("vod_name", detailfilm.data.vod_name);
                            bundle.putString("movie_type", detailfilm.data.vod_movie_type);
                            bundle.putString("director", detailfilm.data.vod_definition);
                            bundle.putString("actor", detailfilm.data.vod_actor);
                            bundle.putString("product_area", detailfilm.data.vod_product_area);
                            bundle.putString("description", detailfilm.data.vod_description);
                            bundle.putString("vod_id", "" + detailfilm.data.vod_id);
                            bundle.putString("vod_view", detailfilm.data.vod_view);
                            bundle.putString("vod_good", detailfilm.data.vod_good);
                            bundle.putString("vod_bad", detailfilm.data.vod_bad);
                            bundle.putString("vod_mark", detailfilm.data.vod_mark);
                            bundle.putString("vod_isgood", detailfilm.data.vod_isgood);
                            bundle.putString("vod_isbad", detailfilm.data.vod_isbad);
                            bundle.putString("vod_ismark", detailfilm.data.vod_ismark);
                            // Records when playback was requested, using the same timestamp source
                            // as the request signature.
                            bundle.putLong("start_time", Shijiancuo.Shijiancuozai());
                            mpdIntent.putExtras(bundle);
                            // Started from the activity, so request code 3 reaches the activity's
                            // onActivityResult, not this fragment's.
                            activity.startActivityForResult(mpdIntent, 3);
                        }
                    } else {
                        // On an HTTP error the server's msg is kept and 800 is posted; a body that
                        // is not JSON also posts 800.
                        try {
                            JSONObject obj = new JSONObject(resp);
                            msg_dianbo = obj.getString("msg");
                            mHandler.sendEmptyMessage(800);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mHandler.sendEmptyMessage(800);
                        }
                    }
                }
            });
        } else {
            mHandler.sendEmptyMessage(500);
        }
    }

    /**
     * Credentials are reread on every call, so values saved later in SpUtils are used. Each
     * request asks for 10 titles of area 4 on page page.
     */
    public void InitNetData() {
        user = SpUtils.getString(getActivity(), "user_user", "");
        token = SpUtils.getString(getActivity(), "token_token", "");
        str = page.toString();
        String urlStr = HOST + "vod_api/index.php?s=/vod/&sign="
                + Shijiancuo.getMd50()//加密
                + "&timestamp=" + Shijiancuo.Shijiancuozai()//时间戳
                + "&user=" + user
                + "&token=" + token
                + "&area=4" + "&page=" + str + "&num=10";
        url = urlStr;
        // Tagged with this fragment so onDestroy can cancel it.
        OkHttpUtils
                .get()
                .url(urlStr)
                .addHeader("User-Agent", "com.example.vodclient")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Calls cancelled by onDestroy end quietly and post no message.
                        if (call.isCanceled()) {
                            return;
                        }
                        // An IOException also shows the error state. Every other error only posts
                        // 500, which stops the spinner.
                        if (e instanceof IOException) {
                            mHandler.sendEmptyMessage(800);
                        }
                        mHandler.sendEmptyMessage(500);
                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }

                    // Parsing happens here on the raw response. A success code stores filmone and
                    // the page counters, then posts 200; any other code posts 800. If parsing
                    // throws, 800 and 500 are both posted. The return value comes from the
                    // library's own check.
                    @Override
                    public boolean validateReponse(Response response, int id) {
                        try {
                            String resp = response.body().string();
                            JSONObject obj = new JSONObject(resp);
                            String code = obj.getString("code");
                            msg_dianbo = obj.getString("msg");
                            if (code.equals("Vod-Successful-Get-Vod-List-Succeed")) {
                                filmone = Beans.str2Bean(resp, NetFilm.class);
                                // Counters are taken from the server's reply, not counted locally,
                                // so a pull-up follows the server's paging.
                                total_page = filmone.data.vod_list.total_page;
                                now_page = filmone.data.vod_list.now_page;
                                mHandler.sendEmptyMessage(200);
                            } else {
                                mHandler.sendEmptyMessage(800);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mHandler.sendEmptyMessage(800);
                            mHandler.sendEmptyMessage(500);
                        }

                        return super.validateReponse(response, id);
                    }
                });
    }
}
