/*
 * Collects a refund reason and photos for one item, uploads the photos, then submits the refund
 * through the presenter. The item's id and table_type arrive as intent extras. selectList is
 * shared by the photo grid adapter, the camera result handler and the commit check, and it starts
 * with a "defaultimage" placeholder. On commit the reason and list are checked and the list goes
 * to AliyunUploadFile. Its success callback posts the returned url to handler, which calls
 * presenter.refundApply, and the presenter then calls succRefundApply to close the screen.
 */
package cn.zalnovan.serviceworker.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.adapter.ChoiceImageAdapter;
import cn.zalnovan.serviceworker.base.BaseActivity;
import cn.zalnovan.serviceworker.mvp.presenter.ApplyRefundPresenter;
import cn.zalnovan.serviceworker.mvp.view.ApplyRefundView;
import cn.zalnovan.serviceworker.utils.AliyunUploadFile;
import cn.zalnovan.serviceworker.utils.GlideEngine;
import cn.zalnovan.serviceworker.utils.ScreenUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

//申请退款
public class ApplyRefundActivity extends BaseActivity<ApplyRefundPresenter> implements ApplyRefundView {
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ChoiceImageAdapter adapter;
    /**
     * reason is set on each commit click and read later by handler when the upload finishes, so
     * the submitted text is the one from the latest click.
     */
    String id, table_type, image, reason;

    @Override
    protected int setView() {
        return R.layout.activity_apply_refund;
    }

    @Override
    protected ApplyRefundPresenter initPresenter() {
        return new ApplyRefundPresenter();
    }

    /**
     * Holds only the most recent picker result; each onActivityResult for the choose request
     * replaces it.
     */
    private ArrayList<LocalMedia> mReturnList = new ArrayList<>();

    /**
     * Paths shown in the grid, in display order; index 0 is the placeholder added in initView, and
     * adapter positions are used directly as indexes into this list.
     */
    private ArrayList<String> selectList = new ArrayList<>();

    @Override
    protected void initView() {
        setTitleWithBack("申请退款", 0);
        id = getIntent().getStringExtra("id");
        table_type = getIntent().getStringExtra("table_type");


        tvCommit.setOnClickListener(view -> {
            // Read at click time, so edits made after the screen opened are the ones sent.
            reason = etReason.getText().toString();
            if (TextUtils.isEmpty(reason)) {
                toast("请输入退款原因");
            } else {
                // A list holding only the placeholder means no photo has been added yet.
                if (selectList.size() == 0 || (selectList.size() == 1 && selectList.get(0).equals("defaultimage"))) {
                    toast("请上传退款图片");
                } else if (selectList.size() < 4) {
                    // selectList also holds the "defaultimage" placeholder, so three pictures mean four entries
                    toast("请上传是三张图片");
                } else {
                    //获取多张图片公有访问链接。
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        list.add(selectList.get(i));
                    }
                    // Success is forwarded as message 1 carrying the url rather than calling the
                    // presenter here, so the refund request is made from handler's thread.
                    AliyunUploadFile aliyunUploadFile = new AliyunUploadFile(new AliyunUploadFile.AliyunUploadView() {
                        @Override
                        public void UploadSuccess(String url) {
                            Message msg = Message.obtain();
                            msg.what = 1;
                            msg.obj = url;
                            handler.sendMessage(msg);
                        }

                        @Override
                        public void UploadFailed(String msg) {
                            toast(msg);
                        }
                    });
                    // this refers to the activity, since a lambda does not introduce its own this.
                    aliyunUploadFile.getMoreSignedUrl(this, list);
                }
            }
        });
        // Cell width for the three-column grid is the screen width minus a fixed 90dp margin,
        // split three ways; e.g. a width of 1080 with a margin of 270 gives cells of 270.
        int width = ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(this, 90);
        width = width / 3;
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChoiceImageAdapter(this, width);
        recyclerView.setAdapter(adapter);
        // The placeholder is added before the list reaches the adapter, and every size check in
        // this class counts it as one entry.
        selectList.add("defaultimage");
        adapter.addList(selectList);
        adapter.setImageOnClickListener(new ChoiceImageAdapter.ImageOnClickListener() {
            @Override
            public void onAddClick(int position) {
                // Fewer than 4 entries means fewer than three photos besides the placeholder, so
                // one more may be taken.
                if (selectList.size() < 4) {
                    openCamera();
                } else {
                    toast("已经选择三张图片");
                }
            }

            @Override
            public void onCloseClick(int pos) {
                // Both removals use the same position, which keeps the adapter and selectList
                // aligned.
                adapter.deleteList(pos);
                selectList.remove(pos);
            }
        });
    }

    /**
     * Takes one photo with the camera.
     */
    public void openCamera() {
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Runs for this request code whatever the resultCode, and the null and size check
            // below covers an empty result.
            mReturnList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
            if (mReturnList != null && mReturnList.size() > 0) {
                for (LocalMedia media : mReturnList) {
                    String path;
                    //是否压缩
                    if (media.isCompressed()) {
                        path = media.getCompressPath();
                    } else {
                        //是否裁剪
                        if (media.isCut()) {
                            path = media.getCutPath();
                        } else {
                            //原图
                            path = media.getPath();
                        }
                    }
                    // New paths are appended after the placeholder and any earlier photos.
                    selectList.add(path);
                }
            }
            // The adapter is cleared and refilled with the whole list, not just the new paths, so
            // it shows every entry including the placeholder.
            if (selectList != null && selectList.size() != 0) {
                adapter.clearList();
                adapter.addList(selectList);
            } else {
                Toast.makeText(this, "选择图片失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Called by the presenter once refundApply succeeds; it shows a toast and closes the screen.
     */
    @Override
    public void succRefundApply() {
        toast("申请成功");
        finishActivity();
    }

    /**
     * Built with the no-argument constructor while the activity is constructed, so its messages
     * run on that thread's looper, which for an activity is the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1, the upload success, is handled, and its obj is the url string passed
            // as the last argument of refundApply.
            if (msg.what == 1) {
                Log.e("TAG", "url:" + msg.obj);
                presenter.refundApply(getContext(), id, reason, table_type, (String) msg.obj);

            }
        }
    };
}
