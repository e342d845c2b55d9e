/*
 * Names the keys under which values are stored in and read from preferences. As interface fields,
 * each is implicitly public static final. A stored entry is identified by the string value, not by
 * the constant's Java name.
 */
package com.lorbedor.presentation.util.preference;

public interface PreferenceKey {

    /**
     * Case conventions differ between name and value: UPDATE_VERSION_CODE stores lowercase while
     * FORCE_UPDATE_VERSION_CODE_TIME stores uppercase, so search stored data by the value.
     */
    String UPDATE_VERSION_CODE = "update_version_code";
    String FORCE_UPDATE_VERSION_CODE_TIME = "FORCE_UPDATE_VERSION_CODE_TIME";
    String NOT_MIND_UPDATE_VERSION_BUILD = "not_mind_update_version_build";

    String NotificationShake = "notification_shake";
    String NotificationSound = "notification_sound";

    String Is_First_Install_New_Push = "is_first_install_new_push";

    /**
     * Some values carry suffixes that the Java names lack; for example, PUSH_REGISTER_TYPE reads
     * "push_register_type1". Changing any value points the key at a new, empty entry and strands
     * data saved under the old string.
     */
    String PUSH_DEVICE = "push_device";
    String PUSH_BDAGE = "push_badge";
    String PUSH_REGISTER_TYPE = "push_register_type1";
    String Last_register_success_notify_type = "last_register_success_notify_type";
    String PRIVATE_API_HISTORY = "private_api_history";
    String PRIVATE_API_CURRENT = "private_api_current";
    String CURRENT_VERSION_PUSH_NOT_REMIND = "CURRENT_VERSION_PUSH_NOT_REMIND";
    String TASK_KNOWLEDGE = "task_knowledge";
    String REFUSE_LOGIN_PERMISSION = "refuse_login_permission";

    String NUMBER_DATA_CONFIGED_VALUE = "NUMBER_DATA_CONFIGED_VALUE";
    String PRIVATE_DEPLOY_INFO_CONFIRGED = "PRIVATE_DEPLOY_INFO_CONFIRGED";
    String IS_PLATFORM_LOGIN = "IS_PLATFORM_LOGIN";
    String PRIVATE_UPLOAD_URL = "private_upload_url";
    String IS_DEV = "app_is_dev";

    /**
     * Four separate strings, so each records its last company independently of the others.
     */
    String LAST_CREATE_TASK_COMPANY_ID = "last_create_task_company_id";
    String LAST_CREATE_PROJECT_COMPANY_ID = "last_create_project_company_id";
    String LAST_CREATE_WORKSHEET_COMPANY_ID = "last_create_worksheet_company_id";
    String LAST_CREATE_SHARE_FOLDER_COMPANY_ID = "last_create_share_folder_company_id";

    /**
     * COOPERATION_CARDS_ORDER stores under "cooperation_cards_order_v2", so data written under the
     * unsuffixed string is never read through this key.
     */
    String COOPERATION_CARDS_ORDER = "cooperation_cards_order_v2";
    String TASK_SORT = "task_sort";
    String LAST_CLIP_URL = "last_clip_url";
    String COMPANY_CURRENT = "company_current";

    String COMPANY_PROJECT_EXPAND_PREFIX = "company_project_expand_prefix";
    String COMPANY_WORK_SHEET_EXPAND_PREFIX = "company_project_expand_prefix";

    String MY_HOME_APP_COMPANY = "my_home_app_company_json";
    String MY_HOME_APP_PERSONAL = "my_home_app_personal";

    String ONLY_SHOW_MY_CHARGE_TASK = "Only_show_my_charge_task";

    String COMMON_CONTACT_CACHE_PREFIX = "common_contact_cache";
    String COMPANY_AND_MINE_FRIENDS = "company_and_my_friends";
    String COMPANY_WITHOUT_MINE_FRIENDS = "company_without_my_friends";

    String IS_UMENG_REGISTER = "is_umeng_register1";

    String KF5_FEEDBACK_NEW_MESSAGE = "kf5_feedback_new_message";
    String KF5_CHAT_NEW_MESSAGE = "kf5_chat_new_message";

    String PRIVATE_DEPLOY_SOO_LOGIN = "private_deploy_soo_login";
    String WORKFLOW_TODO_COUNT = "workflow_todo_count"; //代办数

    String NEW_COOPERATION_CARD_SORT = "new_cooperation_card_sort";
    String NEW_COOPERATION_CARD_SHOW = "new_cooperation_card_show";
    String CACHE_MAIN_SCHEDULE_LIST = "cache_main_schedule_list";
    String CACHE_MAIN_TASK_LIST = "cache_main_task_list";

