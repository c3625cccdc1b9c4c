/*
 * Exposes the parts of a splash page that plays a video, so code can fill them without knowing its
 * layout. They include the outer ad container, the video with its progress bar, the bottom
 * content, an animation area, a hand guide, a skip count-down and a volume button. It also offers
 * the app, text, mark and five-elements views, and it takes the screen orientation.
 */
package splash.view;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import video.view.SplashVideoView;

import com.miui.zeus.mimo.sdk.ad.reward.view.RewardSkipCountDownView;
import com.miui.zeus.mimo.sdk.view.EventRecordRelativeLayout;
import com.miui.zeus.mimo.sdk.view.HandGuideBtn;
import com.miui.zeus.mimo.sdk.view.MimoTemplateAppInfoView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateFiveElementsView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateMarkView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateScoreView;

public interface SplashView {
    void setScreenOrientation(int screenOrientation);

    EventRecordRelativeLayout getAdContainer();

    FrameLayout getImageVideoContainer();

    ViewGroup getMainPageView();

    SplashVideoView getVideoView();

    ProgressBar getVideoProgressView();

    ViewGroup getBottomContentView();

    RelativeLayout getAnimView();

    MimoTemplateAppInfoView getAppInfoView();

    /**
     * The end page is reached through this view, so one object gives access to both pages.
     */
    EndPageView getEndPageView();

    HandGuideBtn getHandGuideView();

    /**
     * The skip view here is the reward count-down type, unlike the SplashSkipCountDownView that
     * ShowAdTask uses.
     */
    RewardSkipCountDownView getSkipCountDownView();

    ImageView getVolumeBtnView();

    ViewFlipper getAppIconView();

    TextView getBrandView();

    MimoTemplateScoreView getScoreView();

    TextView getSummaryView();

    MimoTemplateMarkView getMarkView();

    TextView getDspView();

    TextView getDownloadView();

    MimoTemplateFiveElementsView getFiveElementsView();

    int getAppIconRoundingRadius();
}
