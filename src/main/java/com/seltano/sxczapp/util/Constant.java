package com.seltano.sxczapp.util;

import android.content.Context;

import java.io.File;

/**
 * Server addresses and the download folder.
 */
public class Constant {

    /**
     * The folder downloads are saved in (the app's external files folder, or its internal one when
     * there is no external storage), ending with "/".
     */
    public static String destFileDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath() + "/";
    }

    public static class URL {

        public static class Server {
            /**
             * The server root, ending with "/". Set by the system property "sxcz.server".
             */
            public static final String MAIN_URL = System.getProperty("sxcz.server", "http://127.0.0.1:8080/");
            public static final String API_URL = MAIN_URL + "api/";
        }

        /**
         * Each endpoint is API_URL followed by the constant's own name.
         */
        public static class Api {
            /** Splash ad (get: type). */
            public static final String AD_INFO = Server.API_URL + "AD_INFO";
            /** Collect a content (post: type, userId, contentId). */
            public static final String ADDMYFAVORITE = Server.API_URL + "ADDMYFAVORITE";
            /** One content's detail (post: id, userId). */
            public static final String CONTENTDETAIL = Server.API_URL + "CONTENTDETAIL";
            /** Home tab categories (post: pageNum, pageSize, userid, categoryCode). */
            public static final String GET_HOME_NEWS = Server.API_URL + "GET_HOME_NEWS";
            /** Contents of a category, paged (post: pageNum, pageSize, categoryCode). */
            public static final String GET_NEWS = Server.API_URL + "GET_NEWS";
            /** Recent days' news (post: pageNum, pageSize). */
            public static final String GETBROWSENEWSDATE = Server.API_URL + "GETBROWSENEWSDATE";
            /** Departments of a category (post: categoryCode). */
            public static final String GETCATEGORYLIST = Server.API_URL + "GETCATEGORYLIST";
            /** Cities (post: categoryCode). */
            public static final String GETCITYLIST = Server.API_URL + "GETCITYLIST";
            /** The user's collection, paged (post: pageNum, pageSize, userid). */
            public static final String GETMYFAVORITELIST = Server.API_URL + "GETMYFAVORITELIST";
            /** TV programmes of a category, paged (post: categoryCode, pageNum, pageSize). */
            public static final String GETTVLIST = Server.API_URL + "GETTVLIST";
            /** Live TV channels (post: type, categoryCode). */
            public static final String GETTVLIVELIST = Server.API_URL + "GETTVLIVELIST";
            /** Log in (post: username, password). */
            public static final String LOGIN = Server.API_URL + "LOGIN";
            /** Reload a user's profile (post: userId). */
            public static final String LOGIN_USER = Server.API_URL + "LOGIN_USER";
            /** Video contents of a category, paged (post: pageNum, pageSize, type, categoryCode). */
            public static final String SWLBCONTENTLIST = Server.API_URL + "SWLBCONTENTLIST";
            /** Add or remove a home category (post: user_id and category_id, or id). */
            public static final String addPerson = Server.API_URL + "addPerson";
            /** Record a view (post: contentId, userId, typeStr). */
            public static final String addViewRecord = Server.API_URL + "addViewRecord";
            /** VIP collect (post: collect, id). */
            public static final String getCollect = Server.API_URL + "getCollect";
            /** Leaders (post: nothing, category, or id with paging). */
            public static final String getLeadFigure = Server.API_URL + "getLeadFigure";
            /** Parts of a video (post: contentId). */
            public static final String getSplitVideo = Server.API_URL + "getSplitVideo";
            /** A channel's programme list (post: catId). */
            public static final String getTVProgramInfo = Server.API_URL + "getTVProgramInfo";
            /** Latest app version (post: type). */
            public static final String getVersion = Server.API_URL + "getVersion";
            /** VIP contents, paged (post: type or collect, id, pageNum, pageSize). */
            public static final String getVipContent = Server.API_URL + "getVipContent";
            /** Categories the user can add (post: categoryCode, userId). */
            public static final String loadPerson = Server.API_URL + "loadPerson";
            /** Account expiry check (get: userId). */
            public static final String loginEnd = Server.API_URL + "loginEnd";
            /** Bind or unbind the device (post: oper, userid, equipment, type). */
            public static final String userToEquipment = Server.API_URL + "userToEquipment";
            /** Whether the app uses its white theme (get). */
            public static final String whiteColours = Server.API_URL + "whiteColours";
            /** Search contents by words of their title, paged. */
            public static final String SEARCH = Server.API_URL + "SEARCH";
            /** Contents related to a content id. */
            public static final String RELATEDCONTENT = Server.API_URL + "RELATEDCONTENT";
            /** Change the user's password. */
            public static final String UPDATEPWD = Server.API_URL + "UPDATEPWD";
        }
    }
}
