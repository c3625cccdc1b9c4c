package video.view;

import android.content.Context;
import android.widget.VideoView;

/**
 * The player view of a splash page that shows a video.
 */
public class SplashVideoView extends VideoView {
    public SplashVideoView(Context context) {
        super(context);
    }
}
