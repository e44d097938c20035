/*
 * Part of the stand-in for the fileselect library (com.inks.fileselect, which no registry serves):
 * the file list that ChooseFile and ChooseFileMultiple show. It starts at the device's external
 * storage directory, opens a folder when it is tapped, goes up with "..", and hands tapped files
 * to its listener.
 */
package com.inks.fileselect;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * 文件列表：顶部显示当前目录，下面是上一级、文件夹和文件
 */
class FileListLayout extends LinearLayout {

    /**
     * 点击了一个文件（不是文件夹）；之后列表会重新列出
     */
    interface OnFileClickListener {
        void onFileClick(File file);
    }

    private final File root;
    private File dir;
    /**
     * 列表中每行对应的文件，null 表示“..”
     */
    private final List<File> entries = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private final TextView pathView;

    FileListLayout(Context context, File root, final OnFileClickListener listener) {
        super(context);
        setOrientation(VERTICAL);
        this.root = root;
        this.dir = root;

        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        pathView = new TextView(context);
        pathView.setPadding(padding, padding, padding, padding);
        addView(pathView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        ListView listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File file = entries.get(position);
                if (file == null) {
                    dir = dir.getParentFile();
                    refresh();
                } else if (file.isDirectory()) {
                    dir = file;
                    refresh();
                } else {
                    listener.onFileClick(file);
                    // 重新列出，多选时更新选中标记
                    refresh();
                }
            }
        });
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        refresh();
    }

    /**
     * 按当前目录重新列出；文件夹在前，按名称排序
     */
    void refresh() {
        entries.clear();
        if (!dir.equals(root)) {
            entries.add(null);
        }
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    if (a.isDirectory() != b.isDirectory()) {
                        return a.isDirectory() ? -1 : 1;
                    }
                    return a.getName().compareToIgnoreCase(b.getName());
                }
            });
            entries.addAll(Arrays.asList(files));
        }
        pathView.setText(dir.getAbsolutePath());
        adapter.clear();
        for (File file : entries) {
            adapter.add(file == null ? ".." : labelOf(file));
        }
    }

    /**
     * 一行的文字：文件夹名后加“/”；多选时可覆写以标出选中的文件
     */
    String labelOf(File file) {
        return file.isDirectory() ? file.getName() + "/" : file.getName();
    }
}
