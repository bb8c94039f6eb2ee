/*
 * Binds HomeFragment's tab strip, pager and order-taking switch image when constructed, and unbind
 * sets those three fields back to null once the fragment's views are no longer needed.
 */
package cn.zalnovan.serviceworker.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalnovan.serviceworker.R;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Fills the three view fields of the fragment from the given root view; a missing view or wrong
 * type throws.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.is_kai = Utils.findRequiredViewAsType(source, R.id.is_kai, "field 'is_kai'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Unbind works only once: target is read and set to null before the fields are cleared, so a
    // second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;
    target.is_kai = null;
  }
}
