package com.caltenor.multiui;

public final class R {

    public static final class string {
        public static int error_no_SD=2131820968;
        public static int error_sending_traces=2131820970;

        /** Error message for share file title when sending traces
         */
        public static int error_share_file_message=2131820971;
        /** Expand activities section content description
         */
        public static int expand_activities_section_icon_content_description=2131820973;
        /** Hint message for the external link in contents
         */
        public static int external_link_background_image_content_description=2131820975;
        /** Message to show in picker of filtered classes clases profesor
         */
        public static int filter_right_available_value=2131820982;
        /** Message to show in picker of filtered classes clases profesor
         */
        public static int filter_right_pending_value=2131820983;
        /** Message to show in picker of filtered classes clases profesor
         */
        public static int filter_right_smartphone=2131820984;
        /** Message to show in picker of filtered classes clases profesor
         */
        public static int filter_right_smartphone_library=2131820985;
        /** Message to show in picker of filtered classes clases profesor
         */
        public static int filter_right_used_value=2131820986;
        /** Text Filters button
         */
        public static int filters=2131820987;
        public static int firebase_database_url=2131820988;
        public static int fkey=2131820990;
        public static int frag_camera_guide_text=2131820991;
        public static int frag_camera_info_text=2131820992;
        /** Fragment Clases creadas (partner)
         */
        public static int fragment_clases_smartphone_back_button_content_description=2131820993;
        public static int fragment_clases_smartphone_close_filter_button_content_description=2131820994;

        public static int fragment_clases_smartphone_icon_filter_content_description=2131820995;
        /** Fragment Create Activity Groups (partner)
         */
        public static int fragment_create_activity_groups_body_create_team_input_hint=2131820996;
        public static int fragment_create_activity_groups_button_cancel=2131820997;
        public static int fragment_create_activity_groups_button_save=2131820998;
        public static int fragment_create_activity_groups_captain_title=2131820999;
        public static int fragment_create_activity_groups_dialog_message=2131821000;
        public static int fragment_create_activity_groups_dialog_title=2131821001;

        public static int fragment_create_activity_groups_empty_header_title=2131821002;
        /** Message generate pdf
         */
        public static int fragment_create_activity_groups_generate_pdf_description=2131821003;
        /** Message generate pdf
         */
        public static int fragment_create_activity_groups_generate_pdf_title=2131821004;
        public static int fragment_create_activity_groups_header_info=2131821005;
        public static int fragment_create_activity_groups_header_team=2131821006;

        /** Fragment Create Groups (partner)
         */
        public static int fragment_create_activity_groups_team_header_title=2131821007;
        public static int fragment_create_activity_groups_top_header_title=2131821008;
        public static int fragment_create_activity_groups_top_header_title_edit=2131821009;
        public static int fragment_create_activity_groups_top_subtitle=2131821010;
        public static int fragment_groups_delete_dialog_confirm_message=2131821011;
        public static int fragment_groups_delete_dialog_message=2131821012;
        public static int fragment_groups_delete_dialog_title=2131821013;
        /** fragment Groups (partner)
         */
        public static int fragment_groups_downloading_state=2131821014;
        /** fragment groups
         */
        public static int fragment_groups_empty_list_title=2131821015;
        public static int fragment_groups_header_date=2131821016;

        /** Groups header description
         */
        public static int fragment_groups_header_description=2131821017;
        /** Groups header teams
         */
        public static int fragment_groups_header_teams=2131821018;
        /** Groups header title
         */
        public static int fragment_groups_header_title=2131821019;
        public static int from=2131821020;
        public static int gcm_defaultSenderId=2131821021;

        /** Firebase ApiKeys
         */
        public static int google_api_key=2131821022;
        public static int google_app_id=2131821023;
        public static int google_crash_reporting_api_key=2131821024;

