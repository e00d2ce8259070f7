/*
 * Shows a paged grid of video-on-demand titles from the media API and opens a detail player for a
 * tapped title. InitNetData asks for one page of 10 items through OkHttpUtils, parses the reply
 * inside validateReponse, records the page counters and sends a status code to mHandler. mHandler
 * then appends the items to mylist on its own thread and refreshes FilmAdapter. Pulling up asks
 * for the next page until now_page reaches total_page. Tapping a cell calls film_main, which
 * fetches that title's detail with a plain OkHttpClient and starts DetailPlayerActivity2 with the
 * details as extras.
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

/**
 * Holds the paging state, the list of loaded titles and both HTTP paths; view changes caused by
 * network replies go through mHandler rather than being made in the callbacks.
 */
public class LianYaMovesFragment2 extends BaseFragment {
    // The setting zhwy.api.url points a run's VOD calls at another server.
    private static final String HOST = System.getProperty("zhwy.api.url", "http://test.media-api.example:8088/");


    private static final String TAG = "LianYaMovesFragment2";
    private PullToRefreshGridView mPullRefreshGridView;
    private GridView mGridView;
    /**
     * Page number used by the next InitNetData call; it starts at 1 and is set to now_page + 1 on
     * pull-up.
     */
    public Integer page = 1;
    public FilmAdapter madapter;
    public String str;
    public NetFilm filmone, filmone_filmone;
    /**
     * Both are copied from the last successful list reply; comparing them decides whether pull-up
     * loads another page.
     */
    private int total_page, now_page;
    private Intent mpdIntent;
    private ImageView nullView;
    /**
     * Server msg text from the latest list or detail reply.
     */
    private String msg_dianbo;
    private Parcelable state;
    public int stata;
    private String user, token;
    private boolean stataZhi;
    private String url = "";
    private String shuzhi;
    /**
     * Every loaded page is appended here in arrival order and FilmAdapter reads it directly; it is
     * only changed inside mHandler, just before notifyDataSetChanged.
     */
    public LinkedList<NetFilm.list> mylist = new LinkedList<NetFilm.list>();
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    // stata becomes 1 after the first successful page and is not reset here.
                    if (stata == 0) {
                        stata = 1;
                    }

                    // Visibility depends only on the newest page's size, not on how many items
                    // mylist already holds.
                    if (filmone.data.vod_list.list.size() > 0) {
                        nullView.setVisibility(View.GONE);
                    } else {
                        nullView.setVisibility(View.VISIBLE);
                    }
                    mylist.addAll(filmone.data.vod_list.list);
                    madapter.notifyDataSetChanged();
                    // Ends the pull-up refresh started by onPullUpToRefresh.
                    mPullRefreshGridView.onRefreshComplete();
                    break;
                case 404:/*没有更多的数据*/

                    madapter.notifyDataSetChanged();
                    mPullRefreshGridView.onRefreshComplete();
                    ToastUtil.show("亲!没有更多的数据啦!");
                    break;
                case 800:/*数据异常*/

                    nullView.setVisibility(View.VISIBLE);
                    ToastUtil.show("亲!数据异常啦!");
                    break;
                case 500:/*点击过快*/

                    madapter.notifyDataSetChanged();
                    mPullRefreshGridView.onRefreshComplete();
                    break;
                case 900:/*节目全部加载完成，提示购买套餐*/

                    madapter.notifyDataSetChanged();
                    mPullRefreshGridView.onRefreshComplete();

                    ToastUtil.show("节目已经全部加载,更多节目请购买套餐");
                    break;
                case 201:

                    mylist.addAll(filmone_filmone.data.vod_list.list);
                    madapter.notifyDataSetChanged();
                    mPullRefreshGridView.onRefreshComplete();
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Used only by film_main for detail requests; list requests go through OkHttpUtils instead.
     */
    private OkHttpClient mOkHttpClient = new OkHttpClient();

    /*两次点击的最小间隔(毫秒)*/
    final int MIN_CLICK_DELAY_TIME = 3000;

    /**
     * Zero at the start, so the first tap always passes the interval check.
     */
    private long lastClickTime = 0;
    View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Fades each grid cell in over 100 ms; a delay of 1f starts each cell one full duration,
        // 100 ms, after the one before it.
        AnimationSet set = new AnimationSet(false);
        Animation aa = new AlphaAnimation(0, 1f);
        aa.setDuration(100);
        set.addAnimation(aa);
        LayoutAnimationController controller = new LayoutAnimationController(set, 1f);
        // When the view is recreated, the kept rootView is detached from its old parent and
        // returned again. Only the first inflation fetches data, and only if there is a
        // connection.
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
        nullView = (ImageView) rootView.findViewById(R.id.iv_nullView);

