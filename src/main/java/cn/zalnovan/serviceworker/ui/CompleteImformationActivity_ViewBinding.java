/*
 * Binds the views of CompleteImformationActivity's layout to its fields and sends clicks on
 * thirteen of them to its single onViewClicked(View) method. The constructor looks up each view by
 * id under a root view and writes it into the activity's package-visible field. For each clickable
 * view it also keeps a private reference and attaches a DebouncingOnClickListener that forwards
 * the clicked view. unbind reverses this once: it nulls every activity field, then detaches each
 * stored listener. Every lookup is required, so the binding can only be built once the activity's
 * content layout is in place.
 */
package cn.zalnovan.serviceworker.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnovan.serviceworker.R;

public class CompleteImformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that is how a second
   * unbind call is detected.
   */
  private CompleteImformationActivity target;

  /**
   * Each clickable view gets a private copy like this one. unbind can then still reach the view to
   * remove its listener after the activity's matching field has been nulled.
   */
  private View tvCityView;

  private View ivImgView;

  private View ivIdCardFaceView;

  private View tvIdCardFaceView;

  private View ivIdCardSideView;

  private View tvIdCardSideView;

  private View ivHealthyView;

  private View tvHealthyView;

  private View ivMajorView;

  private View tvMajorView;

  private View tvCommitView;

  private View llSelecRangeView;

  private View llSelecTypeView;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched for through the whole
   * window hierarchy.
   */
  public CompleteImformationActivity_ViewBinding(CompleteImformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views without a click handler are fetched and typed in one step with findRequiredViewAsType.
   * Clickable ones are fetched with findRequiredView first, so the same untyped View can be cast
   * into the field and also stored for unbind.
   */
  public CompleteImformationActivity_ViewBinding(final CompleteImformationActivity target,
      View source) {
    this.target = target;

    // A reused scratch variable that each clickable block reassigns before casting, storing and
    // attaching the listener.
    View view;
    // ButterKnife's required lookups throw when the id is absent under source or the view is not
    // of the given class. The quoted string names the field in that error.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.etBankCard = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'etBankCard'", EditText.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // dispatched. It passes the clicked view on, so the activity can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvRange and tvType get no listener here; the clicks for those selections are bound on
    // llSelecRange and llSelecType further down.
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    ivImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The image and the text of each pair (ID card face, ID card side, healthy, major) are bound
    // as separate clickable views, and both forward to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_id_card_face, "field 'ivIdCardFace' and method 'onViewClicked'");
    target.ivIdCardFace = Utils.castView(view, R.id.iv_id_card_face, "field 'ivIdCardFace'", ImageView.class);
    ivIdCardFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_id_card_face, "field 'tvIdCardFace' and method 'onViewClicked'");
    target.tvIdCardFace = Utils.castView(view, R.id.tv_id_card_face, "field 'tvIdCardFace'", TextView.class);
    tvIdCardFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_card_side, "field 'ivIdCardSide' and method 'onViewClicked'");
    target.ivIdCardSide = Utils.castView(view, R.id.iv_id_card_side, "field 'ivIdCardSide'", ImageView.class);
    ivIdCardSideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_id_card_side, "field 'tvIdCardSide' and method 'onViewClicked'");
    target.tvIdCardSide = Utils.castView(view, R.id.tv_id_card_side, "field 'tvIdCardSide'", TextView.class);
    tvIdCardSideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_healthy, "field 'ivHealthy' and method 'onViewClicked'");
    target.ivHealthy = Utils.castView(view, R.id.iv_healthy, "field 'ivHealthy'", ImageView.class);
    ivHealthyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_healthy, "field 'tvHealthy' and method 'onViewClicked'");
    target.tvHealthy = Utils.castView(view, R.id.tv_healthy, "field 'tvHealthy'", TextView.class);
    tvHealthyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_major, "field 'ivMajor' and method 'onViewClicked'");
    target.ivMajor = Utils.castView(view, R.id.iv_major, "field 'ivMajor'", ImageView.class);
    ivMajorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_major, "field 'tvMajor' and method 'onViewClicked'");
    target.tvMajor = Utils.castView(view, R.id.tv_major, "field 'tvMajor'", TextView.class);
    tvMajorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvCommit goes through the same onViewClicked as the picture and selection views, so that
    // method must separate a submit from the other clicks by view id.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_selec_range, "field 'llSelecRange' and method 'onViewClicked'");
    target.llSelecRange = Utils.castView(view, R.id.ll_selec_range, "field 'llSelecRange'", LinearLayout.class);
    llSelecRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This is the last of the thirteen clickable views. Every stored reference used by unbind is
    // non-null once this constructor completes.
    view = Utils.findRequiredView(source, R.id.ll_selec_type, "field 'llSelecType' and method 'onViewClicked'");
    target.llSelecType = Utils.castView(view, R.id.ll_selec_type, "field 'llSelecType'", LinearLayout.class);
    llSelecTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the activity's fields be cleared after this.target has been reset.
    CompleteImformationActivity target = this.target;
    // A second unbind fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty activity fields so the views are no longer reachable through the activity
    // after unbinding.
    target.etName = null;
    target.etIdCard = null;
    target.etBankCard = null;
    target.etBank = null;
    target.etAddress = null;
    target.tvCity = null;
    target.tvRange = null;
    target.tvType = null;
    target.ivImg = null;
    target.ivIdCardFace = null;
    target.tvIdCardFace = null;
    target.ivIdCardSide = null;
    target.tvIdCardSide = null;
    target.ivHealthy = null;
    target.tvHealthy = null;
    target.ivMajor = null;
    target.tvMajor = null;
    target.tvCommit = null;
    target.llSelecRange = null;
    target.llSelecType = null;

    // Removing each listener detaches the anonymous listener objects, which hold the activity,
    // from the views.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    ivImgView.setOnClickListener(null);
    ivImgView = null;
    ivIdCardFaceView.setOnClickListener(null);
    ivIdCardFaceView = null;
    tvIdCardFaceView.setOnClickListener(null);
    tvIdCardFaceView = null;
    ivIdCardSideView.setOnClickListener(null);
    ivIdCardSideView = null;
    tvIdCardSideView.setOnClickListener(null);
    tvIdCardSideView = null;
    ivHealthyView.setOnClickListener(null);
    ivHealthyView = null;
    tvHealthyView.setOnClickListener(null);
    tvHealthyView = null;
    ivMajorView.setOnClickListener(null);
    ivMajorView = null;
    tvMajorView.setOnClickListener(null);
    tvMajorView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    llSelecRangeView.setOnClickListener(null);
    llSelecRangeView = null;
    llSelecTypeView.setOnClickListener(null);
    llSelecTypeView = null;
  }
}
