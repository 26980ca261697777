// Stand-in for com.superluo.textbannerlibrary.ITextBannerItemClickListener: told which line of a
// TextBannerView was tapped.
package com.superluo.textbannerlibrary;

public interface ITextBannerItemClickListener {

    /** data is the tapped line, position its index in the list given to setDatas. */
    void onItemClick(String data, int position);
}
