/*
 * Feeds a sticky-header list in which every data string gets its own header and a row with two
 * YES/NO button pairs, a text field and a send icon. Header text is taken from mHeadersList,
 * cycling by position. Row views are recycled, so before a recycled view is rebound, its holder's
 * toggles and text are saved into mRowStates under the position it last showed. The new position's
 * saved state, or the defaults, is then put back into the holder. Pressing send joins the row's
 * data string, both toggle flags and the trimmed text into an instruction for the registered
 * listener. Touching a text field records its position so that field takes focus again when it is
 * rebuilt.
 */
package com.personal.jiantao.rtu5024.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.personal.jiantao.rtu5024.R;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class WhoReceiveAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    /**
     * Used to load the four drawables in the constructor and as the context of the toasts.
     */
    private Context mContext;

    /**
     * One row per element, and a null list gives zero rows; each element is both the row label and
     * the prefix of its instruction.
     */
    private List<String> mDatas;

    /**
     * May be shorter than the data list, since setHeaderTitle indexes it modulo its size.
     */
    private List<String> mHeadersList;

    /**
     * Loaded once and shared by every row; in each pair the "yes" drawable marks the selected
     * half.
     */
    private final Drawable noLeftDrawable;
    private final Drawable noRightDrawable;
    private final Drawable yesLeftDrawable;
    private final Drawable yesRightDrawable;

    /**
     * May be null, in which case a valid send does nothing after its check.
     */
    private OnSendMsgClickListener mOnSendMsgClickListener;

    // 当前获得焦点的输入框位置，-1 表示没有
    private int index = -1;
    private static final String TAG = "当前输入框的状态：";

    // 每个数据位置的 YES/NO 状态和输入内容：{mTopStr, mBottomStr, 内容}，行视图复用时保存和恢复
    private final SparseArray<String[]> mRowStates = new SparseArray<>();

    /**
     * Shared by header and row inflation.
     */
    LayoutInflater mInflater;

    public WhoReceiveAdapter(Context context, LayoutInflater inflater) {
        this.mContext = context;
        this.mInflater = inflater;

        noLeftDrawable = mContext.getResources().getDrawable(R.drawable.bg_no_left);
        noRightDrawable = mContext.getResources().getDrawable(R.drawable.bg_no_right);
        yesLeftDrawable = mContext.getResources().getDrawable(R.drawable.bg_yes_left);
        yesRightDrawable = mContext.getResources().getDrawable(R.drawable.bg_yes_right);
    }

    /**
     * Stores the reference only and does not notify the list; mRowStates is keyed by position and
     * is not cleared here, so saved toggles and text stay with positions across a new list.
     */
    public void setDatas(List<String> datas) {
        mDatas = datas;
    }

    public void setHeaderList(List<String> headers) {
        mHeadersList = headers;
    }


    /**
     * Reuses a recycled header view through the holder kept in its tag, then only rewrites the
     * title.
     */
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.sticky_list_header, parent, false);
            holder = new HeaderViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        // 设置 header title
        setHeaderTitle(position, holder);

        return convertView;
    }

    /**
     * With three headers, position 4 shows the header at index 1; with a null list, a recycled
     * header keeps whatever title it last showed.
     */
    private void setHeaderTitle(int position, HeaderViewHolder holder) {
        String header;
        if (mHeadersList != null) {
            header = mHeadersList.get(position % mHeadersList.size());
            holder.mHeaderTitle.setText(header);
        }
    }

    /**
     * Remember that these have to be static, postion=1 should walys return
     * the same Id that is.
     */
    @Override
    public long getHeaderId(int position) {
        // Using the position as the id gives every row a distinct header, so no two rows share one
        // sticky header.
        return position;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * setBackground, used in initClick, needs API 16, hence the annotation.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.sticky_list_child_who_receive, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // Saves the state this recycled view held for its previous position; a freshly
            // inflated view has shown nothing yet, so there is nothing to save. A row still on
            // screen keeps its state only in its holder, and mRowStates catches up when that view
            // is recycled.
            mRowStates.put(holder.mPosition, new String[]{holder.mTopStr, holder.mBottomStr, holder.mEtContent.getText().toString()});
        }
        // Unsaved positions default to YES on both pairs and empty text. For example, if row 0 is
        // set to top NO with text "abc" and its view is reused for row 8, mRowStates[0] becomes
        // {"0","1","abc"}, row 8 gets the defaults, and scrolling back restores row 0.
        String[] rowState = mRowStates.get(position, new String[]{"1", "1", ""});
        holder.mPosition = position;
        holder.mTopStr = rowState[0];
        holder.mBottomStr = rowState[1];
        holder.mEtContent.setText(rowState[2]);

        // 设置 list item
        initClick(holder, position);

        // 对输入框进行触摸事件监听，获得要编辑的EditText
        setListener(holder.mEtContent, position);
        // A recycled field may still hold focus from another position, so focus is dropped and
        // given back only to the touched position below.
        holder.mEtContent.clearFocus();

        // 重新获得焦点
        if (index != -1 && index == position) {
            // Refocuses the field the user last touched and moves the cursor to the end of its
            // restored text.
            holder.mEtContent.requestFocus();
            // 设置光标位置，使其显示在文本字符串的末尾
            String content = holder.mEtContent.getText().toString();
            if (content != null) {
                holder.mEtContent.setSelection(holder.mEtContent.getText().length());
            }
        }

        return convertView;
    }

    public class HeaderViewHolder {
        public TextView mHeaderTitle;

        public HeaderViewHolder(View itemView) {
            mHeaderTitle = itemView.findViewById(R.id.tv_header_title);
        }
    }

    /**
     * Runs on every bind and replaces all listeners, so a recycled view's buttons act on its new
     * holder state and position. Clicks change only the holder's flags, which getView saves when
     * the view is recycled.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void initClick(final ViewHolder holder, final int position) {
        // Paints the state of the position this row is bound to; a position not yet set is "1"
        // for both pairs.
        if (holder.mTopStr.equals("1")) {
            holder.mBtnTopLeft.setBackground(yesLeftDrawable);
            holder.mBtnTopRight.setBackground(noRightDrawable);
        } else {
            holder.mBtnTopLeft.setBackground(noLeftDrawable);
            holder.mBtnTopRight.setBackground(yesRightDrawable);
        }

        if (holder.mBottomStr.equals("1")) {
            holder.mBtnBottomLeft.setBackground(yesLeftDrawable);
            holder.mBtnBottomRight.setBackground(noRightDrawable);
        } else {
            holder.mBtnBottomLeft.setBackground(noLeftDrawable);
            holder.mBtnBottomRight.setBackground(yesRightDrawable);
        }

        // Captured for the send listener, so the instruction uses the data of the position bound
        // now.
        final String dataStr = mDatas.get(position);
        holder.mTxtChild.setText(dataStr);

        // 调用状态为“YES”
        holder.mBtnTopLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.mBtnTopLeft.setBackground(yesLeftDrawable);
                holder.mBtnTopRight.setBackground(noRightDrawable);
                holder.mTopStr = "1";
            }
        });

        // 调用状态为“NO”
        holder.mBtnTopRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.mBtnTopLeft.setBackground(noLeftDrawable);
                holder.mBtnTopRight.setBackground(yesRightDrawable);
                holder.mTopStr = "0";
            }
        });


        holder.mBtnBottomLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.mBtnBottomLeft.setBackground(yesLeftDrawable);
                holder.mBtnBottomRight.setBackground(noRightDrawable);
                holder.mBottomStr = "1";
            }
        });

        holder.mBtnBottomRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.mBtnBottomLeft.setBackground(noLeftDrawable);
                holder.mBtnBottomRight.setBackground(yesRightDrawable);
                holder.mBottomStr = "0";
            }
        });

        // 可获得焦点
        holder.mEtContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        holder.mImgSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 处理该行的发送事件
                if (holder == null || holder.mEtContent == null) {
                    return;
                }

                // 拼接命令
                if (TextUtils.isEmpty(holder.mEtContent.getText().toString().trim())) {
                    Toast.makeText(mContext, "Please Input Msg Content!", Toast.LENGTH_SHORT).show();
                } else {
                    String content = holder.mEtContent.getText().toString().trim();
                    // With dataStr "A", top YES, bottom NO and text " hi ", the instruction is
                    // "A10#hi#".
                    String instruction = dataStr + holder.mTopStr + holder.mBottomStr + "#" + content + "#";
                    if (mOnSendMsgClickListener != null) {
                        mOnSendMsgClickListener.onSendBtnClick(instruction, position);
                    }
                }
            }
        });
    }

    /**
     * 对EditText进行监听
     *
     * @param editText
     * @param position
     */
    private void setListener(final EditText editText, final int position) {
        // Records the position on ACTION_UP and returns false, so the EditText still gets the
        // touch for focus, cursor and keyboard. index is only ever set to a position here, so the
        // last touched field stays the refocus target until another one is touched.
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    index = position;
                }
                return false;
            }
        });
    }


    /**
     * Holds the row's widgets plus the live toggle state that getView saves when the view is
     * recycled.
     */
    public class ViewHolder {
        public TextView mTxtChild;
        public AppCompatButton mBtnTopLeft;
        public AppCompatButton mBtnTopRight;
        public AppCompatButton mBtnBottomLeft;
        public AppCompatButton mBtnBottomRight;
        public ImageView mImgSend;
        public EditText mEtContent;

        // 默认为"YES"
        public String mTopStr = "1";
        public String mBottomStr = "1";

        public boolean hasFocus = false;

        // 当前绑定的数据位置
        public int mPosition;

        public ViewHolder(View rootView) {
            mTxtChild = rootView.findViewById(R.id.tv_child_item);
            mBtnTopLeft = rootView.findViewById(R.id.btn_top_left);
            mBtnTopRight = rootView.findViewById(R.id.btn_top_right);
            mBtnBottomLeft = rootView.findViewById(R.id.btn_bottom_left);
            mBtnBottomRight = rootView.findViewById(R.id.btn_bottom_right);
            mImgSend = rootView.findViewById(R.id.iv_send);
            mEtContent = rootView.findViewById(R.id.et_content);
        }
    }

    /**
     * 发送按钮点击事件对外开放
     *
     * @param listener
     */
    public void setOnSendClickListener(OnSendMsgClickListener listener) {
        this.mOnSendMsgClickListener = listener;
    }

    public interface OnSendMsgClickListener {
        void onSendBtnClick(String instruction, int position);
    }
}
