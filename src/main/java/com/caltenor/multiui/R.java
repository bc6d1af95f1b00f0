package com.caltenor.multiui;

// Holds the nested resource-id classes for animations, attributes, booleans,
// colors and dimensions, with their id values.
public final class R {
  private R() {}
  public static final class anim {
    public static int edit_widget_animation=0x7f01001c;
    public static int slide_in_right=0x7f010021;
    public static int slide_in_up=0x7f010022;
    public static int slide_out_down=0x7f010023;
    public static int slide_out_right=0x7f010024;
    public static int slide_out_up=0x7f010025;
    private anim() {}
  }
  public static final class attr {
    public static int appWidgetBackgroundColor=0x7f030033;
    public static int appWidgetTextColor=0x7f030034;
    public static int check=0x7f030088;
    public static int editStyle=0x7f03013b;
    public static int errStyle=0x7f03014e;
    public static int hintStyle=0x7f0301a9;
    public static int icon=0x7f0301b0;
    public static int icon_error=0x7f0301b8;
    public static int label=0x7f0301e6;
    public static int name=0x7f0302aa;
    public static int player_autoRotation=0x7f0302dc;
    public static int player_controller_fitXY=0x7f0302dd;
    public static int shelfBackground=0x7f030318;
    public static int storeClass=0x7f030345;
    public static int text=0x7f030377;
    public static int title=0x7f0303aa;
    public static int uvv_scalable=0x7f0303d6;
    public static int values=0x7f0303d7;
    private attr() {}
  }
  public static final class bool {
    public static int widget_enabled=0x7f040003;
    private bool() {}
  }
  public static final class color {
    public static int alto_gray=0x7f05001b;
    public static int alto_white=0x7f05001c;
    public static int anti_white=0x7f05001f;
    public static int app_description_smartphone=0x7f050020;
    public static int app_description_tablet=0x7f050021;
    public static int app_links=0x7f050022;
    public static int app_version_color=0x7f050023;
    public static int athens_gray=0x7f050024;
    public static int azureish_white=0x7f050025;
    public static int background_button_class=0x7f050026;
    public static int background_button_synchro=0x7f050027;
    public static int background_cancel_button=0x7f050028;
    public static int background_cell_activities_close=0x7f050029;
    public static int background_cell_activities_expand=0x7f05002a;
    public static int background_contrast_text=0x7f05002b;
    public static int background_icon_button_synchro=0x7f05002e;
    public static int background_left_menu_button=0x7f05002f;
    public static int background_logout_button=0x7f050030;
    public static int background_row_settings=0x7f050033;
    public static int background_searcher_button=0x7f050034;
    public static int background_settings_button=0x7f050035;
    public static int background_tabs=0x7f050036;
    public static int background_widget_user_main=0x7f050037;
    public static int background_widgets_general=0x7f050038;
    public static int black=0x7f050039;
    public static int black_cow=0x7f05003a;
    public static int black_with_10=0x7f05003b;
    public static int black_with_33=0x7f05003c;
    public static int black_with_50=0x7f05003d;
    public static int black_with_63=0x7f05003e;
    public static int black_with_80=0x7f05003f;
    public static int blue=0x7f050040;
    public static int cadet_gray=0x7f05004d;
    public static int cadmium_orange=0x7f05004e;
    public static int cardinal=0x7f050051;
    public static int chinese_white=0x7f050057;
    public static int coal_gray=0x7f050058;
    public static int collection_synchro_tree=0x7f050059;
    public static int colorAccent=0x7f05005a;
    public static int colorPrimary=0x7f05005b;
    public static int colorPrimaryDark=0x7f05005c;
    public static int colorSecondary=0x7f05005d;
    public static int colorTextLight=0x7f05005e;
    public static int colorTextNormalDark=0x7f05005f;
    public static int colorTextPrimary=0x7f050060;
    public static int colorTextPrimaryDark=0x7f050061;
    public static int colorTextPrincipal=0x7f050062;
    public static int cultured=0x7f05006e;
    public static int dark_green=0x7f05006f;
    public static int dark_rose=0x7f050070;
    public static int dialog_detail_activity_icon=0x7f050097;
    public static int download_resources_text_name=0x7f05009c;
    public static int dravis_gray=0x7f05009d;
    public static int drawer_menu=0x7f05009e;
    public static int dusty_gray=0x7f05009f;
    public static int edit_icon=0x7f0500a0;
    public static int empty_activity_groups_placeholder_text=0x7f0500a1;
    public static int empty_text=0x7f0500a2;
    public static int faded_red=0x7f0500a5;
    public static int faded_red_with_10=0x7f0500a6;
    public static int faded_red_with_20=0x7f0500a7;
    public static int fern_green=0x7f0500a8;
    public static int fiery_rose=0x7f0500a9;
    public static int fiery_rose_with_10=0x7f0500aa;
    public static int fiery_rose_with_20=0x7f0500ab;
    public static int fill_color_icons_menu=0x7f0500ac;
    public static int flamingo=0x7f0500ad;
    public static int flash_white=0x7f0500ae;
    public static int granite_gray=0x7f0500b1;
    public static int grape=0x7f0500b2;
    public static int gray=0x7f0500b3;
    public static int green=0x7f0500b4;
    public static int green_atlantis=0x7f0500b5;
    public static int green_atlantis_with_60=0x7f0500b6;
    public static int green_haze=0x7f0500b7;
    public static int green_haze_with_70=0x7f0500b8;
    public static int hint_top_navigation_bar=0x7f0500bd;
    public static int html_gray=0x7f0500be;
    public static int ic_launcher_background=0x7f0500bf;
    public static int icon_toolbar_resource=0x7f0500c0;
    public static int jackson_blue=0x7f0500c1;
    public static int japanese_indigo=0x7f0500c2;
    public static int kinder_schedule_week_day_selected=0x7f0500c3;
    public static int kinder_schedule_week_day_unselected=0x7f0500c4;
    public static int lavender_gray=0x7f0500c5;
    public static int level_class=0x7f0500c6;
    public static int level_project=0x7f0500c7;
    public static int level_subject=0x7f0500c8;
    public static int library_text_folders=0x7f0500c9;
    public static int light_gray=0x7f0500ca;
    public static int light_grays=0x7f0500cb;
    public static int light_green=0x7f0500cc;
    public static int lime_green=0x7f0500cd;
    public static int loading_background=0x7f0500ce;
    public static int loading_text_title=0x7f0500cf;
    public static int lochmara=0x7f0500d0;
    public static int mako=0x7f0500d1;
    public static int malta_gray=0x7f0500d2;
    public static int malta_gray_with_29=0x7f0500d3;
    public static int manatee_gray=0x7f0500d4;
    public static int media_player_background=0x7f0500f7;
    public static int media_player_title_bar=0x7f0500f8;
    public static int medium_vermillion=0x7f0500f9;
    public static int menu_classes_background=0x7f0500fa;
    public static int menu_options_text=0x7f0500fb;
    public static int menu_setting_title=0x7f0500fc;
    public static int nasty_green=0x7f050130;
    public static int new_activities_pointer=0x7f050131;
    public static int new_activities_text_background=0x7f050132;
    public static int norton_gray=0x7f050133;
    public static int old_silver=0x7f050137;
    public static int orange=0x7f050138;
    public static int oslo_gray=0x7f050139;
    public static int palatinate_blue=0x7f05013a;
    public static int palatinate_blue_with_10=0x7f05013b;
    public static int pale_gray=0x7f05013c;
    public static int pale_gray_with_60=0x7f05013d;
    public static int pale_gray_with_63=0x7f05013e;
    public static int pearl_blue=0x7f05013f;
    public static int pearl_blue_with_40=0x7f050140;
    public static int picton_blue=0x7f050141;
    public static int picton_blue_with_29=0x7f050142;
    public static int pigment_blue=0x7f050143;
    public static int pigment_red=0x7f050144;
    public static int platinum=0x7f050145;
    public static int progress_bar_download_resource=0x7f05014e;
    public static int purple_blue=0x7f05014f;
    public static int purple_blue_with_10=0x7f050150;
    public static int quicksilver=0x7f050151;
    public static int rackley_gray=0x7f050152;
    public static int razzmatazz=0x7f050154;
    public static int razzmatazz_with_10=0x7f050155;
    public static int razzmatazz_with_20=0x7f050156;
    public static int razzmatazz_with_6=0x7f050157;
    public static int red=0x7f050158;
    public static int resource_not_download=0x7f050159;
    public static int resource_not_download_tablet=0x7f05015a;
    public static int resource_progress_downloading_foreground=0x7f05015b;
    public static int resources_color_text=0x7f05015c;
    public static int resources_text=0x7f05015d;
    public static int resources_text_type=0x7f05015e;
    public static int rhino=0x7f05015f;
    public static int salem=0x7f050162;
    public static int salem_with_10=0x7f050163;
    public static int salem_with_20=0x7f050164;
    public static int salem_with_60=0x7f050165;
    public static int schedule_background_gray=0x7f050166;
    public static int schedule_background_white=0x7f050167;
    public static int schedule_half_button_off=0x7f050168;
    public static int schedule_half_button_on=0x7f050169;
    public static int schedule_list_items=0x7f05016a;
    public static int science_blue=0x7f05016b;
    public static int science_blue_with_10=0x7f05016c;
    public static int science_blue_with_20=0x7f05016d;
    public static int sea_blue=0x7f05016e;
    public static int searcher_icon=0x7f05016f;
    public static int seashell=0x7f050170;
    public static int secondary_button_background=0x7f050171;
    public static int select_color=0x7f050176;
    public static int separator_top_navigation_bar=0x7f050177;
    public static int setting_focus=0x7f050178;
    public static int settings_text_label=0x7f050179;
    public static int shared_resource=0x7f05017a;
    public static int silver_chalice=0x7f05017b;
    public static int smartphone_fragment_background=0x7f05017c;
    public static int spanish_gray=0x7f05017d;
    public static int speed_download_resources=0x7f05017e;
    public static int standard_blue=0x7f05017f;
    public static int standard_blue_with_10=0x7f050180;
    public static int standard_blue_with_60=0x7f050181;
    public static int standard_blue_with_76=0x7f050182;
    public static int standard_text=0x7f050183;
    public static int standard_unselected=0x7f050184;
    public static int stop_download_icon=0x7f050185;
    public static int strong_blue=0x7f050186;
    public static int sub_collection_synchro_tree=0x7f050187;
    public static int sunflower=0x7f050188;
    public static int tealish=0x7f05018f;
    public static int text_background_tabs=0x7f050192;
    public static int text_filter_smartphone=0x7f050193;
    public static int text_hello=0x7f050194;
    public static int text_size_resource=0x7f050195;
    public static int text_title=0x7f050196;
    public static int text_top_navigation_bar=0x7f050197;
    public static int text_widget=0x7f050198;
    public static int titlecase=0x7f050199;
    public static int transparent=0x7f05019c;
    public static int tundora=0x7f05019d;
    public static int vivid_orange=0x7f0501a0;
    public static int white=0x7f0501a1;
    public static int white_with_24=0x7f0501a2;
    public static int white_with_40=0x7f0501a3;
    public static int white_with_60=0x7f0501a4;
    public static int white_with_65=0x7f0501a5;
    public static int white_with_70=0x7f0501a6;
    public static int white_with_76=0x7f0501a7;
    public static int widget_main_background=0x7f0501a8;
    private color() {}
  }
  public static final class dimen {
    public static int dp0=0x7f060094;
    public static int dp1=0x7f060095;
    public static int dp10=0x7f060096;
    public static int dp100=0x7f060097;
    public static int dp106=0x7f060098;
    public static int dp110=0x7f060099;
    public static int dp112=0x7f06009a;
    public static int dp116=0x7f06009b;
    public static int dp12=0x7f06009c;
    public static int dp120=0x7f06009d;
    public static int dp126=0x7f06009e;
    public static int dp128=0x7f06009f;
    public static int dp130=0x7f0600a0;
    public static int dp132=0x7f0600a1;
    public static int dp136=0x7f0600a2;
    public static int dp138=0x7f0600a3;
    public static int dp14=0x7f0600a4;
    public static int dp140=0x7f0600a5;
    public static int dp146=0x7f0600a6;
    public static int dp150=0x7f0600a7;
    public static int dp156=0x7f0600a8;
    public static int dp16=0x7f0600a9;
    public static int dp160=0x7f0600aa;
    public static int dp170=0x7f0600ab;
    public static int dp18=0x7f0600ac;
    public static int dp180=0x7f0600ad;
    public static int dp186=0x7f0600ae;
    public static int dp190=0x7f0600af;
    public static int dp198=0x7f0600b0;
    public static int dp2=0x7f0600b1;
    public static int dp20=0x7f0600b2;
    public static int dp200=0x7f0600b3;
    public static int dp208=0x7f0600b4;
    public static int dp210=0x7f0600b5;
    public static int dp216=0x7f0600b6;
    public static int dp22=0x7f0600b7;
    public static int dp230=0x7f0600b8;
    public static int dp232=0x7f0600b9;
    public static int dp24=0x7f0600ba;
    public static int dp240=0x7f0600bb;
    public static int dp246=0x7f0600bc;
    public static int dp250=0x7f0600bd;
    public static int dp26=0x7f0600be;
    public static int dp260=0x7f0600bf;
    public static int dp270=0x7f0600c0;
    public static int dp28=0x7f0600c1;
    public static int dp280=0x7f0600c2;
    public static int dp286=0x7f0600c3;
    public static int dp288=0x7f0600c4;
    public static int dp290=0x7f0600c5;
    public static int dp30=0x7f0600c6;
    public static int dp300=0x7f0600c7;
    public static int dp32=0x7f0600c8;
    public static int dp320=0x7f0600c9;
    public static int dp330=0x7f0600ca;
    public static int dp34=0x7f0600cb;
    public static int dp340=0x7f0600cc;
    public static int dp350=0x7f0600cd;
    public static int dp36=0x7f0600ce;
    public static int dp38=0x7f0600cf;
    public static int dp4=0x7f0600d0;
    public static int dp40=0x7f0600d1;
    public static int dp400=0x7f0600d2;
    public static int dp410=0x7f0600d3;
    public static int dp44=0x7f0600d4;
    public static int dp45=0x7f0600d5;
    public static int dp450=0x7f0600d6;
    public static int dp46=0x7f0600d7;
    public static int dp460=0x7f0600d8;
    public static int dp48=0x7f0600d9;
    public static int dp50=0x7f0600da;
    public static int dp500=0x7f0600db;
    public static int dp52=0x7f0600dc;
    public static int dp520=0x7f0600dd;
    public static int dp54=0x7f0600de;
    public static int dp55=0x7f0600df;
    public static int dp550=0x7f0600e0;
    public static int dp56=0x7f0600e1;
    public static int dp6=0x7f0600e2;
    public static int dp60=0x7f0600e3;
    public static int dp64=0x7f0600e4;
    public static int dp68=0x7f0600e5;
    public static int dp70=0x7f0600e6;
    public static int dp72=0x7f0600e7;
    public static int dp74=0x7f0600e8;
    public static int dp740=0x7f0600e9;
    public static int dp76=0x7f0600ea;
    public static int dp78=0x7f0600eb;
    public static int dp8=0x7f0600ec;
    public static int dp80=0x7f0600ed;
    public static int dp82=0x7f0600ee;
    public static int dp84=0x7f0600ef;
    public static int dp850=0x7f0600f0;
    public static int dp90=0x7f0600f1;
    public static int dp92=0x7f0600f2;
    public static int dp94=0x7f0600f3;
    public static int sp1=0x7f0601f6;
    public static int sp10=0x7f0601f7;
    public static int sp11=0x7f0601f8;
    public static int sp12=0x7f0601f9;
    public static int sp14=0x7f0601fa;
    public static int sp15=0x7f0601fb;
    public static int sp16=0x7f0601fc;
    public static int sp17=0x7f0601fd;
    public static int sp18=0x7f0601fe;
    public static int sp20=0x7f0601ff;
    public static int sp22=0x7f060200;
    public static int sp24=0x7f060201;
    public static int sp26=0x7f060202;
    public static int sp28=0x7f060203;
    public static int sp30=0x7f060204;
    public static int sp36=0x7f060205;
    public static int sp4=0x7f060206;
    private dimen() {}
  }
    public static final class drawable {
        public static int actividad_search_ico = 2131165269;
        public static int activity_groups_body_background = 2131165270;
        public static int all_checkbox = 2131165271;
        public static int all_checkbox_on = 2131165272;
        public static int all_icon_close_web = 2131165273;
        public static int all_icon_navigation_back = 2131165274;
        public static int all_icon_navigation_fw = 2131165275;
        public static int all_image_greenseparator = 2131165276;
        public static int appsregletas = 2131165277;
        public static int apptheme_btn_check_holo_light = 2131165278;
        public static int apptheme_btn_radio_holo_light = 2131165279;
        public static int apptheme_btn_radio_off_focused_holo_light = 2131165280;
        public static int apptheme_btn_radio_on_focused_holo_light = 2131165281;
        public static int apptheme_textfield_activated_holo_light = 2131165282;
        public static int arrow_forward_white = 2131165283;
        public static int back_button_bottom_navigation_bar_selector = 2131165286;
        public static int background_button_cancel = 2131165287;
        public static int background_button_class = 2131165288;
        public static int background_button_save = 2131165289;
        public static int background_cancel_button = 2131165290;
        public static int background_header_title_share_dialog = 2131165291;
        public static int background_left_menu_button = 2131165292;
        public static int background_logout_button = 2131165293;
        public static int background_main_view_groups = 2131165294;
        public static int background_new_activities = 2131165295;
        public static int background_rounded_btn_red = 2131165296;
        public static int background_searcher_button = 2131165297;
        public static int background_settings_button = 2131165298;
        public static int background_smartphone = 2131165299;
        public static int background_tablet = 2131165300;
        public static int background_white_rectangle_rounded = 2131165301;
        public static int bar_title_separator = 2131165302;
        public static int bg_btn_submenu = 2131165303;
        public static int bg_circle = 2131165304;
        public static int bg_config = 2131165305;
        public static int bg_dialog_toast = 2131165306;
        public static int bg_filtro = 2131165307;
        public static int bg_horario_hora_add = 2131165308;
        public static int bg_horario_hora_editar = 2131165309;
        public static int bg_horario_hora_eliminar = 2131165310;
        public static int bg_horario_tabla = 2131165311;
        public static int bg_materias_submenu_check_off = 2131165312;
        public static int bg_materias_submenu_check_on = 2131165313;
        public static int bg_materias_submenu_off = 2131165314;
        public static int bg_materias_submenu_on = 2131165315;
        public static int bg_menu = 2131165316;
        public static int bg_menu_profesor = 2131165317;
        public static int bg_name_teacher = 2131165318;
        public static int bg_widget = 2131165319;
        public static int bg_widget_user = 2131165320;
        public static int book_item_selector = 2131165321;
        public static int book_structure_selector = 2131165322;
        public static int book_structure_text_selector = 2131165323;
        public static int border_underline_white_color = 2131165324;
        public static int btn_cancel = 2131165325;
        public static int btn_color_principal = 2131165330;
        public static int btn_color_secundario = 2131165331;
        public static int btn_dia_calendario = 2131165332;
        public static int btn_doble_filter_smartphone = 2131165333;
        public static int btn_doble_filter_tablet = 2131165334;
        public static int btn_doble_refresh_smartphone = 2131165335;
        public static int btn_edit = 2131165336;
        public static int btn_header_red_close = 2131165337;
        public static int btn_notificacion = 2131165338;
        public static int btn_pin = 2131165339;
        public static int btn_pin_borrar = 2131165340;
        public static int btn_primario_flat = 2131165341;
        public static int btn_primario_shadow = 2131165342;
        public static int btn_primario_shadow_big = 2131165343;
        public static int btn_search = 2131165348;
        public static int btn_secundario = 2131165349;
        public static int btn_widgets_edit = 2131165350;
        public static int btn_widgets_save_order = 2131165351;
        public static int btnbluetrazasdoublebtn = 2131165352;
        public static int btndesplegabledetalleplaneadorbtndropdownbigup = 2131165353;
        public static int btndesplegabledetalleplaneadorbtndropdownsmall = 2131165354;
        public static int btndoblefilter = 2131165355;
        public static int btndoblerefresh = 2131165356;
        public static int button_background_secundary = 2131165357;
        public static int check_box = 2131165358;
        public static int check_box_selected = 2131165359;
        public static int check_selector_sychro = 2131165360;
        public static int check_unselect_filter_subject_smartphone = 2131165361;
        public static int circle_actividades_number = 2131165362;
        public static int circle_filter_selected = 2131165363;
        public static int circle_projects_number_active = 2131165364;
        public static int circle_projects_number_inactive = 2131165365;
        public static int circle_projects_number_selected = 2131165366;
        public static int clases_menu_img_gen_on = 2131165367;
        public static int clases_menu_img_gen_texto_on = 2131165368;
        public static int down_iv_icon = 2131165397;
        public static int enlaces_icon_app = 2131165398;
        public static int enlaces_icon_web = 2131165399;
        public static int enlaces_image_vdivider = 2131165400;
        public static int form_image_input = 2131165401;
        public static int form_image_input_focus = 2131165402;
        public static int form_image_input_selector = 2131165403;
        public static int forward_button_bottom_navigation_bar_selector = 2131165404;
        public static int frame_list_traces_backup = 2131165405;
        public static int green_search_selector = 2131165408;
        public static int groupie_item_ciclo_shape_collapsed = 2131165409;
        public static int groupie_item_ciclo_shape_expanded = 2131165410;
        public static int groupie_item_project_footer_background = 2131165411;
        public static int groupie_item_project_header_background = 2131165412;
        public static int half_rounded_button_left = 2131165413;
        public static int half_rounded_button_right = 2131165414;
        public static int horarios_edit_empty = 2131165415;
        public static int ic_activity_widget = 2131165416;
        public static int ic_arrow_left_secundary = 2131165417;
        public static int ic_arrow_right_secundary = 2131165418;
        public static int ic_arrow_titulo = 2131165419;
        public static int ic_baseline_close = 2131165420;
        public static int ic_bg_popup_horario = 2131165421;
        public static int ic_bg_tab_clases_on = 2131165422;
        public static int ic_bubble_info = 2131165423;
        public static int ic_buble_info_smart = 2131165424;
        public static int ic_calendar_widget = 2131165425;
        public static int ic_camera_help_bg = 2131165432;
        public static int ic_check_radio_select = 2131165433;
        public static int ic_description_widget = 2131165435;
        public static int ic_enlaces_img_empty = 2131165436;
        public static int ic_evaluaciones_ico_coments = 2131165437;
        public static int ic_finder_smart_phone = 2131165438;
        public static int ic_folder = 2131165439;
        public static int ic_ico_ajustes = 2131165440;
        public static int ic_ico_ajustes_archivos = 2131165441;
        public static int ic_ico_ajustes_idioma = 2131165442;
        public static int ic_ico_ajustes_nube = 2131165443;
        public static int ic_ico_ajustes_ocupado = 2131165444;
        public static int ic_ico_ajustes_servidor = 2131165445;
        public static int ic_ico_ajustes_sincronizacion = 2131165446;
        public static int ic_ico_back = 2131165447;
        public static int ic_ico_backup_traces = 2131165448;
        public static int ic_ico_card_opciones = 2131165449;
        public static int ic_ico_check = 2131165450;
        public static int ic_ico_close = 2131165451;
        public static int ic_ico_curso_adjunto = 2131165452;
        public static int ic_ico_curso_ciclo = 2131165453;
        public static int ic_ico_curso_clase = 2131165454;
        public static int ic_ico_curso_examen = 2131165455;
        public static int ic_ico_curso_materia = 2131165456;
        public static int ic_ico_edit = 2131165457;
        public static int ic_ico_filtro = 2131165458;
        public static int ic_ico_folder_collections = 2131165459;
        public static int ic_ico_info = 2131165460;
        public static int ic_ico_menu = 2131165461;
        public static int ic_ico_menu_tablet = 2131165462;
        public static int ic_ico_opc_calendario = 2131165463;
        public static int ic_ico_opc_descripcion = 2131165464;
        public static int ic_ico_opc_espectativas = 2131165465;
        public static int ic_ico_opc_objetivos = 2131165466;
        public static int ic_ico_qr = 2131165467;
        public static int ic_img_empty_horario_profesor = 2131165468;
        public static int ic_img_empty_kinder_horario = 2131165469;
        public static int ic_launcher_background = 2131165471;
        public static int ic_lector_qr_info_bg = 2131165472;
        public static int ic_locked = 2131165473;
        public static int ic_logout_profile = 2131165474;
        public static int ic_menu_camera = 2131165475;
        public static int ic_menu_camera2 = 2131165476;
        public static int ic_menu_gallery = 2131165477;
        public static int ic_menu_kinder_camera_text = 2131165478;
        public static int ic_menu_kinder_img_camera = 2131165479;
        public static int ic_menu_manage = 2131165480;
        public static int ic_menu_qr = 2131165481;
        public static int ic_menu_ra = 2131165482;
        public static int ic_menu_send = 2131165483;
        public static int ic_menu_share = 2131165484;
        public static int ic_menu_share_white = 2131165485;
        public static int ic_menu_slideshow = 2131165486;
        public static int ic_point_leden_current = 2131165492;
        public static int ic_point_legen_past = 2131165493;
        public static int ic_ra_frame = 2131165494;
        public static int ic_ra_stars = 2131165495;
        public static int ic_resources_pending_download = 2131165496;
        public static int ic_schedule_edit_empty = 2131165497;
        public static int ic_searcher = 2131165498;
        public static int ic_student_more_info = 2131165499;
        public static int ic_submenu_btn_ra = 2131165500;
        public static int ic_triangle = 2131165501;
        public static int ic_volume_up_black_24dp = 2131165502;
        public static int ico_add = 2131165503;
        public static int ico_arrow_expand_less = 2131165504;
        public static int ico_arrow_expand_more = 2131165505;
        public static int ico_card_opciones = 2131165506;
        public static int ico_class = 2131165507;
        public static int ico_delete_element = 2131165508;
        public static int ico_download = 2131165509;
        public static int ico_filtro = 2131165510;
        public static int ico_flecha_seleccion = 2131165511;
        public static int ico_search = 2131165512;
        public static int icodeleteperfil = 2131165513;
        public static int icon = 2131165514;
        public static int icon_activity_groups_expand = 2131165515;
        public static int icon_activity_groups_sections = 2131165516;
        public static int icon_create_pin_info = 2131165517;
        public static int icon_drag_and_drop = 2131165518;
        public static int icon_empty_activity_groups_list = 2131165519;
        public static int icon_fragment_groups_floating_button = 2131165520;
        public static int icon_groups_delete = 2131165521;
        public static int icon_groups_edit = 2131165522;
        public static int icon_news_empty = 2131165523;
        public static int icon_print = 2131165524;
        public static int icon_resources_list_empty = 2131165525;
        public static int icon_student_empty = 2131165526;
        public static int icon_widget_activities = 2131165527;
        public static int icoupload = 2131165528;
        public static int icouploadtraces = 2131165529;
        public static int im_help_kinder_timetable_1 = 2131165530;
        public static int im_help_kinder_timetable_2 = 2131165531;
        public static int im_help_timetable_1 = 2131165532;
        public static int im_help_timetable_2 = 2131165533;
        public static int im_login_logo = 2131165534;
        public static int image_resources_icon = 2131165535;
        public static int img_apps_base = 2131165536;
        public static int img_white_table_dropdown = 2131165537;
        public static int input_searcher_smartphone_rounded_background = 2131165538;
        public static int item_progress = 2131165539;
        public static int item_selector = 2131165540;
        public static int library_search_ico = 2131165541;
        public static int line_titulos = 2131165542;
        public static int link_list_row_bg_selector = 2131165543;
        public static int media_player_common_ic_loading_icon = 2131165554;
        public static int media_player_controller_back_btn = 2131165555;
        public static int media_player_on_error = 2131165556;
        public static int media_player_play = 2131165557;
        public static int media_player_play_btn_bottom_menu = 2131165558;
        public static int media_player_progress_rotate = 2131165559;
        public static int media_player_scale_btn = 2131165560;
        public static int media_player_seek_dot = 2131165561;
        public static int media_player_star_play_progress_seek = 2131165562;
        public static int media_player_star_zoom_in = 2131165563;
        public static int media_player_stop_btn_bottom_menu = 2131165564;
        public static int menu_btn_clases = 2131165565;
        public static int menu_btn_enlaces = 2131165566;
        public static int menu_btn_planeador = 2131165567;
        public static int menu_btn_qr = 2131165568;
        public static int menu_genera_off = 2131165569;
        public static int menu_general = 2131165570;
        public static int menu_img_apps = 2131165571;
        public static int menu_img_apps_texto = 2131165572;
        public static int menu_img_clases = 2131165573;
        public static int menu_img_clases_texto = 2131165574;
        public static int menu_img_horario = 2131165575;
        public static int menu_img_horario_texto = 2131165576;
        public static int menu_img_qr = 2131165577;
        public static int menu_img_qr_texto = 2131165578;
        public static int misclases_ico_stop_download = 2131165579;
        public static int perfil_bg_nombre = 2131165604;
        public static int perfil_img_astronauta = 2131165605;
        public static int perfil_img_avion = 2131165606;
        public static int perfil_img_balon = 2131165607;
        public static int perfil_img_chica = 2131165608;
        public static int perfil_img_chico = 2131165609;
        public static int perfil_img_hoja = 2131165610;
        public static int perfil_img_hombre = 2131165611;
        public static int perfil_img_marco = 2131165612;
        public static int perfil_img_micro = 2131165613;
        public static int perfil_img_mujer = 2131165614;
        public static int perfil_img_perro = 2131165615;
        public static int perfil_img_pizza = 2131165616;
        public static int plus = 2131165617;
        public static int popup_btn = 2131165618;
        public static int popup_btn_green = 2131165619;
        public static int popup_btn_white = 2131165620;
        public static int progress_bar = 2131165621;
        public static int progress_bg_holo_light = 2131165622;
        public static int progress_horizontal_holo_light = 2131165623;
        public static int progress_primary_holo_light = 2131165624;
        public static int progress_secondary_holo_light = 2131165625;
        public static int project_ico_search = 2131165626;
        public static int proyecto_img_empty = 2131165627;
        public static int qr_reader_bg = 2131165628;
        public static int qr_reader_smartphone_bg = 2131165629;
        public static int res_ico_animacion = 2131165630;
        public static int res_ico_filme = 2131165631;
        public static int res_ico_juego = 2131165632;
        public static int res_ico_mapa = 2131165633;
        public static int res_ico_multimedia = 2131165634;
        public static int res_ico_music = 2131165635;
        public static int res_ico_simulador = 2131165636;
        public static int res_ico_video = 2131165637;
        public static int resources_list_background = 2131165638;
        public static int resources_menu_add_note_check_off = 2131165639;
        public static int resources_menu_add_note_check_on = 2131165640;
        public static int resources_menu_box_add_note_selected = 2131165641;
        public static int resources_menu_box_index_selected = 2131165642;
        public static int resources_menu_box_link_selected = 2131165643;
        public static int resources_menu_box_mark_selected = 2131165644;
        public static int resources_menu_box_marker_selected = 2131165645;
        public static int resources_menu_box_white = 2131165646;
        public static int resources_menu_ico_add_note_off = 2131165647;
        public static int resources_menu_ico_add_note_on = 2131165648;
        public static int resources_menu_ico_home_off = 2131165649;
        public static int resources_menu_ico_home_on = 2131165650;
        public static int resources_menu_ico_index_off = 2131165651;
        public static int resources_menu_ico_index_on = 2131165652;
        public static int resources_menu_ico_link_off = 2131165653;
        public static int resources_menu_ico_link_on = 2131165654;
        public static int resources_menu_ico_mark_off = 2131165655;
        public static int resources_menu_ico_mark_on = 2131165656;
        public static int resources_menu_ico_marker_off = 2131165657;
        public static int resources_menu_ico_marker_on = 2131165658;
        public static int resources_menu_ico_search_off = 2131165659;
        public static int resources_menu_ico_search_on = 2131165660;
        public static int resources_menu_ico_student_off = 2131165661;
        public static int resources_menu_ico_student_on = 2131165662;
        public static int resources_menu_ico_teacher_off = 2131165663;
        public static int resources_menu_ico_teacher_on = 2131165664;
        public static int resources_menu_subico_add_new_mark_off = 2131165665;
        public static int resources_menu_subico_add_new_mark_on = 2131165666;
        public static int resources_menu_subico_link_add_off = 2131165667;
        public static int resources_menu_subico_link_add_on = 2131165668;
        public static int resources_menu_subico_link_delete_off = 2131165669;
        public static int resources_menu_subico_link_delete_on = 2131165670;
        public static int resources_menu_subico_marker_off = 2131165671;
        public static int resources_menu_subico_marker_on = 2131165672;
        public static int resources_menu_subico_student_off = 2131165673;
        public static int resources_menu_subico_student_on = 2131165674;
        public static int resources_menu_subico_teacher_off = 2131165675;
        public static int resources_menu_subico_teacher_on = 2131165676;
        public static int resources_menu_subico_uncheck_off = 2131165677;
        public static int resources_menu_subico_uncheck_on = 2131165678;
        public static int resources_menu_subico_view_marks_off = 2131165679;
        public static int resources_menu_subico_view_marks_on = 2131165680;
        public static int resources_menu_subicon_cleansearch = 2131165681;
        public static int resources_menu_subicon_closesearch = 2131165682;
        public static int resources_toolbar_bg_shadow = 2131165683;
        public static int resources_toolbar_ico_before_off = 2131165684;
        public static int resources_toolbar_ico_before_on = 2131165685;
        public static int resources_toolbar_ico_next_off = 2131165686;
        public static int resources_toolbar_ico_next_on = 2131165687;
        public static int rgs_channel_rb = 2131165688;
        public static int rgs_channel_rb_checked = 2131165689;
        public static int rgs_channel_rb_normal = 2131165690;
        public static int rounded_background_traces_pending_upload = 2131165691;
        public static int rounded_background_uploaded_traces = 2131165692;
        public static int rty_34 = 2131165693;
        public static int screenlms = 2131165694;
        public static int screenuno = 2131165695;
        public static int screenwolfram = 2131165696;
        public static int searcher_background = 2131165697;
        public static int searcher_teacher_close_button = 2131165698;
        public static int secondary_button = 2131165699;
        public static int selector_check_button_filter_subject_smartphone = 2131165700;
        public static int shape = 2131165701;
        public static int shape_circle_widget_connections_day = 2131165702;
        public static int shape_connection_widget_time = 2131165703;
        public static int shape_legend_class_widget = 2131165704;
        public static int share_round_icon = 2131165705;
        public static int shell_progress_drawable = 2131165706;
        public static int textinputborder = 2131165709;
        public static int titulo_bg_close = 2131165710;
        public static int titulo_bg_open = 2131165711;
        public static int toast_error_icon = 2131165712;
        public static int toast_info_icon = 2131165713;
        public static int toast_waring_icon = 2131165714;
        public static int topbar_btn_tabs = 2131165717;
        public static int txt_icon_file = 2131165718;
        public static int txt_icon_file_blue = 2131165719;
        public static int up_iv_icon = 2131165720;
        public static int white_circle_drawable = 2131165721;
        public static int white_rectangle_grey_border = 2131165722;

