package com.xiaomi.ad.mediation.internal.loader;

import android.view.ViewGroup;

/**
 * Stand-in for the mediation library's per-load config: here only the container that a template
 * ad renders into.
 */
public class AdInternalConfig {
    public ViewGroup templateContainer;

    public ViewGroup getTemplateContainer() {
        return templateContainer;
    }
}
