package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

    public ContentItem content;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Objects.requireNonNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_detail_content,
                container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Objects.requireNonNull(view, "view");

        this.sliderPager = (ViewPager) view.findViewById(R.id.slider_pager);
        this.relatedList = (RecyclerView) view.findViewById(R.id.rv_related_content_list);
        this.relatedParent = (ConstraintLayout) view.findViewById(R.id.related_content_parent);

        this.titleView = (TextView) view.findViewById(R.id.title);
        this.shareIcon = (ImageView) view.findViewById(R.id.iv_share);
        this.shareText = (TextView) view.findViewById(R.id.tv_share);
        this.descriptionView = (HtmlTextView) view.findViewById(R.id.content_description);
        this.playerView = (YouTubePlayerView) view.findViewById(R.id.youtube_player_view);
        RelativeLayout likeLayout = (RelativeLayout) view.findViewById(R.id.cont_like);
        this.likeButton = (LikeButton) view.findViewById(R.id.like_button);

        Boolean showInterstitial = AdsManager.interstitialAvailable;
        Objects.requireNonNull(showInterstitial, "AdManager.showInterstitialAds");
        if (showInterstitial) AdsManager.onLaunchCounted();

        Bundle bundle = getArguments();
        if(bundle != null){
            this.content = (ContentItem) bundle.getSerializable("content");

            if((this.content != null)) {
            ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
            Objects.requireNonNull(actionBar);
            Objects.requireNonNull(actionBar);
            Objects.requireNonNull(actionBar, "Objects.requireNonNull((\u2026vity).supportActionBar)!!");

            ContentItem titleContent = this.content;
            Objects.requireNonNull(titleContent);
            actionBar.setTitle(titleContent.getTitle());

            if((this.titleView != null)){
                TextView titleView = this.titleView;
                ContentItem contentItem2 = this.content;
                Objects.requireNonNull(contentItem2);
                titleView.setText(contentItem2.getTitle());
            }

            if((this.descriptionView != null)) {
                HtmlTextView descriptionView = this.descriptionView;
                ContentItem contentItem3 = this.content;
                Objects.requireNonNull(contentItem3);
                String description = contentItem3.getDescription();
                descriptionView.setHtml(description, new HtmlHttpImageGetter(this.descriptionView));
            }

            if((this.descriptionView != null)) {
                HtmlTextView descriptionView = this.descriptionView;
                descriptionView.setOnClickATagListener(DetailLinkListener.instance);
            }

            if((this.shareIcon != null)) {
                this.shareIcon.setOnClickListener(new DetailClickListener(0, this));
            }

            if((this.shareText != null)) {
                this.shareText.setOnClickListener(new DetailClickListener(1, this));
            }

            FragmentManager fragmentManager = this.getChildFragmentManager();
            ContentDetailPagerAdapter pagerAdapter = new ContentDetailPagerAdapter(fragmentManager, this.content, true);
            ViewPager sliderPager = this.sliderPager;
            Objects.requireNonNull(sliderPager);
            sliderPager.setAdapter(pagerAdapter);
            ContentItem relatedSource = this.content;
            Objects.requireNonNull(relatedSource);
            if(((relatedSource.getRelatedContent().size() > 0))) {
                final ArrayList contentList = new ArrayList();
                ContentItem idSource = this.content;
                Objects.requireNonNull(idSource);
                Iterator relatedIds = idSource.getRelatedContent().iterator();

                while (relatedIds.hasNext()) {
                    Integer contentId = (Integer) relatedIds.next();
                    ContentCategories categories = SharedData.instance.appData;
                    Objects.requireNonNull(categories, "SharedData.getInstance().contentApplication");
                    Iterator categoryIterator = categories.getContentCategories().iterator();

                    while (categoryIterator.hasNext()) {
                        ContentCategory category = (ContentCategory) categoryIterator.next();
                        Objects.requireNonNull(category, "category");
                        Object lastItem = category.getContentList().get(category.getContentList().size() - 1);
                        Objects.requireNonNull(lastItem, "category.contentList[cat…ory.contentList.size - 1]");
                        int lastId = ((ContentItem)lastItem).getContentId().intValue();
                        Objects.requireNonNull(contentId, "contentId");
                        boolean found = false;
                        if(lastId > contentId) {
                            // The id may be anywhere in this category, so search its list
                            Iterator itemIterator = category.getContentList().iterator();

                            while (itemIterator.hasNext()) {
                                ContentItem modelContent = (ContentItem) itemIterator.next();
                                Objects.requireNonNull(modelContent, "modelContent");
                                if(Objects.equals(modelContent.getContentId(), contentId)) {
                                    contentList.add(modelContent);
                                    found = true;
                                    break;
                                }
                            }
                        } else {
                            lastItem = category.getContentList().get(category.getContentList().size() - 1);
                            Objects.requireNonNull(lastItem, "category.contentList[cat…ory.contentList.size - 1]");

                            if(Objects.equals(((ContentItem)lastItem).getContentId(), contentId)) {
                                contentList.add(category.getContentList().get(category.getContentList().size() - 1));
                                found = true;
                            }
                        }

                        if (found) {
                            break;
                        }
                    }
                }

                FragmentActivity activity = this.requireActivity();
                Objects.requireNonNull(activity, "requireActivity()");
                TopContentAdapter topContentAdapter = new TopContentAdapter(activity, contentList);

                LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false);
                RecyclerView relatedList = this.relatedList;
                Objects.requireNonNull(relatedList);
                relatedList.setLayoutManager(layoutManager);
                relatedList = this.relatedList;
                Objects.requireNonNull(relatedList);
                relatedList.setItemAnimator(new DefaultItemAnimator());

                relatedList = this.relatedList;
                Objects.requireNonNull(relatedList);
                RecyclerView.ItemAnimator itemAnimator = relatedList.getItemAnimator();
                Objects.requireNonNull(itemAnimator);
                ((SimpleItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
                relatedList = this.relatedList;
                Objects.requireNonNull(relatedList);
                relatedList.setAdapter(topContentAdapter);
            } else {
                ConstraintLayout relatedParent = this.relatedParent;
                if(relatedParent != null)
                    relatedParent.setVisibility(View.GONE);
            }

            if((this.likeButton != null)){
                LikeButton likeButton = this.likeButton;
                if (likeButton != null) {
                    final ArrayList favorites = Storage.getOptionString("favorite_content");
                    ContentItem contentItem = this.content;
                    Objects.requireNonNull(contentItem);
                    likeButton.setLiked(favorites.contains(String.valueOf(contentItem.getContentId().intValue())));
                }
            }

            if((this.likeButton != null)){
                LikeButton likeButton = this.likeButton;
                if (likeButton != null) {
                    likeButton.setOnLikeListener(new OnLikeStateListener() {
                        @Override
                        public void onLiked(final LikeButton likeButton) {
                            Objects.requireNonNull(likeButton, "likeButton");

                            final ArrayList favorites = Storage.getOptionString("favorite_content");
                            ContentItem contentItem = content;
                            Objects.requireNonNull(contentItem);
                            favorites.add(String.valueOf(contentItem.getContentId().intValue()));
                            Storage.putOptionString("favorite_content", favorites);
                        }

                        @Override
                        public void onUnliked(final LikeButton likeButton) {
                            Objects.requireNonNull(likeButton, "likeButton");

                            final ArrayList favorites = Storage.getOptionString("favorite_content");
                            ContentItem contentItem = content;
                            Objects.requireNonNull(contentItem);
                            favorites.remove(String.valueOf(contentItem.getContentId().intValue()));
                            Storage.putOptionString("favorite_content", favorites);
                        }
                    });
                }
            }

            ContentItem contentItem2 = this.content;
            Objects.requireNonNull(contentItem2);
            if((!contentItem2.isVideo())) {
                FrameLayout playerParent = this.playerView;
                if(playerParent != null)
                    playerParent.setVisibility(View.GONE);
            } else {
                Lifecycle lifecycle = this.getLifecycle();
                YouTubePlayerView observedPlayer = this.playerView;
                Objects.requireNonNull(observedPlayer);
                lifecycle.addObserver(observedPlayer);
                if((this.playerView != null)) {
                    YouTubePlayerView playerView = this.playerView;
                    AbstractYouTubePlayerListener youTubePlayerListener = new AbstractYouTubePlayerListener() {
                        @Override
                        public void onReady(final YouTubePlayer youTubePlayer) {
                            Objects.requireNonNull(youTubePlayer, "youTubePlayer");

                            ContentItem contentItem = content;
                            Objects.requireNonNull(contentItem);
                            String videoUrl = contentItem.getVideoUrl();
                            Objects.requireNonNull(videoUrl, "content!!.videoUrl");

                            youTubePlayer.loadVideo(videoUrl, 0.0F);
                        }
                    };

                    Objects.requireNonNull(youTubePlayerListener, "youTubePlayerListener");
                    playerView.addYouTubePlayerListener(youTubePlayerListener);
                }
            }

        }
        }
    }

    public static final DetailFragment newInstance(ContentItem contentItem) {
        DetailFragment fragment = new DetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("content", contentItem);
        fragment.setArguments(bundle);
        return fragment;
    }
}