        private drawable() {
        }
    }

    public static final class font {
        public static int monserrat_light = 2131230720;
        public static int montserrat_bold = 2131230721;
        public static int montserrat_medium = 2131230722;
        public static int montserrat_regular = 2131230723;

        private font() {
        }
    }
    public static final class id {
        public static int MediaPlayerFrame = 2131296262, accept_filter_traces_backup_button = 2131296272,
        action_settings = 2131296323, activity_btn__enter = 2131296326, activity_input__pin__label__user_name = 2131296328,
        activity_login__btn__enter = 2131296329, activity_login__carousel__view_pager = 2131296330,
        activity_login__container__carousel_users_logged = 2131296331, activity_login__container__main_form = 2131296332;
    /** View IDs used to reference project resources. */
        public static int activity_login__group__new_users = 0x7f09004d;
        public static int activity_login__group__users_logged = 0x7f09004e;
        public static int activity_login__img__default_user = 0x7f09004f;
        public static int activity_login__img__top_logo = 0x7f090050;
        public static int activity_login__label__access_message = 0x7f090051;
        public static int activity_login__label__application_version = 0x7f090052;
        public static int activity_login__label__hello_new_user_text = 0x7f090053;
        public static int activity_login__label__hello_text = 0x7f090054;
        public static int activity_login__label__remember_pin_access_account = 0x7f090055;
        public static int activity_login__label__user_name = 0x7f090056;
        public static int activity_login_progress_indicator__is_online_loader = 0x7f090057;
        public static int activity_resources_view__container__close_button = 0x7f090058;
        public static int activity_resources_view__container__resource_list = 0x7f090059;
        public static int activity_resources_view__img__close_button = 0x7f09005a;

