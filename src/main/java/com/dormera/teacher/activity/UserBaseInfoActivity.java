/*
 * Shows the teacher's profile from the user cached by PrefsUtil, writing "未填写" for any blank
 * field, and routes each row to an edit path. Text fields go through sub-activities returning
 * key/value pairs under request code 90. Grade goes through a picker under 91. Area and teaching
 * time use dialogs. The avatar runs through permissions, photo picker (233), crop, JPEG
 * compression and upload. Every change goes to userPresenter. Its updateSuccess and userInfoRender
 * callbacks call loadUserInfo, which redraws every row from the cached user.
 */
package com.dormera.teacher.activity;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.teacher.AppApplication;
import com.dormera.teacher.R;
import com.dormera.teacher.binding.UserBaseInfoBinding;
import com.dormera.teacher.bean.PingDianUser;
import com.dormera.teacher.mvp.view.UpdateView;
import com.dormera.teacher.mvp.view.UserInfoView;
import com.dormera.teacher.presenter.UserInfoPresenter;
import com.dormera.teacher.presenter.UserInfoPresenter2;
import com.dormera.teacher.util.LogUtil;
import com.dormera.teacher.util.PermissionUtil;
import com.dormera.teacher.util.PrefsUtil;
import com.dormera.teacher.util.image.compress.ImageCompressor;
import com.dormera.teacher.widget.AddressPickerDialog;
import com.dormera.teacher.widget.area.city.CityPickerDialog;
import com.dormera.teacher.widget.area.city.CitySelectListener;
import com.dormera.teacher.widget.cropper.CropImage;
import com.dormera.teacher.widget.cropper.CropImageView;

