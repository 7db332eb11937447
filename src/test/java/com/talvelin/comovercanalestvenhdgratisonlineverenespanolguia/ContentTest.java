/*
 * UI tests of the content screens, run under Robolectric on a large screen. Each test starts from
 * the home screen the AppHost rule opens, then taps slider pages, list rows, the detail screen,
 * drawer lists and the share button. It checks the fragment left on top, the toolbar titles, the
 * favourite ids stored under favorite_content and the intents started. The counts, titles and ids
 * checked here come from the fixture data under stubs/data. The find helper pulls the player's
 * WebView out of the detail view so its JavaScript bridge can be driven directly.
 */
package com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import app.ui.ContentListFragment;
import app.ui.DetailFragment;
import app.ui.ImageSliderFragment;
import app.ui.SliderFragment;
import app.ui.HomeFragment;
import common.storage.Storage;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer;
import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.activities.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The 1280 by 2000 dp screen gives the lists room to lay out the rows these tests reach by
 * position.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w1280dp-h2000dp")
public class ContentTest {
    @Rule
    public final AppHost host = new AppHost();
    MainActivity main;

    /**
     * Runs before each test, so every test begins with the activity from host.home(), showing the
     * home fragment that the tests' first casts expect.
     */
    @Before
    public void openHome() throws Exception {
        main = host.home();
    }

    @Test
    public void aSliderPageShowsItsItemKeepsItsLikeAndOpensItsDetail() {
        HomeFragment home = (HomeFragment) AppHost.top(main);
        // The first child fragment of the home fragment is taken to be the first slider page.
        SliderFragment page = (SliderFragment) home.getChildFragmentManager().getFragments().get(0);
        assertEquals(page.content.getTitle(), page.titleView.getText().toString());
        // The description is stored as HTML, so the expected text is its rendered form with the
        // tags removed.
        assertEquals(Html.fromHtml(page.content.getDescription()).toString(), page.contentDetails.getText().toString());

        page.likeButton.performClick();
        // Liking stores the id as a string in the favorite_content list, and here the list holds
        // only this one id.
        assertEquals(Arrays.asList("" + page.content.getContentId()), Storage.getOptionString("favorite_content"));
        // Tapping anywhere on the page opens the detail screen for the same content object.
        page.rootLayout.performClick();
        assertEquals(page.content, ((DetailFragment) AppHost.top(main)).content);
    }