        public static int admin_show_password_fragment__container__field_password = 0x7f09005e;
        public static int admin_show_password_fragment__container__header = 0x7f09005f;
        public static int admin_show_password_fragment__container__show_passwords = 0x7f090060;
        public static int admin_show_password_fragment__container__user_list = 0x7f090061;
        public static int admin_show_password_fragment__label__field_password_content = 0x7f090062;
        public static int admin_show_password_fragment__label__field_password_title = 0x7f090063;
        public static int admin_show_password_fragment__label__name = 0x7f090064;
        public static int admin_show_password_fragment__label__title = 0x7f090065;
        public static int admin_show_password_fragment__label__username = 0x7f090066;
        public static int admin_show_password_fragment__label__users_title = 0x7f090067;
        public static int admin_show_password_fragment__recycler_view__user_list = 0x7f090068;
        public static int admin_sync_user_student_fragment__label__title = 0x7f090069;
        public static int admin_sync_user_student_fragment__label__user_list_title = 0x7f09006a;
        public static int admin_sync_user_student_fragment__recycler_view__user_list = 0x7f09006b;
        public static int appBarMain = 0x7f090073;
        public static int app_bar_main__include__content = 0x7f090074;
        public static int app_bar_main__include__toolbar = 0x7f090075;

        public static int apps_links_row__container__parent = 0x7f090076;
        public static int apps_links_row__container__title_and_description = 0x7f090077;
        public static int apps_links_row__img__icon = 0x7f090078;
        public static int apps_links_row__label__description = 0x7f090079;
        public static int apps_links_row__label__title = 0x7f09007a;
        public static int back_btn = 0x7f090083;
        public static int btAceptar = 0x7f090090;
        public static int btAdministrator = 0x7f090091;
        public static int btCancelar = 0x7f090092;
        public static int btCompartir = 0x7f090093;
        public static int btCreateHorario = 0x7f090094;
        public static int btSearch = 0x7f090095;
        public static int btnBorrar = 0x7f090096;
        public static int btnCerrarAyuda = 0x7f090097;
        public static int btnHelp = 0x7f090098;
        public static int btn_compartir_info_peripherals = 0x7f090099;
        public static int btn_compartir_zip = 0x7f09009a;
        public static int bttnTotalTime = 0x7f09009b;
        public static int busqueda_item_view__container__icon = 0x7f09009c;
        public static int busqueda_item_view__container__resource = 0x7f09009d;

        public static int busqueda_item_view__img__resource_image = 0x7f09009e;
        public static int busqueda_item_view__label__resource_name = 0x7f09009f;
        public static int buttonLogOut = 0x7f0900a0;
        public static int buttonMenuLeft = 0x7f0900a1;
        public static int buttonSettings = 0x7f0900a3;
        public static int button_delete_date_creation = 0x7f0900a4;
        public static int button_delete_time_creation = 0x7f0900a5;
        public static int card_view = 0x7f0900a8;
        public static int categoria_busqueda__container__flexbox_result_container = 0x7f0900a9;
        public static int categoria_busqueda__container__header_container = 0x7f0900aa;
        public static int categoria_busqueda__img__expand_button = 0x7f0900ab;
        public static int categoria_busqueda__label__category_name = 0x7f0900ac;
        public static int cbItemClass = 0x7f0900ad;
        public static int cb_ignore_user_name = 0x7f0900ae;
        public static int cb_state_no_sended = 0x7f0900af;
        public static int cb_state_sended = 0x7f0900b0;
        public static int center_play_btn = 0x7f0900b3;
        public static int checkbox = 0x7f0900b7;
        public static int clContent = 0x7f0900c0;
        public static int cl_creation_date = 0x7f0900c1;
        public static int cl_date_time = 0x7f0900c2;
        public static int cl_parent_traces_backup = 0x7f0900c3;

        public static int clase_actividad_item__img__class_value = 0x7f0900c4;
        public static int clase_actividad_item__img__resource_value = 0x7f0900c5;
        public static int clase_actividad_item__label__new_activity = 0x7f0900c6;

        public static int clase_actividad_item_smartphone__container__activity_header = 0x7f0900c7;
        public static int clase_actividad_item_smartphone__container__card_container = 0x7f0900c8;
        public static int clase_actividad_item_smartphone__group__resources = 0x7f0900c9;
        public static int clase_actividad_item_smartphone__img__subject_value = 0x7f0900ca;
        public static int clase_actividad_item_smartphone__img__type_value = 0x7f0900cb;
        public static int clase_actividad_item_smartphone__label__activity_title = 0x7f0900cc;
        public static int clase_actividad_item_smartphone__label__class_value = 0x7f0900cd;
        public static int clase_actividad_item_smartphone__label__deadline_date_value = 0x7f0900ce;
        public static int clase_actividad_item_smartphone__label__resources_value = 0x7f0900cf;
        public static int clase_actividad_item_smartphone__label__subject_value = 0x7f0900d0;
        public static int clase_actividad_item_smartphone__label__type_value = 0x7f0900d1;
        public static int clase_biblioteca_view_smartphone__container__collections_list = 0x7f0900d2;

        public static int clase_biblioteca_view_smartphone__label__collection_name = 0x7f0900d3;
        public static int clase_biblioteca_view_smartphone__label__no_collection_message = 0x7f0900d4;

        public static int clase_proyecto_recurso_view__container__cancel_download = 0x7f0900d5;
        public static int clase_proyecto_recurso_view__container__icon = 0x7f0900d6;
        public static int clase_proyecto_recurso_view__container__resource = 0x7f0900d7;
        public static int clase_proyecto_recurso_view__container__title = 0x7f0900d8;
        public static int clase_proyecto_recurso_view__img__cancel_download = 0x7f0900d9;
        public static int clase_proyecto_recurso_view__img__icon = 0x7f0900da;
        public static int clase_proyecto_recurso_view__img__icon_pending = 0x7f0900db;
        public static int clase_proyecto_recurso_view__label__cancel_download = 0x7f0900dc;
        public static int clase_proyecto_recurso_view__label__downloaded = 0x7f0900dd;
        public static int clase_proyecto_recurso_view__label__size = 0x7f0900de;
        public static int clase_proyecto_recurso_view__label__title = 0x7f0900df;
        public static int clase_proyecto_recurso_view__label__type = 0x7f0900e0;
        public static int clase_proyecto_recurso_view__progress_indicator__downloaded = 0x7f0900e1;

        public static int class_dashboard_row__img__background = 0x7f0900e2;
        public static int class_dashboard_row__img__picture = 0x7f0900e3;
        public static int class_dashboard_row__label__title = 0x7f0900e4;

        public static int class_item_row__container__parent = 0x7f0900e5;
        public static int class_item_row__img__class_icon = 0x7f0900e6;
        public static int class_item_row__img__icon_background = 0x7f0900e7;
        public static int class_item_row__label__class_name = 0x7f0900e8;
        public static int constraintLayout2 = 0x7f0900f3;
        public static int contenedorAbajo = 0x7f0900f6;
        public static int contenedorActividades = 0x7f0900f7;
        public static int control_layout = 0x7f0900fb;
        public static int custom_web_view_resources__container__bottom_navigation_bar = 0x7f090101;
        public static int custom_web_view_resources__container__button_close = 0x7f090102;
        public static int custom_web_view_resources__container__button_edit = 0x7f090103;
        public static int custom_web_view_resources__container__custom = 0x7f090104;
        public static int custom_web_view_resources__container__items = 0x7f090105;
        public static int custom_web_view_resources__container__links_toolbar = 0x7f090106;
        public static int custom_web_view_resources__container__main_toolbar = 0x7f090107;
        public static int custom_web_view_resources__container__popup_background = 0x7f090108;
        public static int custom_web_view_resources__container__resources = 0x7f090109;
        public static int custom_web_view_resources__container__searcher = 0x7f09010a;
        public static int custom_web_view_resources__container__teacher_resources_show_button = 0x7f09010b;
        public static int custom_web_view_resources__container__web_view = 0x7f09010c;
        public static int custom_web_view_resources__img__bottom_navigation_back = 0x7f09010d;
        public static int custom_web_view_resources__img__bottom_navigation_forward = 0x7f09010e;
        public static int custom_web_view_resources__img__button_close = 0x7f09010f;
        public static int custom_web_view_resources__img__button_close_background = 0x7f090110;
        public static int custom_web_view_resources__img__button_edit = 0x7f090111;
        public static int custom_web_view_resources__img__button_edit_background = 0x7f090112;
        public static int custom_web_view_resources__img__links_back = 0x7f090113;
        public static int custom_web_view_resources__img__links_next = 0x7f090114;
        public static int custom_web_view_resources__img__searcher_clear = 0x7f090115;
        public static int custom_web_view_resources__img__searcher_close = 0x7f090116;
        public static int custom_web_view_resources__img__searcher_icon = 0x7f090117;
        public static int custom_web_view_resources__img__teacher_resources_show_button = 0x7f090118;
        public static int custom_web_view_resources__img__teacher_resources_show_button_icon = 0x7f090119;
        public static int custom_web_view_resources__input__bottom_navigation_page_number = 0x7f09011a;
        public static int custom_web_view_resources__input__links_url = 0x7f09011b;
        public static int custom_web_view_resources__input__searcher = 0x7f09011c;
        public static int custom_web_view_resources__label__resource_title = 0x7f09011d;
        public static int custom_web_view_resources__label__resource_type = 0x7f09011e;
        public static int custom_web_view_resources__pdf_viewer__reader = 0x7f09011f;
        public static int custom_web_view_resources__recycler_view__resources = 0x7f090120;
        public static int custom_web_view_resources__view__bottom_navigation_separator = 0x7f090121;
        public static int custom_web_view_resources__web_view__main = 0x7f090122;
        public static int cvActividades = 0x7f090125;
        public static int cvContentCard = 0x7f090126;
        public static int cvEvaluaciones = 0x7f090127;
        public static int dashboard_profesor_fragment_new__button__edit_mode = 0x7f090129;
        public static int dashboard_profesor_fragment_new__button__edit_visibility = 0x7f09012a;
        public static int dashboard_profesor_fragment_new__button__save_order = 0x7f09012b;
        public static int dashboard_profesor_fragment_new__list__widgets_list = 0x7f09012c;

        public static int dashboard_widget_item_resource_row__label__resource_title = 0x7f09012d;
        public static int dashboard_widget_item_resource_row__label__resource_type = 0x7f09012e;
        public static int dashboard_widget_last_resource_row__img__resource_image = 0x7f09012f;
        public static int dialog__img__close_dialog_traces_backup_filter_button = 0x7f09013b;
        public static int dialog_activity_detail__container__bottom_container = 0x7f09013c;
        public static int dialog_activity_detail__container__deadline_field = 0x7f09013d;
        public static int dialog_activity_detail__container__description_field = 0x7f09013e;
        public static int dialog_activity_detail__container__dialog_body_fields = 0x7f09013f;
        public static int dialog_activity_detail__container__dialog_body_first_row = 0x7f090140;
        public static int dialog_activity_detail__container__dialog_body_second_row = 0x7f090141;
        public static int dialog_activity_detail__container__dialog_header = 0x7f090142;
        public static int dialog_activity_detail__container__period_field = 0x7f090143;
        public static int dialog_activity_detail__container__resources_container = 0x7f090144;
        public static int dialog_activity_detail__container__resources_list = 0x7f090145;
        public static int dialog_activity_detail__container__subject_field = 0x7f090146;
        public static int dialog_activity_detail__container__type_field = 0x7f090147;
        public static int dialog_activity_detail__img__close_dialog_button = 0x7f090148;
        public static int dialog_activity_detail__img__deadline_field_icon = 0x7f090149;
        public static int dialog_activity_detail__img__description_field_icon = 0x7f09014a;
        public static int dialog_activity_detail__img__period_field_icon = 0x7f09014b;


        public static int dialog_activity_detail__img__resources_container_separator = 0x7f09014c;
        public static int dialog_activity_detail__img__subject_field_icon = 0x7f09014d;
        public static int dialog_activity_detail__img__type_field_icon = 0x7f09014e;
        public static int dialog_activity_detail__label__deadline_field_title = 0x7f09014f;
        public static int dialog_activity_detail__label__deadline_field_value = 0x7f090150;
        public static int dialog_activity_detail__label__description_field_title = 0x7f090151;
        public static int dialog_activity_detail__label__description_field_value = 0x7f090152;
        public static int dialog_activity_detail__label__dialog_subtitle = 0x7f090153;
        public static int dialog_activity_detail__label__dialog_title = 0x7f090154;
        public static int dialog_activity_detail__label__no_resources = 0x7f090155;
        public static int dialog_activity_detail__label__period_field_title = 0x7f090156;
        public static int dialog_activity_detail__label__period_field_value = 0x7f090157;
        public static int dialog_activity_detail__label__resources_container_title = 0x7f090158;
        public static int dialog_activity_detail__label__subject_field_title = 0x7f090159;
        public static int dialog_activity_detail__label__subject_field_value = 0x7f09015a;
        public static int dialog_activity_detail__label__type_field_title = 0x7f09015b;
        public static int dialog_activity_detail__label__type_field_value = 0x7f09015c;

        public static int dialog_activity_detail_smartphone__container__bottom_resources_container = 0x7f09015d;
        public static int dialog_activity_detail_smartphone__container__deadline_field = 0x7f09015e;
        public static int dialog_activity_detail_smartphone__container__description_field = 0x7f09015f;
        public static int dialog_activity_detail_smartphone__container__dialog_body_container = 0x7f090160;
        public static int dialog_activity_detail_smartphone__container__header_container = 0x7f090161;
        public static int dialog_activity_detail_smartphone__container__period_field = 0x7f090162;
        public static int dialog_activity_detail_smartphone__container__subject_field = 0x7f090163;
        public static int dialog_activity_detail_smartphone__container__typeevaluable_field = 0x7f090164;

        public static int dialog_activity_detail_smartphone__img__close_dialog_button = 0x7f090165;
        public static int dialog_activity_detail_smartphone__img__deadline_field_icon = 0x7f090166;
        public static int dialog_activity_detail_smartphone__img__description_field_icon = 0x7f090167;
        public static int dialog_activity_detail_smartphone__img__period_field_icon = 0x7f090168;
        public static int dialog_activity_detail_smartphone__img__resources_separator = 0x7f090169;
        public static int dialog_activity_detail_smartphone__img__subject_field_icon = 0x7f09016a;
        public static int dialog_activity_detail_smartphone__img__typeevaluable_field_icon = 0x7f09016b;
        public static int dialog_activity_detail_smartphone__label__deadline_field_title = 0x7f09016c;
        public static int dialog_activity_detail_smartphone__label__deadline_field_value = 0x7f09016d;
        public static int dialog_activity_detail_smartphone__label__description_field_title = 0x7f09016e;
        public static int dialog_activity_detail_smartphone__label__description_field_value = 0x7f09016f;
        public static int dialog_activity_detail_smartphone__label__dialog_subtitle = 0x7f090170;
        public static int dialog_activity_detail_smartphone__label__dialog_title = 0x7f090171;
        public static int dialog_activity_detail_smartphone__label__no_resources_message = 0x7f090172;

        public static int dialog_activity_detail_smartphone__label__period_field_title = 0x7f090173;
        public static int dialog_activity_detail_smartphone__label__period_field_value = 0x7f090174;
        public static int dialog_activity_detail_smartphone__label__resources_title = 0x7f090175;
        public static int dialog_activity_detail_smartphone__label__subject_field_title = 0x7f090176;
        public static int dialog_activity_detail_smartphone__label__subject_field_value = 0x7f090177;
        public static int dialog_activity_detail_smartphone__label__typeevaluable_field_title = 0x7f090178;
        public static int dialog_activity_detail_smartphone__label__typeevaluable_field_value = 0x7f090179;
        public static int dialog_activity_detail_smartphone__list__resources_list_container = 0x7f09017a;
        public static int dialog_evaluaciones_detail__list__grades_list = 0x7f09017c;
        public static int dialog_evaluaciones_detail_smartphone__list__grades_list = 0x7f09017d;
        public static int dialog_label__header_title = 0x7f09017e;
        public static int dialog_loading__guideline__from_bottom_animation = 0x7f09017f;
        public static int dialog_loading__label__subtitle = 0x7f090180;
        public static int dialog_loading__label__title = 0x7f090181;
        public static int dialog_students_detail__container__header = 0x7f090182;
        public static int dialog_students_detail__container__information = 0x7f090183;
        public static int dialog_students_detail__img__close = 0x7f090184;
        public static int dialog_students_detail__label__first_surname = 0x7f090185;
        public static int dialog_students_detail__label__first_surname_title = 0x7f090186;
        public static int dialog_students_detail__label__header_title = 0x7f090187;
        public static int dialog_students_detail__label__name = 0x7f090188;
        public static int dialog_students_detail__label__name_title = 0x7f090189;
        public static int dialog_students_detail__label__second_surname = 0x7f09018a;
        public static int dialog_students_detail__label__second_surname_title = 0x7f09018b;
        public static int dialog_students_detail__label__username = 0x7f09018c;
        public static int dialog_students_detail__label__username_title = 0x7f09018d;

        public static int dialog_welcome_schedule__btn__accept = 0x7f09018e;
        public static int dialog_welcome_schedule__container__parent = 0x7f09018f;
        public static int dialog_welcome_schedule__img__background = 0x7f090190;
        public static int dialog_welcome_schedule__label__description = 0x7f090191;
        public static int dialog_welcome_schedule__label__question = 0x7f090192;
        public static int dialog_welcome_schedule__label__title = 0x7f090193;
        public static int dialog_welcome_schedule__number_picker__week_days = 0x7f090194;
        public static int dialog_widgets_visibility__container__header = 0x7f090195;
        public static int dialog_widgets_visibility__container__information = 0x7f090196;
        public static int dialog_widgets_visibility__label__accept = 0x7f090197;

