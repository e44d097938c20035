/*
 * Screen with two buttons that open file pickers from the com.inks.fileselect library: one for a
 * single file and one for several. onCreate binds the views, sets the title bar and creates both
 * pickers, giving each the listener held in a field. A click picks the picker by view id and pops
 * it up anchored to the clicked view. The chosen path and name, or the list of paths, return
 * through those listeners.
 */
package com.dalnofen.vehiclesales.ui.FileSelector;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.inks.fileselect.ChooseFile;
import com.inks.fileselect.ChooseFileMultiple;

import java.util.ArrayList;

/**
 * 文件选择器
 */
public class FileSelectorActivity extends BaseActivity {

    /**
     * Both pickers are created in onCreate and used by onViewClicked, and each carries one of the
     * listener fields declared below.
     */
    private ChooseFile chooseFile;
    private ChooseFileMultiple chooseFileMultiple;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_file_selecter, null);
        ButterKnife.bind(this, view); // 绑定注解
        setContentView(view);
        super.onCreate(savedInstanceState);
        NavigationBarModel navigationBarModel = new NavigationBarModel();
        navigationBarModel = navigationBarModel.init("选择文件", false);
        initBar(navigationBarModel);

        chooseFile = new ChooseFile();
        // The listener fields are initialised when the activity object is constructed, before
        // onCreate runs, so the listeners attached here are not null.
        chooseFile.setOnChooseFileBack(chooseFileBack);
        chooseFileMultiple = new ChooseFileMultiple();
        chooseFileMultiple.setOnChooseFileBack(chooseFileMultipleBack);



    }

    @OnClick({R.id.check_one, R.id.check_multiple})
    public void onViewClicked(View view) {
        // Only check_one and check_multiple are wired to this method, and the id alone decides
        // which picker opens.
        int id = view.getId();
        if (id == R.id.check_one){
            chooseFile.popupChoose(this,view,getWindow(),getLayoutInflater(),true);
        } else if (id == R.id.check_multiple) {
            chooseFileMultiple.popupChoose(this,view,getWindow(),getLayoutInflater(),true);
        }
    }

    //单文件返回类
    ChooseFile.onChooseFileBack chooseFileBack = new ChooseFile.onChooseFileBack(){

        @Override
        public void onChooseBack(String path, String name) {
            //选择的文件的路径和文件名
        }
    };

    //多文件返回调
    ChooseFileMultiple.onChooseFileBack chooseFileMultipleBack = new ChooseFileMultiple.onChooseFileBack() {
        // Receives the paths of all files chosen in the multiple-selection picker.
        @Override
        public void onChooseBack(ArrayList<String> arrayList) {
            //arrayList是选中文件的地址
        }
    };
}
