/*
 * Binds the feedback layout's LinearLayout root and four child views into one object whose public
 * final fields callers read directly. Both inflate overloads build the tree from
 * R.layout.activity_feed_back and pass it to bind. bind looks up each required id in a fixed order
 * and constructs the object only when all four are found. Otherwise it throws, naming the first id
 * it could not find.
 */
package cn.zalnovan.serviceworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zalnovan.serviceworker.R;

public final class ActivityFeedBackBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which the ViewBinding interface requires. bind
     * casts the supplied root to LinearLayout before storing it here.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSuggestions;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvCommit;

    @NonNull
    public final EditText tvQuestions;

    private ActivityFeedBackBinding(@NonNull LinearLayout rootView, @NonNull EditText etSuggestions,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvCommit,
            @NonNull EditText tvQuestions) {
        this.rootView = rootView;
        this.etSuggestions = etSuggestions;
        this.recyclerView = recyclerView;
        this.tvCommit = tvCommit;
        this.tvQuestions = tvQuestions;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment. The root therefore gets no layout params
        // from a container and stays detached until the caller adds it, for example by passing
        // getRoot() to setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here so the inflater returns the layout's own root rather than
        // the parent. The parent, when given, still supplies layout params. Attaching is done by
        // hand below, so attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedBackBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each lookup sets id before calling findViewById, so a break leaves id naming the view
        // that came back null. For example, if et_suggestions is found but recyclerView is not, id
        // equals R.id.recyclerView.
        missingId: {
            id = R.id.et_suggestions;
            EditText etSuggestions = rootView.findViewById(id);
            if (etSuggestions == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_commit;
            TextView tvCommit = rootView.findViewById(id);
            if (tvCommit == null) {
                break missingId;
            }

            id = R.id.tv_questions;
            EditText tvQuestions = rootView.findViewById(id);
            if (tvQuestions == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null, which keeps the @NonNull
            // fields truthful. The cast throws ClassCastException if the root passed in is not a
            // LinearLayout.
            return new ActivityFeedBackBinding((LinearLayout) rootView, etSuggestions,
                    recyclerView, tvCommit, tvQuestions);
        }
        // getResourceName turns the integer id into its package:type/entry name, so the exception
        // text is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