        mPullRefreshGridView = (PullToRefreshGridView) rootView.findViewById(R.id.grid_view);
        mGridView = mPullRefreshGridView.getRefreshableView();
        mGridView.setLayoutAnimation(controller);
        // Saves the scroll position before an adapter is set; it is restored below only when
        // stataZhi is true.
        state = mGridView.onSaveInstanceState();
        mPullRefreshGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Pull-down only stamps the time label and redraws; it neither fetches again nor
                // clears mylist.
                String label = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis());
                // 更新显示的label
                mPullRefreshGridView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                madapter.notifyDataSetChanged();
                mPullRefreshGridView.onRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                String label = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis());
                // 更新显示的label
                mPullRefreshGridView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                /*判断是否还有下一页*/
                if (now_page < total_page) {
                    // Example: now_page 2 of total_page 5 fetches page 3, while at 5 of 5 the else
                    // branch sends 404 instead.
                    state = mGridView.onSaveInstanceState();

                    page = now_page + 1;
                    InitNetData();
                }
                else if (now_page >= total_page) {

                    mHandler.sendEmptyMessage(404);/*没有更多数据发送的*/
                }

            }
        });
        // A new adapter is made on each view creation, but it reads the same mylist, so loaded
        // items survive.
        madapter = new FilmAdapter();
        mGridView.setAdapter(madapter);
        if (stataZhi) {
            mGridView.onRestoreInstanceState(state);

        }
        return rootView;
    }


    /**
     * Positions map one-to-one to mylist indices, and each item id is simply its position.
     */
    private class FilmAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mylist.size();


        }

        @Override
        public Object getItem(int position) {
            return mylist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Recycled cells keep their ViewHolder in the tag, so findViewById runs only once per
            // cell.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_film, null);
                viewHolder = new ViewHolder();
                viewHolder.mytvHolder = (TextView) convertView.findViewById(R.id.txt_icon);
                viewHolder.ivHolder = (ImageView) convertView.findViewById(R.id.img_icon);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The listener is replaced on every bind, so a recycled cell opens the title now at
            // this position, not the one it first showed.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    film_main(position);/*点播信息*/
                }
            });
            viewHolder.mytvHolder.setText(mylist.get(position).vod_name);
            ImageLoader.build().loadUrl(getActivity(), mylist.get(position).vod_pic_url).into(viewHolder.ivHolder);
            return convertView;
        }
    }

    private static class ViewHolder {
        private TextView mytvHolder;
        private ImageView ivHolder;
    }

    public DetailFilm detailfilm;

    /**
     * Builds the detail URL with the user and token stored by the latest InitNetData call, so that
     * call must have run first. The request then completes on OkHttp's worker threads.
     */
    private void film_main(int position) {
        // 防止快速重复点击
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Example: last accepted tap at 8000 ms and a new tap at 10000 ms gives 2000, which is not
        // above 3000, so only 500 is sent and no request is made.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            String urls = HOST + "media_api/index.php?" +
                "s=/vod/detail/&sign=" + Shijiancuo.getMd50() + "&timestamp=" +
                Shijiancuo.Shijiancuozai() + "&user=" + user + "&token=" + token + "&vod_id=" +
               mylist.get(position).vod_id;

            Request request = new Request.Builder()
                    .url(urls)
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", "com.example.mediaclient")
                    .build();
            //new call
            Call call = mOkHttpClient.newCall(request);
            //请求加入调度
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // OkHttp calls back on a worker thread; views must be touched on the main thread
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Shows the empty image when no list page has been parsed yet or the
                            // last parsed page was empty.
                            if (filmone == null || filmone.data.vod_list.list.size() <= 0) {
                                nullView.setVisibility(View.VISIBLE);
                            } else {
                                nullView.setVisibility(View.GONE);
                            }
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body can be read only once, so it is kept as a string for both the log
                    // and the parsing.
                    final String responseBody = response.body().string();
                    LogUtils.d(TAG,"onResponse: "+responseBody);
                    if (response.isSuccessful()) {
                        detailfilm = Beans.str2Bean(responseBody, DetailFilm.class);
                        final Activity activity = getActivity();
                        // Nothing is started if the detail has no data or the fragment is no
                        // longer attached to an activity.
                        if (detailfilm.data != null && activity != null) {
                            // Locale.US keeps lowercasing the same on every device locale; for
                            // example "My Film 2" becomes the content id "myfilm2".
                            String lower = detailfilm.data.vod_name.toLowerCase(Locale.US);
                            //去除所有空格
                            String contentId = lower.replaceAll("\\s", "");
                            mpdIntent = new Intent(activity, DetailPlayerActivity2.class)
                                    .setData(Uri.parse(detailfilm.data.vod_video_url))
                                    .putExtra("content_id", contentId).putExtra
                                            ("content_type", 2);
                            Bundle bundle = new Bundle();
                            bundle.putString("vod_url", detailfilm.data.vod_video_url);
                            bundle.putString("vod_name", detailfilm.data.vod_name);
                            bundle.putString("movie_type", detailfilm.data.vod_movie_type);
                            bundle.putString("director", detailfilm.data.vod_definition);
                            bundle.putString("actor", detailfilm.data.vod_actor);
                            bundle.putString("product_area", detailfilm.data.vod_product_area);
                            bundle.putString("description", detailfilm.data.vod_description);
                            bundle.putString("vod_id", detailfilm.data.vod_id + "");/*详情id号*/
                            bundle.putString("vod_view", detailfilm.data.vod_view);/*浏览*/
                            bundle.putString("vod_good", detailfilm.data.vod_good);/*点赞*/
                            bundle.putString("vod_bad", detailfilm.data.vod_bad);/*差评*/
                            bundle.putString("vod_mark", detailfilm.data.vod_mark);
                            bundle.putString("vod_isgood", detailfilm.data.vod_isgood);/*用户是否点赞*/
                            bundle.putString("vod_isbad", detailfilm.data.vod_isbad);/*用户是否差评*/
                            bundle.putString("vod_ismark", detailfilm.data.vod_ismark);/*用户是否收藏*/
                            // 开始播放电影的时间点
                            bundle.putLong("start_time", Shijiancuo.Shijiancuozai());
                            mpdIntent.putExtras(bundle);
                            // Started on the host activity with request code 3, so the result goes
                            // to the activity's onActivityResult.
                            activity.startActivityForResult(mpdIntent, 3);
                        }
                    } else {
                            // Any unsuccessful reply ends in 800, whether or not its body parses
                            // and has a msg field.
                            JSONObject jsonObject = null;/*拿到JsonObject*/
                            try {
                                jsonObject = new JSONObject(responseBody);
                                msg_dianbo = jsonObject.getString("msg");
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


    @Override
    public void onDestroy() {
        // Drops queued status messages so none reach the views after destruction, and cancels the
        // list requests tagged with this fragment.
        mHandler.removeCallbacksAndMessages(null);
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Detaching here lets a later onCreateView put the same rootView into a new container.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        parent.removeView(rootView);
        super.onDestroyView();
    }

    /**
     * Reads user and token from SpUtils, then builds the list URL for the current page with area 2
     * and 10 items per page, and sends it asynchronously.
     */
    public void InitNetData() {
        //用户数据
        user = SpUtils.getString(getActivity(), "user_user", "");
        //Token
        token = SpUtils.getString(getActivity(), "token_token", "");
        str = page.toString();
        url = HOST + "media_api/index.php?s=/vod/&sign=" + Shijiancuo
            .getMd50() + "&timestamp=" + Shijiancuo.Shijiancuozai() + "&user="
                + user + "&token="
                + token + "&area=2&page=" + str + "&num=10";
        // The tag ties the request to cancelTag in onDestroy; the reply is parsed in
        // validateReponse, which reads the body itself, so onResponse is left empty.
        OkHttpUtils.get().url(url).addHeader("User-Agent", "com.example.mediaclient").tag(this).build().execute(new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public boolean validateReponse(Response response, int id) {

                try {
                    String s = response.body().string();
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("code");
                    msg_dianbo = jsonObject.getString("msg");/*判断是什么原因*/
                    // Only this exact code counts as success; any other code sends 800.
                    if (code.equals("Vod-Successful-Get-Vod-List-Succeed")) {
                        filmone = Beans.str2Bean(s, NetFilm.class);
                        /*总页数*/
                        total_page = filmone.data.vod_list.total_page;
                        now_page = filmone.data.vod_list.now_page;
                        mHandler.sendEmptyMessage(200);
                    }else {
                        mHandler.sendEmptyMessage(800);
                    }

                } catch (Exception e) {
                    // A parse failure sends both 800 and 500, showing the error toast and ending
                    // the refresh.
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(800);
                    mHandler.sendEmptyMessage(500);
                }
                return super.validateReponse(response, id);
            }

            @Override
            public void onResponse(String response, int id) {
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Cancelled calls, such as those stopped in onDestroy, report nothing.
                if (call.isCanceled()) {
                    return;
                }
                // Only IO errors show the error toast, but every error that is not a cancellation
                // ends the refresh through 500.
                if (e instanceof IOException) {
                    mHandler.sendEmptyMessage(800);
                }
                mHandler.sendEmptyMessage(500);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }
        });
    }


}
