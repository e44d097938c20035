/*
 * Shows a contract PDF whose download address comes from the intent extra "url". onCreate checks
 * the external-storage write permission, then either downloads at once or requests the permission
 * with code 10, in which case onRequestPermissionsResult starts the download once every result is
 * granted. getPDF saves the file as carContractFile.pdf in an NBFile folder at the external
 * storage root. After a successful download it loads that file into the PDFView on the UI thread;
 * a failed download is logged and reported with a toast.
 */
package com.dalnofen.vehiclesales.ui.orderContract;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.util.DownloadUtilNew;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

public class PdfActivity extends BaseActivity {
    /**
     * Base name without extension; getPDF appends .pdf, and the success callback rebuilds the same
     * path from this name.
     */
    final String CAR_CONTRACT_FILE = "carContractFile";  //生成的pdf文件名
    private String restUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_pdf);
        NavigationBarModel navigationBarModel = new NavigationBarModel();
        initBar(navigationBarModel.init("协议详情", false));
        Intent intent = getIntent();
        // Passed unchanged to the downloader; it is null if the caller set no url extra.
        restUrl = intent.getStringExtra("url");
        //检查权限
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //请求权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);
        } else {
            // The permission is already held, so the download starts without a prompt.
            getPDF(CAR_CONTRACT_FILE, restUrl);
        }
    }


    /**
     * 动态申请权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only answers to the request made in onCreate, which uses code 10, can lead to a
        // download.
        if (requestCode == 10) {
            // Stays true unless some result is not granted; a single denial is enough to skip the
            // download.
            Boolean permissionGranted = true;
            //判断用户是否授予权限
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    permissionGranted = false;
                    break;
                }
            }

            boolean hasPermissionDismiss = false;//有权限没有通过
            for (int i = 0; i < permissions.length; i++) {
                if (checkSelfPermission(permissions[i]) == PackageManager.PERMISSION_GRANTED) {
                    continue;
                }
                //如果还有权限为授予
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    //选择了“始终不再询问”
                    hasPermissionDismiss = true;
                    String permissionList = permissions[i];
                    break;
                }
            }

            // Without a grant the screen stays open, showing no document and no message.
            if (!permissionGranted) {
                return;
            }
            getPDF(CAR_CONTRACT_FILE, restUrl);
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Starts the download through DownloadUtilNew, which reports back through the listener. The
     * folder and file name given here must match the path the success callback rebuilds.
     */
    public void getPDF(String attaName, String attaUrl) {
        Log.d("info", "存储的文件名是==" + attaName + ".pdf");
        Log.d("info", "下载地址是==" + attaUrl);
        DownloadUtilNew.get().download(attaUrl, Environment.getExternalStorageDirectory().getAbsolutePath() +
                File.separator + "NBFile", attaName + ".pdf", new DownloadUtilNew.OnDownloadListener() {

            @Override
            public void onDownloadSuccess(File imgFileOK) {
                Log.v("info", "下载成功,文件已存入手机内部存储设备根目录下NBFile文件夹中");

                // The listener is called on the download thread; the view is loaded on the main
                // thread. The path is rebuilt from CAR_CONTRACT_FILE rather than taken from the
                // callback's file, so it only matches while getPDF is called with that name.
                runOnUiThread(() -> {
                    PDFView pdfView = findViewById(R.id.pdfView);
                    // Renders from the first page, draws the PDF's annotations and shows no scroll
                    // handle.
                    pdfView.fromFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                            "NBFile", CAR_CONTRACT_FILE + ".pdf"))
                            .defaultPage(0)
                            .enableAnnotationRendering(true)
                            .scrollHandle(null)
                            .load();
                    pdfView.resetZoom();
                });
            }

            // Progress updates are ignored, so nothing changes on screen while the file downloads.
            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadFailed(final Exception e) {
                //下载失败
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Log.d("info", "下载失败了 " + e.toString());
                    }
                });
                // This log runs on the download thread, before the toast is posted to the UI
                // thread.
                Log.d("info", "下载失败了 " + e.toString());
                // A Toast needs a looper on the calling thread, so it is shown from the UI thread.
                runOnUiThread(() -> Toast.makeText(PdfActivity.this, "文件下载失败! 请稍后重试", Toast.LENGTH_SHORT).show());
            }
        });
    }

}
