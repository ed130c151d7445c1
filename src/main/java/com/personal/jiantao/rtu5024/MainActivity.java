/*
 * Shows the stored users from LitePal in a swipe-to-delete list and sends each tap to a screen
 * chosen by a two-state mode. doBusiness loads every UserModel into mUserList and gives it to
 * UserListAdapter. A swipe menu deletes a row from the database and from the list. A tap opens
 * BusinessActivity in save mode or AddAccessControlActivity in edit mode. The static mCurrMode is
 * switched by the top-right icons and reset to save mode whenever a started screen returns, and
 * the list is reloaded only in onActivityResult. The back key has to be pressed twice within two
 * seconds to quit.
 */
package com.personal.jiantao.rtu5024;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.personal.jiantao.rtu5024.adapter.UserListAdapter;
import com.personal.jiantao.rtu5024.base.BaseActivity;
import com.personal.jiantao.rtu5024.config.AppConstants;
import com.personal.jiantao.rtu5024.model.UserModel;
import com.personal.jiantao.rtu5024.ui.AddAccessControlActivity;
import com.personal.jiantao.rtu5024.ui.BusinessActivity;
import com.personal.jiantao.rtu5024.utils.SizeUtils;
import com.personal.jiantao.rtu5024.utils.StatusBarUtil;
import com.personal.jiantao.rtu5024.utils.UiUtils;

import java.util.List;

import org.litepal.crud.DataSupport;

public class MainActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{

    /**
     * Time of the last back press that showed the exit toast. It is static and starts at 0, so the
     * first press after the process starts shows the toast instead of quitting.
     */
    private static long exitTime;
    /** 当前的操作模式：100 编辑，101 普通 */
    private static int mCurrMode = AppConstants.MODE_SAVE;
    /**
     * Request codes passed when starting the two screens. onActivityResult never checks them; it
     * reacts only to the result code and the current mode.
     */
    public final int REQUEST_CODE_ADD_ACCESS = 11;
    public final int REQUEST_CODE_BUSINESS = 17;

    /** 滑动删除listView */
    @BindView(R.id.swipe_menu_list_view)
    SwipeMenuListView mSwipeMenuListView;
    /**
     * Filled in doBusiness. Positions from the swipe menu and from item clicks are used directly
     * as indexes into this list.
     */
    private List<UserModel> mUserList;
    /** 用户列表的适配器 */
    private UserListAdapter mAdapter;

    @BindView(R.id.bga_refresh)
    BGARefreshLayout mBGARefreshLayout;