        public static int google_storage_bucket=2131821025;
        /**
         * Message to show empty no students
         */
        public static int group_activities_no_students=2131821026;
        /**
         * Message to show if the teams number on group activities is lower zero
         */
        public static int group_activities_team_number_lower_zero=2131821027;
        /**
         * Message to show if the number of students is mayor that the teams number
         */
        public static int group_activities_team_number_student_mayor_teams=2131821028;
        /** Message indicate download progress into teacher tree groups
         */
        public static int groupie_item_tree_synchro_arrow=2131821029;
        /** Groups Tab (profesor dashboard)
         */
        public static int groups=2131821030;
        public static int guest=2131821031;
        public static int hello_blank_fragment=2131821032;
        /** Hide button content description
         */
        public static int hide_widget_button_content_description=2131821034;
        /** Horario subject item view hide button
         */
        public static int horario_subject_item_check_content_description=2131821035;
        /** Horario Kinder labelayuda arrastar actividades
         */
        public static int horariokinder_labelayuda_arrastrar_actividades=2131821036;
        public static int ignore_date=2131821044;
        public static int ignore_name=2131821045;
        public static int incorrect_pin=2131821047;

        /** Initial with Friday
         */
        public static int initial_friday=2131821049;
        /**Initial with Monday
         */
        public static int initial_monday=2131821050;
        /** Initial with Saturday
         */
        public static int initial_saturday=2131821051;
        /** Initial with Sunday
         */
        public static int initial_sunday=2131821052;
        /** Initial with Thursday
         */
        public static int initial_thursday=2131821053;
        /**Initial with Tuesday
         */
        public static int initial_tuesday=2131821054;
        /**Initial with Wednesday
         */
        public static int initial_wednesday=2131821055;
        /** Strings high level IP alerts on connection activities
         */
        public static int ip_wrong_body_message=2131821056;
        /** Strings high level IP alerts on connection activities
         */
        public static int ip_wrong_title_message=2131821057;

        /** Content description of user avatar
         */
        public static int item_list_user_password_admin_user_avatar_content_description=2131821058;
        public static int lang=2131821061;
        /** content description of play the last resources view all activities
         */
        public static int last_activities_new_content_description=2131821062;

        /** Title of the last activity section
         */
        public static int last_activities_new_title=2131821063;
        public static int last_resources_not_compatible=2131821064;
        /** Left menu toolbar icon content description
         */
        public static int left_menu_toolbar_icon_content_description=2131821065;
        public static int link=2131821066;
        public static int logging_username=2131821067;
        public static int login_other_user=2131821068;
        public static int login_pass_correspondance=2131821069;
        public static int login_preferences=2131821070;
        /** Logout toolbar icon content description
         */
        public static int logout_toolbar_icon_content_description=2131821071;
        public static int low_storage_error=2131821072;
        /** Machine Learning needs to download model
         */
        public static int machine_learning_downloading_model=2131821129;
        public static int machine_learning_image_labeling_instructions=2131821130;
        public static int machine_learning_text_recognition_instructions=2131821131;
        /** menu izquierdo
         */
        public static int menuleft_tablon=2131821152;
        /** menu derecho
         */
        public static int menuright_itemIdioma=2131821153;
        /**Message Alert Storage
         */
        public static int messageAlertSyncStorage=2131821154;
        /** Machine Learning (Menu Left)
         */
        public static int ml_menu_left_ar_option=2131821155;
        public static int ml_menu_left_ar_option_for_smartphone=2131821156;
        public static int ml_menu_left_ar_option_with_line_break=2131821157;
        public static int ml_menu_left_camera_option=2131821158;
        /**Machine Learning Remote media not abailable info
         */
        public static int ml_remote_not_abailable_info=2131821159;
        /**Machine Learning Remote media not abailable title
         */
        public static int ml_remote_not_abailable_title=2131821160;
        /**Title toolbar to render model
         */
        public static int model_to_render_toolbar_title=2131821161;
        public static int nameDictionary=2131821197;
        /** Peripheral
         */
        public static int name_peripheral=2131821198;
        public static int no_title_id=2131821204;
        /**International news title
         */
        public static int news_international=2131821200;
        public static int news_local=2131821201;
        public static int news_national=2131821202;
        public static int news_widget_visibility_dialog_item=2131821203;
        public static int no_camera_permission=2131821205;
        public static int no_connections=2131821206;
        /** string no info dialog
         */
        public static int no_info=2131821207;
        public static int no_peripherals=2131821208;
        public static int no_sent=2131821209;
        public static int no_storage_permission=2131821210;
        public static int no_traces=2131821211;

