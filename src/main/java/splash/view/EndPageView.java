/*
 * Exposes the parts of a splash end page so code can fill them without knowing its layout. The
 * parts range from the ad container and close button to the text, score, mark and icon views and a
 * recycler view. It also takes the screen orientation and reports an app-icon rounding radius.
 */
package splash.view;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.miui.zeus.mimo.sdk.view.EventRecordRelativeLayout;
import com.miui.zeus.mimo.sdk.view.MimoTemplateMarkView;
import com.miui.zeus.mimo.sdk.view.MimoTemplatePagerIndicatorView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateScoreView;

public interface EndPageView {
    void setScreenOrientation(int screenOrientation);

    EventRecordRelativeLayout getAdContainer();

    ViewGroup getContentInfoView();

    MimoTemplatePagerIndicatorView getPagerIndicatorView();

    ImageView getCloseBtnView();

    ImageView getVideoBackgroundView();

    ViewFlipper getAppIconView();

    TextView getBrandView();

    MimoTemplateScoreView getScoreView();

    TextView getSummaryView();

    MimoTemplateMarkView getMarkView();

    TextView getDspView();

    TextView getDownloadView();

    RecyclerView getRecyclerView();

    int getAppIconRoundingRadius();
}
