/*
 * Collects three images for teacher certification: the certificate, the ID card front and the ID
 * card back. Each one passes through a permission check, a single-photo picker, a cropper and JPEG
 * compression, and the compressed file path is then stored in that slot's field and shown in its
 * view. The chosen slot is carried across these asynchronous steps in the static
 * MessageUtil.imageSlot, so the slot set by the last pickImage call is where the crop result
 * lands. On commit all three paths must be non-empty, and they go to TeacherImageUploadPresenter
 * in the fixed order certificate, front, back. The PublishView callbacks show and close the
 * loading dialog, toast on failure and show a tip dialog on success.
 */
package com.dormera.teacher.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dormera.teacher.AppApplication;
import com.dormera.teacher.R;
import com.dormera.teacher.mvp.view.PublishView;
import com.dormera.teacher.presenter.TeacherImageUploadPresenter;
import com.dormera.teacher.util.LogUtil;
import com.dormera.teacher.util.MessageUtil;
import com.dormera.teacher.util.PermissionUtil;
import com.dormera.teacher.util.image.compress.ImageCompressor;
import com.dormera.teacher.widget.ShowTipDialog;
import com.dormera.teacher.widget.cropper.CropImage;
import com.dormera.teacher.widget.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AuthUploadActivity extends BaseActivity implements PublishView{
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.iv_teach_auth)
    ImageView iv_teach_auth;
    @Bind(R.id.iv_id_front)
    ImageView iv_id_front;
    @Bind(R.id.iv_id_back)
    ImageView iv_id_back;
    @Bind(R.id.iv_choose_first)
    ImageView iv_choose_first;
    @Bind(R.id.iv_choose_second)
    ImageView iv_choose_second;
    @Bind(R.id.iv_choose_third)
    ImageView iv_choose_third;
    /**
     * These slot indexes are stored in MessageUtil.imageSlot and read back in the crop callback to
     * pick the target view and path field.
     */
    private final int indexFirst = 0;
    private final int indexSecond = 1;
    private final int indexThird = 2;
    /**
     * Created in initView, after ButterKnife has bound the views.
     */
    TeacherImageUploadPresenter presenter;
    private List<String> pickedPaths = new ArrayList<>();
    private List<String> pendingPaths = new ArrayList<>();

    /**
     * An empty string means no image has been chosen for that slot yet. The compression callback
     * overwrites the value, and validateInputs rejects any slot still empty.
     */
    private String teachCertPath = "";
    private String idFrontPath = "";
    private String idBackPath = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_upload);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.White);
        initView();
    }

    private void initView() {
        presenter = new TeacherImageUploadPresenter(this);
        tv_title.setText("师资认证");
    }

    @Override
    protected void initLayout() {

    }

    @OnClick({R.id.btn_commit_check,R.id.rl_back,R.id.iv_teach_auth,R.id.iv_choose_first,R.id.iv_id_front,R.id.iv_choose_second,R.id.iv_id_back,R.id.iv_choose_third})
    public void onClick(View v){
        // Each slot is reachable from two views, the image itself and its choose overlay, so both
        // ids in each pair fall through to the same index.
        switch(v.getId()){
            case R.id.iv_choose_first:
            case R.id.iv_teach_auth:
                pickImage(indexFirst);
                break;
            case R.id.iv_choose_second:
            case R.id.iv_id_front:
                pickImage(indexSecond);
                break;
            case R.id.iv_choose_third:
            case R.id.iv_id_back:
                pickImage(indexThird);
                break;
            case R.id.btn_commit_check:
                // validateInputs has already shown a toast for the first missing image, so
                // returning here only stops the upload.
                if(!validateInputs()) return;
                // The list order certificate, front, back matches slot indexes 0, 1 and 2.
                List<String> paths = new ArrayList<>();
                paths.add(teachCertPath);
                paths.add(idFrontPath);
                paths.add(idBackPath);
                presenter.uploadTeacherImages(paths);
                break;
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in slot order and stop at the first gap. For example, with the certificate set
     * but both ID sides empty, only the front-side toast is shown.
     */
    private boolean validateInputs() {
        if (TextUtils.isEmpty(teachCertPath)) {
            showErrorImageToast("请选择教师资格证");
            return false;
        }
        if (TextUtils.isEmpty(idFrontPath)) {
            showErrorImageToast("请选择身份证正面");
            return false;
        }
        if (TextUtils.isEmpty(idBackPath)) {
            showErrorImageToast("请选择身份证背面");
            return false;
        }
        return true;
    }

    private void pickImage(int type) {
        //所要选择的图片的位置：0-教师资格证，1-身份证正面，2-身份证背面
        MessageUtil.imageSlot = type;
        //进行存储和相机的权限检查
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // The picker opens now when activityPermission returns true, else once they are granted.
        if (PermissionUtil.activityPermission(this, permissions, permissionRequestCode)) {
            launchPhotoPicker();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The picker opens once every permission pickImage asked for is granted.
        if (requestCode == permissionRequestCode && PermissionUtil.allGranted(grantResults)) {
            launchPhotoPicker();
        }
    }

    /**
     * Allows one photo and shows a camera entry and GIFs without a preview. Request code 233 is
     * the value onActivityResult matches to start cropping.
     */
    private void launchPhotoPicker() {
        PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowCamera(true)
                .setShowGif(true)
                .setPreviewEnabled(false)
                .start(this, 233);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // There are two stages: the picker result (233) starts the cropper, and the cropper result
        // (CROP_IMAGE_ACTIVITY_REQUEST_CODE) is compressed and shown.
        if (resultCode == RESULT_OK) {
            // Only the picker's code is handled here; the crop result is handled by the separate
            // check below, which runs whatever the resultCode.
            switch (requestCode) {
                case 233:
                    ArrayList<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                    // With setPhotoCount(1) the picker returns a single path, so the first entry
                    // is the chosen photo.
                    String path = photos.get(0);
                    cropImage(Uri.fromFile(new File(path)));
                    break;
                default:
                    break;
            }
        }
        // 裁剪结果
        if(requestCode==CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE){
            // A crop that is neither RESULT_OK nor the error code, such as a cancelled crop, falls
            // through both branches and changes nothing.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri uri = result.getUri();
                // Compression runs on the io scheduler, and the result is delivered on the main
                // thread so the callback can update views and fields directly.
                new ImageCompressor(AppApplication.getInstance())
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setQuality(80)
                        .build()
                        .compressToFileAsObservable(new File(uri.getPath()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<File>() {
                            @Override
                            public void call(File file) {
                                String filePath = file.getAbsolutePath();
                                ImageView curView = null;

                                // The slot recorded by pickImage chooses the preview view, hides
                                // that slot's choose overlay and stores the compressed path. For
                                // example, slot 1 fills iv_id_front and sets idFrontPath.
                                switch (MessageUtil.imageSlot){
                                    case 0:
                                        curView = iv_teach_auth;
                                        iv_choose_first.setVisibility(View.INVISIBLE);
                                        teachCertPath = filePath;
                                        break;
                                    case 1:
                                        curView = iv_id_front;
                                        iv_choose_second.setVisibility(View.INVISIBLE);
                                        idFrontPath = filePath;
                                        break;
                                    case 2:
                                        curView = iv_id_back;
                                        iv_choose_third.setVisibility(View.INVISIBLE);
                                        idBackPath = filePath;
                                        break;
                                }
                                // Glide is given the application context rather than this
                                // activity.
                                Glide.with(AppApplication.getInstance()).load(filePath)
                                        .into(curView);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // On a compression failure the slot keeps whatever path it
                                // had before.
                                LogUtil.e(tag, throwable.getMessage());
                                showToast("图片处理失败，请重试");
                            }
                        });
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // The cropper's error is fetched, but the user only sees the generic retry toast.
                Exception error = result.getError();
                showToast("图片处理失败，请重试");
            }
        }
    }

    /**
     * Opens the cropper with guidelines shown, one color for both border and corners, and
     * multi-touch enabled. start(this) reports back through onActivityResult under
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void cropImage(Uri sourceUri) {
        CropImage.activity(sourceUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setBorderLineColor(0xff43b7ff)
                .setBorderCornerColor(0xff43b7ff)
                .setMultiTouchEnabled(true)
                .start(this);
    }

    /**
     * PublishView callback that shows the shared loading dialog from BaseActivity with an
     * uploading message.
     */
    @Override
    public void showLoading() {
        showLoadingDialog("上传中...");
    }

    @Override
    public void closeLoading() {
        dismissLoadingDialog();
    }

    /**
     * Outside touches do not dismiss the tip, and either of its buttons finishes the activity.
     */
    @Override
    public void publishSuccess() {
        ShowTipDialog showTipDialog = new ShowTipDialog(this);
        showTipDialog.setCanceledOnTouchOutside(false);
        showTipDialog.setOnClickLisener(new ShowTipDialog.ClickListener() {
            @Override
            public void onConfirmClicked() {
                finish();
            }

            @Override
            public void onCancelClicked() {
                finish();
            }
        });
        showTipDialog.show();
    }

    /**
     * The three paths are kept, so the user can press commit again without picking the images
     * again.
     */
    @Override
    public void publishFail() {
        showToast("上传失败，请重试");
    }
}