        public static int dialog_widgets_visibility__label__header_title = 0x7f090198;
        public static int digitalObjectsList = 0x7f090199;
        public static int down_iv = 0x7f0901a0;
        public static int drMainMenu = 0x7f0901a1;
        public static int drMainMenuSmartphone = 0x7f0901a2;
        public static int duration = 0x7f0901aa;
        public static int ed_resource_name = 0x7f0901ae;
        public static int ed_trace_id = 0x7f0901af;
        public static int empty_list__img__book = 0x7f0901b3;
        public static int empty_list__label__title = 0x7f0901b4;
        public static int error_console = 0x7f0901ba;
        public static int error_layout = 0x7f0901bb;
        public static int error_text = 0x7f0901bc;
        public static int etAddBookmark = 0x7f0901bd;
        public static int etAddNote = 0x7f0901be;
        public static int etIP = 0x7f0901bf;
        public static int etPassword = 0x7f0901c0;
        public static int etPopup = 0x7f0901c1;
        public static int evaluation_comments = 0x7f0901c2;
        public static int fgSelectorTop = 0x7f0901c7;
        public static int finder_resource_activity__container__bar_layout = 0x7f0901cf;
        public static int finder_resource_activity__container__toolbar_action_icons = 0x7f0901d0;
        public static int finder_resource_activity__img__button_close = 0x7f0901d1;
        public static int finder_resource_activity__img__close_searcher_icon = 0x7f0901d2;
        public static int finder_resource_activity__img__searcher_background = 0x7f0901d3;
        public static int finder_resource_activity__input__searcher_bar = 0x7f0901d4;
        public static int finder_resource_activity__label__toolbar_title = 0x7f0901d5;
        public static int finder_resource_activity__recycler_view__results = 0x7f0901d6;
        public static int finder_resource_activity__toolbar__main = 0x7f0901d7;
        public static int flBibliotecaRecursos = 0x7f0901dd;
        public static int flCheck = 0x7f0901de;
        public static int flIcon = 0x7f0901df;
        public static int fl_filter_smartphone = 0x7f0901e0;
        public static int floatingActionButton = 0x7f0901e5;
        public static int fragmentBuscador = 0x7f0901e7;
        public static int fragmentContainerParent = 0x7f0901e8;
        public static int fragment_actividades_smartphone__container__activities_container = 0x7f0901e9;
        public static int fragment_actividades_smartphone__container__activities_scroll_view = 0x7f0901ea;
        public static int fragment_actividades_smartphone__label__no_activities = 0x7f0901eb;
        public static int fragment_apps_links_teacher__container__external_apps = 0x7f0901ec;
        public static int fragment_apps_links_teacher__container__external_links = 0x7f0901ed;
        public static int fragment_apps_links_teacher__img__divider = 0x7f0901ee;
        public static int fragment_apps_links_teacher__include__toolbar = 0x7f0901ef;
        public static int fragment_apps_links_teacher__label__apps_title = 0x7f0901f0;
        public static int fragment_apps_links_teacher__label__links_title = 0x7f0901f1;
        public static int fragment_apps_links_teacher__recycler_view__apps_list = 0x7f0901f2;
        public static int fragment_apps_links_teacher__recycler_view__links_list = 0x7f0901f3;
        public static int fragment_clases__label__groups = 0x7f0901f4;
        public static int fragment_clases_profesor__container__create_group_activity = 0x7f0901f5;
        public static int fragment_clases_profesor__img__empty_resources = 0x7f0901f6;
        public static int fragment_clases_profesor__img__new_activities = 0x7f0901f7;
        public static int fragment_clases_profesor__label__empty_resources = 0x7f0901f8;
        public static int fragment_clases_smartphone__img__new_activities = 0x7f0901f9;
        public static int fragment_clases_smartphone__img__without_subjects = 0x7f0901fa;
        public static int fragment_clases_smartphone__label__without_subjects = 0x7f0901fb;
        public static int fragment_container = 0x7f0901fc;
        public static int fragment_container_backup = 0x7f0901fd;
        public static int fragment_container_clases = 0x7f0901fe;
        public static int fragment_create_activity_groups__container__activity_info_body = 0x7f0901ff;
        public static int fragment_create_activity_groups__container__activity_info_header = 0x7f090200;
        public static int fragment_create_activity_groups__container__button_cancel = 0x7f090201;
        public static int fragment_create_activity_groups__container__button_print = 0x7f090202;
        public static int fragment_create_activity_groups__container__button_save = 0x7f090203;
        public static int fragment_create_activity_groups__container__create_team_body = 0x7f090204;
        public static int fragment_create_activity_groups__container__create_team_header = 0x7f090205;
        public static int fragment_create_activity_groups__container__top_bar = 0x7f090206;
        public static int fragment_create_activity_groups__img__activity_info_header_expand = 0x7f090207;
        public static int fragment_create_activity_groups__img__activity_info_header_image = 0x7f090208;
        public static int fragment_create_activity_groups__img__button_background = 0x7f090209;
        public static int fragment_create_activity_groups__img__button_cancel = 0x7f09020a;
        public static int fragment_create_activity_groups__img__button_print = 0x7f09020b;
        public static int fragment_create_activity_groups__img__button_save = 0x7f09020c;
        public static int fragment_create_activity_groups__img__create_team_header_expand = 0x7f09020d;
        public static int fragment_create_activity_groups__img__create_team_header_image = 0x7f09020e;
        public static int fragment_create_activity_groups__input__activity_info_body_description = 0x7f09020f;
        public static int fragment_create_activity_groups__input__activity_info_body_title = 0x7f090210;
        public static int fragment_create_activity_groups__input__create_team_body_title = 0x7f090211;
        public static int fragment_create_activity_groups__label__activity_info_header_subtitle = 0x7f090212;
        public static int fragment_create_activity_groups__label__activity_info_header_title = 0x7f090213;
        public static int fragment_create_activity_groups__label__button_cancel = 0x7f090214;
        public static int fragment_create_activity_groups__label__button_save = 0x7f090215;
        public static int fragment_create_activity_groups__label__create_team_header_subtitle = 0x7f090216;
        public static int fragment_create_activity_groups__label__create_team_header_title = 0x7f090217;
        public static int fragment_create_activity_groups__label__top_bar_title = 0x7f090218;
        public static int fragment_create_activity_groups__nested_scroll__parent = 0x7f090219;
        public static int fragment_create_activity_groups__recycler_view__teams = 0x7f09021a;
        public static int fragment_create_activity_groups_header__img__delete = 0x7f09021b;
        public static int fragment_create_activity_groups_header__img__edit = 0x7f09021c;
        public static int fragment_create_activity_groups_header__input__title = 0x7f09021d;
        public static int fragment_create_activity_groups_header__label__captain = 0x7f09021e;
        public static int fragment_create_activity_groups_header_no_team__label__title = 0x7f09021f;
        public static int fragment_create_activity_groups_row__check_box__captain = 0x7f090220;
        public static int fragment_create_activity_groups_row__img__drag_and_drop = 0x7f090221;
        public static int fragment_create_activity_groups_row__img__edit = 0x7f090222;
        public static int fragment_create_activity_groups_row__label__title = 0x7f090223;
        public static int fragment_groups__container__empty_list = 0x7f090224;
        public static int fragment_groups__container__main_list = 0x7f090225;
        public static int fragment_groups__img__floating_button = 0x7f090226;
        public static int fragment_groups__include__header = 0x7f090227;
        public static int fragment_groups__recycler_view__main = 0x7f090228;
        public static int fragment_groups_main_row__img__delete = 0x7f090229;
        public static int fragment_groups_main_row__img__edit = 0x7f09022a;
        public static int fragment_groups_main_row__label__date = 0x7f09022b;
        public static int fragment_groups_main_row__label__date_header = 0x7f09022c;
        public static int fragment_groups_main_row__label__description = 0x7f09022d;
        public static int fragment_groups_main_row__label__description_header = 0x7f09022e;
        public static int fragment_groups_main_row__label__teams = 0x7f09022f;
        public static int fragment_groups_main_row__label__teams_header = 0x7f090230;
        public static int fragment_groups_main_row__label__title = 0x7f090231;
        public static int fragment_groups_main_row__label__title_header = 0x7f090232;
        public static int fragment_horario__btn__back = 0x7f090233;
        public static int fragment_horario__btn__logout = 0x7f090234;
        public static int fragment_horario__container__filter_subjects_button = 0x7f090235;
        public static int fragment_horario__container__search_button = 0x7f090236;
        public static int fragment_horario__img__empty_schedule_icon = 0x7f090237;
        public static int fragment_horario__img__half_left_button = 0x7f090238;
        public static int fragment_horario__img__half_right_button = 0x7f090239;
        public static int fragment_horario__label__half_left_button = 0x7f09023a;
        public static int fragment_horario__label__half_right_button = 0x7f09023b;
        public static int fragment_kinder_clases__img__new_activities = 0x7f09023c;
        public static int fragment_library__container__collection_content = 0x7f09023d;
        public static int fragment_library__container__collections_half_circle = 0x7f09023e;
        public static int fragment_library__img__to_parent_collection_button = 0x7f09023f;
        public static int fragment_library__label__no_contents_to_show = 0x7f090240;
        public static int fragment_library__label__to_parent_collection_label = 0x7f090241;
        public static int fragment_library__list__collections_list = 0x7f090242;
        public static int fragment_library__list__folder_list = 0x7f090243;
        public static int fragment_projects__label__no_projects = 0x7f090244;
        public static int fragment_projects__list__subjects = 0x7f090245;
        public static int fragment_projects__recycler__projects = 0x7f090246;
        public static int fragment_projects_smartphone__container__no_projects = 0x7f090247;
        public static int fragment_projects_smartphone__label__no_projects = 0x7f090248;
        public static int fragment_projects_smartphone__recycler__ciclos = 0x7f090249;
        public static int fragment_qr_reader__container__label_center = 0x7f09024a;
        public static int fragment_qr_reader__container__return_qr = 0x7f09024b;
        public static int fragment_qr_reader__container__visual_area = 0x7f09024c;
        public static int fragment_qr_reader__container__visual_area_frame = 0x7f09024d;
        public static int fragment_qr_reader__container__webview = 0x7f09024e;
        public static int fragment_qr_reader__img__frame = 0x7f09024f;
        public static int fragment_qr_reader__label__info_label = 0x7f090250;
        public static int fragment_qr_reader__progress_indicator__main_progress_bar = 0x7f090251;
        public static int fragment_qr_reader__webview__content_webview = 0x7f090252;
        public static int fragment_schedule__img__empty_schedule = 0x7f090253;
        public static int fragment_searcher__btn__background_close_searcher_icon = 0x7f090254;
        public static int fragment_searcher__btn__background_open_searcher_icon = 0x7f090255;
        public static int fragment_searcher__container__close_searcher = 0x7f090256;
        public static int fragment_searcher__container__main_searcher = 0x7f090257;
        public static int fragment_searcher__container__open_searcher = 0x7f090258;
        public static int fragment_searcher__img__close_searcher_icon = 0x7f090259;
        public static int fragment_searcher__img__open_icon = 0x7f09025a;
        public static int fragment_searcher__img__open_searcher_icon = 0x7f09025b;
        public static int fragment_searcher__input__main_bar = 0x7f09025c;
        public static int fragment_selector__img__expand_arrow = 0x7f09025d;
        public static int fragment_selector__label__class_name = 0x7f09025e;
        public static int fragment_settings__btn__remove_resources = 0x7f09025f;
        public static int fragment_settings__btn__synchro = 0x7f090260;
        public static int fragment_settings__container__button_show_synchro_tree = 0x7f090261;
        public static int fragment_settings__container__child_synchro_tree = 0x7f090262;
        public static int fragment_settings__container__child_trace_backup = 0x7f090263;
        public static int fragment_settings__container__parent_synchro_tree = 0x7f090264;
        public static int fragment_settings__container__parent_trace_backup = 0x7f090265;
        public static int fragment_settings__container__scroll_view = 0x7f090266;
        public static int fragment_settings__container__synchro_button = 0x7f090267;
        public static int fragment_settings__fragment__synchro_tree = 0x7f090268;
        public static int fragment_settings__fragment__trace_backup = 0x7f090269;
        public static int fragment_settings__img__apps = 0x7f09026a;
        public static int fragment_settings__img__arrow_synchro_tree = 0x7f09026b;
        public static int fragment_settings__img__back_from_synchro_tree = 0x7f09026c;
        public static int fragment_settings__img__camera = 0x7f09026d;
        public static int fragment_settings__img__classes = 0x7f09026e;
        public static int fragment_settings__img__schedule = 0x7f09026f;
        public static int fragment_settings__img__synchro_tree = 0x7f090270;
        public static int fragment_settings__include__sync_progress_bar_smartphone = 0x7f090271;
        public static int fragment_settings__label__camera = 0x7f090272;
        public static int fragment_settings__label__classes = 0x7f090273;
        public static int fragment_settings__label__schedule = 0x7f090274;
        public static int fragment_settings__label__synchro_tree = 0x7f090275;
        public static int fragment_settings__label_apps = 0x7f090276;
        public static int fragment_settings__recycler_view__classes = 0x7f090277;
        public static int fragment_settings_img_back_from_traceBackup = 0x7f090278;
        public static int fragment_sync_manager__btn__cancel_synchro = 0x7f090279;
        public static int fragment_sync_manager__btn__start_synchro = 0x7f09027a;
        public static int fragment_sync_manager__container__child_show_synchro_tree = 0x7f09027b;
        public static int fragment_sync_manager__container__parent_show_synchro_tree = 0x7f09027c;
        public static int fragment_sync_manager__custom_view__download_resources_info = 0x7f09027d;
        public static int fragment_sync_manager__img__arrow_synchro_tree = 0x7f09027e;
        public static int fragment_sync_manager__img__show_synchro_tree_icon = 0x7f09027f;
        public static int fragment_sync_manager__label__app_version_smartphone = 0x7f090280;
        public static int fragment_sync_manager__label__app_version_tablet = 0x7f090281;
        public static int fragment_sync_manager__label__show_synchro_tree_name = 0x7f090282;
        public static int fragment_user_top__img__default_avatar = 0x7f090283;
        public static int fragment_user_top__img__user_avatar = 0x7f090284;
        public static int fragment_user_top__label__user_name = 0x7f090285;
        public static int fragment_user_top__label__user_type = 0x7f090286;
        public static int fragment_widget_kinder_main__img__kinder_name_background = 0x7f090287;
        public static int fragment_widget_kinder_main__img__profile_picture = 0x7f090288;
        public static int fragment_widget_kinder_main__label__kinder_name = 0x7f090289;
        public static int fragment_widget_kinder_main__list__avatar_list = 0x7f09028a;
        public static int fragment_widget_last_activities__group__empty_task = 0x7f09028b;
        public static int fragment_widget_last_activities__img__empty_placeholder = 0x7f09028c;
        public static int fragment_widget_last_activities__img__line_separator = 0x7f09028d;
        public static int fragment_widget_last_activities__label__title = 0x7f09028e;
        public static int fragment_widget_last_activities__label__title_placeholder = 0x7f09028f;
        public static int fragment_widget_last_activities__recycler_view__main = 0x7f090290;
        public static int fullscreen_custom_content = 0x7f090291;
        public static int generic_dialog__btn__accept = 0x7f090292;
        public static int generic_dialog__btn__cancel = 0x7f090293;
        public static int generic_dialog__container__header = 0x7f090294;
        public static int generic_dialog__label__message = 0x7f090295;
        public static int generic_dialog__label__title = 0x7f090296;
        public static int graphicOverlay = 0x7f090297;
        public static int groupie_item_ciclo__img__arrow = 0x7f090298;
        public static int groupie_item_ciclo__label__title = 0x7f090299;
        public static int groupie_item_project_header__container__project = 0x7f09029a;
        public static int groupie_item_project_header__img__options = 0x7f09029b;
        public static int groupie_item_project_header__label__empty_resources = 0x7f09029c;
        public static int groupie_item_project_header__label__subject_title = 0x7f09029d;
        public static int groupie_item_smartphone_ciclo__container__header = 0x7f09029e;
        public static int groupie_item_smartphone_ciclo__label__title = 0x7f09029f;
        public static int groupie_item_smartphone_project__img__project_detail = 0x7f0902a0;
        public static int groupie_item_smartphone_project__label__empty_resources = 0x7f0902a1;
        public static int groupie_item_smartphone_project__label__subject_title = 0x7f0902a2;
        public static int groupie_item_tree_synchro_class__check__title = 0x7f0902a3;
        public static int groupie_item_tree_synchro_class__img__arrow = 0x7f0902a4;
        public static int groupie_item_tree_synchro_class__label__resource_size = 0x7f0902a5;
        public static int groupie_item_tree_synchro_collection__check__title = 0x7f0902a6;
        public static int groupie_item_tree_synchro_collection__img__arrow = 0x7f0902a7;
        public static int groupie_item_tree_synchro_collection__label__resource_size = 0x7f0902a8;
        public static int groupie_item_tree_synchro_project__check__title = 0x7f0902a9;
        public static int groupie_item_tree_synchro_project__label__resource_size = 0x7f0902aa;
        public static int groupie_item_tree_synchro_subcollection__check__title = 0x7f0902ab;
        public static int groupie_item_tree_synchro_subcollection__label__resource_size = 0x7f0902ac;
        public static int groupie_item_tree_synchro_subject__check__title = 0x7f0902ad;
        public static int groupie_item_tree_synchro_subject__img__arrow = 0x7f0902ae;
        public static int groupie_item_tree_synchro_subject__label__resource_size = 0x7f0902af;
        public static int groupllNingunRecursoVisitado = 0x7f0902b0;
        public static int guideline3 = 0x7f0902b1;
        public static int has_played = 0x7f0902b2;
        public static int hello_text = 0x7f0902b3;
        public static int home_screen_widget_last_activities__container__empty_activities = 0x7f0902b4;
        public static int home_screen_widget_last_activities__container__list = 0x7f0902b5;
        public static int home_screen_widget_last_activities__container__unavailable = 0x7f0902b6;
        public static int home_screen_widget_last_activities__img__empty_activities = 0x7f0902b7;
        public static int home_screen_widget_last_activities__img__line_separator = 0x7f0902b8;
        public static int home_screen_widget_last_activities__img__unavailable = 0x7f0902b9;
        public static int home_screen_widget_last_activities__label__empty_activities = 0x7f0902ba;
        public static int home_screen_widget_last_activities__label__title = 0x7f0902bb;
        public static int home_screen_widget_last_activities__label__unavailable = 0x7f0902bc;
        public static int home_screen_widget_last_activities__list_view__activities = 0x7f0902bd;
        public static int home_screen_widget_last_activities_row__container__activities_name = 0x7f0902be;
        public static int home_screen_widget_last_activities_row__container__parent = 0x7f0902bf;
        public static int home_screen_widget_last_activities_row__img__activities_image = 0x7f0902c0;
        public static int home_screen_widget_last_activities_row__label__activities_title = 0x7f0902c1;
        public static int home_screen_widget_last_activities_row__label__activities_type = 0x7f0902c2;
        public static int home_screen_widget_last_activities_row__label__date = 0x7f0902c3;
        public static int home_screen_widget_last_activities_row__label__subject = 0x7f0902c4;
        public static int home_screen_widget_last_resource__container__empty_resources = 0x7f0902c5;
        public static int home_screen_widget_last_resource__container__list = 0x7f0902c6;
        public static int home_screen_widget_last_resource__container__unavailable = 0x7f0902c7;
        public static int home_screen_widget_last_resource__img__empty_resources = 0x7f0902c8;
        public static int home_screen_widget_last_resource__img__line_separator = 0x7f0902c9;
        public static int home_screen_widget_last_resource__img__unavailable = 0x7f0902ca;
        public static int home_screen_widget_last_resource__label__empty_resources = 0x7f0902cb;
        public static int home_screen_widget_last_resource__label__title = 0x7f0902cc;
        public static int home_screen_widget_last_resource__label__unavailable = 0x7f0902cd;
        public static int home_screen_widget_last_resource__list_view__resources = 0x7f0902ce;
        public static int home_screen_widget_last_resource_row__container__parent = 0x7f0902cf;
        public static int home_screen_widget_last_resource_row__container__resource_name = 0x7f0902d0;
        public static int home_screen_widget_last_resource_row__img__resource_image = 0x7f0902d1;
        public static int home_screen_widget_last_resource_row__label__resource_title = 0x7f0902d2;
        public static int home_screen_widget_last_resource_row__label__resource_type = 0x7f0902d3;
        public static int html_news_viewer = 0x7f0902d4;
        public static int idView = 0x7f0902d5;
        public static int imViewIconLogOut = 0x7f0902d6;
        public static int imageView2 = 0x7f0902d7;
        public static int imageView3 = 0x7f0902d8;
        public static int image_recognition_ml_fragment__container__camera = 0x7f0902d9;
        public static int image_recognition_ml_fragment__floating_button__more_info = 0x7f0902da;
        public static int image_recognition_ml_fragment__group__downloading_model = 0x7f0902db;
        public static int image_recognition_ml_fragment__img__camera_frame = 0x7f0902dc;
        public static int image_recognition_ml_fragment__img__info_label_background = 0x7f0902dd;
        public static int image_recognition_ml_fragment__img__stars_frame = 0x7f0902de;
        public static int image_recognition_ml_fragment__label__downloading_model = 0x7f0902df;
        public static int image_recognition_ml_fragment__label__info = 0x7f0902e0;
        public static int image_recognition_ml_fragment__label__text_camera_info = 0x7f0902e1;
        public static int image_recognition_ml_fragment__label__warning = 0x7f0902e2;
        public static int image_recognition_ml_fragment__preview_view__camera = 0x7f0902e3;
        public static int image_recognition_ml_fragment__progress__downloading_model = 0x7f0902e4;
        public static int image_share = 0x7f0902e5;
        public static int image_share_peripherals = 0x7f0902e6;
        public static int imgCamOption = 0x7f0902e7;
        public static int imgViewAvatar = 0x7f0902e8;
        public static int img__date_creation__icon = 0x7f0902e9;
        public static int img__end_date_creation__icon = 0x7f0902ea;
        public static int img__final_time_date_icon = 0x7f0902eb;
        public static int img__initial_time_date__icon = 0x7f0902ec;
        public static int img_btn_close_player = 0x7f0902ed;
        public static int inSynchUser = 0x7f0902ee;
        public static int input__pin = 0x7f0902ef;
        public static int input__repeat_pin = 0x7f0902f0;
        public static int itemAddBookmark = 0x7f0902f1;
        public static int itemAddLink = 0x7f0902f2;
        public static int itemDelLink = 0x7f0902f3;
        public static int itemSetHighLight = 0x7f0902f4;
        public static int itemShowBookmark = 0x7f0902f5;
        public static int itemStudent = 0x7f0902f6;
        public static int itemTeacher = 0x7f0902f7;
        public static int itemUnsetHighLight = 0x7f0902f8;
        public static int item_collection_folder_guide__img__child_indicator_icon = 0x7f0902f9;
        public static int item_collection_folder_guide__img__folder_icon = 0x7f0902fa;
        public static int item_collection_folder_guide__label__collection_name = 0x7f0902fb;
        public static int item_grade_admin_settings__check_box__select_sync = 0x7f0902fc;
        public static int item_grade_admin_settings__view__separator = 0x7f0902fd;
        public static int item_hide_widget_button__btn__hide_widget_button = 0x7f0902fe;
        public static int item_list_edit_visibility__label__widget_name = 0x7f0902ff;
        public static int item_list_edit_visibility__switch__visibility_button = 0x7f090300;
        public static int item_list_user_password_admin__img__arrow = 0x7f090301;
        public static int item_list_user_password_admin__img__user_avatar = 0x7f090302;
        public static int item_list_user_password_admin__label__username = 0x7f090303;
        public static int item_profesor_activities_tablet__label__new_activity = 0x7f090304;
        public static int item_sync_data_admin_settings__label__header_title = 0x7f090305;
        public static int ivAddBookmark = 0x7f090306;
        public static int ivAddNote = 0x7f090307;
        public static int ivAlert = 0x7f090308;
        public static int ivArrowRight = 0x7f090309;
        public static int ivAyuda = 0x7f09030a;
        public static int ivBAck = 0x7f09030b;
        public static int ivBack = 0x7f09030c;
        public static int ivBackground = 0x7f09030d;
        public static int ivCalendaarTitle = 0x7f09030e;
        public static int ivCheck = 0x7f09030f;
        public static int ivClase = 0x7f090310;
        public static int ivClose = 0x7f090311;
        public static int ivCloseFilterRight = 0x7f090312;
        public static int ivCloseMenuRight = 0x7f090313;
        public static int ivCloseProjectInfo = 0x7f090314;
        public static int ivCronoClassButtonState = 0x7f090315;
        public static int ivCronoCollectionButtonState = 0x7f090316;
        public static int ivCronoSubjectButtonState = 0x7f090317;
        public static int ivDashboard = 0x7f090318;
        public static int ivDeleteBtn = 0x7f090319;
        public static int ivDisponible = 0x7f09031a;
        public static int ivEdicion = 0x7f09031b;
        public static int ivExpandButton = 0x7f09031c;
        public static int ivFilterSubjects = 0x7f09031d;
        public static int ivFiltrarClases = 0x7f09031e;
        public static int ivFotoPerfil = 0x7f09031f;
        public static int ivIcon = 0x7f090320;
        public static int ivIconCronoSubject = 0x7f090321;
        public static int ivIconCronoSubjectBackground = 0x7f090322;
        public static int ivIdioma = 0x7f090323;
        public static int ivImage = 0x7f090324;
        public static int ivItem = 0x7f090325;
        public static int ivLineTituloRecursos = 0x7f090326;
        public static int ivMarco = 0x7f090327;
        public static int ivMateria = 0x7f090328;
        public static int ivMenuLogOut = 0x7f090329;
        public static int ivNumber = 0x7f09032a;
        public static int ivOptionBorderText = 0x7f09032b;
        public static int ivOptionIcon = 0x7f09032c;
        public static int ivPendientes = 0x7f09032d;
        public static int ivPeriod = 0x7f09032e;
        public static int ivPicture = 0x7f09032f;
        public static int ivPresentacion = 0x7f090330;
        public static int ivResource = 0x7f090331;
        public static int ivSeePasswordAmind = 0x7f090332;
        public static int ivSelected = 0x7f090333;
        public static int ivSelectedSubjectSmartPhone = 0x7f090334;
        public static int ivServidor = 0x7f090335;
        public static int ivSettings = 0x7f090336;
        public static int ivShape = 0x7f090337;
        public static int ivShapeCircle = 0x7f090338;
        public static int ivSincronizacion = 0x7f090339;
        public static int ivSynchData = 0x7f09033a;
        public static int ivToolbarLogo = 0x7f09033b;
        public static int ivTpe = 0x7f09033c;
        public static int ivUsado = 0x7f09033d;
        public static int ivUser = 0x7f09033e;
        public static int ivbackup = 0x7f09033f;
        public static int kinder_app_bar_main__btn__back = 0x7f090340;
        public static int kinder_app_bar_main__fragment__menu_left = 0x7f090341;
        public static int kinder_app_bar_main__group__button_back = 0x7f090342;
        public static int kinder_app_bar_main__img__back = 0x7f090343;
        public static int kinder_app_bar_main__include__content = 0x7f090344;
        public static int kinder_app_bar_main__include__toolbar = 0x7f090345;
        public static int lContent = 0x7f090346;
        public static int lContentLastSynchro = 0x7f090347;
        public static int lContentTextTitle = 0x7f090348;
        public static int lContentTitle = 0x7f090349;
        public static int lSeePassword = 0x7f09034a;
        public static int layHead = 0x7f09034b;
        public static int layHeadShadow = 0x7f09034c;
        public static int layoutActividades = 0x7f09034d;
        public static int layoutCuadricula = 0x7f09034e;
        public static int layoutDrop = 0x7f09034f;
        public static int layoutMaterias = 0x7f090350;
        public static int layoutPlantillaActividad = 0x7f090351;
        public static int layout_toolbar_kinder__container__logout = 0x7f090352;
        public static int layout_toolbar_kinder__container__settings = 0x7f090353;
        public static int layout_toolbar_kinder__img__filter_traces_background = 0x7f090354;
        public static int layout_toolbar_kinder__img__filter_traces_icon = 0x7f090355;
        public static int layout_toolbar_kinder__img__logout_background = 0x7f090356;
        public static int layout_toolbar_kinder__img__logout_icon = 0x7f090357;
        public static int layout_toolbar_kinder__img__send_traces_background = 0x7f090358;
        public static int layout_toolbar_kinder__img__send_traces_icon = 0x7f090359;
        public static int layout_toolbar_kinder__img__settings_background = 0x7f09035a;
        public static int layout_toolbar_kinder__img__settings_icon = 0x7f09035b;
        public static int layout_toolbar_kinder__img__update_traces_background = 0x7f09035c;
        public static int layout_toolbar_kinder__img__update_traces_icon = 0x7f09035d;
        public static int layout_toolbar_teacher__include__user_and_type = 0x7f09035e;
        public static int layout_widget_main__progress__loader = 0x7f09035f;
        public static int linearLayout1 = 0x7f090360;
        public static int linearLayout2 = 0x7f090361;
        public static int linearLayout3 = 0x7f090362;
        public static int linearlayout_title_dates = 0x7f090363;
        public static int linearlayout_title_resource_id = 0x7f090364;
        public static int linearlayout_title_resource_name = 0x7f090365;
        public static int linearlayout_title_username_name = 0x7f090366;
        public static int linearlayout_trace_status = 0x7f090367;
        public static int linearlayout_trace_type = 0x7f090368;
        public static int link_category_header = 0x7f090369;
        public static int link_category_header_text = 0x7f09036a;
        public static int link_category_list_of_categories = 0x7f09036b;
        public static int link_category_row_icon = 0x7f09036c;
        public static int link_category_row_name = 0x7f09036d;
        public static int link_category_row_vertical_divider = 0x7f09036e;
        public static int link_divider = 0x7f09036f;
        public static int link_icon = 0x7f090370;
        public static int link_list_header = 0x7f090371;
        public static int link_list_header_text = 0x7f090372;
        public static int link_listview = 0x7f090373;
        public static int links_row__container__name_button_container = 0x7f090374;
        public static int links_row__label__link_name = 0x7f090375;
        public static int list_item_entry_title = 0x7f090376;
        public static int list_item_section_text = 0x7f090377;
        public static int llActividades = 0x7f090378;
        public static int llBackground = 0x7f090379;
        public static int llBotones = 0x7f09037a;
        public static int llBottom = 0x7f09037b;
        public static int llCabecera = 0x7f09037c;
        public static int llCamposFila1 = 0x7f09037d;
        public static int llCamposFila2 = 0x7f09037e;
        public static int llContenido = 0x7f09037f;
        public static int llContentItems = 0x7f090380;
        public static int llDescripcion = 0x7f090381;
        public static int llDescriptionProjectInfo = 0x7f090382;
        public static int llElement = 0x7f090383;
        public static int llEmpty = 0x7f090384;
        public static int llEspectativas = 0x7f090385;
        public static int llEvaluaciones = 0x7f090386;
        public static int llExpectationsProjectInfo = 0x7f090387;
        public static int llFieldsProjectInfo = 0x7f090388;
        public static int llFieldsRow1ProjectInfo = 0x7f090389;
        public static int llFieldsRow2ProjectInfo = 0x7f09038a;
        public static int llFilterRightCabecera = 0x7f09038b;
        public static int llFilterRigthClasesSp = 0x7f09038c;
        public static int llFilterSmartPhone = 0x7f09038d;
        public static int llFiltroMaterias = 0x7f09038e;
        public static int llItem = 0x7f09038f;
        public static int llLineOptionTopMain = 0x7f090390;
        public static int llMenuRight_almacenamiento = 0x7f090391;
        public static int llMenuRight_backup = 0x7f090392;
        public static int llMenuRight_conexion = 0x7f090393;
        public static int llMenuRight_conexion_tree = 0x7f090394;
        public static int llMenuRight_sincronizacion = 0x7f090395;
        public static int llObjetivesProjectInfo = 0x7f090396;
        public static int llObjetivos = 0x7f090397;
        public static int llProyectosCampos = 0x7f090398;
        public static int llRecursos = 0x7f090399;
        public static int llResultados = 0x7f09039a;
        public static int llSearch = 0x7f09039b;
        public static int llSelectorTop = 0x7f09039c;
        public static int llSettings = 0x7f09039d;
        public static int llSubjectRecursos = 0x7f09039e;
        public static int llSyncUsers = 0x7f09039f;
        public static int llSynchData = 0x7f0903a0;
        public static int llTab = 0x7f0903a1;
        public static int llTablaCabecera = 0x7f0903a2;
        public static int llTitle = 0x7f0903a3;
        public static int llTitleProjectInfo = 0x7f0903a4;
        public static int loading_layout = 0x7f0903a5;
        public static int loading_text = 0x7f0903a6;
        public static int lrbAutomatic = 0x7f0903a7;
        public static int lrbManual = 0x7f0903a8;
        public static int lvActividades = 0x7f0903a9;
        public static int lvClases = 0x7f0903aa;
        public static int lvEvaluaciones = 0x7f0903ab;
        public static int lvMenuItems = 0x7f0903ac;
        public static int lyAvatar5 = 0x7f0903ad;
        public static int lyClickable = 0x7f0903ae;
        public static int lyMainKinder = 0x7f0903af;
        public static int main_content = 0x7f0903b0;
        public static int media_controller = 0x7f0903b1;
        public static int menuLeftFragment = 0x7f0903b2;
        public static int menuSettingsFragment = 0x7f0903b3;
        public static int message_dialog_text = 0x7f0903b4;
        public static int message_dialog_title = 0x7f0903b5;
        public static int newsWidgetImageEmpty = 0x7f0903b6;
        public static int newsWidgetLabelEmpty = 0x7f0903b7;
        public static int np_user_name = 0x7f0903b8;
        public static int pbProgressWidget = 0x7f0903b9;
        public static int peripherals_backup_imageView_empty = 0x7f0903ba;
        public static int peripherals_backup_view__label__empty_traces_backup = 0x7f0903bb;
        public static int popup_security_kinder_config__btn__left_button = 0x7f0903bc;
        public static int popup_security_kinder_config__btn__mid_button = 0x7f0903bd;
        public static int popup_security_kinder_config__btn__right_button = 0x7f0903be;
        public static int popup_security_kinder_config__container__body = 0x7f0903bf;
        public static int popup_security_kinder_config__container__header = 0x7f0903c0;
        public static int popup_security_kinder_config__img__popup_triangle = 0x7f0903c1;
        public static int popup_security_kinder_config__label__message = 0x7f0903c2;
        public static int popup_security_kinder_config__label__title = 0x7f0903c3;
        public static int preview = 0x7f0903c4;
        public static int progressFrame = 0x7f0903c5;
        public static int progress_sync_status__label__download_speed = 0x7f0903c6;
        public static int progress_sync_status__label__pending_resources = 0x7f0903c7;
        public static int progress_sync_status__label__resource_name = 0x7f0903c8;
        public static int progress_sync_status__label__resource_size = 0x7f0903c9;
        public static int progress_sync_status__label__sync_status = 0x7f0903ca;
        public static int progress_sync_status__progress__download = 0x7f0903cb;
        public static int radioButton = 0x7f0903cc;
        public static int radioButton2 = 0x7f0903cd;
        public static int radiogroup = 0x7f0903ce;
        public static int recyclerCameraOptions = 0x7f0903cf;
        public static int recyclerWidgetKinder = 0x7f0903d0;
        public static int recycler_view_list_traces = 0x7f0903d1;
        public static int recycler_view_peripheral_list = 0x7f0903d2;
        public static int red_circle_filter_selected_traces_icon = 0x7f0903d3;
        public static int relativeLayout242 = 0x7f0903d4;
        public static int relativeLayout3 = 0x7f0903d5;
        public static int relativeLayoutFriDay = 0x7f0903d6;
        public static int relativeLayoutMonDay = 0x7f0903d7;
        public static int relativeLayoutThuDay = 0x7f0903d8;
        public static int relativeLayoutTueDay = 0x7f0903d9;
        public static int relativeLayoutWedDay = 0x7f0903da;
        public static int relative_video = 0x7f0903db;
        public static int resource_title = 0x7f0903dc;
        public static int resource_type = 0x7f0903dd;
        public static int rlActividadHeader = 0x7f0903de;
        public static int rlActivities = 0x7f0903df;
        public static int rlAyuda = 0x7f0903e0;
        public static int rlAyudaArrastrar = 0x7f0903e1;
        public static int rlBack = 0x7f0903e2;
        public static int rlBody = 0x7f0903e3;
        public static int rlBodyProjectInfo = 0x7f0903e4;
        public static int rlClassContent = 0x7f0903e5;
        public static int rlCloseEdition = 0x7f0903e6;
        public static int rlContainer = 0x7f0903e7;
        public static int rlContentClass = 0x7f0903e8;
        public static int rlContentSubject = 0x7f0903e9;
        public static int rlCreateHorario = 0x7f0903ea;
        public static int rlDayWeek = 0x7f0903eb;
        public static int rlEdicion = 0x7f0903ec;
        public static int rlEvaluations = 0x7f0903ed;
        public static int rlFila = 0x7f0903ee;
        public static int rlFilterSubject = 0x7f0903ef;
        public static int rlFiltrarClases = 0x7f0903f0;
        public static int rlHeader = 0x7f0903f1;
        public static int rlHoraFin = 0x7f0903f2;
        public static int rlHoraInicio = 0x7f0903f3;
        public static int rlHorario = 0x7f0903f4;
        public static int rlHoras = 0x7f0903f5;
        public static int rlIMenuRight_backup = 0x7f0903f6;
        public static int rlIMenuRight_disponible = 0x7f0903f7;
        public static int rlIMenuRight_idioma = 0x7f0903f8;
        public static int rlIMenuRight_pendientes = 0x7f0903f9;
        public static int rlIMenuRight_servidor = 0x7f0903fa;
        public static int rlIMenuRight_sincornizacion = 0x7f0903fb;
        public static int rlIMenuRight_usado = 0x7f0903fc;
        public static int rlImage = 0x7f0903fd;
        public static int rlMain = 0x7f0903fe;
        public static int rlMascara = 0x7f0903ff;
        public static int rlMenuSettings_See_Password = 0x7f090400;
        public static int rlNumber = 0x7f090401;
        public static int rlOption = 0x7f090402;
        public static int rlProyectoSinInfo = 0x7f090403;
        public static int rlProyectoSinInfoProjectInfo = 0x7f090404;
        public static int rlSinActividades = 0x7f090405;
        public static int rlSinBibliotecas = 0x7f090406;
        public static int rlSinEvaluaciones = 0x7f090407;
        public static int rlSubjectHeader = 0x7f090408;
        public static int rlSynUser = 0x7f090409;
        public static int rlSynchData = 0x7f09040a;
        public static int rlTabla = 0x7f09040b;
        public static int rlTablaEvaluaciones = 0x7f09040c;
        public static int rlTittle = 0x7f09040d;
        public static int rlTittleProjectInfo = 0x7f09040e;
        public static int rlToolBar = 0x7f09040f;
        public static int rlToolBarKinder = 0x7f090410;
        public static int rlToolBarProfesor = 0x7f090411;
        public static int rlTopContenedorAbajo = 0x7f090412;
        public static int rloutSubject = 0x7f090413;
        public static int rvChilldren = 0x7f090414;
        public static int rvItems = 0x7f090415;
        public static int rvLanguage = 0x7f090416;
        public static int rvLibraries = 0x7f090417;
        public static int rvNiveles = 0x7f090418;
        public static int rvProgress = 0x7f090419;
        public static int rvResultSearch = 0x7f09041a;
        public static int scale_button = 0x7f09041b;
        public static int schedule_subjects_filter_dialog__btn__accept = 0x7f09041c;
        public static int schedule_subjects_filter_dialog__container__filter_buttons = 0x7f09041d;
        public static int schedule_subjects_filter_dialog__container__list_container = 0x7f09041e;
        public static int schedule_subjects_filter_dialog__container__title = 0x7f09041f;
        public static int schedule_subjects_filter_dialog__img__half_left_button = 0x7f090420;
        public static int schedule_subjects_filter_dialog__img__half_right_button = 0x7f090421;
        public static int schedule_subjects_filter_dialog__label__half_left_button = 0x7f090422;
        public static int schedule_subjects_filter_dialog__label__half_right_button = 0x7f090423;
        public static int schedule_subjects_filter_dialog__label__title = 0x7f090424;
        public static int schedule_subjects_filter_dialog__list__class_list = 0x7f090425;
        public static int scrollActividades = 0x7f090426;
        public static int scrollMaterias = 0x7f090427;
        public static int seekbar = 0x7f090428;
        public static int separador1 = 0x7f090429;
        public static int separador2 = 0x7f09042a;
        public static int settings_header_title = 0x7f09042b;
        public static int smartphone__container__camera_options = 0x7f09042c;
        public static int smartphone__container__header = 0x7f09042d;
        public static int smartphone__group__ar = 0x7f09042e;
        public static int smartphone__group__camera = 0x7f09042f;
        public static int smartphone__group__qr = 0x7f090430;
        public static int smartphone__img__ar = 0x7f090431;
        public static int smartphone__img__camera = 0x7f090432;
        public static int smartphone__img__classes = 0x7f090433;
        public static int smartphone__img__frame = 0x7f090434;
        public static int smartphone__img__links = 0x7f090435;
        public static int smartphone__img__logout = 0x7f090436;
        public static int smartphone__img__profile = 0x7f090437;
        public static int smartphone__img__qr = 0x7f090438;
        public static int smartphone__img__settings = 0x7f090439;
        public static int smartphone__label__ar = 0x7f09043a;
        public static int smartphone__label__camera = 0x7f09043b;
        public static int smartphone__label__classes = 0x7f09043c;
        public static int smartphone__label__links = 0x7f09043d;
        public static int smartphone__label__qr = 0x7f09043e;
        public static int smartphone__label__username = 0x7f09043f;
        public static int smartphone__recycler_view__classes = 0x7f090440;
        public static int storage_header = 0x7f090441;
        public static int svActivitySmartPhoneView = 0x7f090442;
        public static int svBody = 0x7f090443;
        public static int svBodyProjectInfo = 0x7f090444;
        public static int svEvaluaciones = 0x7f090445;
        public static int svSettins = 0x7f090446;
        public static int svTabla = 0x7f090447;
        public static int syncManagerFragment = 0x7f090448;
        public static int sync_data_admin_settings_fragment__label__sync_data = 0x7f090449;
        public static int sync_data_admin_settings_fragment__label__title = 0x7f09044a;
        public static int sync_data_admin_settings_fragment__recycler_view__data = 0x7f09044b;
        public static int tab_objects = 0x7f09044c;
        public static int tab_units = 0x7f09044d;
        public static int tc_state_trace = 0x7f09044e;
        public static int texCamOption = 0x7f09044f;
        public static int textHelpCamera = 0x7f090450;
        public static int textVKinderName = 0x7f090451;
        public static int textView = 0x7f090452;
        public static int textViewCalProgress = 0x7f090453;
        public static int textViewFri = 0x7f090454;
        public static int textViewMon = 0x7f090455;
        public static int textViewThu = 0x7f090456;
        public static int textViewTue = 0x7f090457;
        public static int textViewWed = 0x7f090458;
        public static int text_creationDate = 0x7f090459;
        public static int text_info_pin = 0x7f09045a;
        public static int text_stateTrace = 0x7f09045b;
        public static int text_traceId = 0x7f09045c;
        public static int text_traceType = 0x7f09045d;
        public static int text_user_name = 0x7f09045e;
        public static int text_version_lrs_endpoint = 0x7f09045f;
        public static int tggBtnActividadesMaterias = 0x7f090460;
        public static int title = 0x7f090461;
        public static int title_info_peripherals = 0x7f090462;
        public static int title_part = 0x7f090463;
        public static int traceType_resource = 0x7f090464;
        public static int traces_backup_imageView_empty = 0x7f090465;
        public static int traces_backup_view__label__empty_traces_backup = 0x7f090466;
        public static int turn_button = 0x7f090467;
        public static int tvActividadTitle = 0x7f090468;
        public static int tvActividades = 0x7f090469;
        public static int tvAddBookmark = 0x7f09046a;
        public static int tvAddNote = 0x7f09046b;
        public static int tvAlumno = 0x7f09046c;
        public static int tvAlumnoValue = 0x7f09046d;
        public static int tvAyudaArrastrar = 0x7f09046e;
        public static int tvBiblioteca = 0x7f09046f;
        public static int tvClase = 0x7f090470;
        public static int tvClaseValue = 0x7f090471;
        public static int tvComentarioValue = 0x7f090472;
        public static int tvComentarios = 0x7f090473;
        public static int tvComentariosValue = 0x7f090474;
        public static int tvComments = 0x7f090475;
        public static int tvContenido = 0x7f090476;
        public static int tvDateDeivery = 0x7f090477;
        public static int tvDateLastSynchro = 0x7f090478;
        public static int tvDay = 0x7f090479;
        public static int tvDescripcion = 0x7f09047a;
        public static int tvDescripcionValue = 0x7f09047b;
        public static int tvDescriptionProjectInfo = 0x7f09047c;
        public static int tvDescriptionValueProjectInfo = 0x7f09047d;
        public static int tvEspectativas = 0x7f09047e;
        public static int tvEspectativasValue = 0x7f09047f;
        public static int tvEspectativasValueProjectInfo = 0x7f090480;
        public static int tvEvaluacion = 0x7f090481;
        public static int tvEvaluaciones = 0x7f090482;
        public static int tvExpectationsProjectInfo = 0x7f090483;
        public static int tvFilterRight_seleccion_asignaturas = 0x7f090484;
        public static int tvHora = 0x7f090485;
        public static int tvHoraFin = 0x7f090486;
        public static int tvHoraInicio = 0x7f090487;
        public static int tvHorarioNoDisponible = 0x7f090488;
        public static int tvIMenuRight_backupValue = 0x7f090489;
        public static int tvIMenuRight_idiomaValue = 0x7f09048a;
        public static int tvItem = 0x7f09048b;
        public static int tvLabel = 0x7f09048c;
        public static int tvLabelFiltroMaterias = 0x7f09048d;
        public static int tvLabelVacia = 0x7f09048e;
        public static int tvLanguage = 0x7f09048f;
        public static int tvLastSynch = 0x7f090490;
        public static int tvLista = 0x7f090491;
        public static int tvMateriaValue = 0x7f090492;
        public static int tvMenuRight_ajustes = 0x7f090493;
        public static int tvMenuRight_backup = 0x7f0905b6;
        public static int tvMenuRight_disponible = 0x7f0905b7;
        public static int tvMenuRight_disponibleValue = 0x7f0905b8;
        public static int tvMenuRight_idioma = 0x7f0905b9;
        public static int tvMenuRight_labelAlmacenamiento = 0x7f0905ba;
        public static int tvMenuRight_labelBackup = 0x7f0905bb;
        public static int tvMenuRight_labelConexion = 0x7f0905bc;
        public static int tvMenuRight_labelSincronizacion = 0x7f0905bd;
        public static int tvMenuRight_pendientes = 0x7f0905be;
        public static int tvMenuRight_pendientesValue = 0x7f0905bf;
        public static int tvMenuRight_servidor = 0x7f0905c0;
        public static int tvMenuRight_servidorValue = 0x7f0905c1;
        public static int tvMenuRight_sincronizacion = 0x7f0905c2;
        public static int tvMenuRight_sincronizacionValue = 0x7f0905c3;
        public static int tvMenuRight_usado = 0x7f0905c4;
        public static int tvMenuRight_usadoValue = 0x7f0905c5;
        public static int tvMessage = 0x7f0905c6;
        public static int tvNameCollections = 0x7f0905c7;
        public static int tvNameCronoClass = 0x7f0905c8;
        public static int tvNameCronoCollection = 0x7f0905c9;
        public static int tvNameCronoSubject = 0x7f0905ca;
        public static int tvNameProjectInfo = 0x7f0905cb;
        public static int tvNameStudent = 0x7f0905cc;
        public static int tvNameUser = 0x7f0905cd;
        public static int tvNivel = 0x7f0905ce;
        public static int tvNombre = 0x7f0905cf;
        public static int tvNombreClase = 0x7f0905d0;
        public static int tvNombreMateria = 0x7f0905d1;
        public static int tvNoneProgress = 0x7f0905d2;
        public static int tvNotActivities = 0x7f0905d3;
        public static int tvNotEvaluations = 0x7f0905d4;
        public static int tvNotEvalutions = 0x7f0905d5;
        public static int tvNotProject = 0x7f0905d6;
        public static int tvNota = 0x7f0905d7;
        public static int tvNotaValue = 0x7f0905d8;
        public static int tvNote = 0x7f0905d9;
        public static int tvNumber = 0x7f0905da;
        public static int tvObjetivesProjectInfo = 0x7f0905db;
        public static int tvObjetivesValueProjectInfo = 0x7f0905dc;
        public static int tvObjetivos = 0x7f0905dd;
        public static int tvObjetivosValue = 0x7f0905de;
        public static int tvOptionSubject = 0x7f0905df;
        public static int tvPeriodValue = 0x7f0905e0;
        public static int tvPeriodoValue = 0x7f0905e1;
        public static int tvProyecto = 0x7f0905e2;
        public static int tvProyectos = 0x7f0905e3;
        public static int tvResource = 0x7f0905e4;
        public static int tvResourceValue = 0x7f0905e5;
        public static int tvSearch = 0x7f0905e6;
        public static int tvSeePasswordAdmin = 0x7f0905e7;
        public static int tvSelector = 0x7f0905e8;
        public static int tvSessionCompleted = 0x7f0905e9;
        public static int tvSubText = 0x7f0905ea;
        public static int tvSubject = 0x7f0905eb;
        public static int tvSubjectTitle = 0x7f0905ec;
        public static int tvSyncData = 0x7f0905ed;
        public static int tvSyncUSER = 0x7f0905ee;
        public static int tvTaskNumbers = 0x7f0905ef;
        public static int tvText = 0x7f0905f0;
        public static int tvTimeSesionesTitle = 0x7f0905f1;
        public static int tvTipoProfesor = 0x7f0905f2;
        public static int tvTipoValue = 0x7f0905f3;
        public static int tvTitle = 0x7f0905f4;
        public static int tvTitleCategoty = 0x7f0905f5;
        public static int tvTitleHeader = 0x7f0905f6;
        public static int tvTitleProgress = 0x7f0905f7;
        public static int tvTitleSubject = 0x7f0905f8;
        public static int tvTitleSubjectSmartPhone = 0x7f0905f9;
        public static int tvTitleTree = 0x7f0905fa;
        public static int tvTittle = 0x7f0905fb;
        public static int tvTitulo = 0x7f0905fc;
        public static int tvTituloValue = 0x7f0905fd;
        public static int tvToolbarTitle = 0x7f0905fe;
        public static int tvTypeValue = 0x7f0905ff;
        public static int tv_clean_filter = 0x7f090600;
        public static int tv_creation_date_backup_traces_title = 0x7f090601;
        public static int tv_creation_date_img_selected = 0x7f090602;
        public static int tv_end_creation_date_img_selected = 0x7f090603;
        public static int tv_end_upload_date_img_selected = 0x7f090604;
        public static int tv_information = 0x7f090605;
        public static int tv_resource_id = 0x7f090606;
        public static int tv_resource_name = 0x7f090607;
        public static int tv_select_creation_date = 0x7f090608;
        public static int tv_select_creation_time = 0x7f090609;
        public static int tv_time_date_backup_traces_title = 0x7f09060a;
        public static int tv_title_dates = 0x7f09060b;
        public static int tv_title_resource_id = 0x7f09060c;
        public static int tv_title_resource_name = 0x7f09060d;
        public static int tv_upload_date_img_selected = 0x7f09060e;
        public static int tv_user_name = 0x7f09060f;
        public static int txtCountry_peripheral_type = 0x7f090610;
        public static int txtCountry_peripheral_type_title = 0x7f090611;
        public static int txtDate_peripheral_type = 0x7f090612;
        public static int txtDate_peripheral_type_title = 0x7f090613;
        public static int txtDialogTitle = 0x7f090614;
        public static int txtGlobalTimeValue = 0x7f090615;
        public static int txtGobalTimeLabel = 0x7f090616;
        public static int txtHoraFin = 0x7f090617;
        public static int txtHoraInicio = 0x7f090618;
        public static int txtLocalTimeLabel = 0x7f090619;
        public static int txtLocalTimeValue = 0x7f09061a;
        public static int txtName_peripheral_type = 0x7f09061b;
        public static int txtName_peripheral_type_title = 0x7f09061c;
        public static int txtTitle_peripheral_type = 0x7f09061d;
        public static int txtVersion_peripheral_type = 0x7f09061e;
        public static int txtVersion_peripheral_type_title = 0x7f09061f;
        public static int type_state_trace_switch = 0x7f090620;
        public static int type_statement_trace_switch = 0x7f090621;
        public static int unitsList = 0x7f090624;
        public static int up_iv = 0x7f090627;
        public static int user_page__img__button_delete = 0x7f090629;
        public static int user_page__img__frame = 0x7f09062a;
        public static int user_page__img__profile_photo = 0x7f09062b;
        public static int videoView = 0x7f09062c;
        public static int video_layout = 0x7f09062d;
        public static int view = 0x7f09062e;
        public static int view2 = 0x7f09062f;
        public static int view4 = 0x7f090630;
        public static int viewPagerAyuda = 0x7f090631;
        public static int view_1 = 0x7f090632;
        public static int view_2 = 0x7f090633;
        public static int view_3 = 0x7f090634;
        public static int webviewNews = 0x7f09063d;
        public static int widget_connections_view__label__eight_hours = 0x7f09063f;
        public static int widget_connections_view__label__four_hours = 0x7f090640;
        public static int widget_connections_view__label__friday = 0x7f090641;
        public static int widget_connections_view__label__legend_current_week = 0x7f090642;
        public static int widget_connections_view__label__legend_past_week = 0x7f090643;
        public static int widget_connections_view__label__monday = 0x7f090644;
        public static int widget_connections_view__label__no_connections = 0x7f090645;
        public static int widget_connections_view__label__saturday = 0x7f090646;
        public static int widget_connections_view__label__six_hours = 0x7f090647;
        public static int widget_connections_view__label__sunday = 0x7f090648;
        public static int widget_connections_view__label__thursday = 0x7f090649;
        public static int widget_connections_view__label__title_widget = 0x7f09064a;
        public static int widget_connections_view__label__tuesday = 0x7f09064b;
        public static int widget_connections_view__label__two_hours = 0x7f09064c;
        public static int widget_connections_view__label__wednesday = 0x7f09064d;
        public static int widget_connections_view__label__zero_hours = 0x7f09064e;
        public static int widget_connections_view__line_chart__current = 0x7f09064f;
        public static int widget_connections_view__line_chat__last = 0x7f090650;
        public static int widget_connections_view__view__line_separator = 0x7f090651;
        public static int widget_last_activities_row__img__calendar = 0x7f090652;
        public static int widget_last_activities_row__img__class = 0x7f090653;
        public static int widget_last_activities_row__img__icon = 0x7f090654;
        public static int widget_last_activities_row__img__subject = 0x7f090655;
        public static int widget_last_activities_row__label__calendar = 0x7f090656;
        public static int widget_last_activities_row__label__class = 0x7f090657;
        public static int widget_last_activities_row__label__date = 0x7f090658;
        public static int widget_last_activities_row__label__subject = 0x7f090659;
        public static int widget_last_activities_row__label__title = 0x7f09065a;
        public static int widget_schedule_view__btn__create_schedule = 0x7f09065b;
        public static int widget_schedule_view__container__day_filter_container = 0x7f09065c;
        public static int widget_schedule_view__container__kinder_day_selector = 0x7f09065d;
        public static int widget_schedule_view__group__widget_title_group = 0x7f09065e;
        public static int widget_schedule_view__img__day_filter_arrow = 0x7f09065f;
        public static int widget_schedule_view__img__kinder_day_selector_left_arrow = 0x7f090660;
        public static int widget_schedule_view__img__kinder_day_selector_right_arrow = 0x7f090661;
        public static int widget_schedule_view__img__title_separator = 0x7f090662;
        public static int widget_schedule_view__label__day_filter_name = 0x7f090663;
        public static int widget_schedule_view__label__day_off_message = 0x7f090664;
        public static int widget_schedule_view__label__kinder_day_selector_day_name = 0x7f090665;
        public static int widget_schedule_view__label__schedule_not_available_message = 0x7f090666;
        public static int widget_schedule_view__label__title = 0x7f090667;
        public static int widget_schedule_view__list__subjects_list = 0x7f090668;
        public static int widget_student__button__random_student = 0x7f090669;
        public static int widget_student__container__student_scroll_view = 0x7f09066a;
        public static int widget_students_imageView_empty = 0x7f09066b;
        public static int widget_students_view__container__class_name = 0x7f09066c;
        public static int widget_students_view__img__bar_separator = 0x7f09066d;
        public static int widget_students_view__label__class_name = 0x7f09066e;
        public static int widget_students_view__label__empty_students = 0x7f09066f;
        public static int widget_students_view__label__title = 0x7f090670;
        public static int widget_students_view__recycler_view__main = 0x7f090671;
        public static int widget_students_view_arrow_title = 0x7f090672;

