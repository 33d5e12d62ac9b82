// Stand-in for the Unity Ads SDK's banner, which no registry here serves: a plain grey box of the
// banner's size that reaches no network. load() reports it loaded at once, a tap on it reports a
// banner click, and destroy() takes it out of its container and lets go of its listener.
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    public interface IListener {
        void onBannerLoaded(BannerView bannerView);

        void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo);

        void onBannerClick(BannerView bannerView);

        void onBannerLeftApplication(BannerView bannerView);

        void onBannerShown(BannerView bannerView);
    }

    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (size.width * density));
        setMinimumHeight((int) (size.height * density));
        setBackgroundColor(Color.LTGRAY);
        setOnClickListener(view -> listener.onBannerClick(this));
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        listener.onBannerLoaded(this);
    }

    public void destroy() {
        setOnClickListener(null);
        listener = null;
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
