/*
 * Builds a search bar from the view_search layout: a keyword field with a clear icon and a search
 * button, plus an optional time row made of a label and a trailing icon. User actions go to the
 * single IClickListener given to setClickListener, and with no listener set, searches and clears
 * are not delivered. Whether a time is chosen is kept only in the label text: a value containing 年
 * or a hyphen counts as a chosen time and anything else as the placeholder. Both setTime and the
 * icon's click handler test the label this way, and isClearTime decides whether a chosen time can
 * be cleared from the icon.
 */
package com.like.cdxm.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.baocar.utils.ToastUtils;
import com.like.cdxm.R;
import com.like.cdxm.dispatch.wrapper.EditTextTextWatcherWrapper;
import com.like.cdxm.utils.DateUtils;
import com.like.cdxm.utils.KeyboardUtils;

public class CustomSearchView extends LinearLayout {
    private View view;
    private EditText etSearchKey;
    private ImageView ivClose;
    private TextView tvTime;

    private LinearLayout llSearchTime;
    private ImageView ivTimeClose;
    private View tvStartSearch;
    /**
     * Read only during init to show or hide the time row, so changing it afterwards has no effect.
     */
    private boolean isSearchTime;
    /**
     * When true, a chosen time shows the close icon, and tapping that icon resets the label and
     * reports clearTime; when false, tapping the icon does nothing.
     */
    private boolean isClearTime;
    private IClickListener iClickListener;
    /**
     * Raw hintText attribute, which may be null; setHintText then uses the built-in default.
     */
    private String hintText;

