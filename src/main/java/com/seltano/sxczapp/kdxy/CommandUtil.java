/*
 * Maps a line of recognized speech to a command by testing it, with exact string equality, against
 * fixed phrase lists, one list per command. doCommand walks the lists in a fixed order and returns
 * at the first hit a JSON object with "status" 1, the matching public command name in "cmd", and a
 * value in "params" that is empty unless the command is tied to a name or programme. No hit, or
 * null input, yields "status" -1 with empty "cmd" and "params". The phrase lists are built once
 * from the private strings when the class loads, and doCommand only reads them.
 */
package com.seltano.sxczapp.kdxy;

import com.google.gson.JsonObject;

public class CommandUtil {
    /**
     * The public strings are the values doCommand writes into "cmd", so changing one changes what
     * callers receive for every phrase mapped to it.
     */
    public static String watchTV = "watchTV";
    public static String watchPaper = "watchPaper";
    public static String watchNews = "watchNews";
    public static String watchNewsWithName = "watchNewsWithName";
    public static String listenRadio = "listenRadio";
    public static String listenNews = "listenNews";
    public static String listenNewsWithName = "listenNewsWithName";
    public static String jumptvwithname = "TvliveChannelChange";
    public static String jumptvwithname2 = "TvPlayChannelChange";
    public static String backFunction = "backFunction";
    public static String indexFunction = "indexFunction";
    public static String myFunction = "myFunction";
    public static String forwordFuntion = "forwordFunction";
    public static String exitFunction = "exitFunction";
    public static String openFuntion = "openFunction";
    public static String watchMagazines = "watchMagazines";
    public static String watchNetwork = "watchNetwork";
    public static String watchMovie = "watchMovie";
    public static String listenMusic = "listenMusic";
    public static String watchLife = "watchLife";

    /**
     * Each of these strings joins alternatives with '|', but doCommand never splits them or uses
     * them as patterns; only the ones concatenated into the phrase arrays below affect matching.
     */
    private static String leaders = "骆惠宁|楼阳生|骆书记|楼省长";
    private static String oppPre = "我要|我想|我想要";
    /**
     * Static initializers run in textual order, and the arrays below refer to these fields by
     * simple name, so the fields must stay declared above the arrays; moving one below them would
     * be an illegal forward reference and would not compile.
     */
    private static String open = "打开";
    private static String watch = "看";
    private static String listen = "听";
    private static String news = "新闻";
    private static String paper = "报纸";
    private static String TV = "电视|山西卫视|山西电视台";
    private static String myPage = "我的|我的页面";
    private static String index = "首页|回到首页|到首页";
    private static String forword = "前进";
    private static String back = "后退";
    private static String exit = "退出";
    private static String radio = "广播|收音机";

