package com.midelia.speech;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131624310;
        public static final int SPEECH_API_KEY = 2131623942;
        public static final int SPEECH_SECRET_KEY = 2131623943;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_speech_synthesizer = 2131427408;
        public static final int activity_wakeup_test = 2131427414;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_launcher = 2131492894;
    }

    public static final class id {
        private id() {
        }

        public static final int txtLog = 2131298301;
        public static final int btn = 2131296529;
        public static final int btn_stop = 2131296610;
        public static final int btn_start = 2131296609;
    }

    public static final class integer {
        private integer() {
        }

        public static final int SPEECH_APP_ID = 2131361792;
    }

    public static final class color {
        private color() {
        }

        public static final int colorPrimary = 2131099920;
        public static final int colorPrimaryDark = 2131099921;
        public static final int colorAccent = 2131099908;
    }

    public static final class style {
        private style() {
        }

        public static final int AppTheme = 2131689492;
    }


}
