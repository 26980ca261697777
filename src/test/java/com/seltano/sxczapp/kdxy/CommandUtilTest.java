/*
 * Checks CommandUtil.doCommand, which turns a spoken phrase into a JsonObject holding status, cmd
 * and params. A known phrase gives status 1 with its command constant and any name, and anything
 * else gives -1 with empty strings.
 */
package com.seltano.sxczapp.kdxy;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import org.junit.Test;

/** Spoken phrases become commands. */
public class CommandUtilTest {

    /**
     * All three keys are read every time, so an answer missing one fails here.
     */
    private static void assertCommand(String phrase, int status, String cmd, String params) {
        JsonObject result = CommandUtil.doCommand(phrase);
        assertEquals(status, result.get("status").getAsInt());
        assertEquals(cmd, result.get("cmd").getAsString());
        assertEquals(params, result.get("params").getAsString());
    }

    @Test
    public void knownPhrasesGiveTheirCommandAndNamedNewsCarriesItsName() {
        assertCommand("我想看报纸", 1, CommandUtil.watchPaper, "");
        // A short form of a name is mapped to the full name in params, while a programme name
        // passes through as spoken.
        assertCommand("看楼省长新闻", 1, CommandUtil.watchNewsWithName, "楼阳生");
        assertCommand("我想要看山西新闻联播", 1, CommandUtil.watchNewsWithName, "山西新闻联播");
        assertCommand("我想看电视", 1, CommandUtil.watchTV, "");
        assertCommand("我想听骆惠宁新闻", 1, CommandUtil.listenNewsWithName, "骆惠宁");
        assertCommand("我要听楼省长新闻", 1, CommandUtil.listenNewsWithName, "楼阳生");
    }

    @Test
    public void unknownOrEmptyPhraseIsNoCommand() {
        // A trailing full stop is enough to miss a match, and null gives -1 rather than throwing.
        assertCommand("我想看报纸。", -1, "", "");
        assertCommand(null, -1, "", "");
    }
}