        public static int no_traces_to_filter=2131821212;
        public static int no_traces_to_share=2131821213;
        public static int no_traces_to_upload=2131821214;
        /**if there is no user
         */
        public static int no_user_level=2131821215;
        /** No applicable not linked uploaded date
         */
        public static int non_applicable=2131821216;
        public static int notFoundMeaning=2131821217;
        public static int notFoundMeaningAndroid=2131821218;
        /**text that indicates empty field
         */
        public static int numbers_not_empty=2131821220;
        /**text that indicates number pin do not matching
         */
        public static int numbers_not_matching=2131821221;
        /**text that indicates the lenght of a number pin
         */
        public static int numbers_pin_lenght=2131821222;
        /**Of connector
         */
        public static int of=2131821223;
        /** Pause play button content description
         */
        public static int pause_str=2131821231;
        public static int pending_upload=2131821232;
        public static int pending_upload_S=2131821233;
        public static int permission_camera_rationale=2131821234;
        public static int permission_storage_rationale=2131821235;
        public static int pin_prompt=2131821236;
        /**VideoPlayButton
         */
        public static int play_str=2131821237;
        /**"Copying inside cache" message
         */
        public static int prepare_copy=2131821238;
        public static int profile_picture_content_description=2131821239;
        public static int project_id=2131821240;
        /** prompt ip data
         */
        public static int prompt_ip=2131821241;
        public static int qr_reader_message_download_resource=2131821242;
        /** AR (QRReader)
         */
        public static int qr_reader_message_not_found_resource=2131821243;
        public static int qr_reader_title_not_available=2131821244;
        public static int raeAsaleNames=2131821245;
        public static int raeBegin=2131821246;
        public static int raeCopyright=2131821247;
        public static int raeHint=2131821248;
        public static int rae_title=2131821249;
        public static int read_barcode=2131821252;
        public static int recording_prefs=2131821253;
        public static int repeat_pin=2131821254;
        public static int resource_app_update=2131821255;
        public static int resource_not_downloaded=2131821256;
        public static int resource_not_opened=2131821257;
        public static int resource_not_support=2131821258;
        public static int resource_view_error=2131821259;

        public static int rol_admin=2131821260;
        public static int rol_student=2131821261;
        /** profesor
         */
        public static int rol_teacher=2131821262;
        /** Horario 24 hours format hour
         */
        public static int schedule__value__hour_string=2131821263;
        public static int schedule__value__o_clock_hour=2131821264;

