/*
 * Fills AboutUsActivity's version label from a root view and clears it again on unbind.
 * findRequiredViewAsType fails if the id is absent or is not a TextView. unbind works once; a
 * second call throws IllegalStateException.
 */
package com.dalnofen.vehiclesales.ui.AboutUs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

/**
 * 关于我们
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
    private AboutUsActivity target;

    /**
     * With no view given, the window's decor view is searched as the root.
     */
    public AboutUsActivity_ViewBinding(AboutUsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        this.target = target;

        target.txtVersionName = Utils.findRequiredViewAsType(source, R.id.txt_version_name, "field 'txtVersionName'", TextView.class);
    }

    @Override
    public void unbind() {
        AboutUsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a second unbind fail at the check above.
        this.target = null;

        target.txtVersionName = null;
    }
}
