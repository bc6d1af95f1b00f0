package com.caltenor.crono;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}
        public static int perfil_img_chica;
        public static int perfil_img_chico;
        public static int perfil_img_hombre;
        public static int perfil_img_mujer;

        static {
            drawable.perfil_img_chica = 0x7F0701A8;
            drawable.perfil_img_chico = 0x7F0701A9;
            drawable.perfil_img_hombre = 0x7F0701AB;
            drawable.perfil_img_mujer = 0x7F0701AE;
        }
    }

    public static final class string {
        private string() {}
        public static int app_name;
        public static int json_path_information;
        public static int subscribe_firebase_topic;
        public static int tracker_google_analytics;
        public static int tracker_google_analytics_empty_message;
        public static int unsubscribe_firebase_topic;

        static {
            string.app_name = 0x7F11011C;
            string.json_path_information = 0x7F110204;
            string.subscribe_firebase_topic = 0x7F110317;
            string.tracker_google_analytics = 0x7F11033C;
            string.tracker_google_analytics_empty_message = 0x7F11033D;
            string.unsubscribe_firebase_topic = 0x7F11034C;
        }
    }
}