        /**accept button
         */
        public static int schedule_aceptar=2131821265;
        public static int schedule_alerta=2131821266;
        /** Horario alerta Detalle clase, horario configurado
         */
        public static int schedule_alerta_detalle_horario_configurado=2131821267;
        public static int schedule_cancelar=2131821268;
        public static int schedule_closebtn=2131821269;
        public static int schedule_filtrar_clases=2131821270;
        public static int schedule_hora_no_valida=2131821271;
        public static int schedule_hora_no_valida2=2131821272;
        public static int schedule_ningunas=2131821273;
        public static int schedule_seleccion_hora_fin_titulo=2131821274;
        public static int schedule_seleccion_hora_titulo=2131821275;
        public static int schedule_toast=2131821276;
        public static int search_hint=2131821277;
        public static int search_item_view_text=2131821278;
        public static int searcher_floating_button_content_description=2131821280;
        /**Cancel button
         */
        public static int searcher_toolbar_cancel_button_content_description=2131821281;
        public static int searcher_toolbar_open_button_content_description=2131821282;
        public static int select_content_synchro=2131821283;
        public static int sent=2131821285;
        public static int session=2131821286;
        public static int settings_grade=2131821289;
        public static int settings_grades=2131821290;
        /** helper first login id
         */
        public static int settings_helper_first_login_id=2131821291;
        /** admin settings
         */
        public static int settings_mac_mini_conexion=2131821292;
        public static int settings_mac_mini_conexion_automatic=2131821293;
        public static int settings_mac_mini_conexion_manual=2131821294;
        public static int settings_remove_resources_error=2131821295;
        public static int settings_storage=2131821296;
        public static int settings_storage_GB=2131821297;
        public static int settings_storage_available=2131821298;
        public static int settings_storage_clear_error=2131821299;
        public static int settings_storage_cleared=2131821300;
        public static int settings_storage_format=2131821301;
        public static int settings_storage_last_sync_date=2131821302;
        public static int settings_storage_last_sync_origin=2131821303;
        public static int settings_storage_pending_files=2131821304;
        public static int settings_storage_server=2131821305;
        public static int settings_storage_sync_to_SD=2131821306;
        public static int settings_storage_sync_to_mem=2131821307;
        public static int settings_storage_used=2131821308;
        /** Brasil storage total of device
         */
        public static int settings_storage_used_brasil=2131821309;
        public static int settings_storage_used_educate=2131821310;
        public static int settings_storage_used_farias=2131821311;
        public static int settings_storage_used_peru=2131821312;
        public static int settings_sync=2131821313;
        public static int settings_sync_data=2131821314;
        public static int settings_sync_mark_all=2131821315;
        public static int settings_sync_professors_tab_id=2131821316;
        public static int settings_sync_students_tab_id=2131821317;
        public static int settings_sync_unmark_all=2131821318;
        public static int settings_sync_users=2131821319;
        /** Settings toolbar icon content description
         */
        public static int settings_toolbar_icon_content_description=2131821320;
        /**Message Alert Share More Than One Resource
         */
        public static int shareLongMessage=2131821321;
        /**Alert Title Share More Than One Resource
         */
        public static int shareLongTitle=2131821322;
        public static int share_request=2131821323;

        /**Alert message start date < end date
         */
        public static int start_date_end_date_validation_Message=2131821328;
        /** subject detailer "Future"
         */
        public static int subject_detailer_activity_future=2131821330;
        /** sunject detailer "Future activity" -- + title
         */
        public static int subject_detailer_activity_future_with_title=2131821331;
        /** subject detailer "Passed activity" -- + title
         */
        public static int subject_detailer_activity_passed_with_title=2131821332;
        /** subject detailer "Today activity" -- + title
         */
        public static int subject_detailer_activity_today_with_title=2131821333;
        /** subject detailer "Activities this week"
         */
        public static int subject_detailer_activity_week_with_title=2131821334;
        public static int subscribe_firebase_topic=2131821335;
        /**Sure delete Master pin and create new
         */
        public static int sure_delete_pin=2131821336;
        /** Download message
         */
        public static int sync_download_not_downloaded=2131821338;
        /** Exception alert
         */
        public static int sync_error_dialog_message=2131821339;
        public static int sync_manager_fragment_try=2131821340;
        /** sync manager fragment
         */
        public static int sync_manager_status_text=2131821341;
        public static int sync_retry_message=2131821342;
        public static int sync_retry_server=2131821343;
        public static int sync_retry_title=2131821344;
        public static int sync_status_synchronizing=2131821345;
        public static int sync_try=2131821346;
        public static int synch_data_admin_settings_level_name=2131821347;
        public static int template_remember=2131821350;
        public static int template_remember_login=2131821351;
        public static int template_remember_pass=2131821352;
        public static int template_remember_pass_length=2131821353;
        public static int template_user_id=2131821354;
        /** The loading string
         */
        public static int text_calculating_widget_progress=2131821355;
        /**Message share one trace
         */
        public static int text_share_one_trace=2131821356;
        /**Message share traces from all resources
         */
        public static int text_share_traces_all_resources=2131821357;
        public static int text_share_traces_end_question=2131821358;
        /**Message share traces from one resource
         */
        public static int text_share_traces_one_resource=2131821359;
        /**Alert message more Than A Stage
         */
        public static int titleAlertMoreThanAStage=2131821360;
        /**Alert Title Storage
         */
        public static int titleAlertSyncStorage=2131821361;
        public static int title_activity_main=2131821362;
        public static int title_dialog_to_open_word_format=2131821363;
        public static int to=2131821364;
        public static int traceState=2131821367;
        public static int traceStatement=2131821368;
        public static int trace_backup=2131821369;
        public static int trace_manager=2131821370;
        public static int traces_title=2131821371;
        public static int tracker_google_analytics=2131821372;
        public static int tracker_google_analytics_empty_message=2131821373;
        public static int tv_title_trace_backup=2131821374;
        public static int type_filter_resource_additional=2131821375;
        public static int type_filter_resource_all=2131821376;
        public static int type_filter_resource_classroom=2131821377;
        public static int type_peripheral=2131821378;
        public static int unit=2131821379;
        public static int units=2131821380;
        public static int units_bytes=2131821381;
        public static int units_gbytes=2131821382;
        public static int units_kbytes=2131821383;
        public static int units_mbytes=2131821384;
        public static int units_tbytes=2131821385;
        public static int unmountedSDCard=2131821387;
        public static int unsubscribe_firebase_topic=2131821388;
        public static int update_version_available=2131821389;
        public static int update_version_exit=2131821390;
        public static int update_version_mandatory_no=2131821391;
        public static int update_version_mandatory_yes=2131821392;
        public static int update_version_skip=2131821393;

