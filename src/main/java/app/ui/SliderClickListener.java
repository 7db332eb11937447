package app.ui;

import android.content.Context;
import android.view.View;

import app.ads.model.ContentItem;
import app.util.ActionHelper;

import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R;

import java.util.Objects;

public final class SliderClickListener implements View.OnClickListener {

    public final int index;
    public final Object owner;

    public SliderClickListener(final int index, final Object owner) {
        super();
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        switch (this.index) {
            case 0:
                final DetailFragment detailFragment = DetailFragment.newInstance(((SliderFragment) owner).content);

                final g.n.a.e activity = ((SliderFragment) owner).V();
                i.i.b.b.d(activity, "requireActivity()");
                g.n.a.k_2 supportFragmentManager = (g.n.a.k_2) activity.t();
                Objects.requireNonNull(supportFragmentManager);

                final g.n.a.a_2 fragmentTransaction = new g.n.a.a_2(supportFragmentManager);
                fragmentTransaction.g(R.id.container_fragment, detailFragment, DetailFragment.class.getSimpleName());
                fragmentTransaction.f = 4099;
                fragmentTransaction.c(DetailFragment.class.getSimpleName());
                fragmentTransaction.d();

                return;
            case 1:
                final Context textContext = ((SliderFragment) owner).W();
                final ContentItem textContent = ((SliderFragment) owner).content;
                ActionHelper.shareContent(textContext, textContent);
                return;
            case 2:
                final Context iconContext = ((SliderFragment) owner).W();
                final ContentItem iconContent = ((SliderFragment) owner).content;
                ActionHelper.shareContent(iconContext, iconContent);
                return;
            default:
                throw null;
        }
    }
}
