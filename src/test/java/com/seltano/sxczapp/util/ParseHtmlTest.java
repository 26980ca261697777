package com.seltano.sxczapp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The text that is read aloud: the paragraphs of an article's HTML. */
public class ParseHtmlTest {

    @Test
    public void paragraphsAreJoinedByLinesWithoutOtherMarkupAndNoHtmlGivesNull() {
        String html = "<h1>标题</h1><p> 第一段 <b>加粗</b></p><div>图片说明</div><p>第二段</p>";
        assertEquals("第一段 加粗\n第二段", ParseHtml.convertPText(html));
        assertNull(ParseHtml.convertPText(null));
    }
}
