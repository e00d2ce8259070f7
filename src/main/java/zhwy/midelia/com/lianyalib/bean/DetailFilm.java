package zhwy.midelia.com.lianyalib.bean;

/**
 * A film's details: its video URL and what the player screen shows of it.
 */
public class DetailFilm {
    public String code;
    public String msg;
    public Data data;

    public static class Data {
        public int vod_id;
        public String vod_name;
        public String vod_video_url;
        public String vod_movie_type;
        public String vod_definition;
        public String vod_actor;
        public String vod_product_area;
        public String vod_description;
        public String vod_view;
        public String vod_good;
        public String vod_bad;
        public String vod_mark;
        public String vod_isgood;
        public String vod_isbad;
        public String vod_ismark;
    }
}