        /** Update version dialog Strings
         */
        public static int update_version_there_is=2131821394;
        public static int update_version_title=2131821395;
        public static int update_version_update=2131821396;
        public static int upload_date=2131821397;
        /**upload the resource
         */
        public static int upload_the=2131821398;
        public static int uploaded=2131821399;
        public static int url_hint=2131821400;
        public static int use_flash=2131821401;

        public static int user_avatar_content_description=2131821402;
        public static int username_name_and_surname=2131821403;
        public static int version_peripheral=2131821404;
        public static int videoDragHelp=2131821405;
        public static int warning_no_browser_installed=2131821406;
        /**warning ra dialog message
         */
        public static int warning_ra_dialog_message=2131821407;
        /**warning ra dialog text title
         */
        public static int warning_ra_dialog_title=2131821408;
        public static int widget_axis_y_120min=2131821409;
        public static int widget_axis_y_2h=2131821410;
        public static int widget_axis_y_30min=2131821411;
        public static int widget_axis_y_4h=2131821412;
        public static int widget_axis_y_60min=2131821413;
        public static int widget_axis_y_6h=2131821414;
        public static int widget_axis_y_8h=2131821415;
        public static int widget_axis_y_90min=2131821416;

        /** Y Axis Strings in time in connections widget
         */
        public static int widget_axis_y__more8h=2131821417;
        /** Connection widget legend labels
         */
        public static int widget_connection_legend_current=2131821418;
        public static int widget_connection_legend_past=2131821419;
        public static int widget_last_activities_placeholder_title=2131821420;
        public static int widget_last_activities_title=2131821421;
        /**widget schedule view
         */
        public static int widget_schedule_view_left_arrow_content_description=2131821422;
        public static int widget_schedule_view_right_arrow_content_description=2131821423;
        public static int widget_students__random_student_btn=2131821424;
        /** widget user ubsage time usage btn txt
         */
        public static int widget_user_button_usage_time=2131821425;
        public static int widget_user_number_resources=2131821426;
        public static int widget_user_usage_device_time=2131821427;
        public static int widget_user_usage_global_time=2131821428;
        public static int widget_user_usage_time=2131821429;
        public static int wrongInput=2131821430;

        private string() {}
    }

    public static final class style {
        /**  Base application theme.
         */
        public static int AppTheme=2131886088;
        public static int AppTheme_AppBarOverlay=2131886089;

        public static int AppTheme_NoActionBar=2131886090;
        public static int AppTheme_Picker=2131886091;

        /**   Overlay theme for the popup elements that appear over the top app bar.
         */
        public static int AppTheme_PopupOverlay=2131886092;
        public static int CustomDialog=2131886316;

        public static int DialogTimePickerTheme=2131886318;
        /**  Loading activity
         */
        public static int LoadingTheme=2131886323;
        /**  Styles used in ProgressBar Content
         */
        public static int ProgressBar=2131886348;

