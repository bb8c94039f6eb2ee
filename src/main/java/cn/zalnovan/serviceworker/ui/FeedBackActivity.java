/*
 * Collects a problem description, a suggestion and up to three photos, then submits them as
 * feedback through FeedBackPresenter. Photos come from PictureSelector; their paths are appended
 * to selectList and mirrored into the grid adapter. selectList begins with a "defaultimage"
 * placeholder entry. On submit, feedback without photos goes straight to submitComplain. Feedback
 * with photos first goes through AliyunUploadFile, whose success callback posts the returned URL
 * to handler, and handler calls submitComplain on the UI thread. The presenter reports back
 * through submitComplainSucc or errComplain.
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
import butterknife.OnClick;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.adapter.ChoiceImageAdapter;
import cn.zalnovan.serviceworker.base.BaseActivity;
import cn.zalnovan.serviceworker.mvp.presenter.FeedBackPresenter;
import cn.zalnovan.serviceworker.mvp.view.FeedBackView;
import cn.zalnovan.serviceworker.utils.AliyunUploadFile;
import cn.zalnovan.serviceworker.utils.GlideEngine;
import cn.zalnovan.serviceworker.utils.ScreenUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackView {


    @BindView(R.id.tv_questions)
    EditText tvQuestions;
    @BindView(R.id.et_suggestions)
    EditText etSuggestions;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    private ChoiceImageAdapter adapter;
    /**
     * Holds only the latest gallery result and is replaced on every pick, while selectList
     * accumulates across picks.
     */
    private ArrayList<LocalMedia> mReturnList = new ArrayList<>();
    /**
     * The paths shown in the grid and passed to the upload. The list begins with the placeholder
     * entry added in initView.
     */
    private ArrayList<String> selectList = new ArrayList<>();
    /**
     * Set when submit is tapped and read again in handler. The submitted text is therefore what
     * the fields held at tap time, even if they are edited during the upload.
     */
    String questions, suggestions;

    @Override
    protected FeedBackPresenter initPresenter() {
        return new FeedBackPresenter();
    }

    @Override
    protected int setView() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView() {
        setTitleWithBack("建议反馈", 0);

        int screenWidth = ScreenUtils.getScreenWidth(this);
        int spacing = ScreenUtils.dp2px(this, 90.0F);
        // Each grid cell's width is the screen width minus 90dp, split over 3 columns. For a 1080
        // px screen where 90dp converts to 270 px, each image is (1080 − 270) / 3 = 270 px.
        int imageSize = (screenWidth - spacing) / 3;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRv.setLayoutManager(gridLayoutManager);
        adapter = new ChoiceImageAdapter(this, imageSize);
        mRv.setAdapter(adapter);
        // The placeholder is the grid's first item and counts in adapter.getItemCount, which
        // openGallery's pick limit is based on.
        selectList.add("defaultimage");
        adapter.addList(selectList);

        adapter.setImageOnClickListener(new ChoiceImageAdapter.ImageOnClickListener() {
            @Override
            public void onAddClick(int position) {
                openGallery();
            }

            @Override
            public void onCloseClick(int position) {
                // The same position is removed from both the adapter and selectList, so the two
                // lists stay index-aligned.
                adapter.deleteList(position);
                selectList.remove(position);
            }
        });

    }


    /**
     * 打开相册
     */
    public void openGallery() {

        // The pick limit shrinks as items are added. For example, an item count of 1 allows 3 − 1
        // + 1 = 3 picks, and a count of 3 allows 1. The result comes back under PictureConfig.CHOOSE_REQUEST.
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
                .compress(true)
                .glideOverride(160, 160)
                .circleDimmedLayer(false)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are ignored.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            //图片、视频、音频选择结果回调
            mReturnList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
            //例如 LocalMedia 里面返回三种path
            //1.media.getPath(); 为原图path
            //2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
            //3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
            if (mReturnList != null && mReturnList.size() > 0) {
                // For each pick, uses the compressed path if there is one, else the cropped path,
                // else the original path.
                for (LocalMedia media : mReturnList) {
                    String compressPath;
                    if (media.isCompressed()) {
                        compressPath = media.getCompressPath();
                    } else if (media.isCut()) {
                        compressPath = media.getCutPath();
                    } else {
                        compressPath = media.getPath();
                    }
                    selectList.add(compressPath);
                }
            }
            // New paths are appended to selectList rather than replacing it. The adapter is
            // cleared and refilled from the whole list, keeping earlier picks and the placeholder.
            // The toast shows only when selectList is empty.
            if (selectList == null || selectList.size() == 0) {
                Toast.makeText(this, "选择图片失败", Toast.LENGTH_LONG).show();
            } else {
                adapter.clearList();
                adapter.addList(selectList);
            }
        }
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        questions = tvQuestions.getText().toString();
        suggestions = etSuggestions.getText().toString();
        // Both text fields are required; the first empty one is reported and nothing is sent.
        if (TextUtils.isEmpty(questions)) {
            Toast.makeText(this, "请输入问题", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(suggestions)) {
            Toast.makeText(this, "请输入建议", Toast.LENGTH_LONG).show();
        } else if (selectList.size() <= 0) {
            // An empty list, or a list holding only the placeholder, counts as no photos. In both
            // cases the complaint is submitted with an empty image string.
            presenter.submitComplain(getContext(), questions, "", suggestions);
        } else if (selectList.size() == 1 && selectList.get(0).equals("defaultimage")) {
            presenter.submitComplain(getContext(), questions, "", suggestions);
        } else {
            // The button stays disabled while the upload and submit run; a failed upload or
            // errComplain re-enables it.
            tv_commit.setEnabled(false);
            // getMoreSignedUrl receives the whole selectList. UploadSuccess hands its URL string
            // to handler instead of calling the presenter directly.
            new AliyunUploadFile(new AliyunUploadFile.AliyunUploadView() {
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
                    tv_commit.setEnabled(true);
                }
            }).getMoreSignedUrl(FeedBackActivity.this, selectList);
        }
    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // An upload that ends after the screen was closed sends nothing.
            if (msg.what == 1 && !isDestroyed()) {
                Log.e("TAG", "url:" + msg.obj);
                presenter.submitComplain(getContext(), questions,
                        (String) msg.obj, suggestions);
            }
        }
    };

    @Override
    public void submitComplainSucc() {
        toast("提交成功");
        finishActivity();
    }

    /**
     * Re-enabling the button here lets the user retry after a failed submit from the photo branch.
     */
    @Override
    public void errComplain() {
        tv_commit.setEnabled(true);
    }
}
