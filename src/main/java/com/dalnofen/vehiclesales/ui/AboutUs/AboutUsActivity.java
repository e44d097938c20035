/*
 * Shows the about page. onCreate binds the version label, sets the title bar and fills the label
 * with the app version through the R.string.version format. It then makes links in the agreement
 * text tappable and shows them in grey.
 */
package com.dalnofen.vehiclesales.ui.AboutUs;

import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.util.PackageUtil;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.txt_version_name)
    TextView txtVersionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding runs on the inflated view before setContentView and super.onCreate, so
        // txtVersionName is already set when the base class runs.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_about_us, null);
        ButterKnife.bind(this, view); // 绑定注解
        setContentView(view);
        super.onCreate(savedInstanceState);

        NavigationBarModel navigationBarModel = new NavigationBarModel();
        navigationBarModel = navigationBarModel.init("关于我们", false);
        initBar(navigationBarModel);

        // PackageUtil supplies the version string that fills the placeholder of R.string.version.
        txtVersionName.setText(getString(R.string.version, PackageUtil.getAppVersion(this)));
        // This view is looked up by id rather than through @BindView, which works only because
        // setContentView has already run. LinkMovementMethod lets link spans in its text respond
        // to taps.
        TextView signup_txt_agreeTerms = (TextView) findViewById(R.id.signup_txt_agreeTerms);
        signup_txt_agreeTerms.setMovementMethod(LinkMovementMethod.getInstance());
        signup_txt_agreeTerms.setLinkTextColor(Color.parseColor("#666666"));
    }
}