    public CustomSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Inflated with attachToRoot true, so the layout's views become children of this view and
        // the lookups below find them. Every lookup must come before the attribute handling,
        // because that handling touches these views.
        view = LayoutInflater.from(getContext()).inflate(R.layout.view_search, this, true);
        etSearchKey = findViewById(R.id.et_search_key);
        ivClose = findViewById(R.id.iv_close);
        tvStartSearch = findViewById(R.id.tv_sure_search);
        llSearchTime = findViewById(R.id.ll_search_time);
        tvTime = findViewById(R.id.tv_time);
        ivTimeClose = findViewById(R.id.iv_time_clear);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.SearchView);
        // The merged styleable also holds appcompat's SearchView attributes, so read by name
        isSearchTime = ta.getBoolean(R.styleable.SearchView_isSearchTime, false);
        isClearTime = ta.getBoolean(R.styleable.SearchView_isClearTime, false);
        hintText = ta.getString(R.styleable.SearchView_hintText);
        searchTime(isSearchTime);
        setIsClearTime(isClearTime);
        setHintText(hintText);
        // Recycled only after the last attribute read; the TypedArray must not be touched after
        // this.
        ta.recycle();
        // Runs on every text change, including setText calls made in code. An empty result hides
        // the clear icon and reports clearSearch, so emptying a non-empty field by any route
        // (typing, the clear icon, setKeyWorksNoSearch) reaches the listener here.
        etSearchKey.addTextChangedListener(new EditTextTextWatcherWrapper() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String searchKey = s.toString();
                if (TextUtils.isEmpty(searchKey)) {
                    ivClose.setVisibility(GONE);
                    if (iClickListener != null)
                        iClickListener.clearSearch();
                } else ivClose.setVisibility(VISIBLE);
            }
        });
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iClickListener != null) {
                    // Clearing happens only when a listener is set. When the field held text,
                    // setText("") fires the watcher above, which delivers clearSearch once.
                    if (etSearchKey.length() > 0) {
                        etSearchKey.setText("");
                    } else {
                        iClickListener.clearSearch();
                    }
                }
            }
        });
        // Only the IME search action is consumed by returning true; any other action returns
        // false, so the default handling still runs.
        etSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is trimmed first: "  A12 " is searched as "A12", and a field of
                    // only spaces counts as empty. Empty input shows the hint as a toast, which
                    // relies on setHintText always having set a non-null hint.
                    String keyWords = etSearchKey.getText().toString().trim();
                    if (TextUtils.isEmpty(keyWords))
                        ToastUtils.showMessageShort(etSearchKey.getHint().toString());
                    else {
                        if (iClickListener != null)
                            iClickListener.searchKeyWords(keyWords);
                    }
                    return true;
                }
                return false;
            }
        });
        tvStartSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same validation as the keyboard search action, so the button and the IME key
                // behave alike.
                String keyWords = etSearchKey.getText().toString().trim();
                if (TextUtils.isEmpty(keyWords))
                    ToastUtils.showMessageShort(etSearchKey.getHint().toString());
                else {
                    if (iClickListener != null)
                        iClickListener.searchKeyWords(keyWords);
                }
            }
        });
        ivTimeClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The placeholder passed to setTime below contains neither 年 nor a hyphen. setTime
                // therefore takes its placeholder branch and does not fire searchTime before
                // clearTime is reported.
                String time = tvTime.getText().toString().trim();
                if (time.contains("年") || time.contains("-")) {
                    if (isClearTime)
                        setTime("时间筛选");
                    if (iClickListener != null && isClearTime)
                        iClickListener.clearTime();
                }
            }
        });
        tvTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iClickListener != null) {
                    // The cast requires the view's context to be an Activity, or it throws. The
                    // keyboard is hidden before timeclick is delivered.
                    KeyboardUtils.hideIme((Activity) getContext());
                    iClickListener.timeclick();
                }
            }
        });
    }

    private void setHintText(String text) {
        // A null or empty hint falls back to the default literal, so the field always has a hint
        // for the empty-search toasts.
        if (TextUtils.isEmpty(text)) text = "请输入订单号等";
        etSearchKey.setHint(text);
    }

    private void searchTime(boolean isShow) {
        llSearchTime.setVisibility(isShow ? VISIBLE : GONE);
    }


    /**
     * Stores the flag and sets the idle icon without re-checking the label. Call it before setTime
     * so the icon matches a chosen time.
     */
    public void setIsClearTime(boolean isClearTime) {
        this.isClearTime = isClearTime;
        if (isClearTime) {
            ivTimeClose.setImageResource(R.drawable.ic_schdual);
        } else ivTimeClose.setImageResource(R.drawable.ic_schdual);

    }

    public void setTimeColor(int color) {
        tvTime.setTextColor(color);
    }

    public void setTimeSize(float textSize) {
        tvTime.setTextSize(textSize);
    }

    /**
     * status goes straight to setVisibility, so it must be VISIBLE, INVISIBLE or GONE.
     */
    public void setRightIconIsVisiable(int status) {
        ivTimeClose.setVisibility(status);
    }

    /**
     * time must be non-null. A value with 年 or a hyphen gets the theme color, gets the close icon
     * when clearing is enabled, and is reported to searchTime. Any other value is shown as a
     * placeholder in a fixed color, with no callback.
     */
    public void setTime(String time) {
        if (time.contains("年") || time.contains("-")) {
            tvTime.setText(time);
            tvTime.setTextColor(getResources().getColor(R.color.color_theme_cdzs));
            if (isClearTime) {
                ivTimeClose.setImageResource(R.drawable.ic_close);
            } else {
                ivTimeClose.setImageResource(R.drawable.ic_schdual);
            }
            if (iClickListener != null)
                iClickListener.searchTime(time);
        } else {
            tvTime.setText(time);
            tvTime.setTextColor(Color.parseColor("#999999"));
            if (isClearTime) {
                ivTimeClose.setImageResource(R.drawable.ic_schdual);
            } else {
                ivTimeClose.setImageResource(R.drawable.ic_schdual);
            }
        }
    }

    /**
     * Same display rules as setTime, but it also accepts strings that DateUtils.isYear accepts,
     * and it never calls the listener.
     */
    public void setTimeNoSearch(String time) {
        if (time.contains("年") || time.contains("-") || DateUtils.isYear(time)) {
            tvTime.setText(time);
            tvTime.setTextColor(getResources().getColor(R.color.color_theme_cdzs));
            if (isClearTime) {
                ivTimeClose.setImageResource(R.drawable.ic_close);
            } else {
                ivTimeClose.setImageResource(R.drawable.ic_schdual);
            }
        } else {
            tvTime.setText(time);
            tvTime.setTextColor(Color.parseColor("#999999"));
            ivTimeClose.setImageResource(R.drawable.ic_schdual);

        }
    }

    /**
     * Trimmed, the same form the search callbacks receive.
     */
    public String getKeyWords() {
        return etSearchKey.getText().toString().trim();
    }

    /**
     * Trimmed label, which is the placeholder when no time is chosen.
     */
    public String getTime() {
        return tvTime.getText().toString().trim();
    }
    /**
     * Fills the field without calling searchKeyWords. The text watcher still runs, so emptying a
     * field that held text reports clearSearch.
     */
    public void setKeyWorksNoSearch(String keyworks) {
        if(!TextUtils.isEmpty(keyworks))
            etSearchKey.setText(keyworks);
        else etSearchKey.setText("");
    }

    public void setClickListener(IClickListener iClickListener) {
        this.iClickListener = iClickListener;
    }

    /**
     * searchKeyWords receives trimmed, non-empty text. clearSearch fires when the field becomes
     * empty, or when the clear icon is tapped on an empty field. clearTime fires only when
     * clearing is enabled. searchTime comes from setTime with a chosen time, and timeclick from a
     * tap on the time label.
     */
    public interface IClickListener {
        void searchKeyWords(String searchKey);

        void clearSearch();

        void clearTime();

        void searchTime(String time);

        void timeclick();
    }

}
