package sdk.ads.core.internal.impl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The root of an ad's view. It tells its listener once, the first time it is on screen.
 */
public class AdShowView extends FrameLayout {
    public interface AdShowListener {
        void onAdShow();
    }

    private AdShowListener adShowListener;
    private boolean shown;

    public AdShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdShowListener(AdShowListener listener) {
        this.adShowListener = listener;
    }

    /**
     * Laid out with a size while it and its parents are visible: the ad is on screen.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!shown && isShown() && getWidth() > 0 && getHeight() > 0 && adShowListener != null) {
            shown = true;
            adShowListener.onAdShow();
        }
    }
}
