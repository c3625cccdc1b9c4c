package com.miui.zeus.mimo.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad network SDK's "five elements" row (an app's developer, version, privacy and
 * permissions): a row of texts; a tap or long tap on one reports that item's event type to the
 * item listener and the item's text (its page) to the template listener.
 */
public class MimoTemplateFiveElementsView extends LinearLayout {
    public interface OnItemClickListener {
        void onItemClick(View v, String eventType);

        void onItemLongClick(View v, String eventType);
    }

    public interface g_2 {
        void a(View v, String macro);

        void b(View v, String macro);
    }

    private int textColor = 0xFF000000;
    private OnItemClickListener itemClickListener;
    private g_2 templateClickListener;

    public MimoTemplateFiveElementsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setTemplateClickListener(g_2 listener) {
        templateClickListener = listener;
    }

    public void setData(String appName, String developer, String version, String privacy, String permission,
                        boolean showPrivacy, boolean showPermission) {
        removeAllViews();
        addItem(developer, "APP_DEVELOPER");
        addItem(version, "APP_VERSION");
        if (showPrivacy) {
            addItem(privacy, "APP_PRIVACY");
        }
        if (showPermission) {
            addItem(permission, "APP_PERMISSION");
        }
    }

    private void addItem(final String text, final String eventType) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setTextColor(textColor);
        item.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, eventType);
            }
            if (templateClickListener != null) {
                templateClickListener.a(v, text);
            }
        });
        item.setOnLongClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemLongClick(v, eventType);
            }
            if (templateClickListener != null) {
                templateClickListener.b(v, text);
            }
            return true;
        });
        addView(item);
    }
}