    /**
     * Twelve entries, one for each of the four prefixes (我要, 我想, 我想要 or none) combined with each
     * of the three channel words, written out because matching is exact and does no prefix
     * stripping.
     */
    private static String[] watchTVcmds = {"我要看电视", "我要看山西卫视", "我要看山西电视台", "我想看山西卫视", "我想看山西电视台", "我想看电视", "我想要看电视", "我想要看山西卫视", "我想要看山西电视台", "看电视", "看山西卫视", "看山西电视台"};
    /**
     * The concatenations give four phrases, for example "看" + paper becomes 看报纸, covering the
     * three spoken prefixes and the bare form.
     */
    private static String[] watchPaperCmd = {"我想看" + paper, "我想要看" + paper, "我要看" + paper, "看" + paper};
    private static String[] watchNewsCmd = {"我要看" + news, "我想要看" + news, "我想看" + news, "看" + news};
    /**
     * Eight phrases: the four prefixes times two ways of referring to the same person, the full
     * name or a title form. All of them return that one full name in "params".
     */
    private static String[] watchNewsWithNameCmd = {"我要看骆惠宁新闻", "我要看骆书记新闻", "我想要看骆惠宁新闻", "我想要看骆书记新闻", "我想看骆惠宁新闻", "我想看骆书记新闻", "看骆惠宁新闻", "看骆书记新闻"};
    private static String[] watchNewsWithNameLouCmd = {"我要看楼阳生新闻", "我要看楼省长新闻", "我想要看楼阳生新闻", "我想要看楼省长新闻", "我想看楼阳生新闻", "我想看楼省长新闻", "看楼阳生新闻", "看楼省长新闻"};
    private static String[] listenNewsWithNameCmd = {"我要听骆惠宁新闻", "我要听骆书记新闻", "我想要听骆惠宁新闻", "我想要听骆书记新闻", "我想听骆惠宁新闻", "我想听骆书记新闻", "听骆惠宁新闻", "听骆书记新闻"};
    private static String[] listenNewsWithNameLouCmd = {"我要听楼阳生新闻", "我要听楼省长新闻", "我想要听楼阳生新闻", "我想要听楼省长新闻", "我想听楼阳生新闻", "我想听楼省长新闻", "听楼阳生新闻", "听楼省长新闻"};
    /**
     * These two arrays reuse the watchNewsWithName command with a programme title as "params", so
     * a caller reading "params" must handle titles as well as person names.
     */
    private static String[] watchNewsWithXWLBCmd = {"我要看新闻联播", "我想要看新闻联播", "我想看新闻联播", "看新闻联播"};
    private static String[] watchNewsWithSXXWLBCmd = {"我要看山西新闻联播", "我想要看山西新闻联播", "我想看山西新闻联播", "看山西新闻联播"};
    private static String[] listenRadioCmd = {"我要听广播", "听广播", "我想听广播", "我想要听广播"};
    /**
     * Uses listen + news for the bare form; the result, 听新闻, is the listening counterpart of 看新闻
     * in watchNewsCmd.
     */
    private static String[] listenNewsCmd = {"我要听" + news, listen + news, "我想" + listen + news, "我想要" + listen + news};
    private static String[] backFunctionCmd = {"我要返回", "返回", "我想返回", "我想要返回"};
    private static String[] indexFunctionCmd = {"我要首页", "首页", "我想首页", "我想要首页"};
    private static String[] myFunctionCmd = {"我要我的", "我的", "我想我的", "我想要我的"};
    private static String[] forwordFunctionCmd = {"我要" + forword, forword, "我想" + forword, "我想要" + forword};
    private static String[] exitFunctionCmd = {"我要" + exit, exit, "我想" + exit, "我想要" + exit};
    private static String[] openFuntionCmd = {"我要" + open, open, "我想" + open, "我想要" + open};
    private static String[] watchMagazinesCmd = {"我要看杂志", "我想要看杂志", "我想看杂志", "看杂志"};
    private static String[] watchNetworkCmd = {"我要看网媒", "我想要看网媒", "我想看网媒", "看网媒"};
    private static String[] watchMovieCmd = {"我要看电影", "我想要看电影", "我想看电影", "看电影"};
    /**
     * Two different nouns, eight phrases in total, both resolve to the single watchLife command.
     */
    private static String[] watchLifeCmd = {"我要看生活", "我想要看生活", "我想看生活", "看生活", "我要看工作", "我想要看工作", "我想看工作", "看工作"};
    private static String[] listenMusicCmd = {"我要听音乐", "我想要听音乐", "我想听音乐", "听音乐"};

