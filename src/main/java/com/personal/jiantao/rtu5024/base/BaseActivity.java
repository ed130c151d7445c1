/*
 * Builds each screen's shared frame. onCreate takes the subclass's view from bindView, or else
 * inflates the bindLayout resource, and puts it into the lay_content container of a shared layout
 * that also holds the title bar. It then fills the title-bar fields and binds the subclass's
 * annotated views before handing over to the hooks. The static start helpers build the Intent
 * whose extras the started screen reads back in initParams.
 */
package com.personal.jiantao.rtu5024.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.personal.jiantao.rtu5024.R;

/**
 * Base of every screen: the launching extras go to initParams (null when there are none), the
 * screen's layout is put under the title bar and bound, then setStatusBar, initView, setListener
 * and doBusiness run in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Simple name of the runtime subclass, not BaseActivity, so each screen logs under its own
     * tag.
     */
    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;

    /** 标题栏 */
    protected View mLayTitleBar;
    protected TextView mTxtTitle;
    protected View mLayBack;
    protected View mLayEditSave;
    protected ImageView mImgEdit;
    protected ImageView mImgSave;
    protected View mLayTopRight;
    protected ImageView mImgTopRight;
    protected TextView mTxtTopRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Runs before any view exists, so bindView, bindLayout and initView can already use the
        // values read here.
        initParams(getIntent().getExtras());
        setContentView(R.layout.activity_base);
        View view = bindView();
        if (view == null) {
            // Inflated with no parent, so the root's XML layout params are dropped; the addView
            // call below gives it full width and height instead.
            view = getLayoutInflater().inflate(bindLayout(), null);
        }
        ((ViewGroup) findViewById(R.id.lay_content)).addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mLayTitleBar = findViewById(R.id.lay_title_bar);
        mTxtTitle = findViewById(R.id.txt_title);
        mLayBack = findViewById(R.id.lay_back);
        mLayEditSave = findViewById(R.id.lay_edit_save);
        mImgEdit = findViewById(R.id.img_edit);
        mImgSave = findViewById(R.id.img_save);
        mLayTopRight = findViewById(R.id.lay_top_right);
        mImgTopRight = findViewById(R.id.img_top_right);
        mTxtTopRight = findViewById(R.id.txt_top_right);
        mLayBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Binds after the content is added, so subclass fields in both the title bar and the
        // content are found, and before initView uses them.
        ButterKnife.bind(this);
        setStatusBar();
        initView(view);
        setListener();
        doBusiness(this);
    }

    /** 设置状态栏 */
    protected abstract void setStatusBar();

    /** 启动参数，没有时为 null */
    public abstract void initParams(Bundle params);

    /** 界面的 View，返回 null 时使用 bindLayout() */
    public abstract View bindView();

    public abstract int bindLayout();

    public abstract void initView(View view);

    public abstract void setListener();

    public abstract void doBusiness(Context mContext);

    /**
     * Works only after onCreate has found mTxtTitle, so from initView onward.
     */
    public void setActionBarTitle(String title) {
        mTxtTitle.setText(title);
    }

    public void setActionBarBackgroundColor(int color) {
        mLayTitleBar.setBackgroundColor(color);
    }

    public static void startActivity(Activity activity, Class<?> cls, Bundle bundle) {
        activity.startActivity(intent(activity, cls, bundle));
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        activity.startActivityForResult(intent(activity, cls, bundle), requestCode);
    }

    private static Intent intent(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        // With no bundle the Intent has no extras, and the started screen's initParams gets null.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }
}
