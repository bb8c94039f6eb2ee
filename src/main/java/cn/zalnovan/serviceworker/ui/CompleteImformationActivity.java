/*
 * Collects a service worker's details and submits them, or shows already submitted details
 * read-only when launched with a "bean" extra. Text comes from the edit fields, the area from a
 * dialog callback, and the service type from a screen opened for a result. Each of the five
 * pictures goes from the gallery picker to an upload, whose URL reaches the handler and is stored
 * in its slot field. The commit click reads the text fields, checks every required value in a
 * fixed order, and then hands all of them to the presenter. The presenter calls back
 * successCompleteWorkerInfo, which ends the screen. Because the commit only reads the stored URLs,
 * each picture's upload must finish before the commit succeeds.
 */
package cn.zalnovan.serviceworker.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.base.BaseActivity;
import cn.zalnovan.serviceworker.bean.AreaEntry;
import cn.zalnovan.serviceworker.bean.UserInfoBean;
import cn.zalnovan.serviceworker.mvp.presenter.CompleteImformationPresenter;
import cn.zalnovan.serviceworker.mvp.view.CompleteImformationView;
import cn.zalnovan.serviceworker.utils.AliyunUploadFile;
import cn.zalnovan.serviceworker.utils.AreaDialogUtil;
import cn.zalnovan.serviceworker.utils.GlideEngine;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class CompleteImformationActivity extends BaseActivity<CompleteImformationPresenter> implements CompleteImformationView {

    @Override
    protected CompleteImformationPresenter initPresenter() {
        return new CompleteImformationPresenter();
    }

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_bank_card)
    EditText etBankCard;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_range)
    TextView tvRange;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_id_card_face)
    ImageView ivIdCardFace;
    @BindView(R.id.iv_id_card_side)
    ImageView ivIdCardSide;
    @BindView(R.id.iv_healthy)
    ImageView ivHealthy;
    @BindView(R.id.iv_major)
    ImageView ivMajor;
    @BindView(R.id.ll_selec_type)
    LinearLayout llSelecType;
    @BindView(R.id.ll_selec_range)
    LinearLayout llSelecRange;
    @BindView(R.id.tv_healthy)
    TextView tvHealthy;
    @BindView(R.id.tv_major)
    TextView tvMajor;
    @BindView(R.id.tv_id_card_face)
    TextView tvIdCardFace;
    @BindView(R.id.tv_id_card_side)
    TextView tvIdCardSide;

    /**
     * Holds the details passed in the "bean" extra. It is null when the screen opens without that
     * extra, and then the form stays editable.
     */
    UserInfoBean.DataBean bean;

    /**
     * Makes a field read-only in several ways at once. Clearing the key listener stops typed
     * input, and turning off focus and clicks keeps the keyboard and cursor from appearing.
     */
    private void setEditNo(EditText editText) {
        editText.setEnabled(false);
        editText.setFocusableInTouchMode(false);
        editText.setKeyListener(null);
        editText.setClickable(false);
        editText.setFocusable(false);
    }

    @Override
    protected int setView() {
        return R.layout.activity_complete_information;
    }

    /**
     * With a bean, fills every field from it and locks each field, picture, label and selector, so
     * none of the click and result paths below can run. It also hides the commit button. Without a
     * bean, the form stays empty and all handlers are live.
     */
    @Override
    protected void initView() {
        setTitleWithBack("完善信息", 0);
        bean = (UserInfoBean.DataBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            setEditNo(etName);
            setEditNo(etIdCard);
            setEditNo(etBankCard);
            setEditNo(etBank);
            setEditNo(etAddress);
            etName.setText(bean.name);
            etIdCard.setText(bean.id_card);
            etBankCard.setText(bean.bank_card_num);
            etBank.setText(bean.open_bank);
            // The live area and street address are joined with no separator into the one address
            // field.
            etAddress.setText(bean.live_area + bean.address);
            tvRange.setText(bean.county);
            tvType.setText(bean.service_cate_id);
            setIvImg(bean.headimg, ivImg);
            setIvImg(bean.positive_card, ivIdCardFace);
            setIvImg(bean.back_card, ivIdCardSide);
            setIvImg(bean.health_certificate, ivHealthy);
            setIvImg(bean.major_certificate, ivMajor);
            ivImg.setEnabled(false);
            ivImg.setClickable(false);
            ivIdCardFace.setEnabled(false);
            ivIdCardFace.setClickable(false);
            ivIdCardSide.setEnabled(false);
            ivIdCardSide.setClickable(false);
            ivHealthy.setEnabled(false);
            ivHealthy.setClickable(false);
            ivMajor.setEnabled(false);
            ivMajor.setClickable(false);
            tvHealthy.setEnabled(false);
            tvHealthy.setClickable(false);
            tvIdCardFace.setEnabled(false);
            tvIdCardFace.setClickable(false);
            tvIdCardSide.setEnabled(false);
            tvIdCardSide.setClickable(false);
            tvMajor.setEnabled(false);
            tvMajor.setClickable(false);
            tvRange.setEnabled(false);
            tvRange.setClickable(false);
            tvType.setEnabled(false);
            tvType.setClickable(false);
            llSelecRange.setEnabled(false);
            llSelecRange.setClickable(false);
            llSelecType.setEnabled(false);
            llSelecType.setClickable(false);
            // With the commit button gone, none of the slot fields filled by uploads are ever read
            // in this mode.
            tvCommit.setVisibility(View.GONE);
        }
    }

    /**
     * Loads a picture centre-cropped into the given view. The default avatar shows while the
     * picture loads and takes its place if the load fails.
     */
    public void setIvImg(String path, ImageView imageView) {
        Glide.with(getContext())
                .setDefaultRequestOptions(new RequestOptions().centerCrop()
                        .error(R.mipmap.default_avatar)
                        .placeholder(R.mipmap.default_avatar))
                .load(path).into(imageView);
    }

    /**
     * Each picture has an image view and a label that open the same picker. Request codes 2030 to
     * 2034 map to slots 1 to 5, which each upload hands the handler in arg1. 2021 is the service
     * type screen.
     */
    @OnClick({R.id.iv_img, R.id.tv_commit, R.id.tv_city, R.id.ll_selec_type, R.id.ll_selec_range, R.id.iv_id_card_face, R.id.iv_id_card_side, R.id.iv_healthy, R.id.iv_major, R.id.tv_healthy, R.id.tv_major, R.id.tv_id_card_face, R.id.tv_id_card_side})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_img:
                openGallery(2030);
                break;
            case R.id.tv_healthy:
            case R.id.iv_healthy:
                openGallery(2033);
                break;
            case R.id.iv_id_card_side:
            case R.id.tv_id_card_side:
                openGallery(2032);
                break;
            case R.id.iv_major:
            case R.id.tv_major:
                openGallery(2034);
                break;
            case R.id.tv_id_card_face:
            case R.id.iv_id_card_face:
                openGallery(2031);
                break;
            case R.id.tv_city:
            case R.id.ll_selec_range:
                // The dialog reports its choice through the listener. Nothing changes until a
                // province, city and district are picked.
                new AreaDialogUtil(getContext())
                        .initData().setOnCityListener(new AreaDialogUtil.OnCityListener() {
                    @Override
                    public void cityData(AreaEntry province, AreaEntry city, AreaEntry district) {
                        // The district id goes into two fields. Each id is turned into text by
                        // joining it to an empty string, and the on-screen range shows the three
                        // names separated by spaces.
                        county = district.id + "";
                        districts = district.id + "";
                        CompleteImformationActivity.this.province = province.id + "";
                        CompleteImformationActivity.this.city = city.id + "";
                        tvRange.setText(province.name + " " + city.name + " " + district.name);
                    }
                });
                break;
            case R.id.ll_selec_type:
                // The result arrives in onActivityResult under code 2021, carrying the chosen
                // type's "id" and "name".
                startActivityForResult(new Intent(getContext(), SelectTypeActivity.class), 2021);
                break;
            case R.id.tv_commit:
                // The text fields are read only at commit time, while the area, type and picture
                // values have already been stored by their own callbacks.
                name = etName.getText().toString();
                id_card = etIdCard.getText().toString();
                bank_card_num = etBankCard.getText().toString();
                open_bank = etBank.getText().toString();
                address = etAddress.getText().toString();
                // The checks run in order, and the first one that fails shows its message and
                // stops the commit, so only one problem is reported per tap.
                if (TextUtils.isEmpty(name)) {
                    toast("请输入姓名");
                    return;
                }
                // An ID card number must be exactly 18 characters. For example, 17 or 19
                // characters are refused, and the characters themselves are not checked.
                if (TextUtils.isEmpty(id_card) || id_card.length() != 18) {
                    toast("请输入正确的身份证号");
                    return;
                }
                if (TextUtils.isEmpty(bank_card_num)) {
                    toast("请输入银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(open_bank)) {
                    toast("请输入开户行");
                    return;
                }
                // The province id is set only by the area dialog, so this fails until a district
                // has been picked there.
                if (TextUtils.isEmpty(province)) {
                    toast("请选择省市区");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    toast("请输入现居地");
                    return;
                }
                if (TextUtils.isEmpty(county)) {
                    toast("请选择服务范围");
                    return;
                }
                if (TextUtils.isEmpty(service_cate_id)) {
                    toast("请选择服务类型");
                    return;
                }
                // Every picture slot starts null and gets its URL only when its upload succeeds in
                // the handler. An upload that is still running counts as missing.
                if (TextUtils.isEmpty(headimg)) {
                    toast("请上传本人照片");
                    return;
                }
                if (TextUtils.isEmpty(positive_card)) {
                    toast("请上传身份证正面照");
                    return;
                }
                if (TextUtils.isEmpty(back_card)) {
                    toast("请上传身份证反面照");
                    return;
                }
                if (TextUtils.isEmpty(health_certificate)) {
                    toast("请上传健康证照片");
                    return;
                }


                // The major certificate is not checked above, so it is passed on even when it is
                // still null.
                presenter.completeWorkerInfo(getContext(), name, id_card, bank_card_num, open_bank, province, city, districts, address, county, service_cate_id, headimg, positive_card, back_card, health_certificate, major_certificate);
                break;
        }
    }

    /**
     * Values shared between the click handler, the area callback, the activity results and the
     * upload handler. All of them start null, and TextUtils.isEmpty treats null as empty.
     */
    String name, id_card, bank_card_num, open_bank, province, city, districts, address, county, service_cate_id, headimg, positive_card, back_card, health_certificate, major_certificate;

    /**
     * Built with no looper argument, the handler runs messages on the thread that created this
     * activity. The uploader's callbacks therefore update views only through it, whatever thread
     * they are called on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 is sent, and it carries the uploaded file's URL as a String. An upload
            // that ends after the screen was closed fills nothing.
            if (msg.what == 1 && !isDestroyed()) {
                Log.e("TAG", "url:" + msg.obj);
                // arg1 names the slot the picture was picked for, so a later pick, or a cancelled
                // one, while this upload ran does not move its URL to another slot.
                if (msg.arg1 == 1) {
                    headimg = (String) msg.obj;
                    setIvImg(headimg, ivImg);
                } else if (msg.arg1 == 2) {
                    positive_card = (String) msg.obj;
                    setIvImg(positive_card, ivIdCardFace);
                } else if (msg.arg1 == 3) {
                    back_card = (String) msg.obj;
                    setIvImg(back_card, ivIdCardSide);
                } else if (msg.arg1 == 4) {
                    health_certificate = (String) msg.obj;
                    setIvImg(health_certificate, ivHealthy);
                } else if (msg.arg1 == 5) {
                    major_certificate = (String) msg.obj;
                    setIvImg(major_certificate, ivMajor);
                }
            }

            // 0 为默认，1  为头像证照片，2 为身份证正面照片，3为身份证反面照片，4为健康证照片，5为职业证照片
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code selects the branch. Codes 2030 to 2034 handle a picked picture,
        // 2021 handles the service type, and any other code is ignored.
        switch (requestCode) {
            case 2030:
                // The picker is opened with at most one selection, so only the first item is used.
                // An empty or missing list leaves the slot as it was.
                if (PictureSelector.obtainMultipleResult(data) != null && PictureSelector.obtainMultipleResult(data).size() > 0) {
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    // The compressed path is read because openGallery turns compression on. An
                    // empty path starts no upload.
                    String url = list.get(0).getCompressPath();
                    if (!TextUtils.isEmpty(url)) {
                        // Requests a signed URL for the local file from the uploader, which
                        // reports back through one of the two callbacks.
                        new AliyunUploadFile(new AliyunUploadFile.AliyunUploadView() {
                            @Override
                            public void UploadSuccess(String url) {
                                // Takes a pooled message. It carries the uploaded URL in obj and
                                // the slot number in arg1, here 1 for the head picture.
                                Message message = Message.obtain();
                                message.what = 1;//消息(一个整型值)
                                message.obj = url;//消息(一个对象)
                                message.arg1 = 1;
                                handler.sendMessage(message);
                            }

                            // A failed upload is toasted and leaves the field unchanged. The commit
                            // checks then ask for that picture again; an optional major certificate
                            // simply stays unset.
                            @Override
                            public void UploadFailed(String msg) {
                                toast(msg);
                            }
                        }).getSignedUrl(this, url);
                    }
                }
                break;
            case 2021:
                // Without data, the type stays as it was. With data, the id is stored for the
                // commit check and the name is shown.
                if (data != null) {
                    service_cate_id = data.getStringExtra("id");
                    String serviceName = data.getStringExtra("name");
                    tvType.setText(serviceName);
                }
                break;
            case 2031:
                // Same steps as code 2030, but the message carries slot 2, so the URL becomes the
                // front of the ID card.
                if (PictureSelector.obtainMultipleResult(data) != null && PictureSelector.obtainMultipleResult(data).size() > 0) {
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    String url = list.get(0).getCompressPath();
                    if (!TextUtils.isEmpty(url)) {
                        new AliyunUploadFile(new AliyunUploadFile.AliyunUploadView() {
                            @Override
                            public void UploadSuccess(String url) {
                                Message message = Message.obtain();
                                message.what = 1;//消息(一个整型值)
                                message.obj = url;//消息(一个对象)
                                message.arg1 = 2;
                                handler.sendMessage(message);
                            }

                            @Override
                            public void UploadFailed(String msg) {
                                toast(msg);
                            }
                        }).getSignedUrl(this, url);
                    }
                }
                break;
            case 2032:
                // Same steps as code 2030, with slot 3 for the back of the ID card.
                if (PictureSelector.obtainMultipleResult(data) != null && PictureSelector.obtainMultipleResult(data).size() > 0) {
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    String url = list.get(0).getCompressPath();
                    if (!TextUtils.isEmpty(url)) {
                        new AliyunUploadFile(new AliyunUploadFile.AliyunUploadView() {
                            @Override
                            public void UploadSuccess(String url) {
                                Message message = Message.obtain();
                                message.what = 1;//消息(一个整型值)
                                message.obj = url;//消息(一个对象)
                                message.arg1 = 3;
                                handler.sendMessage(message);
                            }

                            @Override
                            public void UploadFailed(String msg) {
                                toast(msg);
                            }
                        }).getSignedUrl(this, url);
                    }
                }
                break;
            case 2033:
                // Same steps as code 2030, with slot 4 for the health certificate.
                if (PictureSelector.obtainMultipleResult(data) != null && PictureSelector.obtainMultipleResult(data).size() > 0) {
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    String url = list.get(0).getCompressPath();
                    if (!TextUtils.isEmpty(url)) {
                        new AliyunUploadFile(new AliyunUploadFile.AliyunUploadView() {
                            @Override
                            public void UploadSuccess(String url) {
                                Message message = Message.obtain();
                                message.what = 1;//消息(一个整型值)
                                message.obj = url;//消息(一个对象)
                                message.arg1 = 4;
                                handler.sendMessage(message);
                            }

                            @Override
                            public void UploadFailed(String msg) {
                                toast(msg);
                            }
                        }).getSignedUrl(this, url);
                    }
                }
                break;
            case 2034:
                // Same steps as code 2030, with slot 5 for the major certificate, which the commit
                // does not require.
                if (PictureSelector.obtainMultipleResult(data) != null && PictureSelector.obtainMultipleResult(data).size() > 0) {
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    String url = list.get(0).getCompressPath();
                    if (!TextUtils.isEmpty(url)) {
                        new AliyunUploadFile(new AliyunUploadFile.AliyunUploadView() {
                            @Override
                            public void UploadSuccess(String url) {
                                Message message = Message.obtain();
                                message.what = 1;//消息(一个整型值)
                                message.obj = url;//消息(一个对象)
                                message.arg1 = 5;
                                handler.sendMessage(message);
                            }

                            @Override
                            public void UploadFailed(String msg) {
                                toast(msg);
                            }
                        }).getSignedUrl(this, url);
                    }
                }
                break;
        }
    }

    /**
     * Opens the image picker, which also offers the camera. The code is passed through as the
     * request code, which onActivityResult later uses to choose the slot.
     */
    public void openGallery(int code) {
        // Setting both the minimum and maximum selection to 1 makes each pick return a single
        // image. Compression is on, so getCompressPath is filled, and Glide draws the 160 by 160
        // thumbnails in the grid.
        PictureSelector.create(this)
                .openGallery(PictureConfig.TYPE_IMAGE)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(160, 160)
                .circleDimmedLayer(false)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(code);
    }

    /**
     * Called by the presenter once completeWorkerInfo succeeds. It reports that the application
     * awaits review and closes the screen.
     */
    @Override
    public void successCompleteWorkerInfo() {
        toast("提交申请成功，请等待平台审核");
        finishActivity();
    }
}
