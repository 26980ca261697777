/*
 * Turns a layout resource id plus the root view inflated from it into the matching data-binding
 * object, and answers two reverse lookups. getDataBinder switches on the layout id and reads the
 * view's tag. It builds that layout's binding class only when the tag is exactly
 * "layout/<name>_0"; a missing or different tag throws. getLayoutId goes the other way, from such
 * a tag string to the layout id, through a static map filled once when its holder class is first
 * used. convertBrIdToString maps a small integer to a name from a one-entry array, and the
 * instance itself holds no state.
 */
package android.databinding;

import android.view.View;

import com.seltano.sxczapp.R;
import com.seltano.sxczapp.databinding.ActivityChangeCityBinding;
import com.seltano.sxczapp.databinding.ActivityGovernmentBinding;
import com.seltano.sxczapp.databinding.ActivityHomeAddBinding;
import com.seltano.sxczapp.databinding.ActivityHomeHotPlayVideoBinding;
import com.seltano.sxczapp.databinding.ActivityHomePeopleDetailBinding;
import com.seltano.sxczapp.databinding.ActivityHotDataBinding;
import com.seltano.sxczapp.databinding.ActivityJinQiBinding;
import com.seltano.sxczapp.databinding.ActivityLoginBinding;
import com.seltano.sxczapp.databinding.ActivityMain2Binding;
import com.seltano.sxczapp.databinding.ActivityMainBinding;
import com.seltano.sxczapp.databinding.ActivityMyBinding;
import com.seltano.sxczapp.databinding.ActivityMyCollectionBinding;
import com.seltano.sxczapp.databinding.ActivityPhotoBrowserBinding;
import com.seltano.sxczapp.databinding.ActivityRecentBinding;
import com.seltano.sxczapp.databinding.ActivityRelatedVideoWebBinding;
import com.seltano.sxczapp.databinding.ActivityRelatedWebViewBinding;
import com.seltano.sxczapp.databinding.ActivitySearchBinding;
import com.seltano.sxczapp.databinding.ActivityTimeShiftBinding;
import com.seltano.sxczapp.databinding.ActivityTvPlayVideoBinding;
import com.seltano.sxczapp.databinding.ActivityTvTouTiaoPlayBinding;
import com.seltano.sxczapp.databinding.ActivityUpdatePwdBinding;
import com.seltano.sxczapp.databinding.ActivityVideoWebViewBinding;
import com.seltano.sxczapp.databinding.ActivityVipviewDetailBinding;
import com.seltano.sxczapp.databinding.ActivityVipwebVideoDetailBinding;
import com.seltano.sxczapp.databinding.ActivityWebContentBinding;
import com.seltano.sxczapp.databinding.ActivityWebViewDetailBinding;
import com.seltano.sxczapp.databinding.FragmentBookBinding;
import com.seltano.sxczapp.databinding.FragmentBookPaperBinding;
import com.seltano.sxczapp.databinding.FragmentBookPaperTouBinding;
import com.seltano.sxczapp.databinding.FragmentCountyBinding;
import com.seltano.sxczapp.databinding.FragmentHomeBinding;
import com.seltano.sxczapp.databinding.FragmentHomeCityBinding;
import com.seltano.sxczapp.databinding.FragmentHomeGovernmentBinding;
import com.seltano.sxczapp.databinding.FragmentHomeJdBinding;
import com.seltano.sxczapp.databinding.FragmentHomeKnowBinding;
import com.seltano.sxczapp.databinding.FragmentHomeLifeBinding;
import com.seltano.sxczapp.databinding.FragmentHomeLzBinding;
import com.seltano.sxczapp.databinding.FragmentHomeNewsBinding;
import com.seltano.sxczapp.databinding.FragmentHomePeopleBinding;
import com.seltano.sxczapp.databinding.FragmentHomePeopleDetailBinding;
import com.seltano.sxczapp.databinding.FragmentHomeRollBinding;
import com.seltano.sxczapp.databinding.FragmentHomeSeeShanxiBinding;
import com.seltano.sxczapp.databinding.FragmentHomeTuijianBinding;
import com.seltano.sxczapp.databinding.FragmentHtmlBinding;
import com.seltano.sxczapp.databinding.FragmentIntegrityBinding;
import com.seltano.sxczapp.databinding.FragmentMinistriesBinding;
import com.seltano.sxczapp.databinding.FragmentMovieBinding;
import com.seltano.sxczapp.databinding.FragmentMovieMusicBinding;
import com.seltano.sxczapp.databinding.FragmentMusicBinding;
import com.seltano.sxczapp.databinding.FragmentNetBinding;
import com.seltano.sxczapp.databinding.FragmentNetCountBinding;
import com.seltano.sxczapp.databinding.FragmentNetItemBinding;
import com.seltano.sxczapp.databinding.FragmentNetListBinding;
import com.seltano.sxczapp.databinding.FragmentNetOldBinding;
import com.seltano.sxczapp.databinding.FragmentNewsTouTiaoBinding;
import com.seltano.sxczapp.databinding.FragmentNewsTouTiaoShenBinding;
import com.seltano.sxczapp.databinding.FragmentNewspaperBinding;
import com.seltano.sxczapp.databinding.FragmentPartyBinding;
import com.seltano.sxczapp.databinding.FragmentPersonalProfileBinding;
import com.seltano.sxczapp.databinding.FragmentPolicyBinding;
import com.seltano.sxczapp.databinding.FragmentRadioBinding;
import com.seltano.sxczapp.databinding.FragmentRelatedNewsBinding;
import com.seltano.sxczapp.databinding.FragmentSelfBinding;
import com.seltano.sxczapp.databinding.FragmentTvBinding;
import com.seltano.sxczapp.databinding.FragmentTvHistoryBinding;
import com.seltano.sxczapp.databinding.FragmentTvLiveBinding;
import com.seltano.sxczapp.databinding.FragmentTvPlayBinding;
import com.seltano.sxczapp.databinding.FragmentTypeMewsBinding;
import com.seltano.sxczapp.databinding.FragmentVipListBinding;
import com.seltano.sxczapp.databinding.FragmentVipTypeMewsBinding;
import com.seltano.sxczapp.databinding.FragmentWatchTvBinding;
import com.seltano.sxczapp.databinding.ItemCityTopLingdaoBinding;
import com.seltano.sxczapp.databinding.LayoutTitleBinding;
import com.seltano.sxczapp.databinding.LayoutTitleLoginBinding;
import com.seltano.sxczapp.databinding.LayoutTvPlayBinding;

