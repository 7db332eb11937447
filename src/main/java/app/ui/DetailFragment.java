/*
 * Shows one content item in full: title, HTML description with remote images, an image pager, an
 * optional YouTube player, a like toggle kept in Storage, share controls and a horizontal list of
 * related items. The item arrives serialized in the arguments bundle built by newInstance and is
 * kept in the content field. The share listeners and the like and player callbacks read that field
 * later. Related items are resolved by id against the category data held in SharedData. The
 * related list is hidden when there are no related ids, and the player is hidden when the item is
 * not a video.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapters.ContentDetailPagerAdapter;
import app.adapters.TopContentAdapter;
import app.ads.AdsManager;
import app.ads.model.ContentCategories;
import app.ads.model.ContentCategory;
import app.ads.model.ContentItem;
import app.startup.SharedData;
import app.like.OnLikeStateListener;
import common.storage.Storage;

import com.like.LikeButton;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * A simple [Fragment] subclass.
 */
public final class DetailFragment extends Fragment {

    public ViewPager sliderPager;
    public RecyclerView relatedList;
    public ConstraintLayout relatedParent;

    public TextView titleView;
    public HtmlTextView descriptionView;
    public YouTubePlayerView playerView;
    public LikeButton likeButton;

    public ImageView shareIcon;
    public TextView shareText;

    /**
     * Read from the arguments in onViewCreated; it stays null when there are no arguments or no
     * "content" entry, and then every view is left unfilled.
     */
    public ContentItem content;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_detail_content,
                container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.sliderPager = view.findViewById(R.id.slider_pager);
        this.relatedList = view.findViewById(R.id.rv_related_content_list);
        this.relatedParent = view.findViewById(R.id.related_content_parent);

        this.titleView = view.findViewById(R.id.title);
        this.shareIcon = view.findViewById(R.id.iv_share);
        this.shareText = view.findViewById(R.id.tv_share);
        this.descriptionView = view.findViewById(R.id.content_description);
        this.playerView = view.findViewById(R.id.youtube_player_view);
        this.likeButton = view.findViewById(R.id.like_button);

        // A launch is counted with AdsManager only while an interstitial is available; the Boolean
        // is unboxed here, so it must not be null.
        Boolean showInterstitial = AdsManager.interstitialAvailable;
        if (showInterstitial) AdsManager.onLaunchCounted();

