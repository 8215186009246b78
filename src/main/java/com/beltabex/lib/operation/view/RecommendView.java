/*
 * An ImageView subclass with only the single-Context constructor and no added behavior.
 */
package com.beltabex.lib.operation.view;

import android.content.Context;
import android.widget.ImageView;

public class RecommendView extends ImageView {
    public RecommendView(Context context) {
        super(context);
    }
}
