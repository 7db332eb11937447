package app.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.ads.AdManager;
import app.ads.model.ContentItem;

import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R;
import com.joooonho.SelectableRoundedImageView;

import g.n.a.s;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class ContentImageFragment extends Fragment {
    public ConstraintLayout parentLayout;
    public SelectableRoundedImageView sliderImage;
    public TextView numberText;
    public ContentItem content;

    @Override
    public View G(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        i.i.b.b.e(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_content_image, container, false);
    }

    @Override
    public void R(View view, Bundle savedInstanceState) {
        i.i.b.b.e(view, "view");
        this.parentLayout = (ConstraintLayout) view.findViewById(R.id.const_parent);
        this.sliderImage = (SelectableRoundedImageView) view.findViewById(R.id.slider_image);
        this.numberText = (TextView) view.findViewById(R.id.image_number);
        Boolean bool = AdManager.showInterstitialAds;
        i.i.b.b.d(bool, "AdManager.showInterstitialAds");
        if (bool.booleanValue()) {
            AdManager.onLaunchCounted();
        }
        Bundle arguments = this.h;
        if (arguments != null) {
            i.i.b.b.c(arguments);
            int position = arguments.getInt("position");
            if (!arguments.getBoolean("showToolbar")) {
                g.b.c.a_2 supportActionBar = ((g.b.c.j_2) V()).y();
                Objects.requireNonNull(supportActionBar);
                i.i.b.b.c(supportActionBar);
                ((g.b.c.a_2) supportActionBar).f();
            }
            String format = String.format("%d/%d", Arrays.copyOf(new Object[]{Integer.valueOf(position + 1), Integer.valueOf(arguments.getInt("total"))}, 2));
            i.i.b.b.d(format, "java.lang.String.format(format, *args)");
            TextView textView = this.numberText;
            if (textView != null) {
                textView.setText(format);
            }
            this.content = (ContentItem) arguments.getSerializable("content");
            if (this.content != null) {
                a.e.a.i_2 requestManager = a.e.a.b.g(V());
                ContentItem contentItem = this.content;
                i.i.b.b.c(contentItem);
                a.e.a.h_2 requestBuilder = (a.e.a.h_2) requestManager.g(Uri.parse((String) contentItem.getImages().get(position))).f(R.mipmap.ic_launcher);
                SelectableRoundedImageView selectableRoundedImageView = this.sliderImage;
                i.i.b.b.c(selectableRoundedImageView);
                requestBuilder.z(selectableRoundedImageView);
                ViewGroup viewGroup = this.parentLayout;
                if (viewGroup != null) {
                    viewGroup.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            g.n.a.e activity = ContentImageFragment.this.V();
                            i.i.b.b.d(activity, "requireActivity()");
                            g.n.a.j_2 requireFragmentManager = activity.t();
                            i.i.b.b.d(requireFragmentManager, "requireActivity().supportFragmentManager");
                            List<Fragment> fragments = requireFragmentManager.c();
                            i.i.b.b.d(fragments, "requireActivity().supportFragmentManager.fragments");
                            if (i.i.b.b.a(fragments.get(fragments.size() - 1).getClass(), DetailFragment.class)) {
                                ContentItem contentItem = ContentImageFragment.this.content;
                                Fragment imageSliderFragment = new ImageSliderFragment();
                                Bundle args = new Bundle();
                                args.putSerializable("content", contentItem);
                                imageSliderFragment.b0(args);
                                g.n.a.e activity2 = ContentImageFragment.this.V();
                                i.i.b.b.d(activity2, "requireActivity()");
                                g.n.a.k_2 supportFragmentManager = (g.n.a.k_2) activity2.t();
                                Objects.requireNonNull(supportFragmentManager);
                                s transaction = new g.n.a.a_2(supportFragmentManager);
                                transaction.g(R.id.container_fragment, imageSliderFragment, ImageSliderFragment.class.getSimpleName());
                                transaction.f = 4099;
                                transaction.c(ImageSliderFragment.class.getSimpleName());
                                transaction.d();
                            }
                        }
                    });
                }
            }
        }
    }
}