        private id() {}
    }

    public static final class layout {
        public static int activity_login = 0x7f0c001c;
        public static int activity_main_kinder = 0x7f0c001d;
        public static int activity_main_profesor = 0x7f0c001e;
        public static int activity_news_view = 0x7f0c001f;
        public static int activity_pin = 0x7f0c0020;
        public static int activity_resources_view = 0x7f0c0021;
        public static int activity_smartphone = 0x7f0c0022;
        public static int admin_show_password_fragment = 0x7f0c0023;
        public static int admin_sync_user_student_fragment = 0x7f0c0024;
        public static int app_bar_main = 0x7f0c0025;
        public static int apps_row = 0x7f0c0026;
        public static int barcode_capture = 0x7f0c0027;
        public static int book_structure_item_popup = 0x7f0c0028;
        public static int busqueda_item_view = 0x7f0c002b;
        public static int categoria_busqueda = 0x7f0c002c;
        public static int child_traces_backup_row = 0x7f0c002d;
        public static int clase_actividad_detalle_recurso_view = 0x7f0c002e;
        public static int clase_actividad_item_smartphone_view = 0x7f0c002f;
        public static int clase_actividad_smartphone_view = 0x7f0c0030;
        public static int clase_biblioteca_view = 0x7f0c0031;
        public static int clase_biblioteca_view_smartphone = 0x7f0c0032;
        public static int clase_evaluacion_item_smartphone_view = 0x7f0c0033;
        public static int clase_evaluacion_smartphone_view = 0x7f0c0034;
        public static int clase_learner_evaluation_item_view = 0x7f0c0035;
        public static int clase_proyecto_recurso_view = 0x7f0c0036;
        public static int class_dashboard_row = 0x7f0c0037;
        public static int class_item_row = 0x7f0c0038;
        public static int class_legend_widget_view = 0x7f0c0039;
        public static int content_main = 0x7f0c003a;
        public static int cronolibrary_biblioteca_item = 0x7f0c003b;
        public static int cronosubject_actividades_item = 0x7f0c003c;
        public static int cronosubject_actividades_item_smartphone = 0x7f0c003d;
        public static int cronosubject_proyectos_item = 0x7f0c003e;
        public static int custom_item_popup = 0x7f0c0040;
        public static int custom_screen = 0x7f0c0041;
        public static int custom_subitem_popup = 0x7f0c0042;
        public static int custom_web_view_resources = 0x7f0c0043;
        public static int dashboard_profesor_fragment_new = 0x7f0c0044;
        public static int dashboard_widget_last_resource_row = 0x7f0c0045;
        public static int dialog_activity_detail = 0x7f0c0055;
        public static int dialog_activity_detail_smartphone = 0x7f0c0056;
        public static int dialog_delete_user_layout = 0x7f0c0057;
        public static int dialog_evaluaciones_detail = 0x7f0c0058;
        public static int dialog_evaluaciones_detail_smartphone = 0x7f0c0059;
        public static int dialog_filter_trace_backup = 0x7f0c005a;
        public static int dialog_fragment_trace_backup = 0x7f0c005b;
        public static int dialog_horario_filtro_clase_item = 0x7f0c005c;
        public static int dialog_horario_filtro_subject_item = 0x7f0c005d;
        public static int dialog_item_selection_item = 0x7f0c005e;
        public static int dialog_item_selection_layout = 0x7f0c005f;
        public static int dialog_language_item = 0x7f0c0060;
        public static int dialog_language_layout = 0x7f0c0061;
        public static int dialog_list = 0x7f0c0062;
        public static int dialog_loading = 0x7f0c0063;
        public static int dialog_project_information = 0x7f0c0064;
        public static int dialog_projects_detail_smartphone = 0x7f0c0065;
        public static int dialog_share_resource_all_traces = 0x7f0c0066;
        public static int dialog_share_trace_backup = 0x7f0c0067;
        public static int dialog_smartphone_generic_layout = 0x7f0c0068;
        public static int dialog_stage_item = 0x7f0c0069;
        public static int dialog_stage_layout = 0x7f0c006a;
        public static int dialog_students_detail = 0x7f0c006b;
        public static int dialog_toast = 0x7f0c006c;
        public static int dialog_welcome_schedule = 0x7f0c006d;
        public static int dialog_widgets_visibility = 0x7f0c006e;
        public static int empty_state_layout = 0x7f0c006f;
        public static int evaluacion_row_view_smartphone = 0x7f0c0070;
        public static int evaluation_comments_layout = 0x7f0c0071;
        public static int fila_item = 0x7f0c0072;
        public static int finder_resource_activity = 0x7f0c0073;
        public static int fragment_actividades_smartphone = 0x7f0c0074;
        public static int fragment_activities = 0x7f0c0075;
        public static int fragment_apps_links_teacher = 0x7f0c0076;
        public static int fragment_biblioteca_smartphone = 0x7f0c0077;
        public static int fragment_clases_profesor = 0x7f0c0078;
        public static int fragment_clases_smartphone = 0x7f0c0079;
        public static int fragment_create_activity_groups = 0x7f0c007a;
        public static int fragment_create_activity_groups__no_team_header = 0x7f0c007b;
        public static int fragment_create_activity_groups_header = 0x7f0c007c;
        public static int fragment_create_activity_groups_row = 0x7f0c007d;
        public static int fragment_evaluaciones_smartphone = 0x7f0c007e;
        public static int fragment_evaluations = 0x7f0c007f;
        public static int fragment_groups = 0x7f0c0080;
        public static int fragment_groups_main_header = 0x7f0c0081;
        public static int fragment_groups_main_row = 0x7f0c0082;
        public static int fragment_horario = 0x7f0c0083;
        public static int fragment_kinder_clases = 0x7f0c0084;
        public static int fragment_kinder_dashboard = 0x7f0c0085;
        public static int fragment_kinder_menu_left = 0x7f0c0086;
        public static int fragment_library = 0x7f0c0087;
        public static int fragment_mac_mini_conexion = 0x7f0c0088;
        public static int fragment_menu_left = 0x7f0c0089;
        public static int fragment_news_html = 0x7f0c008a;
        public static int fragment_parent_container_smartphone = 0x7f0c008b;
        public static int fragment_projects = 0x7f0c008c;
        public static int fragment_projects_smartphone = 0x7f0c008d;
        public static int fragment_qr_reader = 0x7f0c008e;
        public static int fragment_searcher = 0x7f0c008f;
        public static int fragment_selector = 0x7f0c0090;
        public static int fragment_settings = 0x7f0c0091;
        public static int fragment_smartphone = 0x7f0c0092;
        public static int fragment_sync_manager = 0x7f0c0093;
        public static int fragment_trace_backup = 0x7f0c0094;
        public static int fragment_user_top = 0x7f0c0095;
        public static int fragment_widget_kinder_main = 0x7f0c0096;
        public static int fragment_widget_last_activities = 0x7f0c0097;
        public static int fragment_widget_last_activities_row = 0x7f0c0098;
        public static int fragment_widget_lastvisited_resources = 0x7f0c0099;
        public static int generic_dialog = 0x7f0c009a;
        public static int groupie_item_ciclo = 0x7f0c009b;
        public static int groupie_item_project_footer = 0x7f0c009c;
        public static int groupie_item_project_header = 0x7f0c009d;
        public static int groupie_item_resource_empty_space = 0x7f0c009e;
        public static int groupie_item_smartphone_ciclo = 0x7f0c009f;
        public static int groupie_item_smartphone_project = 0x7f0c00a0;
        public static int groupie_item_tree_synchro_class = 0x7f0c00a1;
        public static int groupie_item_tree_synchro_collection = 0x7f0c00a2;
        public static int groupie_item_tree_synchro_project = 0x7f0c00a3;
        public static int groupie_item_tree_synchro_subcollection = 0x7f0c00a4;
        public static int groupie_item_tree_synchro_subject = 0x7f0c00a5;
        public static int home_screen_widget_last_activities = 0x7f0c00a6;
        public static int home_screen_widget_last_activities_row = 0x7f0c00a7;
        public static int home_screen_widget_last_resource_row = 0x7f0c00a8;
        public static int home_screen_widget_last_resources = 0x7f0c00a9;
        public static int hora = 0x7f0c00aa;
        public static int horario_class_subjects = 0x7f0c00ab;
        public static int horario_dayweek = 0x7f0c00ac;
        public static int horario_event_dialog = 0x7f0c00ad;
        public static int horario_evento_view = 0x7f0c00ae;
        public static int horario_subject_item = 0x7f0c00af;
        public static int image_recognition_ml_fragment = 0x7f0c00b0;
        public static int item_activities_profesor = 0x7f0c00b3;
        public static int item_camera_option = 0x7f0c00b4;
        public static int item_collection_folder_guide = 0x7f0c00b5;
        public static int item_collections_folder_view = 0x7f0c00b6;
        public static int item_dialog_frag_trace_backup = 0x7f0c00b7;
        public static int item_edit_button = 0x7f0c00b8;
        public static int item_evaluations_profesor = 0x7f0c00b9;
        public static int item_finder_result_resource_smartphone = 0x7f0c00ba;
        public static int item_grade_admin_settings = 0x7f0c00bb;
        public static int item_hide_widget_button = 0x7f0c00bc;
        public static int item_list_avatar = 0x7f0c00bd;
        public static int item_list_avatar_kinder = 0x7f0c00be;
        public static int item_list_edit_visibility = 0x7f0c00bf;
        public static int item_list_user_password_admin = 0x7f0c00c0;
        public static int item_navigation_bar = 0x7f0c00c1;
        public static int item_profesor_activities_tablet = 0x7f0c00c2;
        public static int item_profesor_evaluation_tablet = 0x7f0c00c3;
        public static int item_result_search_smartphone = 0x7f0c00c4;
        public static int item_sync_data_admin_settings = 0x7f0c00c5;
        public static int item_synch_user_admin = 0x7f0c00c6;
        public static int item_widget_progress = 0x7f0c00c7;
        public static int item_widget_student = 0x7f0c00c8;
        public static int kinder_app_bar_main = 0x7f0c00c9;
        public static int kinder_content_main = 0x7f0c00ca;
        public static int kinder_cronoclass_menu_item = 0x7f0c00cb;
        public static int kinder_cronoption_menu_item = 0x7f0c00cc;
        public static int kinder_cronosubject_proyectos_item = 0x7f0c00cd;
        public static int lay_gen_radiobutton = 0x7f0c00ce;
        public static int layout_toolbar_kinder = 0x7f0c00cf;
        public static int layout_toolbar_teacher = 0x7f0c00d0;
        public static int layout_widget_main = 0x7f0c00d1;
        public static int layout_widget_news = 0x7f0c00d2;
        public static int link_category = 0x7f0c00d3;
        public static int link_category_row = 0x7f0c00d4;
        public static int link_list = 0x7f0c00d5;
        public static int link_list_row = 0x7f0c00d6;
        public static int links_row = 0x7f0c00d7;
        public static int media_player_controller = 0x7f0c00e6;
        public static int media_player_on_error_layout = 0x7f0c00e7;
        public static int media_player_on_loading_layout = 0x7f0c00e8;
        public static int menu_add_bookmarks = 0x7f0c00e9;
        public static int menu_book = 0x7f0c00ea;
        public static int menu_bookmarks = 0x7f0c00eb;
        public static int menu_highlights = 0x7f0c00ec;
        public static int menu_links = 0x7f0c00ed;
        public static int menu_notes = 0x7f0c00ee;
        public static int menu_summary = 0x7f0c00ef;
        public static int menu_teacher = 0x7f0c00f0;
        public static int message_dialog = 0x7f0c00f1;
        public static int parent_traces_backup_row = 0x7f0c011e;
        public static int popup_dialog = 0x7f0c011f;
        public static int popup_security_kinder_config = 0x7f0c0120;
        public static int progress_sync_status = 0x7f0c0121;
        public static int resultados_busqueda_view = 0x7f0c0122;
        public static int schedule_subjects_filter_dialog = 0x7f0c0123;
        public static int seccion_item = 0x7f0c0124;
        public static int share_dialog_fragment_trace_backup = 0x7f0c0128;
        public static int smartphone_common_header = 0x7f0c0129;
        public static int sync_data_admin_settings_fragment = 0x7f0c012b;
        public static int tree_synchro_settings_fragment = 0x7f0c013b;
        public static int user_page_layout = 0x7f0c013c;
        public static int video_custom_web_view = 0x7f0c013d;
        public static int widget_connections_view = 0x7f0c013e;
        public static int widget_progress_view = 0x7f0c013f;
        public static int widget_schedule_view = 0x7f0c0140;
        public static int widget_students_view = 0x7f0c0141;

