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

import com.like.LikeButton;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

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
        i.i.b.b.e(inflater, "inflater");
        return inflater.inflate(com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R.layout.fragment_detail_content,
                container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        i.i.b.b.e(view, "view");

        this.sliderPager = (ViewPager) view.findViewById(com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R.id.slider_pager);
        this.relatedList = (RecyclerView) view.findViewById(com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R.id.rv_related_content_list);
        this.relatedParent = (ConstraintLayout) view.findViewById(com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R.id.related_content_parent);

        this.titleView = (TextView) view.findViewById(com.karumi.dexter.R.id.title);
        this.shareIcon = (ImageView) view.findViewById(com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R.id.iv_share);
        this.shareText = (TextView) view.findViewById(com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R.id.tv_share);
        this.descriptionView = (HtmlTextView) view.findViewById(com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R.id.content_description);
        this.playerView = (YouTubePlayerView) view.findViewById(com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R.id.youtube_player_view);
        RelativeLayout likeLayout = (RelativeLayout) view.findViewById(com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R.id.cont_like);
        this.likeButton = (LikeButton) view.findViewById(com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R.id.like_button);

        Boolean showInterstitial = AdsManager.interstitialAvailable;
        i.i.b.b.d(showInterstitial, "AdManager.showInterstitialAds");
        if (showInterstitial) AdsManager.onLaunchCounted();

        Bundle bundle = getArguments();
        if(bundle != null){
            this.content = (ContentItem) bundle.getSerializable("content");

            if((this.content != null)) {
            ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
            Objects.requireNonNull(actionBar);
            i.i.b.b.c(actionBar);
            i.i.b.b.d(actionBar, "Objects.requireNonNull((\u2026vity).supportActionBar)!!");

            ContentItem titleContent = this.content;
            i.i.b.b.c(titleContent);
            actionBar.setTitle(titleContent.getTitle());

            if((this.titleView != null)){
                TextView titleView = this.titleView;
                ContentItem contentItem2 = this.content;
                i.i.b.b.c(contentItem2);
                titleView.setText(contentItem2.getTitle());
            }

            if((this.descriptionView != null)) {
                HtmlTextView descriptionView = this.descriptionView;
                ContentItem contentItem3 = this.content;
                i.i.b.b.c(contentItem3);
                String description = contentItem3.getDescription();
                descriptionView.b(description, new l.c.a.e(this.descriptionView));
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
            i.i.b.b.c(sliderPager);
            sliderPager.setAdapter(pagerAdapter);
            ContentItem relatedSource = this.content;
            i.i.b.b.c(relatedSource);
            if(((relatedSource.getRelatedContent().size() > 0))) {
                final ArrayList contentList = new ArrayList();
                ContentItem idSource = this.content;
                i.i.b.b.c(idSource);
                Iterator relatedIds = idSource.getRelatedContent().iterator();

                while (relatedIds.hasNext()) {
                    Integer contentId = (Integer) relatedIds.next();
                    ContentCategories categories = SharedData.instance.appData;
                    i.i.b.b.d(categories, "SharedData.getInstance().contentApplication");
                    Iterator categoryIterator = categories.getContentCategories().iterator();

                    while (categoryIterator.hasNext()) {
                        ContentCategory category = (ContentCategory) categoryIterator.next();
                        i.i.b.b.d(category, "category");
                        Object lastItem = category.getContentList().get(category.getContentList().size() - 1);
                        i.i.b.b.d(lastItem, "category.contentList[cat…ory.contentList.size - 1]");
                        int lastId = ((ContentItem)lastItem).getContentId().intValue();
                        i.i.b.b.d(contentId, "contentId");
                        boolean found = false;
                        if(lastId > contentId) {
                            // The id may be anywhere in this category, so search its list
                            Iterator itemIterator = category.getContentList().iterator();

                            while (itemIterator.hasNext()) {
                                ContentItem modelContent = (ContentItem) itemIterator.next();
                                i.i.b.b.d(modelContent, "modelContent");
                                if(i.i.b.b.a(modelContent.getContentId(), contentId)) {
                                    contentList.add(modelContent);
                                    found = true;
                                    break;
                                }
                            }
                        } else {
                            lastItem = category.getContentList().get(category.getContentList().size() - 1);
                            i.i.b.b.d(lastItem, "category.contentList[cat…ory.contentList.size - 1]");

                            if(i.i.b.b.a(((ContentItem)lastItem).getContentId(), contentId)) {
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
                i.i.b.b.d(activity, "requireActivity()");
                TopContentAdapter topContentAdapter = new TopContentAdapter(activity, contentList);

                // 0 = horizontal orientation
                LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), 0, false);
                RecyclerView relatedList = this.relatedList;
                i.i.b.b.c(relatedList);
                relatedList.setLayoutManager(layoutManager);
                relatedList = this.relatedList;
                i.i.b.b.c(relatedList);
                relatedList.setItemAnimator(new DefaultItemAnimator());

                relatedList = this.relatedList;
                i.i.b.b.c(relatedList);
                RecyclerView.ItemAnimator itemAnimator = relatedList.getItemAnimator();
                Objects.requireNonNull(itemAnimator);
                ((SimpleItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
                relatedList = this.relatedList;
                i.i.b.b.c(relatedList);
                relatedList.setAdapter(topContentAdapter);
            } else {
                ConstraintLayout relatedParent = this.relatedParent;
                if(relatedParent != null)
                    relatedParent.setVisibility(View.GONE);
            }

            if((this.likeButton != null)){
                LikeButton likeButton = this.likeButton;
                if (likeButton != null) {
                    final ArrayList favorites = g.t.f_2.o("favorite_content");
                    ContentItem contentItem = this.content;
                    i.i.b.b.c(contentItem);
                    likeButton.setLiked(favorites.contains(String.valueOf(contentItem.getContentId().intValue())));
                }
            }

            if((this.likeButton != null)){
                LikeButton likeButton = this.likeButton;
                if (likeButton != null) {
                    likeButton.setOnLikeListener(new OnLikeStateListener() {
                        @Override
                        public void onLiked(final LikeButton likeButton) {
                            i.i.b.b.e(likeButton, "likeButton");

                            final ArrayList favorites = g.t.f_2.o("favorite_content");
                            ContentItem contentItem = content;
                            i.i.b.b.c(contentItem);
                            favorites.add(String.valueOf(contentItem.getContentId().intValue()));
                            g.t.f_2.O("favorite_content", favorites);
                        }

                        @Override
                        public void onUnliked(final LikeButton likeButton) {
                            i.i.b.b.e(likeButton, "likeButton");

                            final ArrayList favorites = g.t.f_2.o("favorite_content");
                            ContentItem contentItem = content;
                            i.i.b.b.c(contentItem);
                            favorites.remove(String.valueOf(contentItem.getContentId().intValue()));
                            g.t.f_2.O("favorite_content", favorites);
                        }
                    });
                }
            }

            ContentItem contentItem2 = this.content;
            i.i.b.b.c(contentItem2);
            if((!contentItem2.isVideo())) {
                FrameLayout playerParent = this.playerView;
                if(playerParent != null)
                    playerParent.setVisibility(View.GONE);
            } else {
                Lifecycle lifecycle = this.getLifecycle();
                YouTubePlayerView observedPlayer = this.playerView;
                i.i.b.b.c(observedPlayer);
                lifecycle.addObserver(observedPlayer);
                if((this.playerView != null)) {
                    YouTubePlayerView playerView = this.playerView;
                    AbstractYouTubePlayerListener youTubePlayerListener = new AbstractYouTubePlayerListener() {
                        @Override
                        public void onReady(final YouTubePlayer youTubePlayer) {
                            i.i.b.b.e(youTubePlayer, "youTubePlayer");

                            ContentItem contentItem = content;
                            i.i.b.b.c(contentItem);
                            String videoUrl = contentItem.getVideoUrl();
                            i.i.b.b.d(videoUrl, "content!!.videoUrl");

                            youTubePlayer.loadVideo(videoUrl, 0.0F);
                        }
                    };

                    i.i.b.b.f(youTubePlayerListener, "youTubePlayerListener");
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
