package com.caltenor.common;

public final class R {
    private R() {}

    public static final class color {
        private color() {}
        public static int colorAccent;
        public static int colorPrimary;
        public static int colorPrimaryDark;

        static {
            color.colorAccent = 0x7F05005A;
            color.colorPrimary = 0x7F05005B;
            color.colorPrimaryDark = 0x7F05005C;
        }
    }

    public static final class string {
        private string() {}
        public static int activities_detail_close_dialog;
        public static int class_item_row_icon;
        public static int connection_cancelled;
        public static int download_resources_cancel;
        public static int download_resources_failed;
        public static int download_resources_not_found;
        public static int download_resources_size_error;
        public static int download_resources_state;
        public static int download_resources_timeout;
        public static int error_cannot_connect;
        public static int error_cannot_create_client;
        public static int error_copying_files;
        public static int error_fail_unzip_file;
        public static int error_file_not_found;
        public static int error_general_and_user_json;
        public static int error_local_server_busy;
        public static int error_not_found;
        public static int error_timeout;
        public static int firebase_messaging_new_token;
        public static int icon_button_apps;
        public static int icon_button_ar;
        public static int icon_button_camera;
        public static int icon_button_classes;
        public static int icon_button_qr;
        public static int icon_button_schedule;
        public static int settings_close_menu;
        public static int settings_close_sync_tree;
        public static int show_synchro_tree_arrow;
        public static int show_synchro_tree_icon;
        public static int smartphone_dasboard_settings;
        public static int smartphone_dashboard_logout;
        public static int unknown_error;

        static {
            string.activities_detail_close_dialog = 0x7F110110;
            string.class_item_row_icon = 0x7F11014E;
            string.connection_cancelled = 0x7F11016A;
            string.download_resources_cancel = 0x7F110191;
            string.download_resources_failed = 0x7F110192;
            string.download_resources_not_found = 0x7F110193;
            string.download_resources_size_error = 0x7F110194;
            string.download_resources_state = 0x7F110195;
            string.download_resources_timeout = 0x7F110196;
            string.error_cannot_connect = 0x7F11019D;
            string.error_cannot_create_client = 0x7F11019E;
            string.error_copying_files = 0x7F11019F;
            string.error_fail_unzip_file = 0x7F1101A0;
            string.error_file_not_found = 0x7F1101A1;
            string.error_general_and_user_json = 0x7F1101A2;
            string.error_local_server_busy = 0x7F1101A7;
            string.error_not_found = 0x7F1101A9;
            string.error_timeout = 0x7F1101AC;
            string.firebase_messaging_new_token = 0x7F1101BD;
            string.icon_button_apps = 0x7F1101ED;
            string.icon_button_ar = 0x7F1101EE;
            string.icon_button_camera = 0x7F1101EF;
            string.icon_button_classes = 0x7F1101F0;
            string.icon_button_qr = 0x7F1101F1;
            string.icon_button_schedule = 0x7F1101F2;
            string.settings_close_menu = 0x7F1102E7;
            string.settings_close_sync_tree = 0x7F1102E8;
            string.show_synchro_tree_arrow = 0x7F11030C;
            string.show_synchro_tree_icon = 0x7F11030D;
            string.smartphone_dasboard_settings = 0x7F11030E;
            string.smartphone_dashboard_logout = 0x7F11030F;
            string.unknown_error = 0x7F11034A;
        }
    }

    public static final class style {
        private style() {}
        public static int AppTheme;

        static {
            style.AppTheme = 0x7F120008;
        }
    }
}