        Bundle bundle = getArguments();
        if(bundle != null){
            // Same key that newInstance writes; the item must be Serializable to pass through the
            // Bundle.
            this.content = (ContentItem) bundle.getSerializable("content");

            if((this.content != null)) {
            ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
            Objects.requireNonNull(actionBar);

            actionBar.setTitle(this.content.getTitle());

            if((this.titleView != null)){
                TextView titleView = this.titleView;
                titleView.setText(this.content.getTitle());
            }

            if((this.descriptionView != null)) {
                HtmlTextView descriptionView = this.descriptionView;
                String description = this.content.getDescription();
                // HtmlHttpImageGetter fetches img sources over HTTP and draws them into this view.
                descriptionView.setHtml(description, new HtmlHttpImageGetter(this.descriptionView));
            }

            if((this.descriptionView != null)) {
                HtmlTextView descriptionView = this.descriptionView;
                // Link taps go to the shared DetailLinkListener, which returns false for every
                // link.
                descriptionView.setOnClickATagListener(DetailLinkListener.instance);
            }

            if((this.shareIcon != null)) {
                this.shareIcon.setOnClickListener(new DetailClickListener(0, this));
            }

            if((this.shareText != null)) {
                this.shareText.setOnClickListener(new DetailClickListener(1, this));
            }

            // The child fragment manager ties the pager's page fragments to this fragment rather
            // than to the activity.
            FragmentManager fragmentManager = this.getChildFragmentManager();
            ContentDetailPagerAdapter pagerAdapter = new ContentDetailPagerAdapter(fragmentManager, this.content, true);
            ViewPager sliderPager = this.sliderPager;
            sliderPager.setAdapter(pagerAdapter);
            // Related ids are matched by scanning the categories in order. For each id, the first
            // category that yields a match ends the scan, so each entry in the related list adds
            // at most one item.
            if (this.content.getRelatedContent().size() > 0) {
                final ArrayList contentList = new ArrayList();
                Iterator relatedIds = this.content.getRelatedContent().iterator();

                while (relatedIds.hasNext()) {
                    Integer contentId = (Integer) relatedIds.next();
                    ContentCategories categories = SharedData.instance.appData;
                    Iterator categoryIterator = categories.getContentCategories().iterator();

                    while (categoryIterator.hasNext()) {
                        ContentCategory category = (ContentCategory) categoryIterator.next();
                        // The category's last id decides the search: when it is larger than the
                        // wanted id the whole list is scanned, otherwise only the last item is
                        // compared. Example: for a wanted id of 5, a last id of 10 scans the list
                        // and adds the item with id 5 if present; a last id of 5 adds that last
                        // item; a last id of 3 matches nothing, and the next category is tried. A
                        // scan that finds nothing also moves on to the next category.
                        Object lastItem = category.getContentList().get(category.getContentList().size() - 1);
                        int lastId = ((ContentItem)lastItem).getContentId().intValue();
                        boolean found = false;
                        if(lastId > contentId) {
                            // The id may be anywhere in this category, so search its list
                            Iterator itemIterator = category.getContentList().iterator();

                            while (itemIterator.hasNext()) {
                                ContentItem modelContent = (ContentItem) itemIterator.next();
                                if(Objects.equals(modelContent.getContentId(), contentId)) {
                                    contentList.add(modelContent);
                                    found = true;
                                    break;
                                }
                            }
                        } else {
                            lastItem = category.getContentList().get(category.getContentList().size() - 1);

                            if(Objects.equals(((ContentItem)lastItem).getContentId(), contentId)) {
                                contentList.add(category.getContentList().get(category.getContentList().size() - 1));
                                found = true;
                            }
                        }

                        // Ends the category loop at the first match; an id found in no category is
                        // simply left out of the list.
                        if (found) {
                            break;
                        }
                    }
                }

                FragmentActivity activity = this.requireActivity();
                TopContentAdapter topContentAdapter = new TopContentAdapter(activity, contentList);

                // Horizontal, non-reversed layout so related items scroll sideways.
                LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false);
                RecyclerView relatedList = this.relatedList;
                relatedList.setLayoutManager(layoutManager);
                relatedList.setItemAnimator(new DefaultItemAnimator());

                // The cast to SimpleItemAnimator holds because a DefaultItemAnimator was installed
                // just above. Turning off change animations stops items cross-fading when they are
                // updated in place.
                RecyclerView.ItemAnimator itemAnimator = relatedList.getItemAnimator();
                Objects.requireNonNull(itemAnimator);
                ((SimpleItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
                relatedList.setAdapter(topContentAdapter);
            } else {
                // With no related ids, the whole related section is hidden.
                ConstraintLayout relatedParent = this.relatedParent;
                if(relatedParent != null)
                    relatedParent.setVisibility(View.GONE);
            }

            if((this.likeButton != null)){
                LikeButton likeButton = this.likeButton;
                if (likeButton != null) {
                    // Favorites are stored as the string form of content ids, so the id is
                    // converted the same way before the lookup.
                    final ArrayList favorites = Storage.getOptionString("favorite_content");
                    ContentItem contentItem = this.content;
                    likeButton.setLiked(favorites.contains(String.valueOf(contentItem.getContentId().intValue())));
                }
            }

            if((this.likeButton != null)){
                LikeButton likeButton = this.likeButton;
                if (likeButton != null) {
                    // Each toggle rereads the stored list, edits it and writes it back, so it
                    // works on the latest saved list rather than the one read when the view was
                    // built.
                    likeButton.setOnLikeListener(new OnLikeStateListener() {
                        @Override
                        public void onLiked(final LikeButton likeButton) {
                            final ArrayList favorites = Storage.getOptionString("favorite_content");
                            ContentItem contentItem = content;
                            favorites.add(String.valueOf(contentItem.getContentId().intValue()));
                            Storage.putOptionString("favorite_content", favorites);
                        }

                        @Override
                        public void onUnliked(final LikeButton likeButton) {
                            final ArrayList favorites = Storage.getOptionString("favorite_content");
                            ContentItem contentItem = content;
                            // ArrayList.remove(Object) drops only the first matching string.
                            favorites.remove(String.valueOf(contentItem.getContentId().intValue()));
                            Storage.putOptionString("favorite_content", favorites);
                        }
                    });
                }
            }

            // Items that are not videos hide the player. Video items register it as a lifecycle
            // observer so the player library can follow this fragment's lifecycle.
            if (!this.content.isVideo()) {
                FrameLayout playerParent = this.playerView;
                if(playerParent != null)
                    playerParent.setVisibility(View.GONE);
            } else {
                Lifecycle lifecycle = this.getLifecycle();
                lifecycle.addObserver(this.playerView);
                if((this.playerView != null)) {
                    YouTubePlayerView playerView = this.playerView;
                    AbstractYouTubePlayerListener youTubePlayerListener = new AbstractYouTubePlayerListener() {
                        @Override
                        public void onReady(final YouTubePlayer youTubePlayer) {
                            ContentItem contentItem = content;
                            String videoUrl = contentItem.getVideoUrl();

                            // Starts the item's video from second 0 once the player reports ready.
                            // This callback runs after onViewCreated has returned, so it reads the
                            // content field at that later time.
                            youTubePlayer.loadVideo(videoUrl, 0.0F);
                        }
                    };

                    playerView.addYouTubePlayerListener(youTubePlayerListener);
                }
            }

        }
        }
    }

    /**
     * Packs the item under the "content" key that onViewCreated reads; as fragment arguments, the
     * bundle is kept when the system recreates the fragment.
     */
    public static final DetailFragment newInstance(ContentItem contentItem) {
        DetailFragment fragment = new DetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("content", contentItem);
        fragment.setArguments(bundle);
        return fragment;
    }
}