        private layout() {}
    }
  public static final class menu {
    public static int main=0x7f0d0000;

    private menu() {}
  }
  public static final class mipmap {
    public static int ic_launcher=0x7f0e0000;
    public static int ic_launcher_foreground=0x7f0e0001;
    public static int ic_launcher_round=0x7f0e0002;

    private mipmap() {}
  }
  public static final class string {
    public static int ACCEPT=0x7f110000;
    public static int ACCESS_LOGIN=0x7f110001;
    public static int ACTIVITIES=0x7f110002;
    public static int ACTIVITIE_WITHOUT_RESOURCES=0x7f110003;
    public static int ACTIVITY=0x7f110004;
    public static int ACTIVITY_INTERACTIVE=0x7f110005;
    public static int ADD_LINK=0x7f110006;
    public static int ADD_NOTE=0x7f110007;
    public static int ADMINISTRATOR=0x7f110008;
    public static int ALERT_BATTERY_LOW=0x7f110009;
    public static int ALL=0x7f11000a;
    public static int ANY=0x7f11000b;
    public static int APPS_AND_LINKS_APPS=0x7f11000c;
    public static int APPS_AND_LINKS_EXTERNAL_LINKS=0x7f11000d;
    public static int AUDIO=0x7f11000e;
    public static int AVAILABLE=0x7f11000f;
    public static int BIDI=0x7f110010;
    public static int BOOKMARKS=0x7f110011;
    public static int CANCEL_SYNC=0x7f110012;
    public static int CENTRAL_SERVER_NAME=0x7f110013;
    public static int CHAPTER=0x7f110014;
    public static int CHARSET=0x7f110015;
    public static int CLASS=0x7f110016;
    public static int CLASSES=0x7f110017;
    public static int CLASS_WITHOUT_MATTERS=0x7f110018;
    public static int COMMENTS=0x7f110019;
    public static int CONNECTION=0x7f11001a;
    public static int CONNECTIONS_WIDGET=0x7f11001b;
    public static int CREATED=0x7f11001c;
    public static int DAY_LABEL=0x7f11001d;
    public static int DELETE_USER_LOGIN=0x7f11001e;
    public static int DELETE_USER_LOGIN_MESSAGE=0x7f11001f;
    public static int DELIVERY=0x7f110020;
    public static int DELIVERY_DATE=0x7f110021;
    public static int DESCRIPTION=0x7f110022;
    public static int DESCRIPTION_BIDI=0x7f110023;
    public static int DIGITAL_OBJECT_TYPE_ANIMATION=0x7f110024;
    public static int DIGITAL_OBJECT_TYPE_AUDIO=0x7f110025;
    public static int DIGITAL_OBJECT_TYPE_FILM=0x7f110026;
    public static int DIGITAL_OBJECT_TYPE_GAME=0x7f110027;
    public static int DIGITAL_OBJECT_TYPE_INTERACTIVE_MAP=0x7f110028;
    public static int DIGITAL_OBJECT_TYPE_MULTIMEDIA=0x7f110029;
    public static int DIGITAL_OBJECT_TYPE_SIMULATOR=0x7f11002a;
    public static int DIGITAL_OBJECT_TYPE_VIDEO=0x7f11002b;
    public static int EMPTY_WIDGET_CONECTION=0x7f11002c;
    public static int EMPTY_WIDGET_NEWS=0x7f11002d;
    public static int EMPTY_WIDGET_PROGRESS=0x7f11002e;
    public static int EMPTY_WIDGET_STUDENT=0x7f11002f;
    public static int EN=0x7f110030;
    public static int ERROR_OPENING_RESOURCE=0x7f110031;
    public static int ERROR_RESOURCE_NO_AVAILABLE=0x7f110032;
    public static int ERROR_WITH_THE_WEB_BROWSER=0x7f110033;
    public static int ES=0x7f110034;
    public static int EVALUABLE=0x7f110035;
    public static int EVALUABLE_FORUM=0x7f110036;
    public static int EVALUATIONS=0x7f110037;
    public static int EVALUATIONS_WITHOUT_CALIFICATION=0x7f110038;
    public static int EXPECTATIVES=0x7f110039;
    public static int FAMILIAR=0x7f11003a;
    public static int FINDER_TITLE_SMARTPHONE=0x7f11003b;
    public static int FREETEXT=0x7f11003c;
    public static int FRIDAY=0x7f11003d;
    public static int FUTURE=0x7f11003e;
    public static int HELLO=0x7f11003f;
    public static int HIDE_BOOKMARKS=0x7f110040;
    public static int HOME=0x7f110041;
    public static int IDLE=0x7f110042;
    public static int INFORMATION=0x7f110043;
    public static int INVALID_ARTICLE_ERROR=0x7f110044;
    public static int INVALID_SCHOOL_SESSION=0x7f110045;
    public static int KEY_TRANSFORMATION=0x7f110046;
    public static int KNOW_MORE=0x7f110047;
    public static int LANGUAGES=0x7f110048;
    public static int LAST_ACTIVITIES_UNAVAILABLE=0x7f110049;
    public static int LAST_CONTENTS_VIEWED=0x7f11004a;
    public static int LAST_RESOURCES_UNAVAILABLE=0x7f11004b;
    public static int LAST_SYNCHRONIZATION=0x7f11004c;
    public static int LIBRARY=0x7f11004d;
    public static int LINKS=0x7f11004e;
    public static int LOADING=0x7f11004f;
    public static int LOGIN=0x7f110050;
    public static int LOGOUT=0x7f110051;
    public static int LOGOUT_MESSAGE=0x7f110052;
    public static int MAC_MINI_NAME=0x7f110053;
    public static int MARK=0x7f110054;
    public static int MEMORY_WARNING_CRITICAL_LOW=0x7f110055;
    public static int MENU_OPTION_LINKS=0x7f110056;
    public static int MESSAGE_LOGIN=0x7f110057;
    public static int MONDAY=0x7f110058;
    public static int MY_CLASES=0x7f110059;
    public static int MY_CLASSES_NO_ACTIVITIES=0x7f11005a;
    public static int MY_CLASSES_NO_EVALUATIONS=0x7f11005b;
    public static int MY_CLASSES_NO_LIBRARY_RESOURCES=0x7f11005c;
    public static int MY_CLASSES_NO_PROJECTS=0x7f11005d;
    public static int MY_CLASSES_NO_RESOURCES=0x7f11005e;
    public static int NA=0x7f11005f;
    public static int NEW_BOOKMARK=0x7f110060;
    public static int NO=0x7f110061;
    public static int NOEVALUABLE=0x7f110062;
    public static int NONE=0x7f110063;
    public static int NOTE=0x7f110064;
    public static int NO_CONNECTION=0x7f110065;
    public static int OBJECTIVES=0x7f110066;
    public static int OK=0x7f110067;
    public static int PASSWORD=0x7f110068;
    public static int PAST=0x7f110069;
    public static int PENDING_FILES=0x7f11006a;
    public static int PERIOD=0x7f11006b;
    public static int PIN=0x7f11006c;
    public static int POPUP_DETALLE_ELIMINAR_PLANTILLA=0x7f11006d;
    public static int POPUP_DETALLE_ELIMINAR_PLANTILLA_Y_EVENTOS=0x7f11006e;
    public static int POPUP_EVENTO_HORA_FIN=0x7f11006f;
    public static int POPUP_EVENTO_HORA_INICIO=0x7f110070;
    public static int POPUP_INICIO_DETALLE_1=0x7f110071;
    public static int POPUP_INICIO_DETALLE_2=0x7f110072;
    public static int POPUP_INICIO_TITULO=0x7f110073;
    public static int PROCESSING_CONFIGURATION=0x7f110074;
    public static int PROGRESS=0x7f110075;
    public static int PROJECTS=0x7f110076;
    public static int PROJECT_WITHOUT_DESCRIPTION=0x7f110077;
    public static int PT=0x7f110078;
    public static int RAE=0x7f110079;
    public static int RAE_TITLE=0x7f11007a;
    public static int REMEMBER=0x7f11007b;
    public static int REMOVE=0x7f11007c;
    public static int REMOVE_ALL_RESOURCE=0x7f11007d;
    public static int REMOVE_LINK=0x7f11007e;
    public static int RESOURCES=0x7f11007f;
    public static int RETRY=0x7f110080;
    public static int SCHEDULE=0x7f110081;
    public static int SCHEDULE_ACTIVIDADES=0x7f110082;
    public static int SCHEDULE_ADD_HORARIO=0x7f110083;
    public static int SCHEDULE_ALERTA_DETALLE_ACTIVIDAD_YA_EXISTE=0x7f110084;
    public static int SCHEDULE_ALERTA_DETALLE_COLISION_HORARIOS=0x7f110085;
    public static int SCHEDULE_ALERTA_DETALLE_COLISION_LIMITES=0x7f110086;
    public static int SCHEDULE_ALERTA_DETALLE_HORARIO_CONFIGURADO=0x7f110087;
    public static int SCHEDULE_ALERTA_DETALLE_HORA_INICIO_ERROR=0x7f110088;
    public static int SCHEDULE_AYUDA=0x7f110089;
    public static int SCHEDULE_CREAR_HORARIO=0x7f11008a;
    public static int SCHEDULE_DRAG_MATTERS_INTO_SCHEDULE=0x7f11008b;
    public static int SCHEDULE_EDICION=0x7f11008c;
    public static int SCHEDULE_FREE_DAY=0x7f11008d;
    public static int SCHEDULE_HORARIO_NO_DISPONIBLE=0x7f11008e;
    public static int SCHEDULE_INFO_ACTIVIDAD=0x7f11008f;
    public static int SCHEDULE_IR_AL_CONTENIDO=0x7f110090;
    public static int SCHEDULE_MATERIAS=0x7f110091;
    public static int SCHEDULE_PRESENTACION=0x7f110092;
    public static int SCHEDULE_TITULO=0x7f110093;
    public static int SCHEDULE_VER=0x7f110094;
    public static int SCHEDULE_VER_CLASES=0x7f110095;
    public static int SEARCH=0x7f110096;
    public static int SECRET_KEY_HASH_TRANSFORMATION=0x7f110097;
    public static int SECTION_TITLE_PROJECTS=0x7f110098;
    public static int SEC_PREFS_FILE=0x7f110099;
    public static int SEC_PREFS_KEY=0x7f11009a;
    public static int SEE_PASSWORDS_ADMIN=0x7f11009b;
    public static int SELECT_ALL=0x7f11009c;
    public static int SELECT_ROLE=0x7f11009d;
    public static int SELECT_STAGE=0x7f11009e;
    public static int SERVER=0x7f11009f;
    public static int SESSION_WIDGET=0x7f1100a0;
    public static int SESSION_WIDGET_NUMBER=0x7f1100a1;
    public static int SE_COMUNICATION=0x7f1100a2;
    public static int SE_CONFIGURATION=0x7f1100a3;
    public static int SE_ERRORS_TITLE=0x7f1100a4;
    public static int SE_FILES_DOWNLOAD=0x7f1100a5;
    public static int SE_INTERNATIONAL_NEWS=0x7f1100a6;
    public static int SE_LANGUAGES=0x7f1100a7;
    public static int SE_NATIONAL_NEWS=0x7f1100a8;
    public static int SE_NO_TRACE_FOUND=0x7f1100a9;
    public static int SE_STATS=0x7f1100aa;
    public static int SHOW_PASSWORD_ADMIN=0x7f1100ab;
    public static int STORAGE=0x7f1100ac;
    public static int STUDENT=0x7f1100ad;
    public static int STUDENT_WIDGET_TITLE=0x7f1100ae;
    public static int SUBJECT=0x7f1100af;
    public static int SUBJECTS=0x7f1100b0;
    public static int SYNCHRONIZE=0x7f1100b1;
    public static int SYNC_DATA_ADMIN=0x7f1100b2;
    public static int SYNC_DOWNLOAD_DOWNLOADED=0x7f1100b3;
    public static int SYNC_DOWNLOAD_FULL_SYNC_ALREADY_EXISTS=0x7f1100b4;
    public static int SYNC_DOWNLOAD_SINGLE_FILE_ACTION_DOWNLOAD=0x7f1100b5;
    public static int SYNC_DOWNLOAD_SINGLE_FILE_CANCEL=0x7f1100b6;
    public static int SYNC_DOWNLOAD_SINGLE_FILE_CANCEL_DOWNLOAD_QUESTION=0x7f1100b7;
    public static int SYNC_DOWNLOAD_SINGLE_FILE_CANCEL_DOWNLOAD_TITLE=0x7f1100b8;
    public static int SYNC_DOWNLOAD_SINGLE_FILE_DOWNLOADING=0x7f1100b9;
    public static int SYNC_DOWNLOAD_SINGLE_FILE_DOWNLOADING_WITH_NAME=0x7f1100ba;
    public static int SYNC_DOWNLOAD_SINGLE_FILE_ERROR=0x7f1100bb;
    public static int SYNC_DOWNLOAD_SINGLE_FILE_NOT_ENOUGH_DISKSPACE=0x7f1100bc;
    public static int SYNC_DOWNLOAD_SINGLE_FILE_QUESTION=0x7f1100bd;
    public static int SYNC_DOWNLOAD_TO_DOWNLOAD=0x7f1100be;
    public static int SYNC_GRADE=0x7f1100bf;
    public static int SYNC_USERS_ADMIN=0x7f1100c0;
    public static int S_CANCELLED=0x7f1100c1;
    public static int S_DOWNLOADING=0x7f1100c2;
    public static int S_ERROR=0x7f1100c3;
    public static int S_FINISHED=0x7f1100c4;
    public static int S_PROCESSING_CONTENT=0x7f1100c5;
    public static int S_PROCESSING_LANGUAGES=0x7f1100c6;
    public static int S_PROCESSING_LOADING_ALL_TRACES=0x7f1100c7;
    public static int S_PROCESSING_NEWS=0x7f1100c8;
    public static int S_PROCESSING_RESOURCE_PROGRESS=0x7f1100c9;
    public static int S_PROCESSING_SPACE_IS_NOT_ENOUGHT_TO_SYNC=0x7f1100ca;
    public static int S_PROCESSING_STATS=0x7f1100cb;
    public static int S_PROCESSING_STRUCTURE=0x7f1100cc;
    public static int S_PROCESSING_SYNCHRONIZATION_CANCELLED=0x7f1100cd;
    public static int S_PROCESSING_UPLOADIND_PENDING_TRACES=0x7f1100ce;
    public static int S_QUEUED=0x7f1100cf;
    public static int TEACHER=0x7f1100d0;
    public static int THIS_WEEK=0x7f1100d1;
    public static int THURSDAY=0x7f1100d2;
    public static int TITLE=0x7f1100d3;
    public static int TITLE_BIDI=0x7f1100d4;
    public static int TITLE_REMOVE_ALL_RESOURCE=0x7f1100d5;
    public static int TODAY=0x7f1100d6;
    public static int TOOLS=0x7f1100d7;
    public static int TRANSFORMATION=0x7f1100d8;
    public static int TREE_SYNCHRO=0x7f1100d9;
    public static int TREE_SYNCHRO_TITLE=0x7f1100da;
    public static int TUESDAY=0x7f1100db;
    public static int TYPE=0x7f1100dc;
    public static int TYPE_ACTIVITY=0x7f1100dd;
    public static int UNMARK=0x7f1100de;
    public static int USED_BY_APP=0x7f1100df;
    public static int USED_BY_COMPARTIR=0x7f1100e0;
    public static int USED_BY_UNO=0x7f1100e1;
    public static int USER=0x7f1100e2;
    public static int USERS=0x7f1100e3;
    public static int VALIDATING_USER=0x7f1100e4;
    public static int VALIDATION_BAD_USER_ROLE_CONFIGURATION_ERROR_MESSAGE=0x7f1100e5;
    public static int VALIDATION_ERROR=0x7f1100e6;
    public static int VALIDATION_ERROR_MESSAGE=0x7f1100e7;
    public static int VALIDATION_NO_INTERNET_ERROR_MESSAGE=0x7f1100e8;
    public static int VALIDATION_PASSWORD_ERROR_MESSAGE=0x7f1100e9;
    public static int VERSION=0x7f1100ea;
    public static int VIEW_BOOKMARKS=0x7f1100eb;
    public static int WARNING_ALERT_EMPTY_CLASSES=0x7f1100ec;
    public static int WARNING_ALERT_TITLE=0x7f1100ed;
    public static int WEDNESDAY=0x7f1100ee;
    public static int YEARS_OLD=0x7f1100ef;
    public static int YES=0x7f1100f0;
    public static int action_cancel_sign_in=0x7f11010c;
    public static int action_error_no_SD=0x7f11010d;
    public static int action_settings=0x7f11010e;
    public static int action_sign_in=0x7f11010f;
    public static int activity_count_value=0x7f110111;
    public static int alertDeleteContents=0x7f110112;
    public static int alertLogout=0x7f110113;
    public static int alertUserNotConfigured=0x7f110114;
    public static int alert_pdf=0x7f110115;
    public static int alert_title_date_selected=0x7f110116;
    public static int alert_title_info=0x7f110117;
    public static int alert_title_no_connectivity_resource_offline=0x7f110118;
    public static int android_version_number=0x7f110119;
    public static int app=0x7f11011b;
    public static int app_name=0x7f11011c;
    public static int apps_links_icon_content_description=0x7f11011e;
    public static int auto_focus=0x7f11011f;
    public static int back=0x7f110120;
    public static int backup=0x7f110121;
    public static int barcode_error=0x7f110122;
    public static int barcode_failure=0x7f110123;
    public static int barcode_header=0x7f110124;
    public static int barcode_success=0x7f110125;
    public static int book_structure_digital_objects=0x7f110126;
    public static int book_structure_units=0x7f110127;
    public static int broadcast_receiver_try_catch=0x7f11012a;
    public static int browser_process_initialization_failed=0x7f11012b;
    public static int btSearch=0x7f11012c;
    public static int button_administrator=0x7f11012d;
    public static int button_all_traces_All_resources=0x7f11012e;
    public static int button_all_traces_resource=0x7f11012f;
    public static int button_class_content_description=0x7f110130;
    public static int button_info_peripheral=0x7f110131;
    public static int button_peripheral_download=0x7f110132;
    public static int button_share=0x7f110133;
    public static int button_zip=0x7f110134;
    public static int by_dates=0x7f110135;
    public static int by_name=0x7f110136;
    public static int by_resource_id=0x7f110137;
    public static int by_state=0x7f110138;
    public static int by_title=0x7f110139;
    public static int by_type=0x7f11013a;
    public static int cancel=0x7f110142;
    public static int cancel_sync_confirmation_message=0x7f110143;
    public static int choose_option=0x7f110148;
    public static int clase_actividad_item__img__class_value_content_description=0x7f110149;
    public static int clase_actividad_item__img__resource_value_content_description=0x7f11014a;
    public static int clase_actividad_item__img__subject_value_content_description=0x7f11014b;
    public static int clase_actividad_item__img__type_value_content_description=0x7f11014c;
    public static int clase_actividad_item_smartphone_view_calendar_content_description=0x7f11014d;
    public static int classes_selector_show_dialog_button_content_description=0x7f11014f;
    public static int clear_confirmation_message=0x7f110150;
    public static int clear_confirmation_title=0x7f110151;
    public static int clear_filter=0x7f110152;
    public static int clearing=0x7f110154;
    public static int com_crashlytics_android_build_id=0x7f110157;
    public static int copying_file=0x7f11016c;
    public static int country_peripheral=0x7f11016d;
    public static int create_the=0x7f11016e;
    public static int custom_logger_application_build_type=0x7f11016f;
    public static int dashboard_profesor_fragment__edit_button=0x7f110176;
    public static int dashboard_profesor_fragment_new__save_button=0x7f110177;
    public static int dashboard_profesor_fragment_new_edit_visibility_button_content_description=0x7f110178;
    public static int date_creation=0x7f110179;
    public static int date_format=0x7f11017a;
    public static int date_peripheral=0x7f11017b;
    public static int date_selection=0x7f11017c;
    public static int default_web_client_id=0x7f11017f;
    public static int delete_resources_button_text=0x7f110180;
    public static int delete_user_from_carrousel_content_description=0x7f110181;
    public static int dialog_button_aceptar=0x7f110182;
    public static int dialog_button_cancelar=0x7f110183;
    public static int dialog_filter_trace_backup_upload_date_text=0x7f110184;
    public static int dialog_security_kinder_config_message=0x7f110185;
    public static int dialog_security_kinder_config_title=0x7f110186;
    public static int dialog_students_detail_first_surname_title=0x7f110187;
    public static int dialog_students_detail_header_title=0x7f110188;
    public static int dialog_students_detail_name_title=0x7f110189;
    public static int dialog_students_detail_second_surname_title=0x7f11018a;
    public static int dialog_students_detail_username_title=0x7f11018b;
    public static int dialog_text_first_app_launched=0x7f11018c;
    public static int dialog_title_alerta=0x7f11018d;
    public static int dialog_title_first_app_launched=0x7f11018e;
    public static int dialog_widgets_visibility_title=0x7f11018f;
    public static int dont_access_account=0x7f110190;
    public static int downloadingsingleresource_mensaje_no_espacio_suficiente=0x7f110197;
    public static int enter_resource_id=0x7f110199;
    public static int enter_title=0x7f11019a;
    public static int errorCopyingFilesBtn=0x7f11019b;
    public static int errorCopyingFilesDesc=0x7f11019c;
    public static int error_incorrect_login=0x7f1101a4;
    public static int error_incorrect_stage=0x7f1101a5;
    public static int error_level_no_syc=0x7f1101a6;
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