    /**
     * Builds each row's swipe menu from one red Delete item 90dp wide, so the menu click listener
     * only ever has that single item to report.
     */
    SwipeMenuCreator creator = new SwipeMenuCreator() {

        @Override
        public void create(SwipeMenu menu) {
            // create "open" item
            SwipeMenuItem openItem = new SwipeMenuItem(getApplicationContext());
            // set item background
            openItem.setBackground(new ColorDrawable(getResources().getColor(R.color.color_E94C4C)));
            // set item width
            openItem.setWidth(SizeUtils.dp2px(90));

            // set item title
            openItem.setTitle("Delete");
            // set item title fontsize
            openItem.setTitleSize(15);
            // set item title font color
            openItem.setTitleColor(Color.WHITE);

            // add to menu
            menu.addMenuItem(openItem);
        }
    };
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorfulStatusBar(this, getResources().getColor(R.color.dark_gray));
        setActionBarBackgroundColor(getResources().getColor(R.color.main_gray));
    }

    @Override
    public void initParams(Bundle params) {
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(View view) {
        /* 设置右上角的编辑键显示 */
        UiUtils.setVisibility(mLayEditSave, View.VISIBLE);
        // Both icons are prepared here, but only the save icon starts visible, which matches the
        // MODE_SAVE that mCurrMode starts with. The click listeners in setListener swap the two
        // icons.
        mImgEdit.setImageResource(R.mipmap.icon_edit);
        mImgSave.setImageResource(R.mipmap.icon_done_red);
        UiUtils.setVisibility(mImgEdit, View.GONE);
        UiUtils.setVisibility(mImgSave, View.VISIBLE);

        // The generic top-right image and text are hidden. Adding a device goes through the
        // txt_add_device view, which is bound to onClickAddDevice.
        UiUtils.setVisibility(mImgTopRight, View.GONE);
        UiUtils.setVisibility(mTxtTopRight, View.GONE);

        UiUtils.setVisibility(mLayTopRight, View.GONE);
        setActionBarTitle("GSM Gate Access Control");
        /* 设置右侧添加按钮的大小是30dp。 */
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The height copies the width, so the top-right image is a 30dp square whatever the size
        // of its drawable.
        layoutParams.width = SizeUtils.dp2px(30);
        layoutParams.height = layoutParams.width;
        mImgTopRight.setLayoutParams(layoutParams);

        UiUtils.setVisibility(mLayBack, View.GONE);
        initRefreshLayout();
    }

    /** 自定义下拉刷新layout */
    private void initRefreshLayout() {
        // With this activity as delegate, a pull calls onBGARefreshLayoutBeginRefreshing and a
        // load-more calls onBGARefreshLayoutBeginLoadingMore.
        mBGARefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshViewHolder.setLoadingMoreText("Load More!");
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.white);
        refreshViewHolder.setLoadMoreBackgroundDrawableRes(R.drawable.load_more);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.white);
        mBGARefreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    /** 添加设备 */
    @OnClick(R.id.txt_add_device)
    public void onClickAddDevice(View view) {
        // Opens the add screen with no bundle, so it gets neither user_model nor operation_mode. A
        // result of RESULT_CODE_ADD_ACCESS then reloads the list.
        AddAccessControlActivity.startActivityForResult(this, AddAccessControlActivity.class, null, REQUEST_CODE_ADD_ACCESS);
    }

    @Override
    public void setListener() {
        mImgSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit mode is refused while the list is null or empty, since there is no row to
                // tap.
                if (mUserList == null || mUserList.size() == 0) {
                    return;
                }
                /* 设置右上角的编辑按钮显示 */
                UiUtils.setVisibility(mImgEdit, View.VISIBLE);
                UiUtils.setVisibility(mImgSave, View.GONE);
                // From now on a row tap opens AddAccessControlActivity with the tapped user
                // instead of BusinessActivity.
                mCurrMode = AppConstants.MODE_EDIT;
            }
        });
        mImgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /* 设置右上角的保存按钮显示 */
                UiUtils.setVisibility(mImgEdit, View.GONE);
                UiUtils.setVisibility(mImgSave, View.VISIBLE);
                // Returns to save mode, so row taps open BusinessActivity again.
                mCurrMode = AppConstants.MODE_SAVE;
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        // Loads every stored UserModel. This is the list object given to the adapter, and
        // updateUserList later refills it in place.
        mUserList = DataSupport.findAll(UserModel.class);
        mAdapter = new UserListAdapter(getLayoutInflater());
        mAdapter.setData(mUserList);
        mSwipeMenuListView.setAdapter(mAdapter);
        // set creator
        mSwipeMenuListView.setMenuCreator(creator);
        // listen for menu item click event
        mSwipeMenuListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // position indexes mUserList directly. The row is removed only if a stored record
                // with the same phone still exists; otherwise nothing changes.
                UserModel model = mUserList.get(position);
                List<UserModel> mResultList = DataSupport.where(" phone = ?", model.getPhone()).find(UserModel.class);
                if (mResultList != null && mResultList.size() > 0) {
                    // Deletes this model's own record, not every record that matches the phone.
                    // The query above only checks that at least one exists.
                    model.delete();
                    mUserList.remove(model);
                    mAdapter.notifyDataSetChanged();
                }
                return false;
            }
        });
        mSwipeMenuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dealItemClick(position);
            }
        });
    }

    private void dealItemClick(int position) {
        // The mode is put into the bundle under operation_mode and also picks the target screen.
        // Any value other than the two modes starts nothing.
        UserModel model = mUserList.get(position);
        Log.e(TAG, "当前点击 position ==" + position + " model.toString()==" + model.toString());
        Bundle bundle = new Bundle();
        bundle.putSerializable("user_model", model);
        bundle.putInt("operation_mode", mCurrMode);
        switch (mCurrMode) {
            case AppConstants.MODE_SAVE:
                BusinessActivity.startActivityForResult(this, BusinessActivity.class, bundle, REQUEST_CODE_BUSINESS);
                break;
            case AppConstants.MODE_EDIT:
                AddAccessControlActivity.startActivityForResult(this, AddAccessControlActivity.class, bundle, REQUEST_CODE_ADD_ACCESS);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        /* 设置右上角的保存按钮显示 */
        if (mCurrMode == AppConstants.MODE_EDIT) {
            UiUtils.setVisibility(mImgEdit, View.GONE);
            UiUtils.setVisibility(mImgSave, View.VISIBLE);
            mCurrMode = AppConstants.MODE_SAVE;
        }
        // Only this result code triggers a reload, whichever request code the result came back
        // for.
        if (resultCode == AddAccessControlActivity.RESULT_CODE_ADD_ACCESS) {
            updateUserList();
        }
    }

    /** 每次用户添加成功或者删除成功，需要更新用户列表 */
    private void updateUserList() {
        // Clearing and refilling the existing list, instead of assigning a new one, keeps
        // mUserList the same object that was passed to mAdapter.setData. Before doBusiness runs
        // the list is null and nothing happens. A null query result leaves the list empty.
        if (mUserList != null) {
            mUserList.clear();
            List<UserModel> userList = DataSupport.findAll(UserModel.class);
            if (userList != null) {
                mUserList.addAll(userList);
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /** 打开订购网页 */
    @OnClick(R.id.txt_order_more)
    public void onClickOrderMore(View view) {
        // Opens the ordering page through an ACTION_VIEW intent, so the system picks the app that
        // shows it.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse("http://www.shop.example");
        intent.setData(content_url);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never reaches super.onKeyDown; it goes to exit() instead. Every other key
        // gets the default handling.
        boolean res = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            res = false;
        } else {
            res = super.onKeyDown(keyCode, event);
        }
        return res;
    }

    /**
     * 双击返回键，退出程序
     */
    public void exit() {
        // Two presses more than 2000 ms apart only show the toast. For example, a press at t=10000
        // records exitTime=10000, and a second press at t=11500 differs by 1500, so the app quits.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            // finish() closes this screen, then System.exit(0) ends the whole process.
            finish();
            System.exit(0);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull ends at once without reloading. The list changes only through updateUserList and
        // the swipe delete.
        mBGARefreshLayout.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Load-more ends the same way and returns false; nothing is loaded.
        mBGARefreshLayout.endRefreshing();
        return false;
    }
}