    @Test
    public void theDetailShowsItsImagesRelatedContentVideoAndLinks() {
        // Row 2 of the latest list is the item with a video, one image, two related items and a
        // link in its description.
        AppHost.row(main, R.id.rv_latest_content_list, 2, R.id.const_parent).performClick();
        DetailFragment detail = (DetailFragment) AppHost.top(main);
        assertEquals("Resumen en vídeo del baloncesto", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        assertEquals(1, detail.sliderPager.getAdapter().getCount());
        assertEquals(2, detail.relatedList.getAdapter().getItemCount());

        // the host's network comes up: the player loads its page, and its page reports ready
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The player view wraps its WebView, so the view tree is searched for it.
        WebView player = find(detail.playerView);
        // Idles until the bridge object is registered on the WebView, because until then the
        // lookup returns null.
        AppHost.idleUntil(() -> shadowOf(player).getJavascriptInterface("YouTubePlayerBridge") != null);
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(player).getJavascriptInterface("YouTubePlayerBridge");
        // Fires the two events the page would report, API ready and then player ready. After these
        // the player is expected to load the item's video id through a loadVideo call.
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        // String.valueOf turns a missing URL into the text "null", so the wait does not fail
        // before the first load.
        AppHost.idleUntil(() -> String.valueOf(shadowOf(player).getLastLoadedUrl()).contains("M7lc1UVf-VE"));
        assertTrue(shadowOf(player).getLastLoadedUrl().contains("loadVideo('M7lc1UVf-VE'"));

        Spanned description = (Spanned) detail.descriptionView.getText();
        // The first clickable span in the rendered description is the link, and clicking it must
        // start a view intent for its address.
        description.getSpans(0, description.length(), ClickableSpan.class)[0].onClick(detail.descriptionView);
        assertEquals(Uri.parse("https://www.example.com/deportes/baloncesto"), AppHost.next().getData());

        // Liking toggles. The first tap stores 202, this item's id, and the second tap removes it,
        // leaving an empty list rather than no entry.
        detail.likeButton.performClick();
        assertEquals(Arrays.asList("202"), Storage.getOptionString("favorite_content"));
        detail.likeButton.performClick();
        assertEquals(new ArrayList<>(), Storage.getOptionString("favorite_content"));

        // Tapping the single image in the detail slider opens the image slider fragment.
        detail.sliderPager.getChildAt(0).findViewById(R.id.const_parent).performClick();
        assertTrue(AppHost.top(main) instanceof ImageSliderFragment);
    }

    /**
     * Searches a view tree depth first, taking children in index order, and returns the first
     * WebViewYouTubePlayer it finds as a WebView. Returns null when the tree has none.
     */
    static WebView find(View view) {
        if (view instanceof WebViewYouTubePlayer) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void anItemWithoutVideoHidesThePlayer() {
        // Row 0 of the latest list has no video, so its detail hides the player completely, as
        // GONE and not just INVISIBLE.
        AppHost.row(main, R.id.rv_latest_content_list, 0, R.id.const_parent).performClick();
        assertEquals(View.GONE, ((DetailFragment) AppHost.top(main)).playerView.getVisibility());
    }

    @Test
    public void theDrawerListsShowTheirItemsAndUnlikingAFavouriteRemovesIt() {
        // Each drawer entry fills the same list view: latest has 4 items and most viewed has 3 in
        // the fixture.
        AppHost.select(main, R.id.nav_latest_content);
        assertEquals(4, AppHost.count(main, R.id.list_recycler_view));
        AppHost.select(main, R.id.nav_most_view_content);
        assertEquals(3, AppHost.count(main, R.id.list_recycler_view));
        assertEquals(main.getString(R.string.most_view_content_title), ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());

        // Seeds the favourites in stored order, 301 then 102, in a mutable list, and the screen
        // lists them in that order.
        Storage.putOptionString("favorite_content", new ArrayList<>(Arrays.asList("301", "102")));
        AppHost.select(main, R.id.favourites);
        ContentListFragment favourites = (ContentListFragment) AppHost.top(main);
        assertEquals(301, favourites.contents.get(0).getContentId().intValue());
        // Unliking row 0 removes 301 from both the visible list and the store, so 102 moves up to
        // row 0.
        AppHost.row(main, R.id.list_recycler_view, 0, R.id.like_button).performClick();
        assertEquals(1, AppHost.count(main, R.id.list_recycler_view));
        assertEquals(Arrays.asList("102"), Storage.getOptionString("favorite_content"));
        AppHost.row(main, R.id.list_recycler_view, 0, R.id.const_parent).performClick();
        assertEquals(102, ((DetailFragment) AppHost.top(main)).content.getContentId().intValue());
    }

    @Test
    public void sharingAnItemSendsItsImageAndText() throws Exception {
        // The share flow needs the served fixture files, and it writes the shared image to
        // share.png in the external cache.
        host.serve("stubs/data");
        AppHost.select(main, R.id.nav_latest_content);
        AppHost.row(main, R.id.list_recycler_view, 2, R.id.iv_share).performClick();
        // Sharing finishes asynchronously, so the test idles until an activity start is recorded.
        AppHost.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chooser = AppHost.next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The image goes out as a content URI from the app's file provider authority, not as a
        // file path.
        assertEquals("com.example.guide.provider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        assertTrue(new File(main.getExternalCacheDir(), "share.png").length() > 0);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The text starts with the title, a colon and a blank line, and ends with the video's
        // watch link. It contains no HTML paragraph tags.
        assertTrue(text.startsWith("Resumen en vídeo del baloncesto:\n\n"));
        assertTrue(text.endsWith("https://www.youtube.com/watch?v=M7lc1UVf-VE"));
        assertFalse(text.contains("<p>"));
    }
}