import java.io.File;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UserBaseInfoActivity extends BaseActivity implements UserInfoView, UpdateView, CitySelectListener {
    UserBaseInfoBinding binding;
    @Bind(R.id.tv_title)
    TextView mTitle;
    UserInfoPresenter2 userPresenter;
    /**
     * gradeCodes and gradeNames are parallel arrays. Index i of one pairs with index i of the
     * other, so gradeNames must be at least as long as gradeCodes.
     */
    String[] gradeCodes;
    String[] gradeNames;
    private CityPickerDialog areaDialog;
    UserInfoPresenter infoPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil inflates and sets the layout and returns the binding. ButterKnife then
        // binds mTitle from the same view tree.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_base_info);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.Blue);
        gradeCodes = getResources().getStringArray(R.array.gradeCode);
        gradeNames = getResources().getStringArray(R.array.gradeName);
        userPresenter = new UserInfoPresenter2(this);
        loadUserInfo();
    }

    /**
     * Runs on create and again after each update callback. Each run rebuilds infoPresenter and
     * areaDialog and rewrites every row from the cached user. When no user is cached, the rows
     * keep their current text.
     */
    private void loadUserInfo() {
        infoPresenter = new UserInfoPresenter(this);
        areaDialog = new CityPickerDialog(this, this);
        mTitle.setText(R.string.baseData);
        PingDianUser userInfo = PrefsUtil.getUserInfo(AppApplication.getInstance());
        if (userInfo != null) {
            binding.tvUserName.setText(TextUtils.isEmpty(userInfo.nickname) ? "未填写" : userInfo.nickname);
            binding.tvGender.setText(TextUtils.isEmpty(userInfo.sex) ? "未填写" : userInfo.sex);
            binding.tvSchool.setText(TextUtils.isEmpty(userInfo.school) ? "未填写" : userInfo.school);
            binding.tvGrade.setText(TextUtils.isEmpty(userInfo.grade) ? "未填写" : userInfo.grade);
            binding.tvArea.setText(TextUtils.isEmpty(userInfo.city) ? "未填写" : userInfo.city);
            binding.tvGrade.setText(TextUtils.isEmpty(userInfo.grade) ? "未填写" : userInfo.grade);
            // A cached edutime of "5" shows as "5年".
            binding.tvTeachTime.setText(TextUtils.isEmpty(userInfo.edutime) ? "未填写" : userInfo.edutime + "年");
            // exper "1" shows as "有"; any other non-empty value shows as "无".
            binding.tvReadExp.setText(TextUtils.isEmpty(userInfo.exper) ? "未填写" : "1".equals(userInfo.exper) ? "有" : "无");
            binding.tvTeachAchievement.setText(TextUtils.isEmpty(userInfo.acv) ? "未填写" : userInfo.acv);
            binding.tvPersonHonor.setText(TextUtils.isEmpty(userInfo.honor) ? "未填写" : userInfo.honor);
            binding.tvTeachFeatures.setText(TextUtils.isEmpty(userInfo.features) ? "未填写" : userInfo.features);
            // The cached grade is a code. The loop replaces the text with the matching name; for
            // example, if gradeCodes[2] equals the cached grade, tvGrade shows gradeNames[2]. With
            // no match, the raw code set above stays visible.
            if (!TextUtils.isEmpty(userInfo.grade)) {
                for (int i = 0; i < gradeCodes.length; i++) {
                    if (gradeCodes[i].equals(userInfo.grade))
                        binding.tvGrade.setText(gradeNames[i]);
                }
            }
            // With no URL, the avatar keeps whatever image it already shows.
            if (!TextUtils.isEmpty(userInfo.url)) {
                binding.imgViewUserIcon.setImageURI(Uri.parse(userInfo.url));
            }
        }
    }

    @Override
    protected void initLayout() {

    }

    @OnClick({R.id.rl_back, R.id.rl_head, R.id.rl_name, R.id.rl_gender, R.id.rl_school, R.id.rl_grade, R.id.rl_teach_features, R.id.rl_person_honor, R.id.rl_teach_achievement, R.id.rl_read_exp, R.id.rl_teach_time, R.id.rl_area})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_head:
                // CAMERA is requested as well because the picker offers a camera entry. Without
                // all three, the picker opens only once they are granted.
                if (PermissionUtil.activityPermission(this, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                }, permissionRequestCode)) {
                    openPhotoPicker();
                }
                break;
            case R.id.rl_name:
                // These edit screens report back under editRequestCode, and onActivityResult reads
                // their "key" and "value" extras.
                startActivityForResult(new Intent(UserBaseInfoActivity.this, AlterNameActivity.class), editRequestCode);
                break;
            case R.id.rl_gender:
                startActivityForResult(new Intent(UserBaseInfoActivity.this, AlterGenderActivity.class), editRequestCode);
                break;
            case R.id.rl_school:
                startActivityForResult(new Intent(UserBaseInfoActivity.this, AlterSchoolActivity.class), editRequestCode);
                break;
            case R.id.rl_grade:
                // The cached grade code is passed as "gradeCode" only when one exists. The
                // picker's answer returns under 91 in an extra of the same name.
                Intent intent = new Intent(UserBaseInfoActivity.this, AlterGradeActivity.class);
                PingDianUser userDetailInfo = PrefsUtil.getUserInfo(AppApplication.getInstance());
                if (userDetailInfo != null && !TextUtils.isEmpty(userDetailInfo.grade))
                    intent.putExtra("gradeCode", userDetailInfo.grade);
                startActivityForResult(intent, 91);
                break;
            case R.id.rl_area:
                areaDialog.showDialog();
                break;
            case R.id.rl_teach_time:
                // A new dialog is built on each click. The chosen string is sent as "edutime",
                // which loadUserInfo later shows with "年" appended.
                AddressPickerDialog addressPicker = new AddressPickerDialog(this);
                addressPicker.setCanceledOnTouchOutside(true);
                addressPicker.show();
                addressPicker.setAddresskListener(new AddressPickerDialog.OnAddressSelectListener() {
                    @Override
                    public void onClick(String time) {
                        userPresenter.updateUserInfo("edutime", time);
                    }
                });
                break;
            case R.id.rl_read_exp:
                startActivityForResult(new Intent(UserBaseInfoActivity.this, AlterReadExpActivity.class), editRequestCode);
                break;
            case R.id.rl_teach_achievement:
                startActivityForResult(new Intent(UserBaseInfoActivity.this, TeachAchievementActivity.class), editRequestCode);
                break;
            case R.id.rl_person_honor:
                startActivityForResult(new Intent(UserBaseInfoActivity.this, HonorEditActivity.class), editRequestCode);
                break;
            case R.id.rl_teach_features:
                startActivityForResult(new Intent(UserBaseInfoActivity.this, FeatureTeachingActivity.class), editRequestCode);
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Allows one photo, shows a camera entry and GIFs, skips preview, and reports back under
     * request code 233.
     */
    private void openPhotoPicker() {
        PhotoPicker
                .builder()
                .setPhotoCount(1)
                .setShowCamera(true)
                .setShowGif(true)
                .setPreviewEnabled(false)
                .start(this, 233);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The picker opens once every permission the head row asked for is granted.
        if (requestCode == permissionRequestCode && PermissionUtil.allGranted(grantResults)) {
            openPhotoPicker();
        }
    }

    private final int editRequestCode = 90;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results enter this switch. The crop check below runs independently
        // because it inspects its own result codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A cancelled edit with no data intent sends nothing to the presenter.
                case editRequestCode:
                    if (data != null) {
                        String key = data.getStringExtra("key");
                        String value = data.getStringExtra("value");
                        userPresenter.updateUserInfo(key, value);
                    }
                    break;
                // Skips the update when the returned grade equals the cached one. For example,
                // cached "A" with returned "A" breaks out, while returned "B" sends
                // updateUserInfo("grade", "B"). An empty result sends nothing.
                case 91:
                    Bundle bundle = data.getExtras();
                    String grade = bundle.getString("gradeCode");
                    PingDianUser userDetailInfo = PrefsUtil.getUserInfo(AppApplication.getInstance());
                    if (userDetailInfo != null && !TextUtils.isEmpty(grade) && grade.equals(userDetailInfo.grade))
                        break;
                    if (!TextUtils.isEmpty(grade))
                        userPresenter.updateUserInfo("grade", grade);
                    break;
                case 233:
                    //photo pick image
                    List<String> photoList = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                    // The picker was limited to one photo, so the first path is the selection; it
                    // is wrapped as a file URI for cropping.
                    String path = photoList.get(0);
                    startCrop(Uri.fromFile(new File(path)));
                    break;
            }
        }
        //crop image result
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                //压缩
                new ImageCompressor(AppApplication.getInstance())
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setQuality(80)
                        .build()
                        .compressToFileAsObservable(new File(resultUri.getPath()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<File>() {
                            @Override
                            public void call(File file) {
                                // The compressed file's path is uploaded, not the original cropped
                                // file.
                                userPresenter.okHttpUpload(file.getAbsolutePath());
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                LogUtil.e(tag, throwable.getMessage());
                                showToast("图片处理失败，请重试");
                            }
                        });
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.getError();
                showToast("图片处理失败，请重试");
            }
        }
    }

    private void startCrop(Uri uri) {
        // Opens the crop screen with guidelines, opaque ARGB border colours and multi-touch. Its
        // result arrives under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(uri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setBorderLineColor(0xff43b7ff)
                .setBorderCornerColor(0xff43b7ff)
                .setMultiTouchEnabled(true)
                .start(this);
    }

    @Override
    public void onSelectCity(String address) {
        // The address chosen in areaDialog is saved as "city", which loadUserInfo shows in tvArea.
        userPresenter.updateUserInfo("city", address);
    }

    @Override
    public void updateSuccess() {
        // Redraws from the cached user once the presenter reports success.
        loadUserInfo();
    }

    @Override
    public void updateFail() {
        showToast("修改失败，请重试");
    }

    @Override
    public void updateFail(String msg) {
        showToast(msg);
    }

    @Override
    public void userInfoRender() {
        // Also redraws from the cached user when the presenter asks for a render.
        loadUserInfo();
    }
}