    String Show_worksheet_hided = "Show_worksheet_hided";

    /**
     * Each of these constants resolves to its own stored string, so they read and write separate entries.
     */
    String Widget_min_width = "Widget_min_width";
    String Widget_min_height = "Widget_min_height";
    String Widget_number_chart_configure_info = "Widget_number_chart_configure_info";
    String Widget_custom_btn_configure_info = "Widget_custom_btn_configure_info";
    String Widget_number_chart_id_list = "Widget_number_chart_id_list";
    String Widget_custom_btn_id_list = "Widget_custom_btn_id_list";

    /**
     * Name and value differ in case here too: Photo_user_open stores "photo_user_open", while
     * Photo_location_lnglat_open keeps its capital P.
     */
    String Photo_user_open = "photo_user_open";
    String Photo_time_open = "photo_time_open";
    String Photo_location_open = "photo_location_open";

    String Photo_location_lnglat_open = "Photo_location_lnglat_open";

    String CACHE_RECENT_USED_FILE = "cache_recent_used_file";

    String TASK_CONTROL_EXPEND = "task_control_expend";
    String PRIVATE_UPLOAD_URL_List = "private_upload_url_list";
    /**
     * Each single endpoint key has a list counterpart (HOST with HOST_LIST, API with API_LIST,
     * API_SOCKET with API_SOCKET_LIST, CHECK_API with CHECK_API_LIST). The values are not derived
     * from one another, since CHECK_API ends in "_v2" and CHECK_API_LIST does not.
     */
    String API = "api";
    String HOST = "host";
    String API_SOCKET = "api_socket";
    String CHECK_API = "check_api_v2";

    String HOST_LIST = "host_list";
    String API_LIST = "api_list";
    String API_SOCKET_LIST = "api_socket_list";
    String CHECK_API_LIST = "check_api_list";
    String PROJECT_TASK_FILTER = "project_task_filter";
    String SPECIAL_SCAN_ENABLED = "SPECIAL_SCAN_ENABLED";
    String CARD_LOADER_CACHE = "card_loader_cache";

    String SET_SCHEDULE_CATEGORY = "Set_schedule_category";

    String OPEN_SOCKET_PUSH_CONTENT = "open_socket_push_content";
    String Hide_cooper_tab = "hide_cooper_tab";
    String RECENT_INSTALLED_APPS = "recent_installed_apps";
    String AGREE_PRIVACY = "AGREE_PRIVACY";

    String TASK_TAB = "task_tab";

    String LATEST_POST_CACHE_PREFIX = "latest_post_cache";

    String FIRST_OPEN_APP_DETAIL = "first_open_app_detail";
    String FILE_SELECT_PATH = "file_select_path";
    String SELECT_ORI_IMAGE = "select_ori_image";
    String INSTALL_APP_PROJECT_ID = "install_app_project_id";
    /**
     * The stored string is "key_language", not "language", so code that reads it must use this
     * constant or that exact value.
     */
    String LANGUAGE = "key_language";
    String ONBOARD_HR_CREATED = "onboard_hr_created";
    String ONBOARD_SCHEDULE_CREATED = "onboard_schedule_created";

    String ONBOARD_TASK_CREATED = "onboard_task_created";
    String ONBOARD_WORK_SHEET_CREATED = "onboard_work_sheet_created";
    String ONBOARD_GROUP_CREATED = "onboard_group_created";
    String ONBOARD_SHARE_FOLDER_CREATED = "onboard_share_folder_created";
    String SESSION_AVATAR_MAIN_COLOR = "session_avatar_main_color";
    String IS_LDAP_LOGIN = "IS_LDAP_LOGIN";

    /**
     * APPROVAL_API carries the "_v2" suffix while APPROVAL_API_LIST does not, the same split as
     * the CHECK_API pair.
     */
    String APPROVAL_API = "approval_api_v2";
    String APPROVAL_API_LIST = "approval_api_list";

    String APPROVAL_WHITE_SHOW = "approval_white_show";
    String APPROVAL_NEW = "approval_new";
    String APP_GUIDE_CURRENT_APP_WORKSHEET_ID = "app_guide_current_app_worksheet_id";
    String FIRST_SECURITY_SETTING = "first_security_setting";
    /**
     * IS_INNER_NET_LOGIN stores lowercase while IS_LDAP_LOGIN and IS_PLATFORM_LOGIN store
     * uppercase, so no single case pattern matches all three login flags.
     */
    String IS_INNER_NET_LOGIN = "is_inner_net_login";
}
