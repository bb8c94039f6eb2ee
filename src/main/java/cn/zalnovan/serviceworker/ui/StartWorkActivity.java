/*
 * Captures up to three photos of an order's work, uploads them, and then reports the order as
 * started or finished, depending on the "kai" extra. Photo paths are kept in selectList, which
 * starts with a "defaultimage" placeholder entry and is mirrored into the grid adapter. Each
 * camera result appends its path to selectList and refills the adapter. On submit the list is
 * uploaded through AliyunUploadFile, and each uploaded URL is posted to a main-thread Handler,
 * which calls the presenter's startWork or endWork. When an order whose table_type is "2" is being
 * finished, the presenter's confirmCompleted reply fills the time and price panel through
 * getConfirmCompleted.
 */
package cn.zalnovan.serviceworker.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.adapter.ChoiceImageAdapter;
import cn.zalnovan.serviceworker.base.BaseActivity;
import cn.zalnovan.serviceworker.bean.ConfirmCompletedBean;
import cn.zalnovan.serviceworker.mvp.presenter.StartWorkPresenter;
import cn.zalnovan.serviceworker.mvp.view.StartWorkView;
import cn.zalnovan.serviceworker.utils.AliyunUploadFile;
import cn.zalnovan.serviceworker.utils.GlideEngine;
import cn.zalnovan.serviceworker.utils.ScreenUtils;
import cn.zalnovan.serviceworker.utils.TimeUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/**
 * 开始工作，完成
 */