    /**
     * Runs one loop per phrase array and returns inside the first loop that finds an equal string,
     * so an input costs at most one equals call per phrase in every array. Matching is case- and
     * whitespace-sensitive: 看电视 matches, but 看电视 with a trailing space or extra words does not.
     */
    public static JsonObject doCommand(String speech_result) {
        JsonObject result = new JsonObject();
        // status stays -1 on this path; matches later write the literal 1 directly rather than
        // updating this variable.
        int status = -1;
        // This test compares references, so it catches null and the literal empty string. Any
        // other empty string falls through, matches no phrase because none is empty, and reaches
        // the same -1 result at the end.
        if (speech_result == null || speech_result == "") {
            result.addProperty("status", status);
            result.addProperty("cmd", "");
            result.addProperty("params", "");
            return result;
        }
        // Loop order decides the winner only if one phrase sits in two arrays; as the lists stand
        // each phrase appears once, so reordering loops changes speed but not results.
        for (int i = 0; i < watchTVcmds.length; i++) {
            String cmd = watchTVcmds[i];
            // Calling equals on the input, not on the phrase, is why the null check above must
            // come first; a null here would throw a NullPointerException.
            if (speech_result.equals(cmd)) {
                result.addProperty("status", 1);
                result.addProperty("cmd", watchTV);
                result.addProperty("params", "");
                return result;
            }
        }
        for (int i = 0; i < watchPaperCmd.length; i++) {
            String cmd = watchPaperCmd[i];
            if (speech_result.equals(cmd)) {
                result.addProperty("status", 1);
                result.addProperty("cmd", watchPaper);
                result.addProperty("params", "");
                return result;
            }
        }
        for (int i = 0; i < watchNewsCmd.length; i++) {
            String cmd = watchNewsCmd[i];
            if (speech_result.equals(cmd)) {
                result.addProperty("status", 1);
                result.addProperty("cmd", watchNews);
                result.addProperty("params", "");
                return result;
            }
        }
        // Example trace: 看骆书记新闻 misses the TV, paper and plain-news lists, then equals an entry
        // here and returns status 1, cmd watchNewsWithName, params set to the full name.
        for (int i = 0; i < watchNewsWithNameCmd.length; i++) {
            String cmd = watchNewsWithNameCmd[i];
            if (speech_result.equals(cmd)) {
                result.addProperty("status", 1);
                result.addProperty("cmd", watchNewsWithName);
                result.addProperty("params", "骆惠宁");
                return result;
            }
        }
        for (int i = 0; i < watchNewsWithNameLouCmd.length; i++) {
            String cmd = watchNewsWithNameLouCmd[i];
            if (speech_result.equals(cmd)) {
                result.addProperty("status", 1);
                result.addProperty("cmd", watchNewsWithName);
                result.addProperty("params", "楼阳生");
                return result;
            }
        }
        // Example: 看新闻联播 is not in watchNewsCmd, since 看新闻 is compared whole, so it reaches this
        // list and returns watchNewsWithName with the programme title as "params".
        for (int i = 0; i < watchNewsWithXWLBCmd.length; i++) {
            String cmd = watchNewsWithXWLBCmd[i];
            if (speech_result.equals(cmd)) {
                result.addProperty("status", 1);
                result.addProperty("cmd", watchNewsWithName);
                result.addProperty("params", "新闻联播");
                return result;
            }
        }
        for (int i = 0; i < watchNewsWithSXXWLBCmd.length; i++) {
            String cmd = watchNewsWithSXXWLBCmd[i];
            if (speech_result.equals(cmd)) {
                result.addProperty("status", 1);
                result.addProperty("cmd", watchNewsWithName);
                result.addProperty("params", "山西新闻联播");
                return result;
            }
        }
        // Listening to a person's news works as watching it: "params" carries the name.
        for (int i = 0; i < listenNewsWithNameCmd.length; i++) {
            String cmd = listenNewsWithNameCmd[i];
            if (speech_result.equals(cmd)) {
                result.addProperty("status", 1);
                result.addProperty("cmd", listenNewsWithName);
                result.addProperty("params", "骆惠宁");
                return result;
            }
        }
        for (int i = 0; i < listenNewsWithNameLouCmd.length; i++) {
            String cmd = listenNewsWithNameLouCmd[i];
            if (speech_result.equals(cmd)) {
                result.addProperty("status", 1);
                result.addProperty("cmd", listenNewsWithName);
                result.addProperty("params", "楼阳生");
                return result;
            }
        }
        // Only these four literal phrases reach listenRadio; the alternatives in the radio field
        // above are not consulted.
        for (int i = 0; i < listenRadioCmd.length; i++) {
            String cmd = listenRadioCmd[i];
            if (speech_result.equals(cmd)) {
                result.addProperty("status", 1);
                result.addProperty("cmd", listenRadio);
                result.addProperty("params", "");
                return result;
            }
        }
        for (int i = 0; i < listenNewsCmd.length; i++) {
            String cmd = listenNewsCmd[i];
            if (speech_result.equals(cmd)) {
                result.addProperty("status", 1);
                result.addProperty("cmd", listenNews);
                result.addProperty("params", "");
                return result;
            }
        }
        for (int i = 0; i < watchMagazinesCmd.length; i++) {
            String cmd = watchMagazinesCmd[i];
            if (speech_result.equals(cmd)) {
                result.addProperty("status", 1);
                result.addProperty("cmd", watchMagazines);
                result.addProperty("params", "");
                return result;
            }
        }
        for (int i = 0; i < watchNetworkCmd.length; i++) {
            String cmd = watchNetworkCmd[i];
            if (speech_result.equals(cmd)) {
                result.addProperty("status", 1);
                result.addProperty("cmd", watchNetwork);
                result.addProperty("params", "");
                return result;
            }
        }
        for (int i = 0; i < watchMovieCmd.length; i++) {
            String cmd = watchMovieCmd[i];
            if (speech_result.equals(cmd)) {
                result.addProperty("status", 1);
                result.addProperty("cmd", watchMovie);
                result.addProperty("params", "");
                return result;
            }
        }
        for (int i = 0; i < listenMusicCmd.length; i++) {
            String cmd = listenMusicCmd[i];
            if (speech_result.equals(cmd)) {
                result.addProperty("status", 1);
                result.addProperty("cmd", listenMusic);
                result.addProperty("params", "");
                return result;
            }
        }
        for (int i = 0; i < watchLifeCmd.length; i++) {
            String cmd = watchLifeCmd[i];
            if (speech_result.equals(cmd)) {
                result.addProperty("status", 1);
                result.addProperty("cmd", watchLife);
                result.addProperty("params", "");
                return result;
            }
        }
        // The navigation lists (back, home, my page, forward, exit, open) follow the content
        // lists; each has four phrases, the three prefixes plus the bare word.
        for (int i = 0; i < backFunctionCmd.length; i++) {
            String cmd = backFunctionCmd[i];
            if (speech_result.equals(cmd)) {
                result.addProperty("status", 1);
                result.addProperty("cmd", backFunction);
                result.addProperty("params", "");
                return result;
            }
        }
        for (int i = 0; i < indexFunctionCmd.length; i++) {
            String cmd = indexFunctionCmd[i];
            if (speech_result.equals(cmd)) {
                result.addProperty("status", 1);
                result.addProperty("cmd", indexFunction);
                result.addProperty("params", "");
                return result;
            }
        }
        for (int i = 0; i < myFunctionCmd.length; i++) {
            String cmd = myFunctionCmd[i];
            if (speech_result.equals(cmd)) {
                result.addProperty("status", 1);
                result.addProperty("cmd", myFunction);
                result.addProperty("params", "");
                return result;
            }
        }
        for (int i = 0; i < forwordFunctionCmd.length; i++) {
            String cmd = forwordFunctionCmd[i];
            if (speech_result.equals(cmd)) {
                result.addProperty("status", 1);
                result.addProperty("cmd", forwordFuntion);
                result.addProperty("params", "");
                return result;
            }
        }
        for (int i = 0; i < exitFunctionCmd.length; i++) {
            String cmd = exitFunctionCmd[i];
            if (speech_result.equals(cmd)) {
                result.addProperty("status", 1);
                result.addProperty("cmd", exitFunction);
                result.addProperty("params", "");
                return result;
            }
        }
        for (int i = 0; i < openFuntionCmd.length; i++) {
            String cmd = openFuntionCmd[i];
            if (speech_result.equals(cmd)) {
                result.addProperty("status", 1);
                result.addProperty("cmd", openFuntion);
                result.addProperty("params", "");
                return result;
            }
        }
        // Reached only when no array holds a string equal to the input. It returns the same three
        // keys with -1 as the null path, so callers can always read status, cmd and params.
        result.addProperty("status", -1);
        result.addProperty("cmd", "");
        result.addProperty("params", "");
        return result;
    }
}