        /**  New design style time Widget time picker
         */
        public static int TimePickerTheme=2131886614;
        /**
         * New design Universal_Widget components
         */
        public static int Universal_Widget_ProgressBar=2131886615;
        public static int actividad_detail_campo=2131886822;
        public static int actividad_detail_campo_smartphone=2131886823;
        public static int actividades_profesor_cabecera_tabla=2131886824;
        public static int activityGroupEditText=2131886825;
        public static int activityGroupExpandButton=2131886826;
        public static int clasesTab_profesor_textTabs=2131886827;
        public static int clasesTab_smartphone_textTabs=2131886828;
        public static int createActivityGroupsButton=2131886829;
        public static int createActivityGroupsSectionSubtitle=2131886830;
        public static int createActivityGroupsSectionTitle=2131886831;
        public static int evaluaciones_profesor_cabecera_tabla_smartphone=2131886832;
        public static int filterRight_title_smartphone=2131886833;
        public static int font_monserratLight=2131886834;
        public static int font_monserratMedium=2131886835;
        public static int horario_buttonhora=2131886836;
        public static int horario_labelhora=2131886837;
        /**   New login switch style
         */
        public static int loginSwitch=2131886838;
        public static int menuRight_lineSubSeccion=2131886839;
        public static int menuRight_textItemLabel=2131886840;
        public static int menuRight_textItemValue=2131886841;
        public static int menuRight_textTitleLabel=2131886842;
        public static int menuRight_title=2131886843;
        public static int nivelSeleccion_itemSelected=2131886844;
        public static int nivelSeleccion_itemUnSelected=2131886845;
        /** New design style button secondary borders
         */
        public static int style_button_secondary=2131886846;
        public static int text_items_menu_left=2131886847;
        public static int title_detail_label=2131886848;
        public static int title_detail_label_smartphone=2131886849;

        private style() {}
    }

    public static final class styleable {
        public static int AppWidgetAttrs_appWidgetBackgroundColor;
        public static int AppWidgetAttrs_appWidgetTextColor=1;
        /**  Attributes that can be used with a BookStore tag.
         */
        public static int BookStore_label;
        public static int BookStore_name=1;
        public static int BookStore_storeClass=2;
        /**  Attributes that can be included in the 'LayRadioCheckButton' Styleable type
         */
        public static int LayRadioCheckButton_check;
        public static int LayRadioCheckButton_editStyle=1;
        public static int LayRadioCheckButton_errStyle=2;
        public static int LayRadioCheckButton_hintStyle=3;
        public static int LayRadioCheckButton_icon=4;
        public static int LayRadioCheckButton_text=5;
        public static int MediaController_uvv_scalable=0;
        public static int Media_player_controller_player_autoRotation=0;
        public static int Media_player_controller_player_controller_fitXY=1;
        /**
         * Attributes for a ShelvesView.
         */
        public static int ShelvesView_shelfBackground=0;
        public static int[] AppWidgetAttrs=new int[]{
        2130903091, 2130903092
        };
        /**  Attributes that can be used with a BookStore tag.
         */
        public static int[] BookStore=new int[]{
        2130903526, 2130903722,
                2130903877
        };
        public static int[] LayRadioCheckButton=new int[]{
        2130903176, 2130903355,
                2130903374, 2130903465,
                2130903472, 2130903927
        };
        /**
         * Attributes that can be used with a MediaController.
         */
        public static int[] MediaController=new int[]{
        2130904022
        };
        /**
         * Attrs for Media_player_controller.
         */
        public static int[] Media_player_controller=new int[]{
        2130903772, 2130903773
        };
        /**
         * Attributes that can be used with a ShelvesView.
         */
        public static int[] ShelvesView=new int[]{
        2130903832
        };

        private styleable() {}
    }

    public static final class xml {
        /**App widget info for widget last activities
         */
        public static int last_activities_app_widget_info=2132017153;
        /**App widget info for widget last resources
         */
        public static int last_resources_app_widget_info=2132017154;
        public static int network_security_config=2132017155;
        public static int provider_paths=2132017156;

        private xml() {}
    }
}