public class StartWorkActivity extends BaseActivity<StartWorkPresenter> implements StartWorkView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_f_start)
    TextView tvFStart;
    @BindView(R.id.tv_f_end)
    TextView tvFEnd;
    @BindView(R.id.tv_f_lenth)
    TextView tvFLenth;
    @BindView(R.id.tv_f_price)
    TextView tvFPrice;
    @BindView(R.id.ll_f_time)
    LinearLayout llFTime;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    String order_no;//订单id
    /**
     * Passed unchanged to startWork and endWork; when finishing, only "2" shows and loads the time
     * and price panel.
     */
    String table_type;
    String kai; //为1是开始，为2是结束
    /**
     * Holds the latest picker result only; each result replaces it rather than adding to it.
     */
    private ArrayList<LocalMedia> mReturnList = new ArrayList<>();
    /**
     * Image paths shown in the grid, with the placeholder first; size() counts the placeholder, so
     * 4 means three photos.
     */
    private ArrayList<String> selectList = new ArrayList<>();
    private ChoiceImageAdapter adapter;

    @Override
    protected StartWorkPresenter initPresenter() {
        return new StartWorkPresenter(getContext());
    }

    @Override
    protected void initView() {
        order_no = getIntent().getStringExtra("order_no");
        table_type = getIntent().getStringExtra("table_type");
        kai = getIntent().getStringExtra("kai");
        // The intent must carry "kai", or equals() throws; any value other than "1" is treated as
        // finishing.
        if (kai.equals("1")) {
            setTitleWithBack("开始工作", 0);
        } else {
            setTitleWithBack("确认完成", 0);
            tvState.setText("服务已完成");
            tvCommit.setText("提交");
            // table_type must also be present on this path, or equals() throws.
            if (table_type.equals("2")) {
                llFTime.setVisibility(View.VISIBLE);
                presenter.confirmCompleted(order_no);
            } else {
                llFTime.setVisibility(View.GONE);
            }
        }

        // Cell width for three columns is the screen width minus ScreenUtils.dp2px(this, 90),
        // split three ways. For example, 1080 px with a 270 px margin gives 270 px cells.
        int width = (ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(this, 90)) / 3;
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);
        adapter = new ChoiceImageAdapter(this, width);
        recyclerView.setAdapter(adapter);
        // The placeholder is added before any photo, so it stays at index 0 and photos follow in
        // capture order.
        selectList.add("defaultimage");
        adapter.addList(selectList);
        adapter.setImageOnClickListener(new ChoiceImageAdapter.ImageOnClickListener() {
            @Override
            public void onAddClick(int index) {
                // Counting the placeholder, sizes 1 to 3 mean zero to two photos, so the camera
                // opens; at 4 the three-photo limit is reached.
                if (selectList.size() < 4) {
                    openCamera();
                } else {
                    toast("已经选择三张图片");
                }
            }

            @Override
            public void onCloseClick(int index) {
                // The same index is removed from the adapter and from selectList, which relies on
                // the adapter being filled from selectList in the same order.
                adapter.deleteList(index);
                selectList.remove(index);
            }
        });
    }

    public void openCamera() {
        // Opens the camera for a single image with compression on and cropping off, so a result
        // usually carries a compressed path; it arrives in onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .isCamera(false)
                .isZoomAnim(true)
                .isEnableCrop(false)
                .isCompress(true)
                .circleDimmedLayer(false)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public void openGallery() {
        PictureSelector.create(this)
                .openGallery(PictureConfig.TYPE_IMAGE)
                .maxSelectNum(3 - adapter.getItemCount() + 1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true) //压缩
                .glideOverride(160, 160)
                .circleDimmedLayer(false)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so this block runs for whatever result the picker
        // returns.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            //图片选择结果回调
            mReturnList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
            if (mReturnList != null && mReturnList.size() > 0) {
                for (LocalMedia localMedia : mReturnList) {
                    String path;
                    // Takes the compressed file first, then the cropped one, then the original
                    // path.
                    if (localMedia.isCompressed()) {
                        path = localMedia.getCompressPath();
                    } else if (localMedia.isCut()) {
                        path = localMedia.getCutPath();
                    } else {
                        path = localMedia.getPath();
                    }
                    selectList.add(path);
                }
            }
            if (selectList == null || selectList.size() == 0) {
                Toast.makeText(this, "选择图片失败", Toast.LENGTH_LONG).show();
            } else {
                // The adapter is cleared and refilled with the whole list, so its positions keep
                // matching selectList indexes.
                adapter.clearList();
                adapter.addList(selectList);
            }
        }
    }

    @Override
    protected int setView() {
        return R.layout.activity_start_work;
    }

    @Override
    public void successStartWork() {
        toast("开始工作");
        finishActivity();
    }

    @Override
    public void successEndWork() {
        toast("完成工作");
        finishActivity();
    }

    @Override
    public void errStartWork() {

    }

    String img;
    /**
     * Created with the no-argument Handler on the thread that constructs the activity, so upload
     * callbacks are handled on the main thread's looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Every UploadSuccess call posts one message, so the presenter is called once per URL
            // delivered; a kai other than "1" or "2" does nothing.
            if (msg.what == 1) {
                img = (String) msg.obj;
                Log.e("TAG", "url:" + msg.obj);
                if (kai.equals("1")) {
                    presenter.startWork(order_no, table_type, (String) msg.obj);
                } else if (kai.equals("2")) {
                    presenter.endWork(order_no, table_type, (String) msg.obj);
                }
            }
        }
    };

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        // These size checks count the placeholder. An empty list, or one holding only the
        // placeholder, means nothing was picked, and fewer than four entries means fewer than
        // three photos.
        if (selectList.size() == 0) {
            Toast.makeText(this, "请选择图片", Toast.LENGTH_LONG).show();
            return;
        }
        if (selectList.size() == 1 && selectList.get(0).equals("defaultimage")) {
            Toast.makeText(this, "请选择图片", Toast.LENGTH_LONG).show();
            return;
        }
        if (selectList.size() < 4) {
            Toast.makeText(this, "请上传三张图片", Toast.LENGTH_LONG).show();
            return;
        }
        if (selectList.size() == 3) {
            if (selectList.get(0).equals("defaultimage")) {
                Toast.makeText(this, "请上传三张图片", Toast.LENGTH_LONG).show();
                return;
            }
        }
        // A new list holding every selectList entry, placeholder included, is what the uploader
        // receives.
        ArrayList<String> imgList = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            imgList.add(selectList.get(i));
        }
        new AliyunUploadFile(new AliyunUploadFile.AliyunUploadView() {
            @Override
            public void UploadSuccess(String url) {
                // Message.obtain takes a pooled message; what = 1 is the only code handleMessage
                // acts on.
                Message message = Message.obtain();
                message.what = 1;
                message.obj = url;
                handler.sendMessage(message);
            }

            @Override
            public void UploadFailed(String msg) {
                // A failed upload only shows the message: neither startWork nor endWork is called,
                // and the activity stays open.
                toast(msg);
            }
        }).getMoreSignedUrl(this, imgList);
    }

    @Override
    public void getConfirmCompleted(ConfirmCompletedBean bean) {
        tvFStart.setText(bean.data.start_time);
        tvFEnd.setText(bean.data.end_time);
        // worker_hour is read as whole seconds and must be numeric, or parseInt throws. It becomes
        // milliseconds for TimeUtils, so "5400" gives 5,400,000; the product is int arithmetic and
        // is exact only up to 2,147,483 seconds.
        int workSeconds = Integer.parseInt(bean.data.worker_hour);
        tvFLenth.setText(TimeUtils.getOrderTime(workSeconds * 1000));
        tvFPrice.setText(bean.data.price_total + "元");
    }
}
