package com.lanrelix.vip.live.room;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

final class Screens {
    static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String child = text(group.getChildAt(i));
                if (!child.isEmpty()) {
                    all.append(all.length() > 0 ? "|" : "").append(child);
                }
            }
        }
        return all.toString();
    }
}