import java.util.HashMap;

/**
 * Subclass of DataBinderMapper, so code holding that base type reaches these overrides. None of
 * the overrides calls another; a caller that has only a tag can chain getLayoutId and then
 * getDataBinder with the id it returned.
 */
class DataBinderMapperImpl extends android.databinding.DataBinderMapper {

    /**
     * Takes no arguments and sets nothing: all lookup data lives in the two static nested classes,
     * so every instance gives identical answers.
     */
    public DataBinderMapperImpl() {
    }

    /**
     * Resolves a single-root layout: layoutId picks the case and the view's tag must then confirm
     * it. Example: R.layout.activity_login with a view tagged "layout/activity_login_0" yields a
     * new ActivityLoginBinding. The same id with tag "layout/activity_login_1" throws
     * IllegalArgumentException naming the received tag. An id that no case lists reaches the final
     * return null. A new binding object is built on every successful call, and nothing is cached.
     */
    @Override
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
        // Switching on the int id lets each case label be an R.layout constant; Java allows this
        // only because those fields are compile-time constants. Two labels with the same value
        // would be a compile error, so each layout id appears once.
        switch(layoutId) {
            // Each case body sits in its own braces so it can declare its own final local named
            // tag without clashing with the same name in the 74 other cases.
            case  R.layout.activity_change_city: {
                // getTag returns Object, so the check below compares it against a String literal
                // without casting. A tag of another type fails the comparison and reaches the
                // IllegalArgumentException, not a ClassCastException.
                final Object tag = view.getTag();
                // The null test comes first, so a view without a tag gets a RuntimeException with
                // a fixed message. That is separate from the wrong-tag error, which carries the
                // received value.
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                // Calling equals on the literal rather than on tag means the comparison itself
                // cannot throw on null. The match is exact and case-sensitive, so only the "_0"
                // form of the tag is accepted.
                if ("layout/activity_change_city_0".equals(tag)) {
                    return new ActivityChangeCityBinding(bindingComponent, view);
                }
                // Reached only when a tag exists but differs. String concatenation prints it
                // through its toString, e.g. a tag "layout/activity_change_city_1" gives a message
                // ending "Received: layout/activity_change_city_1".
                throw new IllegalArgumentException("The tag for activity_change_city is invalid. Received: " + tag);
            }
            // Like every case in this switch, this one ends in either return or throw, so control
            // never falls through into the next label even though no break statement appears.
            case  R.layout.activity_government: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/activity_government_0".equals(tag)) {
                    return new ActivityGovernmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_government is invalid. Received: " + tag);
            }
            // The bindingComponent argument is passed to the binding constructor unchanged; this
            // method neither reads nor checks it.
            case  R.layout.activity_home_add: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/activity_home_add_0".equals(tag)) {
                    return new ActivityHomeAddBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_home_add is invalid. Received: " + tag);
            }
            // The expected tag repeats the layout name between "layout/" and "_0". This literal
            // must stay identical to its key in InnerLayoutIdLookup, so that the id getLayoutId
            // returns for a tag leads back to this case.
            case  R.layout.activity_home_hot_play_video: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/activity_home_hot_play_video_0".equals(tag)) {
                    return new ActivityHomeHotPlayVideoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_home_hot_play_video is invalid. Received: " + tag);
            }
            // Distinct from the fragment_home_people_detail case further down. Both tags end in
            // "home_people_detail_0" but start with "activity_" versus "fragment_", and the exact
            // comparison keeps ActivityHomePeopleDetailBinding and FragmentHomePeopleDetailBinding
            // apart.
            case  R.layout.activity_home_people_detail: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/activity_home_people_detail_0".equals(tag)) {
                    return new ActivityHomePeopleDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_home_people_detail is invalid. Received: " + tag);
            }
            // Only one accepted tag per layout: the "_0" suffix is the sole variant tested. A view
            // of this layout carrying any other suffix is rejected.
            case  R.layout.activity_hot_data: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/activity_hot_data_0".equals(tag)) {
                    return new ActivityHotDataBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_hot_data is invalid. Received: " + tag);
            }
            // The same view supplies the tag and becomes the constructor argument, so the object
            // whose tag was checked is exactly the one the new binding receives.
            case  R.layout.activity_jin_qi: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/activity_jin_qi_0".equals(tag)) {
                    return new ActivityJinQiBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_jin_qi is invalid. Received: " + tag);
            }
            // Round trip example: getLayoutId("layout/activity_login_0") returns
            // R.layout.activity_login from the static map. Passing that id here with a view
            // carrying the same tag lands in this case and returns a new ActivityLoginBinding.
            case  R.layout.activity_login: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/activity_login_0".equals(tag)) {
                    return new ActivityLoginBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            }
            // The activity_main literal is not a prefix match for activity_main2: equals compares
            // whole strings. A view tagged "layout/activity_main2_0" sent with this id is rejected
            // here, and only the next case accepts that tag.
            case  R.layout.activity_main: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            // The layout id decides which case runs, and the tag only confirms it. Passing
            // R.layout.activity_main2 with a view tagged for activity_main throws here rather than
            // building ActivityMainBinding.
            case  R.layout.activity_main2: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/activity_main2_0".equals(tag)) {
                    return new ActivityMain2Binding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_main2 is invalid. Received: " + tag);
            }
            // activity_my and activity_my_collection share a prefix but are separate ids with
            // separate tags. Each case accepts only its own complete tag.
            case  R.layout.activity_my: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/activity_my_0".equals(tag)) {
                    return new ActivityMyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_my is invalid. Received: " + tag);
            }
            case  R.layout.activity_my_collection: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/activity_my_collection_0".equals(tag)) {
                    return new ActivityMyCollectionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_collection is invalid. Received: " + tag);
            }
            // IllegalArgumentException is a subclass of RuntimeException, so a caller catching
            // RuntimeException handles both the missing-tag and the wrong-tag failure from any
            // case.
            case  R.layout.activity_photo_browser: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/activity_photo_browser_0".equals(tag)) {
                    return new ActivityPhotoBrowserBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_photo_browser is invalid. Received: " + tag);
            }
            // Neither exception is caught inside this method, so a rejected tag propagates
            // straight to whoever called getDataBinder.
            case  R.layout.activity_recent: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/activity_recent_0".equals(tag)) {
                    return new ActivityRecentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_recent is invalid. Received: " + tag);
            }
            // Four nearby layouts have similar names: activity_related_video_web,
            // activity_related_web_view, activity_video_web_view and activity_web_view_detail.
            // Each case accepts only its own full tag, so pairing an id from one with a view from
            // another throws instead of building the wrong binding class.
            case  R.layout.activity_related_video_web: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/activity_related_video_web_0".equals(tag)) {
                    return new ActivityRelatedVideoWebBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_related_video_web is invalid. Received: " + tag);
            }
            case  R.layout.activity_related_web_view: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/activity_related_web_view_0".equals(tag)) {
                    return new ActivityRelatedWebViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_related_web_view is invalid. Received: " + tag);
            }
            // Every accepted call constructs a new ActivitySearchBinding. Two calls with the same
            // view build two objects, since nothing here remembers earlier results.
            case  R.layout.activity_search: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/activity_search_0".equals(tag)) {
                    return new ActivitySearchBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
            }
            // A tag that is, for instance, an Integer is neither null nor equal to the literal. It
            // gets the IllegalArgumentException, with the number printed after "Received: ".
            case  R.layout.activity_time_shift: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/activity_time_shift_0".equals(tag)) {
                    return new ActivityTimeShiftBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_time_shift is invalid. Received: " + tag);
            }
            // activity_tv_play_video, fragment_tv_play and layout_tv_play each have their own case
            // and tag. The binding type returned depends on the id and the full tag agreeing.
            case  R.layout.activity_tv_play_video: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/activity_tv_play_video_0".equals(tag)) {
                    return new ActivityTvPlayVideoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_tv_play_video is invalid. Received: " + tag);
            }
            case  R.layout.activity_tv_tou_tiao_play: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/activity_tv_tou_tiao_play_0".equals(tag)) {
                    return new ActivityTvTouTiaoPlayBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_tv_tou_tiao_play is invalid. Received: " + tag);
            }
            // The message names the layout in plain text, e.g. "The tag for activity_update_pwd is
            // invalid. Received: ...", so the text alone shows which case rejected the tag.
            case  R.layout.activity_update_pwd: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/activity_update_pwd_0".equals(tag)) {
                    return new ActivityUpdatePwdBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_update_pwd is invalid. Received: " + tag);
            }
            case  R.layout.activity_video_web_view: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/activity_video_web_view_0".equals(tag)) {
                    return new ActivityVideoWebViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_video_web_view is invalid. Received: " + tag);
            }
            // activity_vipview_detail and the next case, activity_vipweb_video_detail, differ only
            // in the middle of the name. Exact comparison of the whole tag keeps their bindings
            // from being confused.
            case  R.layout.activity_vipview_detail: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/activity_vipview_detail_0".equals(tag)) {
                    return new ActivityVipviewDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_vipview_detail is invalid. Received: " + tag);
            }
            case  R.layout.activity_vipweb_video_detail: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/activity_vipweb_video_detail_0".equals(tag)) {
                    return new ActivityVipwebVideoDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_vipweb_video_detail is invalid. Received: " + tag);
            }
            case  R.layout.activity_web_content: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/activity_web_content_0".equals(tag)) {
                    return new ActivityWebContentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_web_content is invalid. Received: " + tag);
            }
            case  R.layout.activity_web_view_detail: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/activity_web_view_detail_0".equals(tag)) {
                    return new ActivityWebViewDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_web_view_detail is invalid. Received: " + tag);
            }
            // fragment_book, fragment_book_paper and fragment_book_paper_tou form a prefix chain.
            // Because the comparison is exact, a tag for a longer name never satisfies the case of
            // a shorter one.
            case  R.layout.fragment_book: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_book_0".equals(tag)) {
                    return new FragmentBookBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_book is invalid. Received: " + tag);
            }
            case  R.layout.fragment_book_paper: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_book_paper_0".equals(tag)) {
                    return new FragmentBookPaperBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_book_paper is invalid. Received: " + tag);
            }
            case  R.layout.fragment_book_paper_tou: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_book_paper_tou_0".equals(tag)) {
                    return new FragmentBookPaperTouBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_book_paper_tou is invalid. Received: " + tag);
            }
            // Cases follow the same alphabetical order as the imports: activity layouts first,
            // fragment layouts from fragment_book on, then item and layout names. The order itself
            // does not affect which case runs.
            case  R.layout.fragment_county: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_county_0".equals(tag)) {
                    return new FragmentCountyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_county is invalid. Received: " + tag);
            }
            // The fragment_home case and the twelve fragment_home_ cases after it are independent.
            // The shared prefix has no effect, because both the switch and the tag test match
            // whole values.
            case  R.layout.fragment_home: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_home_0".equals(tag)) {
                    return new FragmentHomeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            }
            case  R.layout.fragment_home_city: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_home_city_0".equals(tag)) {
                    return new FragmentHomeCityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_city is invalid. Received: " + tag);
            }
            case  R.layout.fragment_home_government: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_home_government_0".equals(tag)) {
                    return new FragmentHomeGovernmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_government is invalid. Received: " + tag);
            }
            case  R.layout.fragment_home_jd: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_home_jd_0".equals(tag)) {
                    return new FragmentHomeJdBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_jd is invalid. Received: " + tag);
            }
            case  R.layout.fragment_home_know: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_home_know_0".equals(tag)) {
                    return new FragmentHomeKnowBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_know is invalid. Received: " + tag);
            }
            case  R.layout.fragment_home_life: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_home_life_0".equals(tag)) {
                    return new FragmentHomeLifeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_life is invalid. Received: " + tag);
            }
            case  R.layout.fragment_home_lz: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_home_lz_0".equals(tag)) {
                    return new FragmentHomeLzBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_lz is invalid. Received: " + tag);
            }
            case  R.layout.fragment_home_news: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_home_news_0".equals(tag)) {
                    return new FragmentHomeNewsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_news is invalid. Received: " + tag);
            }
            case  R.layout.fragment_home_people: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_home_people_0".equals(tag)) {
                    return new FragmentHomePeopleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_people is invalid. Received: " + tag);
            }
            case  R.layout.fragment_home_people_detail: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_home_people_detail_0".equals(tag)) {
                    return new FragmentHomePeopleDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_people_detail is invalid. Received: " + tag);
            }
            case  R.layout.fragment_home_roll: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_home_roll_0".equals(tag)) {
                    return new FragmentHomeRollBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_roll is invalid. Received: " + tag);
            }
            case  R.layout.fragment_home_see_shanxi: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_home_see_shanxi_0".equals(tag)) {
                    return new FragmentHomeSeeShanxiBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_see_shanxi is invalid. Received: " + tag);
            }
            case  R.layout.fragment_home_tuijian: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_home_tuijian_0".equals(tag)) {
                    return new FragmentHomeTuijianBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_tuijian is invalid. Received: " + tag);
            }
            // The tag test is identical here to every other case; only the expected literal and
            // the binding class change.
            case  R.layout.fragment_html: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_html_0".equals(tag)) {
                    return new FragmentHtmlBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_html is invalid. Received: " + tag);
            }
            case  R.layout.fragment_integrity: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_integrity_0".equals(tag)) {
                    return new FragmentIntegrityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_integrity is invalid. Received: " + tag);
            }
            case  R.layout.fragment_ministries: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_ministries_0".equals(tag)) {
                    return new FragmentMinistriesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ministries is invalid. Received: " + tag);
            }
            // fragment_movie_music is a separate layout with its own binding class. It is not
            // handled by the fragment_movie case or the fragment_music case.
            case  R.layout.fragment_movie: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_movie_0".equals(tag)) {
                    return new FragmentMovieBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_movie is invalid. Received: " + tag);
            }
            case  R.layout.fragment_movie_music: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_movie_music_0".equals(tag)) {
                    return new FragmentMovieMusicBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_movie_music is invalid. Received: " + tag);
            }
            case  R.layout.fragment_music: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_music_0".equals(tag)) {
                    return new FragmentMusicBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_music is invalid. Received: " + tag);
            }
            // Five consecutive cases (fragment_net, fragment_net_count, fragment_net_item,
            // fragment_net_list, fragment_net_old) each require their own exact tag. A view from
            // one cannot be bound under another's id.
            case  R.layout.fragment_net: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_net_0".equals(tag)) {
                    return new FragmentNetBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_net is invalid. Received: " + tag);
            }
            case  R.layout.fragment_net_count: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_net_count_0".equals(tag)) {
                    return new FragmentNetCountBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_net_count is invalid. Received: " + tag);
            }
            case  R.layout.fragment_net_item: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_net_item_0".equals(tag)) {
                    return new FragmentNetItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_net_item is invalid. Received: " + tag);
            }
            case  R.layout.fragment_net_list: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_net_list_0".equals(tag)) {
                    return new FragmentNetListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_net_list is invalid. Received: " + tag);
            }
            case  R.layout.fragment_net_old: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_net_old_0".equals(tag)) {
                    return new FragmentNetOldBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_net_old is invalid. Received: " + tag);
            }
            // fragment_news_tou_tiao and fragment_news_tou_tiao_shen differ only by the trailing
            // "_shen" before "_0". The whole-string equals keeps the shorter tag from matching the
            // longer one's case, and the reverse.
            case  R.layout.fragment_news_tou_tiao: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_news_tou_tiao_0".equals(tag)) {
                    return new FragmentNewsTouTiaoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_news_tou_tiao is invalid. Received: " + tag);
            }
            case  R.layout.fragment_news_tou_tiao_shen: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_news_tou_tiao_shen_0".equals(tag)) {
                    return new FragmentNewsTouTiaoShenBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_news_tou_tiao_shen is invalid. Received: " + tag);
            }
            // fragment_newspaper is unrelated to the fragment_book_paper cases above despite the
            // similar word. Each keeps its own id, tag literal and binding class.
            case  R.layout.fragment_newspaper: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_newspaper_0".equals(tag)) {
                    return new FragmentNewspaperBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_newspaper is invalid. Received: " + tag);
            }
            case  R.layout.fragment_party: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_party_0".equals(tag)) {
                    return new FragmentPartyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_party is invalid. Received: " + tag);
            }
            case  R.layout.fragment_personal_profile: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_personal_profile_0".equals(tag)) {
                    return new FragmentPersonalProfileBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_personal_profile is invalid. Received: " + tag);
            }
            case  R.layout.fragment_policy: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_policy_0".equals(tag)) {
                    return new FragmentPolicyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_policy is invalid. Received: " + tag);
            }
            case  R.layout.fragment_radio: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_radio_0".equals(tag)) {
                    return new FragmentRadioBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_radio is invalid. Received: " + tag);
            }
            case  R.layout.fragment_related_news: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_related_news_0".equals(tag)) {
                    return new FragmentRelatedNewsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_related_news is invalid. Received: " + tag);
            }
            case  R.layout.fragment_self: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_self_0".equals(tag)) {
                    return new FragmentSelfBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_self is invalid. Received: " + tag);
            }
            // fragment_tv is one of four fragment_tv layouts, alongside fragment_tv_history,
            // fragment_tv_live and fragment_tv_play. Each returns its own binding type only for
            // its own tag.
            case  R.layout.fragment_tv: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_tv_0".equals(tag)) {
                    return new FragmentTvBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tv is invalid. Received: " + tag);
            }
            case  R.layout.fragment_tv_history: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_tv_history_0".equals(tag)) {
                    return new FragmentTvHistoryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tv_history is invalid. Received: " + tag);
            }
            case  R.layout.fragment_tv_live: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_tv_live_0".equals(tag)) {
                    return new FragmentTvLiveBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tv_live is invalid. Received: " + tag);
            }
            case  R.layout.fragment_tv_play: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_tv_play_0".equals(tag)) {
                    return new FragmentTvPlayBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tv_play is invalid. Received: " + tag);
            }
            // fragment_type_mews and fragment_vip_type_mews share the ending "type_mews". Only the
            // exact literal decides which case accepts a tag.
            case  R.layout.fragment_type_mews: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_type_mews_0".equals(tag)) {
                    return new FragmentTypeMewsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_type_mews is invalid. Received: " + tag);
            }
            case  R.layout.fragment_vip_list: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_vip_list_0".equals(tag)) {
                    return new FragmentVipListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_vip_list is invalid. Received: " + tag);
            }
            case  R.layout.fragment_vip_type_mews: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_vip_type_mews_0".equals(tag)) {
                    return new FragmentVipTypeMewsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_vip_type_mews is invalid. Received: " + tag);
            }
            case  R.layout.fragment_watch_tv: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/fragment_watch_tv_0".equals(tag)) {
                    return new FragmentWatchTvBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_watch_tv is invalid. Received: " + tag);
            }
            // Layout names starting with item_ or layout_ go through the same tag check as the
            // activity and fragment layouts. The name's prefix changes nothing in how the binding
            // is chosen.
            case  R.layout.item_city_top_lingdao: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/item_city_top_lingdao_0".equals(tag)) {
                    return new ItemCityTopLingdaoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_city_top_lingdao is invalid. Received: " + tag);
            }
            // layout_title and layout_title_login share a prefix, but their tags differ as whole
            // strings. A view tagged for one is rejected by the other's case.
            case  R.layout.layout_title: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/layout_title_0".equals(tag)) {
                    return new LayoutTitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
            }
            case  R.layout.layout_title_login: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/layout_title_login_0".equals(tag)) {
                    return new LayoutTitleLoginBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_title_login is invalid. Received: " + tag);
            }
            // Last of the 75 cases. A layout added later needs an import for its binding class, a
            // case here and a key in InnerLayoutIdLookup. Otherwise its id reaches the return null
            // below and its tag maps to 0 in getLayoutId.
            case  R.layout.layout_tv_play: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
                if ("layout/layout_tv_play_0".equals(tag)) {
                    return new LayoutTvPlayBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_tv_play is invalid. Received: " + tag);
            }
        }
        // Any layoutId without a case above returns null instead of throwing, so callers must
        // check the result. This includes the 0 that getLayoutId gives for an unknown tag, since 0
        // is not a valid Android resource id.
        return null;
    }

    /**
     * Overload for a binding built over several root views. It ignores all three arguments and
     * returns null for every input, so none of the layouts handled above yields a binding through
     * this path.
     */
    @Override
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Tag-to-id lookup: a null tag gives 0 without touching the map; otherwise the map's answer is
     * used. Example: "layout/fragment_party_0" yields R.layout.fragment_party, while
     * "layout/fragment_party_1" or plain "fragment_party" yields 0, because keys match only the
     * full "layout/<name>_0" string.
     */
    @Override
    public int getLayoutId(String tag) {
        // The early return answers null with 0 directly and does not force InnerLayoutIdLookup to
        // be initialized just to miss.
        if (tag == null) {
            return 0;
        }
        // The first access to InnerLayoutIdLookup.sKeys triggers that class's static initializer,
        // so the 75 entries are filled on the first non-null call. The JVM runs that initializer
        // only once.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null test guards the unboxing. Without it, a missing key would make the conditional
        // unbox null and throw NullPointerException; with it, a miss returns 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps an index to a name by array position. With the one-entry table, 0 yields "_all" and
     * every other int, whether negative or 1 and above, yields null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Both bounds are checked before indexing, so out-of-range ids return null rather than
        // throwing ArrayIndexOutOfBoundsException. The upper bound follows the array length, so
        // adding names widens the accepted range with no change here.
        if (localId < 0 || localId >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[localId];
    }

    /**
     * Holds the index-to-name table read by convertBrIdToString. Array positions are the ids, so
     * inserting a name before an existing one would change the name returned for every later
     * index.
     */
    private static class InnerBrLookup {
        /**
         * The single name "_all" sits at index 0, the only id convertBrIdToString accepts.
         */
        static String[] sKeys = new String[]{
            "_all"};
    }

    /**
     * Holds the tag-to-layout map read by getLayoutId. As a nested static class it is initialized
     * on first use rather than when DataBinderMapperImpl loads, so calls that never reach
     * getLayoutId never fill the map.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Key is the full tag string, value the R.layout id. The field is static, so one map is
         * shared by every instance, and nothing in the shown code writes to it after the static
         * block.
         */
        static HashMap<String, Integer> sKeys = new HashMap<String, Integer>();

        static {
            // Entries are in no particular order, which is harmless because HashMap lookup ignores
            // insertion order. A repeated key would silently replace the earlier value, so each of
            // the 75 keys must stay unique.
            sKeys.put("layout/fragment_party_0", com.seltano.sxczapp.R.layout.fragment_party);
            sKeys.put("layout/fragment_ministries_0", com.seltano.sxczapp.R.layout.fragment_ministries);
            sKeys.put("layout/fragment_policy_0", com.seltano.sxczapp.R.layout.fragment_policy);
            // activity_my_collection here and activity_my on the next line are separate keys.
            // HashMap compares whole strings by equals and hashCode, so neither shadows the other.
            sKeys.put("layout/activity_my_collection_0", com.seltano.sxczapp.R.layout.activity_my_collection);
            sKeys.put("layout/activity_my_0", com.seltano.sxczapp.R.layout.activity_my);
            sKeys.put("layout/fragment_movie_music_0", com.seltano.sxczapp.R.layout.fragment_movie_music);
            sKeys.put("layout/activity_web_content_0", com.seltano.sxczapp.R.layout.activity_web_content);
            sKeys.put("layout/fragment_home_people_0", com.seltano.sxczapp.R.layout.fragment_home_people);
            sKeys.put("layout/fragment_tv_0", com.seltano.sxczapp.R.layout.fragment_tv);
            sKeys.put("layout/activity_photo_browser_0", com.seltano.sxczapp.R.layout.activity_photo_browser);
            sKeys.put("layout/activity_recent_0", com.seltano.sxczapp.R.layout.activity_recent);
            // The fully qualified com.seltano.sxczapp.R used in these puts is the same class
            // imported as R for the switch labels. The values stored here are therefore the very
            // constants the cases test.
            sKeys.put("layout/fragment_book_0", com.seltano.sxczapp.R.layout.fragment_book);
            sKeys.put("layout/activity_update_pwd_0", com.seltano.sxczapp.R.layout.activity_update_pwd);
            sKeys.put("layout/fragment_vip_type_mews_0", com.seltano.sxczapp.R.layout.fragment_vip_type_mews);
            sKeys.put("layout/fragment_home_0", com.seltano.sxczapp.R.layout.fragment_home);
            sKeys.put("layout/fragment_html_0", com.seltano.sxczapp.R.layout.fragment_html);
            sKeys.put("layout/fragment_book_paper_0", com.seltano.sxczapp.R.layout.fragment_book_paper);
            sKeys.put("layout/fragment_book_paper_tou_0", com.seltano.sxczapp.R.layout.fragment_book_paper_tou);
            sKeys.put("layout/fragment_self_0", com.seltano.sxczapp.R.layout.fragment_self);
            sKeys.put("layout/activity_hot_data_0", com.seltano.sxczapp.R.layout.activity_hot_data);
            sKeys.put("layout/activity_change_city_0", com.seltano.sxczapp.R.layout.activity_change_city);
            sKeys.put("layout/layout_title_login_0", com.seltano.sxczapp.R.layout.layout_title_login);
            sKeys.put("layout/fragment_personal_profile_0", com.seltano.sxczapp.R.layout.fragment_personal_profile);
            // Each key is the same string as the literal tested in its getDataBinder case. This
            // one matches the fragment_newspaper case, so the id returned for it leads back to
            // FragmentNewspaperBinding.
            sKeys.put("layout/fragment_newspaper_0", com.seltano.sxczapp.R.layout.fragment_newspaper);
            // The fragment_home_people_detail key and the activity_home_people_detail key further
            // down map to two different layout ids. Only the "fragment_" or "activity_" part tells
            // the tags apart.
            sKeys.put("layout/fragment_home_people_detail_0", com.seltano.sxczapp.R.layout.fragment_home_people_detail);
            sKeys.put("layout/fragment_related_news_0", com.seltano.sxczapp.R.layout.fragment_related_news);
            sKeys.put("layout/fragment_net_0", com.seltano.sxczapp.R.layout.fragment_net);
            sKeys.put("layout/fragment_radio_0", com.seltano.sxczapp.R.layout.fragment_radio);
            sKeys.put("layout/fragment_home_city_0", com.seltano.sxczapp.R.layout.fragment_home_city);
            sKeys.put("layout/activity_time_shift_0", com.seltano.sxczapp.R.layout.activity_time_shift);
            sKeys.put("layout/activity_login_0", com.seltano.sxczapp.R.layout.activity_login);
            sKeys.put("layout/fragment_movie_0", com.seltano.sxczapp.R.layout.fragment_movie);
            sKeys.put("layout/fragment_home_know_0", com.seltano.sxczapp.R.layout.fragment_home_know);
            sKeys.put("layout/fragment_home_life_0", com.seltano.sxczapp.R.layout.fragment_home_life);
            sKeys.put("layout/fragment_home_news_0", com.seltano.sxczapp.R.layout.fragment_home_news);
            sKeys.put("layout/fragment_net_old_0", com.seltano.sxczapp.R.layout.fragment_net_old);
            sKeys.put("layout/fragment_music_0", com.seltano.sxczapp.R.layout.fragment_music);
            sKeys.put("layout/activity_search_0", com.seltano.sxczapp.R.layout.activity_search);
            // layout_tv_play, fragment_tv_play and activity_tv_play_video each have their own key
            // and id here, mirroring their three separate cases above.
            sKeys.put("layout/layout_tv_play_0", com.seltano.sxczapp.R.layout.layout_tv_play);
            sKeys.put("layout/layout_title_0", com.seltano.sxczapp.R.layout.layout_title);
            sKeys.put("layout/fragment_home_roll_0", com.seltano.sxczapp.R.layout.fragment_home_roll);
            // activity_main2 and the activity_main key on the next line are distinct entries.
            // Looking up either one never returns the other's id.
            sKeys.put("layout/activity_main2_0", com.seltano.sxczapp.R.layout.activity_main2);
            sKeys.put("layout/activity_main_0", com.seltano.sxczapp.R.layout.activity_main);
            sKeys.put("layout/fragment_tv_live_0", com.seltano.sxczapp.R.layout.fragment_tv_live);
            sKeys.put("layout/fragment_home_see_shanxi_0", com.seltano.sxczapp.R.layout.fragment_home_see_shanxi);
            sKeys.put("layout/fragment_net_item_0", com.seltano.sxczapp.R.layout.fragment_net_item);
            sKeys.put("layout/fragment_tv_play_0", com.seltano.sxczapp.R.layout.fragment_tv_play);
            sKeys.put("layout/fragment_tv_history_0", com.seltano.sxczapp.R.layout.fragment_tv_history);
            sKeys.put("layout/activity_home_people_detail_0", com.seltano.sxczapp.R.layout.activity_home_people_detail);
            sKeys.put("layout/activity_home_hot_play_video_0", com.seltano.sxczapp.R.layout.activity_home_hot_play_video);
            sKeys.put("layout/fragment_net_list_0", com.seltano.sxczapp.R.layout.fragment_net_list);
            sKeys.put("layout/activity_video_web_view_0", com.seltano.sxczapp.R.layout.activity_video_web_view);
            sKeys.put("layout/fragment_home_jd_0", com.seltano.sxczapp.R.layout.fragment_home_jd);
            sKeys.put("layout/fragment_home_lz_0", com.seltano.sxczapp.R.layout.fragment_home_lz);
            sKeys.put("layout/activity_vipweb_video_detail_0", com.seltano.sxczapp.R.layout.activity_vipweb_video_detail);
            sKeys.put("layout/activity_home_add_0", com.seltano.sxczapp.R.layout.activity_home_add);
            sKeys.put("layout/fragment_home_government_0", com.seltano.sxczapp.R.layout.fragment_home_government);
            sKeys.put("layout/fragment_watch_tv_0", com.seltano.sxczapp.R.layout.fragment_watch_tv);
            sKeys.put("layout/activity_related_web_view_0", com.seltano.sxczapp.R.layout.activity_related_web_view);
            sKeys.put("layout/fragment_type_mews_0", com.seltano.sxczapp.R.layout.fragment_type_mews);
            sKeys.put("layout/activity_related_video_web_0", com.seltano.sxczapp.R.layout.activity_related_video_web);
            sKeys.put("layout/activity_jin_qi_0", com.seltano.sxczapp.R.layout.activity_jin_qi);
            sKeys.put("layout/fragment_county_0", com.seltano.sxczapp.R.layout.fragment_county);
            // Layouts named with item_ or layout_ are registered exactly like the activity and
            // fragment ones, so getLayoutId treats every tag form the same way.
            sKeys.put("layout/item_city_top_lingdao_0", com.seltano.sxczapp.R.layout.item_city_top_lingdao);
            sKeys.put("layout/fragment_home_tuijian_0", com.seltano.sxczapp.R.layout.fragment_home_tuijian);
            sKeys.put("layout/activity_government_0", com.seltano.sxczapp.R.layout.activity_government);
            sKeys.put("layout/fragment_integrity_0", com.seltano.sxczapp.R.layout.fragment_integrity);
            sKeys.put("layout/fragment_net_count_0", com.seltano.sxczapp.R.layout.fragment_net_count);
            sKeys.put("layout/activity_tv_play_video_0", com.seltano.sxczapp.R.layout.activity_tv_play_video);
            sKeys.put("layout/activity_vipview_detail_0", com.seltano.sxczapp.R.layout.activity_vipview_detail);
            sKeys.put("layout/activity_tv_tou_tiao_play_0", com.seltano.sxczapp.R.layout.activity_tv_tou_tiao_play);
            sKeys.put("layout/fragment_news_tou_tiao_0", com.seltano.sxczapp.R.layout.fragment_news_tou_tiao);
            sKeys.put("layout/activity_web_view_detail_0", com.seltano.sxczapp.R.layout.activity_web_view_detail);
            sKeys.put("layout/fragment_news_tou_tiao_shen_0", com.seltano.sxczapp.R.layout.fragment_news_tou_tiao_shen);
            // Last entry. Every R.layout field named in this block must exist for the class to
            // compile. Once initialization finishes, the map holds these 75 pairs, one per case in
            // getDataBinder.
            sKeys.put("layout/fragment_vip_list_0", com.seltano.sxczapp.R.layout.fragment_vip_list);
        }
    }
}
