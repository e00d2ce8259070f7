package zhwy.midelia.com.lianyalib.bean;

import java.util.List;

/**
 * A page of the VOD list: data.vod_list holds the films of the page and the paging.
 */
public class NetFilm {
    public String code;
    public String msg;
    public Data data;

    public static class Data {
        public VodList vod_list;
    }

    public static class VodList {
        public int total_page;
        public int now_page;
        public List<list> list;
    }

    /** One film of the list. */
    public static class list {
        public int vod_id;
        public String vod_name;
        public String vod_pic_url;
    }
}
