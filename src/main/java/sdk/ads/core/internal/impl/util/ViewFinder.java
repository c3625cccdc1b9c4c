package sdk.ads.core.internal.impl.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.miui.zeus.mimo.sdk.click.ClickAreaType;

/**
 * Inflates layouts and looks views up; a view looked up with a click area keeps it as its tag.
 */
public class ViewFinder {
    public static View find(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public static View find(View parent, int id) {
        return parent.findViewById(id);
    }

    public static View find(View parent, int id, ClickAreaType clickAreaType) {
        View view = parent.findViewById(id);
        if (view != null) {
            view.setTag(clickAreaType);
        }
        return view;
    }

    public static ClickAreaType getClickAreaType(View view) {
        return view != null && view.getTag() instanceof ClickAreaType ? (ClickAreaType) view.getTag() : null;
    }
}
