/*
 * Pulls the text of every p element out of an HTML string, one paragraph per line, and returns
 * null for null input.
 */
package com.seltano.sxczapp.util;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ParseHtml {
    /**
     * 获取字符串中的所有段落
     *
     * @param str
     * @return
     */
    public static String convertPText(String str) {

        if (str != null) {
            Document document = Jsoup.parse(str);
            Elements ps = document.getElementsByTag("p");
            final StringBuffer sb = new StringBuffer();
            // For "<p> a </p><p>b</p>" this builds "a\nb\n", and the final trim drops the trailing
            // newline.
            for (Element e : ps) {
                sb.append(e.text().trim() + "\n");
            }

            return sb.toString().trim();
        }
        return null;
    }
}
